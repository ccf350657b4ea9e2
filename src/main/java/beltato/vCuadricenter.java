/*
 * Builds a centre for four parent points from the centroids of their four triples. The getXn/getYn
 * pairs each average three parents: pair 1 omits p4, pair 2 omits p1, pair 3 omits p2 and pair 4
 * omits p3. paint marks all four centroids and then the centre. The centre lies a quarter of the
 * way from p1 to the centroid of p2, p3 and p4, which equals the plain mean of the four points.
 * Every value is recomputed from the parents on each call.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vCuadricenter extends vElementGeom {

    /**
     * p3 and p4 join the inherited p1 and p2 as the four parents. Every getter casts them to
     * vElementGeom, so any other type fails with ClassCastException.
     */
    Object p3, p4;
    private int index;

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Centro de cuatro puntos
     *
     * @param Ob1 Object
     * @param index int
     */
    public vCuadricenter(Object Ob1, Object Ob2, Object Ob3, Object Ob4, int index) {
        p1 = Ob1;
        p2 = Ob2;
        p3 = Ob3;
        p4 = Ob4;
        setTipo(vCuadricenter);
        setMainTipo(vPoint);
        this.index = index;
        // The identifying string is the four parent indices joined by colons, for example
        // ":1:2:3:4".
        setString(":" + ((vElementGeom) p1).getIndex() + ":" + ((vElementGeom) p2).getIndex() + ":"
                + ((vElementGeom) p3).getIndex() + ":" + ((vElementGeom) p4).getIndex());
        setColor(Color.orange);
    }

    @Override
    public double getR() {
        return 0.0;
    }

    @Override
    public double getX() {
        // Example: x values 0, 4, 8 and 12 give getX2 = 8, then (0 + 3 * 8) / 4 = 6, the mean of
        // the four.
        return (((vElementGeom) p1).getX() + 3. * getX2()) / 4.;
    }

    @Override
    public double getY() {
        return (((vElementGeom) p1).getY() + 3. * getY2()) / 4.;
    }

    double getX1() {
        return (((vElementGeom) p1).getX() + ((vElementGeom) p2).getX() + ((vElementGeom) p3).getX()) / 3.;
    }

    double getY1() {
        return (((vElementGeom) p1).getY() + ((vElementGeom) p2).getY() + ((vElementGeom) p3).getY()) / 3.;
    }

    double getX2() {
        return (((vElementGeom) p4).getX() + ((vElementGeom) p2).getX() + ((vElementGeom) p3).getX()) / 3.;
    }

    double getY2() {
        return (((vElementGeom) p4).getY() + ((vElementGeom) p2).getY() + ((vElementGeom) p3).getY()) / 3.;
    }

    double getX3() {
        return (((vElementGeom) p1).getX() + ((vElementGeom) p4).getX() + ((vElementGeom) p3).getX()) / 3.;
    }

    double getY3() {
        return (((vElementGeom) p1).getY() + ((vElementGeom) p4).getY() + ((vElementGeom) p3).getY()) / 3.;
    }

    double getX4() {
        return (((vElementGeom) p1).getX() + ((vElementGeom) p2).getX() + ((vElementGeom) p4).getX()) / 3.;
    }

    double getY4() {
        return (((vElementGeom) p1).getY() + ((vElementGeom) p2).getY() + ((vElementGeom) p4).getY()) / 3.;
    }

    /**
     * Indica si el elemento está "on", o sea es activo
     *
     * @return int
     */
    @Override
    public int getH() {
        // Always reports active, whatever the parents' H values, unlike vBaricenter, which checks
        // each parent.
        return 1;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(getColor());
        // Baricentros de cada terna
        pintaPunto(g, getX1(), getY1(), 3);
        pintaPunto(g, getX2(), getY2(), 3);
        pintaPunto(g, getX3(), getY3(), 3);
        pintaPunto(g, getX4(), getY4(), 3);
        // Centro
        pintaPunto(g, getX(), getY(), 2);
        // Nombre
        if (isVerTextoAll()) {
            g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
        }
    }

    /**
     * La condición es que el punto nx, ny coincida con el centro
     *
     * @param nx double
     * @param ny double
     * @return boolean
     */
    @Override
    public boolean isOnP(double nx, double ny) {
        // Only the centre is hit-tested, so a click on one of the four painted centroids does not
        // select this element.
        return isSonIguales(getX(), getY(), nx, ny);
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
