package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vIntercr extends vElementGeom {
	
	public double getR() {
		return 0;
	}
	
	public double getX() {
		return I.getX();
		}
	
	public double getY() {
		return I.getY();
		}
	
	public int getH() {
		return I.getH();
	    }
	
	
	void setX (double nx) {
			I.setX(nx);
	}
	
	void setY (double ny) {
		I.setY(ny);
	}

	void setH(int nh) {
		I.setH (nh);
	}
	
	
	
	public int getIndex() {return index;}
	
	public vIntercr (Object Ob1, Object Ob2, Object Ob3, int index) {
		p1=Ob1;p2=Ob2;p3=Ob3;
		perp =new vPerp3P (p3,p2,p1,-1);
		I = new vactivePoint(0,0,1,-1);
		this.setTipo(vIcr);
		setMainTipo(vPoint);
		this.index=index;
		this.setString (":"+((vElementGeom) p2).getIndex()+":"+
		                    ((vElementGeom) p1).getIndex()+":"+
		                    ((vElementGeom) p3).getIndex());
		setColor(Color.red);
		
		
		calcula();
	}
	
	
	
	  public void paint (Graphics g) {
	    	g.setColor(getColor());
	    	calcula();
	    	if (I.getH() != 0) { 
	    	  vElementGeom.pintaPunto(g,I.getX(),I.getY(),1);
	    	 if (isVerTextoAll()) g.drawString(this.getNombre(),(int) getX()+5,(int) getY()+10);
	    	}
	  }
	   
	 public boolean isOnP( double nx, double ny )
	    {
	    	return isSonIguales(getX(),getY(),nx,ny);
	    }
	 
	Object p1,p2,p3;
	vPerp3P perp;
	private int index;
	vactivePoint I; // La interseccion.
	
	
	int   calcula() {
		int a =((vElementGeom) p1).getH();
		int b =((vElementGeom) p2).getH();
		
		if (a==0) {        // Si la recta esta impropiamente definida
			if (b==0) {        // p1 y p2 impropios, interseccion impropia
			System.out.println ("vIcr 00");
			I.setH(0);
			
			}
			else    {        // p1 impropio, p2 propio
				System.out.println ("vIcr 01");
				vactivePoint p=new vactivePoint (
		                     ((vElementGeom) p2).getX()+100*(((vElementGeom) p1).getX()),
		                     ((vElementGeom) p2).getY()+100*(((vElementGeom) p1).getY()),1,-1);
			calculaPropios (p,p2,p3);
			}
		} else           // Si la recta esta propiamente definida
			if (b==0)   {       // p1 propio, p2 impropio
			System.out.println ("vIcr 10");
			vactivePoint p=new vactivePoint (100*(((vElementGeom) p2).getX())+((vElementGeom) p1).getX(),
	                     100*(((vElementGeom) p2).getY())+((vElementGeom) p1).getY(),1,-1);
			calculaPropios (p1,p,p3);
			} else calculaPropios (p1,p2,p3);
		
		
		return 1;
	}
	
	
	
	// Desde el pie de la perpendicular se avanza sobre la recta la semicuerda d
	public int calculaPropios (Object np1, Object np2, Object np3) {
		// perp is refreshed first because its position is read next. It is always built from the
		// constructor's p3, p2, p1, never from np1 or np2.
		perp.calcula();
		double dist=distancia(perp,np3);
		double R1=((vElementGeom) np3).getR();
		
		double  alfa = anguloAB (np1,np2);
		// The absolute value keeps the root defined when dist exceeds R1. Example: R1 5 and dist 3
		// give d 4.
		double d=Math.sqrt(Math.abs(Math.pow(R1,2)-Math.pow(dist,2)));
		I.setX(perp.getX()+d*Math.cos(alfa));
		I.setY(perp.getY()+d*Math.sin(alfa));
		// A line farther from the centre than R1 does not cut the circle: H 0, no point is drawn.
		I.setH(dist>R1?0:1);
		
		return 1;
	}
	
		public Vector getElements() { return new Vector ();}
}
