/*
 * Abstract base for geometric elements that are drawn and hit-tested. Each element exposes
 * computed coordinates through getX, getY and getH, where H equal to 0 marks a direction rather
 * than a point, and through getR, which is 0 unless overridden. The subclasses here keep their
 * operands in p1 and p2 and refresh their result in calcula, and the static helpers distancia,
 * isSonIguales and IsPonCirc, with the instance method anguloAB, work on those coordinates.
 * Display state is split between per-element fields (highlight, colour, name, line type) and
 * static settings shared by all elements (text visibility, highlight colour, strokes).
 */
package beltato;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Vector;

public abstract class vElementGeom extends vElementDibujable { 
    
    public static int geometriaAuxiliar=0;
    public static int geometriaFinal=1;
    /**
     * Operands of the construction, held as Object and cast to vElementGeom wherever they are
     * read.
     */
    Object p1, p2; 
    int tipoElemento=0;

    /**
     * @return the p1
     */
    public Object getP1() {
        return p1;
    }

    /**
     * @return the p2
     */
    public Object getP2() {
        return p2;
    }
    
    public abstract Vector getElements();
    
    /**
     * Half-width of the square hit box used by isSonIguales.
     */
    static final double erriguales=6;
    
    public static boolean isSonIguales(double x, double y, double nx, double ny)
    {
    // Open box test on each axis: x=10 and nx=15 pass since 4<15<16, but ny=4 against y=10 fails
    // because 4 is not greater than 4.
    if(x-erriguales<nx && x+erriguales>nx && y-erriguales<ny&&y+erriguales>ny )return true;    
    else return false;
    }
    
    /**
     * Static, so one switch controls text for every element, unlike the per-instance verTexto
     * below.
     */
    private static boolean verTextoAll = true;
    public static boolean isVerTextoAll()
    {
    return verTextoAll;
    }
    public static void setVerTextoAll(boolean vt)
    {
    verTextoAll=vt;
    }
    public static void switchVerTextoAll()
    {
    verTextoAll= !verTextoAll;
    }
    
    private boolean verTexto=true;
    public boolean isVerTexto()
    {
    return verTexto;
    }
    public void setVerTexto(boolean vt)
    {
    verTexto=vt;
    }
    public void switchVerTexto()
    {
    verTexto= !verTexto;
    }
    public abstract boolean isOnP(double nx, double ny);
    
    /**
     * Returns 1 when the squared distance to the centre is under 5, 2 when it lies within 5*rc of
     * rc squared, and 0 otherwise. For rc=100 the band is 10000±500, so a distance of 98 (9604)
     * gives 2 and 97 (9409) gives 0. Since d²−r² ≈ 2r(d−r), the band reaches about 2.5 units
     * either side of the circle.
     */
    public static int IsPonCirc(double X, double Y, double xc, double yc, double rc)
    {
    double x=(X-xc)*(X-xc)+(Y-yc)*(Y-yc);
    double intervalo=5;
    if(x < intervalo )return 1;
    else{
        intervalo *=rc;
        double rc2=rc*rc;
        if(x+intervalo > rc2 && x-intervalo < rc2)return 2;
    }
    return 0;
    }
    
    
    
    private boolean hilite=false;

    public boolean isHilite() {
        return hilite;
    }

    public void setHilite(boolean nh) {
        hilite = nh;
    }
    
    private static Color colorHilite=new Color(225,125,125);
    public static Color getColorHilite()
    {
    return colorHilite;
    }
    public static void setColorHilite(Color nc)
    {
    colorHilite=nc;
    }
    private String colorID="1";

    public void setColorID(String valor) {
        colorID=valor;
    }

    public String getColorID()
    {
        return colorID;
    }
    
    private int tipoLinea=0;
    public int getTipoLinea()
    {
    return tipoLinea;
    }
        
    public void setTipoLinea(int val)
    {
    tipoLinea=val;
    }
    
    private int espesorLinea=1;
    
    public int getEspesorLinea()
    {
    return espesorLinea;
    }
    
    public void setEspesorLinea(int val)
    {
    espesorLinea=val;
    }
    
