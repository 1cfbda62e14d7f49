// Stand-in for the EJS library's JSliderDouble: a JSlider over a range of doubles, its value shown
// with a format such as "p=0.0" in its border.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	private double minimum = 0, maximum = 1, value;
	private DecimalFormat format = new DecimalFormat("0.0");

	public JSliderDouble() {
		super(0, STEPS, 0);
		addChangeListener(event -> showValue());
	}

	/** The value set, or where the user moved the knob to. */
	public double getDoubleValue() {
		return getValue() == toTicks(value) ? value : minimum + (maximum - minimum) * getValue() / STEPS;
	}

	public void setDoubleValue(double value) {
		this.value = value;
		setValue(toTicks(value));
		showValue();
	}

	private int toTicks(double value) {
		return maximum > minimum ? (int) Math.max(0, Math.min(STEPS, Math.round((value - minimum) / (maximum - minimum) * STEPS))) : 0;
	}

	public double getDoubleMinimum() {
		return minimum;
	}

	public double getDoubleMaximum() {
		return maximum;
	}

	public void setDoubleRange(double minimum, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
		setDoubleValue(value);
	}

	public void setFormat(String pattern) {
		format = new DecimalFormat(pattern);
		showValue();
	}

	private void showValue() {
		setBorder(BorderFactory.createTitledBorder(format.format(getDoubleValue())));
	}
}
