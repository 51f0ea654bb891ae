package com.symero.ck;

import com.symero.ck.util.Resource;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Starts the program once per test run as CommodityKey.main does, and answers its dialogs from
 * code so that no test waits on a person.
 */
public class AppFixture {

    /**
     * The running program's workspace panel; the first call starts the program with a fresh
     * util folder, through the licence step (Continue Trial, Accept).
     */
    public static synchronized WorkspacePanel app() throws Exception {
        if (panel == null) {
            deleteAll(Resource.HOME_DIR);
            waitForRates();
            startAnswerer = answer("Continue Trial", "Accept");
            CommodityKey.main(new String[0]);
            while (!CommodityKey.getWorkspace().getWorkspaceManager().isStarted) Thread.sleep(50);
            panel = (WorkspacePanel) CommodityKey.getAppFrame().getContentPane().getComponent(0);
            flush();
        }
        return panel;
    }

    /**
     * Clicks, in turn, a showing dialog button with each of the given texts.
     */
    public static Answerer answer(String... withTexts) {
        Answerer answerer = new Answerer(withTexts);
        answerer.setDaemon(true);
        answerer.start();
        return answerer;
    }

    public static class Answerer extends Thread {
        Answerer(String[] withTexts) { texts = withTexts; }

        public void run() {
            try {
                for (int i = 0; i < texts.length; i++) {
                    AbstractButton button = null;
                    for (int wait = 0; button == null && wait < 400; wait++) {
                        Thread.sleep(50);
                        button = findDialogButton(texts[i]);
                    }
                    if (button == null) return;
                    titles.add(((Dialog) SwingUtilities.getWindowAncestor(button)).getTitle());
                    final AbstractButton clicked = button;
                    // a click may open a modal dialog of its own, so it is not waited for
                    SwingUtilities.invokeLater(new Runnable() { public void run() { clicked.doClick(); } });
                    clickCount++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /** True once every button was clicked. */
        public boolean done() throws InterruptedException { join(25000); return clickCount == texts.length; }

        String[] texts;
        int clickCount = 0;
        /** Titles of the dialogs whose buttons were clicked, in order. */
        public ArrayList titles = new ArrayList();
    }

    static AbstractButton findDialogButton(String withText) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i] instanceof Dialog && windows[i].isShowing()) {
                AbstractButton button = findButton(windows[i], withText);
                if (button != null) return button;
            }
        }
        return null;
    }

    static AbstractButton findButton(Container withContainer, String withText) {
        Component[] components = withContainer.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof AbstractButton && components[i].isShowing()
                && withText.equals(((AbstractButton) components[i]).getText())) {
                return (AbstractButton) components[i];
            }
            if (components[i] instanceof Container) {
                AbstractButton button = findButton((Container) components[i], withText);
                if (button != null) return button;
            }
        }
        return null;
    }

    /** Runs on the event thread and waits for it. */
    public static void onEdt(Runnable withRunnable) throws Exception {
        SwingUtilities.invokeAndWait(withRunnable);
    }

    /** Lets queued events run. */
    public static void flush() throws Exception {
        onEdt(new Runnable() { public void run() { } });
    }

    /** The text a table's own renderer draws in a cell. */
    public static String cellText(JTable withTable, int row, int column) {
        return ((JLabel) withTable.prepareRenderer(withTable.getCellRenderer(row, column), row, column)).getText();
    }

    /** Sends a mouse event of the given id to the middle of a table cell. */
    public static void mouse(final JTable withTable, final int withId, final int row, final int column) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle r = withTable.getCellRect(row, column, true);
                withTable.dispatchEvent(new MouseEvent(withTable, withId, System.currentTimeMillis(), 0,
                    r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** Waits until the rates stand-in that the build starts answers. */
    static void waitForRates() throws Exception {
        URL url = new URL(System.getProperty("ck.conversion.url"));
        for (int wait = 0; wait < 600; wait++) {
            try {
                new Socket(url.getHost(), url.getPort()).close();
                return;
            } catch (java.io.IOException ioe) {
                Thread.sleep(50);
            }
        }
    }

    static void deleteAll(File withFile) {
        File[] files = withFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) deleteAll(files[i]);
        }
        withFile.delete();
    }

    private static WorkspacePanel panel;
    /** What answered the licence step of the start. */
    static Answerer startAnswerer;
}
