/*
 * The tests start the program as main does, with its real Swing window, and drive it as a user
 * would: they set slider values, click buttons and dispatch mouse drags to the drawing panel. Each
 * test then checks the model's thin-lens values and the drawn elements that follow them. Every
 * widget call runs on the event dispatch thread through edt, and close disposes the frame after
 * each test. One test runs this class's main in a separate JVM to check that closing the window
 * ends that process with status 0.
 */
package users.ntnu.fkh.magnifylens_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The jobs of magnifylens, through the window that main opens, worked as a user works it. */
public class magnifylensTest {
	/**
	 * Exact computations are compared to this tolerance, while drags use 0.1 because positions
	 * pass through whole pixels.
	 */
	private static final double EPS = 1e-9;
	private magnifylens model;
	private magnifylensView view;

	@Before
	public void start() {
		model = new magnifylens(); // what main does
		view = model._view;
	}

	@After
	public void close() throws Exception {
		// Disposing the frame on the event thread keeps windows from piling up across tests.
		edt(() -> ((Window) view.Frame).dispose());
	}

	private static void edt(Runnable action) throws Exception {
		// invokeAndWait blocks until the action has run, so the assertions that follow see the
		// model and view after the change.
		SwingUtilities.invokeAndWait(action);
	}

	private void click(AbstractButton button) throws Exception {
		edt(button::doClick);
	}

