// Stand-in for the EJS control library (org.colos.ejs.library.control.displayejs): a text in 3D.
package org.colos.ejs.library.control.displayejs;

import java.awt.Font;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlElement {
  private final InteractiveText text = new InteractiveText();

  public Object getObject() { return text; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": case "y": case "z": text.setPosition(ControlArrow.axis(property),toDouble(value)); break;
      case "text": text.setText(value.toString()); break;
      case "color": text.setColor(color(value)); break;
      case "font": text.setFont(Font.decode(value.toString().replace(',','-'))); break;
      default: break; // enabled: the text is never moved
    }
  }
}
