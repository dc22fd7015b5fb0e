// Stand-in for the EJS control library (org.colos.ejs.library.control.displayejs): a trace.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Every update adds the point (x,y,z).
 */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private final double[] point = new double[3];

  public Object getObject() { return trace; }

  protected void update() {
    super.update();
    trace.addPoint(point[0],point[1],point[2]);
  }

  protected void clear() { trace.clear(); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": case "y": case "z": point[ControlArrow.axis(property)] = toDouble(value); break;
      case "visible": trace.setVisible(toBoolean(value)); break;
      case "maxpoints": trace.setMaximumPoints((int) toDouble(value)); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "color": trace.setColor(color(value)); break;
      default: break; // enabled: a trace is never moved
    }
  }
}
