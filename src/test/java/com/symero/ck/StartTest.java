/*
 * Checks start-up through AppFixture.app: the start answerer has finished, the frame shows, and
 * the tabbed pane has four tabs with known titles. The commodity chooser holds the placeholder
 * plus the workspace's commodities, with Corn chosen, and the converter shows Corn's five units in
 * bushels. The second test shrinks the frame below its minimum and expects the resize handling to
 * restore UIHelper's minimum size.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symero.ck.util.UIHelper;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class StartTest {

    @Test
    public void startOpensTheFrameWithItsTabsChooserAndConverter() throws Exception {
        WorkspacePanel panel = AppFixture.app();
        // the licence step ran first: the wizard, then the licence
        assertTrue(AppFixture.startAnswerer.done());
        JFrame frame = CommodityKey.getAppFrame();
        assertTrue(frame.isShowing());

        // The tabbed pane is expected as the panel's second child; another layout would fail this
        // cast with ClassCastException.
        JTabbedPane tabs = (JTabbedPane) panel.getComponent(1);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Settings", tabs.getTitleAt(2));
        assertEquals("About Us", tabs.getTitleAt(3));

        // the chooser holds the placeholder and the workspace's commodities, the first chosen
        Workspace workspace = CommodityKey.getWorkspace();
        // The extra item is the placeholder entry.
        assertEquals(workspace.getCommodityList().size() + 1, panel.chooserCommodity.getItemCount());
        assertEquals("Corn", panel.chooserCommodity.getSelectedCommodity().getName());
        assertEquals(5, panel.commodityPanel.unitTable.getRowCount());
        assertEquals("bu", panel.commodityPanel.chooserUnit.getSelectedUnit().getAbbreviation());
    }

    @Test
    public void resizingBelowTheMinimumIsUndone() throws Exception {
        AppFixture.app();
        AppFixture.onEdt(new Runnable() {
            public void run() {
                JFrame f = CommodityKey.getAppFrame();
                f.setSize(100, 100);
                // dispatchEvent hands the resize event to the frame's listeners at once, so the
                // size read afterwards reflects their correction.
                f.dispatchEvent(new ComponentEvent(f, ComponentEvent.COMPONENT_RESIZED));
            }
        });
        Dimension d = CommodityKey.getAppFrame().getSize();
        assertEquals(UIHelper.APP_WIDTH_MIN, d.width);
        assertEquals(UIHelper.APP_HEIGHT_MIN, d.height);
    }
}
