package users.ehu.jma.waves.emwave_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Emwave is the model class of Emwave. 
 * It is responsible for the creation of the simulation and view components
 */
public class emwave extends Model {
  
  /**
   * The simulation that contains this model
   */
  public emwaveSimulation _simulation = null;

  /**
   * The view for the model
   */
  public emwaveView _view = null;

  /**
   * The model 
   */
  public emwave _model = this;

  /**
   * A static description of the additional custom pages
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;
  /**
   * Adds a HTML page to this simulation
   * @param tabName The name of the tab where the page will be added
   * @param locale The locale of the page. "_default_" will be used by default
   * @param title The title of the page. This title will be shown in the HTML links
   * @param fileName The name of the html page, including extension
   */
  public static void _addHtmlPageInfo(String tabName,String locale,String title,String fileName) {
    // The set for a tab is created the first time that tab is used.
    Set<HtmlPageInfo> classInfo = __htmlPagesMap.get(tabName);
    if (classInfo==null) {
      classInfo = new HashSet<>();
      __htmlPagesMap.put(tabName,classInfo);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(locale);
    // An unknown locale gives no LocaleItem, and the page is then dropped without any error.
    if (localeItem!=null) classInfo.add(new HtmlPageInfo(localeItem,title,fileName));
  }
  /**
   * Gets a HTML page to this simulation in the given locale
   * @param tabName the tabbed panel where the page has been added
   * @param localeItem the locale item for the page
   * @return the HtmlPageInfo corresponding to the tab and locale. Null if not found
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String tabName,LocaleItem localeItem) {
    Set<HtmlPageInfo> classInfo = __htmlPagesMap.get(tabName);
    if (classInfo==null) return null;
    // An exact locale match returns at once. Otherwise the default-locale page is used, or null if
    // there is none. If several default pages exist, the HashSet iteration order decides which one
    // is returned.
    HtmlPageInfo classPage = null; // the one that will be returned if not found
    for (HtmlPageInfo item : classInfo) {
      if (item.getLocaleItem().isDefaultItem()) classPage = item;
      if (item.getLocaleItem().equals(localeItem)) return item;
    }
    return classPage;
  }
  /**
   * Gets a HTML page to this simulation in the given locale
   * @param tabName
   * @return the HtmlPageInfo corresponding to the tab and the locale. Null if not found
   */
  public HtmlPageInfo _getHtmlPageInfo(String tabName,LocaleItem localeItem) { return _getHtmlPageClassInfo(tabName,localeItem); }
  
  /**
  * Gets the name of the ejs model
  * @return the ejs model
  */
  public static String _getEjsModel() {
    return "/users/ehu/jma/waves/emwave.xml"; //$NON-NLS-1$
  }

  /**
   * Gets the path from the application directory to the jar file
   * @return the path
   */
  public static String _getModelDirectory() {
    return "users/ehu/jma/waves/"; //$NON-NLS-1$
  }

  /**
   * Gets the preferred size for the applet in EJS which runs this simulation
   * @return the dimension
   */
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(640,562);
  }

  /**
   * Gets the list of other necessary resources.
   * EJS finds all the files in the subtree of the model. It takes those small files and adds them to the jar file.
   * @return a list of paths (just in case one had to add others directories)
   */
  public static Set<String> _getEjsResources() { return new HashSet<>(); }
  /**
   * To initialize the static fields.
   */
  static {
    __translatorUtil = new TranslatorUtil();
    // This must exist before any _addHtmlPageInfo call. The static block runs on class load,
    // before main or any constructor.
    __htmlPagesMap = new HashMap<>();
  }

