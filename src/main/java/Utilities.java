import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Carga de imagenes esperando a que esten completas.
 */
public class Utilities
{
	private static final Panel observador = new Panel();

	/**
	 * Devuelve la imagen de la url ya cargada; null si no hay url.
	 */
	public static Image blockingLoad(URL url)
	{
		if (url == null) return null;
		Image imagen = Toolkit.getDefaultToolkit().getImage(url);
		MediaTracker tracker = new MediaTracker(observador);
		tracker.addImage(imagen, 0);
		try
		{
			tracker.waitForID(0);
		}
		catch (InterruptedException e)
		{
		}
		return imagen;
	}
}
