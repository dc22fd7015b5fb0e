// Stand-in for the EJS library (org.colos.ejs.library): the base of a simulation's model.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
  public static TranslatorUtil __translatorUtil;

  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak = false;

  public Simulation getSimulation() { return _getSimulation(); }

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  public boolean _isApplet() { return __theApplet!=null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract HtmlPageInfo _getHtmlPageInfo(String tabName, LocaleItem localeItem);
}
