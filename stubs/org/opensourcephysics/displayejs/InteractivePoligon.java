// Stand-in for the Open Source Physics InteractivePoligon: a polyline through the points
// xPoints[i], yPoints[i], at most maxPoints of them, drawn in secondaryColor and filled with color.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon extends InteractiveElement {
	public double[] xPoints = {}, yPoints = {};
	public int maxPoints = Integer.MAX_VALUE;
	public float stroke = 1;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		int n = Math.min(maxPoints, Math.min(xPoints.length, yPoints.length));
		if (n == 0) return;
		Path2D path = new Path2D.Double();
		path.moveTo(panel.xToPix(xPoints[0]), panel.yToPix(yPoints[0]));
		for (int i = 1; i < n; i++) path.lineTo(panel.xToPix(xPoints[i]), panel.yToPix(yPoints[i]));
		if (color != null) {
			g.setColor(color);
			g.fill(path);
		}
		if (secondaryColor != null) {
			g.setColor(secondaryColor);
			g.setStroke(new BasicStroke(stroke));
			g.draw(path);
		}
	}
}
