package com.symero.ck;

import com.symero.ck.coin.Coin;
import com.symero.ck.coin.CoinList;
import com.symero.ck.coin.ConversionWebService;
import com.symero.ck.commodity.Commodity;
import com.symero.ck.commodity.CommodityFactory;
import com.symero.ck.util.FileManager;
import com.symero.ck.util.RelativeRectangle;
import com.symero.ck.util.Resource;
import com.symero.ck.util.UIHelper;
import com.symero.ck.util.WorkspaceXmlHelper;

import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.kxml.Attribute;
import org.kxml.kdom.Document;
import org.kxml.kdom.Element;
import org.kxml.kdom.Node;
import org.kxml.parser.XmlParser;

/**
 * The Workspace object contains information concerning the user's current session. Whenever
 * application preferences are manually changed, these changes are captured in Workspace.
 *
 */
public class Workspace implements Cloneable {

    /**
     * Constant used to indicate the user prefers to view CommodityKey in a free-floating
     * window.
     */
    public static final int VIEW_MODE_WINDOW  = 0;

    /**
     * Constant used to indicate the user prefers to view CommodityKey in a docked window.
     */
    public static final int VIEW_MODE_DOCK    = 1;

    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * and remove() drops only its first entry.
     */
    private ArrayList workspaceChangeListeners = null;
    
    private WorkspaceManager workspaceManager = null;

    /**
     * Constructs a new Workspace object.
     */
    public Workspace(){
        // The manager is bound to this workspace. Its init(), startUp() and shutDown() work act on
        // this instance.
        workspaceManager = new WorkspaceManager(this);
        workspaceChangeListeners = new ArrayList();
    }
    
    public WorkspaceManager getWorkspaceManager(){
        return workspaceManager;
    }

    /**
     * Adds any object who wishes to be informed when the workspace changes
     * to the notification list.
     *
     * @param listener The object that wishes to be notified.
     */
    public void addWorkspaceChangeListener(WorkspaceChangeListener listener){
        workspaceChangeListeners.add(listener);
    }

    /**
     * Removes an object from the notification list. This object should have been
     * previously added by the addWorkspaceChangeListener() method.
     *
     * @param listener The object that wishes to removed.
     * @see #addWorkspaceChangeListener(WorkspaceChangeListener)
     */
    public void removeWorkspaceChangeListener(WorkspaceChangeListener listener){
        workspaceChangeListeners.remove(listener);
    }

    /**
     * Notifies all the objects within the listener collection that the workspace
     * has been changed.
     *
     * @param event An object representing data that needs to be distributed.
     */
    public void fireWorkspaceChanged(WorkspaceChangeEvent event){
        // Dispatch is synchronous on the calling thread. A listener must not add or remove
        // listeners inside workspaceChanged(), because changing the list mid-iteration makes the
        // iterator throw ConcurrentModificationException. An exception from one listener stops
        // delivery to the rest.
        Iterator i = workspaceChangeListeners.iterator();
        while(i.hasNext()){
            WorkspaceChangeListener listener = (WorkspaceChangeListener)i.next();
            listener.workspaceChanged(event);
        }
    }

    /**
     * Returns a shallow copy of this object using the default clone() implementation.
     */
    public Object clone() throws CloneNotSupportedException{

        // The copy shares the listener list and the commodity and coin lists with the original. It
        // also shares the manager, whose workspace still points at the original, so changes made
        // through the copy show up in the original.
        Workspace w = (Workspace)super.clone();

        return w;
    }

    /*
     * PROPERTIES
     */
    private double version             = 0.0;
    private boolean maximized             = false;
    private boolean iconified             = false;
    private RelativeRectangle initialRelativeRectangle    = null;
    private File lastPath                = null;

    /* Window state */
    public boolean getIsMaximized() { return maximized; }
    private boolean getIsIconified() { return iconified; }
    public RelativeRectangle getInitialRelativeRectangle() { return initialRelativeRectangle; }

    /* Properties */
    public double getVersion(){ return version; }
    public void setVersion(double value){ version = value; }

