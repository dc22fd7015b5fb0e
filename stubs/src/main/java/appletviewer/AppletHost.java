// Stand-in for an applet's host (a browser or appletviewer): a frame that holds the applet.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Usage: AppletHost className [name=value ...]. The code base is the working folder; the
 * parameters width and height, as in an applet tag, size the applet.
 */
@SuppressWarnings({"deprecation","removal"})
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String,String> parameters = new HashMap<>();
    for (int i=1; i<args.length; i++) {
      int equals = args[i].indexOf('=');
      if (equals>0) parameters.put(args[i].substring(0,equals),args[i].substring(equals+1));
    }
    URL codebase = new File(".").getCanonicalFile().toURI().toURL();
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) { applet.stop(); }
    });
    if (parameters.containsKey("width") && parameters.containsKey("height")) {
      applet.setPreferredSize(new Dimension(Integer.parseInt(parameters.get("width")),Integer.parseInt(parameters.get("height"))));
    }
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
  }
}
