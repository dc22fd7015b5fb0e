// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a button.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(evt -> commit(null,"action"));
  }

  public Object getObject() { return button; }

  static ImageIcon icon(Object path) { return new ImageIcon(ResourceLoader.getResource(path.toString())); }

  /**
   * Text is ignored in this stub, unlike EJS, whose button shows it.
   */
  protected void apply(String property, Object value) {
    if ("image".equals(property)) button.setIcon(icon(value));
    else if ("mnemonic".equals(property)) button.setMnemonic(mnemonic(value));
    else applyCommon(property,value);
  }
}
