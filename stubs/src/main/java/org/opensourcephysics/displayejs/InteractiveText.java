// Stand-in for the Open Source Physics display library (org.opensourcephysics.displayejs): a text.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class InteractiveText implements DrawingPanel3D.Drawable {
  private final double[] position = new double[3];
  private String text = "";
  private Color color = Color.black;
  private Font font = null;

  public void setPosition(int axis, double value) { position[axis] = value; }

  public void setText(String text) { this.text = text; }

  public void setColor(Color color) { this.color = color; }

  public void setFont(Font font) { this.font = font; }

  /**
   * Always draws: the stub has no visible flag, unlike the library's text element.
   */
  public void draw(DrawingPanel3D panel, Graphics2D g) {
    double[] p = panel.project(position[0],position[1],position[2]);
    g.setColor(color);
    if (font!=null) g.setFont(font);
    g.drawString(text,(int) p[0],(int) p[1]);
  }
}
