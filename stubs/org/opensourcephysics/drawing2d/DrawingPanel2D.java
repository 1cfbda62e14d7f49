// Stand-in for the Open Source Physics DrawingPanel2D: draws its elements in world coordinates
// and lets the user drag the visible, enabled ones with the mouse.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {
	private final List<InteractiveElement> drawables = new ArrayList<>();
	private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
	private boolean square;
	private InteractiveElement dragged;
	private double offsetX, offsetY;

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				dragged = null;
				for (int i = drawables.size() - 1; i >= 0 && dragged == null; i--) {
					InteractiveElement element = drawables.get(i);
					if (element.visible && element.enabled && element.contains(DrawingPanel2D.this, event.getX(), event.getY())) dragged = element;
				}
				if (dragged == null) return;
				offsetX = dragged.x - pixToX(event.getX());
				offsetY = dragged.y - pixToY(event.getY());
			}

			@Override
			public void mouseDragged(MouseEvent event) {
				if (dragged != null) dragged.dragTo(pixToX(event.getX()) + offsetX, pixToY(event.getY()) + offsetY);
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				dragged = null;
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addDrawable(InteractiveElement element) {
		drawables.add(element);
	}

	public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
		repaint();
	}

	/** Square: one unit is as long on both axes, and the larger extent grows to fill the panel. */
	public void setSquareAspect(boolean square) {
		this.square = square;
		repaint();
	}

	/** Pixels per unit along x. */
	public double getXPixPerUnit() {
		double perUnit = getWidth() / (xmax - xmin);
		return square ? Math.min(perUnit, getHeight() / (ymax - ymin)) : perUnit;
	}

	/** Pixels per unit along y. */
	public double getYPixPerUnit() {
		double perUnit = getHeight() / (ymax - ymin);
		return square ? Math.min(perUnit, getWidth() / (xmax - xmin)) : perUnit;
	}

	public int xToPix(double x) {
		return (int) Math.round(getWidth() / 2.0 + (x - (xmin + xmax) / 2) * getXPixPerUnit());
	}

	public int yToPix(double y) {
		return (int) Math.round(getHeight() / 2.0 - (y - (ymin + ymax) / 2) * getYPixPerUnit());
	}

	public double pixToX(int pix) {
		return (xmin + xmax) / 2 + (pix - getWidth() / 2.0) / getXPixPerUnit();
	}

	public double pixToY(int pix) {
		return (ymin + ymax) / 2 - (pix - getHeight() / 2.0) / getYPixPerUnit();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (InteractiveElement element : drawables) {
			if (element.visible) element.draw(this, g2);
		}
		g2.dispose();
	}
}
