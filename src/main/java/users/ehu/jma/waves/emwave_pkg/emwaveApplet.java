/*
 * Runs the emwave model as an applet. The static block switches off the OSP translator, video,
 * data and export tools once, when the class loads and before any instance exists. init registers
 * resource search paths and the three description pages, builds the model with this applet as
 * launcher, keeps its simulation and view, and then starts the eMersion link. Reset, initialize
 * and stop pass straight through to the model and its simulation.
 */
package users.ehu.jma.waves.emwave_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class emwaveApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadExportTool = false;
  }
 
  /**
   * Initializes the applet
   */
  public void init() {
    super.init();                  
    ResourceLoader.addAppletSearchPath("/"+emwave._getModelDirectory());
    ResourceLoader.addSearchPath(getCodeBase()+emwave._getModelDirectory());
    ResourceLoader.addSearchPath(emwave._getModelDirectory());
    
    // add custom pages                       
    emwave._addHtmlPageInfo("Introduction","_default_","Introduction","./emwave_Intro 1.html"); 
    emwave._addHtmlPageInfo("Activities","_default_","Activities","./emwave_Intro 2.html"); 
    emwave._addHtmlPageInfo("Author","_default_","Author","./emwave_Intro 3.html"); 

    // With a parent frame the model gets the window name "Main" and that frame; otherwise both are
    // null.
    if (getParentFrame()!=null) {
      _model = new emwave("Main",getParentFrame(),getCodeBase(),this,null, true); //$NON-NLS-1$ 
      _simulation = _model._getSimulation();
      _view = _model._getView();        
    }
    else {
      _model = new emwave(null,null,getCodeBase(),this,null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // This runs only after the model exists, because it works through the simulation that the
    // model built.
    _simulation.initEmersion();
  }

    @Override
    public void _reset(){
        _model._reset();
    }    

    @Override
    public void _initialize(){
        _model._initialize();  
    }
    
    @Override
    public void stop(){
        _model.getSimulation().onExit();
    }
}
