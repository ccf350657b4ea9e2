/*
 * Declares the contract for a transformation: a centre element, input objects that can be added or
 * removed, their transformed counterparts, and painting on an AWT Graphics.
 */
package beltato;

import java.awt.Graphics;
import java.util.Vector;

public interface Transformacion {
    public int getNParameter();
    public vElementGeom getCentro();
    public Vector<Object> getObjectsToTransform();
    public Vector<Object> getObjectsTransformed();
    public void paintRepresentation(java.awt.Graphics g, boolean a, boolean o);
    public Object getTransformedOf(Object ob);
    public void addElement(Object ob);
    public void removeElement(Object ob);
    public void paint(Graphics g);
}
