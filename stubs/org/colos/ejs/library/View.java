// Stand-in for the EJS library's View: what the control and the simulation ask of a generated view.
package org.colos.ejs.library;

public interface View {
	/** Copies the model's values into the view's table of values. */
	void propagateValues();

	/** Copies the value that the user changed from the view's table into the model. */
	void read(String variable);

	/** Brings every element of the view up to date with the model. */
	void update();
}
