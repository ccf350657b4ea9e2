package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vCircle3P extends vElementGeom {

    Object p3;
    vactivePoint p;
    private int index;
    double radsol;

    double anguAB, anguAC, dist;
    static final double err = 0.2;

    /**
     * Abscisa del centro
     *
     * @return double
     */
    @Override
    public double getX() {
        return p.getX();
    }

    /**
     * Ordenada del centro
     *
     * @return double
     */
    @Override
    public double getY() {
        return p.getY();
    }

    @Override
    public int getH() {
        return p.getH();
    }

    @Override
    public double getR() {
        return radsol;
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Circunferencia por tres puntos; el punto central es activo y no operatorio
     *
     * @param Ob1 Object
     * @param index int
     */
    public vCircle3P(Object Ob1, Object Ob2, Object Ob3, int index) {
        p1 = Ob1;
        p2 = Ob2;
        p3 = Ob3;
        p = new vactivePoint(0, 0, 1, -1); // Punto central
        setTipo(vCircle3P);
        setMainTipo(vCircle);
        this.index = index;
        setString(":" + ((vElementGeom) p1).getIndex() + ":" + ((vElementGeom) p2).getIndex() + ":" + ((vElementGeom) p3).getIndex());
        setColor(Color.green);
    }

    /**
     * Calcula el centro y el radio a partir de los tres puntos; si están
     * alineados el centro queda impropio
     *
     * @return int
     */
    @Override
    public int calcula() {
        // Works in a frame with p1 at the origin and p2 on the positive x axis; C_X and C_Y are
        // p3's coordinates in that frame.
        anguAB = anguloAB(p1, p2);
        anguAC = anguloAB(p1, p3);
        double distAB = distancia(p1, p2);
        double distAC = distancia(p1, p3);
        double C_X = distAC * Math.cos(anguAC - anguAB);
        double C_Y = distAC * Math.sin(anguAC - anguAB);
        // Within err (0.2) of that axis the points count as aligned: p becomes the unit normal
        // (-sin, cos) of p1p2, the radius becomes 1 and the state 0.
        if ((C_Y + err > 0) && ((C_Y - err < 0))) {
            p.setX(-Math.sin(anguAB));
            p.setY(Math.cos(anguAB));
            radsol = 1.;
            p.setH(0);
            return 0;
        }
        // The centre lies on the perpendicular bisector of p1p2, half of distAB along the axis.
        p.setX((distAB) / 2);
        if (C_X == 0.0) {
            p.setY(C_Y / 2);
        } else {
            // Meets the perpendicular bisector of p1p3; distAB = 2 with p3 at (0, 2) gives centre
            // (1, 1) and radius √2.
            p.setY((C_Y) / 2 + (C_X) / C_Y * ((C_X) / 2) - (C_X) / C_Y * p.getX());
        }
        // p1 is the frame origin, so its distance to the centre is the radius.
        radsol = Math.sqrt(p.getX() * p.getX() + p.getY() * p.getY());

        // Rotates the centre back by anguAB and shifts it by p1 to return to drawing coordinates.
        anguAC = anguloAB(new vactivePoint(0, 0, 1, -1), p);
        p.setX(((vElementGeom) p1).getX() + (radsol) * Math.cos(anguAC + anguAB));
        p.setY(((vElementGeom) p1).getY() + (radsol) * Math.sin(anguAC + anguAB));
        p.setH(1);
        return 1;
    }

    /**
     * Pinta los componentes
     *
     * @param g Graphics
     */
    @Override
    public void paint(Graphics g) {
        calcula();
        g.setColor(getColor());
        int x = (int) getX();
        int y = (int) getY();
        pintaPunto(g, x, y, 1);
        // Aligned points have no circle, so the triangle through them is drawn instead.
        if (p.getH() != 0) {
            g.drawOval((int) (x - radsol), (int) (y - radsol), (int) (2 * radsol), (int) (2 * radsol));
        } else {
            pintaLinea2P(g, p1, p2);
            pintaLinea2P(g, p2, p3);
            pintaLinea2P(g, p3, p1);
        }
        // Nombre
        if (isVerTextoAll()) {
            g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
        }
    }

    /**
     * La condición es que el punto nx, ny pertenezca a la circunferencia
     *
     * @param nx double
     * @param ny double
     * @return boolean
     */
    @Override
    public boolean isOnP(double nx, double ny) {
        int a = IsPonCirc(nx, ny, getX(), getY(), getR());
        if (a == 0) {
            return false;
        }
        return true;
    }

    /**
     * Hijos: ninguno
     *
     * @return Vector
     */
    @Override
    public Vector getElements() {
        return new Vector();
    }

    public Object getP3() {
        return p3;
    }
}
