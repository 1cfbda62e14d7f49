// Stand-in for the EJS library's ControlRadioButton: a JRadioButton bound to a boolean; a click
// selects it and runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
	private final JRadioButton button = new JRadioButton();

	public ControlRadioButton() {
		button.addActionListener(event -> {
			button.setSelected(true);
			userChange("action", "variable", true);
		});
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "variable": button.setSelected(toBoolean(value)); break;
			case "text": button.setText(value.toString()); break;
			case "enabled": button.setEnabled(toBoolean(value)); break;
			default: break;
		}
	}
}
