// Stand-in for the EJS library's ControlText: controls an InteractiveText (text, elementposition,
// and a font such as "Dialog,PLAIN,10").
package org.colos.ejs.library.control.displayejs;

import java.awt.Font;

import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlInteractiveElement {
	public ControlText() {
		super(new InteractiveText());
	}

	@Override
	protected void apply(String property, Object value) {
		InteractiveText text = (InteractiveText) getObject();
		switch (property) {
			case "text": text.text = value.toString(); break;
			case "elementposition": text.position = value.toString(); break;
			case "font": text.font = Font.decode(value.toString().replace(',', '-')); break;
			default: super.apply(property, value);
		}
	}
}
