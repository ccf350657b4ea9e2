/*
 * Drives the single desktop board made by Tablero.arranca through its icons and mouse handlers,
 * then checks the coordinates, radii, names, colours and view offsets of what it builds. Before
 * each test the board is reset (.sc0, then .clr, then auto labels off), so every test starts from
 * an empty board. Positions are compared after rounding with Tablero.xy, so a computed
 * (166.67,166.67) is checked as "167,167".
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

import beltato.vBisectriz;
import beltato.vElementDibujable;
import beltato.vElementGeom;

/** Section A: the desktop board's jobs, driven through its icons and mouse handlers. */
public class TableroTest
{
	@Before
	public void tableroVacio() throws Exception
	{
		Tablero.arranca();
		Tablero.icono(".sc0");
		Tablero.icono(".clr");
		// Auto labels are turned off, so a test that switched them on does not name the next
		// test's elements.
		Aplicacion.cliente.sendMessage(".stl:false");
	}

	/** Points A(100,100) B(300,100) C(100,300) D(300,300). */
	static void cuatroPuntos()
	{
		Tablero.punto(100, 100);
		Tablero.punto(300, 100);
		Tablero.punto(100, 300);
		Tablero.punto(300, 300);
	}

	static void compruebaUltimo(String esperado) throws Exception
	{
		assertEquals(esperado, Tablero.xy(Tablero.ultimo()));
	}

	@Test
	public void puntoYPuntosDerivados() throws Exception
	{
		Tablero.punto(100, 100);
		assertEquals(1, Tablero.bd().size());
		compruebaUltimo("100,100");
		Tablero.punto(300, 100);
		Tablero.punto(100, 300);
		Tablero.punto(300, 300);
		Tablero.construye(".amp", 100, 100, 300, 100);
		compruebaUltimo("200,100");
		Tablero.construye(".abp", 100, 100, 300, 100, 100, 300);
		// (500/3, 500/3), the mean of A, B and C, is about (166.7,166.7), which rounds to 167,167.
		compruebaUltimo("167,167");
		Tablero.construye(".acp", 100, 100, 300, 100, 100, 300, 300, 300);
		// (200,200) is the mean of the four points.
		compruebaUltimo("200,200");
		// Four points plus three constructions.
		assertEquals(7, Tablero.bd().size());
	}

	@Test
	public void rectaYCircunferencias() throws Exception
	{
		cuatroPuntos();
		Tablero.construye(".al2", 100, 100, 300, 100);
		assertEquals(":0:1:", Tablero.ultimo().getString());
		Tablero.construye(".acc", 100, 100, 300, 100);
		compruebaUltimo("100,100");
		// Centre (100,100) through (300,100) gives radius 200. The next tool gives centre
		// (200,100) and radius 100, half of AB.
		assertEquals(200, Tablero.ultimo().getR(), 1e-9);
		Tablero.construye(".acd", 100, 100, 300, 100);
		compruebaUltimo("200,100");
		assertEquals(100, Tablero.ultimo().getR(), 1e-9);
		Tablero.construye(".ac3", 100, 100, 300, 100, 100, 300);
		compruebaUltimo("200,200");
		// The circle through A, B and C has centre (200,200) and radius √(100²+100²) = √20000 ≈
		// 141.4.
		assertEquals(Math.sqrt(20000), Tablero.ultimo().getR(), 1e-3);
	}

	@Test
	public void intersecciones() throws Exception
	{
		Tablero.punto(100, 100);
		Tablero.punto(300, 300);
		Tablero.punto(100, 300);
		Tablero.punto(300, 100);
		Tablero.construye(".al2", 100, 100, 300, 300);
		Tablero.construye(".al2", 100, 300, 300, 100);
		// two lines picked on their sides, away from the points
		Tablero.construye(".air", 150, 150, 150, 250);
		compruebaUltimo("200,200");

		Tablero.icono(".clr");
		Tablero.punto(100, 200);
		Tablero.punto(200, 200);
		Tablero.construye(".acc", 100, 200, 200, 200);
		Tablero.construye(".acc", 200, 200, 100, 200);
		// Two circles of radius 100 whose centres are 100 apart meet at x = 150, y = 200 ±
		// √(100²−50²) ≈ 200 ± 86.6. Either point passes.
		Tablero.construye(".aic", 100, 300, 200, 100);
		vElementGeom i = Tablero.ultimo();
		assertEquals(150, i.getX(), 1e-3);
		assertEquals(86.6, Math.abs(i.getY() - 200), 0.1);

		Tablero.icono(".clr");
		Tablero.punto(100, 200);
		Tablero.punto(200, 200);
		Tablero.punto(0, 150);
		Tablero.punto(300, 150);
		Tablero.construye(".acc", 100, 200, 200, 200);
		Tablero.construye(".al2", 0, 150, 300, 150);
		// The circle with centre (100,200) and radius 100 meets the line y = 150 at x = 100 ±
		// √(100²−50²) ≈ 100 ± 86.6.
		Tablero.construye(".ai2", 250, 150, 100, 300);
		i = Tablero.ultimo();
		assertEquals(150, i.getY(), 1e-3);
		assertEquals(86.6, Math.abs(i.getX() - 100), 0.1);
		// a line that misses the circle gives no point
		Tablero.punto(0, 50);
		Tablero.punto(300, 50);
		Tablero.construye(".al2", 0, 50, 300, 50);
		Tablero.construye(".ai2", 250, 50, 100, 300);
		// The missed intersection leaves an element whose H value is 0.
		assertEquals(0, Tablero.ultimo().getH());
	}

