/*
 * Keeps an ordered list of geometric elements (geoBD), draws it, and builds new elements from
 * parameters the user clicks. The mouse handlers do not touch the board. They only send ".md",
 * ".ms", ".mu", ".mm" or ".mp" messages, in board coordinates, to the parent VPizarra. The board
 * changes when such a string reaches procesaMessageRaton, and command strings reach
 * procesaMessageAddGeom. A command calls procesaSeleccion, which fixes the construction type and
 * how many weighted clicks it needs. Mouse-down messages then collect the clicked elements in
 * paramBD, and a mouse-up message calls generaElemento once enough weight is collected. verBD
 * writes geoBD out as colon-separated commands, and pintaFichero replays such commands to rebuild
 * the board.
 */
import beltato.Transformacion;
import beltato.vBaricenter;
import beltato.vBisectriz;
import beltato.vCircle3P;
import beltato.vCircleCR;
import beltato.vCircleDiam;
import beltato.vCotaParalela;
import beltato.vCuadricenter;
import beltato.vElementDibujable;
import beltato.vElementGeom;
import beltato.vInter2c;
import beltato.vInter2r;
import beltato.vIntercr;
import beltato.vInversionCentroPotencia;
import beltato.vLine2P;
import beltato.vMidPerpPoint;
import beltato.vMidPoint;
import beltato.vParalela;
import beltato.vPerp3P;
import beltato.vPerp3PEnd;
import beltato.vPuntoInverso;
import beltato.vRectaTanPC;
import beltato.vactivePoint;
import beltato.vauxPoint;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Panel de dibujo.
 * Se encarga de procesar eventos y comandos e ir añadiendo elementos a la base
 * de datos geométrica: geoBD. Utiliza elementos de la clase vElementGeom.
 * generaElemento(): añade el elemento en espera de parámetros a la geoBD.
 */

public class VTableroGeo extends Panel {

	/**
	 * Sent as the second field of every mouse message; procesaMessageRaton reads that field and
	 * discards it, so it never affects the board.
	 */
	private String miUserName = "anonymus";

	/**
	 * Set by the example builders to the last element they add.
	 */
	Object lastOB;

