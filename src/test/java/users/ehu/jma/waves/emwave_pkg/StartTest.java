/*
 * Checks the first start: main opens a window of the expected size and place, with its slider
 * titles, check box states, point field text, button icons and the red and magenta arrows drawn.
 * It also checks that a look and feel flag picks a look by name, and that an unknown name keeps
 * the current look and prints the name. Global settings changed here are restored in finally
 * blocks.
 */
package users.ehu.jma.waves.emwave_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.displayejs.DrawingPanel3D;

class StartTest {

  @Test
  void mainOpensTheWindowWithItsControls() {
    // Launcher mode keeps the JVM alive when the window is closed at the end.
    OSPRuntime.setLauncherMode(true);
    emwave.main(new String[0]);
    Frame frame = Gui.showingFrame("Electromagnetic wave");
    assertNotNull(frame);
    try {
      assertEquals(new Dimension(640,540),frame.getSize());
      assertEquals(new Point(4,0),frame.getLocation());
      List<String> titles = new ArrayList<>();
      for (JSliderDouble slider : Gui.find(frame,JSliderDouble.class)) {
        if (slider.getBorder() instanceof TitledBorder) titles.add(((TitledBorder) slider.getBorder()).getTitle());
      }
      // Titles follow component order, so this also checks the order of the sliders.
      assertEquals(List.of("Ey = 10","Ez = 10","\u03B4 = 0","\u03BB = 10","\u0394t = 0.1"),titles);
      Map<String,Boolean> boxes = new LinkedHashMap<>();
      for (JCheckBox box : Gui.find(frame,JCheckBox.class)) boxes.put(box.getText(),box.isSelected());
      // Map equality ignores order, so this checks each box's text and state but not their order.
      assertEquals(Map.of("Ey",false,"Ez",false,"E",true,"Bz",false,"By",false,"B",false,"Show Field",false,"Trajectory",false),boxes);
      assertEquals("20",Gui.find(frame,JTextField.class).get(0).getText());
      for (AbstractButton button : Gui.find(frame,AbstractButton.class)) {
        // Every button that is not a check box must carry an icon.
        if (!(button instanceof JCheckBox)) assertNotNull(button.getIcon());
      }
      DrawingPanel3D panel = Gui.find(frame,DrawingPanel3D.class).get(0);
      // Exact-color pixel counts: more than 1000 red pixels for the arrows of E and more than 20
      // magenta pixels for the arrow c.
      assertTrue(Gui.count(Gui.paint(panel),Color.red)>1000,"the red arrows of E are drawn");
      assertTrue(Gui.count(Gui.paint(panel),Color.magenta)>20,"the arrow c is drawn");
    } finally {
      // Closing in finally keeps a failed assertion from leaving the window open.
      Gui.run(() -> frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING)));
    }
  }

  @Test
  void lookAndFeelIsChosenByNameAndAnUnknownNameKeepsTheLook() throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    try {
      // The lower-case name "nimbus" selects the look named Nimbus, and the second flag turns off
      // the default window decoration.
      emwave._common_initialization(new String[] {"-_lookAndFeel","nimbus","-_doNotDecorateWindows"});
      assertEquals("Nimbus",UIManager.getLookAndFeel().getName());
      assertTrue(!JFrame.isDefaultLookAndFeelDecorated());
      System.setErr(new PrintStream(messages,true));
      // An unknown name keeps Nimbus and reports the name on System.err, which is captured here.
      emwave._common_initialization(new String[] {"-_lookAndFeel","NoSuchLook"});
      assertEquals("Nimbus",UIManager.getLookAndFeel().getName());
      assertTrue(messages.toString().contains("NoSuchLook"));
    } finally {
      System.setErr(err);
      // Metal and undecorated frames are restored so that later tests start with the default look.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }
}
