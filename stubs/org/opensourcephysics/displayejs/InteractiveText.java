// Stand-in for the Open Source Physics InteractiveText: a text at x, y, placed on the side of the
// point that its position names (NORTH: above, NORTH_EAST: above and to the right, ...).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {
	public String text = "", position = "CENTERED";
	public Font font;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		if (font != null) g.setFont(font);
		FontMetrics metrics = g.getFontMetrics();
		int width = metrics.stringWidth(text), px = panel.xToPix(x), py = panel.yToPix(y);
		px -= position.contains("EAST") ? 0 : position.contains("WEST") ? width : width / 2;
		py += position.startsWith("NORTH") ? -metrics.getDescent() : position.startsWith("SOUTH") ? metrics.getAscent()
			: (metrics.getAscent() - metrics.getDescent()) / 2;
		g.setColor(Color.BLACK);
		g.drawString(text, px, py);
	}
}
