package users.ntnu.fkh.magnifylens_pkg;

/**
 * The model of magnifylens: how a magnifying lens, a microscope and a telescope form an image,
 * by the thin-lens equation 1/p + 1/q = 1/f, so q = p f / (p - f) (negative: a virtual image on
 * the object's side) and M = -q/p.
 *
 * The drawing has two rows. The lens row, on the axis y = yl, holds the lens (the eyepiece of the
 * microscope and telescope), the eye, the object and the image. The naked-eye row, at y = ye2,
 * shows the same teddy at the same distance from the eye without a lens, so that the angles
 * under which the eye sees them compare. In the microscope and telescope the eyepiece sits at
 * xl = yl, as the view draws the objective's focal points and the distant object at y = xl.
 */
public class magnifylens {
	public magnifylensSimulation _simulation;
	public magnifylensView _view;

	public double range, xmin, xmax, ymin, ymax;
	public double t, dt;
	public double size, size1, size2, size3, stroke, sizeo, sizel, sizes;
	public double xe, ye, ye2, xt, yt, yt2;
	public double[] evx, evy, evy2, eix, eiy;
	public double xl, yl, fr, fl, f, p, q, M;
	public boolean magnifylens, microscope, telescope;
	public double f2, p2, q2, xl2, xt2, fr2;
	public double[] linex, line1y, line2y;
	public double telescale;
	public String l_play, l_pause, l_reset, l_init, label, l_step, l_image;
	public String l_magnifylens, l_microscope, l_telescope, l_object, l_teleobj, l_microobj;
	/** Height of the final image, negative when it is inverted. */
	private double hi;

	public static void main(String[] _args) {
		new magnifylens();
	}

	public magnifylens() {
		_simulation = new magnifylensSimulation(this);
		_view = (magnifylensView) _simulation.getView();
	}

	/** Every value back to its initial state, the derived ones computed. */
	public void reset() {
		range = 20;
		xmin = -range;
		xmax = range;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0;
		dt = 0.05;
		size = 1;
		size1 = 0.5;
		size2 = 1;
		size3 = 0.4;
		stroke = 2;
		sizeo = 2;
		sizel = 3;
		sizes = 0.4;
		yl = 2;
		ye = yl;
		yt = yl;
		ye2 = -6;
		yt2 = ye2;
		telescale = 100;
		l_play = "Play";
		l_pause = "Pause";
		l_reset = "Reset";
		l_init = "Init";
		l_step = "Step";
		label = "Thin lens: 1/p + 1/q = 1/f";
		l_image = "Image";
		l_magnifylens = "Magnifying lens";
		l_microscope = "Microscope";
		l_telescope = "Telescope";
		l_microobj = "Specimen";
		l_teleobj = "Distant object";
		l_object = l_microobj;
		f2 = 2;
		xl2 = -13;
		xt2 = -15.4;
		_method_for_RadioButtonmagnifylens_action();
		update();
	}