	/**
	 * The inversion built by a vInversion construction, taken from the last element of geoBD.
	 * vPuntoInverso constructions produce nothing while it is null, and mouse up in
	 * adding-to-transform mode passes it paramBD's first element.
	 */
	Transformacion transformacion;

public Dimension getPreferredSize() {
    return new Dimension(800,800);
}

public int tipoGeometriaActiva = vElementGeom.geometriaFinal;

/**
 * Negative codes: procesaSeleccion treats any tipo below zero as a one-click operation that needs
 * no button highlighting. generaElemento handles these codes by editing paramBD's first element
 * instead of appending a new one.
 */
public final static int CAMBIAR_TEXTO = -1;
public final static int CAMBIAR_COLOR = -2;

////////////////////////////////////////

private boolean ContinuarLastCommand = false;

/**
 * When true, vaciarParamBD leaves waitingParameter and addingToTransform set after an element is
 * built, so the same construction repeats with fresh clicks. ".sc1" and ".ati" set it; ".sc0" and
 * ".sc2" clear it.
 */
public boolean isContinuarLastCommand() {
	return ContinuarLastCommand;
}

public void setContinuarLastCommand(boolean newstate) {
	this.ContinuarLastCommand = newstate;
}

public void switchContinuarLastCommand() {
	this.ContinuarLastCommand = !ContinuarLastCommand;
}

////////////////////////////////////////

private boolean draging = false;

/**
 * True only while a mouse-moving message drags plast with no construction pending. The next
 * mouse-up message clears it and returns before the final repaint.
 */
public boolean isDraging() {
	return draging;
}

public void setDraging(boolean dr) {
	this.draging = dr;
}

////////////////////////////////////////

private boolean waitingParameter = false;

/**
 * True while a construction type is chosen and clicks are being collected. While it is set, paint
 * draws a preview and mouse down picks parameters; while it is clear, mouse down grabs an active
 * point instead.
 */
public boolean isWaitingParameter() {
	return waitingParameter;
}

public void setWaitingParameter(boolean st) {
	this.waitingParameter = st;
}

////////////////////////////////////////

private boolean addingToTransform = false;

/**
 * When set, a completed pick adds paramBD's first element to transformacion instead of calling
 * generaElemento.
 */
public boolean isAddingToTransform() {
	return addingToTransform;
}

public void setAddingToTransform(boolean st) {
	this.addingToTransform = st;
}

//////////////////////////////////////////////////////

private int typeWaitingParameter = 0;

/**
 * The element type chosen by procesaSeleccion, or CAMBIAR_COLOR or CAMBIAR_TEXTO; generaElemento
 * and the preview switch on it.
 */
public int getTypeWaitingParameter() {
	return typeWaitingParameter;
}

public void setTypeWaitingParameter(int st) {
	this.typeWaitingParameter = st;
}

////////////////////////////////////////
Toolkit toolkit;
/**
 * Panel bounds captured by initBuffer, which sizes the offscreen image from them.
 */
private Rectangle r;
/**
 * Offscreen image that paint draws into before copying it to the screen. initBuffer creates it
 * only while it is null, so its size changes only after recalculaDimension clears it.
 */
Image dobleBuffer;
Graphics miCG;

/**
 * Size of the offscreen image; initBuffer falls back to 200 by 200 while the panel still has no
 * size.
 */
int maxx, maxy;
/**
 * Latest pointer position in board coordinates, with the pan already removed. New active points
 * are placed here, and the rubber-band preview ends here.
 */
int lastx, lasty;

void setup() {
	toolkit = getToolkit();
}

public void print(Frame fr) {
}

/**
 * Pan offset. paint translates the drawing by it and the mouse handlers subtract it, so messages
 * carry board coordinates. Example: with xv = 10, a click at panel x = 50 is sent as 40 and is
 * drawn back at 40 + 10 = 50.
 */
int xv = 0, yv = 0;
/**
 * Pixels moved by each ".wup", ".wdo", ".wle" and ".wri" command.
 */
int panOffset = 4;
private Color ColorBackground;

////////////////////////////////////

public void resetView() {
	// Drops the pan so board point (0,0) sits at the panel's top-left corner again.
	yv= 0; xv= 0;
	repaint();
}

/**
 * Accumulates the pan: a positive x moves the whole drawing to the right on the next paint.
 */
void panX(int x) {
	xv += x;
}

void panY(int y) {
	yv += y;
}

////////////////////////////////////
VPizarra parent;
////////////////////////////////////

int  ratonState;
/**
 * Values of ratonState, chosen by the header of the message: ".mu", ".md", ".mm", ".mp" and ".ms"
 * in that order.
 */
public static final int RATON_UP = 0;
public static final int RATON_DOWN = 1;
public static final int RATON_MOVING = 2;
public static final int RATON_DRAGINGPANEL = 3;
public static final int RATON_MOVE = 4;

/////////////////////////////////////////
private Vector paramBD;

int getRatonState() {
	return ratonState;
}

////////////////////////////////////////////////////
private Vector selectedData = new Vector();
/**
 * Count that actNParameter must reach before mouse up builds the element. paramBD holds the picked
 * elements in click order; selectedData holds the elements highlighted while hovering.
 */
private int nParameter;

/////////////////////////////////////////////////

private Vector geoBD, geoBDBack;

/**
 * Appends to the end. Elements are built with geoBD.size() as their id, so an element's id equals
 * its position, which is the index that verBD writes and pintaFichero reads back.
 */
void geoBDaddElement(Object ob) {
	geoBD.addElement(ob);
	System.out.println("TOTAL BD : "+ geoBD.size());
}

//////////////////////////////////////////
// envía la base de datos y la devuelve como vector de comandos
///////////////////////////////////////////
public Vector verBD() {
	// Starts at -1 and is raised at the top of each pass, so the first element gets index 0,
	// matching its position in geoBD.
	int count = -1;
	// Prefixes that frame the copy sent to parent: a header, one body line per command, then an
	// end marker. The returned vector carries no prefixes.
	String cabecera=".z1:";
	String cuerpo  = ".z2:";
	String fin     =".z3:";
	String stringComando = "";
	Vector vectorCom = new Vector();

	if (parent != null) {
		parent.sendMessage(cabecera);
	}

	String  textoNombre = "";

	Enumeration e = geoBD.elements();
	while (e.hasMoreElements()) {
		count++;
		Object OB = e.nextElement();
		int tipo = ((vElementGeom) OB).getTipo();
		// Active points are free, so they are written as "tipo:x:y". Any other element is written
		// as its type followed by getString, which pintaFichero splits on ':' and reads as geoBD
		// indices of its parameters. The type therefore stays its own token only if getString
		// begins with ':'.
		if (tipo == vElementGeom.vactivePoint) {
			stringComando = tipo + ":" + ((vElementGeom) OB).getX() + ":" + ((vElementGeom) OB).getY();
		}
		else {
			stringComando = tipo + ((vElementGeom) OB).getString();
		}
		textoNombre = ((vElementGeom) OB).getNombre();

		if (parent != null) {
			parent.sendMessage(cuerpo + stringComando);
//color
			parent.sendMessage(cuerpo + vElementGeom.ordenCambiarColorAObjeto + ":" + count + ":" +
							   ((vElementGeom) OB).getColorID());
//texto
			if ((textoNombre != null) && (textoNombre.trim().length() > 0)) {
				// A name is sent only when it is not blank, so unnamed elements cost one command
				// line fewer.
				parent.sendMessage(cuerpo + vElementGeom.ordenCambiarNombreAObjeto + ":" + count + ":" +
								   ((vElementGeom) OB).getNombre());
			}
		}
//// ahora en vector
		vectorCom.addElement(stringComando);

		// Example: element 3 with color 5 gives "<color order>:3:5:". The trailing ':' is harmless
		// because StringTokenizer skips empty tokens. The name line also carries a leading space
		// before the name.
		vectorCom.addElement(vElementGeom.ordenCambiarColorAObjeto + ":" + count + ":" +
							 ((vElementGeom) OB).getColorID() + ":");

		if ((textoNombre != null) && (textoNombre.trim().length() > 0))
       vectorCom.addElement(vElementGeom.ordenCambiarNombreAObjeto + ":" + count + ":"+" "+
							((vElementGeom) OB).getNombre() + ":");
	}
	if (parent != null) {
		parent.sendMessage(fin);
	}
	return vectorCom;
}

/////////////////////////////////////////////
Vector buffAux = new Vector();
///////////////
public void procesaMessageBDInitBuff() {
	// Call order for a received board: this method first, then procesaMessageBD once per command
	// line, then procesaMessageBDPaintBuff to replay them all.
	buffAux = new Vector();
}

public void procesaMessageBD(String str) {
	buffAux.addElement(str);
}

public void procesaMessageBDPaintBuff() {
	// Rebuilds the board from every command collected since the last procesaMessageBDInitBuff.
	pintaFichero(buffAux);
}
///////////////

public void procesaFichero() {
	// The returned vector is discarded, so the only effect is the copy of the board sent to
	// parent.
	verBD();
}

public void pintaFichero(Vector buff) {
	// The current board goes to geoBDBack, so ".cls" can bring it back, and the label counters
	// restart.
	ClearPizarra();

	Enumeration e = buff.elements();
	while (e.hasMoreElements()) {
		Object OB = e.nextElement();
		System.out.println("pintarFichero: object = " + OB);
		StringTokenizer strOk = new StringTokenizer((String) OB, ":");

		// The type is parsed as a Double and then truncated, so "3.0" also reads as 3. A token
		// that is not a number throws NumberFormatException, which this method does not catch.
		Double tipo = new Double(strOk.nextToken() );
		if (tipo.intValue() == vElementGeom.ordenCambiarColorAObjeto) {

			// A bad index or color is ignored and the line is skipped. nColActivo is overwritten,
			// so after loading, the active color is the last color found in the commands.
			try {
				String nob = strOk.nextToken();
				Object OBelem = geoBD.elementAt(Integer.parseInt(nob));
				String str = strOk.nextToken();
				((vElementGeom) OBelem).setColorID(str);
				nColActivo =Integer.parseInt(str);
				((vElementGeom) OBelem).setColor(VHerramColor.getColorN(nColActivo));

			}
			catch (Exception evt) {
			}
			continue;
		}
		else if (tipo.intValue() == vElementGeom.ordenCambiarNombreAObjeto) {
			try {
				String nob = strOk.nextToken();
				Object OBelem = geoBD.elementAt(Integer.parseInt(nob));
				String str = strOk.nextToken();
				((vElementGeom) OBelem).setNombre(str);
			}
			catch (Exception evt) {
			}
			continue;
		}

		int nt = ( tipo.intValue());
		// Coordinates are truncated to int. The point also becomes plast, and its id is its new
		// position.
		if (tipo.intValue() == vElementGeom.vactivePoint) {
			lastx = (new Double(strOk.nextToken())).intValue();
			lasty = (new Double(strOk.nextToken())).intValue();
			plast = new vactivePoint(lastx, lasty, 1, geoBD.size());
			AddActivePoint(plast);
		}
////////PARAMETROS EVENTOS

		else {

			// procesaSeleccion sets the waiting type and nParameter. Each remaining token is then
			// read as an index into geoBD, so a parameter must appear in the commands before the
			// element that uses it; tokens that fail to parse are skipped.
			actNParameter = 0;
			procesaSeleccion(nt);
			String st = "?";
			while (strOk.hasMoreTokens()) {
				try {
					st = strOk.nextToken();
					int i = Integer.parseInt(st);
					paramBD.addElement(geoBD.elementAt(i));
				}
				catch (Exception evt) {
				}
			}

//Generar elemento
			generaElemento(getTypeWaitingParameter());
//vaciar paramBD
			vaciarParamBD();

		}
	}
	repaint();
} //pintaFichero

//////////////////////////////////////////
int pIcrcount          = 0;
int pI2rcount          = 0;
int pI2ccount          = 0;
int pcount             = 0;
int pmcount            = 0;
int pbcount            = 0;
int pcuacount          = 0;
int pl2count           = 0;
int pcdcount           = 0;
int pccrcount          = 0;
int pc3pcount          = 0;
int pp3pcount          = 0;
int rTanPCcount        = 0;
int rBisectrizcount    = 0;
int rPerpLinByPCount   = 0;
int rParalelaCount     = 0;
	int inversionCount = 0;
	int picount   = 0;

void initCount() {
	rBisectrizcount = pI2rcount = pIcrcount = pI2ccount =pcount =pmcount =
			pbcount =pcuacount =pl2count =pcdcount =pccrcount =pc3pcount =pp3pcount =
			rTanPCcount =rPerpLinByPCount =rParalelaCount =inversionCount=picount = 0;
}

/**
 * Swaps the live board with the backup, so a second call goes back to the cleared board. The label
 * counters are not restored.
 */
public void UnClearPizarra() {
	Vector tmp = geoBD;
	geoBD = geoBDBack;
	geoBDBack = tmp;
	repaint();
}

public void ClearPizarra() {
	// Only one level of backup: each clear replaces the previous backup.
	geoBDBack = geoBD;
	geoBD = new Vector();
	initCount();
	repaint();
}

public void ClearLastElement() {
	// Removing only the last element keeps every other element's id equal to its position. On an
	// empty board lastElement throws NoSuchElementException, which procesaMessageAddGeom catches
	// and reports.
	geoBD.removeElement(geoBD.lastElement());
	repaint();
};

////////////////////////////////////////////////////////
private vactivePoint plast;
/**
 * Hold the pieces of the sample constructions built by ejemplo and ejemplo1.
 */
vactivePoint p1, p2, p3, p4, p5;
vMidPoint mp1, mp2, mp3, mp4, mp5, mp6;
vLine2P lin2p1, lin2p2, lin2p3, lin2p4;
vCircle3P c1, c2;
vPerp3P h1, h2, h3;
vBaricenter Ba;

private void ejemplo() {
	// Builds 18 elements with ids 0 to 17: triangle A, B, C with its centroid, the midpoints of
	// its sides, the circle through A, B, C, the circle through the three midpoints, the three
	// sides and three vPerp3P elements, and then a separate segment D to E.
	int count = 0;
	// Uses removeAllElements rather than ClearPizarra, so the backup and the label counters are
	// left as they are.
	if (geoBD.size() > 0) {
		geoBD.removeAllElements();
	}
	geoBDaddElement(p1 = new vactivePoint(100.0, 50.0, 1, "A", count++));
	geoBDaddElement(p2 = new vactivePoint(200.0, 150.0, 1, "B", count++));
	geoBDaddElement(p3 = new vactivePoint(100.0, 150.0, 1, "C", count++));
	geoBDaddElement(Ba = new vBaricenter(p1, p2, p3, count++));
	geoBDaddElement(mp1 = new vMidPoint(p1, p2, count++));
	geoBDaddElement(mp2 = new vMidPoint(p2, p3, count++));
	geoBDaddElement(mp3 = new vMidPoint(p3, p1, count++));
	geoBDaddElement(c1 = new vCircle3P(p1, p2, p3, count++));
	geoBDaddElement(c2 = new vCircle3P(mp1, mp2, mp3, count++));

	geoBDaddElement(lin2p1 = new vLine2P(p1, p2, count++));
	geoBDaddElement(lin2p2 = new vLine2P(p2, p3, count++));
	geoBDaddElement(lin2p3 = new vLine2P(p3, p1, count++));
	geoBDaddElement(h1 = new vPerp3P(p1, p2, p3, count++));
	geoBDaddElement(h2 = new vPerp3P(p2, p3, p1, count++));
	geoBDaddElement(h3 = new vPerp3P(p3, p1, p2, count++));

	geoBDaddElement(p4 = new vactivePoint(10.0, 10.0, 1, "D", count++));
	geoBDaddElement(p5 = new vactivePoint(10.0, 50.0, 1, "E", count++));
	geoBDaddElement(lin2p4 = new vLine2P(p4, p5, count++));
	lastOB = h3;

}

private void ejemplo1() {
	// Quadrilateral A, B, C, D with its sides, its diagonals and the midpoints of both. It then
	// adds colored lines between those midpoints; the trailing numbers are the ids, which equal
	// the positions.
	if (geoBD.size() > 0) {
		geoBD.removeAllElements();
	}
	p1 = new vactivePoint(100.0, 50.0, 1, "A", geoBD.size()); //0
	geoBDaddElement(p1);
	p2 = new vactivePoint(20.0, 100.0, 1, "B", geoBD.size());//1
	geoBDaddElement(p2);
	p3 = new vactivePoint(20.0, 150.0, 1, "C", geoBD.size());//2
	geoBDaddElement(p3);
	p4 = new vactivePoint(100.0, 150.0, 1, "D", geoBD.size());//3
	geoBDaddElement(p4);
	geoBDaddElement(new vLine2P(p1, p2, geoBD.size()));//4
	geoBDaddElement(new vLine2P(p2, p3, geoBD.size()));//5
	geoBDaddElement(new vLine2P(p3, p4, geoBD.size()));//6
	geoBDaddElement(new vLine2P(p4, p1, geoBD.size()));//7
	geoBDaddElement(new vLine2P(p1, p3, geoBD.size()));//8
	geoBDaddElement(new vLine2P(p4, p2, geoBD.size()));//9

	mp1 = new vMidPoint(p1, p2, geoBD.size());//10
	geoBDaddElement(mp1);
	mp2 = new vMidPoint(p2, p3, geoBD.size());//11
	geoBDaddElement(mp2);
	mp3 = new vMidPoint(p3, p4, geoBD.size());//12
	geoBDaddElement(mp3);
	mp4 = new vMidPoint(p4, p1, geoBD.size());//13
	geoBDaddElement(mp4);
	mp5 = new vMidPoint(p1, p3, geoBD.size());//14
	geoBDaddElement(mp5);
	mp6 = new vMidPoint(p4, p2, geoBD.size());//15
	geoBDaddElement(mp6);
	geoBDaddElement(new vLine2P(mp5, mp6, geoBD.size()));//16
	((vElementGeom) geoBD.lastElement()).setColor(Color.red);

	geoBDaddElement(new vLine2P(mp1, mp2, geoBD.size()));//17
	geoBDaddElement(new vLine2P(mp2, mp3, geoBD.size()));//18
	geoBDaddElement(new vLine2P(mp3, mp4, geoBD.size()));//19
	geoBDaddElement(new vLine2P(mp4, mp1, geoBD.size()));//20
	geoBDaddElement(new vLine2P(mp1, mp3, geoBD.size()));//21
	((vElementGeom) geoBD.lastElement()).setColor(Color.gray);

	geoBDaddElement(new vLine2P(mp2, mp4, geoBD.size()));//22
	((vElementGeom) geoBD.lastElement()).setColor(Color.gray);
	geoBDaddElement(new vLine2P(mp2, mp5, geoBD.size()));//23
	((vElementGeom) geoBD.lastElement()).setColor(Color.orange);
	geoBDaddElement(new vLine2P(mp2, mp6, geoBD.size()));//24
	((vElementGeom) geoBD.lastElement()).setColor(Color.orange);
	geoBDaddElement(new vLine2P(mp4, mp5, geoBD.size()));//25
	((vElementGeom) geoBD.lastElement()).setColor(Color.orange);
	geoBDaddElement(new vLine2P(mp4, mp6, geoBD.size()));//26
	((vElementGeom) geoBD.lastElement()).setColor(Color.orange);

	geoBDaddElement(new vLine2P(mp1, mp5, geoBD.size()));//27
	((vElementGeom) geoBD.lastElement()).setColor(Color.blue);
	geoBDaddElement(new vLine2P(mp1, mp6, geoBD.size()));//28
	((vElementGeom) geoBD.lastElement()).setColor(Color.blue);
	geoBDaddElement(new vLine2P(mp3, mp5, geoBD.size()));//29
	((vElementGeom) geoBD.lastElement()).setColor(Color.blue);
	geoBDaddElement(new vLine2P(mp3, mp6, geoBD.size()));//30
	((vElementGeom) geoBD.lastElement()).setColor(Color.blue);

	lastOB = geoBD.lastElement();

}

/**
 * Starts with the triangle example loaded. parent is null, so mouse events are not forwarded
 * anywhere.
 */
public VTableroGeo() {
	parent = null;
	setup();
	setSize(new Dimension(100, 100));
	geoBD = new Vector();
	geoBDBack = new Vector();
	paramBD = new Vector();
	plast = new vactivePoint(10.0, 10.0, 1, 0);
	verEjemplo(1);
	ColorBackground = new Color(255, 255, 255);
	try {
		jbInit();
	}
	catch (Exception e) {
		e.printStackTrace();
	}

}

/**
 * Same setup as the other constructor, but with the parent that receives mouse, board and sound
 * messages; jbInit is not called.
 */
public VTableroGeo(VPizarra parent) {
	this.parent = parent;
	setup();
	setSize(new Dimension(100, 100));
	geoBD = new Vector();
	geoBDBack = new Vector();
	paramBD = new Vector();
	plast = new vactivePoint(10.0, 10.0, 1, 0);
	verEjemplo(1);
	ColorBackground = new Color(255, 255, 255);
}

void switchVerTextoAll() {
	vElementGeom geom = (vElementGeom) this.geoBD.lastElement();
	// The switch is static on vElementGeom, so it shows or hides the text of every element at
	// once.
	vElementGeom.switchVerTextoAll();
	repaint();
}

void AddActivePoint() {
	// Places the point at the latest pointer position with id equal to its position. It is named
	// "P" plus a counter only while labels are on.
	geoBDaddElement(new vactivePoint(lastx, lasty, 1, geoBD.size()));
	if (isLabelTexto()) {
		pcount++;
		((vElementGeom) geoBD.lastElement()).setNombre("P" + pcount);
	}

	repaint();
}

/**
 * Appends the given point without naming it or repainting; pintaFichero repaints once at the end
 * instead.
 */
void AddActivePoint(vactivePoint p) {
	geoBDaddElement(p);
}

/**
 * Weighted click count. Points, auxiliary points and circles add 2, lines add 4, and picks for
 * color or text add 1, so one line counts as much as two points.
 */
int actNParameter = 0;

///////////////////////////////////////
public void update(Graphics g) {
	// Skips AWT's default clearing before paint; paint fills the background itself in the
	// offscreen image, so nothing is cleared on screen first.
	paint(g);
}

public void recalculaDimension() {
	// Clearing the image forces initBuffer to create a new one at the panel's current size.
	dobleBuffer = null;
	initBuffer();
}

public void initBuffer() {
	r = getBounds();
	maxy = r.height;
	maxx = r.width;
	// A panel not yet laid out reports zero size; 200 by 200 keeps createImage from getting an
	// empty size.
	if ( (maxx <= 0) || (maxy <= 0)) {
		maxy = 200;
		maxx = 200;
	}
	if (dobleBuffer == null) {
		dobleBuffer = createImage(maxx, maxy);
	}
}


boolean verCreditos = false;

public void paint(Graphics g) {
	if (g == null) {
		System.out.println("Error: No se encuentran graficos en VTableroGeo");
		return;
	}
    // Drawing order: background, pointer cross, every element, points again on top, construction
    // preview, frame. The finished image is then copied to the screen.
    initBuffer();
    miCG = dobleBuffer.getGraphics();
	//aplicamos transformación
	miCG.translate(xv, yv);

	miCG.setColor(this.ColorBackground);
	// After the translate, (-xv, -yv) is the panel's top-left corner. Example: with xv = 10, the
	// fill starts at -10, which lands on screen x = 0.
	miCG.fillRect( -xv, -yv, maxx, maxy);
//Cruceta
	miCG.setColor(Color.red);
	// Red cross with 5-pixel arms at the last pointer position read by procesaMessageRaton.
	miCG.drawLine(xraton, yraton-5, xraton, yraton+5);
	miCG.drawLine(xraton-5, yraton, xraton+5, yraton);

	Enumeration e = geoBD.elements();
	while (e.hasMoreElements()) {
		Object OB = e.nextElement();
		((vElementGeom) OB).paint(miCG);
	}
//se vuelven a pintar los elementos de tipo 2000 encima
	Enumeration e1 = geoBD.elements();
	while (e1.hasMoreElements()) {
		Object OB = e1.nextElement();
		// Points are painted a second time so that they are not hidden under lines and circles
		// drawn after them.
		if (((vElementGeom) OB).getMainTipo() == vElementGeom.vPoint) {
			((vElementGeom) OB).paint(miCG);
		}
	}
//pintamos elemento en generación
	if (isWaitingParameter()) {
		pintaElementoEnGeneracion(miCG);
	}

	pintaMarco(miCG);
	miCG.dispose();

	if (dobleBuffer != null) {
		g.drawImage(dobleBuffer, 0, 0, this);
	}

	// The debug text and the credits are drawn straight on g, outside the offscreen image, so they
	// sit above the pan.
	if (drawInfo) {
		drawInfo(g);
	}

	if (verCreditos) {
		verCreditos(g);
	}
	g.dispose();
} //paint

///////////////////////////////////////
private void pintaElementoEnGeneracion(Graphics g) {
    //pinta sobre el buffer
	int tipo = getTypeWaitingParameter();
	// The preview needs at least one parameter. It joins the first parameter to the current
	// pointer; types without a case draw nothing.
	if (paramBD.size() > 0) {
		switch (tipo) {

			case vElementGeom.vLine2Point:
				g.drawLine(lastx, lasty, (int)
						   ((vElementGeom) paramBD.elementAt(0)).getX(),
						   (int)
						   ((vElementGeom) paramBD.elementAt(0)).getY()
					);
				break;
			case vElementGeom.vCircleCR: {
				double x = ((vElementGeom) paramBD.elementAt(0)).getX();
				double y = ((vElementGeom) paramBD.elementAt(0)).getY();
				// The first parameter is the center and the distance to the pointer is the radius.
				// Example: center (100,100) and pointer (103,104) give r = 5 and the box
				// (95,95,10,10).
				double r = (x -lastx) * (x -lastx) + (y -lasty) * (y -lasty);
				r = Math.sqrt(r);
	g.drawOval((int) (x -r), (int) (y -r), (int) (2 * r), (int) (2 * r));
				}
				break;
			case vElementGeom.vCircleDiam: {
				double x = ((vElementGeom) paramBD.elementAt(0)).getX();
				double y = ((vElementGeom) paramBD.elementAt(0)).getY();
				// The first parameter and the pointer are the ends of a diameter. Example: (0,0)
				// and (6,8) are 10 apart, so r = 5 and the center is (3,4), giving the box
				// (-2,-1,10,10).
				double r = (x -lastx) * (x -lastx) + (y -lasty) * (y -lasty);
				r = Math.sqrt(r) / 2;
				g.drawOval((int) ( (x + lastx) / 2 -r), (int) ( (y + lasty) / 2 -r),
						   (int) (2 * r), (int) (2 * r));
				}
				break;
			default:
				break;
		}
	}
}

void drawInfo(Graphics g) {
	// Lists the mode flags, one line every 15 pixels, when drawInfo is set.
	int sepy = 15;
	int sep = 15;
	g.drawString("ContinuarLastCommand " + ContinuarLastCommand, 10, sepy);
	sepy+=sep;
	g.drawString("draging " + draging, 10, sepy);
	sepy+=sep;
	g.drawString("waitingParameter " + waitingParameter, 10, sepy);
	sepy+=sep;
	g.drawString("addingToTransform " + addingToTransform, 10, sepy);
	sepy+=sep;
	g.drawString("typeWaitingParameter " + typeWaitingParameter, 10, sepy);
	sepy+=sep;
}

private final String AUTHOR = "Lucas Ferrer Blanco";
private final String GRUPO = "Grupo Ejemplo (GEJ)";
private final String UNIVERSIDAD = "INSTITUTO EJEMPLAR (IEJ)";

private void verCreditos(Graphics g) {
	// Three fixed lines at heights 20, 35 and 50, shown while verCreditos is set; keyDown toggles
	// them with the J key.
	g.drawString(AUTHOR, 20, 20);
	g.drawString(GRUPO, 20, 35);
	g.drawString(UNIVERSIDAD, 20, 50);
}

void pintaMarco(Graphics g) {
	g.setColor(Color.black);
	// Subtracting xv and yv undoes the translate, so the frame always sits on the panel's edges
	// and does not move with the pan.
	g.drawLine( -xv, -yv, maxx -xv -1, -yv);
	g.drawLine( -xv, -yv, -xv, maxy -yv -1);
	g.drawLine( -xv + maxx -1, -yv, maxx -xv -1, maxy -yv -1);
	g.drawLine( -xv, maxy -yv -1, maxx -xv, maxy -yv -1);
}

/******************************************
 ** Event: mouseDown
 ******************************************/
int ratonBoton;

public boolean mouseDown(Event evt, int mx, int my) {
	// AWT 1.0 events report the right button with the meta modifier, so 1 means right button and 2
	// means any other. xr and yr mark where a right-button pan drag starts.
	ratonBoton = evt.metaDown() ? 1 : 2;
	xr = mx;
	yr = my;
		if (parent != null) {
			// Format ".md:user:x:y:button", with x and y in board coordinates.
			parent.sendMessage(".md:" + this.miUserName + ":" + (mx -xv) +
							   ":" + (my -yv) + ":" + ratonBoton);
		}
	return true;

} // mouseDown

public boolean mouseMove(Event evt, int mx, int my) {
		if (parent != null) {
			// Reports the button from the last event: -1 after a release, 1 or 2 after a press.
			parent.sendMessage(".ms:" + this.miUserName + ":" +
				(mx -xv) + ":" + (my -yv) + ":" + ratonBoton);
		}
	return true;
}

/******************************************
 ** Event: mouseUp
 ******************************************/
public boolean mouseUp(Event evt, int mx, int my) {
	// -1 marks that no button is held; the next ".ms" messages report it too.
	ratonBoton = -1;
		if (parent != null) {
			parent.sendMessage(".mu:" + this.miUserName + ":" +
				(mx -xv) + ":" + (my -yv) + ":" + ratonBoton);
		}
	return true;
} // mouseUp

/******************************************
 ** Event: mouseDrag
 ******************************************/
public boolean mouseDrag(Event evt, int mx, int my) {
		if (parent != null) {
			// A right-button drag sends only the movement since the last drag event and then moves
			// the reference point. Example: a press at x = 100 and a drag to x = 104 send 4, and
			// procesaMessageRaton then pans by 4.
			if (ratonBoton == 1) {
				//desplazamiento del panel: se envía el incremento
				parent.sendMessage(".mp:" + this.miUserName + ":" +
					(mx -xr) + ":" + (my -yr) + ":" + ratonBoton);
				xr = mx;
				yr = my;
			}
			else {
				// Any other drag sends the pointer position in board coordinates as ".mm".
				parent.sendMessage(".mm:" + this.miUserName + ":" +
					(mx -xv) + ":" + (my -yv) + ":" + ratonBoton);
			}
		}
	return true;
} // mouseDrag

//////////////////////
int xr = 0, yr = 0;
/**
 * Pointer position taken from the last mouse message; paint draws the cross there.
 */
int xraton=0;
int yraton=0;
//procesa petición de los botones
public void hiliteButtom(int nb) {
	if (parent != null) {
		parent.hiliteButtom(nb);
	}
}

public void unHiliteButtom(int nb) {
	if (parent != null) {
		parent.unHiliteButtom(nb);
	}
}

public void procesaSeleccion(int tipo){
	// Enters waiting mode and restarts the click count, without clearing paramBD.
	setWaitingParameter(true);
	setTypeWaitingParameter(tipo);
	actNParameter = 0;
	if (tipo < 0) {
		nParameter = 1;
	}
	else {
		hiliteButtom(tipo);
		// The button for the type is highlighted while its parameter count is looked up and is
		// unhighlighted right after.
		nParameter = vElementGeom.getNParameter(tipo);
		unHiliteButtom(tipo);
	}

}

void procesaMessageAddGeom(String str){
	StringTokenizer strok = new StringTokenizer(str, ":");
	try {

		// Dispatches on the first ':'-separated token. An empty string throws
		// NoSuchElementException, which is reported below.
		String cabecera = strok.nextToken();
		if (cabecera == null) {
			return;
		}
//añadir propiedades geometricas
		if (cabecera.equalsIgnoreCase(".aap")) {
			if (parent != null) {
				parent.playSonido(2);
			}
			procesaSeleccion(vElementGeom.vactivePoint);
		}
		else if (cabecera.equalsIgnoreCase(".app")) {
			procesaSeleccion(vElementGeom.vPerp3P);
		}
		else if (cabecera.equalsIgnoreCase(".ape")) {
			procesaSeleccion(vElementGeom.vPerp3PEnd);
		}
		else if (cabecera.equalsIgnoreCase(".apc")) {
			procesaSeleccion(vElementGeom.vParalelaCota);
		}
		else if (cabecera.equalsIgnoreCase(".apa")) {
			procesaSeleccion(vElementGeom.vParalela3P);
		}
		else if (cabecera.equalsIgnoreCase(".abr")) {
			procesaSeleccion(vElementGeom.vBisectriz);
		}
		else if (cabecera.equalsIgnoreCase(".air")) {
			procesaSeleccion(vElementGeom.vI2r);
		}
		else if (cabecera.equalsIgnoreCase(".aic")) {
			procesaSeleccion(vElementGeom.vI2c);
		}
		else if (cabecera.equalsIgnoreCase(".ai2")) {
			procesaSeleccion(vElementGeom.vIcr);
		}
		else if (cabecera.equalsIgnoreCase(".amp")) {
			procesaSeleccion(vElementGeom.vMidPoint);
		}
		else if (cabecera.equalsIgnoreCase(".abp")) {
			procesaSeleccion(vElementGeom.vBaricenter);
		}
		else if (cabecera.equalsIgnoreCase(".acp")) {
			procesaSeleccion(vElementGeom.vCuadricenter);
		}
		else if (cabecera.equalsIgnoreCase(".al2")) {
			procesaSeleccion(vElementGeom.vLine2Point);
		}
		else if (cabecera.equalsIgnoreCase(".acd")) {
			procesaSeleccion(vElementGeom.vCircleDiam);
		}
		else if (cabecera.equalsIgnoreCase(".acc")) {
			procesaSeleccion(vElementGeom.vCircleCR);
		}
		else if (cabecera.equalsIgnoreCase(".ac3")) {
			procesaSeleccion(vElementGeom.vCircle3P);
		}
		else if (cabecera.equalsIgnoreCase(".at1")) {
			procesaSeleccion(vElementGeom.vRectaTanPC);

		}
		else if (cabecera.equalsIgnoreCase(".ati")) {
			procesaSeleccion(vElementGeom.vInversion);
			// Inversion mode also turns on repeat mode, so more picks follow the first one.
			setContinuarLastCommand(true);
			seleccionarObjeto = true;
		}
		else if (cabecera.equalsIgnoreCase(".api")) {
			procesaSeleccion(vElementGeom.vPuntoInverso);
		}
		else if (cabecera.equalsIgnoreCase(".clr")) {
			ClearPizarra();
		}
		else if (cabecera.equalsIgnoreCase(".cls")) {
			UnClearPizarra();
		}
		else if (cabecera.equalsIgnoreCase(".cll")) {
			ClearLastElement();
		}
		else if (cabecera.equalsIgnoreCase(".stx")) {
			switchVerTextoAll();
		}
		else if (cabecera.equalsIgnoreCase(".scc")) {
			// The token is either a color number or "?"; a missing token is reported as missing
			// parameters.
			cambiarColorActivo(strok.nextToken());
		}
		else if (cabecera.equalsIgnoreCase(".cip")) {
			vElementDibujable.incrementaLadoCuadrado();
			repaint();
		}
		else if (cabecera.equalsIgnoreCase(".cdp")) {
			vElementDibujable.decrementaLadoCuadrado();
			repaint();
		}
		else if (cabecera.equalsIgnoreCase(".wup")) {
			panY( -panOffset);
			repaint();
		}
		else if (cabecera.equalsIgnoreCase(".wdo")) {
			panY(panOffset);
			repaint();
		}
		else if (cabecera.equalsIgnoreCase(".wle")) {
			panX( -panOffset);
			repaint();
		}
		else if (cabecera.equalsIgnoreCase(".wri")) {
			panX(panOffset);
			repaint();
		}
		else if (cabecera.equalsIgnoreCase(".wre")) {
			resetView();
		}
		else if (cabecera.equalsIgnoreCase(".stl")) {
			// Labels turn on only for the exact token "true"; anything else turns them off.
			setLabelTexto(strok.nextToken().equals("true"));
		}
		else if (cabecera.equalsIgnoreCase(".ste")) { //cambiar nombre elemento
			// Enters one-click rename mode and stores the new name; the next click and mouse up
			// apply it. Without a token the name is a single space.
			procesaSeleccion(CAMBIAR_TEXTO);
			if (strok.hasMoreTokens()) {
				cambiarNombreElemento(strok.nextToken());
			}
			else {
				cambiarNombreElemento(" ");
			}
		}
		else if (cabecera.equalsIgnoreCase(".sc1")) {
			// Repeat mode: vaciarParamBD runs after the flag is set, so the pending construction
			// stays active.
			setContinuarLastCommand(true);
			seleccionarObjeto = false;
			vaciarParamBD();
		}
		else if (cabecera.equalsIgnoreCase(".sc0")) {
			// Leaves every mode and drops any picks made so far.
			setContinuarLastCommand(false);
			setWaitingParameter(false);
			setAddingToTransform(false);
			seleccionarObjeto = false;
			vaciarParamBD();
		}
		else if (cabecera.equalsIgnoreCase(".sc2")) {
			// The flag is cleared before vaciarParamBD, so waiting mode ends as well.
			setContinuarLastCommand(false);
			seleccionarObjeto = true;
			vaciarParamBD();
		}
		else {
			System.out.println("No programado " + cabecera);
		}
	}
	catch (NoSuchElementException evt) {
		System.out.println("Error faltan parametros AddGeom");
	}
}

//////////////////////////////
private boolean seleccionarObjeto = false;
//////////////////////////////

private boolean labelTexto;

public boolean isLabelTexto() {
	// Controls whether new elements receive counter-based names such as "P1" or "M2".
	return labelTexto;
}

public void setLabelTexto(boolean nl) {
	labelTexto = nl;
	// Mirrors the choice to the parent's interface.
	if (this.parent != null) {
		this.parent.setLabelTexto(nl);
	}
}

/**
 * Index passed to VHerramColor.getColorN for new elements and for recoloring; it starts at 1.
 */
private int nColActivo = 1;


public void cambiarColorActivo(String col){
	// "?" repaints the background in the active color and starts nothing else.
	if(col.equals("?"))
	{
		ColorBackground = VHerramColor.getColorN(nColActivo);
		repaint();
	}
	else
	{
		try{
		int ncol = Integer.parseInt(col);
		nColActivo = ncol;
		}catch(Exception e)
		{
			// A color token that is not a number falls back to 1 and still enters recolor mode.
			nColActivo = 1;
			System.out.println("Error: cambiarColor: parseInt: ("+col+") evt:"+e);
		}

 // Recolor is a one-click operation: the next picked element gets the active color on mouse up.
 setWaitingParameter(true);
 setTypeWaitingParameter(CAMBIAR_COLOR);
 nParameter = 1;
 actNParameter = 0;

if (parent != null) {
	parent.cambiarInterfaceColorActivo(nColActivo);
}
	}
}

String nombreActivo;

void procesaMessageRaton(String str){
	// Fields in order: header, user name (ignored), x, y, button.
	StringTokenizer strok = new StringTokenizer(str, ":");
	try {
		int boton;
		String cabecera = strok.nextToken();
		if (cabecera == null) {
			return;
		}
		// An unknown header leaves ratonState as the previous message set it, and the rest of the
		// method still runs with that state.
		if (cabecera.equalsIgnoreCase(".md")) {
			ratonState = VTableroGeo.RATON_DOWN;
		}
		else if (cabecera.equalsIgnoreCase(".mu")) {
			ratonState = VTableroGeo.RATON_UP;
		}
		else if (cabecera.equalsIgnoreCase(".mm")) {
			ratonState = VTableroGeo.RATON_MOVING;
		}
		else if (cabecera.equalsIgnoreCase(".mp")) {
			ratonState = VTableroGeo.RATON_DRAGINGPANEL;
		}
		else if (cabecera.equalsIgnoreCase(".ms")) {
			ratonState = VTableroGeo.RATON_MOVE;
		}

		//usuario
		strok.nextToken();

		// For ".mp" messages these fields are the pan movement, not a position, so lastx and lasty
		// briefly hold that movement too.
		xraton = Integer.parseInt(strok.nextToken());
		yraton = Integer.parseInt(strok.nextToken());
		boton = Integer.parseInt(strok.nextToken());
		lastx = xraton;
		lasty = yraton;

		// Hover: the previous highlights are cleared, then every element under the pointer is
		// highlighted, so overlapping elements light up together.
		if (getRatonState()==VTableroGeo.RATON_MOVE)  {
		  //primero deshiliteamos
			Enumeration e = selectedData.elements();
			while (e.hasMoreElements()) {
				Object OB = e.nextElement();
				((vElementGeom) OB).setHilite(false);
			}
			selectedData.removeAllElements();
		//selección
			Enumeration e1 = geoBD.elements();
			while (e1.hasMoreElements()) {
			  Object OB = e1.nextElement();
			  if (((vElementGeom) OB).isOnP(xraton, yraton)) {
				  ((vElementGeom) OB).setHilite(true);
				selectedData.addElement(OB);
			  }
			}
		}
		if (getRatonState()==VTableroGeo.RATON_DOWN)  {
		//primero deshiliteamos
			Enumeration e = selectedData.elements();
			while (e.hasMoreElements()) {
				Object OB = e.nextElement();
				((vElementGeom) OB).setHilite(false);
			}
			selectedData.removeAllElements();
			// Button 1 is the right button, which is used for panning, so it picks nothing and
			// returns before the repaint.
			if (boton == 1) { //boton derecho
				return;
			}
			// Without a pending construction, the first active point under the pointer becomes
			// plast and snaps to the pointer, ready to be dragged. Other elements are never
			// grabbed.
			if (!isWaitingParameter()) {
		//se coge el punto activo pinchado
				Enumeration e1 = geoBD.elements();
				while (e1.hasMoreElements()) {
					Object OB = e1.nextElement();
					int tipo = ( ( (vElementGeom) OB).getTipo());
					if (tipo == vElementGeom.vactivePoint) {
						if (((vactivePoint) OB).isOnP(xraton, yraton)) {
							plast = (vactivePoint) OB;
							plast.setX(xraton);
							plast.setY(yraton);
							return;
						}
					}
				}
				return;
			}
			// se recoge el elemento pinchado como parámetro
			else {
				// Points and auxiliary points are searched first, so a point lying on a line or
				// circle is picked before that line or circle. Only the first hit is taken.
				Enumeration e1 = geoBD.elements();
				while (e1.hasMoreElements()) {
					Object OB = e1.nextElement();
					int tipo = ( ( (vElementGeom) OB).getMainTipo());
					if ( (tipo == vElementGeom.vPoint) ||
						 (tipo == vElementGeom.vaux)) {
						if ( ( (vElementGeom) OB).isOnP(xraton, yraton)) {
							switch (getTypeWaitingParameter()) {
								case CAMBIAR_COLOR:
								case CAMBIAR_TEXTO:
									actNParameter++;
									break;
								default:
									actNParameter += 2;
									break;
							}
							((vElementGeom) OB).setHilite(true);
							paramBD.addElement(OB);
							return;
						}
					}
				}
			//es una circunferencia o una linea
				Enumeration e2 = geoBD.elements();
				while (e2.hasMoreElements()) {
					Object OB = e2.nextElement();
					int tipo = ( ( (vElementGeom) OB).getMainTipo());
					if (tipo == vElementGeom.vCircle) {
						if ( ( (vElementGeom) OB).isOnP(xraton, yraton)) {
							switch (getTypeWaitingParameter()) {
								case CAMBIAR_COLOR:
								case CAMBIAR_TEXTO:
									actNParameter++;
									break;
								default:
									actNParameter += 2;
									break;
							}
							((vElementGeom) OB).setHilite(true);
							paramBD.addElement(OB);
							return;
						}
					}
					else if (tipo == vElementGeom.vLine) { //lineas, segmentos
						// While building a line through two points, lines cannot be picked, so
						// only points count.
						if (getTypeWaitingParameter() != vElementGeom.vLine2Point) {
						if ( ( (vElementGeom) OB).isOnP(xraton, yraton)) {
							switch (getTypeWaitingParameter()) {
								case CAMBIAR_COLOR:
								case CAMBIAR_TEXTO:
									actNParameter++;
									break;
								// A line carries its two endpoints, so it adds 4, the weight of
								// two points.
								case vElementGeom.vI2r:
								case vElementGeom.vIcr:
									actNParameter += 4;
									break;
								// Circle-circle intersection ignores clicked lines; nothing is
								// added to paramBD.
								case vElementGeom.vI2c:
									return;
								default:
									actNParameter += 4;
									break;
							}
							((vElementGeom) OB).setHilite(true); //lineas, segmentos
							paramBD.addElement(OB);
							return;
						  }
						}
					}
				}
			}

		}
		else if (getRatonState() == VTableroGeo.RATON_DRAGINGPANEL) {
			System.out.println("Move boton " + boton);
			setDraging(false);
			System.out.println("move " + xraton + " " + yraton);
			// Pans by the movement carried in the message.
			panX(xraton);
			panY(yraton);

		}
		else if (getRatonState() == VTableroGeo.RATON_MOVING) {
			// While waiting, only the pointer is updated for the preview. Otherwise plast follows
			// the pointer; since a grabbed plast is the same object stored in geoBD, the board
			// shows it at its new place.
			if (isWaitingParameter()) {
				setDraging(false);
				lastx = xraton;
				lasty = yraton;
			}
			else {
				setDraging(true);
				plast.setX(xraton);
				plast.setY(yraton);
				lastx = xraton;
				lasty = yraton;

			}
		}
		else if (getRatonState() == VTableroGeo.RATON_UP) {
//parámetro
			if (isWaitingParameter() && (actNParameter >= nParameter)) {
				if (!isAddingToTransform()) {
					generaElemento(getTypeWaitingParameter());
				}
				else {
					System.out.println("A\u00d2adimos a transformacion");
					if (transformacion != null) {
						System.out.println("+ element " + paramBD.firstElement());
						transformacion.addElement(paramBD.firstElement());
					}
				}
				// Parameters are unhighlighted before paramBD is emptied, because afterwards
				// nothing would refer to them.
				for (int i = 0; i < paramBD.size(); i++) {
					((vElementGeom) paramBD.elementAt(i)).setHilite(false);
				}
				vaciarParamBD();
			}
			// After a click or a drag, plast becomes a new point that is not in geoBD, so a later
			// drag with no point grabbed moves nothing on the board.
			plast = new vactivePoint(lastx, lasty, geoBD.size());
			// A drag that moved a point ends here, before the repaint at the end.
			if (isDraging()) {
				setDraging(false);
				return;
			}

		}
		// Only paths that fall through to here repaint. Right clicks, grabs, parameter picks and
		// drag ends return earlier.
		repaint();
	}
	catch (NoSuchElementException evt) {
		// A message with missing fields or bad numbers is reported, and the board is not
		// repainted.
		System.out.println("Error faltan parametros raton");
	}
	catch (java.lang.NumberFormatException evt) {
		System.out.println("Formato incorrecto ->"+str+"<-");
	}

}
	private void vaciarParamBD() {
		// In repeat mode the construction stays armed; otherwise the pending construction ends.
		// The picks and the count always reset.
		if (!isContinuarLastCommand()) {
			setWaitingParameter(false);
			setAddingToTransform(false);
		}
		paramBD.removeAllElements();
		actNParameter = 0;
	}
////////////////////////////////////////
// añadir texto a elementos
////////////////////////////////////////
public void cambiarNombreElemento(String nm) {
  // A null name is stored as a single space.
  if (nm != null) {
nombreActivo = nm;
  } else {
nombreActivo = " ";
  }
}
//////////////////////////////

public boolean drawInfo = false;

/**
 * Builds the element for elemtipo from paramBD and appends it to geoBD, passing geoBD.size() so
 * that its index is its new position. An early return leaves no element and skips coloring, naming
 * and sound; generado = false, or a case that adds no element, skips them too. Otherwise the last
 * element gets the active color and, if labels are on, the text chosen by the case.
 */
private void generaElemento(int elemtipo) {
	// When set, each element returned by the new element's getElements is also appended as a
	// vauxPoint, so its extra points become clickable.
	boolean hasMoreElements = false;
	boolean generado        = true;
	// Size before any case runs; the final block colors, names and plays sound only when the size
	// grew.
	int nElementos          = geoBD.size();
	String texto            = "";
	switch (elemtipo) {
			// Recolors the picked element in place and stores the color number, which verBD writes
			// out.
			case CAMBIAR_COLOR:
			((vElementGeom) paramBD.elementAt(0)).setColor(VHerramColor.getColorN(nColActivo));
			((vElementGeom) paramBD.elementAt(0)).setColorID(String.valueOf(nColActivo));
			generado = false;
	  break;
	case CAMBIAR_TEXTO:
			((vElementGeom) paramBD.elementAt(0)).setNombre( this.nombreActivo);
			generado = false;
	  break;
	case vElementGeom.vactivePoint:
	  AddActivePoint();
	  // AddActivePoint has already named the point; the label below keeps that name.
	  texto = ((vElementGeom) geoBD.lastElement()).getNombre();
	  break;
	case vElementGeom.vMidPoint: //geom

	  // A picked line supplies its own endpoints. Otherwise exactly two points are needed.
	  if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vMidPoint(( (vElementGeom) paramBD.elementAt(0)).
										  getP1(),
										  ( (vElementGeom) paramBD.elementAt(0)).
										  getP2(), this.geoBD.size()));
	  }
	  else {
		if (paramBD.size() != 2) {
		  return;
		}
		geoBDaddElement(new vMidPoint(paramBD.elementAt(0), paramBD.elementAt(1),
										  geoBD.size()));
	  }
	  if (isLabelTexto()) {
		pmcount++;
		texto            = "M" + pmcount;
	  }
	  break;

