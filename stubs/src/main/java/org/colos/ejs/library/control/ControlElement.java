// Stand-in for the EJS control library (org.colos.ejs.library): the base of all view elements.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * A view element. A property value is a %method()% of a target, a variable of the view's table
 * (bound both ways), an action call, or a constant.
 */
public abstract class ControlElement {
  private static final Set<String> TEXTS = Set.of("text","title","tooltip","format","mnemonic","image","imageOn","imageOff");
  private static final Set<String> ACTIONS = Set.of("action","actionOn","actionOff","dragaction","_ejs_SecondAction_");

  protected EjsControl group;
  protected String name;
  private final Map<String,String> bound = new HashMap<>();
  private final Map<String,String> expressions = new HashMap<>();
  private final Map<String,String> actions = new HashMap<>();
  /** The last value given to each property */
  protected final Map<String,Object> values = new LinkedHashMap<>();
  private boolean updating = false;

  void setGroup(EjsControl group, String name) { this.group = group; this.name = name; }

  public abstract Object getObject();

  /** Applies a constant (a String) or a bound value (Number, Boolean or array) to the object */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    expressions.remove(property);
    if (ACTIONS.contains(property)) actions.put(property,value);
    else if (value.length()>1 && value.startsWith("%") && value.endsWith("%")) {
      expressions.put(property,value.substring(1,value.length()-1));
      push(property,group.invoke(expressions.get(property)));
    }
    else if (!TEXTS.contains(property) && group.hasValue(value)) {
      bound.put(property,value);
      push(property,group.getValue(value).getObject());
    }
    else if ("parent".equals(property)) {
      values.put(property,value);
      group.getElement(value).addChild(this);
    }
    else push(property,value);
    return this;
  }

  /** Pushes the bound and computed properties whose values changed since their last push */
  protected void update() {
    for (Map.Entry<String,String> entry : bound.entrySet()) refresh(entry.getKey(),group.getValue(entry.getValue()).getObject());
    for (Map.Entry<String,String> entry : expressions.entrySet()) refresh(entry.getKey(),group.invoke(entry.getValue()));
  }

  private void refresh(String property, Object value) {
    if (!Objects.deepEquals(value,values.get(property))) push(property,value);
  }

  private void push(String property, Object value) {
    values.put(property,value instanceof double[] ? ((double[]) value).clone() : value);
    updating = true;
    try { apply(property,value); }
    finally { updating = false; }
  }

  /** Where the user changes a bound property: the variable takes the value and the model reads it */
  protected void userChange(String property, Object value) {
    String variable = bound.get(property);
    if (variable==null || !group.isUpdatingSimulation()) return;
    values.put(property,value);
    group.setValue(variable,value);
    group.readVariable(variable);
  }

  /** Stops the running simulation from overwriting the variable that the user is changing */
  protected void block() {
    String variable = bound.get("variable");
    if (variable!=null && !updating && group.isUpdatingSimulation()) group.blockVariable(variable);
  }

  /** The user committed a value: variable, model, then the action and the second action */
  protected void commit(Object value, String action) {
    if (updating) return;
    userChange("variable",value);
    act(action);
    act("_ejs_SecondAction_");
  }

  protected void act(String action) {
    if (actions.containsKey(action)) group.invoke(actions.get(action));
  }

  /** Clears what the element has drawn over time */
  protected void clear() {}

  protected Container container() { return (Container) getObject(); }

  protected void addChild(ControlElement child) {
    Object position = child.values.get("position");
    String constraint = position==null ? BorderLayout.CENTER : position.toString().substring(0,1).toUpperCase()+position.toString().substring(1).toLowerCase();
    container().add((Component) child.getObject(),constraint);
    container().revalidate();
  }

  /** The properties that every Swing element shares; position is read by the parent */
  protected void applyCommon(String property, Object value) {
    JComponent component = (JComponent) getObject();
    if ("foreground".equals(property)) component.setForeground(color(value));
    else if ("tooltip".equals(property)) component.setToolTipText(value.toString());
  }

  // Conversions of the constant strings and bound values

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] ints = new int[parts.length];
    for (int i=0; i<parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
    return ints;
  }

  protected static Color color(Object value) {
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] c = toInts(text);
      return new Color(c[0],c[1],c[2],c.length>3 ? c[3] : 255);
    }
    try { return (Color) Color.class.getField(text.toLowerCase()).get(null); }
    catch (ReflectiveOperationException exc) { return Color.black; }
  }

  /** CENTER, LEFT, RIGHT, VERTICAL... */
  protected static int constant(Object value) {
    try { return SwingConstants.class.getField(value.toString().trim().toUpperCase()).getInt(null); }
    catch (ReflectiveOperationException exc) { return SwingConstants.CENTER; }
  }

  protected static char mnemonic(Object value) {
    return Character.toUpperCase(value.toString().charAt(0));
  }
}
