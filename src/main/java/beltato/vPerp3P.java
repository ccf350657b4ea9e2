package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vPerp3P extends vElementGeom {
 
 public double getR() {
   return 0;
 }
 
    public vPerp3P (Object Ob1,Object Ob2, 
                    Object Ob3, int index) {
        p1=Ob1;p2=Ob2;p3=Ob3;
        // Turns the direction of p2–p3 a quarter turn. For p1 (1,1), p2 (0,0) and p3 (4,0), the
        // offset is (0,4), so p is (1,5) and p1–p is vertical.
        double a=-(((vElementGeom) p3).getY()-((vElementGeom) p2).getY());
        double b=(((vElementGeom) p3).getX()-((vElementGeom) p2).getX());
        p=  new vactivePoint(((vElementGeom) p1).getX()+a,
                                        ((vElementGeom) p1).getY()+b,1,-1);
        this.setTipo(vPerp3P);
        this.setMainTipo(vPoint);
        this.index=index;
        this.setString(":"+((vElementGeom) p1).getIndex()+":"+
                            ((vElementGeom) p2).getIndex()+":"+
                            ((vElementGeom) p3).getIndex());
        I=new vInter2r (p,p1,p2,p3,-1);
        setColor(Color.red);
        calcula();
    }
    Object p3;
    vactivePoint p; // Junto con p1 define la perpendicular a la recta p2-p3
    vInter2r I;
    private int index;
    public int getIndex() {return index;}
    public double getX() {return I.getX();}
    public double getY() {return I.getY();}
    public int getH() {return I.getH();}
    
    /**
     * The dot is drawn before the H check as well, so an improper result is still marked at its
     * stored coordinates, and only the name depends on H.
     */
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
    }


  
  public boolean isOnP( double nx, double ny )
  {
   return isSonIguales(getX(),getY(),nx,ny);
  }
  
   /**
    * Returns 0 for each case that ends with an improper result, and otherwise whatever I.calcula
    * returns.
    */
   int   calcula() {
     int a,b,c;
    a=((vElementGeom) p1).getH();
    b=((vElementGeom) p2).getH();
    c=((vElementGeom) p3).getH();

    // This is the constructor's quarter-turned direction. It is used only when p1 is proper and p2
    // and p3 are either both improper or both proper.
    double dx=-(((vElementGeom) p3).getY()-((vElementGeom) p2).getY());
    double dy=((vElementGeom) p3).getX()-((vElementGeom) p2).getX();
    
    if (a==0)   {       // Si la recta esta impropiamente definida
                    if (b==0) { // p1 y p2 impropios, interseccion impropia
                                if (c==0) {
                                    // With all three inputs improper, the result is p1's own
                                    // direction.
                                    I.setX(
                                        ((vElementGeom) p1).getX());
                                    I.setY(((vElementGeom) p1).getY());
                                    I.setH(0);
                                    return 0;
                                    
                                }
                                else    {

                                    // With p1 and p2 improper and p3 proper, p2's direction is
                                    // reported.
                                    I.setX(
                                    ((vElementGeom) p2).getX());
                                    I.setY(((vElementGeom) p2).getY());
                                    I.setH(0);
                                    return 0;
                                    }
                            }
                    else    {        // p1 impropio, p2 propio
                                if (c == 0) {

                                    // With p1 and p3 improper and p2 proper, p2's coordinates are
                                    // stored, still with H 0.
                                    I.setX(
                                    ((vElementGeom) p2).getX());
                                    I.setY(((vElementGeom) p2).getY());
                                    I.setH(0);
                                    return 0;
                                      } // if
                                else { // p3 propio tb
                                    double angulo=anguloAB(p2,p3);
                                    I.setX(Math.cos(angulo));
                                    I.setY(Math.sin(angulo));
                                    I.setH(0);
                                    return 0;
                                    }
                            }
                } else      {  

   // With p2 and p3 both improper, the turned difference (dx, dy) is stored as an improper
   // direction.
   if (b==0) { if (c==0) {// p2 y p3 impropios
   					I.setX(dx);
                    I.setY(dy);
                    I.setH(0);
                    return 0;}
   else {
   		p.setX (((vElementGeom) p1).getX()-100*((vElementGeom) p2).getY());
   		p.setY (((vElementGeom) p1).getY()+100*((vElementGeom) p2).getX());
   		p.setH (1);	
   		return I.calcula();
   			}
   } 
   
   else     // Si la recta esta propiamente definida
   			if (c==0) {
   	   			// With only p3 improper, the same construction uses p3's direction.
   	   			p.setX (((vElementGeom) p1).getX()-100*((vElementGeom) p3).getY());
   				p.setY (((vElementGeom) p1).getY()+100*((vElementGeom) p3).getX());
   				p.setH (1);
   				return I.calcula();
   			}
   
   
   // Todos los puntos propios
    p.setX(((vElementGeom) p1).getX()+dx);
    p.setY(((vElementGeom) p1).getY()+dy);
    p.setH(1);
    return I.calcula();
                
        }
   }
   
   
    int  calculaPropios (Object np1, Object np2, Object np3, Object np4) {
    	return 1;
    }	  
   public Vector getElements () {return new Vector();}

   public Object getP1() {
   	return "";
   }

   public Object getP2() {
   	return "";
   }
}
