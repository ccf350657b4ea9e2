/*
 * AppletHost: stand-in for the browser's applet host (a host program, not rebuilt here).
 * It only does what a host does: loads the applet class named on the command line, hands it an
 * AppletStub, shows it in a Frame, then calls init() and start(). The code base comes from the
 * setting -Dcodebase (by default this machine, http://localhost/); the document base is a page URL
 * in the current folder; parameters come from name=value arguments. There is no AppletContext, so
 * the host's sounds are not played.
 *
 *   java -cp target/classes:target/test-classes AppletHost virtclien [param0=drawing.geo]
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class AppletHost implements AppletStub
{
	private final Properties parametros = new Properties();
	private final URL codeBase;
	private final URL documentBase;
	private boolean activo = false;

	AppletHost(String[] nombreValor) throws MalformedURLException
	{
		codeBase = new URL(System.getProperty("codebase", "http://localhost/"));
		documentBase = new File("applet.html").getAbsoluteFile().toURI().toURL();
		for (String par : nombreValor)
		{
			int igual = par.indexOf('=');
			if (igual > 0) parametros.setProperty(par.substring(0, igual), par.substring(igual + 1));
		}
	}

	/** Builds the applet named by args[0] as a browser would, and shows it in a Frame. */
	public static Applet abrir(String[] args) throws Exception
	{
		String[] resto = new String[args.length - 1];
		System.arraycopy(args, 1, resto, 0, resto.length);
		AppletHost host = new AppletHost(resto);
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		applet.setStub(host);
		Frame frame = new Frame(args[0]);
		frame.add(applet, BorderLayout.CENTER);
		frame.setSize(1400, 650);
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e) { applet.stop(); applet.destroy(); System.exit(0); }
		});
		// as a browser does, the page (and so the applet's peers) is showing before init()
		frame.setVisible(true);
		applet.init();
		frame.validate();
		host.activo = true;
		applet.start();
		return applet;
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length == 0)
		{
			System.out.println("uso: AppletHost ClaseApplet [nombre=valor ...]");
			return;
		}
		abrir(args);
	}

	public boolean isActive() { return activo; }
	public URL getDocumentBase() { return documentBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return parametros.getProperty(name); }
	public AppletContext getAppletContext() { return null; }
	public void appletResize(int width, int height) { }
}
