// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a label.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) label.setText(value.toString());
    else if ("alignment".equals(property)) label.setHorizontalAlignment(constant(value));
    else applyCommon(property,value);
  }
}
