// Stand-in for the EJS library's ControlImage: controls an InteractiveImage, whose picture it
// reads from the class path ("./_data/eye.gif" is the resource /_data/eye.gif).
package org.colos.ejs.library.control.displayejs;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.opensourcephysics.displayejs.InteractiveImage;

public class ControlImage extends ControlInteractiveElement {
	public ControlImage() {
		super(new InteractiveImage());
	}

	@Override
	protected void apply(String property, Object value) {
		if (!"image".equals(property)) {
			super.apply(property, value);
			return;
		}
		String path = value.toString().replaceFirst("^\\./", "");
		URL resource = ControlImage.class.getResource("/" + path);
		if (resource == null) throw new IllegalArgumentException("No image " + path);
		try {
			((InteractiveImage) getObject()).image = ImageIO.read(resource);
		} catch (IOException exc) {
			throw new IllegalArgumentException("Unreadable image " + path, exc);
		}
	}
}
