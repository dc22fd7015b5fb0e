// Stand-in for the Open Source Physics library (org.opensourcephysics.tools): finds resources.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A name (a leading ./ dropped) is looked for under each search path, then alone; each place on
 * the class path, then as a file, then as a URL.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path!=null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** A path from the applet's root on the class path */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      URL url = find(path.endsWith("/") ? path+name : path+"/"+name);
      if (url!=null) return url;
    }
    return find(name);
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getResource(name.startsWith("/") ? name : "/"+name);
    if (url!=null) return url;
    try {
      File file = new File(name);
      if (file.isFile()) return file.toURI().toURL();
      url = new URL(name.replace(" ","%20"));
      try (InputStream in = url.openStream()) { return url; }
    } catch (IOException exc) { return null; }
  }
}
