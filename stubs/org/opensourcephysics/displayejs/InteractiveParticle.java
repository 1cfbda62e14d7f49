// Stand-in for the Open Source Physics InteractiveParticle: an ellipse sizex by sizey centred at
// x, y, filled with color and edged with secondaryColor.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double width = Math.abs(sizeX * panel.getXPixPerUnit()), height = Math.abs(sizeY * panel.getYPixPerUnit());
		Ellipse2D shape = new Ellipse2D.Double(panel.xToPix(x) - width / 2, panel.yToPix(y) - height / 2, width, height);
		if (color != null) {
			g.setColor(color);
			g.fill(shape);
		}
		if (secondaryColor != null) {
			g.setColor(secondaryColor);
			g.draw(shape);
		}
	}
}
