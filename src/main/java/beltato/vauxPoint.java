/*
 * Mirrors another element p1, passing its coordinates, radius, h and painting straight through to
 * it, so the mirror follows p1 as p1 changes. Its own main type is vaux, and its string records
 * index-1. Only paint checks p1 for null, so every other getter needs a non-null p1.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vauxPoint extends vElementGeom {
	@Override
	public boolean isOnP(double nx, double ny)
	{
		// The hit test uses p1's coordinates, the same values that getX and getY return.
		return isSonIguales(((vElementGeom)p1).getX(), ((vElementGeom)p1).getY(), nx, ny);
	}

	@Override
	public double getX()
	{
		return ((vElementGeom)p1).getX();
	}

	@Override
	public double getY()
	{
		return ((vElementGeom)p1).getY();
	}

	@Override
	public double getR()
	{
		return ((vElementGeom)p1).getR();
	}

	@Override
	public int getH()
	{
		return ((vElementGeom)p1).getH();
	}

	Object p1;
	private int index;

	@Override
	public int getIndex() { return index; }
	
	public vauxPoint(Object ob, int index)
	{
		p1 = ob;
		setMainTipo(vaux);
		setTipo(vauxPoint);
		setColor(Color.red);
		this.index = index;
		setString(":"+(index-1));
		setColor(Color.gray);
	}

	@Override
	public void paint(Graphics g)
	{
		g.setColor(getColor());	
		if (p1 != null) 
			((vElementGeom)p1).paint(g); 
	}

	@Override
	public Vector getElements()
	{
		return new Vector();
	}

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