  /**
   * Does common initialization for main() and getModelPane()
   * @param args
   * @return true if successful
   */
  public static boolean _common_initialization(String[] args) {
    String lookAndFeel = null;
    boolean decorate = true;
    if (args!=null) {
      for (int i=0;i<args.length;i++) {
        // This flag consumes the following argument as its value. Between the decoration flags,
        // the last one given wins.
        if (args[i].equals("-_lookAndFeel") && i+1<args.length) lookAndFeel = args[++i]; //$NON-NLS-1$        
        else if (args[i].equals("-_decorateWindows")) decorate = true; //$NON-NLS-1$
        else if (args[i].equals("-_doNotDecorateWindows")) decorate = false; //$NON-NLS-1$
      }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorate,lookAndFeel);

    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean ejs = false; boolean succeed = false; 
    try {
     	ejs = ("true".equals(System.getProperty("org.osp.launcher")));     
     	if (ejs) OSPRuntime.setLauncherMode(true);
    } catch (Exception exc) {}
    try {
     	// Here any value of osp_ejs counts, whereas the simulation constructor requires the exact
     	// string "true".
     	ejs = (System.getProperty("osp_ejs")!=null);     
     	if (ejs) {
     		succeed = true;
     		Simulation.setPathToLibrary("/Users/someuser/Desktop/EJS_4.3.7/bin/config/");  	
     	}
    } catch (Exception exc) {succeed = false; }
    // If the property is missing or non-numeric, parseInt throws and the default screen is kept.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) { /* no second screen */}    
    // The library path is always set. succeed only avoids setting it a second time.
    if (!succeed) Simulation.setPathToLibrary("/Users/someuser/Desktop/EJS_4.3.7/bin/config/"); //$NON-NLS-1$

    // add custom pages                       
    _addHtmlPageInfo("Introduction","_default_","Introduction","./emwave_Intro 1.html"); 
    _addHtmlPageInfo("Activities","_default_","Activities","./emwave_Intro 2.html"); 
    _addHtmlPageInfo("Author","_default_","Author","./emwave_Intro 3.html"); 

    // This always returns true, so the failure branches in main and getModelPane are never taken.
    return true;
  }

  /**
   * The main method.
   * @param args the arguments
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      // Under a launcher this returns instead of exiting, so the shared JVM keeps running.
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new emwave(args);
  }

  /**
   * Gets a view of the model in a JComponent
   * @param args String[]
   * @param frame JFrame
   * @return a simulation
   */
  public static JComponent getModelPane(String[] args,JFrame frame) {
    if (!_common_initialization(args)) return null;
    // "Main" must match the window name the simulation reports.
    emwave model = new emwave("Main",frame,null,null,args,true); //$NON-NLS-1$
    return (JComponent) model._getView().getComponent("Main"); //$NON-NLS-1$
  }

  /**
   * The constructor
   */
  public emwave() {
    this(null,null,null,null,null,false);
  }
  
  /**
   * The constructor
   * @param args String[]
   */
   public emwave(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * The constructor. 
   * Creates the simulation, which constructs the view and resets the model.
   * @param _windowName String The title of the simulation window (null to force using the model title)
   * @param _parentFrame Frame The parent frame for the simulation window
   * @param _codebase URL The html url of the codebase of the model 
   * @param _applet LauncherApplet If Launcher, then the applet launcher 
   * @param _args String[] The arguments
   * @param createView boolean Passed on to the simulation
   */

  public emwave(String _windowName,Frame _parentFrame,URL _codebase, LauncherApplet _applet, String[] _args, boolean createView) {      
    // Windows stay hidden until after processArguments, and are only shown at the end of
    // construction.
    ControlWindow.setKeepHidden(true);  // hide windows until the simulation is fully created     
    
      // Set the arguments and applet (if appropriate)
    __theArguments = _args;   
    __theApplet = _applet;   

    NumberFormat numberformatter = NumberFormat.getInstance();
    if (numberformatter instanceof DecimalFormat) {
      DecimalFormatSymbols dfs = ((DecimalFormat)numberformatter).getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
      ((DecimalFormat)numberformatter).setDecimalFormatSymbols(dfs);
    }

    // Create the simulation
    
    _simulation = new emwaveSimulation(this,_windowName,_parentFrame,_codebase,createView);
    // The simulation constructor already stored the view into _view; this reads it back through
    // the simulation.
    _view = ((emwaveView) _simulation.getView());
    // Arguments are applied only once the view exists.
    _simulation.processArguments(_args);
    ControlWindow.setKeepHidden(false);
  }

  /**
   * Gets the name of the ejs model
   * @return the ejs model
   */
  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  /**
   * Gets the list of other necessary resources.
   * EJS finds all the files in the subtree of the model. It takes those small files and adds them to the jar file.
   * @return a list of paths (just in case one had to add others directories)
   */
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }

  /**
   * Gets the path from the application directory to the jar file
   * @return the path
   */
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  /**
   * Gets the view
   * @return the view
   */
  public View _getView() {
    return _view;
  }

  /**
   * Gets the simulation
   * @return the simulation
   */
  public Simulation _getSimulation() {
    return _simulation;
  }

