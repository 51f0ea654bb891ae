/*
 * Builds the main application panel: a commodity chooser strip on top and a tabbed pane below it,
 * with tabs along the bottom, holding commodity, contract, settings and about panels. The chooser
 * and three of the panels are registered as listeners on the shared Workspace, so events fired
 * there reach them directly. Picking a commodity in the chooser stores it on the workspace and
 * then broadcasts a selection event to those listeners. On Mac, some tab defaults are overridden
 * only while the custom tab UI is installed, and the tabbed pane draws a logo stamp near its right
 * and bottom edges after its normal painting.
 */
package com.symero.ck;

import com.symero.ck.commodity.Commodity;
import com.symero.ck.util.Build;
import com.symero.ck.util.ImageHelper;
import com.symero.ck.util.UIHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The central panel through which the whole application interacts is hosted here.
 *
 */
public class WorkspacePanel extends javax.swing.JPanel implements WorkspaceChangeListener {
    
    /** Creates a new WorkspacePanel for the given workspace */
    public WorkspacePanel(Workspace workspace) {
        super();
        
        this.workspace = workspace;
        // The workspace field must be assigned before this call, because initLayout uses
        // getWorkspace() to register listeners.
        initLayout();
    }
    
    CommodityChooser chooserCommodity;
    CommodityPanel commodityPanel;
    ContractPanel contractPanel;
    PreferencesPanel preferencesPanel;
    
    public void initLayout(){ 
        
        setLayout(new BorderLayout(0, 0));
        setOpaque(false);
        
        UIHelper.setDefault(this,
            "TabbedPane.contentBorderInsets",
            new Insets(UIHelper.GUTTER, UIHelper.GUTTER, UIHelper.GUTTER, UIHelper.GUTTER));

        tabbedPane = new WorkspaceTabbedPane(this);
        tabbedPane.setFocusable(false);

        // The current insets are read before being overridden so they can be written back once
        // setUI has run; the overrides are in force only around that call.
        if (Build.isMac()){
            Insets selectedTabPadInsets = (Insets)UIHelper.getDefault("TabbedPane.selectedTabPadInsets");
            UIHelper.setDefault(this, "TabbedPane.selectedTabPadInsets", new Insets(3, 2, 0, 2));
            
            Insets tabAreaInsets = (Insets)UIHelper.getDefault("TabbedPane.tabAreaInsets");
            UIHelper.setDefault(this, "TabbedPane.tabAreaInsets", new Insets(6, 8, 0, 8));
            
            UIHelper.setDefault(this, "TabbedPane.shadow", Color.gray);
            
            tabbedPane.setUI(
               new AppleTabbedPaneUI(
                       UIHelper.UNSELECTED_TAB_COLOR,
                       Color.darkGray,
                       new Color(176, 176, 176),
                       Color.white)); //AQUA THEME
               
            UIHelper.setDefault(this, "TabbedPane.selectedTabPadInsets", selectedTabPadInsets);
            UIHelper.setDefault(this, "TabbedPane.tabAreaInsets", tabAreaInsets);
         }
        
        // The anonymous listener reads the chooserCommodity field when an action fires, by which
        // time the assignment here has completed.
        chooserCommodity = new CommodityChooser(
            new ActionListener(){
                public void actionPerformed(ActionEvent ae){ onCommoditySelected(chooserCommodity.getSelectedCommodity()); }
            });
        
        // The chooser listens too, so a selection it triggers comes back to it as a
        // TYPE_COMMODITY_SELECTED event.
        getWorkspace().addWorkspaceChangeListener(chooserCommodity);
        
        JPanel pnlChooseCommodity = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        pnlChooseCommodity.add(chooserCommodity);
        
        commodityPanel = new CommodityPanel();
        getWorkspace().addWorkspaceChangeListener(commodityPanel);
        
        contractPanel = new ContractPanel();
        getWorkspace().addWorkspaceChangeListener(contractPanel);
        // The contract, settings and about panels each sit in a white ArcBorderPanel with an
        // 8-pixel empty border. The wrapper, not the inner panel, becomes the tab, while the inner
        // panel stays the registered listener.
        ArcBorderPanel contractPanelWrapper = new ArcBorderPanel(8);
        contractPanelWrapper.setBackground(Color.white);
        contractPanelWrapper.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        contractPanelWrapper.add(contractPanel, BorderLayout.CENTER);
        
        preferencesPanel = new PreferencesPanel();
        getWorkspace().addWorkspaceChangeListener(preferencesPanel);
        ArcBorderPanel preferencesPanelWrapper = new ArcBorderPanel(8);
        preferencesPanelWrapper.setBackground(Color.white);
        preferencesPanelWrapper.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        preferencesPanelWrapper.add(preferencesPanel, BorderLayout.CENTER);
        
        AboutUsPanel aboutUsPanel = new AboutUsPanel();
        ArcBorderPanel aboutUsPanelWrapper = new ArcBorderPanel(8);
        aboutUsPanelWrapper.setBackground(Color.white);
        aboutUsPanelWrapper.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        aboutUsPanelWrapper.add(aboutUsPanel, BorderLayout.CENTER);
        
        tabbedPane.setBackground(getBackground());
        tabbedPane.addMouseListener(
            new MouseAdapter(){
                public void mousePressed(MouseEvent event){
                }
        });
        
        // The tab order matters: setIconAt below addresses tabs by index, so index 0 is the
        // commodity panel and index 1 is the contract wrapper. Those two tabs are added without
        // titles and show only their icons.
        tabbedPane.add(commodityPanel);
        tabbedPane.add(contractPanelWrapper);
        tabbedPane.add("Settings",preferencesPanelWrapper);
        tabbedPane.add("About Us",aboutUsPanelWrapper);
        
        /* Set Image Icons for Tabs */
        tabbedPane.setIconAt(0, ImageHelper.getImage("ICON_GLOBE"));
        tabbedPane.setIconAt(1, ImageHelper.getImage("ICON_REFERENCE"));
        
        /* Add the combo-box which will allow the user to select 
         * a specific commodity.
         */
        add(pnlChooseCommodity, BorderLayout.NORTH);
        
        /* Add the central workspace */
        add(tabbedPane, BorderLayout.CENTER);
    }
    
