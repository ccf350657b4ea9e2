/*
 * Colour picker panel for a VPizarra: a swatch showing the current colour, a palette of thirteen
 * colour buttons and three RGB scrollbars. Clicks on the swatch or a palette button send a .scc:
 * message with the button's action command to the parent; scrollbar moves send nothing and only
 * retint the swatch. Both constructors run makeUI, which must call initButton before
 * CreatePanelButton because the latter places the components the former creates.
 * cambiarColorActivo lets outside code set the shown palette colour.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;

/**
 * <b>Title:</b>VHerramColor</p>
 * <b>Description:</b> Panel para herramientas de Color
 * <p>
 */

public class VHerramColor extends Panel {
  /**
   * Last scrollbar values, written only when a scrollbar event reaches action.
   */
  int r,g,b;
  public Dimension getPreferredSize(){
    return new Dimension( 100, 50);
  }
  public Dimension getDimension(){
    return new Dimension( 100, 50);
  }


  private VPizarra parent;

  public static final String txtBackForeground = "?";

  void sendMessage(String msg) {
    if (parent != null)
      parent.sendMessage(msg);
  }

  /**
   * Parallel to SColores: the same index gives a colour and its tooltip name, and that index is
   * the palette button's action command.
   */
  private static final Color[] Colores =
      {Color.white, Color.black, Color.blue, Color.cyan,
      Color.darkGray, Color.gray,
      Color.green, Color.lightGray, Color.magenta,
      Color.orange, Color.pink, Color.red, Color.yellow};
  private static final String[] SColores =
      { "white", "black", "blue", "cyan",
      "darkGray", "gray",
      "green", "lightGray", "magenta",
      "orange", "pink", "red", "yellow"};
  private final static int nColores = Colores.length;

  public static final int getNColores() {
    return nColores;
  }

  /**
   * Indexes of 13 or more give a fixed fallback colour; a negative index throws
   * ArrayIndexOutOfBoundsException, so callers must pass nc of 0 or more.
   */
  public static Color getColorN(int nc) {
    if (nc < getNColores()) {
      return Colores[nc];
    }
    else {
      return new Color(200, 100, 50);
    }
  }


  public static final String sLimpiarTexto = "Borrar";

public static  final Color colBackBot = new Color( 150,150,255 );
public static  final Color colForeBot = new Color( 255,255,255 );
public static  final Color colForeBotBa = new Color( 0,0,255 );


  private JButton[] bColor;
  private JButton
      bColorActual;
  private Scrollbar
      sbRed,
      sbBlue,
      sbGreen;
  /**
   * Starts at 1, so the swatch first shows black.
   */
  private int ColActivo = 1;

  public int getColActivo() {
    return ColActivo;
  }

  /**
   * Out-of-range indexes are ignored with no message: 12 shows yellow, 13 changes nothing. It
   * sends no .scc: message itself.
   */
  public void cambiarColorActivo( int nColActivo ){
    if (nColActivo >= 0 && nColActivo < getNColores() ){
      bColorActual.setBackground( Colores[nColActivo]);
      ColActivo = nColActivo;
      bColorActual.validate();
      bColorActual.repaint();
    }
  }

  /**
   * JButtons deliver no AWT 1.0 action events, so their clicks send the same ".scc:" message here.
   */
  private final ActionListener oyenteColor = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // Palette button 3 sends ".scc:3" and the swatch sends ".scc:?".
      sendMessage(".scc:"+e.getActionCommand());
    }
  };

  private void initButton(){
    bColorActual = new JButton();
    bColorActual.setActionCommand( txtBackForeground );
    bColorActual.addActionListener(oyenteColor);
    bColorActual.setBackground( Colores[ColActivo] );
    bColorActual.setForeground( Color.white );

    bColor = new JButton[nColores];
    for (int i=0;i<nColores;i++) {
      // Foreground equals background, so each button's "c" text is not visible; the tooltip names
      // the colour.
      bColor[i] = new JButton("c");
      bColor[i].setActionCommand(String.valueOf(i));
      bColor[i].addActionListener(oyenteColor);
      bColor[i].setBackground(getColorN(i));
      bColor[i].setForeground(getColorN(i));
      bColor[i].setToolTipText(SColores[i]);
    }
    sbRed = new Scrollbar( Scrollbar.HORIZONTAL, 0,1,0,255 );
    sbBlue = new Scrollbar( Scrollbar.HORIZONTAL, 0,1,0,255 );
    sbGreen = new Scrollbar( Scrollbar.HORIZONTAL,0,1,0,255);
    sbRed.setBackground( Color.red );
    sbGreen.setBackground( Color.green );
    sbBlue.setBackground( Color.blue );
  }


  private Vector vectorButtom;

  public VHerramColor() {
    parent = null;
    vectorButtom = new Vector();
    makeUI();
  }

  public VHerramColor(VPizarra parent) {
    this.parent = parent;
    vectorButtom = new Vector();
    makeUI();
  }
public Panel CreatePanelButton(){
    Panel pan=new Panel();
    // The fifteen cells hold the swatch followed by the thirteen palette buttons, leaving one
    // empty.
    pan.setLayout( new GridLayout( 3,5 ) );
    pan.add( bColorActual);
    for (int i=0;i<nColores;i++){
      bColor[i].setSize(3,3);
      pan.add(bColor[i]);
    }
    Panel pan2 = new Panel();
    pan2.setLayout( new GridLayout( 3,1 ) );
    pan2.add(sbRed);
    pan2.add(sbBlue);
    pan2.add(sbGreen );
    Panel panreturn = new Panel();
    panreturn.setLayout( new BorderLayout());
    // The palette sits in the centre and the three scrollbars are stacked in the east.
    panreturn.add( "Center", pan);
    panreturn.add( "East", pan2);
    return panreturn ;
}

public void makeUI(){
    initButton();
    Panel panBut= CreatePanelButton();

    this.setLayout(new GridLayout(1,1));
    this.add(panBut);
}

    Button getButtom(int nb) {
      return new Button("");
    }

public void hiliteButtom(int nb) {
    decoraBotones();
    Button b=getButtom(nb);
    b.setLabel(b.getLabel());
    b.setForeground(Color.green);
}

public void unHiliteButtom(int nb) {

}

    public void decoraBotones() {
        Button OB;
        for (Enumeration e=vectorButtom.elements();e.hasMoreElements();) {
            OB=(Button)e.nextElement();
            OB.setBackground(Color.white);
            OB.setForeground(Color.red);
        }
    }

public boolean action( Event evt, Object what ){
	// Only AWT Buttons reach this branch; the palette and swatch are JButtons, handled by
	// oyenteColor.
	if (evt.target instanceof Button && evt.id==Event.ACTION_EVENT){
		String buttonLabel=((Button)(evt.target)).getActionCommand();
		sendMessage(".scc:"+buttonLabel);
		return true;
	}
	if (evt.target instanceof Scrollbar ){
		// All three bars are read on every scroll, so the swatch always shows the full RGB mix;
		// ColActivo is left unchanged.
		r = sbRed.getValue();
		g = sbGreen.getValue();
		b = sbBlue.getValue();
		bColorActual.setBackground( new Color(r,g,b) );
		System.out.println("color "+r +" " +g+" "+b +")");
		return true;
	}
	return super.handleEvent(evt);
}

/**
 * AWT 1.0 hands scrollbar events to handleEvent only, never to action; they go on to action here.
 */
public boolean handleEvent( Event evt ){
	// Returns action's result, true for scrollbars, so these events stop here.
	if (evt.target instanceof Scrollbar) return action(evt, evt.arg);
	return super.handleEvent(evt);
}


};
