package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Circle centred on p1 and passing through p2; centre coordinates and state are read live from p1.
 */
public class vCircleCR extends vElementGeom {

    private int index;
    double radsol;

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Circunferencia de centro p1 que pasa por p2
     *
     * @param Ob1 Object
     * @param index int
     */
    public vCircleCR(Object Ob1, Object Ob2, int index) {
        p1 = Ob1;
        p2 = Ob2;
        setTipo(vCircleCR);
        setMainTipo(vCircle);
        this.index = index;
        setString(":" + ((vElementGeom) p1).getIndex() + ":" + ((vElementGeom) p2).getIndex());
        setColor(Color.green);
    }

    /**
     * Abscisa del punto centro
     *
     * @return double
     */
    @Override
    public double getX() {
        return ((vElementGeom) p1).getX();
    }

    /**
     * Ordenada del punto centro
     *
     * @return double
     */
    @Override
    public double getY() {
        return ((vElementGeom) p1).getY();
    }

    /**
     * El punto central impropio o activo
     *
     * @return int
     */
    @Override
    public int getH() {
        return ((vElementGeom) p1).getH();
    }

    /**
     * Pinta los componentes
     *
     * @param g Graphics
     */
    @Override
    public void paint(Graphics g) {
        g.setColor(getColor());
        int x = (int) getX();
        int y = (int) getY();
        pintaPunto(g, x, y, 1);
        // The radius is only measured here, so getR and isOnP use the value from the last paint
        // and see 0 before the first one.
        radsol = distancia(p1, p2);
        g.drawOval((int) (x - radsol), (int) (y - radsol), (int) (2 * radsol), (int) (2 * radsol));
        if (isVerTextoAll()) {
            // The name sits 15 pixels down, below the centre dot.
            g.drawString(getNombre(), (int) getX() + 5, (int) getY() + 15);
        }
    }

    @Override
    public double getR() {
        return radsol;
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

}
