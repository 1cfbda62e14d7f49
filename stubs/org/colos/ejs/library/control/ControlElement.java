// Stand-in for the EJS library's ControlElement: one element of a view, whose properties are
// constants, values of the table bound both ways, "%...%" expressions or actions.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
	private static final Set<String> ACTIONS = Set.of("action", "dragaction", "onExit", "_ejs_SecondAction_");

	EjsControl control;
	/** Where the element goes in a parent with a border layout. */
	public String position = "Center";
	private final Map<String, String> variables = new HashMap<>();
	private final Map<String, String> expressions = new HashMap<>();
	private final Map<String, String> actions = new HashMap<>();

	/** The widget or drawable of this element. */
	public abstract Object getObject();

	/** Sets a property of the widget from a constant string or a value of the table. */
	protected abstract void apply(String property, Object value);

	/** Containers override this to hold the child's widget or drawable. */
	protected void addChild(ControlElement child) {
	}

	public ControlElement setProperty(String property, String value) {
		variables.remove(property);
		expressions.remove(property);
		int n = value.length();
		if (ACTIONS.contains(property)) actions.put(property, value);
		else if ("parent".equals(property)) control.getElement(value).addChild(this);
		else if ("position".equals(property)) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
		else if (n > 1 && value.charAt(0) == '%' && value.charAt(n - 1) == '%') {
			expressions.put(property, value.substring(1, n - 1));
			set(property, control.evaluate(value.substring(1, n - 1)));
		} else if (n > 1 && value.charAt(0) == '"' && value.charAt(n - 1) == '"') set(property, value.substring(1, n - 1));
		else if (control.hasValue(value)) {
			variables.put(property, value);
			set(property, control.getValue(value).getObject());
		} else set(property, value);
		return this;
	}

	/** The table's value of that name changed. */
	void push(String variable, Object value) {
		for (Map.Entry<String, String> bound : variables.entrySet()) {
			if (bound.getValue().equals(variable)) set(bound.getKey(), value);
		}
	}

	/** Evaluates the expressions again. */
	protected void refresh() {
		for (Map.Entry<String, String> expression : expressions.entrySet()) {
			set(expression.getKey(), control.evaluate(expression.getValue()));
		}
	}

	private void set(String property, Object value) {
		boolean pushing = control.pushing;
		control.pushing = true;
		try {
			apply(property, value);
		} finally {
			control.pushing = pushing;
		}
	}

	/**
	 * The user changed properties of this element (pairs of name and value): each bound one sets its
	 * value and reaches the model, then the element's action and its second action run.
	 */
	protected void userChange(String action, Object... propertiesAndValues) {
		if (control.pushing) return;
		for (int i = 0; i < propertiesAndValues.length; i += 2) {
			String variable = variables.get(propertiesAndValues[i]);
			if (variable != null) control.userChanged(variable, propertiesAndValues[i + 1]);
		}
		control.userActions(actions.get(action), actions.get("_ejs_SecondAction_"));
	}

	/** Runs an action that is no user's change of a value, such as onExit. */
	protected void runAction(String action) {
		control.run(actions.get(action));
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
	}

	/** "null", a name of java.awt.Color such as lightGray, or "r,g,b". */
	protected static Color toColor(Object value) {
		String text = value.toString().trim();
		if ("null".equals(text)) return null;
		String[] rgb = text.split(",");
		if (rgb.length == 3) {
			return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
		}
		try {
			return (Color) Color.class.getField(text).get(null);
		} catch (ReflectiveOperationException exc) {
			throw new IllegalArgumentException("Not a color: " + text, exc);
		}
	}

	/** "w,h" or "x,y". */
	protected static int[] toInts(Object value) {
		String[] parts = value.toString().split(",");
		return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
	}
}