    /**
     * tipo holds a construction code such as vI2c and mainTipo a category code such as vPoint, as
     * the intersection classes set them.
     */
    int tipo,mainTipo;
    private Color color;
    
    public int getTipo()
    {
        return tipo;
    }    
    public void setTipo(int nt)
    {
        tipo = nt;
    }
    public int getMainTipo()
    {
        return mainTipo;
    } 
    public void setMainTipo(int nt)
    {
        mainTipo = nt;
    }
    public Color getColor()
    {
        // Highlighting overrides the element's own colour with the static colorHilite shared by
        // all elements; color itself is kept.
        if(isHilite()) return colorHilite;
        else
        return color;
    }
    public void setColor(Color cl)
    {
        color = cl;
    }
    private String nombre="";

    /**
     * Regresa el nombre del obgeto
     * @return nombre
     */
    public String getNombre()
    {
        return nombre;
    }
    /**
     * Fija el nombre del objeto
     * @param valor 
     */
    public void setNombre(String valor)
    {
        nombre = valor;
    }
    
    private String string="";
    
     
    public static final int ordenCambiarNombreAObjeto = 1001;
    public static final int ordenCambiarColorAObjeto = 1002;
    
    public static final int vPoint=2000;
    public static final int vCircle=2001;
    public static final int vLine=2002;
    public static final int vaux=2003;
    public static final int vTransf=2004;
    public static final int vInverso=2005;
    
    public static final int vactivePoint=0;
    public static final int vMidPoint=1;
    public static final int vBaricenter=2;
    public static final int vCuadricenter=3;
    public static final int vLine2Point=4;
    public static final int vCircleCR=5;
    public static final int vCircleDiam=6;
    public static final int vCircle3P=7;
    public static final int vI2r=8;
    public static final int vPerp3P=9;
    public static final int vI2c=10;
    public static final int vIcr=11;
    public static final int vPerp3PEnd=12;
    public static final int vParalela3P=13;
    public static final int vParalelaCota=14;
    
    public static final int vauxPoint=99;
    
    
    public static final int vRectaTanPC=100;
    public static final int vBisectriz=101;

    public static final int vPuntoInverso=200;
    
    public static final int vTransformacion=500;
    public static final int vInversion=501;
    public static final int vHomotecia=502;
    public static final int vHomologia=503;
    public static final int vAfinidad=504;
    public static final int vSimetria=505;
    public static final int vRotacion=506;
    
    /**
     * Shortened pi used by anguloAB, so its angles differ slightly from ones based on Math.PI.
     */
    public static final double PI  = 3.141592;


     /**
     * Regresa el string correspondiente al objeto
     * @return string
     */
    public String getString()
    {
        return string;
    }
    /**
     * Fija el string correspondiente
     * @param valor 
     */
    public void setString(String valor)
    {
        string = valor;
    }
    
    /**
     * Maps a construction code to a fixed count; unknown codes print a message and yield 0.
     * vCuadricenter returns at once rather than breaking, with the same effect.
     */
    public static int getNParameter(int tipo)
    {
    int tp=0;
    switch(tipo)
    {
    case vactivePoint: tp=0;
        break;
    case vBaricenter:
    case vCircle3P:
    case vPerp3P:
    case vIcr:
    case vPerp3PEnd:
    case vParalela3P:
    case vParalelaCota: tp=6;break;    
    case vMidPoint:
    case vI2c:
    case vCircleDiam:
    case vLine2Point:
    case vCircleCR:tp=4;
        break;
    case vInversion: tp=3;
        break;
    case vI2r: tp=8;break;
    case vCuadricenter:return 8;
    case vInverso: tp=1;
        break;
    case vPuntoInverso: tp=2;
        break;
    case vRectaTanPC: tp=4;
        break;
    case vBisectriz: tp=8;
        break;
    default: tp=0;
        System.out.println("Invalid type getNParameter");
        break;
    }    
    return tp;
    }
          
    /*
     * Valores de la x y la y
     * y la homogeneidad del objeto.
     * Para obtener los valores, es necesario que
     * previamente se haya calculado el objeto
     */

    public abstract double getX();
    public abstract double getY();
    public abstract int getH();
    public double getR(){return 0;}
  
