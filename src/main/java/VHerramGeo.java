/*
 * Builds an AWT toolbar of geometry-construction buttons for a VPizarra and turns each click into
 * a short text command, such as ".aap" or ".acd", which sendMessage passes to the parent. The
 * constructor lays the controls out in a grid. decoraBotones paints their default colours, and
 * hiliteButtom repaints one button green after resetting all the others, picking it by an element
 * code from vElementGeom. Clicks arrive through the AWT 1.0 action method, which dispatches on the
 * button's current label, so a button whose label changes (the Repetir/Mover toggle) changes which
 * command it sends. A few labels call parent methods directly instead of sending a text command.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Vector;

import javax.swing.JButton;

import beltato.vElementGeom;

// Esto es una Clase : Java Herramientas 

public class VHerramGeo extends Panel
{
    /**
     * Forwards a command string to the owning VPizarra and logs it to standard output. When the
     * panel was built with the no-argument constructor, parent stays null and every command is
     * dropped without output.
     */
    void sendMessage(String ms)
    {
	if (parent != null)
	{
	    System.out.println("VH: MSG :" + ms);
	    parent.sendMessage(ms);
	}
    }


    /**
     * Receives all commands and direct calls; only the one-argument constructor sets it.
     */
    private VPizarra parent;

    /**
     * Each label string here is both a button's visible text and the key that action compares
     * against. Editing one changes what the button shows and which branch it reaches, and two
     * buttons sharing a label would send the same command.
     */
    public static final String sAddRectaTanPC = "r tan Pc";
    public static final String sAddActivePoint = "Punto";
    public static final String sAddI2r = "Inter 2r";
    public static final String sAddI2c = "Inter 2c";
    public static final String sAddIcr = "Inter rc";
    public static final String sAddMidPoint = "Medio";
    public static final String sAddP3PPoint = "Perp.";
    public static final String sAddP3PPointEnd = "Perp End";
    public static final String sAddRectaParalela3Point = "Paralela";
    public static final String sAddRectaBisec2r = "Bisectriz";
    public static final String sAddBarPoint = "Bari";
    public static final String sAddCuaPoint = "Ba4";
    public static final String sAddCircleDiam = "Diam";
    public static final String sAddCircleCR = "Cen Rad";
    public static final String sAddCircle3P = "Circ 3P";
    public static final String sClearPizarra = "Clear";
    public static final String sUnClearPizarra = "Undo B";
    public static final String sClearLastElement = "Del";
    public static final String sAddLine2Point = "Linea";

    public static final String sSwitchVerTextoAll = "Texto";

    public static final String sImprimir = "Print";
    public static final String sRepeatCommand = "Repetir";
    public static final String sMoveCommand = "Mover";
    public static final String sSelectCommand = "Seleccionar";
    public static final String sChangeTexto = "C. Txt";
    public static final String sLabelTexto = "auto";
    public static final String sVerBD = "ver BD";
    public static final String sAddInversion = "Inversion";
    public static final String sAddPuntoInverso ="P inverso";
   
    public static final Color  colBackBot = new Color(150,150,255);
    public static final Color  colForeBot = new Color(0,0,255); 
    public static final Color  colForeBotBa = new Color(0,0,255); 

    private Button bAddActP = new Button(sAddActivePoint);
    private Button bAddI2r = new Button(sAddI2r);
    private Button bAddI2c = new Button(sAddI2c);
    private Button bAddIcr = new Button(sAddIcr);
    private Button bAddMidP = new Button(sAddMidPoint);
    private Button bAddP3PP = new Button(sAddP3PPoint);
    private Button bAddP3PPEnd = new Button(sAddP3PPointEnd);
    private Button bAddParalela3P = new Button(sAddRectaParalela3Point);
    private Button bAddRectaBisec2r = new Button(sAddRectaBisec2r);

    private Button bAddBarP = new Button(sAddBarPoint);
    private Button bAddCuaP = new Button(sAddCuaPoint);

    private Button bAddCirD = new Button(sAddCircleDiam);
    private Button bAddCirCR = new Button(sAddCircleCR);
    private Button bAddCir3P = new Button(sAddCircle3P);

    private Button bAddLine2P = new Button(sAddLine2Point);

    private Button bClrPzrr = new Button(sClearPizarra);
    private Button bUnClrPzrr = new Button(sUnClearPizarra);
    private Button bClrLast =new Button (sClearLastElement);
    private Button bVNVTAll = new Button(sSwitchVerTextoAll);

    private Button bImprimir = new Button(sImprimir);
    private Button bMoveCommand = new Button(sMoveCommand);
    private Button bSelectCommand = new Button(sSelectCommand);

    private Button bInversion = new Button(sAddInversion);
    private Button bPuntoInverso = new Button(sAddPuntoInverso);
    

    private Button bChangeTexto = new Button(sChangeTexto);
    private Button bRepetir = new Button (sRepeatCommand);
    /**
     * Its state is sent as ".stl:true" or ".stl:false" when clicked, and setLabelTexto can set it
     * from outside.
     */
    private Checkbox 
	bLabelTexto = new Checkbox(sLabelTexto, null, false);
    
    private Button bRectaTanPC = new Button (sAddRectaTanPC);

    /**
     * action matches "?" and "??" by these literal labels to reach parent.verBD and
     * parent.procesaFichero, while "..." matches no branch.
     */
    private Button b1 = new Button("...");
    private Button b2 = new Button("?");
    private Button b3 = new Button("??");


    /**
     * Text typed here is appended to the ".ste:" command when the C. Txt button is clicked.
     */
    private TextField tfNameElement = new TextField();

    private Vector vectorButtom =new Vector();

    GridLayout gridLayout1 = new GridLayout();

    public VHerramGeo(VPizarra parent)
    {
	// Stores the parent before building the UI so that sendMessage and action can reach it. If
	// jbInit throws, the exception is printed and the panel stays partly built.
	this.parent = parent;
	try
	{
	    jbInit();
	}
	catch (Exception exception)
	{
	    exception.printStackTrace();
	}
    }

    /**Construct the panel*/
    public VHerramGeo()
    {
	// Builds the same UI with parent left null, so every click that would send a command or call
	// the parent does nothing.
	try
	{
	    jbInit();
	}
	catch (Exception exception)
	{
	    exception.printStackTrace();
	}
    }

    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    /**Component initialization*/
    public void jbInit()
    {
	vectorButtom.addElement(bRepetir);

	vectorButtom.addElement(bAddActP);
	vectorButtom.addElement(bAddI2r);
	vectorButtom.addElement(bAddIcr);
	vectorButtom.addElement(bAddI2c);
	vectorButtom.addElement(bAddMidP);
	vectorButtom.addElement(bAddP3PP);
	vectorButtom.addElement(bAddParalela3P);
	vectorButtom.addElement(bAddP3PPEnd);
	vectorButtom.addElement(bAddRectaBisec2r);
	vectorButtom.addElement(bAddBarP);
	vectorButtom.addElement(bAddCuaP);
	vectorButtom.addElement(bAddCirD);
	vectorButtom.addElement(bAddCirCR);
	vectorButtom.addElement(bAddCir3P);
	vectorButtom.addElement(bAddLine2P);
	vectorButtom.addElement(bClrPzrr);
	vectorButtom.addElement(bUnClrPzrr);
	vectorButtom.addElement(bClrLast);
	vectorButtom.addElement(bVNVTAll);
	vectorButtom.addElement(bChangeTexto);
	vectorButtom.addElement(bRectaTanPC);

	vectorButtom.addElement(bMoveCommand);
	vectorButtom.addElement(bSelectCommand);

	vectorButtom.addElement(bInversion);
	vectorButtom.addElement(bPuntoInverso);

	// Applies the default colours once; hiliteButtom calls decoraBotones again later to undo a
	// highlight.
	decoraBotones();
	setLayout(gridLayout1);
	// When rows is non-zero, GridLayout ignores the column count and derives columns as
	// ceil(components / rows). The 32 components added below give ceil(32/4) = 8 columns, so the
	// grid is 4 rows of 8, filled left to right in add order.
	gridLayout1.setColumns(9);
	gridLayout1.setRows(4);

	jButton1.setText("jButton1");
	jButton2.setText("jButton2");

	
	// Each run of eight add calls fills one row: this one through jButton1 is row one, bAddLine2P
	// through jButton2 is row two, bAddCirD through bClrPzrr is row three, and bClrLast through
	// bPuntoInverso is row four. Inserting or removing one control shifts every later control
	// across rows.
	add(bAddActP);
	add(bAddMidP);
	add(bAddBarP);
	add(bAddCuaP);
	add(bAddI2r);
	add(bAddI2c);
	add(bAddIcr);
	// These are Swing JButtons placed in an AWT panel. action recognises only java.awt.Button and
	// Checkbox targets, so they send nothing.
	add(jButton1, null);

	add(bAddLine2P);
	add(bAddRectaBisec2r);
	add(bAddParalela3P);
	add(bRectaTanPC);

	add(bAddP3PPEnd);
	add(bAddP3PP);
	add(tfNameElement);
	add(jButton2, null);

	add(bAddCirD);
	add(bAddCirCR);
	add(bAddCir3P);
	add(b3);
	add(b2);
	add(bVNVTAll);
	add(bChangeTexto);

	add(bClrPzrr);
	add(bClrLast);
	add(bUnClrPzrr);

	add(b1);
	add(bImprimir);
	add(bRepetir);
	add(bLabelTexto);
	add(bInversion);
	add(bPuntoInverso);
    }

    Button getButtom(int nb)
    {
	// Maps an element-kind code from vElementGeom to the toolbar button that creates that kind;
	// the case labels must be compile-time constants. Any other code returns a new Button labelled
	// "999" that is not in the panel, so highlighting it changes nothing visible.
	switch (nb)
	    {
	    case vElementGeom.vactivePoint: return bAddActP;
	    case vElementGeom.vMidPoint: return bAddMidP;
	    case vElementGeom.vBaricenter: return bAddBarP;
	    case vElementGeom.vCuadricenter: return bAddCuaP;
	    case vElementGeom.vLine2Point: return bAddLine2P;
	    case vElementGeom.vCircleCR: return bAddCirCR;
	    case vElementGeom.vCircleDiam: return bAddCirD;
	    case vElementGeom.vCircle3P: return bAddCir3P;
		
	    case vElementGeom.vI2r: return bAddI2r;
	    case vElementGeom.vPerp3P: return bAddP3PP;
		
	    case vElementGeom.vI2c: return bAddI2c;
	    case vElementGeom.vIcr: return bAddIcr;
	    case vElementGeom.vPerp3PEnd: return bAddP3PPEnd;
		
	    case vElementGeom.vParalela3P: return bAddParalela3P;
		
	    case vElementGeom.vRectaTanPC: return bRectaTanPC;
	    case vElementGeom.vBisectriz: return bAddRectaBisec2r;

	    case vElementGeom.vPuntoInverso: return bPuntoInverso;

	    case vElementGeom.vInversion: return bInversion;
	     
	    }
	return new Button("999");
    }

    public void hiliteButtom(int nb)
    {
	// Resetting every button to its default colours first leaves at most one tool highlighted at a
	// time. For example, a code of vElementGeom.vCircleCR then turns the Cen Rad text green.
	decoraBotones();
	Button b=getButtom(nb);
	b.setLabel(b.getLabel());
	b.setForeground(Color.green);
	repaint();
    }

    public void unHiliteButtom(int nb)
    {
    }

    /**
     * Sets each button's default colours, and hiliteButtom relies on this to clear the previous
     * highlight. bRepetir keeps the background of its mode: green while it reads Mover, else yellow.
     */
    public void decoraBotones()
    {
        bChangeTexto.setBackground( colForeBot); 
	bChangeTexto.setForeground(Color.red);
	bVNVTAll.setBackground( colForeBot); 
	bVNVTAll.setForeground(Color.red);
	
	bImprimir.setBackground( colForeBot ); 
	bImprimir.setForeground(Color.black);
	bRepetir.setBackground(bRepetir.getLabel().equals(sMoveCommand)?Color.green:Color.yellow); 
	bRepetir.setForeground(Color.black);

        bAddActP.setBackground(  Color.white); 
	bAddActP.setForeground(Color.red);
        bAddMidP.setBackground( colBackBot); 
	bAddMidP.setForeground( colForeBotBa);
        bAddP3PP.setBackground( colBackBot); 
	bAddP3PP.setForeground(Color.red);
       bAddP3PPEnd.setBackground( colBackBot); 
	bAddP3PPEnd.setForeground(Color.red);
        bAddParalela3P.setBackground( colBackBot); 
	bAddParalela3P.setForeground(Color.red);

        bAddBarP.setBackground( colBackBot); 
	bAddBarP.setForeground( colForeBotBa);
        bAddCuaP.setBackground( colBackBot); 
	bAddCuaP.setForeground( colForeBotBa);

        bAddCirD.setBackground( colBackBot); 
	bAddCirD.setForeground( colForeBot);
        bAddCirCR.setBackground( colBackBot); 
	bAddCirCR.setForeground( colForeBot);

        bAddI2r.setBackground( colBackBot); 
	bAddI2r.setForeground( Color.red);
        bAddIcr.setBackground( colBackBot); 
	bAddIcr.setForeground(Color.red);
        bAddI2c.setBackground( colBackBot); 
	bAddI2c.setForeground(Color.red);
        bAddCir3P.setBackground( colBackBot); 
	bAddCir3P.setForeground( colForeBot);

        bAddLine2P.setBackground( colBackBot); 
	bAddLine2P.setForeground( colForeBot);

        bRectaTanPC.setForeground(colForeBot); 
	bRectaTanPC.setBackground(colBackBot);

        bClrPzrr.setBackground(Color.red);
	bUnClrPzrr.setForeground(Color.red);
	bUnClrPzrr.setBackground(Color.white);
	bClrLast.setForeground(Color.red);
	bClrLast.setBackground(Color.white);

	bAddRectaBisec2r.setForeground(Color.red);
	bAddRectaBisec2r.setBackground(Color.white);

	bInversion.setForeground(Color.red);
	bInversion.setBackground(Color.white);
	bPuntoInverso.setForeground(Color.red);
	bPuntoInverso.setBackground(Color.white);

   }

