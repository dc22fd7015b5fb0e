// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a two-state button.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * While its variable is true the button shows imageOn and a click runs actionOn; while false,
 * imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;

  public ControlTwoStateButton() {
    button.addActionListener(evt -> {
      boolean on = state;
      state = !on;
      commit(state,on ? "actionOn" : "actionOff");
      showState();
    });
  }

  public Object getObject() { return button; }

  private void showState() {
    Object image = values.get(state ? "imageOn" : "imageOff");
    if (image!=null) button.setIcon(ControlButton.icon(image));
  }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) state = toBoolean(value);
    else if (!property.startsWith("image")) applyCommon(property,value);
    showState();
  }
}
