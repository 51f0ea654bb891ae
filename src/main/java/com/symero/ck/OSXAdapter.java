package com.symero.ck;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

/**
 * OS X adapter for mac os x.
 * This class handles the system menu callbacks from mac os x
 */
public class OSXAdapter extends ApplicationAdapter {
    // pseudo-singleton model; no point in making multiple instances

    // of the EAWT application or our adapter

    private static OSXAdapter theAdapter;

    /**
     * Created on first use by either static method and shared by both.
     */
    private static Application theApplication;

    // reference to the app where the existing quit, about, prefs code is

    private CommodityKey mainApp;

    private OSXAdapter(final CommodityKey inApp) {
        mainApp = inApp;
    }

    public void handlePreferences(final ApplicationEvent ae) {
        if (mainApp != null) {
            mainApp.getWorkspace().getWorkspaceManager().editWorkspace();
            ae.setHandled(true);
        }
        else throw new IllegalStateException(
          "handlePreferences: MyApp instance detached from listener");

    }

    public void handleQuit(final ApplicationEvent ae) {
        if (mainApp != null) {
            // Marking the quit unhandled leaves the decision to shutDown instead of letting the
            // system quit at once.
            ae.setHandled(false);
            mainApp.getWorkspace().getWorkspaceManager().shutDown();
        }
        else throw new IllegalStateException(
          "handleQuit: MyApp instance detached from listener");
    }

    /**
     * Registers the adapter as the listener for the system menu events.
     * 
     * @param inApp
     */
    public static void registerMacOSXApplication(final CommodityKey inApp) {
        if (theApplication == null) theApplication = new Application();

        // Only the first inApp is kept. Each later call adds the same adapter as a listener again.
        if (theAdapter == null) theAdapter = new OSXAdapter(inApp);

        theApplication.addApplicationListener(theAdapter);
    }

    /**
     * Enables or disables the preferences entry of the system menu.
     */

    public static void enablePrefs(final boolean enabled) {
        if (theApplication == null) theApplication = new Application();
        theApplication.setEnabledPreferencesMenu(enabled);
    }
}
