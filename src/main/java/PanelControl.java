/*
 * Builds a control bar with one image button for each entry in iconos, laid out in three rows,
 * plus a name text field at the end. getComando maps each image file name to a command string that
 * is stored in its button. A click passes that string to the parent Aplicacion's accion and then
 * to the pizarra set through setPizarra. Arrow buttons also fire while the mouse is dragged over
 * them. Releasing a key in the text field stores its text in strSelected and sends ".ste:" with
 * that text to the parent.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class PanelControl extends Panel
{

 /**
  * Open, Save, Boton and VerBD double as the command strings that Aplicacion.accion compares
  * against.
  */
 static String Punto = "Punto";
 static String Linea = "Linea";
 static String Circle3P = "Circ 3P";
 static String CircleDiametro = "Diam";
 static String CircleCentroRadio = "Cen Rad";
 static String Baricenter = "Bari";
  static String BaricenterCuatro = "Ba4";
 static String PMedio = "Medio";
 static String Inter2r = "Inter 2r";
 static String Inter2c = "Inter 2c";
 static String Intercr = "Inter rc";
 static String Clear = "Clear";
 static String ClearLast = "Del";
 static String Unclear = "Undo B";

 static String Perp3P = "Perp.";
 static String TanPC = "r tan Pc";



 static String Bisec2r = "Bisectriz";
 static String Repetir = "Repetir";
 static String Mover = "Mover";
 static String Seleccionar = "Seleccionar";
 static String VerNoVer = "Texto";
 static String Texto = "C. Txt";
 static String VerBD = "ver BD";

 static String Open="OPEN";
 static String Save="SAVE";
 static String Boton="BOTON";


  static String VENTANAS="VENTANAS";



  /**
   * Image resource names, resolved relative to this class when the buttons are built.
   */
  static final String Punto_S = "New_Point.gif";

  static final String Linea_S = "New_Line2P.gif";

  static final String Circle3P_S = "New_Circle3P.gif";
  static final String CircleDiametro_S = "New_CircleDiametro.gif";
  static final String CircleCentroRadio_S = "New_CircleCentroRadio.gif";

  static final String Baricenter_S = "P_Bari.gif";
  static final String BaricenterCuatro_S = "PBariCuatro.gif";
  static final String PMedio_S = "P_Medio.gif";

  static final String Inter2r_S = "inter2r.gif";

  static final String Inter2c_S = "inter2c.gif";
  static final String Intercr_S = "intercr.gif";

  static final String Clear_S="Clear.gif";
  static final String ClearLast_S="ClearLast.gif";
  static final String UnClear_S="UnClear.gif";



  static final String Perp3P_S = "P_Perp3P.gif";
  static final String Perp3PEnd_S = "P_Perp3PEnd.gif";
  static final String Paralela3P_S = "P_Paralela3P.gif";
  static final String ParalelaCota_S = "P_ParalelaCota.gif";


  static final String Bisec2r_S = "P_Bisectriz2r.gif";

  static final String Inversion_S = "T_Invers.gif";
  static final String InversionPunto_S = "T_Invers_Punto.gif";

  static final String TanPC_S = "rectaTanPC.gif";

  static final String Boton_S = "boton.gif";

  static final String Repetir_S = "Repeat.gif";

  static final String Mover_S = "Move.gif";

  static final String Select_S = "Select.gif";

  static final String VerNoVer_S = "Ojo.gif";

  static final String Texto_S = "Texto.gif";
  static final String VerBD_S = "VerBD.gif";

  static final String Open_S = "Open.gif";

  static final String Save_S = "Save.gif";

  static final String VENTANAS_S = "Ventanas.gif";

  static final String IncrPunto_S = "IncrPunto.gif";
  static final String DecrPunto_S = "DecrPunto.gif";
  static final String Up_S = "up.gif";
  static final String Down_S = "down.gif";
  static final String Left_S = "left.gif";
  static final String Right_S = "right.gif";
  static final String Reset_S = "reset.gif";



 public Dimension getPreferredSize() { return new Dimension(420, 110); }

 public Dimension getDimension() {
   return new Dimension(420, 110);
 }
 public Dimension getMaximunSize() { return new Dimension(420, 110); }

 Aplicacion parent = null;
 BorderLayout borderLayout1 = new BorderLayout();




/**
 * The array order sets the button order in the grid: 38 buttons plus the text field make 39 cells,
 * which three rows split into 13 columns.
 */
