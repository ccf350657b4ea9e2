/*
 * Segment from p1 to p2, oriented from p1, which carries a RestriccionMetrica set at construction.
 * calcula does nothing, so every read goes straight to p1 and p2. Position and H are those of the
 * origin p1, whereas vLine2P reports a direction.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/** Esta clase representa una recta con longitud que pasa por dos puntos p1 y p2.
	EL PUNTO 1 SE CONSIDERA COMO ORIGEN, LA RECTA SE CONSIDERA ORIENTADA
	DE P1 A P2
	*/
class vLineLong extends vElementGeom   {
	  
    public int getIndex() {
    		return index;
    }
    
	  /**
	   * The distance between p1 and p2 is worked out again on each call.
	   */
	  public double getR() {
			return distancia(p1,p2);
		}
    
    /**
     * Only the constructor assigns this field, so it stays null when the constructor is given
     * null.
     */
    RestriccionMetrica longitud=null;
    
    public vLineLong(RestriccionMetrica longit,Object Ob1,Object Ob2, int index) {
    	longitud=longit;
    	p1=Ob1;p2=Ob2;
    	this.setTipo(vLine2Point);
    	this.setMainTipo(vLine);
    	this.index=index;
    	setString(":"+((vElementGeom) getP1()).getIndex()+":"+
                        ((vElementGeom) getP2()).getIndex()+":");
    		setColor(Color.green);
    }
    
    private int index;
     
     public double getX() { return ((vElementGeom) p1).getX();  }
 	 public double getY() { return ((vElementGeom) p1).getY(); }
 	 public int getH()  { return ((vElementGeom) p1).getH(); }
     
     
   double getX1() {return ((vElementGeom) p1).getX();}
   double getY1() {return ((vElementGeom) p1).getY();}
   double getX2() {return ((vElementGeom) p2).getX();}
   double getY2() {return ((vElementGeom) p2).getY();}
   
 
   
  
  public void paint (Graphics g) {
	 calcula(); 
	 g.setColor(getColor());
      pintaLinea2P (g,p1,p2);
	  if (isVerTextoAll()) g.drawString(this.getNombre(),(int)((getX1()+getX2())/2+5),(int)((getY1()+getY2())/2+5));
  }
  
   int   calcula() {
	  return 1;
   }

 public boolean isOnP( double nx, double ny )
  {
    vactivePoint p=new vactivePoint (nx,ny,1,-1);
    int d1=(int) distancia(p,p1);
    int d2=(int) distancia(p,p2);
    int d=(int)  distancia(p1,p2);
    // Uses the same tolerance test as vLine2P: truncated distances summing below the segment
    // length plus one count as a hit. On a segment 10 long, a click 3 units off its middle still
    // hits.
    if (d1+d2<d+1) return true; else return false;
  }
 
 public Vector getElements () {
	 return new Vector();
 }
}