	@Test
	public void perpendicularesYParalelas() throws Exception
	{
		cuatroPuntos();
		// foot of the perpendicular from A to BC
		Tablero.construye(".app", 100, 100, 300, 100, 100, 300);
		// The foot of the perpendicular from A on the line through (300,100) and (100,300) is
		// (200,200).
		compruebaUltimo("200,200");
		Tablero.construye(".ape", 100, 100, 300, 100, 100, 300);
		compruebaUltimo("200,200");
		// parallel to BC through A: its second point is A + (C - B)
		Tablero.construye(".apa", 100, 100, 300, 100, 100, 300);
		// (100,100) + (−200,200) = (−100,300).
		compruebaUltimo("-100,300");

		Tablero.icono(".clr");
		Tablero.punto(110, 100);
		Tablero.punto(100, 100);
		Tablero.punto(200, 100);
		// dimension line of P2P3 offset by (P1.x - P2.x) / 10 times its normal
		Tablero.construye(".apc", 110, 100, 100, 100, 200, 100);
		// Here (110 − 100)/10 = 1. The normal of P2P3 then takes (200,100), whose distance from
		// (100,100) is 100, to (200,200).
		compruebaUltimo("200,200");

		// a click on the drawn segment from A to its foot on BC picks the perpendicular end
		Tablero.icono(".clr");
		cuatroPuntos();
		// The perpendicular is drawn in colour "2". After colour "3" is chosen, the click at
		// (150,150) must recolour the last element cyan.
		botonColor(Aplicacion.herramColor, "2").doClick();
		Tablero.construye(".ape", 100, 100, 300, 100, 100, 300);
		botonColor(Aplicacion.herramColor, "3").doClick();
		Tablero.clic(150, 150);
		assertEquals(Color.cyan, Tablero.ultimo().getColor());
	}

	@Test
	public void bisectrizYTangente() throws Exception
	{
		Tablero.punto(100, 100);
		Tablero.punto(300, 100);
		Tablero.punto(100, 300);
		Tablero.construye(".al2", 100, 100, 300, 100);
		Tablero.construye(".al2", 100, 100, 100, 300);
		Tablero.construye(".abr", 200, 100, 100, 200);
		Vector<vElementGeom> bd = Tablero.bd();
		// The bisector is the element before last. The last element, added with it, must have type
		// 99.
		vBisectriz b = (vBisectriz) bd.elementAt(bd.size() - 2);
		assertEquals("100,100", Tablero.xy(b));
		vElementGeom eje = (vElementGeom) b.getP1();
		// The bisector's other point must lie on the diagonal y − 100 = −(x − 100) through the
		// corner at (100,100).
		assertEquals(eje.getY() - 100, -(eje.getX() - 100), 1e-3);
		assertEquals(99, Tablero.ultimo().getTipo());

		Tablero.icono(".clr");
		Tablero.punto(100, 200);
		Tablero.punto(200, 200);
		Tablero.punto(300, 200);
		Tablero.construye(".acc", 100, 200, 200, 200);
		Tablero.construye(".at1", 300, 200, 100, 300);
		vElementGeom t = Tablero.ultimo();
		// From (300,200), at distance 200 from centre (100,200), the contact point has x = 100 +
		// 100²/200 = 150 and y = 200 ± 86.6.
		assertEquals(150, t.getX(), 0.01);
		assertEquals(86.6, Math.abs(t.getY() - 200), 0.1);
	}

