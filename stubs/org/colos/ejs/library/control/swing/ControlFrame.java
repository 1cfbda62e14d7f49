// Stand-in for the EJS library's ControlFrame: a JFrame; with "exit" true, closing it runs
// "onExit" and ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean exit;

	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				runAction("onExit");
				if (exit) System.exit(0);
				frame.setVisible(false);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "title": frame.setTitle(value.toString()); break;
			case "visible": frame.setVisible(toBoolean(value)); break;
			case "exit": exit = toBoolean(value); break;
			case "layout": frame.getContentPane().setLayout(ControlPanel.layout(frame.getContentPane(), value)); break;
			case "location": frame.setLocation(toInts(value)[0], toInts(value)[1]); break;
			case "size": frame.setSize(toInts(value)[0], toInts(value)[1]); break;
			// Any other property is ignored in this stub, including resizable, which EJS frames
			// accept.
			default: break;
		}
	}

	@Override
	protected void addChild(ControlElement child) {
		frame.getContentPane().add((Component) child.getObject(), child.position);
		frame.validate();
	}
}
