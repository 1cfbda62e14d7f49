// Stand-in for the Open Source Physics displayejs elements' common part: a drawable placed at
// x, y in world units, sizex by sizey, that a DrawingPanel2D draws and lets the user drag.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.BiConsumer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
	public double x, y, sizeX = 1, sizeY = 1;
	public boolean visible = true, enabled;
	/** Fill (null: none) and edge colours. */
	public Color color = Color.BLUE, secondaryColor = Color.BLACK;
	private BiConsumer<Double, Double> dragListener;

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/** Whether the pixel lies on the element's box centred at x, y. */
	public boolean contains(DrawingPanel2D panel, int px, int py) {
		return Math.abs(px - panel.xToPix(x)) <= Math.abs(sizeX * panel.getXPixPerUnit()) / 2 + 2
			&& Math.abs(py - panel.yToPix(y)) <= Math.abs(sizeY * panel.getYPixPerUnit()) / 2 + 2;
	}

	/** Who hears where the user drags the element. */
	public void setDragListener(BiConsumer<Double, Double> listener) {
		dragListener = listener;
	}

	/** The user dragged the element to x, y. */
	public void dragTo(double x, double y) {
		if (dragListener != null) dragListener.accept(x, y);
	}
}
