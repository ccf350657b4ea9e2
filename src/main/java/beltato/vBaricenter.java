/*
 * Places a point at the average of three parent elements' coordinates. Because nothing is cached,
 * the point follows the parents whenever they move. The constructor stores the parents in the
 * inherited p1 and p2 and the local p3, and builds the identifying string from their indices.
 * getX, getY, getH, paint and isOnP all read the parents afresh on each call.
 */
package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class vBaricenter extends vElementGeom {

    Object p3;
    private int index;

    @Override
    public int getIndex() {
        return index;
    }

    public vBaricenter(Object Ob1, Object Ob2, Object Ob3, int index) {
        p1 = Ob1;
        p2 = Ob2;
        p3 = Ob3;
        setTipo(vBaricenter);
        setMainTipo(vPoint);
        // The string is the parent indices joined by colons: parents with indices 4, 7 and 9 give
        // ":4:7:9".
        setString(":" + ((vElementGeom) p1).getIndex() + ":" + ((vElementGeom) p2).getIndex() + ":" + ((vElementGeom) p3).getIndex());
        this.index = index;
        setColor(Color.orange);
    }

    @Override
    public double getX() {
        // Example: parent x values 0, 3 and 9 give (0 + 3 + 9) / 3 = 4.
        return (((vElementGeom) p1).getX() + ((vElementGeom) p2).getX() + ((vElementGeom) p3).getX()) / 3.;
    }

    @Override
    public double getY() {
        return (((vElementGeom) p1).getY() + ((vElementGeom) p2).getY() + ((vElementGeom) p3).getY()) / 3.;
    }

    @Override
    public double getR() {
        return 0.0;
    }

    /**
     * Indica si el elemento está "on", o sea es activo: lo es si lo son los tres puntos
     *
     * @return int
     */
    @Override
    public int getH() {
        // A zero H in any parent makes this point zero. Any non-zero H values, not only 1, count
        // as active.
        if (((vElementGeom) p1).getH() == 0 || ((vElementGeom) p2).getH() == 0 || ((vElementGeom) p3).getH() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(getColor());
        pintaPunto(g, getX(), getY(), 2);
        if (isVerTextoAll()) {
            g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 5);
        }
    }

    @Override
    public boolean isOnP(double nx, double ny) {
        return isSonIguales(getX(), getY(), nx, ny);
    }

    /**
     * Hijos: ninguno
     *
     * @return Vector
     */
    @Override
    public Vector getElements() {
        return new Vector<Object>();
    }

}
