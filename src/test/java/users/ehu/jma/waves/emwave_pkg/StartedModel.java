package users.ehu.jma.waves.emwave_pkg;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Each test gets a model started as main starts it, ended after the test */
abstract class StartedModel {
  protected emwave model;
  protected emwaveView view;

  @BeforeEach
  void start() {
    model = Gui.start();
    view = model._view;
  }

  @AfterEach
  void stop() { Gui.stop(model); }

  /** Plays the simulation for the time, then pauses it */
  protected void playFor(long millis) {
    Gui.run(() -> view.startButton.doClick());
    Gui.sleep(millis);
    Gui.run(() -> view.startButton.doClick());
  }
}
