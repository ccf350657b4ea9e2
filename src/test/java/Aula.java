import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The classroom server started as virtaula.main starts it, on this machine, and plain line clients. */
class Aula
{
	static File log;

	static void arrancaServidor() throws Exception
	{
		if (virtaula.panel != null) return;
		log = File.createTempFile("virtaula", ".log");
		File conf = File.createTempFile("servidor", ".conf");
		Files.write(conf.toPath(), ("# prueba\nserverPort 7000\nlogFile " + log + "\n").getBytes());
		Thread t = new Thread(() -> virtaula.main(new String[] { "-CONFIG", conf.getPath() }));
		t.setDaemon(true);
		t.start();
		espera(() -> virtaula.panel != null && virtaula.frame.isShowing());
	}

	static void espera(BooleanSupplier condicion)
	{
		// a board being rebuilt by another thread may be read half empty: that is "not yet"
		for (int i = 0; i < 200; i++)
		{
			try
			{
				if (condicion.getAsBoolean()) return;
			}
			catch (RuntimeException e)
			{
			}
			Aplicacion.sleep(50);
		}
		throw new AssertionError("no llega");
	}

	/** A client speaking the server's line protocol. */
	static class Conexion
	{
		final Socket socket;
		final BufferedReader entrada;
		final PrintWriter salida;

		Conexion() throws Exception
		{
			socket = new Socket("localhost", 7000);
			socket.setSoTimeout(5000);
			entrada = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			salida = new PrintWriter(socket.getOutputStream(), true);
		}

		/** Logs in as nombre, expecting it to be taken. */
		Conexion(String nombre) throws Exception
		{
			this();
			espera("Nombre usuario: ");
			envia(nombre);
			espera(".OK:" + nombre + ":0");
		}

		void envia(String linea)
		{
			salida.print(linea + "\r\n");
			salida.flush();
		}

		/** Reads lines until one equals linea; null at end of stream. */
		String espera(String linea) throws Exception
		{
			String l;
			while ((l = entrada.readLine()) != null)
				if (l.equals(linea)) return l;
			throw new AssertionError("fin sin " + linea);
		}

		boolean cerrada() throws Exception
		{
			try
			{
				while (true)
					if (entrada.readLine() == null) return true;
			}
			catch (SocketTimeoutException e)
			{
				return false;
			}
			catch (java.io.IOException e)
			{
				return true;
			}
		}
	}
}
