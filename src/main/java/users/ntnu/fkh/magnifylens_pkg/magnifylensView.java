/*
 * Connects a lens, microscope and telescope optics simulation to a Swing window built from EJS
 * control elements, and keeps the model's public fields and the on-screen elements in step. The
 * constructor resets the model, builds every element on the Swing event thread, pushes the first
 * values and then registers one listener per shared variable. Model values go out to the view
 * through propagateValues. Values the user changes come back through read(String), which writes
 * into the same `_model` fields. A per-variable flag shared by read(String), propagateValues,
 * blockVariable and reset decides whether the model may overwrite a view value.
 */
package users.ntnu.fkh.magnifylens_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.automaticcontrol.ControlLine;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * View half of the simulation: it owns the element tree and the mapping between each view variable
 * name and a `magnifylens` model field. Every method dispatches on the same literal names, so a
 * variable added to the model needs a matching entry in the constructor's listener list,
 * read(String), propagateValues, blockVariable and reset.
 */
class magnifylensView extends EjsControl implements View {

	/**
	 * Simulation that created this view; it supplies translated strings and the playing and paused
	 * state pushed in propagateValues.
	 */
	private magnifylensSimulation _simulation = null;
	/**
	 * Model whose public fields are read and written directly by name; it is taken from the
	 * simulation in the constructor, so it is set before any other method runs.
	 */
	private magnifylens _model = null;
	/**
	 * Declared as Component rather than a frame type, because createControl stores only the object
	 * returned by the Frame element and casts it to Component.
	 */
	public Component Frame;
	/**
	 * Swing and drawing objects returned by the elements made in createControl. They are null
	 * until createControl has run, and they are not re-created by reset.
	 */
	public JPanel Panel;
	public JButton reset;
	public JSliderDouble Sliderp;
	public JSliderDouble Sliderf;
	public JRadioButton RadioButtonmagnifylens;
	public JRadioButton RadioButtonmicroscope;
	public JRadioButton RadioButtontelescope;
	/**
	 * Plotting area whose axes are fixed to the model's xmin, xmax, ymin and ymax; every drawable
	 * below is added to it as a child.
	 */
	public DrawingPanel2D DrawingPanel;
	public InteractiveImage Imageeye;
	public InteractiveImage Imageteddy;
	public InteractivePoligon Lineev;
	public InteractiveImage teddyImage;
	public InteractiveImage Imageteddy2;
	public InteractiveParticle ParticleLen;
	public InteractiveParticle Particlefr;
	public InteractiveParticle Particlefl;
	public InteractivePoligon Lineimage;
	public InteractivePoligon Lineev2;
	public InteractiveImage Imageeye2;
	public InteractiveText Textimage;
	public InteractiveParticle Particlefr2;
	public InteractiveParticle ParticleLen2;
	public InteractiveImage Imagetelescope;
	public InteractiveImage Imageteddys;
	public InteractiveText Textobject;
	public InteractiveParticle Particlefl2;
	public InteractivePoligon Linemicro;
	public InteractivePoligon Linemicro2;
	public InteractiveText Textobject2;
	/**
	 * One flag per shared variable, all starting true. While a flag is true, propagateValues
	 * copies the model value into the view. blockVariable clears a flag, and read(String) or reset
	 * sets it again.
	 */
	private boolean __range_canBeChanged__ = true,
		__xmin_canBeChanged__ = true,
		__xmax_canBeChanged__ = true,
		__ymin_canBeChanged__ = true,
		__ymax_canBeChanged__ = true,
		__t_canBeChanged__ = true,
		__dt_canBeChanged__ = true,
		__size_canBeChanged__ = true,
		__size1_canBeChanged__ = true,
		__size2_canBeChanged__ = true,
		__size3_canBeChanged__ = true,
		__stroke_canBeChanged__ = true,
		__sizeo_canBeChanged__ = true,
		__sizel_canBeChanged__ = true,
		__xe_canBeChanged__ = true,
		__ye_canBeChanged__ = true,
		__ye2_canBeChanged__ = true,
		__xt_canBeChanged__ = true,
		__yt_canBeChanged__ = true,
		__yt2_canBeChanged__ = true,
		__evx_canBeChanged__ = true,
		__evy_canBeChanged__ = true,
		__xl_canBeChanged__ = true,
		__yl_canBeChanged__ = true,
		__evy2_canBeChanged__ = true,
		__fr_canBeChanged__ = true,
		__fl_canBeChanged__ = true,
		__f_canBeChanged__ = true,
		__p_canBeChanged__ = true,
		__q_canBeChanged__ = true,
		__M_canBeChanged__ = true,
		__eix_canBeChanged__ = true,
		__eiy_canBeChanged__ = true,
		__magnifylens_canBeChanged__ = true,
		__microscope_canBeChanged__ = true,
		__telescope_canBeChanged__ = true,
		__f2_canBeChanged__ = true,
		__p2_canBeChanged__ = true,
		__q2_canBeChanged__ = true,
		__xl2_canBeChanged__ = true,
		__xt2_canBeChanged__ = true,
		__fr2_canBeChanged__ = true,
		__sizes_canBeChanged__ = true,
		__linex_canBeChanged__ = true,
		__line1y_canBeChanged__ = true,
		__line2y_canBeChanged__ = true,
		__telescale_canBeChanged__ = true,
		__l_play_canBeChanged__ = true,
		__l_pause_canBeChanged__ = true,
		__l_reset_canBeChanged__ = true,
		__l_init_canBeChanged__ = true,
		__label_canBeChanged__ = true,
		__l_step_canBeChanged__ = true,
		__l_image_canBeChanged__ = true,
		__l_magnifylens_canBeChanged__ = true,
		__l_microscope_canBeChanged__ = true,
		__l_telescope_canBeChanged__ = true,
		__l_object_canBeChanged__ = true,
		__l_teleobj_canBeChanged__ = true,
		__l_microobj_canBeChanged__ = true;


