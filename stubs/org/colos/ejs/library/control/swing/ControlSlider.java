// Stand-in for the EJS library's ControlSlider: a JSliderDouble bound to a double; moving it
// runs its dragaction.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() {
		slider.addChangeListener(event -> userChange("dragaction", "variable", slider.getDoubleValue()));
	}

	@Override
	public Object getObject() {
		return slider;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "variable": slider.setDoubleValue(toDouble(value)); break;
			case "minimum": slider.setDoubleRange(toDouble(value), slider.getDoubleMaximum()); break;
			case "maximum": slider.setDoubleRange(slider.getDoubleMinimum(), toDouble(value)); break;
			case "format": slider.setFormat(value.toString()); break;
			case "enabled": slider.setEnabled(toBoolean(value)); break;
			// Other properties are ignored in this stub, including ticks, which the EJS slider
			// accepts.
			default: break;
		}
	}
}
