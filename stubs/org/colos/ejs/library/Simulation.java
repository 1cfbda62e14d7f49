// Stand-in for the EJS library's Simulation: holds the model and its view; nothing here plays.
package org.colos.ejs.library;

public class Simulation {
	private final Object model;
	private View view;

	protected Simulation(Object model) {
		this.model = model;
	}

	public Object getModel() {
		return model;
	}

	protected void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	/** This stand-in has no play control: the simulation never plays. */
	public boolean isPlaying() {
		return false;
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	/** No translations ship: every key gives its default. */
	public String translateString(String key, String defaultValue) {
		return defaultValue;
	}

	/** A user's action changed the model: show the new state. */
	public void updateAfterModelAction() {
		if (view != null) view.update();
	}
}
