package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 *Perpendicular a recta con un punto final de otra
 *	perp3PEnd z=x:y  - Perpendicular a la recta AB que pasa por C
 */
public class vPerp3PEnd extends vElementGeom {

	/**
	 * Returns the source point p1 through which the perpendicular passes.
	 */
	@Override
	public Object getP1()
	{
		return p1;
	}

	@Override
	public Object getP2()
	{
		return p;
	}
	
	@Override
	public double getR()
	{
		// getR measures from p1 to the helper point p, not to the foot I.
		return distancia(p1, p);
	}
	
	Object p3;				

	vactivePoint p;		//Punto que junto a p1 define la perpendicular a la recta p2-p3

	vInter2r I;

	double getX1()
	{
		return ((vElementGeom)p1).getX();
	}

	double getY1()
	{
		return ((vElementGeom)p1).getY();
	}

	double getX2()
	{
		return p.getX();
	}

	double getY2()
	{
		return p.getY();
	}

	//---------------------------------------------------------------------------
	public vPerp3PEnd(Object Ob1, Object Ob2, Object Ob3, int index)
	{
		double a=0,b=0;
		
		p1=Ob1;p2=Ob2;p3=Ob3;	//Guardo los 3 elementos geometricos
		//Hay que calcular la perpendicular
		if (((vElementGeom)p3).getH()!=0 && ((vElementGeom)p2).getH()!=0){
			// Rotating AB by 90 degrees gives the perpendicular direction, so p = p1 + (a, b) is a
			// second point on the line. For example, A=(0,0) and B=(4,0) give (a, b) = (0, 4). If
			// A or B is improper, p starts on p1 until calcula moves it.
			a=-(((vElementGeom)p3).getY()-((vElementGeom)p2).getY());
			b=((vElementGeom)p3).getX()-((vElementGeom)p2).getX();
		}
		p = new vactivePoint(((vElementGeom)p1).getX()+a, ((vElementGeom)p1).getY()+b, 1, -1);
		setTipo(vPerp3PEnd);
		setMainTipo(vLine);
		this.index = index;
		setString(":"+((vElementGeom)p1).getIndex()+":"+((vElementGeom)p2).getIndex()+":"+((vElementGeom)p3).getIndex());
		I = new vInter2r(p, p1, p2, p3, -1);
		setColor(Color.red);
		calcula();
	}

	//---------------------------------------------------------------------------
	private int index;	//Indice
	public int getIndex() { return index; }

	@Override
	public double getX()
	{
		return I.getX();
	}

	@Override
	public double getY()
	{
		return I.getY();
	}

	@Override
	public int getH()
	{
		return I.getH();
	}

	//---------------------------------------------------------------------------
	@Override
	public void paint(Graphics g)
	{
		g.setColor(getColor());
		// Recomputes first so the drawing follows moved source points.
		calcula();
		pintaPunto(g, getX(), getY(), 1);
		if (getH() != 0)
		{
			pintaPunto(g, getX(), getY(), 1);
			if (isVerTextoAll())
				g.drawString(getNombre(), (int) getX()+5, (int) getY()+5);
		}
		else
			System.out.println("Punto de interseccion impropio "+getX()+" "+getY());
		pintaLinea2P(g, p1, I);
	}

	//---------------------------------------------------------------------------
	public boolean isOnP(double nx, double ny)
	{
	  vactivePoint pa = new vactivePoint(nx,ny,1,-1);
	  // The click counts as on the drawn segment p1-I when d1+d2 exceeds d by less than one pixel,
	  // after all three are truncated to int.
	  int d1=(int)distancia(pa, p1);
	  int d2=(int)distancia(pa, I);
	  int d=(int)distancia(p1, I);
	  if (d1+d2<d+1) return true;
	  return false;
	}