  /**
   * Gets the preferred number of display steps per simulation step
   * @return the number of display steps per simulation step
   */
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /**
   * Resets the model's variables to their initial values
   */
  public void _resetModel() {
      
    // enable flags
      _isEnabled_initialization1 = true;
      // The Greek page is off by default, so its Unicode formats apply only after
      // _setPageEnabled("Greek", true).
      _isEnabled_initialization2 = false;
      _isEnabled_evolution1 = true;
      _isEnabled_constraints1 = true;
      _isEnabled_constraints2 = true;


    // reset variables
      t = 0.0;
      Ey = 10.0;
      Ez = 10.0;
      delta = 0.0;
      lambda = 10.0;
      // k = 2π/lambda, so 10 gives about 0.628. It must be recomputed whenever lambda changes, as
      // _method_for_Lambda_action does.
      k = 2*Math.PI/lambda;
      N = 150;

      // The arrays are sized by N and indexed by point. If N changes, they must be reallocated
      // before any constraint or field getter runs.
      vEy = new double[N];
      for (int i=0; i<N; i++) vEy[i] = 0.0;
      vEz = new double[N];
      for (int i=0; i<N; i++) vEz[i] = 0.0;
      vBz = new double[N];
      for (int i=0; i<N; i++) vBz[i] = 0.0;
      vBy = new double[N];
      for (int i=0; i<N; i++) vBy[i] = 0.0;
      xPos = new double[N];
      for (int i=0; i<N; i++) xPos[i] = 0.0;
      x1 = 0.0;
      x2 = 40.0;
      dx = 0.0;
      showEy = false;
      showEz = false;
      showE = true;
      showBz = false;
      showBy = false;
      showB = false;
      alpha = 1.2;
      beta = 0.5;
      xmin = -2.0;
      xmax = 42.0;
      ymax = 7.0;
      dt = 0.1;
      deltaDegrees = 0.0;
      // This depends on x2 being assigned just above, giving 20. The values in this method mirror
      // the field initialisers, so keep both in sync.
      xp = x2/2;
      yp = 0.0;
      zp = 0.0;
      Npoint = 1000;
      showField = false;
      showTraj = false;
      point = 0;
      xc = 35.0;
      yc = 0.0;
      zc = 12.0;
      dxc = 5.0; 
  } 
  
  /**
   * Initializes solvers
   */
  public void _initializeSolvers() {

  }

  /**
   * Initializes the model variables to their initial values
   */
  public void _initializeModel() {
    // A group may set __shouldBreak to skip the groups after it. It is cleared first so that an
    // earlier break does not carry over.
    __shouldBreak = false;
 // initialization code
  if (_isEnabled_initialization1) _initialization1();
  if (__shouldBreak) return;
  if (_isEnabled_initialization2) _initialization2();
  if (__shouldBreak) return;

    // initialize solvers again in case they depend on variables
    _initializeSolvers();
  }

  /**
   * Resets the solvers automatically
   */
  public void _automaticResetSolvers() {

  }

  /**
   * Resets the solvers
   */
  public void _resetSolvers() {

  }
  /**
   * Evolves the model
   */
  public void _stepModel() {

  	// This is cleared on every step for the same reason as in _initializeModel.
  	__shouldBreak = false;
 // evolution code
  if (_isEnabled_evolution1) _evolution1();
  if (__shouldBreak) return;
  }

  /**
   * Updates the non-state computational variables
   */
  public void _updateModel() {

  	__shouldBreak = false;
 // constraints code
  if (_isEnabled_constraints1) _constraints1();
  if (__shouldBreak) return;
  if (_isEnabled_constraints2) _constraints2();
  if (__shouldBreak) return;
  }

  /**
   * Finalizes the model
   */
  public void _freeMemory() {
    getSimulation().setEnded();
    // dereference arrays so they can be garbage collected
    vEy = null;
    vEz = null;
    vBz = null;
    vBy = null;
    xPos = null;
    System.gc();
  }

