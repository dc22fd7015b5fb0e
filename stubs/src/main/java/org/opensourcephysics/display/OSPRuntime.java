// Stand-in for the Open Source Physics library (org.opensourcephysics.display): run-time settings.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadExportTool = true;

  private static boolean launcherMode = false;

  /** Window decoration, and the installed look and feel of that name, in any case */
  public static void setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
          return;
        } catch (Exception exc) { break; }
      }
    }
    System.err.println("Look and feel not available: "+name);
  }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  public static boolean isLauncherMode() { return launcherMode; }
}
