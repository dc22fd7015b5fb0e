// Stand-in for the EJS control library (org.colos.ejs.library.control.displayejs): an arrow.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * enabled (a press on the arrow's body moves it) is false in every use, and a press there turns
 * the view.
 */
public class ControlArrow extends ControlElement {
  private final InteractiveArrow arrow = new InteractiveArrow();

  public Object getObject() { return arrow; }

  /** 0, 1 or 2 for a property that ends in x, y or z, in any case */
  static int axis(String property) {
    return "xyz".indexOf(Character.toLowerCase(property.charAt(property.length()-1)));
  }

  static void apply(InteractiveArrow arrow, String property, Object value) {
    switch (property) {
      case "x": case "y": case "z": arrow.setPosition(axis(property),toDouble(value)); break;
      case "sizex": case "sizey": case "sizez": arrow.setSize(axis(property),toDouble(value)); break;
      case "visible": arrow.setVisible(toBoolean(value)); break;
      case "enabledSecondary": arrow.setEnabledSecondary(toBoolean(value)); break;
      case "style": arrow.setSegment("SEGMENT".equalsIgnoreCase(value.toString())); break;
      case "color": arrow.setColor(color(value)); break;
      case "secondaryColor": arrow.setSecondaryColor(color(value)); break;
      case "stroke": arrow.setStroke((float) toDouble(value)); break;
      default: break; // enabled
    }
  }

  protected void apply(String property, Object value) { apply(arrow,property,value); }

  void drag() {
    act("dragaction");
    act("_ejs_SecondAction_");
  }
}
