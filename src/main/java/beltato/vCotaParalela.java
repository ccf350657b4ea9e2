package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Dimension line: segment p0 p parallel to and as long as p2 p3, offset sideways, with extension
 * lines from p2 and p3.
 */
public class vCotaParalela extends vElementGeom {

    Object p3;
    vactivePoint p;
    vactivePoint p0;
    int dx = 0;
    int dy = 0;

    /**
     * Segundo punto activo del eje (eje=P0P)
     *
     * @return Object
     */
    @Override
    public Object getP2() {
        return p;
    }

    /**
     * The radius is the distance from p1 to the computed point p.
     */
    @Override
    public double getR() {
        return distancia(p1, p);
    }

    /**
     * Abscisa del punto p1
     *
     * @return double
     */
    double getX1() {
        return ((vElementGeom) p1).getX();
    }

    /**
     * Ordenada del punto p1
     *
     * @return double
     */
    double getY1() {
        return ((vElementGeom) p1).getY();
    }

    /**
     * Abscisa del punto activo p
     *
     * @return double
     */
    double getX2() {
        return p.getX();
    }

    /**
     * Ordenada del punto activo p
     *
     * @return double
     */
    double getY2() {
        return p.getY();
    }

    int x = 0, y = 0;
    private int index;

    /**
     * Abscisa del punto activo p
     *
     * @return double
     */
    @Override
    public double getX() {
        return p.getX();
    }

    /**
     * Ordenada del punto activo p
     *
     * @return double
     */
    @Override
    public double getY() {
        return p.getY();
    }

    /**
     * Indica si el elemento está "on", o sea es activo
     *
     * @return int
     */
    @Override
    public int getH() {
        return p.getH(); // Está asociado con la altura del punto p
    }

    /**
     * p1 es la recta paralela p2 el punto operando p3 punto proyectado donde no
     * había nada Calculo con vector unitario perpendicular a la recta=(-dy,dx)
     *
     * @param Ob1 Object
     * @param Ob2 Object
     * @param Ob3 Object
     * @param index int
     */
    public vCotaParalela(Object Ob1, Object Ob2, Object Ob3, int index) {
        p1 = Ob1;
        p2 = Ob2;
        p3 = Ob3;
        // The initial p0 and p only give calcula points to write into; calcula replaces their
        // coordinates at once.
        double a = ((vElementGeom) p3).getX() - ((vElementGeom) p2).getX();
        double b = ((vElementGeom) p3).getY() - ((vElementGeom) p2).getY();
        p0 = new vactivePoint(-1);
        p0.setX(((vElementGeom) p2).getX() - a);
        p0.setY(((vElementGeom) p2).getY() + b);
        p0.setH(1);
        p = new vactivePoint(p0.getX() + a, p0.getY() + b, 1, -1);
        setTipo(vParalelaCota);
        setMainTipo(vLine);
        this.index = index;
        setString(":" + ((vElementGeom) p1).getIndex() + ":" + ((vElementGeom) p2).getIndex() + ":" + ((vElementGeom) p3).getIndex());
        setColor(Color.red);
        // Must run after p0 and p exist, since calcula writes into both.
        calcula();
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * pinta los elementos
     *
     * @param g Graphics
     */
    @Override
    public void paint(Graphics g) {
        g.setColor(getColor());
        calcula();
        pintaPunto(g, getX(), getY(), 1);
        if (getH() != 0) {
            // Representa el punto
            pintaPunto(g, getX(), getY(), 1);
            if (isVerTextoAll()) {
                g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
            }
        } else {
            System.out.println("Punto de interseccion impropio " + getX() + " " + getY());
        }
        // Dimension line first, then the extension lines p2-p0 and p3-p.
        pintaLinea2P(g, p0, p);
        pintaLinea2P(g, p2, p0);
        pintaLinea2P(g, p3, p);
    }

    /**
     * La condición es que el punto nx, ny pertenezca al segmento p1 p con una tolerancia de pixels
     *
     * @param nx double
     * @param ny double
     * @return boolean
     */
    @Override
    public boolean isOnP(double nx, double ny) {
        vactivePoint pa = new vactivePoint(nx, ny, 1, -1);
        int d1 = (int) distancia(pa, p1);
        int d2 = (int) distancia(pa, p);
        int d = (int) distancia(p1, p);
        // After truncating to whole pixels, d1 + d2 may not exceed d, so only points on segment p1
        // p count.
        if (d1 + d2 < d + 1) {
            return true;
        }
        return false;
    }

    /**
     * Opera el método para crear el punto activo y la perpendicular Estos se
     * calculan
     *
     * @return int
     */
    @Override
    int calcula() {
        double k = 1, dx, dy;
        // Side offset is one tenth of the horizontal gap from p2 to p1, applied along (-dy, dx),
        // the perpendicular of p2p3; k = 0 when both share an abscissa, so p0p then lies on p2p3.
        k = (((vElementGeom) p1).getX() - ((vElementGeom) p2).getX()) / 10.;
        dx = ((vElementGeom) p3).getX() - ((vElementGeom) p2).getX();
        dy = ((vElementGeom) p3).getY() - ((vElementGeom) p2).getY();
        p0.setX(((vElementGeom) p2).getX() - dy * k);
        p0.setY(((vElementGeom) p2).getY() + dx * k);
        p0.setH(1);
        // Adding (dx, dy) gives p0p the direction and length of p2p3; p2 = (0, 0), p3 = (10, 0)
        // and p1 at x 20 give k = 2, p0 = (0, 20), p = (10, 20).
        p.setX(p0.getX() + dx);
        p.setY(p0.getY() + dy);
        p.setH(1);
        return 1;
    }

    /**
     * Junto al método calcula es la excepción que se aparta del formato en cuanto
     * a parámetros de entrada que implica dar varios la.vElementGeom para calcula
     * el concepto
     *
     * @param np1 Object
     * @param np2 Object
     * @param np3 Object
     * @param np4 Object
     * @return int
     */
    int calculaPropios(Object np1, Object np2, Object np3, Object np4) {
        return 1;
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

}
