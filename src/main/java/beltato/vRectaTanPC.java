package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/** Recta tangente por un punto a un circulo (perpcircle p0 centropc.)
 * Circumscribe un circulo auxliar a OBp1 y tangente
 */
public class vRectaTanPC extends vElementGeom {
	
	public Object getP0()
	{
		// The vCircle operand is returned as P0 and the other as P1, whichever order
		// they came in.
		return ((vElementGeom)OBp1).getMainTipo() == vCircle ? OBp1 : OBp0;
	}
	
	@Override
	public Object getP1()
	{
		return ((vElementGeom)OBp1).getMainTipo() == vCircle ? OBp0 : OBp1;
	}

	@Override
	public Object getP2()
	{
		return i2b;
	}

	@Override
	public double getR()
	{
		return distancia(getP1(), getP2());
	}
	
	Object OBp0, OBp1, OBp2;
	vCircleDiam cd;					// Auxiliar Circumcircle -auxiliar-
	vInter2c i2b;

	public vRectaTanPC(Vector datos, int index)
	{
		// datos needs at least two elements. The first becomes OBp1 and the second OBp0.
		OBp1=datos.elementAt(0);
		OBp0=datos.elementAt(1);
		setTipo(vRectaTanPC);
		setMainTipo(vLine);
		this.index = index;
		setString(":"+((vElementGeom)OBp1).getIndex()+":"+((vElementGeom)OBp0).getIndex());
		setColor(Color.green);
		genera();
	}
	
	public Vector getElements()
	{
		Vector v = new Vector();
		v.addElement(i2b);
		return v;
	}
	
	private void genera()
	{
		// Only four main-type pairs are accepted: vCircle with vPoint, or vCircle with vLine, in either
		// order. Any other pair leaves cd and i2b null, so paint draws nothing while getX, getY
		// and getH would throw NullPointerException.
		int t1 = ((vElementGeom)OBp1).getMainTipo();
		int t2 = ((vElementGeom)OBp0).getMainTipo();
		//Recta tangente por un punto propio a un circulo auxiliar
		if (t1==vCircle && t2==vPoint){	
			//Genera el circulo auxiliar
			cd = new vCircleDiam(OBp1, OBp0, -1);	//-1 es circulo auxiliar
			//Se calcula la intersección de ese círculo y el punto aux OBp1 para obtener el punto
			i2b = new vInter2c(OBp1, cd,index+1);
		}else
         if (t2==vCircle && t1==vPoint){
            cd = new vCircleDiam(OBp0, OBp1, -1);	//-1 es circulo auxiliar
	        i2b = new vInter2c(cd, OBp0,index+1);
         }else
		if (t1==vCircle && t2==vLine){
			cd = new vCircleDiam(OBp0, OBp1, -1);
	        i2b = new vInter2c(cd, OBp1, index+1);
	        System.out.println("TPC 3");
		}else
		if (t2==vCircle && t1==vLine){
			cd = new vCircleDiam(OBp0, OBp1, -1);
	        i2b = new vInter2c(cd, OBp0, index+1);
	        System.out.println("TPC 4");
		}else return;	//Ninguna combinacion de tipos admitida
		// Reached only after one of the four branches, so cd is not null here.
		cd.setVer(false);	//El círculo auxiliar no se pinta
	}

	double getX1(){ return i2b.getX(); }
	double getY1(){ return i2b.getY(); }
	/**
	 * Returns the endpoint that is not the vCircle operand; the segment is drawn from it to
	 * i2b.
	 */
	double getX2(){ return ((vElementGeom)OBp1).getMainTipo()==vCircle ? ((vElementGeom)OBp0).getX() : ((vElementGeom)OBp1).getX();  }//Extremo que no es auxiliar
	double getY2(){ return ((vElementGeom)OBp1).getMainTipo()==vCircle ? ((vElementGeom)OBp0).getY() : ((vElementGeom)OBp1).getY(); }

	public void paint(Graphics g)
	{
		if (cd != null) cd.paint(g);	//Pinta el circulo auxiliar
		if (i2b == null) return;
		// i2b is recomputed before drawing so the tangent follows moved operands.
		i2b.calcula();				//Recalcula la intersección
		g.setColor(getColor());
		if (((vElementGeom)OBp1).getMainTipo()==vCircle) this.pintaLinea2P(g, OBp0, i2b);
		else this.pintaLinea2P(g, OBp1, i2b);
		if (isVerTextoAll())
			g.drawString(getNombre(), (int)((getX1()+getX2())/2+5), (int)((getY1()+getY2())/2+5));
	}
	int x=0, y=0;
	private int index;
	public double getX()
	{
		return i2b.getX();
	}

	public double getY()
	{
		return i2b.getY();
	}

	public int getH()
	{
		return i2b.getH();
	}

	//Para ver de un elemento geom el vIndice (en el Vector MV)
	public int getIndex(){
		return index;
	}

	//Para ver si un punto esta sobre un elemento geometrico. 
	//Puede redefinirse para cada elemento geom.
	public boolean isOnP(double nx, double ny){
	  vactivePoint p = new vactivePoint(nx,ny,1, -1);
	  int d1,d;
	  	//Distancia desde MP hasta el extremo no auxiliar
		if (((vElementGeom)OBp1).getMainTipo()==vCircle) {
			d1=(int)distancia(p, OBp0);
			d=(int)distancia(OBp0, i2b);
		}else{
			d1 = (int)distancia(p, OBp1);
			d=(int)distancia(OBp1, i2b);
		}
		int d2=(int)distancia(p, i2b);		//Distancia desde MP hasta la intersección
		// Allows a slack of two pixels, against one in vPerp3PEnd, after every distance is
		// truncated to int.
		if (d1+d2 < d+2) return true;
		return false;
	}
}
