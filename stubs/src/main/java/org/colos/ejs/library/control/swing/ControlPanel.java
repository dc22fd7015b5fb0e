// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a panel.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  /** border, border:h,v or grid:rows,columns,h,v in any case */
  static LayoutManager layout(String value) {
    String[] parts = value.toLowerCase().split(":");
    int[] gaps = parts.length>1 ? toInts(parts[1]) : new int[0];
    if (parts[0].trim().equals("grid")) return new GridLayout(gaps[0],gaps[1],gaps[2],gaps[3]);
    // Any other name, such as flow, gives a BorderLayout in this stub, whereas EJS also builds
    // flow and box layouts.
    return gaps.length==2 ? new BorderLayout(gaps[0],gaps[1]) : new BorderLayout();
  }

  protected void apply(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(layout(value.toString()));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    else applyCommon(property,value);
  }
}