  /**
   * t
   */
  public double t = 0.0;
  /**
   * Ey
   */
  public double Ey = 10.0;
  /**
   * Ez
   */
  public double Ez = 10.0;
  /**
   * delta
   */
  public double delta = 0.0;
  /**
   * lambda
   */
  public double lambda = 10.0;
  /**
   * k
   */
  public double k = 2*Math.PI/lambda;
  /**
   * N
   */
  public int N = 150;
  /**
   * vEy
   */
  public double[] vEy;
  /**
   * vEz
   */
  public double[] vEz;
  /**
   * vBz
   */
  public double[] vBz;
  /**
   * vBy
   */
  public double[] vBy;
  /**
   * xPos
   */
  public double[] xPos;
  /**
   * x1
   */
  public double x1 = 0.0;
  /**
   * x2
   */
  public double x2 = 40.0;
  /**
   * dx
   */
  public double dx = 0.0;
  /**
   * showEy
   */
  public boolean showEy = false;
  /**
   * showEz
   */
  public boolean showEz = false;
  /**
   * showE
   */
  public boolean showE = true;
  /**
   * showBz
   */
  public boolean showBz = false;
  /**
   * showBy
   */
  public boolean showBy = false;
  /**
   * showB
   */
  public boolean showB = false;
  /**
   * alpha
   */
  public double alpha = 1.2;
  /**
   * beta
   */
  public double beta = 0.5;
  /**
   * xmin
   */
  public double xmin = -2.0;
  /**
   * xmax
   */
  public double xmax = 42.0;
  /**
   * ymax
   */
  public double ymax = 7.0;
  /**
   * dt
   */
  public double dt = 0.1;
  /**
   * deltaDegrees
   */
  public double deltaDegrees = 0.0;
  /**
   * xp
   */
  public double xp = x2/2;
  /**
   * yp
   */
  public double yp = 0.0;
  /**
   * zp
   */
  public double zp = 0.0;
  /**
   * Npoint
   */
  public int Npoint = 1000;
  /**
   * showField
   */
  public boolean showField = false;
  /**
   * showTraj
   */
  public boolean showTraj = false;
  /**
   * point
   */
  public int point = 0;
  /**
   * xc
   */
  public double xc = 35.0;
  /**
   * yc
   */
  public double yc = 0.0;
  /**
   * zc
   */
  public double zc = 12.0;
  /**
   * dxc
   */
  public double dxc = 5.0;
  /**
   * Private boolean variable for the initialization1 group
   */
  private boolean _isEnabled_initialization1 = true;
  /**
   * Private boolean variable for the initialization2 group
   */
  private boolean _isEnabled_initialization2 = false;
  /**
   * Private boolean variable for the evolution1 group
   */
  private boolean _isEnabled_evolution1 = true;
  /**
   * Private boolean variable for the constraints1 group
   */
  private boolean _isEnabled_constraints1 = true;
  /**
   * Private boolean variable for the constraints2 group
   */
  private boolean _isEnabled_constraints2 = true;

