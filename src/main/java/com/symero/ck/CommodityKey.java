/*
 * Starts the application. main shows a splash, runs the registration and license check, and exits
 * unless the license is accepted; otherwise it builds the main frame. The constructor sets look
 * and feel and font, creates and initializes the shared static Workspace, registers with a Mac
 * adapter through reflection, wires close and minimum-size handling, adds the workspace panel, and
 * only then starts the workspace manager. Registration state lives in an XML file in the home
 * directory; handleActivation reads its attributes, prompts through the activation wizard or
 * license dialog when needed, writes the file back, and hands the trial start value to Build.
 */
package com.symero.ck;

import com.symero.ck.util.Build;
import com.symero.ck.util.FileManager;
import com.symero.ck.util.ImageHelper;
import com.symero.ck.util.License;
import com.symero.ck.util.Resource;
import com.symero.ck.util.Splasher;
import com.symero.ck.util.UIHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.kxml.Attribute;
import org.kxml.kdom.Document;
import org.kxml.kdom.Element;
import org.kxml.parser.XmlParser;

public class CommodityKey extends JFrame {
	
	public CommodityKey() {
		super(NAME);
		
		// Set first so getAppFrame returns this frame to anything created during the rest of
		// construction.
		FRAME = this;
		
	 	try {
		 	UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch(Exception ex) {} 
		if(Build.isMac())
			UIHelper.setDefaultFont(this, new Font("Lucida Grande", Font.PLAIN, 12));
		else
			UIHelper.setDefaultFont(this, new Font("Tahoma", Font.PLAIN, 12));
			
	 	System.setProperty("apple.laf.useScreenMenuBar", "true");

		// Until this assignment getWorkspace returns null, so any component that reads the static
		// workspace must be created after it.
		workspace = new Workspace();
		workspace.init();

		macOSXRegistration();
					
		// Closing does nothing by itself; the window listener below routes every close through the
		// workspace manager's shutDown.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setIconImage(ImageHelper.getImage("LOGO_ICON").getImage());
			
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { 	
				getWorkspace().getWorkspaceManager().shutDown();				
			}
		});		
		