    /**
     * Default recomputation that changes nothing and reports 1; subclasses override it to refresh
     * their result.
     */
    int calcula(){return 1;}
    
    abstract int getIndex();
    
    /*
     * Define la distancia entre un objeto y otro
     * regresa -1 si alguno de los dos es una direccion (H=0)
     * regresa 0 si alguno no es un vElementGeom
     */

    public static double distancia(Object Ob1, Object Ob2)
    {
    if(Ob1 instanceof vElementGeom && Ob2 instanceof vElementGeom){
        double dist;
        // Plain Euclidean distance, e.g. (0,0) to (3,4) gives 5.
        if(((vElementGeom)Ob1).getH()!=0 &&((vElementGeom)Ob2).getH()!=0)
            dist= Math.sqrt(Math.pow(((vElementGeom)Ob1).getX()-((vElementGeom)Ob2).getX(),2)+Math.pow(((vElementGeom)Ob1).getY()-((vElementGeom)Ob2).getY(),2));
        else dist =-1;
        return dist;
        }
    else return 0;
    }
    
    /*
     * Calcula la orientación de un segmento
     * regresa 0 si los puntos coinciden
     * y -1000 si ambos objetos son direcciones
     */
    
    double err=0.1;
    /**
     * Scratch fields written by every anguloAB call, so the method is not reentrant on one
     * instance. err is the threshold below which a coordinate difference counts as zero.
     */
    double x1, x2, y1, y2;
    private double ang;

    public double anguloAB(Object Ob1, Object Ob2)
    {
    if(Ob1 instanceof vElementGeom && Ob2 instanceof vElementGeom)
    {
    x1=((vElementGeom)Ob1).getX();
    y1=((vElementGeom)Ob1).getY();
    x2=((vElementGeom)Ob2).getX();
    y2=((vElementGeom)Ob2).getY();
    if(((vElementGeom)Ob1).getH()==0)
        {
          if(((vElementGeom)Ob2).getH()==0) return -1000;// Caso de dos rectas que pueden ser paralelas o no, es error en el grafo
          else //Obtiene el angulo con la recta cuyo un elemento es el origen y el segundo es un punto
             {
                // For a direction only the slope is used, so the result lies in (-PI/2, PI/2] and
                // opposite directions give the same angle.
                if(x1>err || x1<-err) ang=Math.atan(y1/x1);
                else ang=PI/2;
                return ang;
             }
        }
    else if(((vElementGeom)Ob2).getH()==0)
        {
        if(x2>err || x2<-err) ang=Math.atan(y2/x2);
        else ang=PI/2;
            return ang;
        }
    else
        {
        // Differences within ±0.1 are treated as a vertical segment.
        if((x2-x1)>err || (x2-x1)<-err){// C0mprueba que no sea cero la diferencia de X
            ang=Math.atan((y2-y1)/(x2-x1));
            // Shifts atan's (-PI/2, PI/2) into [0, 2*PI). For example, (0,0) to (1,-1) gives -PI/4
            // + 2*PI = 7*PI/4, and (0,0) to (-1,-1) gives PI/4 + PI = 5*PI/4.
            if(x1<x2) { if(y1>y2) ang +=2*PI;}
            else ang +=PI;
            return ang;
             }
        else{
            if((y2-y1)>err || (y2-y1)<-err){ 
                    // Vertical case: PI/2 when the second point has the larger y, 3*PI/2
                    // otherwise.
                    ang=PI/2;
                        if(y1>y2) ang +=PI;
                    return ang;
                    }
                else return 0;//evalua ambos puntos y regresa 0 -- no hay recta con cero magnitud
           }
        }
    }
    else return 0;
    }
    static Stroke discontinua=new BasicStroke();
    static Stroke continua=new BasicStroke();

    public void paint(Graphics g)
      {
      Graphics2D g2=(java.awt.Graphics2D)g;
      // Both static strokes are replaced by g's current stroke on each call, so they are shared by
      // all elements; g must be a Graphics2D or the cast throws ClassCastException.
      continua=g2.getStroke();      
      discontinua=continua;
      
      g2.setStroke(getTipoLinea()==0?discontinua:continua);
      }
   
}
