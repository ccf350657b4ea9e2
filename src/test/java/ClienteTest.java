/*
 * Runs the client applet against a real classroom server on this machine. Each test opens clients
 * through AppletHost, logs them in by typing a name, and drives buttons, the chat field and the
 * board's mouse handlers on the AWT event thread. Because drawing and chat travel through the
 * server, most checks poll with Aula.espera until the other client's board or text shows the
 * change. All tests share one server started once for the class, so every test uses fresh user
 * names and avoids the server's name-in-use refusal.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import beltato.vElementGeom;

/** Sections C and D: the client applets in the applet host stand-in, with the server on this machine. */
public class ClienteTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		// Returns at once when another test class has already started the server, so the server on
		// port 7000 is started only once per run.
		Aula.arrancaServidor();
	}

	static virtclien abre(String... parametros) throws Exception
	{
		// AppletHost.abrir takes the applet class name first and its parameters after it. For
		// example, abre("param0=x") passes { "virtclien", "param0=x" }.
		String[] args = new String[parametros.length + 1];
		args[0] = "virtclien";
		System.arraycopy(parametros, 0, args, 1, parametros.length);
		return (virtclien) AppletHost.abrir(args);
	}

	static virtclien entra(String nombre) throws Exception
	{
		virtclien c = abre();
		// Waits for the server's prompt before typing, so the name is sent as the answer to it.
		Aula.espera(() -> c.campo_salida.getText().contains("Nombre usuario: "));
		// the "User >" line is laid out, so a name can be typed
		assertTrue(c.campo_entrada.isShowing() && c.campo_entrada.getWidth() > 0);
		escribe(c, nombre);
		// Returns only once the client's user label shows the chosen name.
		Aula.espera(() -> c.rotuloUser.getText().equals(nombre));
		return c;
	}

	/** Types a line in the chat field and presses Enter. */
	static void escribe(virtclien c, String texto)
	{
		// Setting the text and posting the action event happen in one event-thread task, so no
		// other event can change the field between the two steps.
		Tablero.enAWT(() -> {
			c.campo_entrada.setText(texto);
			c.campo_entrada.postEvent(new Event(c.campo_entrada, Event.ACTION_EVENT, texto));
		});
	}

	static Component busca(Container c, Class<?> clase, String etiqueta)
	{
		// Matches by class and, when a label is given, by the label of a Button or otherwise of a
		// Checkbox. A label is therefore only usable with those two classes.
		return Tablero.busca(c, h -> clase.isInstance(h)
			&& (etiqueta == null || etiqueta.equals(h instanceof Button ? ((Button) h).getLabel() : ((Checkbox) h).getLabel())));
	}

	static void pulsa(Container panel, String etiqueta)
	{
		// The auto-label control of the text tool bar is a Checkbox; every other control pressed
		// by label is a Button.
		Component b = busca(panel, etiqueta.equals(VHerramGeo.sLabelTexto) ? Checkbox.class : Button.class, etiqueta);
		Tablero.enAWT(() -> b.postEvent(new Event(b, Event.ACTION_EVENT, etiqueta)));
	}

	static VTableroGeo tablero(virtclien c)
	{
		// The board is the pizarra's first child. The cast fails if anything else is laid out
		// first.
		return (VTableroGeo) c.pizarra.getComponent(0);
	}

	static Vector<vElementGeom> bd(virtclien c)
	{
		// Reads the element vector directly, without painting first as Tablero.bd does.
		return Tablero.elementos(tablero(c));
	}

	static int elementos(virtclien c)
	{
		return bd(c).size();
	}

	static void clic(virtclien c, int x, int y)
	{
		// A click is a press and a release at the same point, so the board receives no drag event.
		Tablero.enAWT(() -> Tablero.raton(tablero(c), 0, x, y, x, y));
	}

	@Test
	public void conectaYChatea() throws Exception
	{
		virtclien ana = entra("ana");
		virtclien luis = entra("luis");
		assertTrue(ana.isModoRemoto());
		// Waits until luis appears in ana's user list, which shows that the server's list update
		// has reached her.
		Aula.espera(() -> java.util.Arrays.asList(ana.lista_usuarios.getItems()).contains("luis"));

		escribe(ana, "hola");
		Aula.espera(() -> luis.campo_salida.getText().contains("ana> hola"));
		// Clearing is done by luis's own client, so his output area is already empty when the
		// synchronous press returns, with no wait.
		pulsa(luis.controles, VHerramChat.sLimpiarTexto);
		assertEquals("", luis.campo_salida.getText());

		// Selecting luis and posting the list's action event makes him the private target. The
		// chat text is set in the same task, ready for the Private button to send it.
		Tablero.enAWT(() -> {
			for (int i = 0; i < ana.lista_usuarios.getItemCount(); i++)
				if (ana.lista_usuarios.getItem(i).equals("luis")) ana.lista_usuarios.select(i);
			ana.lista_usuarios.postEvent(new Event(ana.lista_usuarios, Event.ACTION_EVENT, "luis"));
			ana.campo_entrada.setText("secreto");
		});
		pulsa(ana.controles, VHerramChat.sPrivateTexto);
		Aula.espera(() -> luis.campo_salida.getText().contains("@ > secreto"));
		// The receiver sees the "@ >" prefix, while the sender's echo names both ends as
		// "ana>luis:".
		Aula.espera(() -> ana.campo_salida.getText().contains("ana>luis:secreto"));
	}

	@Test
	public void pizarraCompartidaYMenus() throws Exception
	{
		virtclien eva = entra("eva");
		virtclien leo = entra("leo");
		// Menu puts the text tool bar below the board; a second press hides it, a third shows it
		pulsa(eva.controles, VHerramChat.sSwitchMenu);
		// The text tool bar is looked up only after the first Menu press, once it is shown.
		VHerramGeo geo = (VHerramGeo) busca(eva.pizarra, VHerramGeo.class, null);
		assertTrue(geo.isShowing());
		pulsa(eva.controles, VHerramChat.sSwitchMenu);
		assertFalse(geo.isShowing());
		pulsa(eva.controles, VHerramChat.sSwitchMenu);
		assertTrue(geo.isShowing());

		// New clients start with a figure on the board, so the board is cleared first and the
		// counts that follow start from zero.
		pulsa(geo, VHerramGeo.sClearPizarra);
		Aula.espera(() -> elementos(leo) == 0);
		pulsa(geo, VHerramGeo.sAddActivePoint);
		clic(eva, 100, 200);
		Aula.espera(() -> elementos(leo) == 1);
		// With Repeat pressed, a single press of the point tool serves both of the following
		// clicks, taking leo's count from 1 to 3. Move then switches the tool before the last
		// element is deleted.
		pulsa(geo, VHerramGeo.sRepeatCommand);
		pulsa(geo, VHerramGeo.sAddActivePoint);
		clic(eva, 200, 200);
		clic(eva, 300, 200);
		Aula.espera(() -> elementos(leo) == 3);
		pulsa(geo, VHerramGeo.sMoveCommand);
		pulsa(geo, VHerramGeo.sClearLastElement);
		Aula.espera(() -> elementos(leo) == 2);
		pulsa(geo, VHerramGeo.sClearPizarra);
		Aula.espera(() -> elementos(leo) == 0);
		// Unclear brings back the two elements that remained before the clear, and it does so on
		// the other client too.
		pulsa(geo, VHerramGeo.sUnClearPizarra);
		Aula.espera(() -> elementos(leo) == 2);

		// drag, through the server
		Tablero.enAWT(() -> Tablero.raton(tablero(eva), 0, 200, 200, 250, 150));
		// leo's copy of the second element (index 1) must end at the release point (250,150).
		Aula.espera(() -> bd(leo).elementAt(1).getX() == 250 && bd(leo).elementAt(1).getY() == 150);

		// The name field's text "Q" becomes the name of the element clicked next with the
		// change-text tool. The element at (100,200) is element 0.
		Tablero.enAWT(() -> ((java.awt.TextField) busca(eva.pizarra, java.awt.TextField.class, null)).setText("Q"));
		pulsa(geo, VHerramGeo.sChangeTexto);
		clic(eva, 100, 200);
		Aula.espera(() -> "Q".equals(bd(leo).elementAt(0).getNombre()));

		// The state is set directly and then the press is posted. The other board's auto-label
		// flag must follow it.
		Checkbox auto = (Checkbox) busca(geo, Checkbox.class, VHerramGeo.sLabelTexto);
		auto.setState(true);
		pulsa(geo, VHerramGeo.sLabelTexto);
		Aula.espera(() -> tablero(leo).isLabelTexto());

		// A circle with centre (100,200) through (250,150) has radius √(150²+50²) ≈ 158.1.
		pulsa(geo, VHerramGeo.sAddCircleCR);
		clic(eva, 100, 200);
		clic(eva, 250, 150);
		Aula.espera(() -> elementos(leo) == 3 && elementos(eva) == 3);
		// both boards have drawn the circle before it is picked
		Tablero.enAWT(() -> {
			tablero(eva).paint(tablero(eva).getGraphics());
			tablero(leo).paint(tablero(leo).getGraphics());
		});
		pulsa(geo, VHerramGeo.sAddInversion);
		// x = 100 + 158 = 258 lies on that circle. The two picks therefore both hit it, and the
		// new element's type must be 501 on both boards.
		clic(eva, 258, 200);
		clic(eva, 258, 200);
		Aula.espera(() -> elementos(leo) == 4 && bd(leo).lastElement().getTipo() == 501 && elementos(eva) == 4);
		// Repeat, then Move, then the inverse-point tool. A click on the point at (250,150) must
		// add an element of type 200.
		pulsa(geo, VHerramGeo.sRepeatCommand);
		pulsa(geo, VHerramGeo.sMoveCommand);
		pulsa(geo, VHerramGeo.sAddPuntoInverso);
		// a point on the inversion circle is its own inverse
		clic(eva, 250, 150);
		Aula.espera(() -> elementos(leo) == 5 && bd(leo).lastElement().getTipo() == 200 && elementos(eva) == 5);
		// Painting computes the new point before its x coordinate is read.
		Tablero.enAWT(() -> tablero(leo).paint(tablero(leo).getGraphics()));
		assertEquals(250, bd(leo).lastElement().getX(), 1e-6);

		// "?" sends the board to all: the other board is rebuilt from it
		Object antes = bd(leo).elementAt(0), antesEva = bd(eva).elementAt(0);
		pulsa(geo, "?");
		// eva's own board is rebuilt too: "??" must not dump it half built
		Aula.espera(() -> bd(leo).elementAt(0) != antes && bd(eva).elementAt(0) != antesEva && elementos(eva) == 5);
		Object antes2 = bd(leo).elementAt(0);
		pulsa(geo, "??");
		// After "??", leo's first element must be replaced once more.
		Aula.espera(() -> bd(leo).elementAt(0) != antes2);

		pulsa(geo, VHerramGeo.sImprimir);
		boolean noDisponible = false;
		// No handle on the print frame is available, so every open frame is scanned for the one
		// titled "Impresion de imagenes" that shows "No disponible".
		for (Frame f : Frame.getFrames())
			noDisponible |= "Impresion de imagenes".equals(f.getTitle()) && busca(f, Label.class, null) != null
				&& ((Label) busca(f, Label.class, null)).getText().equals("No disponible");
		assertTrue(noDisponible);

		// Menu Type: the icon bar with the colours
		pulsa(eva.controles, VHerramChat.sSwitchMenuType);
		PanelControl iconos = (PanelControl) busca(eva.pizarra, PanelControl.class, null);
		assertTrue(iconos.isShowing());
		VHerramColor colores = (VHerramColor) busca(eva.pizarra, VHerramColor.class, null);
		assertTrue(colores.isShowing());
		// Colour button "2" is pressed and then the point at (100,200) is clicked. leo's copy of
		// that point must turn blue.
		Tablero.enAWT(() -> TableroTest.botonColor(colores, "2").doClick());
		clic(eva, 100, 200);
		Aula.espera(() -> java.awt.Color.blue.equals(bd(leo).elementAt(0).getColor()));
	}

	@Test
	public void administrador() throws Exception
	{
		virtclien jefa = entra("jefa");
		virtclien pablo = entra("pablo");
		escribe(jefa, ".joju");
		// isRoot and the server control bar are checked with no wait. The typed ".joju" takes
		// effect within the synchronous escribe.
		assertTrue(jefa.isRoot());
		assertTrue(jefa.controlesServer.isShowing());
		// The name field makes pablo the target of every server button pressed below.
		jefa.controlesServer.setNameField("pablo");

		Tablero.enAWT(() -> jefa.campo_entrada.setText("aviso"));
		pulsa(jefa.controlesServer, VHerramServer.sMensajeUsuario);
		Aula.espera(() -> pablo.campo_salida.getText().contains("@ > aviso"));
		pulsa(jefa.controlesServer, VHerramServer.sDatosUsuario);
		Aula.espera(() -> jefa.campo_salida.getText().contains("pablo <desde> /127.0.0.1"));
		// Per-user Local and Remote, and then Remote All and Local All, are each confirmed by
		// pablo's mode flipping.
		pulsa(jefa.controlesServer, VHerramServer.sSetLocalUsuario);
		Aula.espera(() -> !pablo.isModoRemoto());
		pulsa(jefa.controlesServer, VHerramServer.sSetRemoteUsuario);
		Aula.espera(() -> pablo.isModoRemoto());
		pulsa(jefa.controlesServer, VHerramServer.sSetLocalUsuario);
		Aula.espera(() -> !pablo.isModoRemoto());
		pulsa(jefa.controlesServer, VHerramServer.sSetRemote);
		Aula.espera(() -> pablo.isModoRemoto());
		pulsa(jefa.controlesServer, VHerramServer.sSetLocal);
		Aula.espera(() -> !pablo.isModoRemoto());
		// in local mode a local board keeps its drawing to itself
		int antes = elementos(jefa);
		// sendMessage runs on the event thread. With pablo in local mode, his .clr empties only
		// his own board and leaves jefa's count unchanged.
		Tablero.enAWT(() -> pablo.sendMessage(".clr"));
		assertEquals(0, elementos(pablo));
		assertEquals(antes, elementos(jefa));
		// the admin's own board went local too; one Remote All still reaches every client
		pulsa(jefa.controlesServer, VHerramServer.sSetRemote);
		Aula.espera(() -> pablo.isModoRemoto() && jefa.isModoRemoto());
		pulsa(jefa.controlesServer, VHerramServer.sEliminarUsuario);
		// the server closes the kicked client's connection
		Aula.espera(() -> pablo.campo_salida.getText().equals("Sin conexion: "));
		// After the kick, the server's chat list must no longer hold pablo.
		Aula.espera(() -> !virtaula.isNombreEnChat("pablo"));
	}

	@Test
	public void param0DibujaElFicheroAlIniciar() throws Exception
	{
		File dibujo = new File("target/dibujo-param0.geo");
		// The file has a version line, a title line and four record lines, from which the board
		// must hold three elements, the first one blue.
		Files.write(dibujo.toPath(), "@ Version 1.0\n@ libro\n0:10.0:20.0\n1002:0:2:\n0:30.0:20.0\n1:0:1\n".getBytes());
		virtclien c = abre("param0=target/dibujo-param0.geo");
		assertEquals(3, elementos(c));
		assertEquals(java.awt.Color.blue, bd(c).elementAt(0).getColor());
		Tablero.enAWT(() -> tablero(c).paint(tablero(c).getGraphics()));
		// After painting, the last element has x = 20, halfway between the points at x 10 and 30.
		assertEquals(20, bd(c).lastElement().getX(), 1e-9);

		// with no param0 the page itself is not read as a drawing: the board keeps its figure
		File pagina = new File("applet.html");
		// An empty page is written to the working directory and removed in finally, so no other
		// test finds it.
		Files.write(pagina.toPath(), "<html>\n<body>\n</body>\n</html>\n".getBytes());
		try
		{
			assertTrue(elementos(abre()) > 0);
		}
		finally
		{
			pagina.delete();
		}
	}

	@Test
	public void independienteEsPizarraLocal() throws Exception
	{
		virtclien.main(new String[0]);
		// Waits for the client's connection thread to end before its state is read.
		Tablero.esperaHilo(virtclien.app);
		assertTrue(virtclien.f.isShowing());
		// no server found: the chat line is closed (its "Sin conexion: " may race the peer being made)
		assertFalse(virtclien.app.campo_entrada.isEditable());
		assertFalse(virtclien.app.isModoRemoto());
		int antes = elementos(virtclien.app);
		// .aap arms the point tool, so one click at (400,50) adds exactly one element to the local
		// board.
		Tablero.enAWT(() -> virtclien.app.sendMessage(".aap"));
		clic(virtclien.app, 400, 50);
		assertEquals(antes + 1, elementos(virtclien.app));
		// told to go remote again, it tries to connect once more and, with no server, stays local
		Tablero.enAWT(() -> virtclien.app.sendMessage("..r"));
		Tablero.esperaHilo(virtclien.app);
		assertFalse(virtclien.app.isModoRemoto());
	}

	@Test
	public void appletClienteRedAbreYCierraSuSocket() throws Exception
	{
		AppletClienteRed red = (AppletClienteRed) AppletHost.abrir(new String[] { "AppletClienteRed" });
		red.abrir_socket();
		assertEquals(7000, red.cli_socket.getPort());
		String l;
		while ((l = red.recibido.readLine()).isEmpty()) ;
		assertEquals("Nombre usuario: ", l);
		red.cerrar_socket();
		// Closing must leave the client's socket closed.
		assertTrue(red.cli_socket.isClosed());
	}
}
