/*
 * Midpoint of two elements, worked out afresh from p1 and p2 on each getX/getY call, with no
 * stored coordinates. H is 1 only when both inputs are proper, and paint then draws a dot.
 * Otherwise it draws a line from the origin to the returned coordinates.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vMidPoint extends vElementGeom {
	
	  /**
	   * Counts as a hit only where isSonIguales judges the click equal to the current midpoint.
	   */
	  public boolean isOnP( double nx, double ny )
	    {
	    	return isSonIguales(getX(),getY(),nx,ny);
	    }
	    
	  
	  
	  public double getR() {
		  return 0;
	  }

	  private int index;

	  public int getIndex() {return index;}
		  
	  public vMidPoint (Object Ob1,Object Ob2, int index)
	  {
	    p1=Ob1;p2=Ob2;
	    this.setTipo(vMidPoint);
	    this.setMainTipo(vPoint);
	    this.index=index;
	    setString ((":")+((vElementGeom) p1).getIndex()+":"+
	    			((vElementGeom) p2).getIndex());
	    setColor (Color.blue);
	  }
	    
	  
		  
	   public double getX () {
		   // When exactly one input is improper, that input's coordinates are returned, whichever
		   // of p1 or p2 it is. Two improper inputs are averaged like proper ones.
		   if (((vElementGeom) p1).getH()==0) {
				if (((vElementGeom) p2).getH()==0) return (((vElementGeom) p1).getX()+
			       ((vElementGeom) p2).getX())/2;
				return ((vElementGeom) p1).getX();
		  } else           // Si la recta esta propiamente definida
				if (((vElementGeom) p2).getH()==0)   {       // p1 propio, p2 impropio
			    return ((vElementGeom) p2).getX();
			   } 
			  // With both inputs proper this is a plain average, so (2,4) and (6,8) give x 4 and y
			  // 6.
			  return (((vElementGeom) p1).getX()+((vElementGeom) p2).getX())/2;
		  
		  }
	   public double getY () {
		   if (((vElementGeom) p1).getH()==0) {
				if (((vElementGeom) p2).getH()==0) return (((vElementGeom) p1).getY()+
			       ((vElementGeom) p2).getY())/2;
				return ((vElementGeom) p1).getY();
		  } else           // Si la recta esta propiamente definida
				if (((vElementGeom) p2).getH()==0)   {       // p1 propio, p2 impropio
			    return ((vElementGeom) p2).getY();
			   } 
			  return (((vElementGeom) p1).getY()+((vElementGeom) p2).getY())/2;
		  
		  }

	   
	   public int getH() {
	   if  (((vElementGeom) p1).getH()!=0 && ((vElementGeom) p2).getH()!=0) return 1;
	   	else return 0;
	   }
		 
	  
	  public void paint (Graphics g) { g.setColor(getColor());
		if (getH()!=0) {
			vElementGeom.pintaPunto(g,getX(),getY(),1);
			if (isVerTextoAll()) g.drawString(this.getNombre(),((int)getX())+2,((int)getY())+15);
		}
		else      g.drawLine(0,0,(int) getX(),(int) getY());
	  }
	    
	    
	    public Vector getElements() {
	    	return new Vector();
	    }

}