    /**
     * The commodity is stored before the event is fired, so any listener that calls
     * getWorkspace().getCommodity() while handling it already sees the new value.
     */
    private void onCommoditySelected(Commodity commodity){

        /* Update the workspace */
        getWorkspace().setCommodity(commodity);

        /* Notify the rest of the world */
        getWorkspace().fireWorkspaceChanged(new WorkspaceChangeEvent(this, getWorkspace(), WorkspaceChangeEvent.TYPE_COMMODITY_SELECTED));
    }

    static class TabbedPaneUI extends BasicTabbedPaneUI {
        private final WorkspacePanel workspacePanel;
        
        TabbedPaneUI(WorkspacePanel panel){
            workspacePanel = panel;
        }
    }
    
    public void workspaceChanged(WorkspaceChangeEvent event) {
        // No response needed; the registered child panels handle workspace changes
    }

    /**
     * Paints the contents of the WorkspacePanel Object.
     */
    public void paint(Graphics g) {

        super.paint(g);
    }
    
    public Workspace getWorkspace() { return workspace; }

    /* PROPERTIES */
    private Workspace             workspace;

    /* FORM ELEMENTS */
    private WorkspaceTabbedPane tabbedPane;

    /* CLASS CONSTANTS */
    private static final ImageIcon imgUnsaved = ImageHelper.getImage("NOT_SAVED_INDICATOR");
    private static final ImageIcon logo = ImageHelper.getImage("LOGO_STAMP");
    private static final ImageIcon splash = ImageHelper.getImage("LOGO_SPLASH_VERT");
    /**
     * The sizes stay -1 only until the static block below runs when the class loads; after that,
     * paint reuses the cached logo dimensions on every repaint.
     */
    private static int logoWidth = -1;
    private static int logoHeight = -1;

    static {
        logoWidth = logo.getIconWidth(); logoHeight = logo.getIconHeight();
    }
    
    static class WorkspaceTabbedPane extends JTabbedPane {
        private final WorkspacePanel workspacePanel;
        
        public WorkspaceTabbedPane(WorkspacePanel panel){
            // Tabs are placed along the bottom edge, and the logo drawn in paint sits in that same
            // bottom strip.
            super(JTabbedPane.BOTTOM);
            
            workspacePanel = panel;
        }
        
        /**
         * Calling super.paint first lets the logo be drawn on top of the tabs and content rather
         * than beneath them.
         */
        public void paint(Graphics g){
    
            super.paint(g);

            int w = getWidth();
            int h = getHeight();

            /* Paint logo */
            int logoStart = w - logoWidth - (22 - UIHelper.TABBED_PANE_TOP_PADDING);
            // For example, with w=600, logoWidth=80 and TABBED_PANE_TOP_PADDING=4, logoStart is
            // 600-80-18=502; with h=400 and SMALL_BUTTON_PADDING=2, the logo's top edge is at
            // 400-20=380.
            g.drawImage(logo.getImage(), logoStart, h - (18 + UIHelper.SMALL_BUTTON_PADDING), logo.getImageObserver());
        }
        
        public void workspaceChanged(WorkspaceChangeEvent event) {
        }
    }
}
