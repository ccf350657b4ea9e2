/*
 * Builds one drawing with every construction tool, saves it through the Save icon and reads it
 * back through Open, comparing the text records at each step. A helper thread answers each
 * FileDialog, because the modal dialog keeps the icon click from returning until it is closed.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** A8: the Save icon writes the drawing to the file picked in the FileDialog, Open reads it back. */
public class GuardarAbrirTest
{
	/** Answers the next FileDialog as a user would: picks dir/name and closes it. */
	static void eligeEnDialogo(File fichero)
	{
		// Polls every 50 ms for up to 200 tries, about 10 seconds. The thread must be started
		// before the icon is clicked, because that click blocks while the dialog is open.
		new Thread(() -> {
			for (int i = 0; i < 200; i++)
			{
				for (Window w : Window.getWindows())
				{
					if (w instanceof FileDialog && w.isShowing())
					{
						FileDialog f = (FileDialog) w;
						// The dialog is filled in and hidden on the event thread. Hiding it
						// releases the code that opened it, with the chosen directory and file.
						EventQueue.invokeLater(() -> {
							f.setDirectory(fichero.getParent() + File.separator);
							f.setFile(fichero.getName());
							f.setVisible(false);
						});
						return;
					}
				}
				Aplicacion.sleep(50);
			}
		}).start();
	}

	@Test
	public void guardarYAbrirCadaConstruccion() throws Exception
	{
		Tablero.arranca();
		Tablero.icono(".clr");
		Tablero.punto(100, 100);
		Tablero.punto(300, 100);
		Tablero.punto(100, 300);
		Tablero.punto(300, 300);
		Tablero.punto(250, 120);
		Tablero.construye(".amp", 100, 100, 300, 100);
		Tablero.construye(".abp", 100, 100, 300, 100, 100, 300);
		Tablero.construye(".acp", 100, 100, 300, 100, 100, 300, 300, 300);
		Tablero.construye(".al2", 100, 100, 300, 300);
		Tablero.construye(".al2", 100, 300, 300, 100);
		Tablero.construye(".air", 150, 150, 150, 250);
		Tablero.construye(".acc", 100, 100, 300, 100);
		Tablero.construye(".acd", 100, 300, 300, 300);
		Tablero.construye(".ac3", 100, 100, 300, 100, 100, 300);
		Tablero.construye(".aic", -100, 100, 200, 400);
		Tablero.construye(".ai2", 160, 160, 100, -100);
		Tablero.construye(".app", 100, 100, 300, 100, 100, 300);
		Tablero.construye(".ape", 300, 300, 300, 100, 100, 300);
		Tablero.construye(".apa", 250, 120, 100, 100, 300, 100);
		Tablero.construye(".apc", 250, 120, 100, 100, 300, 100);
		Tablero.construye(".abr", 120, 120, 120, 280);
		Tablero.construye(".at1", 250, 120, -100, 100);
		Tablero.construye(".ati", -100, 100, -100, 100);
		Tablero.icono(".sc0");
		Tablero.construye(".api", 250, 120);
		Vector<?> registros = Tablero.tablero.verBD();
		// Each listed type code must begin at least one record, so a tool that stops building
		// anything is caught here.
		for (int tipo : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 100, 101, 200, 501 })
		{
			boolean esta = false;
			for (Object r : registros) esta |= ((String) r).startsWith(tipo + ":");
			assertTrue("tipo " + tipo + " en " + registros, esta);
		}

		File fichero = File.createTempFile("dibujo", ".geo");
		// This text becomes the second header line, "@ mi dibujo".
		Aplicacion.cliente.textoActivoFichero = "mi dibujo";
		eligeEnDialogo(fichero);
		Tablero.icono(PanelControl.Save);
		List<String> lineas = Files.readAllLines(fichero.toPath());
		assertEquals("@ Version 1.0", lineas.get(0));
		assertEquals("@ mi dibujo", lineas.get(1));
		// After the two header lines, the file holds exactly the verBD records, in the same order.
		assertEquals(registros, new Vector<String>(lineas.subList(2, lineas.size())));

		Tablero.icono(".clr");
		eligeEnDialogo(fichero);
		Tablero.icono(PanelControl.Open);
		// Opening the file after a clear must restore the same records.
		assertEquals(registros, Tablero.tablero.verBD());
	}
}
