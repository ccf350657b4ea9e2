package beltato;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Circle on diameter p1 p2; its centre p is a private point recomputed on each paint.
 */
public class vCircleDiam extends vElementGeom {

    vactivePoint p;
    private int index;

    /**
     * Abscisa del centro del circulo
     *
     * @return double
     */
    @Override
    public double getX() {
        return p.getX();
    }

    /**
     * Ordenada del centro del circulo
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
    public int getIndex() {
        return index;
    }

    /**
     * Circunferencia de diámetro p1 p2; el punto central es activo y no operatorio
     *
     * @param Ob1 Object
     * @param index int
     */
    public vCircleDiam(Object Ob1, Object Ob2, int index) {
        p1 = Ob1;
        p2 = Ob2;
        p = new vactivePoint(0, 0, 1, -1); // Punto central

        setTipo(vCircleDiam);
        setMainTipo(vCircle);
        this.index = index;
        setString(":" + ((vElementGeom) p1).getIndex() + ":" + ((vElementGeom) p2).getIndex());
        setColor(Color.pink);
    }

    /**
     * Calcula el centro y el diámetro a partir de los dos puntos; si alguno
     * es impropio el centro queda impropio
     *
     * @return int
     */
    @Override
    int calcula() {
        // Only with both endpoints active is the midpoint a real centre; otherwise p stays
        // inactive and diametro and radsol are -1. (0, 0) and (6, 8) give centre (3, 4), diametro
        // 10, radsol 5.
        if (((vElementGeom) p1).getH() != 0) {
            if (((vElementGeom) p2).getH() != 0) {
                p.setX((((vElementGeom) p1).getX() + ((vElementGeom) p2).getX()) / 2.);
                p.setY((((vElementGeom) p1).getY() + ((vElementGeom) p2).getY()) / 2.);
                p.setH(1);
                diametro = distancia(p1, p2);
                radsol = diametro / 2;
                System.out.println("vCD 1");
            } else {
                // With only p2 inactive, p copies p2's coordinates, which paint then uses as a
                // direction.
                p.setX(((vElementGeom) p2).getX());
                p.setY(((vElementGeom) p2).getY());
                p.setH(0);
                diametro = -1;
                radsol = -1;
                System.out.println("vCD 2");
            }
        } else {
            if (((vElementGeom) p2).getH() != 0) {
                p.setX(((vElementGeom) p1).getX());
                p.setY(((vElementGeom) p1).getY());
                p.setH(0);
                diametro = -1;
                radsol = -1;
                System.out.println("vCD 3");
            } else {
                // Both endpoints inactive: p takes their midpoint but stays inactive.
                p.setX((((vElementGeom) p1).getX() + ((vElementGeom) p2).getX()) / 2.);
                p.setY((((vElementGeom) p1).getY() + ((vElementGeom) p2).getY()) / 2.);
                p.setH(0);
                diametro = -1;
                radsol = -1;
                System.out.println("vCD 4");
            }
        }
        // Returns 1 in every branch.
        return 1;
    }

    private boolean ver = true;

    public boolean isVer() {
        return ver;
    }

    double diametro;
    int x, y;
    double radsol;

    public void setVer(boolean nv) {
        ver = nv;
    }

    /**
     * Pintura de la circunferencia y del punto activo.
     */
    @Override
    public void paint(Graphics g) {
        calcula();
        // With ver false nothing is drawn, not even the name.
        if (isVer()) {
            g.setColor(getColor());
            if (getH() != 0) {
                x = (int) getX();
                y = (int) getY();
                pintaPunto(g, x, y, 1);
                g.drawOval((int) (x - diametro / 2), (int) (y - diametro / 2), (int) (diametro), (int) (diametro));
            } else { // Perpendicular a la linea
                if (((vElementGeom) p1).getH() != 0) {
                    x = (int) ((vElementGeom) p1).getX();
                    y = (int) ((vElementGeom) p1).getY();
                    // Draws from p1 along (-getY, getX) scaled by 1000 in both directions,
                    // perpendicular to the vector held in p; p = (1, 0) gives a vertical line.
                    g.drawLine(x, y, x - (int) (getY() * 1000), y + (int) (getX() * 1000));
                    g.drawLine(x, y, x + (int) (getY() * 1000), y - (int) (getX() * 1000));
                } else {
                    if (((vElementGeom) p2).getH() != 0) {
                        x = (int) ((vElementGeom) p2).getX();
                        y = (int) ((vElementGeom) p2).getY();
                        g.drawLine(x, y, x - (int) (getY() * 1000), y + (int) (getX() * 1000));
                        g.drawLine(x, y, x + (int) (getY() * 1000), y - (int) (getX() * 1000));
                    } else {
                        // With no active endpoint there is no anchor, so the name goes near the
                        // origin.
                        y = 0;
                        x = 0;
                        System.out.println("vCD 6");
                    }
                }
            }
            if (isVerTextoAll()) {
                // x and y hold whichever anchor the branches above chose.
                g.drawString(getNombre(), x + 5, y + 5);
            }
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
