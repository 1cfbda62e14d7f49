// Stand-in for the Open Source Physics InteractiveImage: an image scaled to sizex by sizey and
// centred at x, y; a negative size draws it mirrored.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveImage extends InteractiveElement {
	public Image image;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		if (image == null) return;
		double halfWidth = sizeX * panel.getXPixPerUnit() / 2, halfHeight = sizeY * panel.getYPixPerUnit() / 2;
		int px = panel.xToPix(x), py = panel.yToPix(y);
		g.drawImage(image, (int) Math.round(px - halfWidth), (int) Math.round(py - halfHeight), (int) Math.round(px + halfWidth),
			(int) Math.round(py + halfHeight), 0, 0, image.getWidth(null), image.getHeight(null), null);
	}
}
