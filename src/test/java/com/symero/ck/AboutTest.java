/*
 * Checks the About tab in the running program. It treats the workspace panel's second child as the
 * tab pane and the fourth tab's first child as the About panel, then compares its labels 1 to 3
 * with the expected name-and-version, company and URL text.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class AboutTest {

    @Test
    public void theAboutTabShowsNameVersionAndCompany() throws Exception {
        JTabbedPane tabs = (JTabbedPane) AppFixture.app().getComponent(1);
        Container about = (Container) ((Container) tabs.getComponentAt(3)).getComponent(0);
        assertEquals("CommodityKey 1.9.84", ((JLabel) about.getComponent(1)).getText());
        assertEquals("Example Trading Company, LLC", ((JLabel) about.getComponent(2)).getText());
        assertEquals("http://www.vendor.example/app", ((JLabel) about.getComponent(3)).getText());
    }
}