    private Commodity commodity = null;
    public Commodity getCommodity(){ return commodity; }
    public void setCommodity(Commodity value){
        commodity = value;
    }

    /**
     * Each workspace starts from its own copy of the default list, so adding or removing entries
     * does not alter the defaults. The commodity objects themselves are shared.
     */
    private ArrayList commodityList = (ArrayList) CommodityFactory.getDefaultCommodityList().clone();
    public ArrayList getCommodityList(){ return commodityList; }
    /**
     * Stores the given list itself, not a copy. An empty list is never written by toXml(), so the
     * next init() keeps the default list.
     */
    public void setCommodityList(ArrayList value){ commodityList = value; }
    
    /**
     * The Coin objects are shared with the default list, so setAsUSD() in refreshCoinAsUSDValues()
     * updates the same objects the defaults hold.
     */
    private ArrayList coinList = (ArrayList) CoinList.getDefaultCoinList().clone();
    public ArrayList getCoinList(){ return coinList; }
    public void setCoinList(ArrayList value){ coinList = value; }

    /**
     * Encodes object into an Element and then returns it. An element is created whether
     * any data needs to be stored or not.
     *
     * @return Returns an Element Object containing XML formatted data describing this object.
     */
    protected Element toXml(){
        Element xml = new Element();
        xml.setName("workspace");
        // The written version is always "1.0", whatever the version field holds. init() reads it
        // back into that field.
        xml.setAttribute(new Attribute("version", "1.0")); //DO NOT USE HARD-CODE VERSION FROM ABOVE

        Element child = new Element();
        child.setName("desktop");
        child.setAttribute(new Attribute("maximized", String.valueOf(getIsMaximized())));

        /* Ensure the app does not try to set itself to an invalid position. */
        RelativeRectangle rectangle = UIHelper.convertToRelative(CommodityKey.getAppFrame().getBounds());
        // Bounds are written only when the window is not iconified and both relative width and
        // height lie strictly between 0 and 1. x and y are not range-checked. For example, a width
        // of 0.5 is kept, but 1.0 drops all four attributes, and init() then restores no rectangle
        // because it needs all four.
        boolean rectangleLooksValid = (rectangle != null && !getIsIconified() && rectangle.height > 0 && rectangle.height < 1 &&  rectangle.width > 0 && rectangle.width < 1);
        if (rectangleLooksValid){
            child.setAttribute(new Attribute("rel-xpos", String.valueOf(rectangle.x)));
            child.setAttribute(new Attribute("rel-ypos", String.valueOf(rectangle.y)));
            child.setAttribute(new Attribute("rel-width", String.valueOf(rectangle.width)));
            child.setAttribute(new Attribute("rel-height", String.valueOf(rectangle.height)));
        }
        // init() does not depend on the order of these children.
        xml.addChild(Node.ELEMENT, child);

        if (getCommodity() != null){
            // The selected commodity is a top-level "commodity" element. The same tag inside
            // commodity-list is a list entry, and init() tells them apart only by depth.
            xml.addChild(Node.ELEMENT, WorkspaceXmlHelper.createTextElement("commodity", getCommodity().getSymbol()));
        }

        // A null or empty list writes no element at all.
        if (getCommodityList() != null && getCommodityList().size() > 0){

            child = new Element();
            child.setName("commodity-list");
            xml.addChild(Node.ELEMENT, child);

            Iterator it = getCommodityList().iterator();
            while (it.hasNext()){
                Commodity c = (Commodity)it.next();
                child.addChild(Node.ELEMENT, WorkspaceXmlHelper.createTextElement("commodity", c.getSymbol()));
            }
        }
        
        if (getCoinList() != null && getCoinList().size() > 0){
            
            child = new Element();
            child.setName("coin-list");
            xml.addChild(Node.ELEMENT, child);
            
            Iterator it = getCoinList().iterator();
            while (it.hasNext()){
                Coin c = (Coin)it.next();
                child.addChild(Node.ELEMENT, WorkspaceXmlHelper.createTextElement("coin", c.getSymbol()));
            }
        }

        // The most recent save path, read back by init() from the value attribute.
        if (getLastPath() != null){
            child = new Element();
            child.setName("last-path");
            child.setAttribute(new Attribute(WorkspaceXmlHelper.VALUE, getLastPath().getPath()));
            xml.addChild(Node.ELEMENT, child);
        }

        return xml;
    }

