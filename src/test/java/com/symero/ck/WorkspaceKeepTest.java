/*
 * A round trip: a Workspace filled through its setters is written with toXml to workspace.xml, and
 * a fresh Workspace's init reads it back. The test checks that the chosen commodity, both lists in
 * order, and the window place come back.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.symero.ck.coin.CoinList;
import com.symero.ck.commodity.CommodityFactory;
import com.symero.ck.util.FileManager;
import com.symero.ck.util.RelativeRectangle;
import com.symero.ck.util.Resource;
import com.symero.ck.util.UIHelper;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class WorkspaceKeepTest {

    @Test
    public void aSavedWorkspaceIsRestoredByTheNextInit() throws Exception {
        AppFixture.app();
        // Known frame bounds are set because the restored rectangle must equal them converted by
        // UIHelper.convertToRelative.
        CommodityKey.getAppFrame().setBounds(40, 30, 400, 520);

        Workspace saved = new Workspace();
        saved.setCommodity(CommodityFactory.getInstance("S"));
        ArrayList commodities = new ArrayList();
        commodities.add(CommodityFactory.getInstance("C"));
        commodities.add(CommodityFactory.getInstance("S"));
        saved.setCommodityList(commodities);
        ArrayList coins = new ArrayList();
        coins.add(CoinList.USD);
        coins.add(CoinList.JPY);
        saved.setCoinList(coins);
        FileManager.writeFile(new File(Resource.HOME_DIR, "workspace.xml"), saved.toXml().toString());

        Workspace restored = new Workspace();
        restored.init();
        assertEquals("S", restored.getCommodity().getSymbol());
        // ArrayList equality compares element by element, so the order C then S must survive the
        // file.
        assertEquals(commodities, restored.getCommodityList());
        assertEquals(coins, restored.getCoinList());
        RelativeRectangle place = restored.getInitialRelativeRectangle();
        assertNotNull(place);
        assertEquals(UIHelper.convertToRelative(CommodityKey.getAppFrame().getBounds()), place);
        new File(Resource.HOME_DIR, "workspace.xml").delete();
    }
}
