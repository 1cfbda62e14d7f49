// Stand-in for the EJS library's ControlParticle: controls an InteractiveParticle.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlInteractiveElement {
	public ControlParticle() {
		super(new InteractiveParticle());
	}
}
