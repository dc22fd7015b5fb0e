/*
 * Builds the window and 3D scene of an electromagnetic wave display and keeps it in step with the
 * public fields of an emwave model. The constructor links view and model, resets the model, and
 * builds every widget on the event dispatch thread through createControl. It then registers one
 * listener per model variable name. After that, values flow both ways: propagateValues pushes
 * model fields into named view variables, and read(String) copies a named view variable back into
 * the model. A boolean flag per variable lets blockVariable stop propagation of that name until
 * read or reset sets the flag again, and reset restores fixed widget properties and clears every
 * block before delegating to the superclass.
 */
package users.ehu.jma.waves.emwave_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Relies on EjsControl for its element registry (addElement, getElement, setProperty) and its
 * table of named variables (setValue, getDouble, getValue). A model variable is linked only if its
 * name is spelled the same in its flag field, addListener, read, propagateValues, blockVariable
 * and reset. Adding or renaming one therefore means editing all six places.
 */
class emwaveView extends EjsControl implements View {
/**
 * Set once in the constructor; propagateValues asks it for the play and pause state on every call.
 */
private emwaveSimulation _simulation = null;
/**
 * Obtained from the simulation by a cast; read and propagateValues work directly on its public
 * fields.
 */
private emwave _model = null;

/**
 * The widget references below are assigned only inside createControl, so they stay null until the
 * constructor has run it. Each holds the object returned by getObject, cast to its Swing or
 * display type.
 */
public  Component Main;
public  JPanel Figure;
public  JSliderDouble Alpha;
public  JSliderDouble Beta;
public  DrawingPanel3D Panel3D;
/**
 * Six arrow sets, each drawing N arrows based at the xPos positions; they differ only in which y
 * and z extents come from the field arrays.
 */
public  ElementSet vEy;
public  ElementSet vEz;
public  ElementSet vE;
public  ElementSet vBz;
public  ElementSet vBy;
public  ElementSet vB;
public  InteractiveArrow Field;
public  InteractiveTrace Trajectory;
public  InteractiveArrow Light;
public  InteractiveText Labelc;
public  JPanel Bottom;
public  JPanel Sliders;
public  JSliderDouble Ey;
public  JSliderDouble Ez;
public  JSliderDouble Phase;
public  JSliderDouble Lambda;
public  JSliderDouble dt;
public  JPanel Controls;
public  JPanel Fields;
public  JCheckBox sEy;
public  JLabel Label1;
public  JCheckBox sEz;
public  JLabel Label2;
public  JCheckBox sE;
public  JLabel Space1;
public  JCheckBox sBz;
public  JLabel Label4;
public  JCheckBox sBy;
public  JLabel Label5;
public  JCheckBox sB;
public  JLabel Space2;
public  JPanel Right;
public  JPanel Options;
public  JLabel Label;
public  JTextField xp;
public  JCheckBox Point;
public  JCheckBox TrajectoryOn;
public  JPanel Buttons;
public  JPanel panel;
public  JButton startButton;
public  JPanel panel2;
public  JButton resetButton;

/**
 * One flag per model variable. While a flag is true, propagateValues writes that model field into
 * the view; blockVariable clears it, and a read of the same name or a reset sets it again. Every
 * flag starts true, so the first propagation sends every variable.
 */
private boolean __t_canBeChanged__ = true;
private boolean __Ey_canBeChanged__ = true;
private boolean __Ez_canBeChanged__ = true;
private boolean __delta_canBeChanged__ = true;
private boolean __lambda_canBeChanged__ = true;
private boolean __k_canBeChanged__ = true;
private boolean __N_canBeChanged__ = true;
private boolean __vEy_canBeChanged__ = true;
private boolean __vEz_canBeChanged__ = true;
private boolean __vBz_canBeChanged__ = true;
private boolean __vBy_canBeChanged__ = true;
private boolean __xPos_canBeChanged__ = true;
private boolean __x1_canBeChanged__ = true;
private boolean __x2_canBeChanged__ = true;
private boolean __dx_canBeChanged__ = true;
private boolean __showEy_canBeChanged__ = true;
private boolean __showEz_canBeChanged__ = true;
private boolean __showE_canBeChanged__ = true;
private boolean __showBz_canBeChanged__ = true;
private boolean __showBy_canBeChanged__ = true;
private boolean __showB_canBeChanged__ = true;
private boolean __alpha_canBeChanged__ = true;
private boolean __beta_canBeChanged__ = true;
private boolean __xmin_canBeChanged__ = true;
private boolean __xmax_canBeChanged__ = true;
private boolean __ymax_canBeChanged__ = true;
private boolean __dt_canBeChanged__ = true;
private boolean __deltaDegrees_canBeChanged__ = true;
private boolean __xp_canBeChanged__ = true;
private boolean __yp_canBeChanged__ = true;
private boolean __zp_canBeChanged__ = true;
private boolean __Npoint_canBeChanged__ = true;
private boolean __showField_canBeChanged__ = true;
private boolean __showTraj_canBeChanged__ = true;
private boolean __point_canBeChanged__ = true;
private boolean __xc_canBeChanged__ = true;
private boolean __yc_canBeChanged__ = true;
private boolean __zc_canBeChanged__ = true;
private boolean __dxc_canBeChanged__ = true;

// Constructor
public emwaveView(emwaveSimulation _simulation, String _name, Frame _frame) {
	// The superclass receives the simulation, name and frame before any element exists.
	super (_simulation,_name,_frame);
	this._simulation = _simulation;
	// The cast requires the simulation's model to be an emwave, or construction fails with
	// ClassCastException. The next line stores this view in the model, giving the model a
	// reference back to it.
	_model = (emwave) _simulation.getModel();
	_model._view = this;

	// Registers the simulation and model under the names "_simulation" and "_model". The action
	// and expression strings in createControl, such as "_model._method_for_Ey_action()", refer to
	// the model by that second name.
	addTarget("_simulation",_simulation);
	addTarget("_model",_model);

// initialize
	_model._resetModel();

	// Runs after the model reset above, so it starts from the model's initial values.
	initialize();
	// Simulation updates stay off while the elements are built and the first updates run; the last
	// lines of the constructor switch them back on.
	setUpdateSimulation(false);
	// The codebase is read from the jnlp.codebase system property. If the property is absent or
	// malformed, the URL constructor throws and the empty catch skips the call without reporting
	// anything.
	try {	
	  	setUserCodebase (new URL(System.getProperty("jnlp.codebase")));
	} catch (Exception exc) {}
	// This update runs before any element exists; a second update follows once createControl has
	// built them.
	update();
	// Create the elements
	if (SwingUtilities.isEventDispatchThread()) createControl();
	else {
		// Off the event dispatch thread, invokeAndWait builds the widgets on that thread and
		// blocks until they are done, so later lines can rely on every field that createControl
		// sets. If createControl throws, the exception arrives wrapped in
		// InvocationTargetException and is only printed, and construction goes on. An interrupt
		// during the wait is handled the same way.
		try {
			SwingUtilities.invokeAndWait( new Runnable() { public void run() {
				createControl();
			}});
		} catch (InvocationTargetException exc) {exc.printStackTrace();
		} catch (InterruptedException exc) {exc.printStackTrace(); }
	}

	// Runs only after createControl has filled the element registry.
	addElementsMenuEntries();
	// The second update now reaches the newly built elements; simulation updates are re-enabled
	// only after it.
	update();
	setUpdateSimulation(true);

	// The names registered here must match the string tests in read, propagateValues and
	// blockVariable. Those methods silently ignore a name they do not test for.
	addListener("t");
	addListener("Ey");
	addListener("Ez");
	addListener("delta");
	addListener("lambda");
	addListener("k");
	addListener("N");
	addListener("vEy");
	addListener("vEz");
	addListener("vBz");
	addListener("vBy");
	addListener("xPos");
	addListener("x1");
	addListener("x2");
	addListener("dx");
	addListener("showEy");
	addListener("showEz");
	addListener("showE");
	addListener("showBz");
	addListener("showBy");
	addListener("showB");
	addListener("alpha");
	addListener("beta");
	addListener("xmin");
	addListener("xmax");
	addListener("ymax");
	addListener("dt");
	addListener("deltaDegrees");
	addListener("xp");
	addListener("yp");
	addListener("zp");
	addListener("Npoint");
	addListener("showField");
	addListener("showTraj");
	addListener("point");
	addListener("xc");
	addListener("yc");
	addListener("zc");
	addListener("dxc");
}

/**
 * Does nothing; view values are copied into the model one variable at a time by read(String).
 */
public void  read() {}

// Copies the named view variable into the model and lets it propagate again
public void  read(String _n) {
	// Each branch copies one view value into the matching model field and sets its flag back to
	// true, undoing an earlier blockVariable. The tests are separate ifs, not else-if, but the
	// names are distinct, so at most one branch matches. An unknown or null name changes nothing,
	// because equals returns false for null.
	if("t".equals(_n)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
	if("Ey".equals(_n)) { _model.Ey = getDouble("Ey"); __Ey_canBeChanged__ = true; }
	if("Ez".equals(_n)) { _model.Ez = getDouble("Ez"); __Ez_canBeChanged__ = true; }
	if("delta".equals(_n)) { _model.delta = getDouble("delta"); __delta_canBeChanged__ = true; }
	if("lambda".equals(_n)) { _model.lambda = getDouble("lambda"); __lambda_canBeChanged__ = true; }
	if("k".equals(_n)) { _model.k = getDouble("k"); __k_canBeChanged__ = true; }
	// N is read as an int. This updates only the model field; it does not resize any of the model
	// arrays copied below.
	if("N".equals(_n)) { _model.N = getInt("N"); __N_canBeChanged__ = true; }
	// Arrays are copied element by element into the model's existing array, never replacing it, so
	// the model keeps its own array object and length. Only the shorter of the two lengths is
	// copied. For example, a view array of 5 into a model array of 3 copies indices 0 to 2 and
	// drops the rest. A view array of 2 into a model array of 3 leaves index 2 unchanged.
	if("vEy".equals(_n)) {
		// The cast assumes the view value holds a double[]; any other object throws
		// ClassCastException before anything is copied.
		double[] o = (double[]) getValue("vEy").getObject();
		int n = o.length;
		if (n>_model.vEy.length) n = _model.vEy.length;
		for(int i = 0;i<n;i++) {
			_model.vEy[i] = o[i];
		}
		// The flag is set back to true only after the copy loop finishes.
		__vEy_canBeChanged__ = true;
	}
	if("vEz".equals(_n)) {
		double[] o = (double[]) getValue("vEz").getObject();
		int n = o.length;
		if (n>_model.vEz.length) n = _model.vEz.length;
		for(int i = 0;i<n;i++) {
			_model.vEz[i] = o[i];
		}
		__vEz_canBeChanged__ = true;
	}
	if("vBz".equals(_n)) {
		double[] o = (double[]) getValue("vBz").getObject();
		int n = o.length;
		if (n>_model.vBz.length) n = _model.vBz.length;
		for(int i = 0;i<n;i++) {
			_model.vBz[i] = o[i];
		}
		__vBz_canBeChanged__ = true;
	}
	if("vBy".equals(_n)) {
		double[] o = (double[]) getValue("vBy").getObject();
		int n = o.length;
		if (n>_model.vBy.length) n = _model.vBy.length;
		for(int i = 0;i<n;i++) {
			_model.vBy[i] = o[i];
		}
		__vBy_canBeChanged__ = true;
	}
	// xPos supplies the base x of every arrow in all six arrow sets. A shorter view array
	// therefore moves only the leading arrows and leaves the rest where they were.
	if("xPos".equals(_n)) {
		double[] o = (double[]) getValue("xPos").getObject();
		int n = o.length;
		if (n>_model.xPos.length) n = _model.xPos.length;
		for(int i = 0;i<n;i++) {
			_model.xPos[i] = o[i];
		}
		__xPos_canBeChanged__ = true;
	}
	if("x1".equals(_n)) { _model.x1 = getDouble("x1"); __x1_canBeChanged__ = true; }
	if("x2".equals(_n)) { _model.x2 = getDouble("x2"); __x2_canBeChanged__ = true; }
	if("dx".equals(_n)) { _model.dx = getDouble("dx"); __dx_canBeChanged__ = true; }
	// The show flags are booleans. Each one drives the visible property of the arrow set with the
	// matching name, and each is edited through a check box.
	if("showEy".equals(_n)) { _model.showEy = getBoolean("showEy"); __showEy_canBeChanged__ = true; }
	if("showEz".equals(_n)) { _model.showEz = getBoolean("showEz"); __showEz_canBeChanged__ = true; }
	if("showE".equals(_n)) { _model.showE = getBoolean("showE"); __showE_canBeChanged__ = true; }
	if("showBz".equals(_n)) { _model.showBz = getBoolean("showBz"); __showBz_canBeChanged__ = true; }
	if("showBy".equals(_n)) { _model.showBy = getBoolean("showBy"); __showBy_canBeChanged__ = true; }
	if("showB".equals(_n)) { _model.showB = getBoolean("showB"); __showB_canBeChanged__ = true; }
	if("alpha".equals(_n)) { _model.alpha = getDouble("alpha"); __alpha_canBeChanged__ = true; }
	if("beta".equals(_n)) { _model.beta = getDouble("beta"); __beta_canBeChanged__ = true; }
	if("xmin".equals(_n)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
	if("xmax".equals(_n)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
	if("ymax".equals(_n)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
	if("dt".equals(_n)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
	// deltaDegrees and delta are copied independently; this method derives neither one from the
	// other.
	if("deltaDegrees".equals(_n)) { _model.deltaDegrees = getDouble("deltaDegrees"); __deltaDegrees_canBeChanged__ = true; }
	// xp is both the x position of the Field arrow and the x of each Trajectory point, and the xp
	// text field edits it.
	if("xp".equals(_n)) { _model.xp = getDouble("xp"); __xp_canBeChanged__ = true; }
	if("yp".equals(_n)) { _model.yp = getDouble("yp"); __yp_canBeChanged__ = true; }
	if("zp".equals(_n)) { _model.zp = getDouble("zp"); __zp_canBeChanged__ = true; }
	// Npoint is read as an int; it sets the Trajectory's maxpoints property.
	if("Npoint".equals(_n)) { _model.Npoint = getInt("Npoint"); __Npoint_canBeChanged__ = true; }
	if("showField".equals(_n)) { _model.showField = getBoolean("showField"); __showField_canBeChanged__ = true; }
	if("showTraj".equals(_n)) { _model.showTraj = getBoolean("showTraj"); __showTraj_canBeChanged__ = true; }
	if("point".equals(_n)) { _model.point = getInt("point"); __point_canBeChanged__ = true; }
	// xc, yc, zc and dxc place and size the Light arrow; yc also sets the y position of the Labelc
	// text.
	if("xc".equals(_n)) { _model.xc = getDouble("xc"); __xc_canBeChanged__ = true; }
	if("yc".equals(_n)) { _model.yc = getDouble("yc"); __yc_canBeChanged__ = true; }
	if("zc".equals(_n)) { _model.zc = getDouble("zc"); __zc_canBeChanged__ = true; }
	if("dxc".equals(_n)) { _model.dxc = getDouble("dxc"); __dxc_canBeChanged__ = true; }
}

/**
 * Pushes the simulation's play and pause state on every call, then each model variable whose flag
 * is still true. startButton is bound to _isPaused, so its two-state display follows the
 * simulation on each call.
 */
public void  propagateValues() {
	setValue("_isPlaying", _simulation.isPlaying());
	setValue("_isPaused", _simulation.isPaused());
	if(__t_canBeChanged__) setValue("t", _model.t);
	if(__Ey_canBeChanged__) setValue("Ey", _model.Ey);
	if(__Ez_canBeChanged__) setValue("Ez", _model.Ez);
	if(__delta_canBeChanged__) setValue("delta", _model.delta);
	if(__lambda_canBeChanged__) setValue("lambda", _model.lambda);
	if(__k_canBeChanged__) setValue("k", _model.k);
	if(__N_canBeChanged__) setValue("N", _model.N);
	// Arrays are handed over as the model's own array objects; read copies them back element by
	// element rather than by reference.
	if(__vEy_canBeChanged__) setValue("vEy", _model.vEy);
	if(__vEz_canBeChanged__) setValue("vEz", _model.vEz);
	if(__vBz_canBeChanged__) setValue("vBz", _model.vBz);
	if(__vBy_canBeChanged__) setValue("vBy", _model.vBy);
	if(__xPos_canBeChanged__) setValue("xPos", _model.xPos);
	if(__x1_canBeChanged__) setValue("x1", _model.x1);
	if(__x2_canBeChanged__) setValue("x2", _model.x2);
	if(__dx_canBeChanged__) setValue("dx", _model.dx);
	if(__showEy_canBeChanged__) setValue("showEy", _model.showEy);
	if(__showEz_canBeChanged__) setValue("showEz", _model.showEz);
	if(__showE_canBeChanged__) setValue("showE", _model.showE);
	if(__showBz_canBeChanged__) setValue("showBz", _model.showBz);
	if(__showBy_canBeChanged__) setValue("showBy", _model.showBy);
	if(__showB_canBeChanged__) setValue("showB", _model.showB);
	if(__alpha_canBeChanged__) setValue("alpha", _model.alpha);
	if(__beta_canBeChanged__) setValue("beta", _model.beta);
	if(__xmin_canBeChanged__) setValue("xmin", _model.xmin);
	if(__xmax_canBeChanged__) setValue("xmax", _model.xmax);
	if(__ymax_canBeChanged__) setValue("ymax", _model.ymax);
	if(__dt_canBeChanged__) setValue("dt", _model.dt);
	if(__deltaDegrees_canBeChanged__) setValue("deltaDegrees", _model.deltaDegrees);
	if(__xp_canBeChanged__) setValue("xp", _model.xp);
	if(__yp_canBeChanged__) setValue("yp", _model.yp);
	if(__zp_canBeChanged__) setValue("zp", _model.zp);
	if(__Npoint_canBeChanged__) setValue("Npoint", _model.Npoint);
	if(__showField_canBeChanged__) setValue("showField", _model.showField);
	if(__showTraj_canBeChanged__) setValue("showTraj", _model.showTraj);
	if(__point_canBeChanged__) setValue("point", _model.point);
	if(__xc_canBeChanged__) setValue("xc", _model.xc);
	if(__yc_canBeChanged__) setValue("yc", _model.yc);
	if(__zc_canBeChanged__) setValue("zc", _model.zc);
	if(__dxc_canBeChanged__) setValue("dxc", _model.dxc);
}

// Stops the named model variable from being propagated to the view
public void blockVariable(String _variablePath) {
	// Each match sets the flag to false, so propagateValues skips that variable. The block lasts
	// until read receives the same name or reset runs. Unknown or null names match no branch and
	// have no effect.
	if("t".equals(_variablePath)) __t_canBeChanged__ = false;
	if("Ey".equals(_variablePath)) __Ey_canBeChanged__ = false;
	if("Ez".equals(_variablePath)) __Ez_canBeChanged__ = false;
	if("delta".equals(_variablePath)) __delta_canBeChanged__ = false;
	if("lambda".equals(_variablePath)) __lambda_canBeChanged__ = false;
	if("k".equals(_variablePath)) __k_canBeChanged__ = false;
	if("N".equals(_variablePath)) __N_canBeChanged__ = false;
	if("vEy".equals(_variablePath)) __vEy_canBeChanged__ = false;
	if("vEz".equals(_variablePath)) __vEz_canBeChanged__ = false;
	if("vBz".equals(_variablePath)) __vBz_canBeChanged__ = false;
	if("vBy".equals(_variablePath)) __vBy_canBeChanged__ = false;
	if("xPos".equals(_variablePath)) __xPos_canBeChanged__ = false;
	if("x1".equals(_variablePath)) __x1_canBeChanged__ = false;
	if("x2".equals(_variablePath)) __x2_canBeChanged__ = false;
	if("dx".equals(_variablePath)) __dx_canBeChanged__ = false;
	if("showEy".equals(_variablePath)) __showEy_canBeChanged__ = false;
	if("showEz".equals(_variablePath)) __showEz_canBeChanged__ = false;
	if("showE".equals(_variablePath)) __showE_canBeChanged__ = false;
	if("showBz".equals(_variablePath)) __showBz_canBeChanged__ = false;
	if("showBy".equals(_variablePath)) __showBy_canBeChanged__ = false;
	if("showB".equals(_variablePath)) __showB_canBeChanged__ = false;
	if("alpha".equals(_variablePath)) __alpha_canBeChanged__ = false;
	if("beta".equals(_variablePath)) __beta_canBeChanged__ = false;
	if("xmin".equals(_variablePath)) __xmin_canBeChanged__ = false;
	if("xmax".equals(_variablePath)) __xmax_canBeChanged__ = false;
	if("ymax".equals(_variablePath)) __ymax_canBeChanged__ = false;
	if("dt".equals(_variablePath)) __dt_canBeChanged__ = false;
	if("deltaDegrees".equals(_variablePath)) __deltaDegrees_canBeChanged__ = false;
	if("xp".equals(_variablePath)) __xp_canBeChanged__ = false;
	if("yp".equals(_variablePath)) __yp_canBeChanged__ = false;
	if("zp".equals(_variablePath)) __zp_canBeChanged__ = false;
	if("Npoint".equals(_variablePath)) __Npoint_canBeChanged__ = false;
	if("showField".equals(_variablePath)) __showField_canBeChanged__ = false;
	if("showTraj".equals(_variablePath)) __showTraj_canBeChanged__ = false;
	if("point".equals(_variablePath)) __point_canBeChanged__ = false;
	if("xc".equals(_variablePath)) __xc_canBeChanged__ = false;
	if("yc".equals(_variablePath)) __yc_canBeChanged__ = false;
	if("zc".equals(_variablePath)) __zc_canBeChanged__ = false;
	if("dxc".equals(_variablePath)) __dxc_canBeChanged__ = false;
}

// ----------------------------------------
// Methods that create the elements
// ----------------------------------------
private void  createControl() {
	// Builds every element and registers each one under a name that later elements cite as their
	// parent; containers are always added before the elements that name them. Property values
	// written as bare variable names, such as "xmin", or as %...% expressions on _model are not
	// literals; the rest are fixed strings. This first frame is hidden, green and 100 by 100, and
	// no element here names it as parent.
	addElement(new ControlFrame(),"_TOP_SECRET_")
		.setProperty("waitForReset", "true" )
		.setProperty("visible", "false" )
		.setProperty("background", "green" )
		.setProperty("size", "100,100" );
	// Main is the visible 640 by 540 window placed at 4,0 with a border layout; Figure fills its
	// center and Bottom its south edge. Its exit property is true.
	Main = (Component) addElement(new ControlFrame(),"Main")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("exit", "true" )
		.setProperty("waitForReset", "true" )
		.setProperty("title", "Electromagnetic wave" )
		.setProperty("layout", "border" )
		.setProperty("visible", "true" )
		.setProperty("location", "4,0" )
		.setProperty("size", "640,540" )
		.getObject();
	// Figure holds Panel3D in its center, the Alpha slider above it and the vertical Beta slider
	// to its right. The two sliders write alpha and beta, which Panel3D takes for its alpha and
	// beta properties.
	Figure = (JPanel) addElement(new ControlPanel(),"Figure")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "center" )
		.setProperty("parent", "Main" )
		.setProperty("layout", "border" )
		.getObject();
	// The slider's minimum and maximum come from model methods rather than fixed numbers.
	Alpha = (JSliderDouble) addElement(new ControlSlider(),"Alpha")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "north" )
		.setProperty("parent", "Figure" )
		.setProperty("variable", "alpha" )
		.setProperty("minimum", "%_model._method_for_Alpha_minimum()%" )
		.setProperty("maximum", "%_model._method_for_Alpha_maximum()%" )
		.setProperty("tooltip", "Orientation" )
		.getObject();
	// Same as Alpha but vertical and bound to beta, with its limits again supplied by model
	// methods.
	Beta = (JSliderDouble) addElement(new ControlSlider(),"Beta")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "east" )
		.setProperty("parent", "Figure" )
		.setProperty("variable", "beta" )
		.setProperty("minimum", "%_model._method_for_Beta_minimum()%" )
		.setProperty("maximum", "%_model._method_for_Beta_maximum()%" )
		.setProperty("orientation", "VERTICAL" )
		.setProperty("tooltip", "Orientation" )
		.getObject();
	// The box spans x from xmin to xmax and y and z up to ymax, while model methods supply the
	// lower y and z limits. square is true and zoom is 2, and the decoration draws axes.
	Panel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"Panel3D")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "center" )
		.setProperty("parent", "Figure" )
		.setProperty("minimumX", "xmin" )
		.setProperty("maximumX", "xmax" )
		.setProperty("minimumY", "%_model._method_for_Panel3D_minimumY()%" )
		.setProperty("maximumY", "ymax" )
		.setProperty("minimumZ", "%_model._method_for_Panel3D_minimumZ()%" )
		.setProperty("maximumZ", "ymax" )
		.setProperty("square", "true" )
		.setProperty("alpha", "alpha" )
		.setProperty("beta", "beta" )
		.setProperty("zoom", "2" )
		.setProperty("decoration", "AXES" )
		.setProperty("tooltip", "Use the mouse to change the projection direction and the point where the field will be displayed" )
		.getObject();
	// Draws N arrows, element i based at (xPos[i], 0, 0) on the x axis. vEy has only a y extent,
	// taken from vEy, so each arrow is a segment parallel to y. Visibility follows showEy, and
	// enabled is false.
	vEy = (ElementSet) addElement(new ControlArrowSet(),"vEy")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("elementnumber", "N" )
		.setProperty("x", "xPos" )
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "vEy" )
		.setProperty("sizez", "0" )
		.setProperty("visible", "showEy" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "192,0,0,255" )
		.getObject();
	// Same layout as vEy, but the extent lies along z and comes from vEz, in a lighter red.
	vEz = (ElementSet) addElement(new ControlArrowSet(),"vEz")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("elementnumber", "N" )
		.setProperty("x", "xPos" )
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "0" )
		.setProperty("sizez", "vEz" )
		.setProperty("visible", "showEz" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "224,0,0,255" )
		.setProperty("secondaryColor", "224,0,0,255" )
		.getObject();
	// Combines both arrays, so element i points from its base by (0, vEy[i], vEz[i]). For vEy[i] =
	// 3 and vEz[i] = 4, the red segment has length 5.
	vE = (ElementSet) addElement(new ControlArrowSet(),"vE")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("elementnumber", "N" )
		.setProperty("x", "xPos" )
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "vEy" )
		.setProperty("sizez", "vEz" )
		.setProperty("visible", "showE" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "red" )
		.setProperty("secondaryColor", "red" )
		.getObject();
	// The magnetic sets mirror the electric ones in blue. vBz takes its z extent from vBz, vBy
	// takes its y extent from vBy, and vB combines them.
	vBz = (ElementSet) addElement(new ControlArrowSet(),"vBz")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("elementnumber", "N" )
		.setProperty("x", "xPos" )
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "0" )
		.setProperty("sizez", "vBz" )
		.setProperty("visible", "showBz" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "0,0,192,255" )
		.setProperty("secondaryColor", "0,0,192,255" )
		.getObject();
	vBy = (ElementSet) addElement(new ControlArrowSet(),"vBy")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("elementnumber", "N" )
		.setProperty("x", "xPos" )
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "vBy" )
		.setProperty("sizez", "0" )
		.setProperty("visible", "showBy" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "0,0,224,255" )
		.setProperty("secondaryColor", "0,0,224,255" )
		.getObject();
	// Element i points by (0, vBy[i], vBz[i]). For vBy[i] = -4 and vBz[i] = 3, the segment has
	// length 5 and points toward negative y.
	vB = (ElementSet) addElement(new ControlArrowSet(),"vB")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("elementnumber", "N" )
		.setProperty("x", "xPos" )
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "vBy" )
		.setProperty("sizez", "vBz" )
		.setProperty("visible", "showB" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "blue" )
		.setProperty("secondaryColor", "blue" )
		.getObject();
	// Single green arrow at (xp, yp, zp) whose y and z extents come from model methods; it is
	// shown only while showField is true. enabled is false but enabledSecondary is true, and a
	// drag calls the model's Field drag action.
	Field = (InteractiveArrow) addElement(new ControlArrow(),"Field")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("x", "xp" )
		.setProperty("y", "yp" )
		.setProperty("z", "zp" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "%_model._method_for_Field_sizey()%" )
		.setProperty("sizez", "%_model._method_for_Field_sizez()%" )
		.setProperty("visible", "showField" )
		.setProperty("enabledSecondary", "true" )
		.setProperty("enabled", "false" )
		.setProperty("dragaction", "_model._method_for_Field_dragaction()" )
		.setProperty("color", "0,128,0,255" )
		.setProperty("secondaryColor", "0,128,0,255" )
		.setProperty("stroke", "2" )
		.getObject();
	// Green trace with x taken from xp and y and z from model methods. maxpoints is bound to
	// Npoint, norepeat and connected are on, and it is visible only while showTraj is true.
	Trajectory = (InteractiveTrace) addElement(new ControlTrace(),"Trajectory")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("x", "xp" )
		.setProperty("y", "%_model._method_for_Trajectory_y()%" )
		.setProperty("z", "%_model._method_for_Trajectory_z()%" )
		.setProperty("visible", "showTraj" )
		.setProperty("enabled", "false" )
		.setProperty("maxpoints", "Npoint" )
		.setProperty("norepeat", "true" )
		.setProperty("connected", "true" )
		.setProperty("color", "0,128,0,255" )
		.getObject();
	// Magenta arrow from (xc, yc, zc) with an extent of dxc along x only.
	Light = (InteractiveArrow) addElement(new ControlArrow(),"Light")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("x", "xc" )
		.setProperty("y", "yc" )
		.setProperty("z", "zc" )
		.setProperty("sizex", "dxc" )
		.setProperty("sizey", "0" )
		.setProperty("sizez", "0" )
		.setProperty("enabled", "false" )
		.setProperty("color", "magenta" )
		.setProperty("secondaryColor", "magenta" )
		.setProperty("stroke", "2" )
		.getObject();
	// Draws the letter c in bold magenta at a y of yc, with x and z from model methods.
	Labelc = (InteractiveText) addElement(new ControlText(),"Labelc")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Panel3D" )
		.setProperty("x", "%_model._method_for_Labelc_x()%" )
		.setProperty("y", "yc" )
		.setProperty("z", "%_model._method_for_Labelc_z()%" )
		.setProperty("enabled", "false" )
		.setProperty("text", "c" )
		.setProperty("color", "magenta" )
		.setProperty("font", "Dialog,BOLD,14" )
		.getObject();
	// Sits south of Figure, with Sliders at its north and Controls at its center.
	Bottom = (JPanel) addElement(new ControlPanel(),"Bottom")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "south" )
		.setProperty("parent", "Main" )
		.setProperty("layout", "border:0,0" )
		.setProperty("borderType", "LOWERED_ETCHED" )
		.getObject();
	// Holds the five sliders Ey, Ez, Phase, Lambda and dt in that order; only Ey sets a position
	// property.
	Sliders = (JPanel) addElement(new ControlPanel(),"Sliders")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "north" )
		.setProperty("parent", "Bottom" )
		.setProperty("layout", "grid:1,3,0,0" )
		.getObject();
	// Writes the model variable Ey through its variable property. A range of 0 to 10 with 11 ticks
	// puts a mark at every whole unit, and closest is true. Each change also calls the model's Ey
	// action.
	Ey = (JSliderDouble) addElement(new ControlSlider(),"Ey")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "center" )
		.setProperty("parent", "Sliders" )
		.setProperty("variable", "Ey" )
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "10.0" )
		.setProperty("format", "Ey = 0.##" )
		.setProperty("ticks", "11" )
		.setProperty("closest", "true" )
		.setProperty("action", "_model._method_for_Ey_action()" )
		.setProperty("foreground", "192,0,0,255" )
		.setProperty("tooltip", "Amplitude for field Ey" )
		.getObject();
	// Same range and ticks as Ey, bound to Ez, calling the model's Ez action.
	Ez = (JSliderDouble) addElement(new ControlSlider(),"Ez")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Sliders" )
		.setProperty("variable", "Ez" )
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "10.0" )
		.setProperty("format", "Ez = 0.##" )
		.setProperty("ticks", "11" )
		.setProperty("closest", "true" )
		.setProperty("action", "_model._method_for_Ez_action()" )
		.setProperty("foreground", "224,0,0,255" )
		.setProperty("tooltip", "Amplitude for field Ez" )
		.getObject();
	// Edits deltaDegrees, not delta, over 0 to 360.1 with 13 ticks, and calls the model's Phase
	// action.
	Phase = (JSliderDouble) addElement(new ControlSlider(),"Phase")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Sliders" )
		.setProperty("variable", "deltaDegrees" )
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "360.1" )
		.setProperty("format", "$\\delta$ = 0" )
		.setProperty("ticks", "13" )
		.setProperty("closest", "true" )
		.setProperty("action", "_model._method_for_Phase_action()" )
		.setProperty("foreground", "black" )
		.setProperty("tooltip", "Phase for field Ez (in degrees)" )
		.getObject();
	// Wavelength runs from 0 to 20; 11 ticks put the marks 2 apart.
	Lambda = (JSliderDouble) addElement(new ControlSlider(),"Lambda")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Sliders" )
		.setProperty("variable", "lambda" )
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "20.0" )
		.setProperty("format", "$\\lambda$ = 0.##" )
		.setProperty("ticks", "11" )
		.setProperty("closest", "true" )
		.setProperty("action", "_model._method_for_Lambda_action()" )
		.setProperty("foreground", "black" )
		.setProperty("tooltip", "Wavelength" )
		.getObject();
	// Has no action, so moving it only changes dt. Ten ticks from 0.1 to 1.0 give nine gaps of
	// 0.1.
	dt = (JSliderDouble) addElement(new ControlSlider(),"dt")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Sliders" )
		.setProperty("variable", "dt" )
		.setProperty("minimum", "0.1" )
		.setProperty("maximum", "1.0" )
		.setProperty("format", "$\\Delta$t = 0.##" )
		.setProperty("ticks", "10" )
		.setProperty("closest", "true" )
		.setProperty("foreground", "black" )
		.setProperty("tooltip", "Animation step" )
		.getObject();
	// Places the Fields grid on its west side and Right in its center.
	Controls = (JPanel) addElement(new ControlPanel(),"Controls")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "center" )
		.setProperty("parent", "Bottom" )
		.setProperty("layout", "border:0,0" )
		.getObject();
	// A 2 by 6 grid filled row by row in the order of addition. The first row is sEy, +, sEz, =,
	// sE, Space1 and the second is sBz, +, sBy, =, sB, Space2. Each row reads as component +
	// component = total, with an empty label in the last cell.
	Fields = (JPanel) addElement(new ControlPanel(),"Fields")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "west" )
		.setProperty("parent", "Controls" )
		.setProperty("layout", "grid:2,6,0,0" )
		.getObject();
	// These check boxes bind to the show flags that set the visible property of the matching arrow
	// sets.
	sEy = (JCheckBox) addElement(new ControlCheckBox(),"sEy")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "center" )
		.setProperty("parent", "Fields" )
		.setProperty("variable", "showEy" )
		.setProperty("text", "Ey" )
		.setProperty("mnemonic", "y" )
		.setProperty("foreground", "192,0,0,255" )
		.setProperty("tooltip", "Show Ey?" )
		.getObject();
	Label1 = (JLabel) addElement(new ControlLabel(),"Label1")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("text", "+" )
		.setProperty("alignment", "CENTER" )
		.getObject();
	sEz = (JCheckBox) addElement(new ControlCheckBox(),"sEz")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("variable", "showEz" )
		.setProperty("text", "Ez" )
		.setProperty("mnemonic", "z" )
		.setProperty("foreground", "224,0,0,255" )
		.setProperty("tooltip", "Show Ez?" )
		.getObject();
	Label2 = (JLabel) addElement(new ControlLabel(),"Label2")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("text", "=" )
		.setProperty("alignment", "CENTER" )
		.getObject();
	sE = (JCheckBox) addElement(new ControlCheckBox(),"sE")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("variable", "showE" )
		.setProperty("text", "E" )
		.setProperty("mnemonic", "e" )
		.setProperty("foreground", "red" )
		.setProperty("tooltip", "Show total E?" )
		.getObject();
	// Empty label filling the last cell of the first row; Space2 does the same for the second row.
	Space1 = (JLabel) addElement(new ControlLabel(),"Space1")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.getObject();
	sBz = (JCheckBox) addElement(new ControlCheckBox(),"sBz")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("variable", "showBz" )
		.setProperty("text", "Bz" )
		.setProperty("foreground", "0,0,192,255" )
		.setProperty("tooltip", "Show Bz?" )
		.getObject();
	Label4 = (JLabel) addElement(new ControlLabel(),"Label4")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("text", "+" )
		.setProperty("alignment", "CENTER" )
		.getObject();
	sBy = (JCheckBox) addElement(new ControlCheckBox(),"sBy")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("variable", "showBy" )
		.setProperty("text", "By" )
		.setProperty("foreground", "0,0,224,255" )
		.setProperty("tooltip", "Show By?" )
		.getObject();
	Label5 = (JLabel) addElement(new ControlLabel(),"Label5")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("text", "=" )
		.setProperty("alignment", "CENTER" )
		.getObject();
	sB = (JCheckBox) addElement(new ControlCheckBox(),"sB")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.setProperty("variable", "showB" )
		.setProperty("text", "B" )
		.setProperty("mnemonic", "b" )
		.setProperty("foreground", "blue" )
		.setProperty("tooltip", "Show total B?" )
		.getObject();
	Space2 = (JLabel) addElement(new ControlLabel(),"Space2")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Fields" )
		.getObject();
	// A 1 by 2 grid holding Options and Buttons.
	Right = (JPanel) addElement(new ControlPanel(),"Right")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "center" )
		.setProperty("parent", "Controls" )
		.setProperty("layout", "grid:1,2,2,2" )
		.getObject();
	// A 2 by 2 grid: Label and the xp field in the first row, then the Point and TrajectoryOn
	// check boxes in the second.
	Options = (JPanel) addElement(new ControlPanel(),"Options")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "west" )
		.setProperty("parent", "Right" )
		.setProperty("layout", "grid:2,2,2,0" )
		.getObject();
	Label = (JLabel) addElement(new ControlLabel(),"Label")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Options" )
		.setProperty("text", "Point x =" )
		.setProperty("alignment", "RIGHT" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "Point to show electric field" )
		.getObject();
	// Numeric field bound to xp with format "00"; after an edit, the model's xp action runs.
	xp = (JTextField) addElement(new ControlParsedNumberField(),"xp")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Options" )
		.setProperty("variable", "xp" )
		.setProperty("format", "00" )
		.setProperty("action", "_model._method_for_xp_action()" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "x coordinate of point for field" )
		.getObject();
	// Toggles showField, which sets the Field arrow's visibility.
	Point = (JCheckBox) addElement(new ControlCheckBox(),"Point")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Options" )
		.setProperty("variable", "showField" )
		.setProperty("text", "Show Field" )
		.setProperty("mnemonic", "s" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "Show electric field at a point" )
		.getObject();
	// Toggles showTraj, which sets the Trajectory's visibility, and also runs the model's
	// TrajectoryOn action.
	TrajectoryOn = (JCheckBox) addElement(new ControlCheckBox(),"TrajectoryOn")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Options" )
		.setProperty("variable", "showTraj" )
		.setProperty("text", "Trajectory" )
		.setProperty("mnemonic", "t" )
		.setProperty("action", "_model._method_for_TrajectoryOn_action()" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "Show trajectory of the electric field at a point" )
		.getObject();
	// A 2 by 2 grid filled in the order panel, startButton, panel2, resetButton, so both buttons
	// end up in the right-hand column with an empty panel to their left.
	Buttons = (JPanel) addElement(new ControlPanel(),"Buttons")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("position", "center" )
		.setProperty("parent", "Right" )
		.setProperty("layout", "GRID:2,2,0,0" )
		.getObject();
	panel = (JPanel) addElement(new ControlPanel(),"panel")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Buttons" )
		.setProperty("layout", "border" )
		.getObject();
	// Bound to _isPaused, the value that propagateValues reads from the simulation. The on state
	// shows the play image and the off state the pause image, and each state calls its own model
	// action.
	startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Buttons" )
		.setProperty("variable", "_isPaused" )
		.setProperty("tooltip", "Start and stop the simulation." )
		.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif" )
		.setProperty("actionOn", "_model._method_for_startButton_actionOn()" )
		.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif" )
		.setProperty("actionOff", "_model._method_for_startButton_actionOff()" )
		.getObject();
	panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Buttons" )
		.setProperty("layout", "border" )
		.getObject();
	// Calls the model's reset-button action; its mnemonic is h.
	resetButton = (JButton) addElement(new ControlButton(),"resetButton")
		.setProperty("_ejs_SecondAction_", "updateAfterModelAction()" )
		.setProperty("parent", "Buttons" )
		.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif" )
		.setProperty("mnemonic", "h" )
		.setProperty("action", "_model._method_for_resetButton_action()" )
		.setProperty("tooltip", "Reset initial settings" )
		.getObject();
}

