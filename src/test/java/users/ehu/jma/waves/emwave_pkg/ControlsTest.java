/*
 * Drives the wave's controls on the event thread and checks what they change in the model and the
 * view: the start and reset buttons, the snapping sliders and arrow keys, the check boxes, the
 * point field, the field arrow, the trajectory trace and the closing of the main window. Each test
 * inherits from StartedModel a model started afresh before it and ended after it, so values a test
 * sets do not reach the next one. Clicks and slider moves go through Gui.run, which waits for the
 * event thread, so the assertions that follow see the finished update.
 */
package users.ehu.jma.waves.emwave_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveTrace;

class ControlsTest extends StartedModel {
  /**
   * The icon shows what the next click does: its description ends in play.gif while paused and in
   * pause.gif while playing.
   */
  private String icon() { return ((ImageIcon) view.startButton.getIcon()).getDescription(); }

  /**
   * Slider titles live in their TitledBorder, as in "Ey = 10".
   */
  private String title(javax.swing.JComponent slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  /**
   * A cleared trace holds one point, which is what reset, a new point and the trajectory box leave
   * behind.
   */
  private int tracePoints() { return ((InteractiveTrace) view.Trajectory).getPoints().size(); }

  @Test
  void startButtonPlaysAndPauses() {
    assertTrue(icon().endsWith("play.gif"));
    Gui.run(() -> view.startButton.doClick());
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon().endsWith("pause.gif"));
    double y0 = model.vEy[0];
    Gui.sleep(400);
    Gui.run(() -> view.startButton.doClick());
    assertFalse(model._simulation.isPlaying());
    assertTrue(icon().endsWith("play.gif"));
    double t = model.t;
    // The lower bound of 0.3 leaves slack for a slow event thread in the 400 ms of play.
    assertTrue(t>=0.3,"t grows by dt at 20 frames a second: "+t);
    // With Ey at 10, the first sample is 10·cos(k·(0−t)), so it must match the time at which the
    // model stopped.
    assertEquals(10*Math.cos(model.k*(0-t)),model.vEy[0],1e-9);
    assertNotEquals(y0,model.vEy[0]);
    Gui.sleep(200);
    // A paused model must not advance: t is unchanged 200 ms after the second click.
    assertEquals(t,model.t);
  }

  @Test
  void resetRestoresTheInitialState() {
    // Moving Ey to 3 and playing first gives reset something to undo.
    Gui.slide(view.Ey,3);
    Gui.run(() -> view.startButton.doClick());
    Gui.sleep(200);
    Gui.run(() -> view.resetButton.doClick());
    assertEquals('H',view.resetButton.getMnemonic());
    assertFalse(model._simulation.isPlaying());
    assertEquals(0.0,model.t);
    assertEquals(10.0,model.Ey);
    assertEquals("Ey = 10",title(view.Ey));
    assertEquals(10.0,view.Ey.getDoubleValue());
    // After reset the trace is cleared back to one point.
    assertEquals(1,tracePoints());
  }

  @Test
  void slidersSetTheModelAndSnapToTheirMarks() {
    // Moving a slider snaps it to its nearest mark: 5.37 gives 5 and 2.6 gives 3, and the title
    // shows the snapped value.
    Gui.slide(view.Ey,5.37);
    assertEquals(5.0,model.Ey);
    assertEquals("Ey = 5",title(view.Ey));
    Gui.slide(view.Ez,2.6);
    assertEquals(3.0,model.Ez);
    Gui.slide(view.Phase,90);
    // The phase slider works in degrees while the model keeps radians, so 90 gives π/2.
    assertEquals(Math.PI/2,model.delta,1e-3);
    assertEquals("\u03B4 = 90",title(view.Phase));
    Gui.slide(view.Lambda,4);
    // Lambda sets the wave number: λ = 4 gives k = 2π/4.
    assertEquals(2*Math.PI/4,model.k,1e-12);
    Gui.slide(view.dt,0.52);
    assertEquals(0.5,model.dt,1e-12);
    assertEquals("\u0394t = 0.5",title(view.dt));
  }

  @Test
  void arrowKeysMoveASnappingSliderOneMark() {
    // The phase starts at 0 and moves 0, 30, 60, 90 and back to 60, so each key press moves one
    // mark of 30 degrees.
    for (int key : new int[] {KeyEvent.VK_RIGHT,KeyEvent.VK_RIGHT,KeyEvent.VK_RIGHT,KeyEvent.VK_LEFT}) {
      Gui.run(() -> view.Phase.dispatchEvent(new KeyEvent(view.Phase,KeyEvent.KEY_PRESSED,0,0,key,KeyEvent.CHAR_UNDEFINED)));
    }
    assertEquals(Math.PI/3,model.delta,1e-3);
    assertEquals("\u03B4 = 60",title(view.Phase));
  }