    /**
     * Initializes this object from the stored workspace preferences file, if one exists.
     */
    public void init(){

        Document doc = new Document();
        // Null means no readable preferences file, and every field then keeps its default.
        String workspaceString = workspaceManager.openWorkspace();
        if (workspaceString != null){
            try{

                // Any exception while parsing or applying the file goes to the catch below.
                // Settings applied before the failure stay in place, so a half-read file gives a
                // partial load.
                doc.parse(new XmlParser(new StringReader(workspaceString)));
                Element root = doc.getRootElement();
                
                Attribute versionAttribute = root.getAttribute("version");
                if (versionAttribute != null)
                {
                    // An unparsable version is ignored, and the field keeps its current value.
                    try{ setVersion(Double.parseDouble(versionAttribute.getValue())); } catch (NumberFormatException n){}
                }

                // Only element children are handled. Whitespace text and unknown tag names are
                // skipped.
                for (int i=0; i<root.getChildCount(); i++){

                    if (root.getType(i) == Node.ELEMENT){
                        
                        Element child = (Element)root.getChild(i);
                        if (child.getName().equals("last-path"))
                        {
                            Attribute attribute = child.getAttribute(WorkspaceXmlHelper.VALUE);
                            if (attribute != null){
                                setLastPath(new File(attribute.getValue()));
                            }
                        }
                        else if (child.getName().equals("desktop"))
                        {
                            Double x = null;
                            Double y = null;
                            Double w = null;
                            Double h = null;

                            Attribute attribute = child.getAttribute("maximized"); 
                            if (attribute != null)
                            {
                                // This is true only for "true" in any letter case; any other text
                                // sets false.
                                setIsMaximized(new Boolean(attribute.getValue()).booleanValue());
                            }

                            attribute = child.getAttribute("rel-xpos"); if (attribute != null){ x = WorkspaceXmlHelper.getDoubleFromString(attribute.getValue()); }
                            attribute = child.getAttribute("rel-ypos"); if (attribute != null){ y = WorkspaceXmlHelper.getDoubleFromString(attribute.getValue()); }
                            attribute = child.getAttribute("rel-width"); if (attribute != null){ w = WorkspaceXmlHelper.getDoubleFromString(attribute.getValue()); }
                            attribute = child.getAttribute("rel-height"); if (attribute != null){ h = WorkspaceXmlHelper.getDoubleFromString(attribute.getValue()); }
    
                            // The rectangle is restored only when all four values are present;
                            // otherwise the previous value is left as is.
                            if (x != null && y != null && w != null && h != null){
                                RelativeRectangle relativeRectangle = new RelativeRectangle(x.doubleValue(), y.doubleValue(), w.doubleValue(), h.doubleValue());
                                setInitialRelativeRectangle(relativeRectangle);
                            }
                        }
                        else if (child.getName().equals("commodity-list"))
                        {
                            ArrayList a = new ArrayList();
                            for (int y=0; y<child.getChildCount(); y++){
                                if (child.getType(y) == Node.ELEMENT){
                                    Element e = (Element)child.getChild(y);
                                    if (e.getName().equals("commodity")){
                                        a.add(CommodityFactory.getInstance(e.getText()));
                                    }
                                }
                            }
                            // A list with no "commodity" entries leaves the current list in place.
                            if (a.size() > 0) setCommodityList(a);
                        }
                        else if (child.getName().equals("commodity"))
                        {
                            setCommodity(CommodityFactory.getInstance(child.getText()));
                        }
                        else if (child.getName().equals("coin-list"))
                        {
                            ArrayList a = new ArrayList();
                            for (int y=0; y<child.getChildCount(); y++){
                                if (child.getType(y) == Node.ELEMENT){
                                    Element e = (Element)child.getChild(y);
                                    if (e.getName().equals("coin")){
                                        a.add(CoinList.getInstance(e.getText()));
                                    }
                                }
                            }
                            if (a.size() > 0) setCoinList(a);
                        }
                    }
                }
            }
            catch (Exception ex){ workspaceManager.writeToLog(ex, "Error reading the workspace preferences file."); }
        }
    }
    
