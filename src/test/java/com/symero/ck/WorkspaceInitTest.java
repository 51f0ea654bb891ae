/*
 * Tests Workspace.init reading workspace.xml from Resource.HOME_DIR. A file cut off inside a tag
 * leaves the defaults and writes an error to error.log. A file with non-numeric values loads every
 * value that does parse. The @After method deletes both files so no test sees another's.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symero.ck.commodity.CommodityFactory;
import com.symero.ck.util.FileManager;
import com.symero.ck.util.Resource;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class WorkspaceInitTest {

    File workspaceFile = new File(Resource.HOME_DIR, "workspace.xml");
    File log = new File(Resource.HOME_DIR, "error.log");

    @After
    public void removeFiles() {
        workspaceFile.delete();
        log.delete();
    }

    @Test
    public void aHalfWrittenFileIsLoggedAndTheDefaultsStay() throws Exception {
        // Deleting first means the message found later can only come from this init.
        log.delete();
        // The text ends inside a closing tag, so parsing fails partway.
        FileManager.writeFile(workspaceFile, "<workspace version=\"1.0\"><commodity>S</commodity><commodity-list><commodity>S</commo");
        Workspace workspace = new Workspace();
        workspace.init();
        // Although commodity S appears before the break, nothing half-read is kept: no commodity
        // and the default list.
        assertNull(workspace.getCommodity());
        assertEquals(CommodityFactory.getDefaultCommodityList(), workspace.getCommodityList());
        assertTrue(FileManager.readFile(log).toString().contains("Error reading the workspace preferences file."));
    }

    @Test
    public void valuesThatAreNoNumbersAreSkippedAndTheRestIsLoaded() throws Exception {
        // version "one" and rel-width "wide" are not numbers; maximized is written in capitals.
        FileManager.writeFile(workspaceFile, "<workspace version=\"one\"><desktop maximized=\"TRUE\" rel-xpos=\"0.1\" rel-ypos=\"0.1\" "
            + "rel-width=\"wide\" rel-height=\"0.5\"></desktop><commodity>O</commodity></workspace>");
        Workspace workspace = new Workspace();
        workspace.init();
        // The bad version reads as 0.0, and one bad dimension drops the whole rectangle to null,
        // while the maximized flag and commodity O still load.
        assertEquals(0.0, workspace.getVersion(), 0);
        assertTrue(workspace.getIsMaximized());
        assertNull(workspace.getInitialRelativeRectangle());
        assertEquals("O", workspace.getCommodity().getSymbol());
    }
}
