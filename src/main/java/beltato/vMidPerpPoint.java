/*
 * Places a point on the perpendicular bisector of p1–p2, offset from the midpoint by half the
 * segment turned a quarter turn. calcula copies both inputs into x1..dy and then fills x and y.
 * getX and getY only return those stored values, so they lag until paint or another caller runs
 * calcula. H is 1 only when both inputs are proper.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vMidPerpPoint extends vElementGeom {
	
	  public boolean isOnP( double nx, double ny )
	    {
	    	return isSonIguales(getX(),getY(),nx,ny);
	    }
	    
	  
	  
	  public double getR() {
		  return 0;
	  }

	  private int index;

	  public int getIndex() {return index;}
		double x,y;
		public double getX () {
				return x;
		}
		public double getY () {
			return y;
		}
	  
	  public vMidPerpPoint (Object Ob1,Object Ob2, int index)
	  {
	    p1=Ob1;p2=Ob2;
	    this.setTipo(vMidPoint);
	    this.setMainTipo(vPoint);
	    this.index=index;
	    setString(":"+((vElementGeom) p1).getIndex()+":"+
        ((vElementGeom) p2).getIndex());
	    setColor(Color.blue);
	  }
	    
		  double calculaX () {
			  // A mixed pair returns the improper point's coordinate, and two improper points
			  // return their average.
			  if (((vElementGeom) p1).getH()==0) {
					if (((vElementGeom) p2).getH()==0) return (x1+x2)/2;
					return ((vElementGeom) p1).getX();
			  } else           // Si la recta esta propiamente definida
					if (((vElementGeom) p2).getH()==0)   {       // p1 propio, p2 impropio
				    return ((vElementGeom) p2).getX();
				  } 
			  // The result is the midpoint plus (dy, −dx)/2. For p1 (0,0) and p2 (2,0), x is 1 and
			  // y is 0 − 1 = −1, giving (1,−1).
			  return (x1+x2)/2+dy/2;
		  
		  }
		 
		  double calculaY () {
			  if (((vElementGeom) p1).getH()==0) {
					if (((vElementGeom) p2).getH()==0) return (y1+y2)/2;
					return ((vElementGeom) p1).getY();
			  } else           // Si la recta esta propiamente definida
					if (((vElementGeom) p2).getH()==0)   {       // p1 propio, p2 impropio
				    return y2;
				  } 
			  return (y1+y2)/2-dx/2;
		  
		  }
	   public int getH() {
	   	  return (((vElementGeom) p1).getH()!=0 && ((vElementGeom) p2).getH()!=0 
	   	    ) ? 1:0;
	   }
		 
	   double x1,y1,x2,y2,dx,dy;
	  
	  public void paint (Graphics g) { g.setColor(getColor());
	    calcula();
		// With H 0, a line from the origin to (x, y) is drawn instead of a dot.
		if (getH()!=0) {
				vElementGeom.pintaPunto(g,getX(),getY(),1);
				if (isVerTextoAll()) g.drawString(this.getNombre(),(int)getX()+2,(int)getY()+15);
		}
		else      g.drawLine(0,0,(int) getX(),(int) getY());
	  }
	  
	  public int  calcula() {
	    asignaValores(); 
	    x=calculaX();
	    y=calculaY();
	    return 1;
	  }
	  
	  private void asignaValores() {
	    x1=( ((vElementGeom) p1).getX());
	    x2=( ((vElementGeom) p2).getX());
	    y1=( ((vElementGeom) p1).getY());
	    y2=( ((vElementGeom) p2).getY());
	    dx=x2-x1;
	    dy=y2-y1;
	    }
	    
	    
	    public Vector getElements() {
	    	return new Vector();
	    }

}
