package beltato;

import java.awt.Graphics;
import java.util.Vector;

/**
 * Axis centred on I's coordinates and built from lines P1P2 and P3P4, drawn as two segments of
 * length longitud in opposite directions.
 */
public class vBisectriz extends vElementGeom {

    // P1, P2, P3, P4 BISECTRIZ IgUAL QUE RECTAS 12 y 34
    Object ObP1;
    Object ObP2;
    Object ObP3;
    Object ObP4;
    vactivePoint pb1;
    vactivePoint pb2;
    vInter2r I;
    private int index;
    double radsol;
    double anguAB;
    double anguCD;
    double anguBisectriz;
    double dist;
    static final double err = 0.2;

    /**
     * Primer punto activo del eje
     *
     * @return Object
     */
    @Override
    public Object getP1() {
        return pb1;
    }

    /**
     * Segundo punto activo del eje
     *
     * @return Object
     */
    @Override
    public Object getP2() {
        return pb2;
    }

    /**
     * Object punto Padre1
     *
     * @return Object
     */
    public Object getObP1() {
        return ObP1;
    }

    /**
     * Object punto Padre2
     *
     * @return Object
     */
    public Object getObP2() {
        return ObP2;
    }

    /**
     * Object punto Padre3
     *
     * @return Object
     */
    public Object getObP3() {
        return ObP3;
    }

    /**
     * Object punto Padre4
     *
     * @return Object
     */
    public Object getObP4() {
        return ObP4;
    }

    /**
     * Abscisa del punto intersección
     *
     * @return double
     */
    @Override
    public double getX() {
        return I.getX();
    }

    /**
     * Ordenada del punto intersección
     *
     * @return double
     */
    @Override
    public double getY() {
        return I.getY();
    }

    /**
     * Abscisa del punto intersección
     *
     * @return double
     */
    double getX1() {
        return I.getX();
    }

    /**
     * Ordenada del punto intersección
     *
     * @return double
     */
    double getY1() {
        return I.getY();
    }

    /**
     * Abscisa del primer punto activo del eje
     *
     * @return double
     */
    double getX2() {
        return pb1.getX();
    }

    /**
     * Ordenada del primer punto activo del eje
     *
     * @return double
     */
    double getY2() {
        return pb1.getY();
    }

    /**
     * Indica si el elemento está "on", o sea es activo
     *
     * @return int
     */
    @Override
    public int getH() {
        return I.getH();
    }

    @Override
    public double getR() {
        return 6.;
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Constructor de la bisectriz de las rectas P1P2 y P3P4
     *
     * @param index int
     */
    public vBisectriz(Object Ob1, Object Ob2, Object Ob3, Object Ob4, int index) {
        ObP1 = Ob1;
        ObP2 = Ob2;
        ObP3 = Ob3;
        ObP4 = Ob4;
        pb1 = new vactivePoint(0, 0, 1, -1);
        pb2 = new vactivePoint(0, 0, 1, -1);
        I = new vInter2r(ObP1, ObP2, ObP3, ObP4, -1);
        setTipo(vBisectriz);
        setMainTipo(vLine);
        this.index = index;
        setString(":" + ((vElementGeom) ObP1).getIndex() + ":" + ((vElementGeom) ObP2).getIndex() + ":" + ((vElementGeom) ObP3).getIndex() + ":" + ((vElementGeom) ObP4).getIndex());
    }
    double longitud = 50.;
    double cosLong;
    double sinLong;

    /**
     * Calcula los puntos activos del eje a partir de la intersección de las
     * rectas padre y del ángulo de la bisectriz
     *
     * @return int
     */
    @Override
    public int calcula() {
        // A missing parent leaves the axis points where they were; the method returns 0 in every
        // case.
        if (ObP1 == null || ObP2 == null || ObP3 == null || ObP4 == null) {
            return 0;
        }
        anguAB = anguloAB(ObP1, ObP2);
        anguCD = anguloAB(ObP3, ObP4);
        // Equals π/2 plus the mean of the two line angles; anguAB = 0 and anguCD = π/2 give 3π/4.
        anguBisectriz = Math.PI / 2 + anguAB - (anguAB - anguCD) / 2;
        // Offset of each axis point from the centre, 50 units along anguBisectriz; at angle 0, pb1
        // lies 50 to the right.
        cosLong = longitud * Math.cos(anguBisectriz);
        sinLong = longitud * Math.sin(anguBisectriz);
        I.calcula();
        if (I.getH() != 0) {
            pb1.setX(I.getX() + cosLong);
            pb1.setY(I.getY() + sinLong);
            pb1.setH(I.getH());
            pb2.setX(I.getX() - cosLong);
            pb2.setY(I.getY() - sinLong);
            pb2.setH(I.getH());
        }
        return 0;
    }

    /**
     * Pinta los componentes
     *
     * @param g Graphics
     */
    @Override
    public void paint(Graphics g) {
        // Recomputing first keeps the drawn axis in step with parents moved since the last paint.
        calcula();
        g.setColor(getColor());
        int x = (int) getX();
        int y = (int) getY();
        pintaLinea2P(g, pb1, I);
        pintaLinea2P(g, pb2, I);
        g.drawOval((int) (x - radsol), (int) (y - radsol), (int) (2 * radsol), (int) (2 * radsol));
        // Nombre
        if (isVerTextoAll()) {
            g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
        }
    }

    /**
     * La condición es que el punto nx, ny pertenezca al segmento pb1 pb2 con una tolerancia de pixels
     *
     * @param nx double
     * @param ny double
     * @return boolean
     */
    @Override
    public boolean isOnP(double nx, double ny) {
        vactivePoint pa = new vactivePoint(nx, ny, 1, -1);
        int d1 = (int) distancia(pa, pb1);
        int d2 = (int) distancia(pa, pb2);
        int d = (int) distancia(pb1, pb2);
        // A point on segment pb1 pb2 gives d1 + d2 = d, so after truncation to int the sum may
        // exceed d by one pixel at most; with d = 100, distances 49 and 52 give 101 < 102.
        if (d1 + d2 < d + 2) {
            return true;
        }
        return false;
    }

    /**
     * Hijos: I
     *
     * @return Vector
     */
    @Override
    public Vector getElements() {
        Vector v = new Vector();
        v.addElement(I);
        return v;
    }

}