/**
 * Applies many of the fixed properties from createControl again, such as colors, tooltips, texts
 * and slider ranges. It skips parent, position, layout, size and every property bound to a
 * variable or expression.
 */
public void  reset() {
	// Reset all the elements with new values coming from the model
	getElement("Main")
		.setProperty("title", "Electromagnetic wave" )
		.setProperty("visible", "true" );
	// This element has none of those fixed properties, so it is only looked up; other bare
	// getElement calls below are the same.
	getElement("Figure");
	getElement("Alpha")
		.setProperty("tooltip", "Orientation" );
	getElement("Beta")
		.setProperty("orientation", "VERTICAL" )
		.setProperty("tooltip", "Orientation" );
	getElement("Panel3D")
		.setProperty("square", "true" )
		.setProperty("zoom", "2" )
		.setProperty("decoration", "AXES" )
		.setProperty("tooltip", "Use the mouse to change the projection direction and the point where the field will be displayed" );
	getElement("vEy")
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizez", "0" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "192,0,0,255" );
	getElement("vEz")
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "0" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "224,0,0,255" )
		.setProperty("secondaryColor", "224,0,0,255" );
	getElement("vE")
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "red" )
		.setProperty("secondaryColor", "red" );
	getElement("vBz")
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizey", "0" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "0,0,192,255" )
		.setProperty("secondaryColor", "0,0,192,255" );
	getElement("vBy")
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("sizez", "0" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "0,0,224,255" )
		.setProperty("secondaryColor", "0,0,224,255" );
	getElement("vB")
		.setProperty("y", "0" )
		.setProperty("z", "0" )
		.setProperty("sizex", "0" )
		.setProperty("enabled", "false" )
		.setProperty("style", "SEGMENT" )
		.setProperty("color", "blue" )
		.setProperty("secondaryColor", "blue" );
	getElement("Field")
		.setProperty("sizex", "0" )
		.setProperty("enabledSecondary", "true" )
		.setProperty("enabled", "false" )
		.setProperty("color", "0,128,0,255" )
		.setProperty("secondaryColor", "0,128,0,255" )
		.setProperty("stroke", "2" );
	getElement("Trajectory")
		.setProperty("enabled", "false" )
		.setProperty("norepeat", "true" )
		.setProperty("connected", "true" )
		.setProperty("color", "0,128,0,255" );
	getElement("Light")
		.setProperty("sizey", "0" )
		.setProperty("sizez", "0" )
		.setProperty("enabled", "false" )
		.setProperty("color", "magenta" )
		.setProperty("secondaryColor", "magenta" )
		.setProperty("stroke", "2" );
	getElement("Labelc")
		.setProperty("enabled", "false" )
		.setProperty("text", "c" )
		.setProperty("color", "magenta" )
		.setProperty("font", "Dialog,BOLD,14" );
	getElement("Bottom")
		.setProperty("borderType", "LOWERED_ETCHED" );
	getElement("Sliders");
	getElement("Ey")
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "10.0" )
		.setProperty("format", "Ey = 0.##" )
		.setProperty("ticks", "11" )
		.setProperty("closest", "true" )
		.setProperty("foreground", "192,0,0,255" )
		.setProperty("tooltip", "Amplitude for field Ey" );
	getElement("Ez")
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "10.0" )
		.setProperty("format", "Ez = 0.##" )
		.setProperty("ticks", "11" )
		.setProperty("closest", "true" )
		.setProperty("foreground", "224,0,0,255" )
		.setProperty("tooltip", "Amplitude for field Ez" );
	getElement("Phase")
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "360.1" )
		.setProperty("format", "$\\delta$ = 0" )
		.setProperty("ticks", "13" )
		.setProperty("closest", "true" )
		.setProperty("foreground", "black" )
		.setProperty("tooltip", "Phase for field Ez (in degrees)" );
	getElement("Lambda")
		.setProperty("minimum", "0.0" )
		.setProperty("maximum", "20.0" )
		.setProperty("format", "$\\lambda$ = 0.##" )
		.setProperty("ticks", "11" )
		.setProperty("closest", "true" )
		.setProperty("foreground", "black" )
		.setProperty("tooltip", "Wavelength" );
	getElement("dt")
		.setProperty("minimum", "0.1" )
		.setProperty("maximum", "1.0" )
		.setProperty("format", "$\\Delta$t = 0.##" )
		.setProperty("ticks", "10" )
		.setProperty("closest", "true" )
		.setProperty("foreground", "black" )
		.setProperty("tooltip", "Animation step" );
	getElement("Controls");
	getElement("Fields");
	getElement("sEy")
		.setProperty("mnemonic", "y" )
		.setProperty("foreground", "192,0,0,255" )
		.setProperty("tooltip", "Show Ey?" );
	getElement("Label1")
		.setProperty("text", "+" )
		.setProperty("alignment", "CENTER" );
	getElement("sEz")
		.setProperty("mnemonic", "z" )
		.setProperty("foreground", "224,0,0,255" )
		.setProperty("tooltip", "Show Ez?" );
	getElement("Label2")
		.setProperty("text", "=" )
		.setProperty("alignment", "CENTER" );
	getElement("sE")
		.setProperty("text", "E" )
		.setProperty("mnemonic", "e" )
		.setProperty("foreground", "red" )
		.setProperty("tooltip", "Show total E?" );
	getElement("Space1");
	getElement("sBz")
		.setProperty("text", "Bz" )
		.setProperty("foreground", "0,0,192,255" )
		.setProperty("tooltip", "Show Bz?" );
	getElement("Label4")
		.setProperty("text", "+" )
		.setProperty("alignment", "CENTER" );
	getElement("sBy")
		.setProperty("text", "By" )
		.setProperty("foreground", "0,0,224,255" )
		.setProperty("tooltip", "Show By?" );
	getElement("Label5")
		.setProperty("text", "=" )
		.setProperty("alignment", "CENTER" );
	getElement("sB")
		.setProperty("text", "B" )
		.setProperty("mnemonic", "b" )
		.setProperty("foreground", "blue" )
		.setProperty("tooltip", "Show total B?" );
	getElement("Space2");
	getElement("Right");
	getElement("Options");
	getElement("Label")
		.setProperty("text", "Point x =" )
		.setProperty("alignment", "RIGHT" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "Point to show electric field" );
	getElement("xp")
		.setProperty("format", "00" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "x coordinate of point for field" );
	getElement("Point")
		.setProperty("text", "Show Field" )
		.setProperty("mnemonic", "s" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "Show electric field at a point" );
	getElement("TrajectoryOn")
		.setProperty("text", "Trajectory" )
		.setProperty("foreground", "0,128,0,255" )
		.setProperty("tooltip", "Show trajectory of the electric field at a point" );
	getElement("Buttons");
	getElement("panel");
	getElement("startButton")
		.setProperty("tooltip", "Start and stop the simulation." )
		.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif" )
		.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif" );
	getElement("panel2");
	getElement("resetButton")
		.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif" )
		.setProperty("mnemonic", "h" )
		.setProperty("tooltip", "Reset initial settings" );
	// Every block is lifted before super.reset runs, so later propagation again sends all
	// variables, including those stopped by blockVariable.
	__t_canBeChanged__ = true;
	__Ey_canBeChanged__ = true;
	__Ez_canBeChanged__ = true;
	__delta_canBeChanged__ = true;
	__lambda_canBeChanged__ = true;
	__k_canBeChanged__ = true;
	__N_canBeChanged__ = true;
	__vEy_canBeChanged__ = true;
	__vEz_canBeChanged__ = true;
	__vBz_canBeChanged__ = true;
	__vBy_canBeChanged__ = true;
	__xPos_canBeChanged__ = true;
	__x1_canBeChanged__ = true;
	__x2_canBeChanged__ = true;
	__dx_canBeChanged__ = true;
	__showEy_canBeChanged__ = true;
	__showEz_canBeChanged__ = true;
	__showE_canBeChanged__ = true;
	__showBz_canBeChanged__ = true;
	__showBy_canBeChanged__ = true;
	__showB_canBeChanged__ = true;
	__alpha_canBeChanged__ = true;
	__beta_canBeChanged__ = true;
	__xmin_canBeChanged__ = true;
	__xmax_canBeChanged__ = true;
	__ymax_canBeChanged__ = true;
	__dt_canBeChanged__ = true;
	__deltaDegrees_canBeChanged__ = true;
	__xp_canBeChanged__ = true;
	__yp_canBeChanged__ = true;
	__zp_canBeChanged__ = true;
	__Npoint_canBeChanged__ = true;
	__showField_canBeChanged__ = true;
	__showTraj_canBeChanged__ = true;
	__point_canBeChanged__ = true;
	__xc_canBeChanged__ = true;
	__yc_canBeChanged__ = true;
	__zc_canBeChanged__ = true;
	__dxc_canBeChanged__ = true;
	// The superclass reset comes last, after widget properties and flags have been restored.
	super.reset();
}

} // end of emwaveView class
