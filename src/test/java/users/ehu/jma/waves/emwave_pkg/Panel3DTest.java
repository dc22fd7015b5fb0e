/*
 * Checks how the 3D panel is turned: by the alpha and beta sliders, by a mouse drag on empty
 * space, which the sliders then follow, and by a drag on the field arrow's tip, which runs the
 * arrow's own action and leaves the view angles alone. Pictures are compared by painting the panel
 * into images before and after.
 */
package users.ehu.jma.waves.emwave_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;

class Panel3DTest extends StartedModel {
  /**
   * Press, one drag step and release with button 1, all in one event thread action.
   */
  private void drag(int fromX, int fromY, int toX, int toY) {
    Gui.run(() -> {
      view.Panel3D.dispatchEvent(new MouseEvent(view.Panel3D,MouseEvent.MOUSE_PRESSED,0,MouseEvent.BUTTON1_DOWN_MASK,fromX,fromY,1,false,MouseEvent.BUTTON1));
      view.Panel3D.dispatchEvent(new MouseEvent(view.Panel3D,MouseEvent.MOUSE_DRAGGED,0,MouseEvent.BUTTON1_DOWN_MASK,toX,toY,1,false,MouseEvent.BUTTON1));
      view.Panel3D.dispatchEvent(new MouseEvent(view.Panel3D,MouseEvent.MOUSE_RELEASED,0,0,toX,toY,1,false,MouseEvent.BUTTON1));
    });
  }

  private static boolean same(BufferedImage one, BufferedImage other) {
    int[] a = one.getRGB(0,0,one.getWidth(),one.getHeight(),null,0,one.getWidth());
    int[] b = other.getRGB(0,0,other.getWidth(),other.getHeight(),null,0,other.getWidth());
    // Compares every pixel, so any change to the picture, however small, counts as a difference.
    return Arrays.equals(a,b);
  }

  @Test
  void theAlphaAndBetaSlidersTurnThePicture() {
    BufferedImage before = Gui.paint(view.Panel3D);
    Gui.slide(view.Alpha,0.3);
    assertEquals(0.3,model.alpha,0.01);
    BufferedImage turned = Gui.paint(view.Panel3D);
    assertFalse(same(before,turned));
    Gui.slide(view.Beta,-1);
    assertEquals(-1,model.beta,0.01);
    assertFalse(same(turned,Gui.paint(view.Panel3D)));
  }

  @Test
  void aDragOnEmptySpaceTurnsTheViewAndTheSlidersFollow() {
    // The view starts at alpha 1.2 and beta 0.5, as the last test shows. A drag of 20 pixels
    // across and 10 down gives 1.4 and 0.6, which is 0.01 per pixel on each axis.
    drag(5,5,25,15);
    assertEquals(1.4,model.alpha,1e-9);
    assertEquals(0.6,model.beta,1e-9);
    assertEquals(1.4,view.Alpha.getDoubleValue(),1e-9);
    assertEquals(0.6,view.Beta.getDoubleValue(),1e-9);
  }

  @Test
  void aDragOnTheFieldArrowsTipRunsItsDragActionAndKeepsTheView() {
    Gui.run(() -> view.Point.doClick());
    playFor(300);
    assertTrue(((InteractiveTrace) view.Trajectory).getPoints().size()>2);
    // Projects the arrow tip into screen pixels so that the press lands on the arrow. The drag
    // then moves the point, which clears the trace, while alpha and beta stay at 1.2 and 0.5.
    double[] tip = view.Panel3D.project(model.xp,model.vEy[model.point],model.vEz[model.point]);
    drag((int) tip[0],(int) tip[1],(int) tip[0]+20,(int) tip[1]+20);
    assertEquals(1,((InteractiveTrace) view.Trajectory).getPoints().size());
    assertEquals(1.2,model.alpha);
    assertEquals(0.5,model.beta);
  }
}
