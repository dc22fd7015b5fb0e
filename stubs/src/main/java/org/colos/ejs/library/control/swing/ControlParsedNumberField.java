// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a number field.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.colos.ejs.library.control.ControlElement;

/**
 * Typing blocks the variable; Enter commits a number, and a text that is not one is refused and
 * shown in the error colour.
 */
public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR_COLOR = Color.pink;

  private final JTextField field = new JTextField(4);
  private final Color background = field.getBackground();
  private DecimalFormat format = new DecimalFormat("0.###");
  private double value = 0.0;

  public ControlParsedNumberField() {
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent evt) { block(); }
      public void removeUpdate(DocumentEvent evt) { block(); }
      public void changedUpdate(DocumentEvent evt) {}
    });
    field.addActionListener(evt -> {
      try { value = Double.parseDouble(field.getText().trim()); }
      catch (NumberFormatException exc) {
        field.setBackground(ERROR_COLOR);
        return;
      }
      field.setBackground(background);
      commit(value,"action");
    });
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "format": format = new DecimalFormat(value.toString()); break;
      default: applyCommon(property,value); return;
    }
    field.setText(format.format(this.value));
    field.setBackground(background);
  }
}
