// Stand-in for the Open Source Physics display library (org.opensourcephysics.displayejs): an arrow.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * An arrow from (x,y,z) to (x+sizex,y+sizey,z+sizez); a segment has no head. With the secondary
 * interaction enabled, its tip can be grabbed.
 */
public class InteractiveArrow implements DrawingPanel3D.Drawable {
  private static final int HEAD = 8, GRAB = 6;

  private final double[] position = new double[3], size = new double[3];
  private boolean visible = true, segment = false, enabledSecondary = false;
  private Color color = Color.black, secondaryColor = Color.black;
  private float stroke = 1.0f;

  public double[] getPosition() { return position; }

  public double[] getSize() { return size; }

  public void setPosition(int axis, double value) { position[axis] = value; }

  public void setSize(int axis, double value) { size[axis] = value; }

  public boolean isVisible() { return visible; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void setSegment(boolean segment) { this.segment = segment; }

  public void setEnabledSecondary(boolean enabled) { enabledSecondary = enabled; }

  public void setColor(Color color) { this.color = color; }

  public void setSecondaryColor(Color color) { secondaryColor = color; }

  public void setStroke(float stroke) { this.stroke = stroke; }

  private double[] tip(DrawingPanel3D panel) {
    return panel.project(position[0]+size[0],position[1]+size[1],position[2]+size[2]);
  }

  /** Whether the screen point grabs the tip */
  public boolean isTipAt(DrawingPanel3D panel, int x, int y) {
    if (!visible || !enabledSecondary) return false;
    double[] tip = tip(panel);
    return Math.hypot(tip[0]-x,tip[1]-y)<=GRAB;
  }

  public void draw(DrawingPanel3D panel, Graphics2D g) {
    if (!visible) return;
    double[] from = panel.project(position[0],position[1],position[2]), to = tip(panel);
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.drawLine((int) from[0],(int) from[1],(int) to[0],(int) to[1]);
    double length = Math.hypot(to[0]-from[0],to[1]-from[1]);
    if (segment || length<1) return;
    double ux = (to[0]-from[0])/length, uy = (to[1]-from[1])/length, back = Math.min(HEAD,length);
    Polygon head = new Polygon();
    head.addPoint((int) to[0],(int) to[1]);
    head.addPoint((int) (to[0]-back*ux-back/2*uy),(int) (to[1]-back*uy+back/2*ux));
    head.addPoint((int) (to[0]-back*ux+back/2*uy),(int) (to[1]-back*uy-back/2*ux));
    g.setColor(secondaryColor);
    g.fillPolygon(head);
    g.setColor(color);
    g.drawPolygon(head);
  }
}
