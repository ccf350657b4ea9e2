/*
 * Starts the desktop application once through its main method, waits for the client's connection
 * thread to end, and then checks the window, the chat line, the icon bar and the sample figure in
 * one pass. Errors left uncaught on any thread during startup are collected, so a failure outside
 * the test thread still fails it.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Image;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** A1: the desktop board starts as Aplicacion.main builds it. */
public class AplicacionArranqueTest
{
	@Test
	public void abreConIconosYFiguraDeEjemplo() throws Exception
	{
		List<Throwable> errores = new ArrayList<Throwable>();
		// The handler is installed before main runs. Comparing the list with "[]" below prints any
		// recorded error in the failure message.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> errores.add(e));
		Aplicacion.main(new String[0]);
		// with no server the client's thread falls back to local mode and re-measures the board
		Tablero.esperaHilo(Aplicacion.cliente);
		assertTrue(Aplicacion.frame.isShowing());
		assertEquals("Sin conexion: ", Aplicacion.cliente.campo_salida.getText());
		assertFalse(Aplicacion.cliente.isModoRemoto());
		assertEquals("[]", errores.toString());

		// The icon's picture is a private field, read by reflection to prove that each of the 38
		// icons loaded an image wider than zero.
		Field imagen = GraphButton.class.getDeclaredField("image");
		imagen.setAccessible(true);
		int iconos = 0;
		for (Component c : Aplicacion.miPanel.pan.getComponents())
		{
			if (!(c instanceof GraphButton)) continue;
			iconos++;
			Image im = (Image) imagen.get(c);
			assertNotNull(((GraphButton) c).getOrden(), im);
			assertTrue(im.getWidth(null) > 0);
			assertNotEquals("NOCOMANDO", ((GraphButton) c).getOrden());
		}
		assertEquals(38, iconos);

		// verBD lists each element as a text record. These three are records that the sample
		// figure is expected to hold.
		Vector bd = Aplicacion.cliente.pizarra.verBD();
		assertTrue(bd.contains("0:100.0:50.0"));
		assertTrue(bd.contains("1001:0: A:"));
		assertTrue(bd.contains("7:0:1:2"));
	}
}
