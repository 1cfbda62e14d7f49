// Stand-in for the EJS library's controls of drawn elements: x, y, sizex, sizey, visible, enabled,
// color and secondaryColor; a drag by the user is a change of the bound x and y.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlInteractiveElement extends ControlElement {
	private final InteractiveElement element;

	protected ControlInteractiveElement(InteractiveElement element) {
		this.element = element;
		element.setDragListener((x, y) -> userChange("dragaction", "x", x, "y", y));
	}

	@Override
	public Object getObject() {
		return element;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "x": element.x = toDouble(value); break;
			case "y": element.y = toDouble(value); break;
			case "sizex": element.sizeX = toDouble(value); break;
			case "sizey": element.sizeY = toDouble(value); break;
			case "visible": element.visible = toBoolean(value); break;
			case "enabled": element.enabled = toBoolean(value); break;
			case "color": element.color = toColor(value); break;
			case "secondaryColor": element.secondaryColor = toColor(value); break;
			default: break;
		}
	}
}