		// resize code	
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				Dimension d = getSize();
				// Only a dimension below its minimum is raised, e.g. a width under APP_WIDTH_MIN
				// with a sufficient height changes just the width before setSize.
				if(d.height < UIHelper.APP_HEIGHT_MIN || d.width < UIHelper.APP_WIDTH_MIN) {
					if(d.height < UIHelper.APP_HEIGHT_MIN) d.height = UIHelper.APP_HEIGHT_MIN;
					if(d.width < UIHelper.APP_WIDTH_MIN) d.width = UIHelper.APP_WIDTH_MIN;
					setSize(d);
				}
			}
		});
		
		// init pane
		WorkspacePanel workspacePanel = new WorkspacePanel(workspace);
		workspace.addWorkspaceChangeListener(workspacePanel);
		getContentPane().add(workspacePanel, BorderLayout.CENTER);
		
		// Runs last, after the panel is registered as a change listener, so events raised by
		// startUp reach it.
		getWorkspace().getWorkspaceManager().startUp();

	}
	
	///////////////////////////////////////////////////////////////////////////
	// 	MAIN
	///////////////////////////////////////////////////////////////////////////
	public static void main(String[] args) {									
		Splasher splasher = new Splasher(new JFrame(), ImageHelper.getImage("LOGO_SPLASH").getImage(), 15000, true);		
		// A false result means the license was not accepted, and the application exits before any
		// frame is built.
		if(!handleActivation()) System.exit(0);
		new CommodityKey();
	}	

	///////////////////////////////////////////////////////////////////////////
	// 	ACCESSORS
	///////////////////////////////////////////////////////////////////////////
	public static JFrame getAppFrame() { return FRAME; }
	public static Workspace getWorkspace() { return workspace; }
	
	///////////////////////////////////////////////////////////////////////////
	// 	ACTIVATE/REGISTER	
	//
	//	PUBLIC INTERFACE:
	//					handleActivation()
	///////////////////////////////////////////////////////////////////////////	
	public static boolean handleActivation() { return handleActivation(true); }

	public static boolean handleActivation(boolean killWithCancel) {
		Document doc = new Document();
		String email = null;
		String registrationCode = null;
		// Null when the file is missing or unreadable, which skips parsing and leads straight to
		// the wizard.
		String registrationString = openRegistration();
		// Defaults to the current time and is replaced only when the stored value is read or the
		// reset below applies.
		Long createDate = new Long(System.currentTimeMillis());
	 	boolean registered = false;
	 	boolean accepting = false;
	 	boolean acceptingAndRegisteredAndTimed = false; // if true, return true
	 	boolean timed = false;
	 	boolean created = false;

	 	// if any data is present, do a license check, otherwise show the
	 	// wizard immidiately
	 	if(registrationString != null) {
		 	// try to parse the data
			try {
				// Any exception stops parsing silently; attributes already read keep their values
				// and later ones stay unset.
				doc.parse(new XmlParser(new StringReader(registrationString)));
				Element root = doc.getRootElement();
		 		
		 		// test for email attribute		 		
		 		Attribute attribute = root.getAttribute(REG_EMAIL); 
		 		if(attribute!=null) { email = attribute.getValue(); }

		 		// test for code attribute		 		
		 		attribute = root.getAttribute(REG_CODE); 
		 		if(attribute!=null) { registrationCode = attribute.getValue(); }
		 		
		 		// test for accept attribute		 		
		 		attribute = root.getAttribute(REG_ACCEPT); 
		 		if(attribute!=null) { accepting = true; }
		 		
		 		// test for standard key
		 		attribute = root.getAttribute(REG);
		 		if(attribute!=null) {
		 			String v = attribute.getValue();
		 			// The last two characters are dropped before parsing, so "12343" yields 123; a
		 			// value of three characters or fewer, such as "043", yields 0. A non-numeric
		 			// value throws, leaving createDate unchanged and timed false.
		 			if(v.length() > 3) 
		 				createDate = new Long(v.substring(0, v.length()-2));
		 			else
		 				createDate = new Long(0);
		 			timed = true;
		 		}

		 		// test for creation line
		 		attribute = root.getAttribute(REG_CREATE);
		 		if(attribute!=null) 
		 			created = true;
		 		
			} catch(Exception ex) {
			}
			// The wizard's check runs only when both email and code were found.
			if((email != null) && (registrationCode != null))
				registered = ActivationWizard.check(email, registrationCode);
		}
			
		// if createLine && accepting && !timed
		if((accepting && created && !timed) ||
		// if !createLine && accepting && timed
		   (accepting && !created && timed)) {
			createDate = new Long(0);	  
		} 

	 	// Computed before the wizard and license dialog, so a registration or acceptance made in
	 	// this run still leads to the file being rewritten.
	 	acceptingAndRegisteredAndTimed = ((registered && accepting) && timed);
		
		if(!registered) {
			ActivationWizard wizard = new ActivationWizard();
			wizard.setVisible(true, true);
			
			// test for completion
			if(wizard.getDialogResult() == ActivationWizard.APPLIED) {
				email = wizard.getEmail();
				registrationCode = wizard.getActivationCode();				
				registered = true;
			
			// test for cancelling
			} else if(wizard.getDialogResult() == ActivationWizard.CANCELLED) {
				if(killWithCancel) System.exit(0);
			}						
		}

		// Acceptance is asked for only when the file had no accept attribute; a null license text
		// leaves accepting false, so the method returns false.
		if(!accepting) {
			StringBuffer licenseString = License.getLicense();
			if (licenseString != null) {
				LicenseDialog licenseDialog = new LicenseDialog(licenseString.toString(), true);
				licenseDialog.setVisibleInCenter(true);
				if(licenseDialog.getDialogResult() == ModalDialog.APPLIED)
					accepting = true;				
			}
		}

		// The file is rewritten unless it already held a checked registration, acceptance and a cg
		// value.
		if(!acceptingAndRegisteredAndTimed) {
			Element xml = new Element();
			xml.setName("reg");
			if(registered) {
				xml.setAttribute(new Attribute(REG_EMAIL, email));
				xml.setAttribute(new Attribute(REG_CODE, registrationCode));
			}
			if(accepting) {
				xml.setAttribute(new Attribute(REG_ACCEPT, "y"));				
			}			
			// Two characters are appended here and stripped again on reading, so createDate 123
			// round-trips through "12343".
			xml.setAttribute(new Attribute(REG, createDate.toString()+"43"));
			// On reading, only the presence of this attribute matters, not its value.
			xml.setAttribute(new Attribute(REG_CREATE, String.valueOf(30667561)));
			saveRegistration(xml.toString());
		}
		
		// Runs on every path that returns, with whichever createDate the steps above left.
		Build.setTrialStart(createDate);
		
		// The result depends only on acceptance; registration state does not affect it.
		if(!accepting) return false;
		return true;
	}

	///////////////////////////////////////////////////////////////////////////
	// 	PERSISTANCE OF REGISTRATION DATA	
	///////////////////////////////////////////////////////////////////////////	
	private static String openRegistration() {
		StringBuffer sb = null;
		File regFile = new File(HOME_DIR, REGISTRATION_FILE_NAME);
		if(regFile.exists()) {
			try {
				sb = FileManager.readFile(regFile);		
			} catch(IOException ioe) {
			}
		}
		// Read failures are swallowed and reported as null, the same as a missing file.
		return (sb != null) ? sb.toString(): null;		
	}
	
	private static void saveRegistration(String content) {		
		File regFile = new File(HOME_DIR, REGISTRATION_FILE_NAME);
		try {
			// Write failures are swallowed, so the next start may find the old file or none.
			FileManager.writeFile(regFile, content);
		} catch(IOException ioe) {		
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// 	MACOSX		
	///////////////////////////////////////////////////////////////////////////
	private void macOSXRegistration() { 
		// Loaded by name through reflection, so the adapter class is needed only when the Mac flag
		// is set.
		if(Build.IS_MAC_OS_X) {
			try {
				// Load the OSXAdapter reflectively and register this frame with it
				Class osxAdapter = Class.forName("com.symero.ck.OSXAdapter");
				// The same array is reused below for the boolean signature.
				Class[] defArgs = { CommodityKey.class };
				Method registerMethod = osxAdapter.getDeclaredMethod("registerMacOSXApplication", defArgs);
				if (registerMethod != null) {
					Object[] args = { this };
					registerMethod.invoke(osxAdapter, args);
				}
				// This is slightly gross.  to reflectively access methods with boolean args, use "boolean.class" then pass a Boolean object in
				defArgs[0] = boolean.class;
				Method prefsEnableMethod = osxAdapter.getDeclaredMethod("enablePrefs", defArgs);
				if (prefsEnableMethod != null) {
					Object args[] = { Boolean.TRUE };
					prefsEnableMethod.invoke(osxAdapter, args);
				}
			} catch (Exception e) {
				// Adapter failures are only printed; construction of the frame continues.
				System.err.println("Exception while loading the OSXAdapter:");
				e.printStackTrace();
			}
		}		
	}
	
	///////////////////////////////////////////////////////////////////////////
	// 	Data Members
	///////////////////////////////////////////////////////////////////////////
	private static final String REGISTRATION_FILE_NAME = new String("registration.xml");
	private static final String NAME = "CommodityKey";
	private static final String REG = "cg";
	private static final String REG_CREATE = "create";
	private static final String REG_ACCEPT = "accept";
	private static final String REG_CODE = "code";
	private static final String REG_EMAIL = "email";
	
	/**
	 * Static handle set by the constructor; getAppFrame returns null before a frame is built.
	 */
	private static JFrame FRAME;  
	private static final File HOME_DIR = Resource.HOME_DIR;
	private static Workspace workspace;
 
	// SWING DATA MEMBERS
    BasicMenuBar menuBar;
}