	case vElementGeom.vBaricenter: //geom
	  // Uses the first three picks as they come; paramBD's size is not checked here.
	  geoBDaddElement(new vBaricenter(paramBD.elementAt(0), paramBD.elementAt(1),
										  paramBD.elementAt(2), geoBD.size()));
	  if (isLabelTexto()) {
		pbcount++;
		texto            = "Ba" + pbcount;
	  }
	  break;

	case vElementGeom.vCuadricenter: //geom
	  geoBDaddElement(new vCuadricenter(paramBD.elementAt(0), paramBD.elementAt(1),
										  paramBD.elementAt(2), paramBD.elementAt(3),
										  geoBD.size()));
	  if (isLabelTexto()) {
		pcuacount++;
		texto            = "B4" + pcuacount;
	  }
	  break;

	case vElementGeom.vLine2Point: //geom
	  // Exactly two points; any other count produces nothing.
	  if (paramBD.size() == 2) {
		geoBDaddElement(new vLine2P(paramBD.elementAt(0), paramBD.elementAt(1),
										geoBD.size()));
		if (isLabelTexto()) {
		  pl2count++;
		  texto            = "l" + pl2count;
		}
	  }
	  else {
		generado           = false;
	  }
	  break;

	case vElementGeom.vCircleCR: //geom
	  // From a line, its first endpoint and second endpoint become the circle's two defining
	  // points, in that order.
	  if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vCircleCR( ( (vElementGeom) paramBD.elementAt(0)).getP1(),
										  ( (vElementGeom) paramBD.elementAt(0)).getP2(),
										  geoBD.size()));
	  }
	  else {
		if (paramBD.size() != 2) {
		  return;
		}
		geoBDaddElement(new vCircleCR(paramBD.elementAt(0), paramBD.elementAt(1),
										  geoBD.size()));
	  }
	  if (isLabelTexto()) {
		pccrcount++;
		texto            = "Oc" + pccrcount;
	  }
	  break;

	case vElementGeom.vCircleDiam: //geom
	  if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vCircleDiam( ( (vElementGeom) paramBD.elementAt(0)).
										getP1(),
										( (vElementGeom) paramBD.elementAt(0)).
										getP2(),
										geoBD.size()));
	  }
	  else {
		// With two points or more, the first two are used.
		if (paramBD.size() < 2) {
		  return;
		}
		geoBDaddElement(new vCircleDiam(paramBD.elementAt(0), paramBD.elementAt(1),
										  geoBD.size()));
	  }
	  if (isLabelTexto()) {
		pcdcount++;
		texto            = "Od" + pcdcount;
	  }
	  break;

	case vElementGeom.vCircle3P: //geom
	  // Three points are used directly. With two picks, whichever one is a line supplies its
	  // endpoints, followed by the other point.
	  if (paramBD.size() == 3) { // 3 tres puntos activos
		geoBDaddElement(new vCircle3P(paramBD.elementAt(0), paramBD.elementAt(1),
										  paramBD.elementAt(2), geoBD.size()));
	  }
	  else if (paramBD.size() == 2) { //1 punto activo 1 recta
		if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					   vElementGeom.vLine) {
		  geoBDaddElement(new vCircle3P(( (vElementGeom) paramBD.elementAt(0)).
											getP1(),
											( (vElementGeom) paramBD.elementAt(0)).
											getP2(), paramBD.elementAt(1),
											geoBD.size()));
		}
		else if ( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
							vElementGeom.vLine) {
		  geoBDaddElement(new vCircle3P(( (vElementGeom) paramBD.elementAt(1)).
											getP1(),
											( (vElementGeom) paramBD.elementAt(1)).
											getP2(), paramBD.elementAt(0),
											geoBD.size()));
		}
		else {
		  return;
		}
	  }
	  else {
		return;
	  }
	  if (isLabelTexto()) {
		pc3pcount++;
		texto            = "O" + pc3pcount;
	  }
	  break;

	case vElementGeom.vI2r:

	  // Four points give two lines of two points each. With three picks, the one line is expanded
	  // to its endpoints; with two lines, both are expanded. Any other mix produces nothing.
	  if (paramBD.size() == 4) { //intersección 2 linea con 2 linea
		geoBDaddElement(new vInter2r(paramBD.elementAt(0), paramBD.elementAt(1),
										 paramBD.elementAt(2),
										 paramBD.elementAt(3), geoBD.size()));
	  }
	  else if (paramBD.size() == 3) { //intersección 1 recta con 2 puntos
		if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
			vElementGeom.vLine) {
		  // 1ª linea
		  geoBDaddElement(new vInter2r(( (vElementGeom) paramBD.elementAt(0)).
										   getP1(),
										   ( (vElementGeom) paramBD.elementAt(0)).
										   getP2(), paramBD.elementAt(1),
										   paramBD.elementAt(2), geoBD.size()));
		}
		else if ( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
			vElementGeom.vLine) {
		  // 2ª linea
		  geoBDaddElement(new vInter2r(( (vElementGeom) paramBD.elementAt(1)).
										   getP1(),
										   ( (vElementGeom) paramBD.elementAt(1)).
										   getP2(), paramBD.elementAt(0),
										   paramBD.elementAt(2), geoBD.size()));
		}
		else if ( ( (vElementGeom) paramBD.elementAt(2)).getMainTipo() ==
			vElementGeom.vLine) {
		  // 3ª linea
		  geoBDaddElement(new vInter2r(( (vElementGeom) paramBD.elementAt(2)).
										   getP2(),
										   ( (vElementGeom) paramBD.elementAt(2)).
										   getP1(), paramBD.elementAt(0),
										   paramBD.elementAt(1), geoBD.size()));
		}
		else {
		  return;
		}
	  }
	  else if (paramBD.size() == 2) {
		if (! ( ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
				vElementGeom.vLine) &&
			( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
			 vElementGeom.vLine))) {
		  return;
		}
		geoBDaddElement(new vInter2r( ( (vElementGeom) paramBD.elementAt(0)).getP1(),
										 ( (vElementGeom) paramBD.elementAt(0)).getP2(),
										 ( (vElementGeom) paramBD.elementAt(1)).getP1(),
										 ( (vElementGeom) paramBD.elementAt(1)).getP2(),
										 geoBD.size()));
	  }
	  else {
		return;
	  }
	  if (isLabelTexto()) {
		pI2rcount++;
		texto            = "Ir" + pI2rcount;
	  }
	  break;

	case vElementGeom.vPerp3P: //geom

	  System.out.println("P3P puntos ");
	  // Whichever pick is a line supplies its endpoints after the point. With no line, the three
	  // points are passed in click order.
	  if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vPerp3P(paramBD.elementAt(1),
										( (vElementGeom) paramBD.elementAt(0)).getP1(),
										( (vElementGeom) paramBD.elementAt(0)).getP2(),
										geoBD.size()));
	  }
	  else if ( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vPerp3P(paramBD.elementAt(0),
										( (vElementGeom) paramBD.elementAt(1)).getP1(),
										( (vElementGeom) paramBD.elementAt(1)).getP2(),
										geoBD.size()));
	  }
	  else {
		System.out.println("generando p3p");
		geoBDaddElement(new vPerp3P(paramBD.elementAt(0), paramBD.elementAt(1),
										paramBD.elementAt(2), geoBD.size()));
	  }
	  if (isLabelTexto()) {
		pp3pcount++;
		texto            = "H" + pp3pcount;
	  }
	  break;

		case vElementGeom.vI2c: { //geom
		// Both picks must be circles; circle-line pairs belong to vIcr.
		int t1 = ( (vElementGeom) paramBD.elementAt(0)).getMainTipo();
		int t2 = ( (vElementGeom) paramBD.elementAt(1)).getMainTipo();
		if ( (t1 != vElementGeom.vCircle) ||
			 (t2 != vElementGeom.vCircle)) {
		  return;
		}
		geoBDaddElement(new vInter2c(paramBD.elementAt(0), paramBD.elementAt(1),
									geoBD.size()));
		if (isLabelTexto()) {
		  pI2ccount++;
		  texto            = "Ic" + pI2ccount;
		}
		}
		break;
	case vElementGeom.vIcr: //geom
	  // With two picks, a line is expanded to its endpoints and the circle goes last. With three
	  // picks, the circle moves to the third argument and the two points come first.
	  if (paramBD.size() == 2) {
		if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
			vElementGeom.vLine) { // 1ª linea
		  geoBDaddElement(new vIntercr( ( (vElementGeom) paramBD.elementAt(0)).getP2(),
										   ( (vElementGeom) paramBD.elementAt(0)).getP1(),
										   paramBD.elementAt(1), geoBD.size()));
		}
		else if ( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
			 vElementGeom.vLine) { // 2ª linea
		  geoBDaddElement(new vIntercr( ( (vElementGeom) paramBD.elementAt(1)).getP1(),
										   ( (vElementGeom) paramBD.elementAt(1)).getP2(),
										   paramBD.elementAt(0), geoBD.size()));
		}
		else {
		  return;
		}
	  }
	  else if (paramBD.size() == 3) { // tres objetos activos
		int t1,t2,t3;
		t1 = ( (vElementGeom) paramBD.elementAt(0)).getMainTipo();
		t2 = ( (vElementGeom) paramBD.elementAt(1)).getMainTipo();
		t3 = ( (vElementGeom) paramBD.elementAt(2)).getMainTipo();
	if (t1 == vElementGeom.vCircle) { // 1ª circunferencia
		geoBDaddElement(new vIntercr(paramBD.elementAt(2), paramBD.elementAt(1),
										 paramBD.elementAt(0), geoBD.size()));
	  }
	  else if (t2 == vElementGeom.vCircle) { // 2ª circunferencia
		geoBDaddElement(new vIntercr(paramBD.elementAt(0), paramBD.elementAt(2),
										 paramBD.elementAt(1), geoBD.size()));
	  }
	  else if (t3 == vElementGeom.vCircle) { // 3ª circunferencia
		geoBDaddElement(new vIntercr(paramBD.elementAt(1), paramBD.elementAt(0),
										 paramBD.elementAt(2), geoBD.size()));
	  }
	  else {
		return;
	  }
	}
	else {
	  return;
	}
	if (isLabelTexto()) {
	  pIcrcount++;
	  texto            = "Icr" + pIcrcount;
	}
	break;

	case vElementGeom.vPerp3PEnd: //geom
	  System.out.println("vP3PEND puntos ");
	  // Same argument layout as vPerp3P: the point first, then the line's endpoints.
	  if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vPerp3PEnd(paramBD.elementAt(1),
										( (vElementGeom) paramBD.elementAt(0)).getP1(),
										( (vElementGeom) paramBD.elementAt(0)).getP2(),
										geoBD.size()));
	  }
	  else if ( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vPerp3PEnd(paramBD.elementAt(0),
										( (vElementGeom) paramBD.elementAt(1)).getP1(),
										( (vElementGeom) paramBD.elementAt(1)).getP2(),
										geoBD.size()));
	  }
	  else {
		System.out.println("generando p3pendEND");
		geoBDaddElement(new vPerp3PEnd(paramBD.elementAt(0), paramBD.elementAt(1),
										paramBD.elementAt(2), geoBD.size()));
	  }
	  if (isLabelTexto()) {
		rPerpLinByPCount++;
		texto            = "r" + rPerpLinByPCount;
	  }
	  break;

	case vElementGeom.vParalela3P: //geom
	  System.out.println("vParalela puntos ");
	  // Same layout as vPerp3P. Its label counter is shared with vParalelaCota, so their numbers
	  // form one sequence.
	  if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vParalela(paramBD.elementAt(1),
										( (vElementGeom) paramBD.elementAt(0)).getP1(),
										( (vElementGeom) paramBD.elementAt(0)).getP2(),
										geoBD.size()));
	  }
	  else if ( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vParalela(paramBD.elementAt(0),
										( (vElementGeom) paramBD.elementAt(1)).getP1(),
										( (vElementGeom) paramBD.elementAt(1)).getP2(),
										geoBD.size()));
	  }
	  else {
		System.out.println("generando vParalela");
		geoBDaddElement(new vParalela(paramBD.elementAt(0), paramBD.elementAt(1),
									  paramBD.elementAt(2), geoBD.size()));
	  }
	  if (isLabelTexto()) {
		rParalelaCount++;
		texto            = "r" + rParalelaCount;
	  }
	  break;

	case vElementGeom.vParalelaCota: //geom
	  System.out.println("vParalelaCota puntos ");
	  // Same layout as vParalela3P, using the same counter and the same "r" prefix.
	  if ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vCotaParalela(paramBD.elementAt(1),
										( (vElementGeom) paramBD.elementAt(0)).getP1(),
										( (vElementGeom) paramBD.elementAt(0)).getP2(),
										geoBD.size()));
	  }
	  else if ( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
					 vElementGeom.vLine) {
		geoBDaddElement(new vCotaParalela(paramBD.elementAt(0),
										( (vElementGeom) paramBD.elementAt(1)).getP1(),
										( (vElementGeom) paramBD.elementAt(1)).getP2(),
										geoBD.size()));
	  }
	  else {
		System.out.println("generando vParalelaCota");
		geoBDaddElement(new vCotaParalela(paramBD.elementAt(0),
											  paramBD.elementAt(1),paramBD.elementAt(2),
										geoBD.size()));
	  }
	  if (isLabelTexto()) {
		rParalelaCount++;
		texto            = "r" + rParalelaCount;
	  }
	  break;

	  case vElementGeom.vauxPoint:
	 // Auxiliary points are only ever created by the final block of this method, never by direct
	 // selection.
	 return;

	case vElementGeom.vRectaTanPC: //geom
	  // Needs exactly two picks, at least one of them a circle. The whole paramBD is passed, and
	  // the helper points the element exposes are appended afterwards.
	  if (paramBD.size() == 2) {
	  if ( ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() !=
			vElementGeom.vCircle) &&
		( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() !=
		 vElementGeom.vCircle)) {
		generado           = false;
		break;
	  }
	  geoBDaddElement(new vRectaTanPC(paramBD, geoBD.size()));
	  hasMoreElements    = true;
	  if (isLabelTexto()) {
		rTanPCcount++;
		texto            = "t" + rTanPCcount;
	  }
	  }
	  break;

	case vElementGeom.vBisectriz: //geom
	  // Four points give two lines; two lines are expanded to their endpoints. Three picks produce
	  // nothing, so more picks are needed.
	  if (paramBD.size() == 4) {
		geoBDaddElement(new vBisectriz(paramBD.elementAt(0), paramBD.elementAt(1),
										   paramBD.elementAt(2), paramBD.elementAt(3),
										   geoBD.size()));
		generado         = true;
		hasMoreElements  = true;
	  }
	  else if (paramBD.size() == 3) {
		generado         = false;
	  }
	  else if (paramBD.size() == 2) {
		if ( ( ( (vElementGeom) paramBD.elementAt(0)).getMainTipo() ==
			  vElementGeom.vLine) &&
			( ( (vElementGeom) paramBD.elementAt(1)).getMainTipo() ==
			 vElementGeom.vLine)) {
		  geoBDaddElement(new vBisectriz( ( (vElementGeom) paramBD.elementAt(0)).
											 getP1(),
											 ( (vElementGeom) paramBD.elementAt(0)).
											 getP2(), ( (vElementGeom) paramBD.elementAt(1)).
											 getP1(),
											 ( (vElementGeom) paramBD.elementAt(1)).
											 getP2(), geoBD.size()));
		  generado       = true;
		  hasMoreElements = true;
		  if (isLabelTexto()) {
			rBisectrizcount++;
			texto          = "v" + rBisectrizcount;
		  }
		}
		else {
		  generado       = false;
		}
	  }
	  break;
	case vElementGeom.vPuntoInverso:
		System.out.println("P inverso nuevo");
		// Without an inversion set by ".ati", there is nothing to invert with.
		if (transformacion == null) {
			generado = false;
			break;
		}
