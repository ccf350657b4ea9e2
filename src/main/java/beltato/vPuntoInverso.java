/*
 * Computes the image of point p1 under the inversion tr. calcula takes p1's offset from the
 * inversion centre, scales it by getPotencia over the squared distance, and stores the result in
 * x, y and h. paint is the only caller of calcula here, so getX, getY and getH return the last
 * painted values, or 0, 0 and 1 before the first paint.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vPuntoInverso extends vElementGeom{
	@Override
	public boolean isOnP(double nx, double ny)
	{
		return isSonIguales(getX(), getY(), nx, ny);
	}

	@Override
	public double getR()
	{
		return 0;
	}

	@Override
	public int getIndex()
	{
		return index;
	}

	@Override
	public Object getP1()
	{
		return p1;
	}

	@Override
	public Object getP2()
	{
		return p1;
	}

	Object p1;					//Punto a invertir
	Transformacion tr;				//Inversion
	public vPuntoInverso(Object Ob1, Transformacion Ob2, int index){
		p1=Ob1;tr=Ob2;
		setTipo(vPuntoInverso);
		setMainTipo(vPoint);
		this.index = index;
		setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)tr).getIndex());
		System.out.println(toString());
		setColor(Color.blue);	//Por último, color azul para verlo
	}
	double x1=0, y1=0;
	double x=0, y=0;
	int h=1;
	private int index;
	double distcuadrado;
	
	@Override
	public double getX() { return x;}
	
	@Override
	public double getY() { return y;}
	
	/**
	 * Worked example: centre (0,0), potencia 4, p1 at (4,0) gives x1=4, distcuadrado=16,
	 * x=4*4/16=1, so the image is (1,0). tr must be a vInversion for the cast.
	 */
	int calcula(){		//Inversión
		x1=((vElementGeom)p1).getX()-tr.getCentro().getX();	//calculo el pto inverso
		y1=((vElementGeom)p1).getY()-tr.getCentro().getY();
		distcuadrado=x1*x1+y1*y1;
		// distcuadrado is a sum of squares, so h becomes 0 only when p1 sits exactly on the
		// centre.
		h=distcuadrado <= 0 ? 0 : 1;
		x=tr.getCentro().getX() + ((vInversion)tr).getPotencia() * x1/distcuadrado;
		y=tr.getCentro().getY() + ((vInversion)tr).getPotencia() * y1/distcuadrado;
		return 1;
	}

	@Override
	public int getH() { return h; }
	
	@Override
	public void paint(Graphics g)
	{
		calcula();
		g.setColor(getColor());	
		if (getH()!=0){
			pintaPunto(g, getX(), getY(), 1);
			if (this.isVerTextoAll()) g.drawString(getNombre(), (int)getX()+2, (int)getY()+15);
		}else{
			// An improper result is drawn as a line from the origin to (x,y).
			g.drawLine(0,0,(int)getX(), (int)getY());
		}
	}

	@Override
	public Vector getElements()
	{
		return new Vector();
	}
}