	@Test
	public void inversionYPuntoInverso() throws Exception
	{
		Tablero.punto(200, 200);
		Tablero.punto(300, 200);
		Tablero.punto(250, 200);
		Tablero.construye(".acc", 200, 200, 300, 200);
		// the inversion tool waits until the circle is picked
		Tablero.construye(".ati", 200, 300, 200, 300);
		assertEquals(501, Tablero.ultimo().getTipo());
		Tablero.icono(".sc0");
		Tablero.construye(".api", 250, 200);
		// (250,200) is 50 from the centre, so its inverse is 100²/50 = 200 from the centre, at
		// (400,200).
		compruebaUltimo("400,200");
	}

	@Test
	public void arrastrarPuntoMueveLoQueDependeDeEl() throws Exception
	{
		Tablero.punto(100, 100);
		Tablero.punto(300, 100);
		Tablero.construye(".amp", 100, 100, 300, 100);
		Tablero.arrastra(300, 100, 300, 300, false);
		// B is dragged to (300,300), so the midpoint must follow from (200,100) to (200,200).
		assertEquals("300,300", Tablero.xy(Tablero.bd().elementAt(1)));
		compruebaUltimo("200,200");
	}

	@Test
	public void borrarUltimoLimpiarYDeshacer() throws Exception
	{
		// a harmless mistake: delete last on an empty board
		Tablero.icono(".cll");
		assertEquals(0, Tablero.bd().size());
		Tablero.punto(100, 100);
		Tablero.punto(200, 100);
		Tablero.icono(".cll");
		// The last of the two points is deleted. After one more point and .clr, .cls brings back
		// both points, the last at 200,100.
		assertEquals(1, Tablero.bd().size());
		Tablero.punto(200, 100);
		Tablero.icono(".clr");
		assertEquals(0, Tablero.bd().size());
		Tablero.icono(".cls");
		assertEquals(2, Tablero.bd().size());
		compruebaUltimo("200,100");
	}

	@Test
	public void herramientaConParametrosEquivocadosNoConstruye() throws Exception
	{
		Tablero.punto(100, 200);
		Tablero.punto(200, 200);
		Tablero.construye(".acc", 100, 200, 200, 200);
		// intersection of two circles given a point and a circle
		Tablero.construye(".aic", 100, 200, 100, 300);
		// The intersection tool is given a point where a circle is expected, so it adds nothing.
		// The board keeps its two points and one circle.
		assertEquals(3, Tablero.bd().size());
		// tangent given two points
		Tablero.construye(".at1", 100, 200, 200, 200);
		assertEquals(3, Tablero.bd().size());
		// the board is no longer waiting: a click on a point picks nothing
		Tablero.clic(100, 200);
		assertEquals(3, Tablero.bd().size());
	}

