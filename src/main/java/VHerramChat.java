/*
 * Column of five chat tool buttons whose clicks reach the AWT 1.0 action method. That method
 * matches the clicked button's label against the static label strings and calls the matching
 * virtclien method. Both constructors run jbInit, which calls makeUI to register the buttons in
 * vectorButtom, style them and add them. hiliteButtom uses vectorButtom to reset every button to
 * red on white before turning one green, so at most one is highlighted.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <b>Title:</b>VHerramChat</p>
 * <b>Description:</b> Panel para manejo de las herramientas de Chat.<p>
 */

public class VHerramChat extends Panel {

    /**
     * Null when built with the no-argument constructor. sendMessage and action() check for that.
     */
    private virtclien parent;

   void	sendMessage( String msg )
{
	if (parent != null)
		parent.sendMessage( msg );
}

public static  final Color colBackBot = new Color( 150,150,255 );
public static  final Color colForeBot = new Color( 255,255,255 );
public static  final Color colForeBotBa = new Color( 0,0,255 );


/**
 * The labels also serve as command keys: action compares getLabel against these, so editing one
 * changes both the text shown and what a click dispatches.
 */
public static final String sLimpiarTexto="Clear";
public static final String sPrivateTexto="Private";
public static final String sSwitchMenuSup="MenuSup";
public static final String sSwitchMenu="Menu";
public static final String sSwitchMenuType="Menu Type";

private Button
    bLimpiarT=new Button(sLimpiarTexto),
    bPrivateT=new Button(sPrivateTexto),
    bSwitchM=new Button(sSwitchMenu),
    bSwitchMS=new Button(sSwitchMenuSup),
    bSwitchMType=new Button(sSwitchMenuType);


    private Vector vectorButtom;

    public VHerramChat() {
        parent = null;
        vectorButtom = new Vector();
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VHerramChat(virtclien parent) {
        this.parent = parent;
        vectorButtom = new Vector();
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

Button jButton1 = new Button();

/**
 * Buttons go into vectorButtom before decoraBotones so all five get styled. With GridLayout(4,1)
 * and five buttons, the row count wins and the columns become (5+4-1)/4 = 2, giving four rows by
 * two columns.
 */
public void makeUI(){
    vectorButtom.addElement(bLimpiarT);
    vectorButtom.addElement(bPrivateT);
    vectorButtom.addElement(bSwitchM);
	vectorButtom.addElement(bSwitchMS);
    vectorButtom.addElement(bSwitchMType);

    decoraBotones();

    this.setLayout(new GridLayout(4,1));

    this.add(bLimpiarT);
    this.add(bPrivateT);
    this.add(bSwitchM);
	this.add(bSwitchMS);
    this.add(bSwitchMType);
}

/**
 * Indexes do not follow the add order: 3 gives Menu Type and 4 gives MenuSup. Any other index gets
 * a new button that is in no panel.
 */
Button getButtom(int nb){
    switch (nb) {
        case 0: return bLimpiarT;
        case 1: return bPrivateT;
        case 2: return bSwitchM;
        case 3: return bSwitchMType;
		case 4: return bSwitchMS;
        default : return new Button("");
    }
}

public void hiliteButtom(int nb) {
    decoraBotones();
    Button b=getButtom(nb);
    // Setting the same label keeps the text, so action still matches this button after
    // highlighting.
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

/**
 * Every path returns true, so events are never passed on to the containing component, even from
 * targets that are not buttons.
 */
public boolean action( Event evt, Object what ){
    System.out.println("evt "+evt);
    // sin cliente (constructor sin argumentos) los botones no hacen nada
    if (parent == null) return true;
    if (evt.target instanceof Button) {
        if (evt.id==Event.ACTION_EVENT){
            String buttonLabel=((Button)(evt.target)).getLabel();
            if (buttonLabel.equals(sLimpiarTexto)) {
                parent.limpiarTexto();
                return true;
            }
            if (buttonLabel.equals(sPrivateTexto)) {
                parent.PrivateTexto();
                return true;
            }
			if (buttonLabel.equals(sSwitchMenu)) {    //On/Off Herramientas
                parent.switchMenu();
                return true;
            }
            if (buttonLabel.equals(sSwitchMenuSup)) {    //On/Off Superior
                parent.switchMenuSup();
                return true;
            }
            if (buttonLabel.equals(sSwitchMenuType)) {    //On/Off de internas
                parent.switchMenuType();
                // Menu Type alone is followed by validate on the client, so its layout is
                // recomputed.
                parent.validate();
                return true;
            } return true;
        }
        return true;
    }

    return true;
}

    private void jbInit() throws Exception {
        makeUI();

    }

}