////si punto
		if (((vElementGeom) paramBD.elementAt(0)).getMainTipo()==vElementGeom.vPoint) {
		System.out.println("Generando elemento inverso de punto");
		geoBDaddElement(new vPuntoInverso((paramBD.elementAt(0)),
										  this.transformacion, geoBD.size()));
		if (isLabelTexto()) {
			picount++;
			texto          = "i" + picount;
		}}
////si linea
		if (((vElementGeom) paramBD.elementAt(0)).getMainTipo()==vElementGeom.vLine) {
			System.out.println("Generando elemento inverso de linea");
		if (paramBD.elementAt(0) instanceof vLine2P) {
			vLine2P l2p = (vLine2P) paramBD.elementAt(0);
			vElementGeom p1,p2;
			geoBDaddElement(p1 = new vPuntoInverso(l2p.getP1(),
									transformacion, geoBD.size()));
			geoBDaddElement(p2 = new vPuntoInverso(l2p.getP2(),
									transformacion, geoBD.size()));
			geoBDaddElement(new vCircle3P(p1,p2,
										  transformacion.getCentro(),
										  geoBD.size()));
		if (isLabelTexto()) {
			picount++;
			texto          = "i" + picount;
		}}}
////si circunferencia

		if (((vElementGeom) paramBD.elementAt(0)).getMainTipo()==vElementGeom.vCircle) {
		// A three-point circle maps to the circle through the inverses of its three defining
		// points.
		if (paramBD.elementAt(0) instanceof vCircle3P ) {
			System.out.println("Generando elemento inverso de circunferencia 3 puntos");
			vCircle3P c3p = (vCircle3P) paramBD.elementAt(0);
			vElementGeom p1,p2,p3;
			geoBDaddElement(p1 = new vPuntoInverso(c3p.getP1(), transformacion, geoBD.size()));
			geoBDaddElement(p2 = new vPuntoInverso(c3p.getP2(), transformacion, geoBD.size()));
			geoBDaddElement(p3 = new vPuntoInverso(c3p.getP3(), transformacion, geoBD.size()));
			geoBDaddElement(new vCircle3P(p1,p2,p3,geoBD.size()));
		if (isLabelTexto()) {
			picount++;
			texto          = "i" + picount;
		}
		}
		else if (paramBD.elementAt(0) instanceof vCircleDiam ) {
			System.out.println("Generando elemento inverso de circunferencia diametro");
			vCircleDiam cd = (vCircleDiam) paramBD.elementAt(0);
			vElementGeom p1,p2,p3,p4;
			geoBDaddElement(p1 = new vPuntoInverso(cd.getP1(), transformacion, geoBD.size()));
			geoBDaddElement(p2 = new vPuntoInverso(cd.getP2(), transformacion, geoBD.size()));
			geoBDaddElement(p3 = new vMidPerpPoint(cd.getP1(),cd.getP2(), geoBD.size()));
			geoBDaddElement(p4 = new vPuntoInverso(p3, transformacion, geoBD.size()));
			geoBDaddElement(new vCircle3P(p1,p2,p4,geoBD.size()));
		if (isLabelTexto()) {
			picount++;
			texto          = "i" + picount;
		}}}
		break;
