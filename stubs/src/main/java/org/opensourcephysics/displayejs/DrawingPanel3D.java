// Stand-in for the Open Source Physics display library (org.opensourcephysics.displayejs): a 3D panel.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws its elements in a parallel projection: alpha turns the view about the vertical z axis and
 * beta tilts it. At zoom 2 the sphere round the box from the minima to the maxima fills the
 * smaller side of the panel, so the box is in view at any angle; with square false each axis is
 * scaled to the same length first.
 */
public class DrawingPanel3D extends JPanel {
  /** What the panel draws */
  public interface Drawable {
    void draw(DrawingPanel3D panel, Graphics2D g);
  }

  private final double[] minimum = {-1,-1,-1}, maximum = {1,1,1};
  private double alpha = 0.0, beta = 0.0, zoom = 1.0;
  private boolean square = true, axes = false;
  private final List<Drawable> drawables = new ArrayList<>();

  public DrawingPanel3D() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(400,300));
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public void setMinimum(int axis, double value) { minimum[axis] = value; repaint(); }

  public void setMaximum(int axis, double value) { maximum[axis] = value; repaint(); }

  public double getAlpha() { return alpha; }

  public double getBeta() { return beta; }

  public void setAlphaAndBeta(double alpha, double beta) {
    this.alpha = alpha;
    this.beta = beta;
    repaint();
  }

  public void setZoom(double zoom) { this.zoom = zoom; repaint(); }

  public void setSquareAspect(boolean square) { this.square = square; repaint(); }

  public void setAxesVisible(boolean axes) { this.axes = axes; repaint(); }

  /** The screen point of (x,y,z) */
  public double[] project(double x, double y, double z) {
    double[] point = {x,y,z}, scaled = new double[3];
    double diagonal = 0.0;
    for (int i=0; i<3; i++) {
      double range = maximum[i]-minimum[i], unit = square ? 1.0 : 1.0/range;
      scaled[i] = (point[i]-(minimum[i]+maximum[i])/2)*unit;
      diagonal += range*unit*range*unit;
    }
    double scale = zoom*Math.min(getWidth(),getHeight())/(2*Math.sqrt(diagonal));
    double right = scaled[0]*Math.sin(alpha)-scaled[1]*Math.cos(alpha);
    double up = Math.sin(beta)*(scaled[0]*Math.cos(alpha)+scaled[1]*Math.sin(alpha))+scaled[2]*Math.cos(beta);
    return new double[] {getWidth()/2.0+scale*right,getHeight()/2.0-scale*up};
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    if (axes) {
      g.setColor(Color.gray);
      for (int i=0; i<3; i++) {
        double[] from = new double[3], to = new double[3];
        from[i] = minimum[i];
        to[i] = maximum[i];
        double[] a = project(from[0],from[1],from[2]), b = project(to[0],to[1],to[2]);
        g.drawLine((int) a[0],(int) a[1],(int) b[0],(int) b[1]);
        g.drawString("XYZ".substring(i,i+1),(int) b[0]+3,(int) b[1]-3);
      }
    }
    for (Drawable drawable : drawables) drawable.draw(this,g);
    g.dispose();
  }
}
