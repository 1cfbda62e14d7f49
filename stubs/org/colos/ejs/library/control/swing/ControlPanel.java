// Stand-in for the EJS library's ControlPanel: a JPanel holding its children in a border layout
// or in a row ("hbox").
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel(new BorderLayout());

	static LayoutManager layout(Container container, Object name) {
		switch (name.toString()) {
			case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
			case "vbox": return new BoxLayout(container, BoxLayout.Y_AXIS);
			case "border": return new BorderLayout();
			// Only hbox, vbox and border are known here; a layout EJS accepts, such as flow or
			// grid, throws in this stub.
			default: throw new IllegalArgumentException("Not a layout: " + name);
		}
	}

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void apply(String property, Object value) {
		if ("layout".equals(property)) panel.setLayout(layout(panel, value));
		else if ("visible".equals(property)) panel.setVisible(toBoolean(value));
	}

	@Override
	protected void addChild(ControlElement child) {
		panel.add((Component) child.getObject(), child.position);
		panel.revalidate();
	}
}
