/*
 * Inverts points in a circle: the centre element gives both the centre and the power R², and every
 * object added with addElement is painted as its image. getTransformedOf maps a vactivePoint to a
 * new inverse point and returns any other object as it is. Position, H and the hit test all come
 * from the centre element.
 */
package beltato;

import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public class vInversionCentroPotencia extends vInversion {
	
		public int getIndex() {return index;}
	public vElementGeom getCentro() {
		return centro;
	}
	
 
		
    public vInversionCentroPotencia (Object ob1,Object ob2,int index)
    {
    	super ((vElementGeom) ob1);
    	System.out.println ("INVERSION !");
    	this.setTipo(vInversion);
    	setMainTipo(vTransf);
    	this.index=index;
    	setString(":"+centro.getIndex());
    }
    
    public void removeObjects  ()
    {
}
 
 
      /**
       * Radius squared, so a centre circle of radius 5 gives power 25.
       */
      public double getPotencia() { return centro.getR()*centro.getR();}
    // vInversion specific
     Vector objetos = new Vector();
     Vector objetosTransformed = new Vector();
    
    public int getNParameter() {return objetos.size();}
    
    public Vector getObjectsToTransform() {
    	return objetos; // objetos son los objetos a transformar (dibujar)
    }
    public Vector getObjectsTransformed () {
	    	return objetosTransformed;
    }
    

	
	   public void paintRepresentation( Graphics g,boolean paintObjectsToTransform, boolean paintObjectsTransformed ) {
	   	   paint(g);
	   	    }
    
	 public boolean  isOnP (double x1, double y1)
	    {
	    	
	    	// Returns true only when IsPonCirc gives a nonzero result for the click against the
	    	// centre's coordinates and radius.
	    	if (IsPonCirc (x1, y1,centro.getX(),centro.getY(),centro.getR()) != 0)
            return true;
          else return false;
	    }
	    
		public void paint (Graphics g) {
		
			// Paints the image of each registered object, not the object itself, and builds every
			// image again on each call.
			Enumeration enume=objetos.elements();
			Object ob1,ob2;
			while (enume.hasMoreElements()) {
				ob1=enume.nextElement();
				ob2=getTransformedOf(ob1);
				((vElementGeom) ob2) .paint(g);
			}
		} 
    
	    
	    int calcula() {
	      return 1;
	    }
	  
	  
	  
	   public void addElement      (Object ob)   { objetos.addElement(ob);}
	   public void removeElement   (Object ob)   { objetos.removeElement(ob); }
	  
	   
	   public Object getTransformedOf (Object ob) {
		   if (ob instanceof vElementGeom && ob instanceof vactivePoint) return inversoDePunto((vactivePoint) ob);
		   return ob; // Devuelve el objeto si no se define como se transforma
	   }
	   
	   private vElementGeom inversoDePunto (vactivePoint ob) {
		   // The image lies on the ray from the centre at distance power/d. For centre (0,0) with
		   // radius 2 and point (4,0), x becomes 4·4/16 = 1, giving (1,0). A point at the centre
		   // makes distcuadrado 0, and the double division then yields an infinite or NaN
		   // coordinate.
		   double x1=ob.getX()-centro.getX();
		   double y1=ob.getY()-centro.getY();
		   double distcuadrado=x1*x1+y1*y1;
		   return new vactivePoint (centro.getX()+signo*getPotencia()*x1/distcuadrado,
		   centro.getY()+signo*getPotencia()*y1/distcuadrado,-1);
	   }
	   
	   /**
	    * With -1 the image lands on the opposite side of the centre.
	    */
	   int signo=1; // Signo (-1 o 1) que multiplica a la potencia de la inversion.

	      public Vector getElements() {
	    	  return new Vector();
	      }
	      
	      
	      public Object getP1() {
	    	  return centro;
	      }
	      
	      public Object getP2() {
	    	  return centro;
	      }
	      
	       public int getH() { return centro.getH();
	      }
		
	       public double getX() {
		    	  return centro.getX();
		      }
		      public double getY() {
		    	  return centro.getY();
		      }
}
