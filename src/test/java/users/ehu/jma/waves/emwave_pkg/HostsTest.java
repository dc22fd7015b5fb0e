/*
 * Runs the program under other hosts: as an applet inside AppletHost's frame, as a content pane
 * placed in a caller's own frame, and as main started under the screen and codebase system
 * properties. Each host is closed or stopped inside its test so that the next one starts alone.
 */
package users.ehu.jma.waves.emwave_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.tools.ResourceLoader;

import appletviewer.AppletHost;

class HostsTest {
  private static final String APPLET = emwaveApplet.class.getName();
  /**
   * The six parameters the Moodle link reads, in name=value form.
   */
  private static final String[] MOODLE = {"moodle_upload_file=f","ejsapp_id=1","user_id=2","context_id=3","language=en","username=u"};

  /** Starts the applet in the host and returns it */
  private static emwaveApplet host(String... parameters) throws Exception {
    // AppletHost takes the class name first and then the name=value parameters.
    String[] args = new String[parameters.length+1];
    args[0] = APPLET;
    System.arraycopy(parameters,0,args,1,parameters.length);
    AppletHost.main(args);
    // AppletHost titles its frame with the class name, which is how the running applet is found.
    return Gui.find(Gui.showingFrame(APPLET),emwaveApplet.class).get(0);
  }

  private static void close(Frame frame) {
    Gui.run(() -> frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING)));
  }

  @Test
  void theAppletHostShowsTheSimulationInsideTheAppletAndStopsIt() throws Exception {
    emwaveApplet applet = host();
    emwave model = (emwave) applet._model;
    Frame frame = Gui.showingFrame(APPLET);
    // The simulation's own window is never shown, because its content is moved into the applet.
    assertNull(Gui.showingFrame("Electromagnetic wave"));
    assertTrue(Gui.find(applet,DrawingPanel3D.class).get(0).isShowing());
    Gui.run(() -> model._view.startButton.doClick());
    Gui.sleep(200);
    assertTrue(model.t>0);
    Gui.run(() -> applet._reset());
    assertEquals(0.0,model.t);
    // Initializing also sets t back to 0, not just reset.
    model.t = 5;
    Gui.run(() -> applet._initialize());
    assertEquals(0.0,model.t);
    // Closing the host frame stops the applet. The simulation then pauses, frees its arrays and
    // disposes the frame.
    close(frame);
    assertFalse(model._simulation.isPlaying());
    assertNull(model.vEy);
    assertFalse(frame.isDisplayable());
  }

  @Test
  void theLocaleParameterSetsAKnownLocaleOnly() throws Exception {
    // A known locale is applied, while an unknown one such as xx leaves the default item.
    emwaveApplet spanish = host("locale=es");
    assertEquals(LocaleItem.getLocaleItem("es"),spanish._simulation.getLocaleItem());
    close(Gui.showingFrame(APPLET));
    emwaveApplet unknown = host("locale=xx");
    assertTrue(unknown._simulation.getLocaleItem().isDefaultItem());
    close(Gui.showingFrame(APPLET));
  }

  @Test
  void theMoodleLinkNeedsAllSixParameters() throws Exception {
    emwaveApplet linked = host(MOODLE);
    assertNotNull(linked._simulation.eMersion);
    close(Gui.showingFrame(APPLET));
    // Dropping the sixth parameter, username, leaves no link.
    emwaveApplet unlinked = host(Arrays.copyOf(MOODLE,5));
    assertNull(unlinked._simulation.eMersion);
    close(Gui.showingFrame(APPLET));
  }

  @Test
  void getModelPaneGivesTheContentThatWorksInTheCallersFrame() {
    JFrame frame = new JFrame("caller");
    // getModelPane runs on the event thread and returns the content for the caller's frame. The
    // simulation's own window stays hidden.
    JComponent pane = Gui.call(() -> emwave.getModelPane(new String[0],frame));
    Gui.run(() -> {
      frame.setContentPane(pane);
      frame.setSize(640,540);
      frame.setVisible(true);
    });
    assertNull(Gui.showingFrame("Electromagnetic wave"));
    DrawingPanel3D panel = Gui.find(pane,DrawingPanel3D.class).get(0);
    // Pixels painted before and after 300 ms of play must differ, which shows the animation runs
    // inside the caller's frame.
    int[] before = Gui.paint(panel).getRGB(0,0,panel.getWidth(),panel.getHeight(),null,0,panel.getWidth());
    JButton start = Gui.find(pane,JButton.class).get(0);
    Gui.run(() -> start.doClick());
    Gui.sleep(300);
    Gui.run(() -> start.doClick());
    int[] after = Gui.paint(panel).getRGB(0,0,panel.getWidth(),panel.getHeight(),null,0,panel.getWidth());
    assertFalse(Arrays.equals(before,after));
    Gui.run(() -> frame.dispose());
  }

  @Test
  void theScreenAndCodebasePropertiesAreAppliedOrIgnored(@TempDir Path codebase) throws Exception {
    Files.writeString(codebase.resolve("codebase-resource.txt"),"found");
    try {
      // The window still lands at (4,0), as it does with no property. The codebase property makes
      // ResourceLoader resolve relative names against the temporary folder.
      System.setProperty("screen","7");
      System.setProperty("jnlp.codebase",codebase.toUri().toString());
      emwave model = Gui.start();
      assertEquals(new Point(4,0),model._view.Main.getLocation());
      assertEquals(new File(codebase.toFile(),"codebase-resource.txt").toURI().toURL(),ResourceLoader.getResource("codebase-resource.txt"));
      Gui.stop(model);
      // A codebase that is not a URL must not stop the start; the window still shows.
      System.setProperty("jnlp.codebase","not a url");
      model = Gui.start();
      assertTrue(model._view.Main.isShowing());
      Gui.stop(model);
    } finally {
      // The properties are cleared even on failure so later starts do not see them.
      System.clearProperty("screen");
      System.clearProperty("jnlp.codebase");
    }
  }
}
