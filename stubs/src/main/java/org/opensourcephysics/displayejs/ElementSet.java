// Stand-in for the Open Source Physics display library (org.opensourcephysics.displayejs): a set of arrows.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

public class ElementSet implements DrawingPanel3D.Drawable {
  private InteractiveArrow[] elements = new InteractiveArrow[0];
  private boolean visible = true;

  public void setNumberOfElements(int number) {
    elements = new InteractiveArrow[number];
    // Always makes InteractiveArrow elements; the library's set makes the class it was built for.
    for (int i=0; i<number; i++) elements[i] = new InteractiveArrow();
  }

  public int getNumberOfElements() { return elements.length; }

  public InteractiveArrow elementAt(int index) { return elements[index]; }

  public boolean isVisible() { return visible; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void draw(DrawingPanel3D panel, Graphics2D g) {
    if (!visible) return;
    for (InteractiveArrow element : elements) element.draw(panel,g);
  }
}
