// Stand-in for the EJS control library (org.colos.ejs.library.control.swing): the base of windows.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final List<ControlWindow> waiting = new ArrayList<>();

  /** While true, the windows that ask to be visible wait */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    List<ControlWindow> windows = new ArrayList<>(waiting);
    waiting.clear();
    for (ControlWindow window : windows) window.show(true);
  }

  protected void show(boolean visible) {
    waiting.remove(this);
    if (visible && group.isEmbedded(name)) return;
    if (visible && keepHidden) waiting.add(this);
    else ((Window) getObject()).setVisible(visible);
  }
}
