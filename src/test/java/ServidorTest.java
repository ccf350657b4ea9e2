/*
 * Talks to the classroom server over raw line connections on port 7000, covering logins, name
 * rules, relayed chat and commands, administrator orders and the server window's own controls.
 * Each check reads lines until the expected one arrives, so broadcasts caused by other connections
 * are skipped. Names differ in every test because all tests share one server and its user list.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** Section B: the classroom server, started with -CONFIG, and line clients over loopback. */
public class ServidorTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		// Reuses the server if another test class has already started it.
		Aula.arrancaServidor();
	}

	@Test
	public void arrancaConConfiguracionYRegistraEnElLog() throws Exception
	{
		assertEquals("SERVER", virtaula.frame.getTitle());
		new Aula.Conexion("log1");
		// The login entry may reach the log after the OK reply, so it is polled. The earlier
		// connection entry is then already written.
		Aula.espera(() -> {
			try { return new String(Files.readAllBytes(Aula.log.toPath())).contains("Autenticado: /127.0.0.1:log1"); }
			catch (Exception e) { return false; }
		});
		assertTrue(new String(Files.readAllBytes(Aula.log.toPath())).contains("Nueva conexion en curso/127.0.0.1"));
	}

	@Test
	public void reglasDelNombre() throws Exception
	{
		Aula.Conexion ana = new Aula.Conexion("ana");
		ana.espera(" Nuevo invitado ...  ana");
		ana.espera(".ul:ana:");

		Aula.Conexion otra = new Aula.Conexion();
		otra.espera("Nombre usuario: ");
		// An empty name just repeats the prompt. A leading '.' is refused, a name in use is
		// refused, and a new name is accepted and announced to the others.
		otra.envia("");
		otra.espera("Nombre usuario: ");
		otra.envia(".x");
		otra.espera("Primer caracter invalido (. @)");
		otra.envia("ana");
		otra.espera("Nombre en uso. Pruebe otro");
		otra.envia("luis");
		otra.espera(".OK:luis:0");
		ana.espera(" Nuevo invitado ...  luis");

		Aula.Conexion torpe = new Aula.Conexion();
		// After repeated invalid names, the server must give the connection a generated name:
		// user_ followed by digits.
		for (int i = 0; i < 5; i++) torpe.envia("@mal");
		torpe.espera("Primer caracter invalido (. @)");
		String ok;
		while (!(ok = torpe.entrada.readLine()).startsWith(".OK:")) ;
		assertTrue(ok, ok.matches("\\.OK:user_\\d+:0"));
	}

	@Test
	public void reenviaTextoYComandos() throws Exception
	{
		Aula.Conexion pepa = new Aula.Conexion("pepa");
		Aula.Conexion juan = new Aula.Conexion("juan");
		pepa.envia("hola");
		juan.espera("pepa> hola");
		// A command line goes to every client, the sender included, with ":" and the sender's name
		// appended.
		pepa.envia(".aap");
		juan.espera(".aap:pepa");
		pepa.espera(".aap:pepa");
		juan.envia(".u");
		juan.espera("Usuarios Conectados ");
		juan.espera("pepa <desde> /127.0.0.1");
		juan.envia(".ua");
		// The reply must list every connected name in the server's own order, built by ulUsuarios.
		pepa.espera(".ul:" + ulUsuarios());
		pepa.envia(".s");
		pepa.espera(" Adios...........");
		juan.espera("@ >pepa se marcho...");
		assertTrue(pepa.cerrada());
	}

	static String ulUsuarios()
	{
		String l = "";
		// Each name is followed by ':'. For example, users ana and luis give "ana:luis:".
		for (Object o : virtaula.v) l += ((objetovirtaula) o).nombre_usu + ":";
		return l;
	}

	@Test
	public void ordenesDeAdministrador() throws Exception
	{
		Aula.Conexion jefe = new Aula.Conexion("jefe");
		Aula.Conexion eva = new Aula.Conexion("eva");
		// Both @:m and @:.m deliver "@ > text". Only the sender's echo differs: ">eva:" for the
		// first and "jefe>eva:" for the second.
		jefe.envia("@:m:eva:hola: eva");
		eva.espera("@ > hola: eva");
		jefe.espera(">eva:hola: eva");
		// the form the client's Private button sends
		jefe.envia("@:.m:eva:privado");
		eva.espera("@ > privado");
		jefe.espera("jefe>eva:privado");
		jefe.envia("@:d:eva:");
		jefe.espera("eva <desde> /127.0.0.1");
		jefe.envia("@:l:eva:");
		eva.espera("..l");
		jefe.envia("@:r:eva:");
		eva.espera("..r");
		// only a client that has typed .joju may kick
		eva.envia("@:k:jefe:");
		// The .u round trip ensures that the refused kick was handled before jefe's presence is
		// checked.
		eva.envia(".u");
		eva.espera("Usuarios Conectados ");
		assertTrue(virtaula.isNombreEnChat("jefe"));
		jefe.envia(".joju");
		jefe.envia("@:k:eva:");
		eva.espera(" Adios...........");
		assertTrue(eva.cerrada());
		assertFalse(virtaula.isNombreEnChat("eva"));
	}

	static void marca(Checkbox caja, boolean estado)
	{
		// setState fires no ItemEvent, so each listener is called by hand, as a user's click would
		// trigger it.
		caja.setState(estado);
		for (ItemListener l : caja.getItemListeners())
			l.itemStateChanged(new ItemEvent(caja, ItemEvent.ITEM_STATE_CHANGED, caja, estado ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	static void eligeEnLista(PanelServer p, String nombre)
	{
		// Refreshes the list from the server's users first, so a name that has just logged in is
		// present.
		p.updateAll();
		for (int i = 0; i < p.listaUsuarios.getItemCount(); i++)
			if (p.listaUsuarios.getItem(i).equals(nombre)) p.listaUsuarios.select(i);
		// a double click
		p.listaUsuarios_actionPerformed(null);
	}

	@Test
	public void panelDelServidor() throws Exception
	{
		PanelServer p = virtaula.panel;
		Aula.Conexion rosa = new Aula.Conexion("rosa");
		eligeEnLista(p, "rosa");
		assertEquals("rosa", p.labelUserName.getText());
		assertEquals("/127.0.0.1", p.labelIP.getText());
		assertTrue(p.checkboxRemoted.getState());

		// Each mode checkbox sends its order to the selected user. Selecting the user again shows
		// that the panel reads the new mode back.
		marca(p.checkboxLocal, true);
		rosa.espera("..l");
		eligeEnLista(p, "rosa");
		assertTrue(p.checkboxLocal.getState());
		marca(p.checkboxRemoted, true);
		rosa.espera("..r");
		eligeEnLista(p, "rosa");
		assertTrue(p.checkboxRemoted.getState());

		marca(p.checkbox2, false);
		assertFalse(virtaula.logger.echoLogToConsole);
		marca(p.checkbox2, true);

		// With checkbox1 off, a new connection is answered with "CERRANDO ... 1" and closed. The
		// box is turned back on so later connections succeed.
		marca(p.checkbox1, false);
		Aula.Conexion tarde = new Aula.Conexion();
		tarde.espera("CERRANDO ... 1");
		assertTrue(tarde.cerrada());
		marca(p.checkbox1, true);

		eligeEnLista(p, "rosa");
		// The Remove button's action disconnects the selected user, who is then gone from the
		// list.
		p.Remove.dispatchEvent(new java.awt.event.ActionEvent(p.Remove, java.awt.event.ActionEvent.ACTION_PERFORMED, "Remove"));
		rosa.espera(" Adios...........");
		assertTrue(rosa.cerrada());
		for (int i = 0; i < p.listaUsuarios.getItemCount(); i++) assertNotEquals("rosa", p.listaUsuarios.getItem(i));
	}
}
