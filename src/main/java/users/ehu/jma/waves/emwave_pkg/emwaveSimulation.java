/*
 * Builds and configures the EJS simulation for the emwave model. The constructor links model and
 * simulation in both directions and creates the view. It then sets the frame rate and steps per
 * display, resets, and registers three description pages before applying a locale. setViewLocale
 * pushes fixed English titles, formats and tooltips onto named view elements and then hands over
 * to the superclass. initEmersion adds a Moodle connection only when the applet supplies all six
 * required parameters.
 */
package users.ehu.jma.waves.emwave_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class emwaveSimulation extends Simulation {

  public emwaveSimulation(emwave _model, String _name, Frame _frame, URL _codebase, boolean createView) {

    videoUtil = new VideoUtil();
    try {
    	// Reading a system property can throw a SecurityException, for example under an applet
    	// sandbox; in that case the simulation is treated as not running under EJS.
    	setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {setUnderEjs(false);}
    setCodebase(_codebase);

    setModel(_model);
    // The model's field is set here because the emwave constructor assigns _simulation only after
    // this constructor returns. Setting it now means it is already present during view creation
    // and the reset below.
    _model._simulation = this;

    // This also stores the view in _model._view, which the model's _initialization2 and
    // resetTraces calls reach through that field.
    setView(_model._view = new emwaveView(this,_name,_frame));
    
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Main"); //$NON-NLS-1$
    
    // At 20 frames per second, with the model's preferred 1 step per display, each frame advances
    // t once by dt.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    
    // Both branches reset with autoplay off; they differ only in whether autoplay is switched off
    // before or after the reset.
    if (createView) {
    	setAutoplay(false);
    	reset();
    } else {
    	reset();
    	setAutoplay(false);
    }

    // add the description panel  
      addDescriptionPage("Introduction",679,297,true);
      addDescriptionPage("Activities",679,297,true);
      addDescriptionPage("Author",679,297,true);
    
    // The panel is rebuilt after all three pages are added so that it shows every tab.
    recreateDescriptionPanel(); 

    // set the locale from the applet parameter, if any
    if ((_model._getApplet()!=null) && (_model._getApplet().getParameter("locale")!=null)) {
    	// A "locale" applet parameter takes precedence; without an applet or that parameter, the
    	// current locale item is applied again.
    	setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    } else setLocaleItem(getLocaleItem(),false); // This call updates the locale translation
  }

	/**
	 * Gets the names of the windows.
	 * This method overrides a similar method of the Simulation class 
	 */
	public List<String> getWindowsList() {
	  // The single entry "Main" matches getMainWindow and the window name the model uses.
	  List<String> list = new ArrayList<String>();
		list.add("Main"); //$NON-NLS-1$
  	return list;
	}

	/**
	 * Gets the name of the main window.
	 * @see org.colos.ejs.library.Simulation#getMainWindow()
	 * @return String
	 */
	public String getMainWindow() { return "Main"; } //$NON-NLS-1$
	
	/**
	 * Sets the locale texts of the view elements
	 */
	protected void setViewLocale() {
   // Elements looked up without a following setProperty get no localized text here; the lookup
   // only fetches them.
   getView().getConfigurableElement("Main").setProperty("title", "Electromagnetic wave").setProperty("size", "640,540");
   getView().getConfigurableElement("Figure");
   getView().getConfigurableElement("Alpha").setProperty("tooltip", "Orientation");
   getView().getConfigurableElement("Beta").setProperty("tooltip", "Orientation");
   getView().getConfigurableElement("Panel3D").setProperty("tooltip", "Use the mouse to change the projection direction and the point where the field will be displayed");
   getView().getConfigurableElement("vEy");
   getView().getConfigurableElement("vEz");
   getView().getConfigurableElement("vE");
   getView().getConfigurableElement("vBz");
   getView().getConfigurableElement("vBy");
   getView().getConfigurableElement("vB");
   getView().getConfigurableElement("Field");
   getView().getConfigurableElement("Trajectory");
   getView().getConfigurableElement("Light");
   getView().getConfigurableElement("Labelc").setProperty("text", "c");
   getView().getConfigurableElement("Bottom");
   getView().getConfigurableElement("Sliders");
   getView().getConfigurableElement("Ey").setProperty("format", "Ey = 0.##").setProperty("tooltip", "Amplitude for field Ey");
   getView().getConfigurableElement("Ez").setProperty("format", "Ez = 0.##").setProperty("tooltip", "Amplitude for field Ez");
   // These $-style formats stay in effect unless the model's "Greek" page is enabled, because
   // _initialization2 overwrites the Phase, Lambda and dt formats with Greek characters. That page
   // is disabled by _resetModel.
   getView().getConfigurableElement("Phase").setProperty("format", "$\\delta$ = 0").setProperty("tooltip", "Phase for field Ez (in degrees)");
   getView().getConfigurableElement("Lambda").setProperty("format", "$\\lambda$ = 0.##").setProperty("tooltip", "Wavelength");
   getView().getConfigurableElement("dt").setProperty("format", "$\\Delta$t = 0.##").setProperty("tooltip", "Animation step");
   getView().getConfigurableElement("Controls");
   getView().getConfigurableElement("Fields");
   getView().getConfigurableElement("sEy").setProperty("mnemonic", "y").setProperty("tooltip", "Show Ey?");
   getView().getConfigurableElement("Label1").setProperty("text", "+");
   getView().getConfigurableElement("sEz").setProperty("mnemonic", "z").setProperty("tooltip", "Show Ez?");
   getView().getConfigurableElement("Label2").setProperty("text", "=");
   getView().getConfigurableElement("sE").setProperty("text", "E").setProperty("mnemonic", "e").setProperty("tooltip", "Show total E?");
   getView().getConfigurableElement("Space1");
   getView().getConfigurableElement("sBz").setProperty("text", "Bz").setProperty("tooltip", "Show Bz?");
   getView().getConfigurableElement("Label4").setProperty("text", "+");
   getView().getConfigurableElement("sBy").setProperty("text", "By").setProperty("tooltip", "Show By?");
   getView().getConfigurableElement("Label5").setProperty("text", "=");
   getView().getConfigurableElement("sB").setProperty("text", "B").setProperty("mnemonic", "b").setProperty("tooltip", "Show total B?");
   getView().getConfigurableElement("Space2");
   getView().getConfigurableElement("Right");
   getView().getConfigurableElement("Options");
   getView().getConfigurableElement("Label").setProperty("text", "Point x =").setProperty("tooltip", "Point to show electric field");
   getView().getConfigurableElement("xp").setProperty("format", "00").setProperty("tooltip", "x coordinate of point for field");
   getView().getConfigurableElement("Point").setProperty("text", "Show Field").setProperty("mnemonic", "s").setProperty("tooltip", "Show electric field at a point");
   getView().getConfigurableElement("TrajectoryOn").setProperty("text", "Trajectory").setProperty("tooltip", "Show trajectory of the electric field at a point");
   getView().getConfigurableElement("Buttons");
   getView().getConfigurableElement("panel");
   // imageOn and imageOff pair the play and pause icons with the button's actionOn and actionOff,
   // which call _play and _pause in the model.
   getView().getConfigurableElement("startButton").setProperty("tooltip", "Start and stop the simulation.").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
   getView().getConfigurableElement("panel2");
   getView().getConfigurableElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic", "h").setProperty("tooltip", "Reset initial settings");
		// The superclass call comes last, after this subclass has set its own properties.
		super.setViewLocale();
	}

	
	//Creates a MoodleConnection when the applet provides all the required parameters
	
	public LauncherApplet initEmersion() {
		LauncherApplet applet = super.initEmersion(); 
		// If the applet is null or any one of the six parameters is missing, eMersion is left as
		// the superclass set it.
		if (applet != null && applet.getParameter("moodle_upload_file")!=null && applet.getParameter("ejsapp_id")!=null && applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null && applet.getParameter("language")!=null && applet.getParameter("username")!=null)
			 eMersion = new MoodleConnection(applet, this);
		// The applet is returned whether or not a Moodle connection was made.
		return applet;
	 }
	
}
