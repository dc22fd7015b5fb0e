// Stand-in for the EJS library (org.colos.ejs.library): what a simulation asks of its view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getConfigurableElement(String name);

  void reset();

  void update();
}
