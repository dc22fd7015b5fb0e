/*
 * Helpers for the tests: they start and stop the model as main does, run actions on the Swing
 * event thread and wait for them, drag sliders, find showing frames and nested components, and
 * paint a component into an image whose pixels can be compared or counted.
 */
package users.ehu.jma.waves.emwave_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.OSPRuntime;

/** Starts the program and drives its components on the event thread, as a user does */
final class Gui {
  private Gui() {}

  /** Starts the model as main does, in launcher mode so that closing a window keeps the JVM */
  static emwave start(String... args) {
    // Launcher mode must be set before the start so that closing a window does not end the test
    // JVM. The common initialization runs before the constructor, in the same order as main.
    OSPRuntime.setLauncherMode(true);
    emwave._common_initialization(args);
    return new emwave(args);
  }

  static void stop(emwave model) {
    run(() -> model._simulation.onExit());
  }

  static void run(Runnable action) {
    call(() -> { action.run(); return null; });
  }

  /**
   * invokeAndWait blocks until the action has run, so the caller sees its effects. Exceptions from
   * the action and from the wait are both rethrown unchecked, so a failing action fails the test.
   */
  static <T> T call(Callable<T> action) {
    AtomicReference<T> result = new AtomicReference<>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try { result.set(action.call()); }
        catch (Exception exc) { throw new RuntimeException(exc); }
      });
    } catch (Exception exc) { throw new RuntimeException(exc); }
    return result.get();
  }

  /** A drag of the slider to the value, then the release */
  static void slide(JSliderDouble slider, double value) {
    run(() -> {
      slider.setValueIsAdjusting(true);
      // Maps the value to the raw position as (value − min)/(max − min) · raw maximum, rounded.
      // For example, a range of 0 to 20 with a raw maximum of 1000 turns 5.37 into 269. Setting
      // adjusting on and then off copies a drag and its release, so listeners that wait for the
      // release run.
      slider.setValue((int) Math.round((value-slider.getDoubleMinimum())/(slider.getDoubleMaximum()-slider.getDoubleMinimum())*slider.getMaximum()));
      slider.setValueIsAdjusting(false);
    });
  }

  static Frame showingFrame(String title) {
    // Returns the first showing frame with exactly that title, or null if none.
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && title.equals(frame.getTitle())) return frame;
    return null;
  }

  /**
   * Searches depth first through nested containers in component order, which is what the tests'
   * get(0) and get(1) index into.
   */
  static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(type.cast(component));
      if (component instanceof Container) found.addAll(find((Container) component,type));
    }
    return found;
  }

  /** The component painted into an image */
  static BufferedImage paint(JComponent component) {
    return call(() -> {
      // The image has the component's current size, so the component must be laid out and not
      // empty.
      BufferedImage image = new BufferedImage(component.getWidth(),component.getHeight(),BufferedImage.TYPE_INT_RGB);
      component.paint(image.getGraphics());
      return image;
    });
  }

  /**
   * Only exact RGB matches count, so blended edge pixels are left out.
   */
  static int count(BufferedImage image, Color color) {
    int count = 0;
    for (int x=0; x<image.getWidth(); x++) {
      for (int y=0; y<image.getHeight(); y++) if (image.getRGB(x,y)==color.getRGB()) count++;
    }
    return count;
  }

  static void sleep(long millis) {
    // An interruption is rethrown unchecked so the test stops.
    try { Thread.sleep(millis); } catch (InterruptedException exc) { throw new RuntimeException(exc); }
  }
}
