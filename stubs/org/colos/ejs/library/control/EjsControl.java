// Stand-in for the EJS library's EjsControl: a table of named values bound to the properties of
// the view's elements, with "_model.m()" actions and "%...%" expressions run by reflection.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

public class EjsControl {
	private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");

	/** A value of the table. */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}

	private final Simulation simulation;
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, String> listeners = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private boolean updateSimulation = true;
	/** True while the program, not the user, sets the widgets. */
	boolean pushing;

	public EjsControl(Simulation simulation, String viewName, Frame mainFrame) {
		this.simulation = simulation;
	}

	/** Starts the table afresh. */
	public void initialize() {
		values.clear();
	}

	/** While false, a user's change is kept in the table but does not reach the simulation. */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	/** Resources come from the class path here: a codebase is not needed. */
	public void setUserCodebase(URL codebase) {
	}

	/** This stand-in shows no menus. */
	public void addElementsMenuEntries() {
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public void addListener(String variable, String action) {
		listeners.put(variable, action);
	}

	/** Hands the value that the user changed to the view, which copies it into the model. */
	public void apply(String variable) {
		((View) this).read(variable);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	/** Stores the value and sets it into every element property bound to that name. */
	public void setValue(String name, Object value) {
		values.put(name, value);
		for (ControlElement element : elements.values()) element.push(name, value);
	}

	public Value getValue(String name) {
		return new Value(values.get(name));
	}

	boolean hasValue(String name) {
		return values.containsKey(name);
	}

	public double getDouble(String name) {
		return ((Number) values.get(name)).doubleValue();
	}

	public boolean getBoolean(String name) {
		return (Boolean) values.get(name);
	}

	public String getString(String name) {
		return (String) values.get(name);
	}

	/** Copies the model into the table, then evaluates every element's expressions again. */
	public void update() {
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(this::update);
			} catch (InterruptedException | InvocationTargetException exc) {
				throw new IllegalStateException(exc);
			}
			return;
		}
		((View) this).propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	public void reset() {
		update();
	}

	/** A user changed a bound value in the window. */
	void userChanged(String variable, Object value) {
		setValue(variable, value);
		if (updateSimulation) run(listeners.get(variable));
	}

	/** Runs the actions of a user's change. */
	void userActions(String... actions) {
		if (!updateSimulation) return;
		for (String action : actions) run(action);
	}

	/** "name" is a value of the table; "target.method()" or "method()" calls a public method. */
	Object evaluate(String expression) {
		return expression.endsWith(")") ? run(expression) : values.get(expression);
	}

	/** Calls "target.method()" or "method(\"text\")"; a method without target is the control's or the simulation's. */
	Object run(String action) {
		if (action == null) return null;
		Matcher call = CALL.matcher(action.trim());
		if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
		String argument = call.group(3);
		Class<?>[] types = argument == null ? new Class<?>[0] : new Class<?>[] {String.class};
		Object[] arguments = argument == null ? new Object[0] : new Object[] {argument};
		List<Object> candidates = call.group(1) == null ? List.of(this, simulation) : List.of(targets.get(call.group(1)));
		for (Object target : candidates) {
			try {
				return target.getClass().getMethod(call.group(2), types).invoke(target, arguments);
			} catch (NoSuchMethodException exc) {
				continue;
			} catch (InvocationTargetException exc) {
				if (exc.getCause() instanceof RuntimeException) throw (RuntimeException) exc.getCause();
				throw new IllegalStateException(exc.getCause());
			} catch (IllegalAccessException exc) {
				throw new IllegalStateException(exc);
			}
		}
		throw new IllegalArgumentException("No method for " + action);
	}
}
