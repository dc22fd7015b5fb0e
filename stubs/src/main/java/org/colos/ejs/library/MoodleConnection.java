// Plain stand-in for the EJS library's link (org.colos.ejs.library) to the Moodle server that serves
// the applet's page: it keeps the parameters that identify the user and sends nothing.
package org.colos.ejs.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoodleConnection {
  private final Map<String,String> parameters = new LinkedHashMap<>();

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    for (String name : new String[] {"moodle_upload_file","ejsapp_id","user_id","context_id","language","username"}) {
      parameters.put(name,applet.getParameter(name));
    }
  }
}
