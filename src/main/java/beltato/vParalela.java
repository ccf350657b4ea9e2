/*
 * Line through p1 parallel to p2–p3. calcula moves the helper point p to p1 + (p3 − p2) and marks
 * it proper, and paint runs calcula and then draws the segment p1–p. getP2, getX, getY and getH
 * all report p, so the element behaves as the segment from p1 to p. The constructor places p once
 * and then calls calcula again.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vParalela extends vElementGeom {
 
 
 
   public Object getP1() {
   	return p1;
   }
   
   public Object getP2() {
   	return p;
   }
   
   /**
    * Matches the length of p2–p3 whenever calcula is current, for example 5 for p2 (0,0) and p3
    * (3,4).
    */
   public double getR() {
		return distancia(p1,p);
	}
    
    double getX1() {return ((vElementGeom) p1).getX();}
    double getY1() {return ((vElementGeom) p1).getY();}
    double getX2() {return p.getX();}
    double getY2() {return p.getY();}
   int x=0;
   int y=0;
   vactivePoint p;

    public double getX() {return p.getX();}
    public double getY() {return p.getY();}
    public int getH() {return p.getH();}
    
    
    public vParalela (Object Ob1,Object Ob2, 
                    Object Ob3, int index) {
        p1=Ob1;p2=Ob2;p3=Ob3;
        // For p1 (1,1), p2 (0,0) and p3 (3,4), the offset is (3,4) and p is (4,5).
        double a= ((vElementGeom) p3).getX()-((vElementGeom) p2).getX();
        double b= ((vElementGeom) p3).getY()-((vElementGeom) p2).getY();
        p=  new vactivePoint(((vElementGeom) p1).getX()+a,((vElementGeom) p1).getY()+b,1,-1);
        this.setTipo(vParalela3P);
        this.setMainTipo(vLine);
        this.index=index;
        this.setString (":"+((vElementGeom) p1).getIndex()+":"+
                            ((vElementGeom) p2).getIndex()+":"+
                            ((vElementGeom) p3).getIndex());
        setColor(Color.red);
        calcula();
    }
    Object p3;
    private int index;
    public int getIndex() {return index;}
    
    public void paint (Graphics g) {
        g.setColor(getColor());
        calcula();
        vElementGeom.pintaPunto(g,getX(),getY(),1);
        if (getH() != 0) { 
            vElementGeom.pintaPunto(g,getX(),getY(),1);
            if (isVerTextoAll()) g.drawString(this.getNombre(),(int) getX()+5,(int) getY()+5);
        }
        else System.out.println("Punto de interseccion impropio "+
                                    getX()+" "+getY());
        
        vElementGeom.pintaLinea2P(g,p1,p);
    }


  
  public boolean isOnP( double nx, double ny )
  {
    vactivePoint pa=new vactivePoint (nx,ny,1,-1);
    int d1=(int) distancia(pa,p1);
    int d2=(int) distancia(pa,p);
    int d=(int)  distancia(p1,p);
    // Uses the same truncated-distance band as the other segments, measured on p1–p.
    if (d1+d2<d+1) return true; else return false;
  }
  
   int   calcula() {
        double dx=((vElementGeom) p3).getX()-((vElementGeom) p2).getX();
        double dy=((vElementGeom) p3).getY()-((vElementGeom) p2).getY();
        p.setX(((vElementGeom) p1).getX()+dx);
        p.setY(((vElementGeom) p1).getY()+dy);  
        // calcula always marks p proper, so getH returns 1 after any calcula.
        p.setH(1);
        return 1;
   }
   
   
    int  calculaPropios (Object np1, Object np2, Object np3, Object np4) {
    	return 1;
    }	  
   public Vector getElements () {return new Vector();}
}
