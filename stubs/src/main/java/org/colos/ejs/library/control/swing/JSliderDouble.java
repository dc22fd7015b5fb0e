// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a slider over a double range.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/**
 * The int positions run from 0 to 100 for each interval between marks (to 1000 without marks).
 * Only the user's moves notify the slider's listeners.
 */
public class JSliderDouble extends JSlider {
  private double minimum = 0.0, maximum = 1.0, value = 0.0;
  private int marks = 0;
  private boolean setting = false;

  public JSliderDouble() { super(0,1000,0); }

  protected void fireStateChanged() {
    if (setting) return;
    value = minimum+(maximum-minimum)*getValue()/getMaximum();
    super.fireStateChanged();
  }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) {
    this.value = value;
    setting = true;
    setValue((int) Math.round((value-minimum)/(maximum-minimum)*getMaximum()));
    setting = false;
  }

  public double getDoubleMinimum() { return minimum; }

  public double getDoubleMaximum() { return maximum; }

  public void setDoubleRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
    setDoubleValue(value);
  }

  /** Marks from minimum to maximum, both ends included */
  public void setMarks(int marks) {
    this.marks = marks;
    setting = true;
    setMaximum(marks>1 ? (marks-1)*100 : 1000);
    setMajorTickSpacing(marks>1 ? 100 : 0);
    setPaintTicks(marks>1);
    setDoubleValue(value);
  }

  /** The value of the mark closest to the current value */
  public double getClosestMark() {
    if (marks<2) return value;
    double step = (maximum-minimum)/(marks-1);
    return minimum+step*Math.round((value-minimum)/step);
  }
}