    /**
     * Sets a value indicating whether CommodityKey should start maximized.
     */
    protected void setIsMaximized(boolean value){ maximized = value; }

    /**
     * Sets a value indicating whether the CommodityKey window is minimized.
     */
    private void setIsIconified(boolean value){ iconified = value; }

    /**
     * Sets a value indicating the most recent location and size of the CommodityKey main application
     * window. The size is off course relative to the size of the user's desktop.
     * @see RelativeRectangle
     */
    protected void setInitialRelativeRectangle(RelativeRectangle value)
    {
        initialRelativeRectangle = value;
    }

    /**
     * Sets a value indicating the most recent path used by the user to load and/or save
     * within CommodityKey.
     */
    protected void setLastPath(File value){ lastPath = value; }

    /**
     * Gets a value indicating the most recent path used by the user to load and/or save
     * within CommodityKey.
     */
    protected File getLastPath(){
        // A remembered path that no longer exists is reported as null, so the chooser is not
        // pointed at a missing location.
        if (lastPath != null && lastPath.exists()){
            return lastPath;
        }
        return null;
    }
    
    /**
     * This is an inner class. It reaches the outer workspace's fields, lock and constants
     * directly, and it also keeps the owner passed to its constructor.
     */
    class WorkspaceManager {

        /**
         * Constructs a WorkspaceManager object.
         *
         * @param owner The workspace managed by this object.
         */
        public WorkspaceManager(Workspace owner) { workspace = owner; }

        /**
         * Opens the workspace editor on the "general" tab. Editing is currently a no-op.
         *
         * @param tabKey The name of the tab to default to when the workspace editor initially
         *               comes into scope.
         */
        public void editWorkspace( ){ editWorkspace("general"); }
        public void editWorkspace(String tabKey){ }

