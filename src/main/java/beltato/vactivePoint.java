/*
 * Holds a free point with its own coordinates and a flag h, where 1 means proper and any other
 * value improper. Other elements create it with index -1 as a movable helper whose coordinates
 * they overwrite with setX, setY and setH. Every shorter constructor chains to the five-argument
 * one, defaulting h to 1 and the name to "". The string from setString is built once in the
 * constructor, so later setX or setY calls do not change it.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vactivePoint extends vElementGeom{
	@Override
	public boolean isOnP(double nx, double ny)
	{
		return isSonIguales(getX(), getY(), nx, ny);
	}

	@Override
	public double getX()
	{
		return x;
	}

	@Override
	public double getY()
	{
		return y;
	}

	@Override
	public int getH()
	{
		return h;
	}

	@Override
	public double getR()
	{
		return 0;
	}

	double x,y;		//Coordenadas en el sistema de coordenadas
	int h;			//Determina si es propio o impropio 1 propio
	public void setX(double newx){ x=newx; }
	public void setY(double newy){ y=newy; }
	/**
	 * Package-private, so only classes in beltato can switch a point between proper and improper.
	 */
	void setH(int newh){ h=newh; }
	
	@Override
	public int getIndex(){
		return index;
	}
	private int index;
	
	public vactivePoint(int index){
		this(0,0,1,"",index);
	}
	
	public vactivePoint(double nx, double ny, int index){
		this(nx,ny,1,"",index);
	}

	public vactivePoint(double nx, double ny, int nh, int index){
		this(nx,ny,nh,"",index);
	}
	
	public vactivePoint(double nx, double ny, int nh, String name, int index){
		x=nx; y=ny;	h=nh;
		setMainTipo(vPoint);
		setTipo(vactivePoint);
		setColor(Color.cyan);
		setNombre(name);
		this.index = index;
		setString(":"+x+":"+y);
	}
	public void paint(Graphics g){
		g.setColor(getColor());	
		// Only h equal to exactly 1 draws the marker, while the label below is drawn in both
		// cases.
		if (getH()==1) {
			pintaPunto(g,x,y,0);
		}else{
			System.out.println("No hay representacion para punto impropio... IMPLEMENTAR?");
		}
		if (isVerTextoAll()){ 
			if(this.isHilite()) g.setColor(getColor());
			g.drawString(getNombre(),(int)getX()+5,(int)getY()+5);
		}
	}

	@Override
	public Vector getElements()
	{
		return new Vector();
	}

	/**
	 * A free point has no parent elements, so both getP1 and getP2 return empty strings.
	 */
	@Override
	public Object getP1()
	{
		return "";
	}

	@Override
	public Object getP2()
	{
		return "";
	}
}
