/*
 * Builds a one-column AWT panel of user-administration controls for a virtclien: a name field and
 * seven buttons that send short commands through the parent when clicked. Per-user commands embed
 * the name field's text, Mail also appends the parent's input field, and the two All buttons send
 * fixed commands. decoraBotones paints every button in vectorButtom the same colours. hiliteButtom
 * and unHiliteButtom reapply those defaults, and hiliteButtom then marks one button by index.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;

// Esto es una Clase : Java Herramientas 

public class VHerramServer extends Panel {
  private virtclien parent;
  /**
   * Forwards directly to the parent without checking it, so it requires the one-argument
   * constructor.
   */
  void sendMessage(String ms)	   { parent.sendMessage(ms);				   }



  public static final String sEliminarUsuario = "Kill";
  public static final String sMensajeUsuario = "Mail";
  public static final String sDatosUsuario = "Data";
  public static final String sSetLocalUsuario = "Local";
  public static final String sSetRemoteUsuario   = "Remote";
  public static final String sSetLocal = "Local All";
  public static final String sSetRemote   = "Remote All";

  public static final Color  colBackBot = new Color(150,150,255);
  public static final Color  colForeBot = new Color(255,255,255); 
  public static final Color  colForeBotBa = new Color(0,0,255); 

  private Button 
  bEliminarUsuario = new Button(sEliminarUsuario );
  private Button bMensajeUsuario = new Button(sMensajeUsuario);
  private Button bDatosUsuario = new Button(sDatosUsuario);



  private Button bSetLocalUsuario = new Button(sSetLocalUsuario);
  private Button bSetRemoteUsuario = new Button(sSetRemoteUsuario);

  private Button bSetLocal   = new Button(sSetLocal);
  private Button bSetRemote = new Button(sSetRemote);

  /**
   * action reads the target user name from here on each click; setNameField and getNameField let
   * the owner fill or read it.
   */
  private TextField  tfNombreUsu = new TextField("", 5);
  public void setNameField(String nm){tfNombreUsu.setText(nm);}
  public String getNameField(){return tfNombreUsu.getText(); }

  // initialized here so the no-argument constructor can build the UI too
  private Vector vectorButtom =new Vector();
  JButton jButton1 = new JButton();
  GridLayout gridLayout1 = new GridLayout();

  public VHerramServer(virtclien parent)
  {
    this.parent = parent;

    // Replaces the vector made by the field initializer with a fresh empty one before jbInit, and
    // makeUI then appends the seven buttons to it.
    vectorButtom =new Vector();

    try
    {
      jbInit();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }


  }

  public void makeUI(){

	// Called from jbInit. The order in vectorButtom matches getButtom's cases 0 to 6, and the add
	// order below sets top-to-bottom placement, with the name field first.
	vectorButtom.addElement(bEliminarUsuario);
	vectorButtom.addElement(bMensajeUsuario);
	vectorButtom.addElement(bDatosUsuario);
	vectorButtom.addElement(bSetLocalUsuario);
	vectorButtom.addElement(bSetRemoteUsuario);

	vectorButtom.addElement(bSetLocal);
	vectorButtom.addElement(bSetRemote);


	add(tfNombreUsu);
  	add(bEliminarUsuario);
  	add(bMensajeUsuario);
  	add(bDatosUsuario);
  	add(bSetLocalUsuario);
  	add(bSetRemoteUsuario);
  	add(bSetLocal);
  	add(bSetRemote);
  }
  
  Button getButtom(int nb){
   // Indexes 0 to 6 follow makeUI's order; any other value gives a new, empty Button outside the
   // panel, so hiliteButtom then only resets colours.
   switch (nb){
    case 0: return bEliminarUsuario;
    case 1: return bMensajeUsuario;
    case 2: return bDatosUsuario;
    case 3: return bSetLocalUsuario;
    case 4: return bSetRemoteUsuario;
    case 5: return bSetLocal;
    case 6: return bSetRemote;
    default: return new Button("");
    }
  }
  
  public void hiliteButtom(int nb){
	// For example, hiliteButtom(2) resets all seven buttons to red text on green, then shows Data
	// with green text on white.
	decoraBotones();
	Button b=getButtom(nb);
	b.setLabel(b.getLabel());
	b.setBackground(Color.white);
	b.setForeground(Color.green);
  }
    
  public void unHiliteButtom(int nb){
	decoraBotones();
  }

  public void decoraBotones()
  {
    Enumeration
        e  =  vectorButtom.elements();
    while (e.hasMoreElements()) {
        Button OB  = (Button) e.nextElement();
        OB.setBackground(Color.green);
        OB.setForeground(Color.red);
    }
  }





// si agregas subbotones, tienes que crear nuevas comunicaciones
  public boolean action(Event evt, Object what)
  {
	if (!(evt.target instanceof Button) || 
	(evt.id  !=  Event.ACTION_EVENT)){
		return true;
	}
	
	// Both inputs are read for every button; without a parent (no-argument constructor) the buttons
	// do nothing.
	if (parent == null) return true;
	// Messages follow "@:code:name:" with k, m, d, l and r for Kill, Mail, Data, Local and Remote.
	// With the name u1, Kill sends "@:k:u1:", and Mail with input hola sends "@:m:u1:hola". An
	// empty name field still sends, giving for example "@:k::".
	String username=tfNombreUsu.getText();
	String message=parent.getCampo_entrada();
	String label =((Button)evt.target).getLabel();
	if (label.equals(sEliminarUsuario)){
	  parent.sendMessage("@:k:"+username+":");
	  return true;
	}
	else if (label.equals(sMensajeUsuario)){
	  parent.sendMessage("@:m:"+username+":"+message);
	  return true;
	}
	else if (label.equals(sDatosUsuario)){
	  parent.sendMessage("@:d:"+username+":");
	  return true;
	}
	else if (label.equals(sSetLocalUsuario)){
	  parent.sendMessage("@:l:"+username+":");
	  return true;
	}
	else if (label.equals(sSetRemoteUsuario)){
	  parent.sendMessage("@:r:"+username+":");
	  return true;
	}
	else if (label.equals(sSetLocal)){
	  // These global switches send "..l" or "..r" and ignore the name field.
	  parent.sendMessage("..l");
	  return true;
	}
	else if (label.equals(sSetRemote)){
	  parent.sendMessage("..r");
	  return true;
	}
  	return true;
  }






  public VHerramServer() {
	try {
    		jbInit();
	}
	catch(Exception e) {
    		e.printStackTrace();
	}
 }

/**Component initialization*/
  private void jbInit() throws Exception
  {
    // Eight rows hold the name field plus seven buttons. With rows set, GridLayout derives columns
    // as ceil(8/8) = 1, so the controls stack vertically.
    gridLayout1.setColumns(1);
    gridLayout1.setHgap(0);
    gridLayout1.setRows(8);
    this.setLayout(gridLayout1);

    makeUI();
  }


}