	/**
	 * Builds the complete view. The order is: model reset, library initialise, first update,
	 * element creation, menu entries, second update, and only then listener registration, so no
	 * listener fires while elements are still half built.
	 */
	public magnifylensView(magnifylensSimulation _simulation, String _viewName, Frame _mainFrame) {
		super(_simulation, _viewName, _mainFrame);
		this._simulation = _simulation;
		// The cast assumes the simulation's model is a `magnifylens`; any other model type fails
		// here with a ClassCastException before any element exists.
		_model = (magnifylens) _simulation.getModel();
		// Registers the simulation and model under the names `_simulation` and `_model`, which the
		// action and expression strings in createControl use, such as
		// `_model._method_for_reset_action()`.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before initialize and the first update, so its fields hold their
		// starting values before anything is pushed to the view.
		_model.reset();
		initialize();
		// Turns off updates back into the simulation while the view is built, so setting up
		// elements does not drive the model; it is turned back on after the second update.
		setUpdateSimulation(false);
		try {
			// Uses the `jnlp.codebase` system property as the base for relative resources such as
			// the `./_data/` images. If the property is missing or is not a valid URL, the
			// exception is ignored and the codebase is left as it was.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) {}

		// This first update runs before createControl, while the view holds no elements yet.
		update();

		// Elements are Swing components, so they are created on the event dispatch thread. When
		// the constructor already runs on that thread, createControl is called directly, because
		// invokeAndWait may not be called from that thread.
		if(SwingUtilities.isEventDispatchThread()) createControl(); 
		else { 
			try { 
				// invokeAndWait blocks until createControl has finished, so the menu entries and
				// the second update below see every element.
				SwingUtilities.invokeAndWait(new Runnable() { 
					public void run() { 
						createControl(); 
					} 
				}); 
			} catch (InvocationTargetException exc) { 
				// A failure inside createControl is only printed. The constructor goes on with
				// whatever elements were created, and the later getElement calls in reset may then
				// find some of them missing.
				exc.printStackTrace(); 
			} catch (InterruptedException exc) { 
				// An interrupt while waiting is also only printed, and construction continues
				// without waiting for the elements to finish.
				exc.printStackTrace(); 
			} 
		}

		addElementsMenuEntries();
		// Second update, now with every element in place, so bound properties such as slider
		// ranges, image positions and visibility take the model's reset values before the window
		// is used.
		update();
		
		// From here on, changes in the view may update the simulation again.
		setUpdateSimulation(true);
		// Each registration ties a view variable name to an action that calls apply with that same
		// name. Names must match the strings tested in read(String), blockVariable and
		// propagateValues, or a change in the view will not reach the model field.
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("size1", "apply(\"size1\")");
		addListener("size2", "apply(\"size2\")");
		addListener("size3", "apply(\"size3\")");
		addListener("stroke", "apply(\"stroke\")");
		addListener("sizeo", "apply(\"sizeo\")");
		addListener("sizel", "apply(\"sizel\")");
		addListener("xe", "apply(\"xe\")");
		addListener("ye", "apply(\"ye\")");
		addListener("ye2", "apply(\"ye2\")");
		addListener("xt", "apply(\"xt\")");
		addListener("yt", "apply(\"yt\")");
		addListener("yt2", "apply(\"yt2\")");
		addListener("evx", "apply(\"evx\")");
		addListener("evy", "apply(\"evy\")");
		addListener("xl", "apply(\"xl\")");
		addListener("yl", "apply(\"yl\")");
		addListener("evy2", "apply(\"evy2\")");
		addListener("fr", "apply(\"fr\")");
		addListener("fl", "apply(\"fl\")");
		addListener("f", "apply(\"f\")");
		addListener("p", "apply(\"p\")");
		addListener("q", "apply(\"q\")");
		addListener("M", "apply(\"M\")");
		addListener("eix", "apply(\"eix\")");
		addListener("eiy", "apply(\"eiy\")");
		// The three mode flags. The radio buttons are bound to them, and many elements use them
		// for their visible or enabled property.
		addListener("magnifylens", "apply(\"magnifylens\")");
		addListener("microscope", "apply(\"microscope\")");
		addListener("telescope", "apply(\"telescope\")");
		addListener("f2", "apply(\"f2\")");
		addListener("p2", "apply(\"p2\")");
		addListener("q2", "apply(\"q2\")");
		addListener("xl2", "apply(\"xl2\")");
		addListener("xt2", "apply(\"xt2\")");
		addListener("fr2", "apply(\"fr2\")");
		addListener("sizes", "apply(\"sizes\")");
		addListener("linex", "apply(\"linex\")");
		addListener("line1y", "apply(\"line1y\")");
		addListener("line2y", "apply(\"line2y\")");
		addListener("telescale", "apply(\"telescale\")");
		// The `l_` names and `label` hold display text; several elements and the reset button take
		// their text from them through `%name%` placeholders.
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("l_image", "apply(\"l_image\")");
		addListener("l_magnifylens", "apply(\"l_magnifylens\")");
		addListener("l_microscope", "apply(\"l_microscope\")");
		addListener("l_telescope", "apply(\"l_telescope\")");
		addListener("l_object", "apply(\"l_object\")");
		addListener("l_teleobj", "apply(\"l_teleobj\")");
		addListener("l_microobj", "apply(\"l_microobj\")");

	}

	/**
	 * Bulk read has no effect here; model fields change only through read(String) for one named
	 * variable.
	 */
	public void read() { }

	/**
	 * Copies the current view value of one named variable into the matching `_model` field and
	 * sets that variable's flag back to true. The tests are independent ifs, so an unknown name
	 * changes nothing. Example: after blockVariable("p") during a drag, read("p") stores the
	 * slider's value in `_model.p` and lets propagateValues overwrite the slider again.
	 */
	public void read(String _variableName) {
		if("range".equals(_variableName)) {
			// Scalar doubles are assigned straight from getDouble, replacing the model value.
			_model.range=getDouble("range");
			__range_canBeChanged__ = true;
		}
		if("xmin".equals(_variableName)) {
			_model.xmin=getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if("xmax".equals(_variableName)) {
			_model.xmax=getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if("ymin".equals(_variableName)) {
			_model.ymin=getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if("ymax".equals(_variableName)) {
			_model.ymax=getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if("t".equals(_variableName)) {
			// `t` and `dt` are handled the same way as any other scalar; nothing here advances
			// time.
			_model.t=getDouble("t");
			__t_canBeChanged__ = true;
		}
		if("dt".equals(_variableName)) {
			_model.dt=getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if("size".equals(_variableName)) {
			_model.size=getDouble("size");
			__size_canBeChanged__ = true;
		}
		if("size1".equals(_variableName)) {
			_model.size1=getDouble("size1");
			__size1_canBeChanged__ = true;
		}
		if("size2".equals(_variableName)) {
			_model.size2=getDouble("size2");
			__size2_canBeChanged__ = true;
		}
		if("size3".equals(_variableName)) {
			_model.size3=getDouble("size3");
			__size3_canBeChanged__ = true;
		}
		if("stroke".equals(_variableName)) {
			_model.stroke=getDouble("stroke");
			__stroke_canBeChanged__ = true;
		}
		if("sizeo".equals(_variableName)) {
			_model.sizeo=getDouble("sizeo");
			__sizeo_canBeChanged__ = true;
		}
		if("sizel".equals(_variableName)) {
			_model.sizel=getDouble("sizel");
			__sizel_canBeChanged__ = true;
		}
		if("xe".equals(_variableName)) {
			_model.xe=getDouble("xe");
			__xe_canBeChanged__ = true;
		}
		if("ye".equals(_variableName)) {
			_model.ye=getDouble("ye");
			__ye_canBeChanged__ = true;
		}
		if("ye2".equals(_variableName)) {
			_model.ye2=getDouble("ye2");
			__ye2_canBeChanged__ = true;
		}
		if("xt".equals(_variableName)) {
			_model.xt=getDouble("xt");
			__xt_canBeChanged__ = true;
		}
		if("yt".equals(_variableName)) {
			_model.yt=getDouble("yt");
			__yt_canBeChanged__ = true;
		}
		if("yt2".equals(_variableName)) {
			_model.yt2=getDouble("yt2");
			__yt2_canBeChanged__ = true;
		}
		if("evx".equals(_variableName)) {
			// Arrays are copied element by element into the model's existing array rather than
			// swapped for the view's array, so elements bound to the model array keep the same
			// object. Only the shorter length is copied. Example: with a model array of 3 and a
			// view array of 5, entries 0 to 2 are copied; with a view array of 2, only entries 0
			// and 1 change and entry 2 keeps its old value.
			double[] evx=(double[])getValue("evx").getObject();
			// Math.min keeps both indexes in range whichever array is longer; an empty view array
			// copies nothing.
			int imin=Math.min(evx.length,_model.evx.length);
			for(int i=0; i<imin; i++) _model.evx[i]=evx[i];
			__evx_canBeChanged__ = true;
		}
		if("evy".equals(_variableName)) {
			// Same bounded element-wise copy as evx; Lineev draws its points from evx with these y
			// values.
			double[] evy=(double[])getValue("evy").getObject();
			int imin=Math.min(evy.length,_model.evy.length);
			for(int i=0; i<imin; i++) _model.evy[i]=evy[i];
			__evy_canBeChanged__ = true;
		}
		if("xl".equals(_variableName)) {
			_model.xl=getDouble("xl");
			__xl_canBeChanged__ = true;
		}
		if("yl".equals(_variableName)) {
			_model.yl=getDouble("yl");
			__yl_canBeChanged__ = true;
		}
		if("evy2".equals(_variableName)) {
			// Same bounded copy. Lineev2 reuses evx as its x values, so evx and evy2 are read
			// pairwise by index.
			double[] evy2=(double[])getValue("evy2").getObject();
			int imin=Math.min(evy2.length,_model.evy2.length);
			for(int i=0; i<imin; i++) _model.evy2[i]=evy2[i];
			__evy2_canBeChanged__ = true;
		}
		if("fr".equals(_variableName)) {
			_model.fr=getDouble("fr");
			__fr_canBeChanged__ = true;
		}
		if("fl".equals(_variableName)) {
			_model.fl=getDouble("fl");
			__fl_canBeChanged__ = true;
		}
		if("f".equals(_variableName)) {
			_model.f=getDouble("f");
			__f_canBeChanged__ = true;
		}
		if("p".equals(_variableName)) {
			_model.p=getDouble("p");
			__p_canBeChanged__ = true;
		}
		if("q".equals(_variableName)) {
			_model.q=getDouble("q");
			__q_canBeChanged__ = true;
		}
		if("M".equals(_variableName)) {
			_model.M=getDouble("M");
			__M_canBeChanged__ = true;
		}
		if("eix".equals(_variableName)) {
			// Same bounded copy for the x coordinates of Lineimage.
			double[] eix=(double[])getValue("eix").getObject();
			int imin=Math.min(eix.length,_model.eix.length);
			for(int i=0; i<imin; i++) _model.eix[i]=eix[i];
			__eix_canBeChanged__ = true;
		}
		if("eiy".equals(_variableName)) {
			// Same bounded copy for the y coordinates of Lineimage.
			double[] eiy=(double[])getValue("eiy").getObject();
			int imin=Math.min(eiy.length,_model.eiy.length);
			for(int i=0; i<imin; i++) _model.eiy[i]=eiy[i];
			__eiy_canBeChanged__ = true;
		}
		if("magnifylens".equals(_variableName)) {
			// Boolean mode flags come from getBoolean. Writing one here does not clear the other
			// two; any exclusion between modes comes from the radio button actions.
			_model.magnifylens=getBoolean("magnifylens");
			__magnifylens_canBeChanged__ = true;
		}
		if("microscope".equals(_variableName)) {
			_model.microscope=getBoolean("microscope");
			__microscope_canBeChanged__ = true;
		}
		if("telescope".equals(_variableName)) {
			_model.telescope=getBoolean("telescope");
			__telescope_canBeChanged__ = true;
		}
		if("f2".equals(_variableName)) {
			_model.f2=getDouble("f2");
			__f2_canBeChanged__ = true;
		}
		if("p2".equals(_variableName)) {
			_model.p2=getDouble("p2");
			__p2_canBeChanged__ = true;
		}
		if("q2".equals(_variableName)) {
			_model.q2=getDouble("q2");
			__q2_canBeChanged__ = true;
		}
		if("xl2".equals(_variableName)) {
			_model.xl2=getDouble("xl2");
			__xl2_canBeChanged__ = true;
		}
		if("xt2".equals(_variableName)) {
			_model.xt2=getDouble("xt2");
			__xt2_canBeChanged__ = true;
		}
		if("fr2".equals(_variableName)) {
			_model.fr2=getDouble("fr2");
			__fr2_canBeChanged__ = true;
		}
		if("sizes".equals(_variableName)) {
			_model.sizes=getDouble("sizes");
			__sizes_canBeChanged__ = true;
		}
		if("linex".equals(_variableName)) {
			// Same bounded copy. Linemicro and Linemicro2 share these x values and differ only in
			// their y arrays.
			double[] linex=(double[])getValue("linex").getObject();
			int imin=Math.min(linex.length,_model.linex.length);
			for(int i=0; i<imin; i++) _model.linex[i]=linex[i];
			__linex_canBeChanged__ = true;
		}
		if("line1y".equals(_variableName)) {
			// Same bounded copy for Linemicro's y values.
			double[] line1y=(double[])getValue("line1y").getObject();
			int imin=Math.min(line1y.length,_model.line1y.length);
			for(int i=0; i<imin; i++) _model.line1y[i]=line1y[i];
			__line1y_canBeChanged__ = true;
		}
		if("line2y".equals(_variableName)) {
			// Same bounded copy for Linemicro2's y values.
			double[] line2y=(double[])getValue("line2y").getObject();
			int imin=Math.min(line2y.length,_model.line2y.length);
			for(int i=0; i<imin; i++) _model.line2y[i]=line2y[i];
			__line2y_canBeChanged__ = true;
		}
		if("telescale".equals(_variableName)) {
			// Kept in the model, though no element built in createControl binds to it directly.
			_model.telescale=getDouble("telescale");
			__telescale_canBeChanged__ = true;
		}
		if("l_play".equals(_variableName)) {
			// Text variables come from getString and replace the model string.
			_model.l_play=getString("l_play");
			__l_play_canBeChanged__ = true;
		}
		if("l_pause".equals(_variableName)) {
			_model.l_pause=getString("l_pause");
			__l_pause_canBeChanged__ = true;
		}
		if("l_reset".equals(_variableName)) {
			_model.l_reset=getString("l_reset");
			__l_reset_canBeChanged__ = true;
		}
		if("l_init".equals(_variableName)) {
			_model.l_init=getString("l_init");
			__l_init_canBeChanged__ = true;
		}
		if("label".equals(_variableName)) {
			// `label` has no `l_` prefix but is handled exactly like the other text variables.
			_model.label=getString("label");
			__label_canBeChanged__ = true;
		}
		if("l_step".equals(_variableName)) {
			_model.l_step=getString("l_step");
			__l_step_canBeChanged__ = true;
		}
		if("l_image".equals(_variableName)) {
			_model.l_image=getString("l_image");
			__l_image_canBeChanged__ = true;
		}
		if("l_magnifylens".equals(_variableName)) {
			_model.l_magnifylens=getString("l_magnifylens");
			__l_magnifylens_canBeChanged__ = true;
		}
		if("l_microscope".equals(_variableName)) {
			_model.l_microscope=getString("l_microscope");
			__l_microscope_canBeChanged__ = true;
		}
		if("l_telescope".equals(_variableName)) {
			_model.l_telescope=getString("l_telescope");
			__l_telescope_canBeChanged__ = true;
		}
		if("l_object".equals(_variableName)) {
			_model.l_object=getString("l_object");
			__l_object_canBeChanged__ = true;
		}
		if("l_teleobj".equals(_variableName)) {
			_model.l_teleobj=getString("l_teleobj");
			__l_teleobj_canBeChanged__ = true;
		}
		if("l_microobj".equals(_variableName)) {
			_model.l_microobj=getString("l_microobj");
			__l_microobj_canBeChanged__ = true;
		}

	}

	/**
	 * Pushes model values out to the view. The simulation's playing and paused states go first as
	 * `_isPlaying` and `_isPaused`; the reset button's enabled property depends on `_isPaused`.
	 * Then each model field is written to its view variable unless its flag is false.
	 */
	public void propagateValues() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());

		// A blocked variable is skipped, so a value the user is still editing is not overwritten
		// by the model's older value until read(String) or reset sets the flag again.
		if(__range_canBeChanged__) setValue("range",_model.range);
		if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
		if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
		if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
		if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
		if(__t_canBeChanged__) setValue("t",_model.t);
		if(__dt_canBeChanged__) setValue("dt",_model.dt);
		if(__size_canBeChanged__) setValue("size",_model.size);
		if(__size1_canBeChanged__) setValue("size1",_model.size1);
		if(__size2_canBeChanged__) setValue("size2",_model.size2);
		if(__size3_canBeChanged__) setValue("size3",_model.size3);
		if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
		if(__sizeo_canBeChanged__) setValue("sizeo",_model.sizeo);
		if(__sizel_canBeChanged__) setValue("sizel",_model.sizel);
		if(__xe_canBeChanged__) setValue("xe",_model.xe);
		if(__ye_canBeChanged__) setValue("ye",_model.ye);
		if(__ye2_canBeChanged__) setValue("ye2",_model.ye2);
		if(__xt_canBeChanged__) setValue("xt",_model.xt);
		if(__yt_canBeChanged__) setValue("yt",_model.yt);
		if(__yt2_canBeChanged__) setValue("yt2",_model.yt2);
		// Arrays are passed as the model's own array objects; how the library stores them is up to
		// setValue.
		if(__evx_canBeChanged__) setValue("evx",_model.evx);
		if(__evy_canBeChanged__) setValue("evy",_model.evy);
		if(__xl_canBeChanged__) setValue("xl",_model.xl);
		if(__yl_canBeChanged__) setValue("yl",_model.yl);
		if(__evy2_canBeChanged__) setValue("evy2",_model.evy2);
		if(__fr_canBeChanged__) setValue("fr",_model.fr);
		if(__fl_canBeChanged__) setValue("fl",_model.fl);
		if(__f_canBeChanged__) setValue("f",_model.f);
		if(__p_canBeChanged__) setValue("p",_model.p);
		if(__q_canBeChanged__) setValue("q",_model.q);
		if(__M_canBeChanged__) setValue("M",_model.M);
		if(__eix_canBeChanged__) setValue("eix",_model.eix);
		if(__eiy_canBeChanged__) setValue("eiy",_model.eiy);
		// These booleans feed the visible and enabled properties of many drawables, so pushing
		// them switches which elements appear for each mode.
		if(__magnifylens_canBeChanged__) setValue("magnifylens",_model.magnifylens);
		if(__microscope_canBeChanged__) setValue("microscope",_model.microscope);
		if(__telescope_canBeChanged__) setValue("telescope",_model.telescope);
		if(__f2_canBeChanged__) setValue("f2",_model.f2);
		if(__p2_canBeChanged__) setValue("p2",_model.p2);
		if(__q2_canBeChanged__) setValue("q2",_model.q2);
		if(__xl2_canBeChanged__) setValue("xl2",_model.xl2);
		if(__xt2_canBeChanged__) setValue("xt2",_model.xt2);
		if(__fr2_canBeChanged__) setValue("fr2",_model.fr2);
		if(__sizes_canBeChanged__) setValue("sizes",_model.sizes);
		if(__linex_canBeChanged__) setValue("linex",_model.linex);
		if(__line1y_canBeChanged__) setValue("line1y",_model.line1y);
		if(__line2y_canBeChanged__) setValue("line2y",_model.line2y);
		if(__telescale_canBeChanged__) setValue("telescale",_model.telescale);
		if(__l_play_canBeChanged__) setValue("l_play",_model.l_play);
		if(__l_pause_canBeChanged__) setValue("l_pause",_model.l_pause);
		if(__l_reset_canBeChanged__) setValue("l_reset",_model.l_reset);
		if(__l_init_canBeChanged__) setValue("l_init",_model.l_init);
		if(__label_canBeChanged__) setValue("label",_model.label);
		if(__l_step_canBeChanged__) setValue("l_step",_model.l_step);
		if(__l_image_canBeChanged__) setValue("l_image",_model.l_image);
		if(__l_magnifylens_canBeChanged__) setValue("l_magnifylens",_model.l_magnifylens);
		if(__l_microscope_canBeChanged__) setValue("l_microscope",_model.l_microscope);
		if(__l_telescope_canBeChanged__) setValue("l_telescope",_model.l_telescope);
		if(__l_object_canBeChanged__) setValue("l_object",_model.l_object);
		if(__l_teleobj_canBeChanged__) setValue("l_teleobj",_model.l_teleobj);
		if(__l_microobj_canBeChanged__) setValue("l_microobj",_model.l_microobj);

	}

	/**
	 * Clears the flag of one named variable so propagateValues stops writing it. Unknown names are
	 * ignored, and calling it twice has the same effect as calling it once.
	 */
	public void blockVariable(String _variableName) {
		if("range".equals(_variableName)) __range_canBeChanged__ = false;
		if("xmin".equals(_variableName)) __xmin_canBeChanged__ = false;
		if("xmax".equals(_variableName)) __xmax_canBeChanged__ = false;
		if("ymin".equals(_variableName)) __ymin_canBeChanged__ = false;
		if("ymax".equals(_variableName)) __ymax_canBeChanged__ = false;
		if("t".equals(_variableName)) __t_canBeChanged__ = false;
		if("dt".equals(_variableName)) __dt_canBeChanged__ = false;
		if("size".equals(_variableName)) __size_canBeChanged__ = false;
		if("size1".equals(_variableName)) __size1_canBeChanged__ = false;
		if("size2".equals(_variableName)) __size2_canBeChanged__ = false;
		if("size3".equals(_variableName)) __size3_canBeChanged__ = false;
		if("stroke".equals(_variableName)) __stroke_canBeChanged__ = false;
		if("sizeo".equals(_variableName)) __sizeo_canBeChanged__ = false;
		if("sizel".equals(_variableName)) __sizel_canBeChanged__ = false;
		if("xe".equals(_variableName)) __xe_canBeChanged__ = false;
		if("ye".equals(_variableName)) __ye_canBeChanged__ = false;
		if("ye2".equals(_variableName)) __ye2_canBeChanged__ = false;
		if("xt".equals(_variableName)) __xt_canBeChanged__ = false;
		if("yt".equals(_variableName)) __yt_canBeChanged__ = false;
		if("yt2".equals(_variableName)) __yt2_canBeChanged__ = false;
		// Blocking an array stops the whole array from being pushed; no single entries are
		// tracked.
		if("evx".equals(_variableName)) __evx_canBeChanged__ = false;
		if("evy".equals(_variableName)) __evy_canBeChanged__ = false;
		if("xl".equals(_variableName)) __xl_canBeChanged__ = false;
		if("yl".equals(_variableName)) __yl_canBeChanged__ = false;
		if("evy2".equals(_variableName)) __evy2_canBeChanged__ = false;
		if("fr".equals(_variableName)) __fr_canBeChanged__ = false;
		if("fl".equals(_variableName)) __fl_canBeChanged__ = false;
		if("f".equals(_variableName)) __f_canBeChanged__ = false;
		if("p".equals(_variableName)) __p_canBeChanged__ = false;
		if("q".equals(_variableName)) __q_canBeChanged__ = false;
		if("M".equals(_variableName)) __M_canBeChanged__ = false;
		if("eix".equals(_variableName)) __eix_canBeChanged__ = false;
		if("eiy".equals(_variableName)) __eiy_canBeChanged__ = false;
		if("magnifylens".equals(_variableName)) __magnifylens_canBeChanged__ = false;
		if("microscope".equals(_variableName)) __microscope_canBeChanged__ = false;
		if("telescope".equals(_variableName)) __telescope_canBeChanged__ = false;
		if("f2".equals(_variableName)) __f2_canBeChanged__ = false;
		if("p2".equals(_variableName)) __p2_canBeChanged__ = false;
		if("q2".equals(_variableName)) __q2_canBeChanged__ = false;
		if("xl2".equals(_variableName)) __xl2_canBeChanged__ = false;
		if("xt2".equals(_variableName)) __xt2_canBeChanged__ = false;
		if("fr2".equals(_variableName)) __fr2_canBeChanged__ = false;
		if("sizes".equals(_variableName)) __sizes_canBeChanged__ = false;
		if("linex".equals(_variableName)) __linex_canBeChanged__ = false;
		if("line1y".equals(_variableName)) __line1y_canBeChanged__ = false;
		if("line2y".equals(_variableName)) __line2y_canBeChanged__ = false;
		if("telescale".equals(_variableName)) __telescale_canBeChanged__ = false;
		if("l_play".equals(_variableName)) __l_play_canBeChanged__ = false;
		if("l_pause".equals(_variableName)) __l_pause_canBeChanged__ = false;
		if("l_reset".equals(_variableName)) __l_reset_canBeChanged__ = false;
		if("l_init".equals(_variableName)) __l_init_canBeChanged__ = false;
		if("label".equals(_variableName)) __label_canBeChanged__ = false;
		if("l_step".equals(_variableName)) __l_step_canBeChanged__ = false;
		if("l_image".equals(_variableName)) __l_image_canBeChanged__ = false;
		if("l_magnifylens".equals(_variableName)) __l_magnifylens_canBeChanged__ = false;
		if("l_microscope".equals(_variableName)) __l_microscope_canBeChanged__ = false;
		if("l_telescope".equals(_variableName)) __l_telescope_canBeChanged__ = false;
		if("l_object".equals(_variableName)) __l_object_canBeChanged__ = false;
		if("l_teleobj".equals(_variableName)) __l_teleobj_canBeChanged__ = false;
		if("l_microobj".equals(_variableName)) __l_microobj_canBeChanged__ = false;

	}


	/**
	 * Builds every element in parent order: the frames first, then the button bar and drawing
	 * panel inside Frame, then the drawables inside DrawingPanel. A parent must already exist when
	 * a child names it. Property values are plain constants, names of view variables such as `p`
	 * or `xmin`, or `%...%` expressions that call model methods. `translateString` looks up a key
	 * and falls back to the given default.
	 */
	private void createControl() {
		// A second frame that is never shown (`visible` false). It is created first and is not
		// stored in a field.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Main window. Closing it exits and first runs `_model._onExit()`. Its title and size go
		// through translateString, and the quoted default size is a string literal.
		Frame = (Component) addElement(new ControlFrame(),"Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","114,5")
			.setProperty("size",_simulation.translateString("View.Frame.size","\"870,506\"")).getObject();
		// Horizontal bar along the south edge that holds the reset button, the two sliders and the
		// three radio buttons in the order they are added.
		Panel = (JPanel) addElement(new ControlPanel(),"Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","hbox")
			.setProperty("visible","true").getObject();
		// The reset button is enabled only while `_isPaused` is true and takes its label from the
		// `l_reset` text through the `%l_reset%` placeholder.
		reset = (JButton) addElement(new ControlButton(),"reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_reset_action()").getObject();
		// Slider bound to `p`: its minimum follows `size2`, its maximum comes from a model method,
		// and it is enabled only while `magnifylens` is true. Dragging calls a model method, and
		// the second action refreshes the view afterwards.
		Sliderp = (JSliderDouble) addElement(new ControlSlider(),"Sliderp")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","p")
			.setProperty("minimum","size2")
			.setProperty("maximum","%_model._method_for_Sliderp_maximum()%")
			.setProperty("format",_simulation.translateString("View.Sliderp.format","p=0.0"))
			.setProperty("enabled","magnifylens")
			.setProperty("dragaction","_model._method_for_Sliderp_dragaction()").getObject();
		// Slider bound to `f`. Both limits are computed by model methods on each update, so the
		// range can move as other model values change.
		Sliderf = (JSliderDouble) addElement(new ControlSlider(),"Sliderf")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","f")
			.setProperty("minimum","%_model._method_for_Sliderf_minimum()%")
			.setProperty("maximum","%_model._method_for_Sliderf_maximum()%")
			.setProperty("format",_simulation.translateString("View.Sliderf.format","f=0.0"))
			.setProperty("enabled","magnifylens")
			.setProperty("dragaction","_model._method_for_Sliderf_dragaction()").getObject();
		// Three radio buttons, each bound to one mode flag and each running its own model method
		// when clicked; the text comes from the matching `l_` variable.
		RadioButtonmagnifylens = (JRadioButton) addElement(new ControlRadioButton(),"RadioButtonmagnifylens")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","magnifylens")
			.setProperty("text",_simulation.translateString("View.RadioButtonmagnifylens.text","%l_magnifylens%"))
			.setProperty("action","_model._method_for_RadioButtonmagnifylens_action()").getObject();
		RadioButtonmicroscope = (JRadioButton) addElement(new ControlRadioButton(),"RadioButtonmicroscope")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","microscope")
			.setProperty("text",_simulation.translateString("View.RadioButtonmicroscope.text","%l_microscope%"))
			.setProperty("action","_model._method_for_RadioButtonmicroscope_action()").getObject();
		RadioButtontelescope = (JRadioButton) addElement(new ControlRadioButton(),"RadioButtontelescope")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","telescope")
			.setProperty("text",_simulation.translateString("View.RadioButtontelescope.text","%l_telescope%"))
			.setProperty("action","_model._method_for_RadioButtontelescope_action()").getObject();
		// Autoscaling is off, so the visible range is exactly xmin to xmax and ymin to ymax from
		// the model. `square` keeps one unit the same length on both axes.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true").getObject();
		// Eye picture at x = `xe`, with y and height from model methods. It is shown only in
		// magnifying lens mode.
		Imageeye = (InteractiveImage) addElement(new ControlImage(),"Imageeye")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xe")
			.setProperty("y","%_model._method_for_Imageeye_y()%")
			.setProperty("sizex","size2")
			.setProperty("sizey","%_model._method_for_Imageeye_sizey()%")
			.setProperty("visible","magnifylens")
			.setProperty("enabled","true")
			.setProperty("image",_simulation.translateString("View.Imageeye.image","\"./_data/eye.gif\"")).getObject();
		// Object picture at x = `xt`, square with side `sizeo`, shown only in magnifying lens
		// mode.
		Imageteddy = (InteractiveImage) addElement(new ControlImage(),"Imageteddy")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xt")
			.setProperty("y","%_model._method_for_Imageteddy_y()%")
			.setProperty("sizex","sizeo")
			.setProperty("sizey","sizeo")
			.setProperty("visible","magnifylens")
			.setProperty("enabled","true")
			.setProperty("image",_simulation.translateString("View.Imageteddy.image","\"./_data/teddy.gif\"")).getObject();
		// Three-point polyline from evx and evy, with primary colour `null` and secondary colour
		// lightGray; it is shown only in magnifying lens mode.
		Lineev = (InteractivePoligon) addElement(new ControlLine(),"Lineev")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","3")
			.setProperty("x","evx")
			.setProperty("y","evy")
			.setProperty("visible","magnifylens")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","null").getObject();
		// Image picture whose position and size all come from model methods, recomputed on each
		// update. It is not interactive and has no visibility binding.
		teddyImage = (InteractiveImage) addElement(new ControlImage(),"teddyImage")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_teddyImage_x()%")
			.setProperty("y","%_model._method_for_teddyImage_y()%")
			.setProperty("sizex","%_model._method_for_teddyImage_sizex()%")
			.setProperty("sizey","%_model._method_for_teddyImage_sizey()%")
			.setProperty("enabled","false")
			.setProperty("image",_simulation.translateString("View.teddyImage.image","\"./_data/teddy.gif\"")).getObject();
		// Same picture and size as Imageteddy but with its own y method. Unlike Imageteddy, the
		// mode flag sets its enabled property, not its visibility.
		Imageteddy2 = (InteractiveImage) addElement(new ControlImage(),"Imageteddy2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xt")
			.setProperty("y","%_model._method_for_Imageteddy2_y()%")
			.setProperty("sizex","sizeo")
			.setProperty("sizey","sizeo")
			.setProperty("enabled","magnifylens")
			.setProperty("image",_simulation.translateString("View.Imageteddy2.image","\"./_data/teddy.gif\"")).getObject();
		// The lens, drawn as a lightGray particle at x = `xl` with a size from model methods. It
		// is enabled only in magnifying lens mode, and dragging it calls a model method.
		ParticleLen = (InteractiveParticle) addElement(new ControlParticle(),"ParticleLen")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xl")
			.setProperty("y","%_model._method_for_ParticleLen_y()%")
			.setProperty("sizex","%_model._method_for_ParticleLen_sizex()%")
			.setProperty("sizey","%_model._method_for_ParticleLen_sizey()%")
			.setProperty("enabled","magnifylens")
			.setProperty("dragaction","_model._method_for_ParticleLen_dragaction()")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","lightGray").getObject();
		// Red marker at x = `fr` with size `size3`, enabled only in magnifying lens mode.
		Particlefr = (InteractiveParticle) addElement(new ControlParticle(),"Particlefr")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","fr")
			.setProperty("y","%_model._method_for_Particlefr_y()%")
			.setProperty("sizex","size3")
			.setProperty("sizey","size3")
			.setProperty("enabled","magnifylens")
			.setProperty("secondaryColor","red")
			.setProperty("color","red").getObject();
		// Red marker at x = `fl`. Its `visible` is the constant false, so it is never drawn,
		// whatever the mode.
		Particlefl = (InteractiveParticle) addElement(new ControlParticle(),"Particlefl")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","fl")
			.setProperty("y","%_model._method_for_Particlefl_y()%")
			.setProperty("sizex","size3")
			.setProperty("sizey","size3")
			.setProperty("visible","false")
			.setProperty("enabled","magnifylens")
			.setProperty("secondaryColor","red")
			.setProperty("color","red").getObject();
		// Polyline from eix and eiy whose line width follows the model's `stroke` value; it has no
		// visibility binding.
		Lineimage = (InteractivePoligon) addElement(new ControlLine(),"Lineimage")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","3")
			.setProperty("x","eix")
			.setProperty("y","eiy")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","255,192,255")
			.setProperty("color","null")
			.setProperty("stroke","stroke").getObject();
		// Second polyline from the same evx x values as Lineev, paired with evy2; it has no
		// visibility binding.
		Lineev2 = (InteractivePoligon) addElement(new ControlLine(),"Lineev2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","3")
			.setProperty("x","evx")
			.setProperty("y","evy2")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","null").getObject();
		// Second eye picture at the same x and width as Imageeye, with its own y and height
		// methods; it has no visibility binding.
		Imageeye2 = (InteractiveImage) addElement(new ControlImage(),"Imageeye2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xe")
			.setProperty("y","%_model._method_for_Imageeye2_y()%")
			.setProperty("sizex","size2")
			.setProperty("sizey","%_model._method_for_Imageeye2_sizey()%")
			.setProperty("enabled","true")
			.setProperty("image",_simulation.translateString("View.Imageeye2.image","\"./_data/eye.gif\"")).getObject();
		// Caption from `l_image`, placed by model methods, anchored NORTH and shown only in
		// magnifying lens mode.
		Textimage = (InteractiveText) addElement(new ControlText(),"Textimage")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_Textimage_x()%")
			.setProperty("y","%_model._method_for_Textimage_y()%")
			.setProperty("visible","magnifylens")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Textimage.text","%l_image%"))
			.setProperty("elementposition","NORTH").getObject();
		// Marker at x = `fr2`, with y taken from the model variable `xl`. It is visible only in
		// microscope mode and not interactive.
		Particlefr2 = (InteractiveParticle) addElement(new ControlParticle(),"Particlefr2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","fr2")
			.setProperty("y","xl")
			.setProperty("sizex","size3")
			.setProperty("sizey","size3")
			.setProperty("visible","microscope")
			.setProperty("enabled","false")
			.setProperty("dragaction","_model._method_for_Particlefr2_dragaction()").getObject();
		// Second lens particle at x = `xl2` with height `sizel`. A model method decides when it is
		// visible. It is not enabled.
		ParticleLen2 = (InteractiveParticle) addElement(new ControlParticle(),"ParticleLen2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xl2")
			.setProperty("y","%_model._method_for_ParticleLen2_y()%")
			.setProperty("sizex","%_model._method_for_ParticleLen2_sizex()%")
			.setProperty("sizey","sizel")
			.setProperty("visible","%_model._method_for_ParticleLen2_visible()%")
			.setProperty("enabled","false")
			.setProperty("dragaction","_model._method_for_ParticleLen2_dragaction()")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","lightGray").getObject();
		// Object picture for telescope mode at x = `xt2`, with width `sizel` and height from a
		// model method.
		Imagetelescope = (InteractiveImage) addElement(new ControlImage(),"Imagetelescope")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xt2")
			.setProperty("y","xl")
			.setProperty("sizex","sizel")
			.setProperty("sizey","%_model._method_for_Imagetelescope_sizey()%")
			.setProperty("visible","telescope")
			.setProperty("enabled","false")
			.setProperty("image",_simulation.translateString("View.Imagetelescope.image","\"./_data/teddy.gif\"")).getObject();
		// Object picture for microscope mode at x = `xt2`, with width `sizes` and height from a
		// model method.
		Imageteddys = (InteractiveImage) addElement(new ControlImage(),"Imageteddys")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xt2")
			.setProperty("y","%_model._method_for_Imageteddys_y()%")
			.setProperty("sizex","sizes")
			.setProperty("sizey","%_model._method_for_Imageteddys_sizey()%")
			.setProperty("visible","microscope")
			.setProperty("enabled","false")
			.setProperty("image",_simulation.translateString("View.Imageteddys.image","\"./_data/teddy.gif\"")).getObject();
		// Caption from `l_object` for telescope mode, anchored NORTH_EAST at x = `xt2`.
		Textobject = (InteractiveText) addElement(new ControlText(),"Textobject")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xt2")
			.setProperty("y","%_model._method_for_Textobject_y()%")
			.setProperty("visible","telescope")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Textobject.text","%l_object%"))
			.setProperty("elementposition","NORTH_EAST").getObject();
		// Marker whose x and visibility both come from model methods, with y from `xl`.
		Particlefl2 = (InteractiveParticle) addElement(new ControlParticle(),"Particlefl2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_Particlefl2_x()%")
			.setProperty("y","xl")
			.setProperty("sizex","size3")
			.setProperty("sizey","size3")
			.setProperty("visible","%_model._method_for_Particlefl2_visible()%")
			.setProperty("enabled","false").getObject();
		// Three-point polyline from linex and line1y, with visibility set by a model method.
		Linemicro = (InteractivePoligon) addElement(new ControlLine(),"Linemicro")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","3")
			.setProperty("x","linex")
			.setProperty("y","line1y")
			.setProperty("visible","%_model._method_for_Linemicro_visible()%")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","gray")
			.setProperty("color","null").getObject();
		// Shares linex with Linemicro and differs only in its y values line2y and its visibility
		// method.
		Linemicro2 = (InteractivePoligon) addElement(new ControlLine(),"Linemicro2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("maxpoints","3")
			.setProperty("x","linex")
			.setProperty("y","line2y")
			.setProperty("visible","%_model._method_for_Linemicro2_visible()%")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","gray")
			.setProperty("color","null").getObject();
		// Caption from `l_object` for microscope mode, anchored NORTH in a 10-point plain Dialog
		// font.
		Textobject2 = (InteractiveText) addElement(new ControlText(),"Textobject2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xt2")
			.setProperty("y","%_model._method_for_Textobject2_y()%")
			.setProperty("visible","microscope")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Textobject2.text","%l_object%"))
			.setProperty("elementposition","NORTH")
			.setProperty("font","Dialog,PLAIN,10").getObject();
	}

	/**
	 * Puts back the constant properties set in createControl, such as titles, images, colours and
	 * anchors, then sets every flag back to true and finally calls the library reset. Properties
	 * bound to variables or model expressions are not repeated here, because they follow the model
	 * on the next update.
	 */
	public void reset() {
		getElement("Frame")
			.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
			.setProperty("visible","true");
		getElement("Panel")
			.setProperty("visible","true");
		// Looks up the element but sets nothing on it; the same is true for the three radio button
		// lookups below.
		getElement("reset");
		getElement("Sliderp")
			.setProperty("format",_simulation.translateString("View.Sliderp.format","p=0.0"));
		getElement("Sliderf")
			.setProperty("format",_simulation.translateString("View.Sliderf.format","f=0.0"));
		getElement("RadioButtonmagnifylens");
		getElement("RadioButtonmicroscope");
		getElement("RadioButtontelescope");
		// Only the autoscale and square settings are restored; the axis limits stay bound to xmin
		// through ymax.
		getElement("DrawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true");
		getElement("Imageeye")
			.setProperty("enabled","true")
			.setProperty("image",_simulation.translateString("View.Imageeye.image","\"./_data/eye.gif\""));
		getElement("Imageteddy")
			.setProperty("enabled","true")
			.setProperty("image",_simulation.translateString("View.Imageteddy.image","\"./_data/teddy.gif\""));
		getElement("Lineev")
			.setProperty("maxpoints","3")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","null");
		getElement("teddyImage")
			.setProperty("enabled","false")
			.setProperty("image",_simulation.translateString("View.teddyImage.image","\"./_data/teddy.gif\""));
		getElement("Imageteddy2")
			.setProperty("image",_simulation.translateString("View.Imageteddy2.image","\"./_data/teddy.gif\""));
		getElement("ParticleLen")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","lightGray");
		getElement("Particlefr")
			.setProperty("secondaryColor","red")
			.setProperty("color","red");
		// Visibility false is set again, so this marker stays hidden after a reset as well.
		getElement("Particlefl")
			.setProperty("visible","false")
			.setProperty("secondaryColor","red")
			.setProperty("color","red");
		getElement("Lineimage")
			.setProperty("maxpoints","3")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","255,192,255")
			.setProperty("color","null");
		getElement("Lineev2")
			.setProperty("maxpoints","3")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","null");
		getElement("Imageeye2")
			.setProperty("enabled","true")
			.setProperty("image",_simulation.translateString("View.Imageeye2.image","\"./_data/eye.gif\""));
		getElement("Textimage")
			.setProperty("enabled","false")
			.setProperty("elementposition","NORTH");
		getElement("Particlefr2")
			.setProperty("enabled","false");
		getElement("ParticleLen2")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","lightGray")
			.setProperty("color","lightGray");
		getElement("Imagetelescope")
			.setProperty("enabled","false")
			.setProperty("image",_simulation.translateString("View.Imagetelescope.image","\"./_data/teddy.gif\""));
		getElement("Imageteddys")
			.setProperty("enabled","false")
			.setProperty("image",_simulation.translateString("View.Imageteddys.image","\"./_data/teddy.gif\""));
		getElement("Textobject")
			.setProperty("enabled","false")
			.setProperty("elementposition","NORTH_EAST");
		getElement("Particlefl2")
			.setProperty("enabled","false");
		getElement("Linemicro")
			.setProperty("maxpoints","3")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","gray")
			.setProperty("color","null");
		getElement("Linemicro2")
			.setProperty("maxpoints","3")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","gray")
			.setProperty("color","null");
		getElement("Textobject2")
			.setProperty("enabled","false")
			.setProperty("elementposition","NORTH")
			.setProperty("font","Dialog,PLAIN,10");
		// Every flag goes back to true, so blocks left by blockVariable do not outlast a reset and
		// the next propagateValues pushes every model value.
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__size1_canBeChanged__ = true;
		__size2_canBeChanged__ = true;
		__size3_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__sizeo_canBeChanged__ = true;
		__sizel_canBeChanged__ = true;
		__xe_canBeChanged__ = true;
		__ye_canBeChanged__ = true;
		__ye2_canBeChanged__ = true;
		__xt_canBeChanged__ = true;
		__yt_canBeChanged__ = true;
		__yt2_canBeChanged__ = true;
		__evx_canBeChanged__ = true;
		__evy_canBeChanged__ = true;
		__xl_canBeChanged__ = true;
		__yl_canBeChanged__ = true;
		__evy2_canBeChanged__ = true;
		__fr_canBeChanged__ = true;
		__fl_canBeChanged__ = true;
		__f_canBeChanged__ = true;
		__p_canBeChanged__ = true;
		__q_canBeChanged__ = true;
		__M_canBeChanged__ = true;
		__eix_canBeChanged__ = true;
		__eiy_canBeChanged__ = true;
		__magnifylens_canBeChanged__ = true;
		__microscope_canBeChanged__ = true;
		__telescope_canBeChanged__ = true;
		__f2_canBeChanged__ = true;
		__p2_canBeChanged__ = true;
		__q2_canBeChanged__ = true;
		__xl2_canBeChanged__ = true;
		__xt2_canBeChanged__ = true;
		__fr2_canBeChanged__ = true;
		__sizes_canBeChanged__ = true;
		__linex_canBeChanged__ = true;
		__line1y_canBeChanged__ = true;
		__line2y_canBeChanged__ = true;
		__telescale_canBeChanged__ = true;
		__l_play_canBeChanged__ = true;
		__l_pause_canBeChanged__ = true;
		__l_reset_canBeChanged__ = true;
		__l_init_canBeChanged__ = true;
		__label_canBeChanged__ = true;
		__l_step_canBeChanged__ = true;
		__l_image_canBeChanged__ = true;
		__l_magnifylens_canBeChanged__ = true;
		__l_microscope_canBeChanged__ = true;
		__l_telescope_canBeChanged__ = true;
		__l_object_canBeChanged__ = true;
		__l_teleobj_canBeChanged__ = true;
		__l_microobj_canBeChanged__ = true;
		// The library reset runs last, after the element properties and flags have been restored.
		super.reset();

	}

}
