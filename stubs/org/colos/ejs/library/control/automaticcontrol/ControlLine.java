// Stand-in for the EJS library's ControlLine: controls an InteractivePoligon through the points of
// the arrays x and y (maxpoints of them), with the line width stroke.
package org.colos.ejs.library.control.automaticcontrol;

import org.colos.ejs.library.control.displayejs.ControlInteractiveElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlLine extends ControlInteractiveElement {
	private final InteractivePoligon line;

	public ControlLine() {
		this(new InteractivePoligon());
	}

	private ControlLine(InteractivePoligon line) {
		super(line);
		this.line = line;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "x": line.xPoints = (double[]) value; break;
			case "y": line.yPoints = (double[]) value; break;
			case "maxpoints": line.maxPoints = (int) toDouble(value); break;
			case "stroke": line.stroke = (float) toDouble(value); break;
			default: super.apply(property, value);
		}
	}
}