  @Test
  void aSliderThatIsDraggedIsNotOverwrittenByTheRunningModel() {
    // While a slider is dragged it must keep the user's value. Here raw 300 shows as 3.0, and
    // view.update must not overwrite it with the model's 7. On release the model takes 3.
    Gui.run(() -> {
      view.Ey.setValueIsAdjusting(true);
      view.Ey.setValue(300);
    });
    model.Ey = 7;
    Gui.run(() -> view.update());
    assertEquals(3.0,view.Ey.getDoubleValue());
    Gui.run(() -> view.Ey.setValueIsAdjusting(false));
    assertEquals(3.0,model.Ey);
  }

  @Test
  void checkBoxesShowAndHideTheArrowSets() {
    // The boxes start as Ey off, E on and B off, so one click on each gives Ey shown, E hidden and
    // B shown. The model is playing so that the toggles land on a running view.
    Gui.run(() -> view.startButton.doClick());
    Gui.run(() -> view.sEy.doClick());
    Gui.run(() -> view.sE.doClick());
    Gui.run(() -> view.sB.doClick());
    assertTrue(view.vEy.isVisible());
    assertFalse(view.vE.isVisible());
    assertTrue(view.vB.isVisible());
    assertTrue(model.showEy && !model.showE && model.showB);
  }

  @Test
  void pointFieldMovesThePointAndRefusesText() {
    Gui.run(() -> view.Point.doClick());
    Gui.run(() -> { view.xp.setText("5"); view.xp.postActionEvent(); });
    // The entry "5" places the point at 18·dx and is shown back as "05". Moving the point clears
    // the trace.
    assertEquals(18*model.dx,model.xp,1e-12);
    assertEquals("05",view.xp.getText());
    assertEquals(1,tracePoints());
    Color background = view.xp.getBackground();
    // Text that is not a number leaves xp where it was and changes the field's background instead.
    Gui.run(() -> { view.xp.setText("abc"); view.xp.postActionEvent(); });
    assertEquals(18*model.dx,model.xp,1e-12);
    assertNotEquals(background,view.xp.getBackground());
  }

  @Test
  void showFieldDrawsTheFieldAtThePoint() {
    Gui.run(() -> view.Point.doClick());
    InteractiveArrow field = view.Field;
    assertTrue(field.isVisible());
    playFor(200);
    // After play, the field arrow sits at xp and its y and z sizes are the field samples at the
    // point's index.
    assertEquals(model.xp,field.getPosition()[0]);
    assertEquals(model.vEy[model.point],field.getSize()[1]);
    assertEquals(model.vEz[model.point],field.getSize()[2]);
  }

  @Test
  void trajectoryDrawsACircleAtDelta90() {
    // Equal amplitudes of 10 with a 90 degree phase trace a circle, so every point must satisfy
    // y²+z² = 100 within 0.1.
    Gui.slide(view.Phase,90);
    playFor(300);
    assertTrue(tracePoints()>2);
    // Clicking the trajectory box clears the trace to one point, and then the trace grows again
    // with play.
    Gui.run(() -> view.TrajectoryOn.doClick());
    assertEquals(1,tracePoints());
    playFor(500);
    assertTrue(view.Trajectory.isVisible());
    assertTrue(tracePoints()>5);
    for (double[] point : ((InteractiveTrace) view.Trajectory).getPoints()) {
      assertEquals(100,point[1]*point[1]+point[2]*point[2],0.1);
    }
    // Npoint caps the trace: with 3, at most the last 3 points stay.
    model.Npoint = 3;
    playFor(300);
    assertEquals(3,tracePoints());
  }

  /** Run in a JVM of its own: the program as main starts it, then its window is closed */
  public static class CloseMain {
    public static void main(String[] args) {
      emwave.main(args);
      Frame frame = Gui.showingFrame("Electromagnetic wave");
      Gui.run(() -> frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING)));
      System.exit(3);
    }
  }

  @Test
  void closingTheMainWindowEndsTheProgram() throws Exception {
    // Runs CloseMain in a child JVM with the same java and class path, because ending the JVM here
    // would also end the test run. The 60 second wait guards against a close that never exits.
    String java = Path.of(System.getProperty("java.home"),"bin","java").toString();
    Process process = new ProcessBuilder(java,"-cp",System.getProperty("java.class.path"),CloseMain.class.getName()).inheritIO().start();
    assertTrue(process.waitFor(60,TimeUnit.SECONDS));
    assertEquals(0,process.exitValue());
  }

  @Test
  void closingTheWindowInLauncherModeEndsTheSimulationOnly() {
    // Gui.start sets launcher mode, where a close frees the arrays and disposes the window but
    // keeps the JVM. Afterwards _play must not start the timer again.
    JFrame frame = (JFrame) view.Main;
    Gui.run(() -> frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING)));
    assertNull(model.vEy);
    assertFalse(frame.isDisplayable());
    model._play();
    assertFalse(model._simulation.isPlaying());
  }
}
