// Stand-in for the EJS library's ControlLine: controls an InteractivePoligon through the points of
// the arrays x and y (maxpoints of them), with the line width stroke.
package org.colos.ejs.library.control.automaticcontrol;

import org.colos.ejs.library.control.displayejs.ControlInteractiveElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlLine extends ControlInteractiveElement {
	public ControlLine() {
		super(new InteractivePoligon());
	}

	@Override
	protected void apply(String property, Object value) {
		InteractivePoligon line = (InteractivePoligon) getObject();
		switch (property) {
			case "x": line.xPoints = (double[]) value; break;
			case "y": line.yPoints = (double[]) value; break;
			case "maxpoints": line.maxPoints = (int) toDouble(value); break;
			case "stroke": line.stroke = (float) toDouble(value); break;
			default: super.apply(property, value);
		}
	}
}
