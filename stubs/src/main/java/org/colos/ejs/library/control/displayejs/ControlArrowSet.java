// Stand-in for the EJS control library (org.colos.ejs.library.control.displayejs): a set of arrows.
package org.colos.ejs.library.control.displayejs;

import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * Each property goes to every arrow; an array gives arrow i its entry i.
 */
public class ControlArrowSet extends ControlElement {
  private final ElementSet set = new ElementSet();

  public Object getObject() { return set; }

  protected void apply(String property, Object value) {
    if ("visible".equals(property)) set.setVisible(toBoolean(value));
    else if ("elementnumber".equals(property)) {
      set.setNumberOfElements((int) toDouble(value));
      for (Map.Entry<String,Object> entry : values.entrySet()) {
        if (!entry.getKey().equals(property)) apply(entry.getKey(),entry.getValue());
      }
    }
    else for (int i=0; i<set.getNumberOfElements(); i++) {
      Object element = value instanceof double[] ? (Object) ((double[]) value)[i] : value;
      ControlArrow.apply(set.elementAt(i),property,element);
    }
  }
}