	/** Typed as a user does: each key's events go through the field, whose peer inserts the letter. */
	static void escribe(TextField campo, String texto)
	{
		// The field is emptied first. Each character then gets pressed, typed and released events;
		// the typed event must carry VK_UNDEFINED, which KeyEvent requires.
		Tablero.enAWT(() -> {
			campo.setText("");
			for (char c : texto.toCharArray())
				for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_TYPED, KeyEvent.KEY_RELEASED })
					campo.dispatchEvent(new KeyEvent(campo, id, 0, 0,
						id == KeyEvent.KEY_TYPED ? KeyEvent.VK_UNDEFINED : KeyEvent.getExtendedKeyCodeForChar(c), c));
		});
	}

	@Test
	public void nombresOjoYEtiquetasAutomaticas() throws Exception
	{
		Tablero.punto(100, 100);
		// The first TextField in the icon panel is the name field.
		TextField nombre = (TextField) Tablero.busca(Aplicacion.miPanel.pan, c -> c instanceof TextField);
		escribe(nombre, "Zeta");
		// Clicking the point while a name is typed renames that point.
		Tablero.clic(100, 100);
		assertEquals("Zeta", Tablero.ultimo().getNombre());
		// the Texto icon sends what the field holds now: "true" turns auto labels on
		escribe(nombre, "true");
		Tablero.icono(".stl:null");
		assertTrue(Tablero.tablero.isLabelTexto());
		Aplicacion.cliente.sendMessage(".stl:false");

		// .stx flips a global flag. Pressing it twice restores the saved value, so later tests
		// find it as before.
		boolean visibles = vElementGeom.isVerTextoAll();
		Tablero.icono(".stx");
		assertEquals(!visibles, vElementGeom.isVerTextoAll());
		Tablero.icono(".stx");
		assertEquals(visibles, vElementGeom.isVerTextoAll());

		Aplicacion.cliente.sendMessage(".stl:true");
		Tablero.icono(".clr");
		Tablero.punto(100, 100);
		// Automatic names are counted per kind: the first point is P1, the first midpoint M1 and
		// the first line l1.
		assertEquals("P1", Tablero.ultimo().getNombre());
		Tablero.punto(300, 100);
		Tablero.construye(".amp", 100, 100, 300, 100);
		assertEquals("M1", Tablero.ultimo().getNombre());
		Tablero.construye(".al2", 100, 100, 300, 100);
		assertEquals("l1", Tablero.ultimo().getNombre());
	}

	static JButton botonColor(Container c, String comando)
	{
		// Colour buttons are found by action command; for example, "3" gives cyan, as the next
		// check shows.
		return (JButton) Tablero.busca(c, h -> h instanceof JButton && comando.equals(((JButton) h).getActionCommand()));
	}

	@Test
	public void colorDeElementoYDeFondo() throws Exception
	{
		Tablero.punto(100, 100);
		botonColor(Aplicacion.herramColor, "3").doClick();
		Tablero.clic(100, 100);
		assertEquals(Color.cyan, Tablero.ultimo().getColor());
		assertEquals("3", Tablero.ultimo().getColorID());
		// the RGB scrollbars are on the panel
		assertTrue(Tablero.busca(Aplicacion.herramColor, c -> c instanceof java.awt.Scrollbar).isShowing());

		// Colour "11" is chosen, empty space at (500,500) is clicked and the background button is
		// pressed, which must make the background red. The field is then set back to white by
		// reflection so that later tests keep a white board.
		botonColor(Aplicacion.herramColor, "11").doClick();
		Tablero.clic(500, 500);
		botonColor(Aplicacion.herramColor, VHerramColor.txtBackForeground).doClick();
		java.lang.reflect.Field fondo = VTableroGeo.class.getDeclaredField("ColorBackground");
		fondo.setAccessible(true);
		assertEquals(Color.red, fondo.get(Tablero.tablero));
		fondo.set(Tablero.tablero, Color.white);
	}

	@Test
	public void vistaDesplazarTamanoYCreditos() throws Exception
	{
		VTableroGeo t = Tablero.tablero;
		// After .wre, the two steps .wri and .wdo give an offset of (4,4), and .wle and .wup bring
		// the offset back to zero.
		Tablero.icono(".wre");
		Tablero.icono(".wri");
		Tablero.icono(".wdo");
		assertEquals(4, t.xv);
		assertEquals(4, t.yv);
		Tablero.icono(".wle");
		Tablero.icono(".wup");
		assertEquals(0, t.xv + t.yv);
		// A right-button drag by (+30, −10) pans the view by exactly that amount.
		Tablero.arrastra(100, 100, 130, 90, true);
		assertEquals(30, t.xv);
		assertEquals(-10, t.yv);
		// a point clicked now lands in drawing coordinates
		Tablero.punto(130, 90);
		// Screen point (130,90) minus the offset (30,−10) gives drawing point (100,100).
		compruebaUltimo("100,100");
		Tablero.icono(".wre");
		assertEquals(0, t.xv + t.yv);

		int lado = vElementDibujable.ladoCuadrado;
		// .cip and .cdp make the point square one larger and one smaller.
		Tablero.icono(".cip");
		assertEquals(lado + 1, vElementDibujable.ladoCuadrado);
		Tablero.icono(".cdp");
		assertEquals(lado, vElementDibujable.ladoCuadrado);

		Aplicacion.frame.setSize(900, 700);
		Aplicacion.frame.validate();
		// After the frame is resized, the Boton icon must make the board record its current size
		// in maxx and maxy.
		Tablero.icono(PanelControl.Boton);
		assertEquals(t.getWidth(), t.maxx);
		assertEquals(t.getHeight(), t.maxy);

		boolean creditos = t.verCreditos;
		// Key 'J' toggles the credits flag.
		t.keyDown(new Event(t, Event.KEY_PRESS, null), 'J');
		assertEquals(!creditos, t.verCreditos);
	}

	@Test
	public void verBDReconstruyeElTableroIgual() throws Exception
	{
		cuatroPuntos();
		Tablero.construye(".amp", 100, 100, 300, 100);
		Tablero.construye(".ac3", 100, 100, 300, 100, 100, 300);
		Tablero.clic(100, 100);
		Object antes = Tablero.bd().elementAt(0);
		Vector registros = Tablero.tablero.verBD();
		// VerBD rebuilds the board from its own records: the first element is a new object, yet
		// the records match and the last element is still at 200,200.
		Tablero.icono(PanelControl.VerBD);
		assertNotSame(antes, Tablero.bd().elementAt(0));
		assertEquals(registros, Tablero.tablero.verBD());
		compruebaUltimo("200,200");
	}
}
