// Stand-in for the EJS control library (org.colos.ejs.library.control.displayejs): the 3D panel.
package org.colos.ejs.library.control.displayejs;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * A drag on empty space turns the view and writes alpha and beta back; a drag that starts on the
 * grabbable tip of an arrow runs that arrow's drag action instead.
 */
public class ControlDrawingPanel3D extends ControlElement {
  private static final double RADIANS_PER_PIXEL = 0.01;

  private final DrawingPanel3D panel = new DrawingPanel3D();
  private final List<ControlArrow> arrows = new ArrayList<>();

  public ControlDrawingPanel3D() {
    MouseAdapter mouse = new MouseAdapter() {
      private Point last;
      private ControlArrow grabbed;

      public void mousePressed(MouseEvent evt) {
        last = evt.getPoint();
        grabbed = null;
        for (ControlArrow arrow : arrows) {
          if (((InteractiveArrow) arrow.getObject()).isTipAt(panel,evt.getX(),evt.getY())) grabbed = arrow;
        }
      }

      public void mouseDragged(MouseEvent evt) {
        // The grabbed arrow's tip is not moved and its size is not written back in this stub,
        // whereas in EJS the drag resizes the arrow.
        if (grabbed!=null) grabbed.drag();
        else {
          double alpha = panel.getAlpha()+(evt.getX()-last.x)*RADIANS_PER_PIXEL;
          double beta = panel.getBeta()+(evt.getY()-last.y)*RADIANS_PER_PIXEL;
          panel.setAlphaAndBeta(alpha,beta);
          userChange("alpha",alpha);
          userChange("beta",beta);
          act("_ejs_SecondAction_");
        }
        last = evt.getPoint();
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) {
    panel.addDrawable((DrawingPanel3D.Drawable) child.getObject());
    if (child instanceof ControlArrow) arrows.add((ControlArrow) child);
  }

  protected void update() {
    super.update();
    panel.repaint();
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": case "minimumY": case "minimumZ": panel.setMinimum(ControlArrow.axis(property),toDouble(value)); break;
      case "maximumX": case "maximumY": case "maximumZ": panel.setMaximum(ControlArrow.axis(property),toDouble(value)); break;
      case "alpha": panel.setAlphaAndBeta(toDouble(value),panel.getBeta()); break;
      case "beta": panel.setAlphaAndBeta(panel.getAlpha(),toDouble(value)); break;
      case "zoom": panel.setZoom(toDouble(value)); break;
      case "square": panel.setSquareAspect(toBoolean(value)); break;
      // Any decoration other than AXES, CUBE included, hides the axes in this stub, whereas EJS
      // also draws a cube.
      case "decoration": panel.setAxesVisible("AXES".equalsIgnoreCase(value.toString())); break;
      default: applyCommon(property,value);
    }
  }
}