/////////////////////////////////////////////
	//inversion
	case vElementGeom.vInversion:
		// The picked circle becomes the inversion: it is passed as both arguments and kept in
		// transformacion. Waiting mode ends directly, even though ".ati" turned on repeat mode.
		if( ((vElementGeom) paramBD.elementAt(0)).getMainTipo()==vElementGeom.vCircle){
		geoBDaddElement(new vInversionCentroPotencia(paramBD.elementAt(0),
													 paramBD.elementAt(0),
													 geoBD.size()));
		this.transformacion=(Transformacion)geoBD.lastElement();
		setWaitingParameter(false);
		setAddingToTransform(false);

		}
	break;

	default:
	  // Unknown types produce nothing and only log.
	  generado           = false;
	  System.out.println("no puedo generar elemento tipo 0");
	  break;
	} //end switch
	// The active color and the chosen label are applied to the last element appended. For
	// multi-element cases, that is the final circle or the main element, not the helper points.
	if (generado && geoBD.size() > nElementos) {
	  System.out.println("generado elemento ");
	  ( (vElementGeom) this.geoBD.lastElement()).setColor(VHerramColor.getColorN(nColActivo));
	  ( (vElementGeom) this.geoBD.lastElement()).setColorID(String.valueOf(nColActivo));
	  if (isLabelTexto()) {
		( (vElementGeom) this.geoBD.lastElement()).setNombre(texto);
	  }
	  if (this.parent != null) {
		parent.playSonido(2);
	  }
	  System.out.println("Puntos asociados?"); //añadir puntos asociados
	  if (hasMoreElements) { //añadir todos los puntos asociados
		// Runs after coloring, so the auxiliary points keep their own default color and name.
		java.util.Enumeration e = ( (vElementGeom) this.geoBD.lastElement()).getElements().elements();
		while (e.hasMoreElements()) {
		  Object OB = e.nextElement();
		  System.out.println("Puntos asociados SI..."+OB);
		  geoBDaddElement(new vauxPoint(OB, geoBD.size()));
		}
	  }
	} //generado
}

    public void verEjemplo(int numejemplo) {
	// 0 loads the quadrilateral; any other value loads the triangle.
	switch (numejemplo) {
	case 0:
	    ejemplo1();
	    break;
	case 1:
	    ejemplo();
	    break;

	default:
	    ejemplo();
	    break;
	}

    }

    public boolean keyDown(Event evt, int key) {
	System.out.println("keyDown " + key + "   " + evt.toString());

	//'J' o 'j' muestra u oculta los créditos
	if (key == 'J' || key == 'j') {
	    verCreditos = !verCreditos;
	}
	repaint();
	return true;
    }

    private void jbInit() throws Exception {
    }

    public void setMiUserName(String miUserName) {
	// Changes the name carried in every mouse message sent afterwards.
	this.miUserName = miUserName;
    }
}
