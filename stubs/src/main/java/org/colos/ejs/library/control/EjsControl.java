// Stand-in for the EJS control library (org.colos.ejs.library): the base of a simulation's view.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  private static int defaultScreen = -1;

  private final Simulation simulation;
  private String embeddedWindow;
  private boolean updateSimulation = true;
  private final Map<String,Object> targets = new HashMap<>();
  private final Map<String,Value> table = new HashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();

  /** A variable of the view's table */
  public static class Value {
    private Object object;
    public Object getObject() { return object; }
  }

  /**
   * @param windowName the window whose content the caller embeds, where a parent frame is given
   */
  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    if (parentFrame!=null) embeddedWindow = windowName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The top left corner of the default screen, where it exists, else of the first one */
  public static Point getScreenOrigin() {
    GraphicsDevice[] screens = GraphicsEnvironment.isHeadless() ? new GraphicsDevice[0] : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen<0 || defaultScreen>=screens.length) return new Point();
    Rectangle bounds = screens[defaultScreen].getDefaultConfiguration().getBounds();
    return bounds.getLocation();
  }

  /** The window whose content is shown inside another container and never on its own */
  public void setEmbeddedWindow(String windowName) { embeddedWindow = windowName; }

  public boolean isEmbedded(String windowName) { return windowName.equals(embeddedWindow); }

  public Simulation getSimulation() { return simulation; }

  public void addTarget(String name, Object target) { targets.put(name,target); }

  public void initialize() { resetTraces(); }

  public void reset() { resetTraces(); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public boolean isUpdatingSimulation() { return updateSimulation; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** A right-click on any element offers the description pages */
  public void addElementsMenuEntries() {
    MouseAdapter popup = new MouseAdapter() {
      public void mousePressed(MouseEvent evt) { show(evt); }
      public void mouseReleased(MouseEvent evt) { show(evt); }
      private void show(MouseEvent evt) {
        if (!evt.isPopupTrigger()) return;
        JPopupMenu menu = new JPopupMenu();
        for (String page : simulation.getDescriptionPages()) {
          HtmlPageInfo info = simulation.getModel()._getHtmlPageInfo(page,simulation.getLocaleItem());
          if (info==null) continue;
          JMenuItem item = new JMenuItem(info.getTitle());
          item.addActionListener(action -> simulation.showDescription(page));
          menu.add(item);
        }
        menu.show(evt.getComponent(),evt.getX(),evt.getY());
      }
    };
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).addMouseListener(popup);
    }
  }

  public void addListener(String variable) { listeners.add(variable); }

  public void readVariable(String variable) { if (listeners.contains(variable)) read(variable); }

  public void setValue(String name, boolean value) { setValue(name,(Object) value); }

  public void setValue(String name, int value) { setValue(name,(Object) value); }

  public void setValue(String name, double value) { setValue(name,(Object) value); }

  public void setValue(String name, Object value) { table.computeIfAbsent(name,key -> new Value()).object = value; }

  public boolean hasValue(String name) { return table.containsKey(name); }

  public Value getValue(String name) { return table.get(name); }

  public double getDouble(String name) { return ((Number) getValue(name).getObject()).doubleValue(); }

  public int getInt(String name) { return ((Number) getValue(name).getObject()).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) getValue(name).getObject(); }

  public ControlElement addElement(ControlElement element, String name) {
    element.setGroup(this,name);
    elements.put(name,element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  /** The element's component; for a window, its content pane */
  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) element.clear();
  }

  /** Calls target.method() on a registered target, or method() on the simulation */
  public Object invoke(String call) {
    int dot = call.indexOf('.');
    Object target = dot<0 ? simulation : targets.get(call.substring(0,dot).trim());
    try {
      Method method = target.getClass().getMethod(call.substring(dot+1,call.indexOf('(')).trim());
      method.setAccessible(true);
      return method.invoke(target);
    } catch (ReflectiveOperationException exc) { throw new IllegalStateException(call,exc); }
  }

  public abstract void read(String variable);

  public abstract void propagateValues();

  public abstract void blockVariable(String variable);
}