private final String [] iconos ={
  Punto_S,PMedio_S,Inter2r_S,Intercr_S,Inter2c_S,Perp3P_S,Perp3PEnd_S,
  Baricenter_S,BaricenterCuatro_S, IncrPunto_S, Up_S, DecrPunto_S, Boton_S,
  Linea_S,Paralela3P_S,TanPC_S,ParalelaCota_S,
  Bisec2r_S,Inversion_S,InversionPunto_S,
  Select_S, Mover_S, Left_S, Reset_S, Right_S, Repetir_S,
  CircleCentroRadio_S, CircleDiametro_S, Circle3P_S, VerBD_S,
  Clear_S, ClearLast_S ,UnClear_S, Open_S, Save_S, VerNoVer_S,
   Down_S, Texto_S };



public String strSelected;
public String getStrSelected(){return strSelected;}

/**
 * Compares exact file names in sequence. For Texto it returns ".stl:" with the current
 * strSelected, which is null until a key is released, so construction yields ".stl:null".
 * VENTANAS_S is mapped even though it is not in iconos.
 */
public synchronized String getComando(String imagen)
 {
if (imagen.compareTo(Punto_S)==0) return ".aap";
else if (imagen.compareTo(Linea_S)==0) return ".al2";
else if (imagen.compareTo(Circle3P_S)==0) return ".ac3";
else if (imagen.compareTo(CircleDiametro_S)==0) return ".acd";
else if (imagen.compareTo(CircleCentroRadio_S)==0) return ".acc";
else if (imagen.compareTo(Baricenter_S)==0) return ".abp";
 else if (imagen.compareTo(BaricenterCuatro_S)==0) return ".acp";
else if (imagen.compareTo(PMedio_S)==0) return ".amp";
else if (imagen.compareTo(Inter2r_S)==0) return ".air";
else if (imagen.compareTo(Intercr_S)==0) return ".ai2";
else if (imagen.compareTo(Inter2c_S)==0) return ".aic";

else if (imagen.compareTo(Bisec2r_S)==0) return ".abr";

else if (imagen.compareTo(Clear_S)==0) return ".clr";
else if (imagen.compareTo(ClearLast_S)==0) return ".cll";
else if (imagen.compareTo(UnClear_S)==0) return ".cls";

else if (imagen.compareTo(Perp3P_S)==0) return ".app";
else if (imagen.compareTo(Perp3PEnd_S)==0) return ".ape";
else if (imagen.compareTo(Paralela3P_S)==0) return ".apa";
else if (imagen.compareTo(ParalelaCota_S)==0) return ".apc";

else if (imagen.compareTo(TanPC_S)==0) return ".at1";
else if (imagen.compareTo(Repetir_S)==0) return ".sc1";
else if (imagen.compareTo(Mover_S)==0) return ".sc0";
else if (imagen.compareTo(Select_S)==0) return ".sc2";
else if (imagen.compareTo(VerNoVer_S)==0) return ".stx";
else if (imagen.compareTo(Texto_S)==0) { System.out.println("LABEL AUTOMATICO "+this.getStrSelected());return ".stl:"+this.getStrSelected();}
else if (imagen.compareTo(VerBD_S)==0) return VerBD;
else if (imagen.compareTo(Boton_S)==0) return Boton;
else if (imagen.compareTo(Open_S)==0) return Open;
else if (imagen.compareTo(Save_S)==0) return Save;
else if (imagen.compareTo(VENTANAS_S)==0) return VENTANAS;
else if (imagen.compareTo(Inversion_S)==0) return ".ati";
else if (imagen.compareTo(InversionPunto_S)==0) return ".api";
else if (imagen.compareTo(IncrPunto_S)==0) return ".cip";
else if (imagen.compareTo(DecrPunto_S)==0) return ".cdp";
else if (imagen.compareTo(Up_S)==0) return ".wup";
else if (imagen.compareTo(Down_S)==0) return ".wdo";
else if (imagen.compareTo(Left_S)==0) return ".wle";
else if (imagen.compareTo(Right_S)==0) return ".wri";
else if (imagen.compareTo(Reset_S)==0) return ".wre";




   // Returned for any image name with no mapping.
   return "NOCOMANDO";
 }

 /**
  * Sized from iconos, which works only because iconos is declared and initialised earlier in field
  * order.
  */
 private GraphButton [] gb = new GraphButton[iconos.length];
 private TextField tfNameElement=new TextField("");


 /**
  * Null until setPizarra is called; until then sendMessage only prints the message.
  */
 private VPizarra pizarra;

