// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a check box.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    // Only action runs in this stub, whereas EJS also runs actionOn or actionOff on each change.
    checkBox.addActionListener(evt -> commit(checkBox.isSelected(),"action"));
  }

  public Object getObject() { return checkBox; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": checkBox.setSelected(toBoolean(value)); break;
      case "text": checkBox.setText(value.toString()); break;
      case "mnemonic": checkBox.setMnemonic(mnemonic(value)); break;
      default: applyCommon(property,value);
    }
  }
}
