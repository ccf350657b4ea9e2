import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;
import java.util.function.Predicate;

import beltato.vElementGeom;

/** Drives the desktop board as Aplicacion.main builds it: icon clicks and the board's mouse handlers. */
class Tablero
{
	static VTableroGeo tablero;

	static void arranca() throws Exception
	{
		if (tablero != null) return;
		Aplicacion.main(new String[0]);
		esperaHilo(Aplicacion.cliente);
		tablero = (VTableroGeo) Aplicacion.cliente.pizarra.getComponent(0);
	}

	/** Waits until the client's connection thread has ended; an ended thread leaves hilo null. */
	static void esperaHilo(virtclien c) throws InterruptedException
	{
		Thread h = c.hilo;
		if (h != null) h.join(10000);
	}

	/** Runs on the event thread, as a user's action would, so it never races a repaint. */
	static void enAWT(Runnable r)
	{
		try
		{
			EventQueue.invokeAndWait(r);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	static GraphButton boton(String orden)
	{
		for (Component c : Aplicacion.miPanel.pan.getComponents())
			if (c instanceof GraphButton && ((GraphButton) c).getOrden().equals(orden)) return (GraphButton) c;
		throw new AssertionError("no icon " + orden);
	}

	static void icono(String orden)
	{
		GraphButton b = boton(orden);
		enAWT(() -> Aplicacion.miPanel.gb_mouseClicked(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	}

	static void clic(double x, double y)
	{
		enAWT(() -> {
			pinta();
			raton(tablero, 0, (int) x, (int) y, (int) x, (int) y);
		});
	}

	static void arrastra(int x0, int y0, int x1, int y1, boolean derecho)
	{
		enAWT(() -> {
			pinta();
			raton(tablero, derecho ? Event.META_MASK : 0, x0, y0, x1, y1);
		});
	}

	/** The board's own mouse handlers: press at (x0,y0), drag when it moves, release at (x1,y1). */
	static void raton(VTableroGeo t, int modificadores, int x0, int y0, int x1, int y1)
	{
		t.mouseDown(new Event(t, 0, Event.MOUSE_DOWN, 0, 0, 0, modificadores), x0, y0);
		if (x0 != x1 || y0 != y1) t.mouseDrag(new Event(t, 0, Event.MOUSE_DRAG, 0, 0, 0, modificadores), x1, y1);
		t.mouseUp(new Event(t, 0, Event.MOUSE_UP, 0, 0, 0, modificadores), x1, y1);
	}

	/** A tool's icon, then one click on each pick. */
	static void construye(String orden, double... xy)
	{
		icono(orden);
		for (int i = 0; i < xy.length; i += 2) clic(xy[i], xy[i + 1]);
	}

	/** The first component inside c, at any depth, that cumple accepts; null if none. */
	static Component busca(Container c, Predicate<Component> cumple)
	{
		for (Component h : c.getComponents())
		{
			if (cumple.test(h)) return h;
			if (h instanceof Container)
			{
				Component r = busca((Container) h, cumple);
				if (r != null) return r;
			}
		}
		return null;
	}

	static void punto(double x, double y)
	{
		construye(".aap", x, y);
	}

	/** Paints the board as the screen shows it; painting computes the constructions. */
	static void pinta()
	{
		tablero.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	/** The board's elements, painted once so every construction is computed. */
	static Vector<vElementGeom> bd()
	{
		enAWT(Tablero::pinta);
		return elementos(tablero);
	}

	/** The elements a board holds, read from its geoBD. */
	@SuppressWarnings("unchecked")
	static Vector<vElementGeom> elementos(VTableroGeo t)
	{
		try
		{
			Field f = VTableroGeo.class.getDeclaredField("geoBD");
			f.setAccessible(true);
			return (Vector<vElementGeom>) f.get(t);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	static vElementGeom ultimo() throws Exception
	{
		return bd().lastElement();
	}

	static String xy(vElementGeom e)
	{
		return Math.round(e.getX()) + "," + Math.round(e.getY());
	}
}
