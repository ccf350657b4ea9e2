/*
 * Runs the desktop window of a geometry drawing tool. main builds a Frame with the control panel
 * and colour tools on top and the shared virtclien drawing client in the centre. Button command
 * strings from PanelControl reach accion, which handles open, save, redraw and database view
 * itself and forwards every other string to the client's pizarra. Files are handled as vectors of
 * text lines: loading replays them to the client between ".z1:" and ".z3:" markers, and saving
 * writes "@" header lines followed by the pizarra's verBD lines. All state is static, and main
 * must assign frame before constructing Aplicacion, because jbInit adds a listener to it.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.util.Vector;

public class Aplicacion extends Canvas
{

 static final String TITULO = "Geometry v 2.4 TABLET  Visual Graphics Group (VGG) - (UPM) Pedro Ruiz Montes"  ;

 static Toolkit toolkit = Toolkit.getDefaultToolkit();
 public Dimension getPreferredSize() { return new Dimension(700,400); }
 /**
  * Set when the window closes; sync exits the program as soon as it sees it true.
  */
 static boolean stopNow = false;
 /**
  * Counts sync calls so that toolkit.sync runs only after the counter passes 100, then restarts
  * from zero.
  */
 static int syncCount = 0;
 static PanelControl miPanel;
 static Frame frame;
 static VHerramColor herramColor;
 /**
  * Single drawing client shared by every static method, created when the class loads, before main
  * runs.
  */
 static virtclien cliente=new virtclien(true);
 /**
  * jbInit dereferences the static frame, so this only works once main has assigned it; any
  * exception is printed and construction still completes.
  */
 private Aplicacion()
 {
	 try
	 {
	 	jbInit();
	 }
	catch(Exception e)
	{
		 e.printStackTrace();
    }

 }



 public void addInfo(String texto)
 {
	 cliente.addInfo(texto);
 }


 /**
  * Matches the command case-insensitively against PanelControl's labels; any string that is not
  * OPEN, BOTON, ver BD or SAVE goes to the pizarra unchanged.
  */
 public void accion(String value)
 {
	 System.out.println("COMANDO: "+value);
	 if (value.equalsIgnoreCase(miPanel.Open)) //OPEN
	 {System.out.println("OPEN FILE");
	    openFile(this.frame);
	 }
	 else if (value.equalsIgnoreCase(miPanel.Boton)) //BOTON
	 {
	 	// Dimensions are recomputed before the repaint so the drawing uses the current component
	 	// size.
	 	cliente.pizarra.recalculaDimension();
	 	cliente.pizarra.repaint();
	 }
	 else if (value.equalsIgnoreCase(miPanel.VerBD)) //VER BD
	 {
		cliente.pizarra.verBD();
	 }
	 else if (value.equalsIgnoreCase(miPanel.Save)) //SAVE
	 {
	 	System.out.println("SAVE FILE");
	 	saveFile(this.frame);
		System.out.println("SAVE FILE END");
	 }
	 else
	 	cliente.pizarra.sendMessage(value);
 }


 String CARACTERCOMENTARIO="@";
 static String[] argumentos;
/**
 * Prefixes the comment marker so the loader treats the line as a header, e.g. "abc" becomes "@
 * abc".
 */
public Object comentario(String txt)
{
	return CARACTERCOMENTARIO+" "+txt;
}

 /**
  * The file holds the header lines first and then each element returned by verBD, in order.
  */
 public void saveFile(Frame frame)
 {
	 System.out.println("IN SAVE");

	  String comentario="";
	 Vector cabeceraFichero=new Vector();
	  try {
		    comentario = CARACTERCOMENTARIO+" Version "+"1.0";
		    cabeceraFichero.addElement(comentario );
		    // If reading the active text throws, the header keeps only the version line and saving
		    // still goes on.
		    cabeceraFichero.addElement(""+comentario(cliente.getTextoActivoFichero()));
	  }
	  catch(Exception ex)
	  {System.out.println("IN SAVE EXCEPCION");

	  }

	  try {
		    FileDialog f = new FileDialog ( frame, "Save Geo");
		    f.setMode(f.SAVE);
		    f.show();
		    f.dispose();
		    // A cancelled dialog returns before the pizarra is queried or anything is written.
		    if (f.getFile() == null) return;
		    Vector v=cliente.pizarra.verBD();
		    int i=0;
		    for (i=0;i<v.size();i++)
		    {
		    	cabeceraFichero.add(v.elementAt(i));
		    }
		    if(f.getFile() != null){
		      System.out.println ( "DIR: "+f.getDirectory());
		      System.out.println ( "FILE: "+f.getFile());

			// The full path is the dialog's directory string joined directly to the file name.
			conRWPDA.openFileAndSaveBasicVectorOfLines(f.getDirectory()+f.getFile(), cabeceraFichero);
			System.out.println("Vector v size "+cabeceraFichero.size());
		  }


	  }
	  catch(Exception ex)
	  {System.out.println("OPENFILE 6 ex");

	  }
 }







 /**
  * The dialog opens in its default load mode; show blocks until the user picks a file or cancels,
  * and a null file name means cancel.
  */
 public static void openFile(Frame frame)
{
  try {
    FileDialog f = new FileDialog ( frame, "Open Geo");
    f.show();
    f.dispose();

    if(f.getFile() != null){
      System.out.println ( "DIR: "+f.getDirectory());
      System.out.println ( "FILE: "+f.getFile());
      Vector v = conRWPDA.openFileAndGetBasicVectorOfLines(f.getDirectory()+f.getFile()) ;
      openFile(v);
    }
  }
  catch(Exception ex)
  {System.out.println("OPENFILE 7 ex");

  }
}