        /**
         * Returns without writing when the user cancels or declines to overwrite. The last path
         * changes only after writeFile() succeeds; a write error propagates to the caller.
         */
        private void saveString(BasicFileFilter basicFileFilter, String fileNameString, String content) throws IOException {
            
            // The remembered last path is a file, not a directory. setCurrentDirectory() opens its
            // parent directory when given a file.
            JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(basicFileFilter);

            /* Configure and raise dialog */
            if (getLastPath() != null) chooser.setCurrentDirectory(getLastPath());
            if (fileNameString != null) chooser.setSelectedFile(new File(fileNameString));
            int returnVal = chooser.showSaveDialog(CommodityKey.getAppFrame());

            /* Parse data in dialog */
            if (returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {

                /* Grab file */
                File where = chooser.getSelectedFile();
                // Appends the filter's primary extension when it is missing, so "prices" becomes
                // "prices.<ext>". The check is case-sensitive.
                if (!where.getName().endsWith("." + basicFileFilter.getPrimaryExtension())){
                    where = new File(where.getParent(), where.getName() + "." + basicFileFilter.getPrimaryExtension());
                }
                
                /* If the selected file exists, confirm overwrite */
                if (where.exists()){
                    // The dialog offers Yes, No and Cancel. OK_OPTION has the same value as
                    // YES_OPTION, so only Yes goes on to overwrite.
                    int result = JOptionPane.showConfirmDialog(CommodityKey.getAppFrame(), where  + " already exists. \nDo you want to overwrite it?");
                    if (result != javax.swing.JOptionPane.OK_OPTION) return;
                }

                /* Write to disk */
                FileManager.writeFile(where, content.toString());
                
                /* Remember the most recent path the user selected */
                workspace.setLastPath(where);
            }
        }

        /**
         * Set to true on the event thread, only after all three startup events have been
         * delivered.
         */
        boolean isStarted = false;
        Workspace workspace;

        /**
         * Order matters here. Coin values are fetched, possibly showing dialogs, before the frame
         * is shown. Bounds are applied before setVisible(), and maximizing follows it. A commodity
         * is chosen before the startup events are queued.
         */
        public void startUp(){
            
            refreshCoinAsUSDValues();

            try{
                // Saved bounds are used only when the window is not maximized. Otherwise, or if
                // converting them throws, the frame opens at the origin at minimum size.
                if (workspace.getInitialRelativeRectangle() != null 
                    && !workspace.getIsMaximized()){ 
                    
                    Rectangle rect = UIHelper.convertToActual(workspace.getInitialRelativeRectangle());
                    CommodityKey.getAppFrame().setBounds(rect);
                
                } else {
                    
                    CommodityKey.getAppFrame().setBounds(0, 0, UIHelper.APP_WIDTH_MIN, UIHelper.APP_HEIGHT_MIN);
                }
            }
            /* Silent catch burst */
            catch (Exception e){ CommodityKey.getAppFrame().setBounds(0, 0, UIHelper.APP_WIDTH_MIN, UIHelper.APP_HEIGHT_MIN); }

            /* Show application */
            CommodityKey.getAppFrame().setVisible(true);

            /* Attempt to maximize window */
            try{ if (workspace.getIsMaximized() && UIHelper.MAXIMIZE_ALLOWED){ CommodityKey.getAppFrame().setExtendedState(JFrame.MAXIMIZED_BOTH); } }
            /* Silent catch burst */
            catch (Exception e){ }

            // Requires a non-null commodity list. Falls back to the first workspace commodity, or
            // else to the first from CommodityFactory, which must then be non-empty.
            if (getCommodity() == null){
                if (getCommodityList().size() > 0)
                    setCommodity((Commodity)getCommodityList().get(0));
                else
                    setCommodity((Commodity)CommodityFactory.getCommodities().get(0));
            }
            
            //These may trigger any listener out there. We want to execute them later in the event
            //queue
            final Runnable runActions = new Runnable(){
              // Inside this Runnable, "this" is the Runnable itself, so it becomes the event
              // source. Listeners receive the list before the selection, then the coin list.
              // isStarted is set only after all three events.
              public void run(){
                  
                /* Fire a series of actions specific to startup. */
                workspace.fireWorkspaceChanged(new WorkspaceChangeEvent(this, workspace, WorkspaceChangeEvent.TYPE_COMMODITY_LIST_CHANGED));
                workspace.fireWorkspaceChanged(new WorkspaceChangeEvent(this, workspace, WorkspaceChangeEvent.TYPE_COMMODITY_SELECTED));
                workspace.fireWorkspaceChanged(new WorkspaceChangeEvent(this, workspace, WorkspaceChangeEvent.TYPE_COIN_LIST_CHANGED));
                isStarted = true;
              }
            };
            
            // The events run later on the event dispatch thread, not inside startUp().
            SwingUtilities.invokeLater(runActions);
        }
            
        /**
         * USD is skipped by identity, so only the CoinList.USD instance is excluded. A network
         * failure shows one message and stops the loop, and the remaining coins keep their current
         * values. A bad number reports that coin and moves on to the next.
         */
        public void refreshCoinAsUSDValues(){
        	Iterator i = workspace.getCoinList().iterator();
        	while(i.hasNext()){
        		Coin c = (Coin)i.next();
                if (c==CoinList.USD) continue;
        		try {
					double d = ConversionWebService.getAsUSD(c);
					c.setAsUSD(d);
				} catch (IOException e) {
					JOptionPane.showMessageDialog(null,"Internet Connection Problem\n\n" +
                            "Unfortunately an internet connection is required to retrieve\n" +
                            "today's currency conversion values. Default conversion values will be used.");
                    break;
				} catch (NumberFormatException e){
					JOptionPane.showMessageDialog(null,
                            "Unable to retrieve today's currency conversion values for " + c.getSymbol() + ".");
                }
        	}
        }
        
        /**
         * Does nothing, and does not exit, while the frame is hidden or lock is true. Otherwise it
         * saves and then always exits, even when writing the preferences fails.
         */
        public void shutDown(){
            
            //Run your preparations here
            if (CommodityKey.getAppFrame().isVisible()){
                
                if (lock) return;
        
                // This is an exact comparison, so a combined state such as maximized plus
                // iconified counts as neither. Iconified must be set before toXml(), which uses it
                // to decide whether to write the bounds.
                workspace.setIsMaximized(UIHelper.MAXIMIZE_ALLOWED ? (CommodityKey.getAppFrame().getExtendedState() == JFrame.MAXIMIZED_BOTH) : false);
                workspace.setIsIconified(UIHelper.ICONIFIED_ALLOWED ? (CommodityKey.getAppFrame().getExtendedState() == JFrame.ICONIFIED): false);
                
                /* Write file to disk */
                File workspaceFile = new File(HOME_DIR, WORKSPACE_FILE_NAME);
                try { FileManager.writeFile(workspaceFile, workspace.toXml().toString()); }
                catch (IOException ioe){
                    writeToLog(ioe, "Error recording workspace preferences.");
                }
                
                // Stop the application
                System.exit(0);
          }
        }

        /**
         * Appends a summary and the stack trace of the specified exception to the
         * end of the log file.
         *
         * @param ex An exception that contains the thread's pedigree.
         * @param summary A text entry that contextualizes the exception and
         *                captures some interesting aspect of the problem.
         * @see #writeToLog(String)
         */
        public String writeToLog(Exception ex, String summary){

            // The message holds the summary, a "Detail:" line, then one line per stack frame of
            // this exception only. The same text is returned to the caller.
            StringBuffer message = new StringBuffer(summary);

            message.append("\nDetail: " + ex.toString());

            /* Dump the stack trace */
            StackTraceElement[] stack = ex.getStackTrace();
            for (int x=0; x<stack.length; x++){
                message.append("\n" + stack[x].toString());
            }

            /* Write to disk */
            writeToLog(message.toString());
            return message.toString();
        }
        
        /**
         * Appends a message to the end of the log file.
         *
         * @param msg A text entry that contextualizes the exception and
         *                captures some interesting aspect of the problem.
         */
        public void writeToLog(String msg) {

            // The whole log is read and rewritten on every call, so each entry costs time in
            // proportion to the log size. Failures are printed to standard error and not passed
            // on.
            try {    
                /* Read the existing log so the message can be appended */
                String log = readLog();
                if (log == null) log = "";

                // Each entry starts on a new line as "[+] <date> -- message".
                log += "\n[+] " + new Date(System.currentTimeMillis()) + " -- " + msg;

                File logFile = new File(HOME_DIR, LOG_FILE_NAME);
                FileManager.writeFile(logFile, log);
            }
            catch (IOException ioe){ ioe.printStackTrace(); }
        }

        /**
         * Gets the stored error.log contents if found.
         *
         * @return A string containing the contents of the log
         *                file, "error.log"
         */
        public String readLog() throws IOException {

            StringBuffer sb = null;
            File log = new File(HOME_DIR, LOG_FILE_NAME);
            // Returns null when the log file does not exist; read errors are thrown.
            if (log.exists())
                sb = FileManager.readFile(log);

            return sb != null ? sb.toString() : null;
        }

        /**
         * Gets the stored "workspace.xml" contents if found.
         *
         * @return A string containing the contents of the workspace preferences
         *                file, "workspace.xml"
         */
        private String openWorkspace(){
            File workspaceFile = new File(HOME_DIR, WORKSPACE_FILE_NAME);

            StringBuffer sb = null;
            // Any read error is swallowed and reported as null, the same as having no file.
            try{ sb = FileManager.readFile(workspaceFile); }
            catch (IOException ioe){ }
            return sb != null ? sb.toString() : null;
        }

    }
    
    /* Class Constants */
    private static final String WORKSPACE_FILE_NAME = "workspace.xml";
    private static final String LOG_FILE_NAME = "error.log";
    private static final File HOME_DIR = Resource.HOME_DIR;
    
    /**
     * When true, shutDown() returns without saving or exiting.
     */
    private boolean lock = false; //Checked by the shutdown procedure before saving and exiting
}