	/** Recomputes every value that derives from the lenses, the eye and the objects. */
	public void update() {
		p2 = (xl2 - xt2) * (telescope ? telescale : 1);
		q2 = p2 * f2 / (p2 - f2);
		fr2 = xl2 + f2;
		if (magnifylens) {
			p = clamp(xl - xt, size2, _method_for_Sliderp_maximum());
			xt = xl - p;
		} else p = xl - (xl2 + q2); // the objective's image is the eyepiece's object
		xe = Math.max(xe, xl + size2);
		q = p * f / (p - f);
		fr = xl + f;
		fl = xl - f;
		double m1 = -q2 / p2, m2 = -q / p;
		M = magnifylens ? m2 : microscope ? m1 * m2 : -q2 / p;
		hi = m2 * (magnifylens ? sizeo : m1 * (microscope ? sizes : telescale * _method_for_Imagetelescope_sizey()));
		double xi = xl + q, w = (xe - xt) / (xe - xi);
		evx = new double[] {xt, xe, xt};
		evy = new double[] {ye + (yl + hi / 2 - ye) * w, ye, ye + (yl - hi / 2 - ye) * w};
		evy2 = new double[] {yt2 + sizeo / 2, ye2, yt2 - sizeo / 2};
		eix = new double[] {xi, xe, xi};
		eiy = new double[] {yl + hi / 2, ye, yl - hi / 2};
		linex = new double[] {xt2, xl2, xl2 + q2};
		line1y = new double[] {yl + sizes / 2, yl + sizes / 2, yl + m1 * sizes / 2};
		line2y = new double[] {yl + sizes / 2, yl, yl + m1 * sizes / 2};
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	private void mode(boolean lens, boolean micro, boolean tele) {
		magnifylens = lens;
		microscope = micro;
		telescope = tele;
	}

	public void _onExit() {
		_view.setUpdateSimulation(false);
	}

	public void _method_for_reset_action() {
		reset();
		_view.reset();
	}

	public void _method_for_RadioButtonmagnifylens_action() {
		mode(true, false, false);
		xl = 6;
		xe = 8.5;
		f = 5;
		p = 3;
		xt = xl - p;
	}

	/** Objective of short f2 with the specimen just outside its focal point; eyepiece at xl = yl. */
	public void _method_for_RadioButtonmicroscope_action() {
		mode(false, true, false);
		l_object = l_microobj;
		xl = yl;
		f = 4;
		f2 = 2;
		xl2 = -13;
		xt2 = -15.4;
	}

	/** Objective of long f2, its image just inside the focal length of the short eyepiece at xl = yl. */
	public void _method_for_RadioButtontelescope_action() {
		mode(false, false, true);
		l_object = l_teleobj;
		xl = yl;
		f = 2;
		f2 = 12;
		xl2 = -12;
		xt2 = -18;
	}

	/** p moved on its slider: the teddy moves to distance p from the lens. */
	public void _method_for_Sliderp_dragaction() {
		p = clamp(p, size2, _method_for_Sliderp_maximum());
		xt = xl - p;
	}

	/** p stays below f, so that the image stays virtual and within the drawing. */
	public double _method_for_Sliderp_maximum() {
		return 0.8 * f;
	}

	public void _method_for_Sliderf_dragaction() {
		f = clamp(f, _method_for_Sliderf_minimum(), _method_for_Sliderf_maximum());
	}

	public double _method_for_Sliderf_minimum() {
		return p / 0.8;
	}

	public double _method_for_Sliderf_maximum() {
		return 6;
	}

	/** The lens dragged: p follows, kept within its slider's limits. */
	public void _method_for_ParticleLen_dragaction() {
		xl = xt + clamp(xl - xt, size2, _method_for_Sliderp_maximum());
	}

	/** The objective dragged: its object stays outside its focal length, so that its image stays real. */
	public void _method_for_ParticleLen2_dragaction() {
		xl2 = Math.max(xl2, xt2 + 1.1 * f2 / (telescope ? telescale : 1));
	}

	/** The objective's focal point dragged: its focal length follows, short of its object. */
	public void _method_for_Particlefr2_dragaction() {
		f2 = Math.min(fr2 - xl2, p2 / 1.1);
	}

	public double _method_for_Imageeye_y() {
		return ye;
	}

	public double _method_for_Imageeye_sizey() {
		return 1.5 * size2;
	}

	public double _method_for_Imageeye2_y() {
		return ye2;
	}

	public double _method_for_Imageeye2_sizey() {
		return _method_for_Imageeye_sizey();
	}

	public double _method_for_Imageteddy_y() {
		return yt;
	}

	public double _method_for_Imageteddy2_y() {
		return yt2;
	}

	public double _method_for_teddyImage_x() {
		return xl + q;
	}

	public double _method_for_teddyImage_y() {
		return yl;
	}

	public double _method_for_teddyImage_sizex() {
		return hi;
	}

	public double _method_for_teddyImage_sizey() {
		return hi;
	}

	public double _method_for_Textimage_x() {
		return _method_for_teddyImage_x();
	}

	public double _method_for_Textimage_y() {
		return yl + Math.abs(hi) / 2;
	}

	public double _method_for_ParticleLen_y() {
		return yl;
	}

	public double _method_for_ParticleLen_sizex() {
		return sizel / 6;
	}

	/** The magnifying lens is taller than an eyepiece. */
	public double _method_for_ParticleLen_sizey() {
		return magnifylens ? 2 * sizel : sizel;
	}

	public double _method_for_Particlefr_y() {
		return yl;
	}

	public double _method_for_Particlefl_y() {
		return yl;
	}

	public double _method_for_ParticleLen2_y() {
		return yl;
	}

	public double _method_for_ParticleLen2_sizex() {
		return sizel / 6;
	}

	public boolean _method_for_ParticleLen2_visible() {
		return !magnifylens;
	}

	public double _method_for_Particlefl2_x() {
		return xl2 - f2;
	}

	public boolean _method_for_Particlefl2_visible() {
		return microscope;
	}

	public double _method_for_Imagetelescope_sizey() {
		return sizel / 6;
	}

	public double _method_for_Imageteddys_y() {
		return yl;
	}

	public double _method_for_Imageteddys_sizey() {
		return sizes;
	}

	public double _method_for_Textobject_y() {
		return yl + _method_for_Imagetelescope_sizey() / 2;
	}

	public double _method_for_Textobject2_y() {
		return yl + sizes / 2;
	}

	public boolean _method_for_Linemicro_visible() {
		return microscope;
	}

	public boolean _method_for_Linemicro2_visible() {
		return microscope;
	}
}