  /**
   * Enables or disables the code of the given page
   */
  public void _setPageEnabled(String page,boolean enabled) {
    // Page names are matched exactly and are case-sensitive. An unknown name only prints a
    // warning.
    boolean anyPage = false;
    if ("Start".equals(page)) {
      anyPage = true;
      _isEnabled_initialization1 = enabled;
    }
    if ("Greek".equals(page)) {
      anyPage = true;
      _isEnabled_initialization2 = enabled;
    }
    if ("Evolution".equals(page)) {
      anyPage = true;
      _isEnabled_evolution1 = enabled;
    }
    if ("Fields".equals(page)) {
      anyPage = true;
      _isEnabled_constraints1 = enabled;
    }
    if ("Point".equals(page)) {
      anyPage = true;
      _isEnabled_constraints2 = enabled;
    }
    if (!anyPage) System.out.println("_setPageEnabled() warning. Page not found: "+page);
  }

  
  /**
   * Tab 'Start' initialization1 code
   */
  public void _initialization1() {t=0.0;

// Using N − 1 makes the last sample land exactly on x2. For example, (40 − 0)/149 ≈ 0.2685. N must
// be at least 2, or the divisor is zero.
dx=(x2-x1)/(N-1);

for (int i=0;i<N;i++){ 
    xPos[i]=dx*i;}
}
  /**
   * Tab 'Greek' initialization2 code
   */
  public void _initialization2() {_view.getElement("Lambda").setProperty("format","\u03BB = 0.##");

_view.getElement("Phase").setProperty("format","\u03B4 = 0");

_view.getElement("dt").setProperty("format","\u0394t = 0.###");
}
  /**
   * Tab 'Evolution' evolution1 code
   */
  public void _evolution1() {t+=dt;
}
  /**
   * Tab 'Fields' constraints1 code
   */
  public void _constraints1() {for (int i = 0; i<N; i++) {
	
	// The wave moves in +x at unit speed, since the phase is k·(x − t). Bz is set equal to Ey and
	// By to −Ez, which is B = x̂ × E for propagation along +x. Here i·dx equals xPos[i].
	vEy[i] = vBz[i] = Ey*Math.cos((k*(i*dx - t)));
	// delta shifts only the z component. With delta = 0 the field is linearly polarised; with
	// delta = π/2 and Ey = Ez it is circularly polarised.
	vEz[i] = Ez*Math.cos((k*(i*dx-t) + delta));
	vBy[i] = - vEz[i];	
}
}
  /**
   * Tab 'Point' constraints2 code
   */
  public void _constraints2() {if (xp>x2) xp=x2; else if (xp<x1) xp = x1;

// This turns the point's coordinate into a sample index, truncating toward zero. For example, xp =
// 20 gives 20/0.2685 ≈ 74.5, so the index is 74.
point = (int) ((xp-x1)/dx);

if (point<0) point=0; else if (point>=N) point = N;

// This snaps xp onto the sampled grid, so the displayed point matches the array entry. For
// example, 74 · 0.2685 ≈ 19.87.
xp = x1 + point*dx;

// The field point always sits on the propagation axis.
zp = yp = 0;

}
  /**
   * Method to obtain minimum for Alpha_minimum.
   * @return the result of calculation
   */
  public double _method_for_Alpha_minimum(){
    // Orientation sliders cover one full turn, from −π to π.
    return -Math.PI;
  }
  /**
   * Method to obtain maximum for Alpha_maximum.
   * @return the result of calculation
   */
  public double _method_for_Alpha_maximum(){
    return Math.PI;
  }
  /**
   * Method to obtain minimum for Beta_minimum.
   * @return the result of calculation
   */
  public double _method_for_Beta_minimum(){
    return -Math.PI;
  }
  /**
   * Method to obtain maximum for Beta_maximum.
   * @return the result of calculation
   */
  public double _method_for_Beta_maximum(){
    return Math.PI;
  }
  /**
   * Method to obtain minimum for Panel3D_minimumY.
   * @return the result of calculation
   */
  public double _method_for_Panel3D_minimumY(){
    // The lower bound is the negative of ymax, which is −7 by default.
    return -ymax;
  }
  /**
   * Method to obtain minimum for Panel3D_minimumZ.
   * @return the result of calculation
   */
  public double _method_for_Panel3D_minimumZ(){
    return -ymax;
  }
  /**
   * Method to obtain value for Field_sizey.
   * @return the result of calculation
   */
  public double _method_for_Field_sizey(){
    // This requires point to be a valid index into the arrays; _constraints2 derives it from xp.
    return vEy[point];
  }
  /**
   * Method to obtain value for Field_sizez.
   * @return the result of calculation
   */
  public double _method_for_Field_sizez(){
    return vEz[point];
  }
  /**
   * Method to obtain action for Field_dragaction.
   */
  public void _method_for_Field_dragaction(){
    // Traces are cleared so that the trajectory is not drawn across the change.
    _view.resetTraces();
  }
  /**
   * Method to obtain value for Trajectory_y.
   * @return the result of calculation
   */
  public double _method_for_Trajectory_y(){
    return vEy[point];
  }
  /**
   * Method to obtain value for Trajectory_z.
   * @return the result of calculation
   */
  public double _method_for_Trajectory_z(){
    return vEz[point];
  }
  /**
   * Method to obtain value for Labelc_x.
   * @return the result of calculation
   */
  public double _method_for_Labelc_x(){
    // With the defaults, the label sits at x = 37.5 and z = 13.
    return xc+0.5*dxc;
  }
  /**
   * Method to obtain value for Labelc_z.
   * @return the result of calculation
   */
  public double _method_for_Labelc_z(){
    return zc+1;
  }
  /**
   * Method to obtain action for Ey_action.
   */
  public void _method_for_Ey_action(){
    _view.resetTraces();
  }
  /**
   * Method to obtain action for Ez_action.
   */
  public void _method_for_Ez_action(){
    _view.resetTraces();
  }
  /**
   * Method to obtain action for Phase_action.
   */
  public void _method_for_Phase_action(){
    // The slider works in degrees and delta in radians, so for example 90 becomes π/2.
    delta = deltaDegrees*Math.PI/180;

_view.resetTraces();
  }
  /**
   * Method to obtain action for Lambda_action.
   */
  public void _method_for_Lambda_action(){
    // k is derived from lambda and is not recomputed anywhere else after reset.
    k=2*Math.PI/lambda;
  }
  /**
   * Method to obtain action for xp_action.
   */
  public void _method_for_xp_action(){
    _view.resetTraces();
  }
  /**
   * Method to obtain action for TrajectoryOn_action.
   */
  public void _method_for_TrajectoryOn_action(){
    _view.resetTraces();
  }
  /**
   * Method to obtain action for startButton_actionOn.
   */
  public void _method_for_startButton_actionOn(){
    _play();
  }
  /**
   * Method to obtain action for startButton_actionOff.
   */
  public void _method_for_startButton_actionOff(){
    _pause();
  }
  /**
   * Method to obtain action for resetButton_action.
   */
  public void _method_for_resetButton_action(){
    _reset();
  }
}
