/*
 * Segment between two elements, painted from p1 to p2 with its name near the midpoint. Its
 * position is a direction, not a point: direccion holds p2 − p1 with H 0. Only calcula refreshes
 * direccion, and paint runs it first.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vLine2P extends vElementGeom {
 
 
	public double getR() {
		return distancia(p1,p2);
	}
       
    public vLine2P (Object Ob1,Object Ob2, int index) {
    	p1=Ob1;p2=Ob2;
    	this.setTipo(vLine2Point);
    	this.setMainTipo(vLine);
    	this.index=index;
    	setString(":"+((vElementGeom) getP1()).getIndex()+":"+
                        ((vElementGeom) getP2()).getIndex()+":");
    		setColor(Color.green);
    }
    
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
  private int index;
  
  public double getX() {return direccion.getX();}
  public double getY() {return direccion.getY();}
  public int  getH() {return direccion.getH();}
  public int getIndex() {return index;}

  /**
   * H 0 marks this as a direction, and both components stay at zero until calcula runs.
   */
  vactivePoint direccion=new vactivePoint (0,0,0,-1);

   int   calcula() {
	 direccion.setX(getX2()-getX1());
	 direccion.setY(getY2()-getY1());
	 return 1;
   }

 public boolean isOnP( double nx, double ny )
  {
    vactivePoint p=new vactivePoint (nx,ny,1,-1);
    int d1=(int) distancia(p,p1);
    int d2=(int) distancia(p,p2);
    int d=(int)  distancia(p1,p2);
    // Truncated integer distances give a loose band. For p1 (0,0) and p2 (10,0), a click at (5,3)
    // gives 5+5 < 11, which is true, while (5,5) gives 7+7 and is false.
    if (d1+d2<d+1) return true; else return false;
  }
 
 public Vector getElements() {return new Vector();}

}
