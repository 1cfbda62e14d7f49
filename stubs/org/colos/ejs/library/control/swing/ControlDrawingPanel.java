// Stand-in for the EJS library's ControlDrawingPanel: a DrawingPanel2D over the world extent that
// its minimumX, maximumX, minimumY and maximumY give.
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
	private static final List<String> EXTENT = List.of("minimumX", "maximumX", "minimumY", "maximumY");
	private final DrawingPanel2D panel = new DrawingPanel2D();
	private final double[] extent = {-1, 1, -1, 1};

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void apply(String property, Object value) {
		int index = EXTENT.indexOf(property);
		if (index >= 0) {
			extent[index] = toDouble(value);
			panel.setPreferredMinMax(extent[0], extent[1], extent[2], extent[3]);
		} else if ("square".equals(property)) panel.setSquareAspect(toBoolean(value));
	}

	@Override
	protected void addChild(ControlElement child) {
		panel.addDrawable((InteractiveElement) child.getObject());
	}

	@Override
	protected void refresh() {
		super.refresh();
		panel.repaint();
	}
}