	/**
	 *Calcularemos la perpendicular en todo caso
	 *Si es impropio se calcula la perpendicular con módulo de 100
	 */
	int calcula(){
		int a=((vElementGeom)p1).getH();	//Es impropio?
		int b=((vElementGeom)p2).getH();	//Es impropio?
		int c=((vElementGeom)p3).getH();	//Es impropio?
		
		if (a==0){	//p1 es un punto impropio
			if (b==0){	//p2 es un punto impropio
				if (c==0){	//p3 es un punto impropio
					I.setX(((vElementGeom)p1).getX());	//No se que calcularia
					I.setY(((vElementGeom)p1).getY());
					I.setH(0);
					return 0;
				}else{	//p3 es un punto propio
					I.setX(((vElementGeom)p2).getX());	//Se copia el x del punto impropio, la recta estará en el infinito
					I.setY(((vElementGeom)p2).getY());
					I.setH(0);
					return 0;
				}
			}else{	//p2 es un punto propio
				if (c==0){	//p3 es un punto impropio
					I.setX(((vElementGeom)p2).getX());	//Devuelvo el punto p2 como impropio, la recta estará en el infinito
					I.setY(((vElementGeom)p2).getY());
					I.setH(0);
					return 0;
				}else{	//p3 es un punto propio
					/*p1 es un punto impropio y p2 y p3 son puntos propios 
					 * Se toma la direccion del angulo de p2 a p3
					 */
					double angulo = anguloAB(p2, p3);
					// Stores the unit direction of the angle from p2 to p3 as an improper point.
					I.setX(Math.cos(angulo));
					I.setY(Math.sin(angulo));
					I.setH(0);
					return 0;
				}
			}
		}else{//p1 es un punto propio
			if (b==0){	//p2 es un punto impropio
				if (c==0){	//p3 es un punto impropio
					/*p2 y p3 son puntos impropios.
					 *La perpendicular es la direccion ortogonal a p2-p3
					 */
					double incX = -(((vElementGeom)p3).getY()-((vElementGeom)p2).getY());
					double incY =   (((vElementGeom)p3).getX()-((vElementGeom)p2).getX());
					I.setX(incX);
					I.setY(incY);
					I.setH(0);
					return 0;
				}else{
					/*p2 es impropio: se toma un punto desde p1 en la direccion
					 *perpendicular a p2, escalada 100 veces
					 */
					p.setX(((vElementGeom)p1).getX()-100*((vElementGeom)p2).getY());
					p.setY(((vElementGeom)p1).getY()+100*((vElementGeom)p2).getX());	//Nuevo punto para que pase por p1 y sea perp a p2
					p.setH(1);
					//Ya tengo el punto y hay que hallar la intersección
					return I.calcula();
				}
			}else{//p2 es un punto propio
				if (c==0){	//p3 es un punto impropio
					/*p3 es impropio: se toma un punto desde p1 en la direccion
					 *perpendicular a p3, escalada 100 veces
					 */
					p.setX(((vElementGeom)p1).getX()-100*((vElementGeom)p3).getY());
					p.setY(((vElementGeom)p1).getY()+100*((vElementGeom)p3).getX());	//Nuevo punto para que pase por p1 y sea perp a p3
					p.setH(1);
					//Ya tengo el punto y hay que hallar la intersección
					return I.calcula();
				}else{	//p3 es un punto propio
					/*Primero calculo la perpendicular a p2, p3 q pasa por p1
					 * Ax + By + C = 0
					 * B * x1 + A * y1 = C
					 * para que pase por p1, p1 es conocida y uso su valor en la ecuacion						
					 */
					p.setX(((vElementGeom)p1).getX()+(((vElementGeom)p2).getY()-((vElementGeom)p3).getY()));
					p.setY(((vElementGeom)p1).getY()+(((vElementGeom)p3).getX()-((vElementGeom)p2).getX()));	//Creo un nuevo punto para que pase por p1
					p.setH(1);
					//Ya tengo el punto y hay que hallar la intersección
					return I.calcula();
				}
			}
		}
	}

	int calculaPropios(Object np1, Object np2, Object np3, Object np4){
		return 1;
	}

	//---------------------------------------------------------------------------
	public Vector getElements()
	{
		return new Vector();
	}
}