public static void openFile(InputStream is)
{
 try {

      if(is!=null)
      {
	      // The stream's available() count is passed as the number of bytes to read.
	      Vector v = conRWPDA.openFileAndGetBasicVectorOfLines(is,is.available()) ;
	      openFile(v);
      }
 }
 catch(Exception ex)
 {System.out.println("OPENFILE 8 ex");

 }
}


/**
 * Each element must be a String; a non-String element throws ClassCastException, which is caught
 * and stops the replay before ".z3:" is sent.
 */
public static void openFile(Vector v)
{
 try {

      if(v!=null)
      {

		      System.out.println("Vector v size "+v.size());

		      cliente.sendMessage( ".z1:");

		      String linea="";
		      int i=0;


		      for(i=0;i<v.size();i++)
		      {
		      	linea=(String)v.elementAt(i);
		      	// Only lines starting with "@" count as headers, so a saved line "@ Version 1.0"
		      	// is sent as ".z4:@ Version 1.0".
		      	if (linea.indexOf("@")==0)
		      	{
		      		System.out.println(" -> "+linea);

		      		cliente.sendMessage( ".z4:"+linea);
		      	}
		      	else
		      		cliente.sendMessage( ".z2:"+linea);
			   }



		      cliente.sendMessage( ".z3:");
       }







 }
 catch(Exception ex)
 {System.out.println("OPENFILE 9 ex");

 }
}


  //Main method
  public static void main(String[] args)
  {
  	 argumentos=args;
                     // The frame must exist before the Aplicacion constructor runs, since jbInit
                     // registers a resize listener on it.
                     frame=new Frame(TITULO);
	  Aplicacion aplicacion = new Aplicacion();

	  miPanel=new PanelControl(aplicacion);


      // The colour tools act directly on the client's pizarra.
      herramColor=new VHerramColor(cliente.getPizarra());

      frame.setLayout(new BorderLayout());

	   	Panel miPanControl=new Panel();
		 miPanControl.setLayout(new BorderLayout());

		miPanControl.add("Center", miPanel);
		miPanControl.add("East", herramColor);


			frame.add("North", miPanControl);

		 frame.add("Center",cliente);

     frame.validate();
     frame.pack();
     frame.show();

       // Called after show so the pizarra measures the size the window actually got.
       cliente.pizarra.recalculaDimension();

       frame.addWindowListener(new WindowAdapter()
	    {
	      public void windowClosing(WindowEvent event){stopNow=true;System.exit(0);}
	    });


 }



  /**
   * An interrupt just ends the sleep early.
   */
  static void sleep(int i){
    try{Thread.sleep(i);}catch(InterruptedException e){}
  }

  static void sync(){
    if(stopNow)System.exit(0);
    if(syncCount++>100){
      toolkit.sync();
      syncCount = 0;
    }
  }




 //Component initialization
 private void jbInit() throws Exception

 {

   // Resizing the window makes the pizarra recompute its size and repaint.
   frame.addComponentListener(new java.awt.event.ComponentAdapter()
  {
    public void componentResized(ComponentEvent
        e)
    {
      frame_componentResized(e);
    }


  });
  this.addComponentListener(new java.awt.event.ComponentAdapter()
  {
    public void componentResized(ComponentEvent
        e)
    {
      this_componentResized(e);
    }
  });



}
  /**
   * Resizing this canvas currently does nothing.
   */
  void this_componentResized(ComponentEvent e)
{

  {

 }
}


  void frame_componentResized(ComponentEvent e)
{
    cliente.pizarra.recalculaDimension();
  	     	 	 cliente.pizarra.repaint();


}

 }