	/** Presses the mouse at (x, y) of the drawing, drags it to (toX, y) and lets go. */
	private void drag(double x, double y, double toX) throws Exception {
		DrawingPanel2D panel = view.DrawingPanel;
		edt(() -> {
			// Drawing coordinates become panel pixels, so a drag lands only as near as pixel
			// rounding allows. The press and the release stay on the same row py.
			int px = panel.xToPix(x), py = panel.yToPix(y), toPx = panel.xToPix(toX);
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, toPx, py, 0, false, MouseEvent.BUTTON1));
			// The release carries no button-down modifier because the button is no longer held.
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, toPx, py, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * Checks that the current p and f satisfy the thin-lens relations and that the teddy, its
	 * image and the image line sit where the model puts them.
	 */
	private void assertMagnifierImage() {
		assertEquals(model.p * model.f / (model.p - model.f), model.q, EPS);
		assertEquals(-model.q / model.p, model.M, EPS);
		assertEquals(model.xl - model.p, model.xt, EPS);
		assertEquals(model.xt, view.Imageteddy.x, EPS);
		assertEquals(model.xl + model.q, view.teddyImage.x, EPS);
		// In magnifier mode hi = m2 * sizeo and M = m2, so the height is sizeo * M, e.g. 2 * 2.5 =
		// 5.
		assertEquals(model.sizeo * model.M, view.teddyImage.sizeY, EPS);
		assertEquals(model.xl + model.q, view.Lineimage.xPoints[0], EPS);
	}

	@Test
	public void startShowsTheMagnifierWithItsImage() {
		assertTrue(((Window) view.Frame).isShowing());
		assertEquals(new Dimension(870, 506), view.Frame.getSize());
		assertEquals(6, view.Panel.getComponentCount());
		assertEquals("Reset", view.reset.getText());
		assertTrue(view.RadioButtonmagnifylens.isSelected());
		assertTrue(model.magnifylens && !model.microscope && !model.telescope);
		assertEquals(-7.5, model.q, EPS); // p = 3, f = 5: a virtual image
		// M = -q / p = 7.5 / 3 = 2.5, an upright image.
		assertEquals(2.5, model.M, EPS);
		assertMagnifierImage();
		assertEquals("Image", view.Textimage.text);
	}

	@Test
	public void sliderPMovesTheTeddyAndItsImageAndStopsBelowF() throws Exception {
		edt(() -> view.Sliderp.setValue(500)); // halfway from size2 = 1 to 0.8 f = 4
		assertEquals(2.5, model.p, EPS);
		assertMagnifierImage();
		// A value past the slider's end must leave p at 0.8 f = 4, the limit that keeps the image
		// virtual.
		edt(() -> view.Sliderp.setValue(2000));
		assertEquals(0.8 * model.f, model.p, EPS);
		assertMagnifierImage();
	}

	@Test
	public void sliderFMovesTheFocalPointsAndStaysAboveP() throws Exception {
		edt(() -> view.Sliderf.setValue(1000));
		assertEquals(6, model.f, EPS);
		assertEquals(model.xl + 6, view.Particlefr.x, EPS);
		assertEquals(4.8, view.Sliderp.getDoubleMaximum(), EPS); // p's maximum follows f
		assertMagnifierImage();
		// f cannot drop below p / 0.8 = 3 / 0.8 = 3.75, so f stops there and p keeps its 3.
		edt(() -> view.Sliderf.setValue(-50));
		assertEquals(model.p / 0.8, model.f, EPS);
		assertEquals(3, model.p, EPS);
		assertMagnifierImage();
	}

	@Test
	public void draggingTheLensTheEyeAndTheTeddyChangesWhatDerives() throws Exception {
		// Moving the lens from 6 to 6.5 with the teddy fixed at 3 makes p = 3.5, inside 1..4.
		drag(model.xl, model.yl, model.xl + 0.5);
		assertEquals(3.5, model.p, 0.1);
		assertEquals(model.xl, view.ParticleLen.x, EPS);
		assertMagnifierImage();
		drag(model.xe, model.ye, model.xe + 2);
		assertEquals(10.5, model.xe, 0.1);
		assertEquals(model.xe, model.eix[1], EPS);
		// The teddy moves from 3 to 4 while the lens stays near 6.5, so p becomes about 2.5.
		drag(model.xt, model.yt, model.xt + 1);
		assertEquals(2.5, model.p, 0.1);
		assertMagnifierImage();
	}

	@Test
	public void draggingPastTheLimitsKeepsPAndTheEyeWithinThem() throws Exception {
		// The lens drag would make p = 13, so ParticleLen's drag action puts the lens at xt + 0.8
		// f instead.
		drag(model.xl, model.yl, model.xl + 10);
		assertEquals(0.8 * model.f, model.p, EPS);
		assertEquals(model.xl, view.ParticleLen.x, EPS);
		drag(model.xl, model.yl, model.xl - 10);
		assertEquals(model.size2, model.p, EPS);
		// Dragging the teddy far left makes p large; update clamps p to 0.8 f and moves the teddy
		// back to xl - p.
		drag(model.xt, model.yt, model.xt - 10);
		assertEquals(0.8 * model.f, model.p, EPS);
		assertMagnifierImage();
		// The naked-eye row's eye is dragged left of the lens, and update raises xe to xl + size2.
		drag(model.xe, model.ye2, model.xl - 5);
		assertEquals(model.xl + model.size2, model.xe, EPS);
		assertEquals(model.xe, view.Imageeye2.x, EPS);
	}

	@Test
	public void microscopeMultipliesTheTwoMagnifications() throws Exception {
		click(view.RadioButtonmicroscope);
		assertTrue(model.microscope && !model.magnifylens && !model.telescope);
		assertFalse(view.Sliderp.isEnabled() || view.Sliderf.isEnabled());
		assertEquals(model.p2 * model.f2 / (model.p2 - model.f2), model.q2, EPS);
		assertTrue(model.q2 > 0); // a real, inverted image of the specimen
		assertEquals(model.xl - (model.xl2 + model.q2), model.p, EPS);
		assertTrue(model.p > 0 && model.p < model.f); // inside the eyepiece's focal length
		// With f2 = 2, p2 = 2.4 and q2 = 12, the objective's image lies at -1, so p = 2 - (-1) = 3
		// and q = -12. This gives M = (-5) * 4 = -20.
		assertEquals((-model.q2 / model.p2) * (-model.q / model.p), model.M, EPS);
		assertTrue(model.M < -1);
		assertEquals(model.yl, model.xl, EPS); // the eyepiece where the view puts the axis
		assertEquals(model.xl2 + model.q2, model.linex[2], EPS);
		assertEquals(model.yl - 5 * model.sizes / 2, model.line1y[2], EPS);
		assertTrue(view.Imageteddys.visible && view.Linemicro.visible && view.ParticleLen2.visible);
		assertFalse(view.Imageteddy.visible || view.Imagetelescope.visible);
		assertEquals("Specimen", view.Textobject2.text);
		assertEquals(model.xl + model.q, view.teddyImage.x, EPS);
	}

	@Test
	public void telescopeMagnifiesTheAngleAboutF2OverF() throws Exception {
		click(view.RadioButtontelescope);
		assertTrue(model.telescope && !model.magnifylens && !model.microscope);
		assertFalse(view.Sliderp.isEnabled() || view.Sliderf.isEnabled());
		assertEquals(model.telescale * (model.xl2 - model.xt2), model.p2, EPS);
		assertTrue(model.p > 0 && model.p < model.f);
		assertEquals(-model.q2 / model.p, model.M, EPS);
		// Here p2 = 600, q2 = 7200 / 588 ≈ 12.245, p ≈ 1.755 and M ≈ -6.98. That is within 1.2 of
		// -f2 / f = -6.
		assertEquals(-model.f2 / model.f, model.M, 0.2 * model.f2 / model.f);
		assertTrue(view.Imagetelescope.visible && view.Textobject.visible && view.ParticleLen2.visible);
		assertFalse(view.Imageteddys.visible || view.Linemicro.visible);
		assertEquals("Distant object", view.Textobject.text);
		assertEquals(model.xl + model.q, view.teddyImage.x, EPS);
	}

	@Test
	public void switchingModesLeavesExactlyOneOnAndBackBringsTheMagnifier() throws Exception {
		// The microscope is clicked twice in a row to check that clicking the selected radio
		// leaves it the only mode. The list ends on the magnifier so that its action restores p =
		// 3 and f = 5.
		AbstractButton[] buttons = {view.RadioButtonmicroscope, view.RadioButtonmicroscope, view.RadioButtontelescope,
			view.RadioButtonmagnifylens, view.RadioButtontelescope, view.RadioButtonmicroscope, view.RadioButtonmagnifylens};
		for (AbstractButton button : buttons) {
			click(button);
			boolean[] modes = {model.magnifylens, model.microscope, model.telescope};
			AbstractButton[] radios = {view.RadioButtonmagnifylens, view.RadioButtonmicroscope, view.RadioButtontelescope};
			int on = 0;
			for (int i = 0; i < 3; i++) {
				on += modes[i] ? 1 : 0;
				assertEquals(modes[i], radios[i].isSelected());
				assertEquals(radios[i] == button, modes[i]);
			}
			assertEquals(1, on);
			assertEquals(model.magnifylens, view.Sliderp.isEnabled());
			assertEquals(model.magnifylens, view.Imageteddy.visible);
		}
		assertEquals(3, model.p, EPS);
		assertEquals(5, model.f, EPS);
		assertMagnifierImage();
	}

	@Test
	public void resetPutsEveryValueBack() throws Exception {
		// f, p, the eye and the mode all leave their start values first. Update only ever raises
		// xe, so reset must bring the eye back to 8.5 through the magnifier action.
		edt(() -> view.Sliderf.setValue(1000));
		edt(() -> view.Sliderp.setValue(0));
		drag(model.xe, model.ye, model.xe + 3);
		click(view.RadioButtonmicroscope);
		assertTrue(view.reset.isEnabled());
		click(view.reset);
		assertTrue(model.magnifylens && !model.microscope && view.RadioButtonmagnifylens.isSelected());
		assertEquals(3, model.p, EPS);
		assertEquals(5, model.f, EPS);
		assertEquals(8.5, model.xe, EPS);
		assertEquals(8.5, view.Imageeye.x, EPS);
		assertMagnifierImage();
	}

	@Test
	public void closingTheWindowEndsTheProgram() throws Exception {
		// The same Java and class path run this class's main; inheritIO passes the child's output
		// through.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), magnifylensTest.class.getName()).inheritIO().start();
		try {
			// waitFor returns false if the process is still running after 30 seconds.
			assertTrue("the program did not end", program.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, program.exitValue());
		} finally {
			// Kills a child that hung or outlived a failed assertion.
			program.destroyForcibly();
		}
	}

	/** Run by closingTheWindowEndsTheProgram in a process of its own: starts the program and closes its window. */
	public static void main(String[] args) throws Exception {
		Window frame = (Window) new magnifylens()._view.Frame;
		// WINDOW_CLOSING is sent as a user's close would send it; main then returns, and the
		// parent test passes only if this process ends on its own with status 0.
		edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
	}
}
