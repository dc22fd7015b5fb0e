/*
 * Checks the description pages: the popup menu over the 3D panel that opens them, the lookup of a
 * page by exact locale with a fallback to the default entry, a locale change that applies the view
 * texts and pages again, and the Greek page, whose number formats last until a reset. Registered
 * page entries and locales are static and shared, so the page names and locales used here differ
 * from test to test.
 */
package users.ehu.jma.waves.emwave_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

class DescriptionTest extends StartedModel {
  /**
   * Uses the first tabbed pane inside the showing "Description" window, which showDescription or a
   * menu choice opens.
   */
  private static JTabbedPane descriptionTabs() {
    Frame window = Gui.showingFrame("Description");
    return Gui.find(window,JTabbedPane.class).get(0);
  }

  private static List<String> tabTitles(JTabbedPane tabs) {
    List<String> titles = new ArrayList<>();
    for (int i=0; i<tabs.getTabCount(); i++) titles.add(tabs.getTitleAt(i));
    return titles;
  }

  @Test
  void aRightClickOffersThePagesAndOpensTheChosenOne() {
    // A button 3 press with the popup trigger set opens the panel's menu. Its items are collected
    // from every window because a popup can have a window of its own, and only items that are
    // showing are counted.
    Gui.run(() -> view.Panel3D.dispatchEvent(new MouseEvent(view.Panel3D,MouseEvent.MOUSE_PRESSED,0,MouseEvent.BUTTON3_DOWN_MASK,50,50,1,true,MouseEvent.BUTTON3)));
    List<JMenuItem> items = new ArrayList<>();
    for (Window window : Window.getWindows()) {
      for (JMenuItem item : Gui.find(window,JMenuItem.class)) if (item.isShowing()) items.add(item);
    }
    List<String> texts = new ArrayList<>();
    for (JMenuItem item : items) texts.add(item.getText());
    assertEquals(List.of("Introduction","Activities","Author"),texts);
    Gui.run(() -> items.get(1).doClick());
    JTabbedPane tabs = descriptionTabs();
    assertEquals(List.of("Introduction","Activities","Author"),tabTitles(tabs));
    assertEquals(1,tabs.getSelectedIndex());
    // Each tab holds its page in an editor pane, so index 1 is the Activities text.
    String page = Gui.find(tabs,JEditorPane.class).get(1).getText();
    assertTrue(page.contains("polarisation"),page);
  }

  @Test
  void pagesAreFoundByTheirExactLocaleElseTheDefaultOne() {
    // "Tab" has a default, an es and an xx entry, while "Only" has es alone. So es finds its own
    // page, and fr or a null locale fall back to the default. "Only" has no default, so fr gives
    // null there, and an unknown tab gives null too.
    emwave._addHtmlPageInfo("Tab","_default_","Default","default.html");
    emwave._addHtmlPageInfo("Tab","es","Spanish","es.html");
    emwave._addHtmlPageInfo("Tab","xx","Unknown","xx.html");
    emwave._addHtmlPageInfo("Only","es","Spanish","es.html");
    assertEquals("Spanish",emwave._getHtmlPageClassInfo("Tab",LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default",emwave._getHtmlPageClassInfo("Tab",LocaleItem.getLocaleItem("fr")).getTitle());
    assertEquals("Default",emwave._getHtmlPageClassInfo("Tab",null).getTitle());
    assertNull(emwave._getHtmlPageClassInfo("Only",LocaleItem.getLocaleItem("fr")));
    assertNull(emwave._getHtmlPageClassInfo("NoSuchTab",LocaleItem.getLocaleItem("es")));
  }

  @Test
  void aLocaleAppliesTheViewTextsAndItsPagesAgainAndNullKeepsIt() {
    emwave._addHtmlPageInfo("Author","de","Autor","./emwave_Intro 3.html");
    // The title is changed first so that the locale change has a text to restore.
    Gui.run(() -> view.getElement("Main").setProperty("title","changed"));
    LocaleItem german = LocaleItem.getLocaleItem("de");
    Gui.run(() -> model._simulation.setLocaleItem(german,false));
    assertEquals("Electromagnetic wave",((JFrame) view.Main).getTitle());
    // A null locale is ignored and German stays.
    Gui.run(() -> model._simulation.setLocaleItem(null,false));
    assertEquals(german,model._simulation.getLocaleItem());
    Gui.run(() -> model._simulation.showDescription("Author"));
    // Only the Author page has a German entry, so that tab alone is renamed and the others keep
    // their default titles.
    assertEquals(List.of("Introduction","Activities","Autor"),tabTitles(descriptionTabs()));
  }

  @Test
  void theGreekPageAppliesItsFormatsUntilReset() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // With the Greek page enabled, Δt shows three decimals, as in 0.126. Ey keeps its 3, so
    // enabling the page and initializing do not reset the variables.
    model.dt = 0.126;
    model.Ey = 3;
    Gui.run(() -> {
      model._setPageEnabled("Greek",true);
      model._initialize();
    });
    assertEquals("\u0394t = 0.126",((TitledBorder) view.dt.getBorder()).getTitle());
    assertEquals(3.0,model.Ey);
    try {
      System.setOut(new PrintStream(printed,true));
      // Page names are matched exactly, so "greek" is not found. The message goes to System.out,
      // which is captured and restored in the finally block.
      model._setPageEnabled("greek",false);
    } finally { System.setOut(out); }
    assertTrue(printed.toString().contains("Page not found: greek"));
    Gui.run(() -> {
      model._initialize();
      model._reset();
      model.dt = 0.126;
      model._initialize();
    });
    // After reset the default format is back and rounds 0.126 to two decimals, "0.13".
    assertEquals("\u0394t = 0.13",((TitledBorder) view.dt.getBorder()).getTitle());
  }
}