// si agregas subbotones, tienes que crear nuevas comunicaciones

    public boolean action(Event evt, Object what)
    {
	// Non-button events land in this block. Only a Checkbox action event is examined, and only the
	// auto checkbox sends anything. Every other event is consumed by returning true, which in the
	// AWT 1.0 model stops it from propagating to the parent container.
	if (!(evt.target instanceof Button) || 
	    (evt.id  !=  Event.ACTION_EVENT)){
	    if (!(evt.target instanceof Checkbox) ||
		(evt.id  !=  Event.ACTION_EVENT)){
		return true;
	    }else{
		String label1 =((Checkbox)evt.target).getLabel();
		if (label1.equals(sLabelTexto))
		    {
			sendMessage(".stl:" + bLabelTexto.getState());
			return true;
		    }else{
			return true;
		    }
	    }
	}
	// This is the button's current text, so bRepetir reaches the branch for whichever of Repetir
	// or Mover it shows at the moment.
	String label =((Button)evt.target).getLabel();

	if (label.equals(sAddActivePoint))
	    {
		sendMessage(".aap");
		return true;
	    }else if (label.equals(sAddI2c))
		{
		    sendMessage(".aic");
		    return true;
		}else if (label.equals(sAddI2r))
		    {
			sendMessage(".air");
			return true;
		    }else if (label.equals(sAddIcr))
			{
			    sendMessage(".ai2");
			    return true;
			}else if (label.equals(sAddMidPoint))
			    {
				sendMessage(".amp");
				return true;
			    }else if (label.equals(sAddP3PPoint))
				{
				    sendMessage(".app");
				    return true;
				}else if (label.equals(sAddP3PPointEnd))
				    {
					sendMessage(".ape");
					return true;
				    }else if (label.equals(sAddRectaBisec2r))
					{
					    sendMessage(".abr");
					    return true;
					}else if (label.equals(sAddRectaParalela3Point))
					    {
						sendMessage(".apa");
						return true;
					    }else if (label.equals(sAddBarPoint))
						{
						    sendMessage(".abp");
						    return true;
						}else if (label.equals(sAddCuaPoint))
						    {
							sendMessage(".acp");
							return true;
						    }else if (label.equals(sAddCircleDiam))
							{
			 				    sendMessage(".acd");
							    return true;
							}else if (label.equals(sAddCircleCR))
							    {
				 				sendMessage(".acc");
								return true;
							    }else if (label.equals(sAddCircle3P))
								{
				 				    sendMessage(".ac3");
								    return true;
								}else if (label.equals(sAddLine2Point))
								    {
					 				sendMessage(".al2");
									return true;
								    }else if (label.equals(sAddRectaTanPC))
									{
					 					sendMessage(".at1");
									    return true;
									}else if (label.equals(sAddInversion))
									{
					 					sendMessage(".ati");
									    return true;
									}else if (label.equals(sAddPuntoInverso))
									{
					 					sendMessage(".api");
									    return true;

									}else if (label.equals(sClearPizarra))
									    {
			    sendMessage(".clr");
						    
										return true;
									    }else if (label.equals(sUnClearPizarra))
										{
										    sendMessage(".cls");
										    return true;
										}else if (label.equals(sClearLastElement))
										    {
			    	sendMessage(".cll");

											return true;
										    }else if (label.equals(sSwitchVerTextoAll))
											{
											    sendMessage(".stx");
											    return true;
											}
	else if (label.equals(sChangeTexto))
	    {
		// Sends whatever is in tfNameElement: typing P1 gives ".ste:P1", and an empty field sends
		// ".ste:" with nothing after the colon.
		sendMessage(".ste:" + tfNameElement.getText());
	    
		return true;
	    }
	else if (label.equals(sRepeatCommand)||label.equals(sMoveCommand))
	    {
		if (label.equals(sRepeatCommand))
		    {
			bRepetir.setLabel( sMoveCommand);
			bRepetir.setBackground( Color.green);
			sendMessage(".sc1");
		    }else if (label.equals(sMoveCommand))
			{
			    bRepetir.setLabel( sRepeatCommand);
			    bRepetir.setBackground(Color.yellow);
			    sendMessage(".sc0");
			    
			}
	    }else if (label.equals("?"))
		{
	    		if (parent != null)
			{
			    parent.verBD();
			}
		}else if (label.equals(sImprimir))
		{
		    if (parent != null)
		    {
			parent.Imprimir();
		    }
		}else if (label.equals("??"))
		    {
	    		if (parent != null)
			{
			   parent.procesaFichero();
			}
		    }
	// Unmatched labels, such as "...", end here and are still reported as handled.
	return true;
    }




    public void setLabelTexto(boolean nl)
    {
	// Lets the owner set the auto checkbox. A programmatic setState in AWT posts no event, so this
	// sends no ".stl" command back.
	bLabelTexto.setState(nl);
    }

}
