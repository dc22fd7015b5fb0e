// Stand-in for the Open Source Physics display library (org.opensourcephysics.displayejs): a trace.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The points added to it, the oldest dropped beyond maxPoints, drawn joined or as dots.
 */
public class InteractiveTrace implements DrawingPanel3D.Drawable {
  private final List<double[]> points = new ArrayList<>();
  private int maxPoints = 0;
  private boolean visible = true, noRepeat = false, connected = true;
  private Color color = Color.black;

  public void addPoint(double x, double y, double z) {
    double[] point = {x,y,z};
    if (noRepeat && !points.isEmpty() && Arrays.equals(point,points.get(points.size()-1))) return;
    points.add(point);
    while (maxPoints>0 && points.size()>maxPoints) points.remove(0);
  }

  public List<double[]> getPoints() { return points; }

  public void clear() { points.clear(); }

  public void setMaximumPoints(int maxPoints) { this.maxPoints = maxPoints; }

  public boolean isVisible() { return visible; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void setConnected(boolean connected) { this.connected = connected; }

  public void setColor(Color color) { this.color = color; }

  public void draw(DrawingPanel3D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(color);
    double[] last = null;
    for (double[] point : points) {
      double[] p = panel.project(point[0],point[1],point[2]);
      if (!connected) g.fillRect((int) p[0]-1,(int) p[1]-1,3,3);
      else if (last!=null) g.drawLine((int) last[0],(int) last[1],(int) p[0],(int) p[1]);
      last = p;
    }
  }
}
