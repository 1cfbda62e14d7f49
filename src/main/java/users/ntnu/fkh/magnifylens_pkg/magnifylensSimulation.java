package users.ntnu.fkh.magnifylens_pkg;

import org.colos.ejs.library.Simulation;

/** Joins the model magnifylens to its view, as EJS joins them. */
public class magnifylensSimulation extends Simulation {
	private final magnifylens _model;

	public magnifylensSimulation(magnifylens _model) {
		super(_model);
		this._model = _model;
		setView(new magnifylensView(this, null, null));
	}

	/** A user's change reached the model: recompute what derives from it, then show it. */
	@Override
	public void updateAfterModelAction() {
		_model.update();
		super.updateAfterModelAction();
	}
}
