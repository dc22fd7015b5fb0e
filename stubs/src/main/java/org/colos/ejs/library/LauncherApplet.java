// Stand-in for the EJS library (org.colos.ejs.library): the base of a simulation's applet.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;

@SuppressWarnings({"deprecation","removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void init() {}

  /** The frame that holds the applet, or null */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class,this); }

  /** Moves the content of the model's window into the applet; the window is never shown */
  public void captureWindow(Model model, String windowName) {
    ((EjsControl) model._getView()).setEmbeddedWindow(windowName);
    setContentPane((Container) model._getView().getComponent(windowName));
    validate();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
