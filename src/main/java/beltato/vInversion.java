/*
 * Abstract base for inversions: it keeps the centre element, and each subclass supplies the power
 * and its own painting.
 */
package beltato;

import java.awt.Graphics;

public abstract class vInversion extends vElementGeom implements Transformacion {
	
	vElementGeom centro;
	int index;
	public vElementGeom getCentro() {
		return centro;
	}
	
	
	public vInversion (vElementGeom ob1) {
		centro=ob1;
	}

	public abstract double getPotencia();
	public abstract void paint (Graphics g);
	
}
