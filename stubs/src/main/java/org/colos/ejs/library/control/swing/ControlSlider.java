// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a slider.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * While the slider is dragged the variable is blocked; on release the value snaps to the closest
 * mark (where closest is set, and then an arrow key moves one mark) and is committed. The title
 * shows the value in the format.
 */
public class ControlSlider extends ControlElement {
  private static final Map<String,String> GREEK = Map.of("$\\delta$","\u03B4","$\\lambda$","\u03BB","$\\Delta$","\u0394");

  private final JSliderDouble slider = new JSliderDouble();
  private DecimalFormat format = null;

  public ControlSlider() {
    slider.addChangeListener(evt -> {
      if (slider.getValueIsAdjusting()) block();
      else {
        if (slider.getSnapToTicks()) slider.setDoubleValue(slider.getClosestMark());
        commit(slider.getDoubleValue(),"action");
      }
      showTitle();
    });
  }

  public Object getObject() { return slider; }

  private void showTitle() {
    if (format==null) return;
    TitledBorder border = BorderFactory.createTitledBorder(format.format(slider.getDoubleValue()));
    border.setTitleColor(slider.getForeground());
    slider.setBorder(border);
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleRange(toDouble(value),slider.getDoubleMaximum()); break;
      case "maximum": slider.setDoubleRange(slider.getDoubleMinimum(),toDouble(value)); break;
      case "ticks": slider.setMarks((int) toDouble(value)); break;
      case "closest": slider.setSnapToTicks(toBoolean(value)); break;
      case "orientation": slider.setOrientation(constant(value)); break;
      case "format": {
        String pattern = value.toString();
        for (Map.Entry<String,String> greek : GREEK.entrySet()) pattern = pattern.replace(greek.getKey(),greek.getValue());
        format = new DecimalFormat(pattern);
        break;
      }
      default: applyCommon(property,value);
    }
    showTitle();
  }
}
