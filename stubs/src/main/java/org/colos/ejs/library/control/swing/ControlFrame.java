// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): a top-level window.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        if (!exit) return;
        Simulation simulation = group.getSimulation();
        simulation.onExit();
        if (!simulation.getModel()._isApplet() && !OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  protected Container container() { return frame.getContentPane(); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.layout(value.toString())); break;
      case "visible": show(toBoolean(value)); break;
      case "location": {
        int[] xy = toInts(value);
        Point origin = EjsControl.getScreenOrigin();
        frame.setLocation(origin.x+xy[0],origin.y+xy[1]);
        break;
      }
      case "size": {
        int[] size = toInts(value);
        frame.setSize(new Dimension(size[0],size[1]));
        break;
      }
      case "background": frame.getContentPane().setBackground(color(value)); break;
      case "exit": exit = toBoolean(value); break;
      default: break; // waitForReset
    }
  }
}