public void setPizarra(VPizarra vpizarra)
{
	pizarra=vpizarra;
}


 void sendMessage(String mensaje)
 {
 	if (pizarra!=null)
 	{
		pizarra.sendMessage(mensaje);
		System.out.println("PC: MSG :"+mensaje);
	}
	else
		System.out.println("NO PC: MSG :"+mensaje);
	}

 public void setParent( Aplicacion aplicacion )
 {
   parent = aplicacion;
 }

 /**
  * With no parent, clicks reach only this panel's sendMessage.
  */
 public PanelControl()
 {
   parent = null;

   try
   {
     jbInit();
   }
   catch(Exception ex)
   {
      ex.printStackTrace();
   }

 }

 public PanelControl(Aplicacion aplicacion)
 {
   parent = aplicacion;

   try
   {
     jbInit();
   }
   catch(Exception ex)
   {
      ex.printStackTrace();
   }
 }
 Panel pan = new Panel();

 void jbInit() throws Exception
 {
   setLayout(borderLayout1);
   pan.setLayout(gridLayout1);
  // Columns stay at zero, so GridLayout derives them from the component count and the three rows.
  gridLayout1.setRows(3);


// keyReleased is used so that getText already includes the character just typed.
tfNameElement.addKeyListener(new KeyAdapter()
{
public void keyReleased(KeyEvent e) {
        tfNameElement_keyTyped(e);
        System.out.println("SUPERKEY "+e);
    }

});


    for (int i = 0; i< iconos.length; i++)
    {
        String comando = getComando(iconos[i]);

    	gb[i] = new GraphButton(getImage(iconos[i]),getComando(iconos[i]));
    	gb[i].setBackground(new Color(150, 250, 200));


	pan.add(gb[i],null);
            // Only the four window-move commands also react to dragging.
            if (comando.equalsIgnoreCase(".wup")||comando.equalsIgnoreCase(".wdo")
                    ||comando.equalsIgnoreCase(".wle")||comando.equalsIgnoreCase(".wri"))
            {
            gb[i].addMouseMotionListener(new MouseMotionAdapter()
			{
			public void mouseDragged(MouseEvent e)
			{
				{
					String orden = ((GraphButton)e.getSource()).getOrden();
					System.out.println("MOVE SPECIAL "+orden);
					// Each drag event sends the command again, so one drag can repeat it many
					// times.
					gb_mouseClicked(e);
				}
			}
		});
	     }
// Pressing shifts the image by 2 pixels and releasing puts it back, which gives visual feedback
// before mouseClicked fires.
gb[i].addMouseListener(new MouseAdapter()
{
public void mouseClicked(MouseEvent e)
{
gb_mouseClicked(e);
}

public void mouseReleased(MouseEvent e)
{

GraphButton gb = (GraphButton)e.getSource();
gb.up();
}

public void mousePressed(MouseEvent e)
{

GraphButton gb = (GraphButton)e.getSource();
gb.down();
}
});
validate();
}
// Setting the text does not trigger the key listener, so strSelected stays null until the user
// types.
tfNameElement.setText("A");
pan.add(tfNameElement);


add(pan,BorderLayout.CENTER);

}
static int count = 0;
GridLayout gridLayout1 = new GridLayout();


Image getImage(String nombre)
{
	return Utilities.blockingLoad(PanelControl.class.getResource(nombre));
}



/**
 * Sources other than GraphButton are only logged.
 */
void gb_mouseClicked(MouseEvent e)
{
 if (e.getSource() instanceof GraphButton)
 {
    String orden=((GraphButton)e.getSource()).getOrden();
    // el boton Texto lleva el texto que tiene ahora el campo, no el de cuando se construyo
    if (orden.startsWith(".stl:")) orden=".stl:"+getStrSelected();
    System.out.println("Parent null?");
    if (parent != null)
    {
      System.out.println("Parent NO null");




      // accion handles OPEN, SAVE, BOTON and ver BD itself and forwards any other string to the
      // client's pizarra. sendMessage below then also sends the string to this panel's pizarra, if
      // one is set.
      parent.accion(orden);

      // The info text is looked up with the command stored in the button, not with the refreshed
      // ".stl:" string.
      parent.addInfo(VMessages.getTextoComando(((GraphButton)e.getSource()).getOrden()));
    }

     sendMessage(orden);

 }
 else
 {
 	System.out.println("NO LOCALIZADO "+e.getClass());
   }

}


void tfNameElement_keyTyped(KeyEvent e)
{
strSelected=this.tfNameElement.getText();
System.out.println("evt mio "+this.tfNameElement.getText()+" "+strSelected);

// Every key release sends the whole current text, e.g. typing "B" after "A" sends ".ste:AB".
if (parent != null) parent.accion(".ste:"+strSelected);


}

}
