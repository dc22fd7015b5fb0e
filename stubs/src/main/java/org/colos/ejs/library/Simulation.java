// Stand-in for the EJS library (org.colos.ejs.library): runs a model and its view.
package org.colos.ejs.library;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary;

  public VideoUtil videoUtil;
  public MoodleConnection eMersion;

  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, ended;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100,evt -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<String> pages = new ArrayList<>();
  private final JTabbedPane descriptionPanel = new JTabbedPane();
  private JFrame descriptionWindow;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000/fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void play() { if (!ended) timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  private void step() {
    if (ended) return;
    for (int i=0; i<stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    pages.add(name);
    descriptionPanel.setPreferredSize(new Dimension(width,height));
  }

  public List<String> getDescriptionPages() { return pages; }

  /** One tab a page, in the current locale, or in the default one */
  public void recreateDescriptionPanel() {
    descriptionPanel.removeAll();
    for (String name : pages) {
      HtmlPageInfo info = model._getHtmlPageInfo(name,localeItem);
      if (info==null) continue;
      JEditorPane page = new JEditorPane("text/html",readPage(info.getLink()));
      page.setEditable(false);
      JScrollPane scroll = new JScrollPane(page);
      scroll.setName(name);
      descriptionPanel.addTab(info.getTitle(),scroll);
    }
  }

  private static String readPage(String link) {
    URL url = ResourceLoader.getResource(link);
    if (url==null) return "<html><body>" + link + " not found</body></html>";
    try (InputStream in = url.openStream()) { return new String(in.readAllBytes(),StandardCharsets.UTF_8); }
    catch (IOException exc) { return "<html><body>" + exc + "</body></html>"; }
  }

  /** Opens the description window at the tab of that page */
  public void showDescription(String name) {
    for (int i=0; i<descriptionPanel.getTabCount(); i++) {
      if (name.equals(descriptionPanel.getComponentAt(i).getName())) descriptionPanel.setSelectedIndex(i);
    }
    if (descriptionWindow==null) {
      descriptionWindow = new JFrame("Description");
      descriptionWindow.add(descriptionPanel);
      descriptionWindow.pack();
      Point origin = EjsControl.getScreenOrigin();
      descriptionWindow.setLocation(origin.x+20,origin.y+20);
    }
    descriptionWindow.setVisible(true);
  }

  /** Null keeps the current locale */
  public void setLocaleItem(LocaleItem item, boolean forceUpdate) {
    if (item==null) return;
    localeItem = item;
    setViewLocale();
    recreateDescriptionPanel();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  protected void setViewLocale() {}

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** The program's own flags are taken before, so there is nothing further to apply */
  public void processArguments(String[] args) {}

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) ((Window) view.getConfigurableElement(name).getObject()).dispose();
    if (descriptionWindow!=null) descriptionWindow.dispose();
  }

  public void setEnded() { ended = true; }
}
