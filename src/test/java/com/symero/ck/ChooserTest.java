/*
 * Selects Soybeans in the shared running program and checks that the workspace, the commodity
 * panel's unit table and unit chooser, and the contracts tab all picked it up. Corn is chosen
 * again at the end to give the other tests the commodity they expect.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;

import com.symero.ck.commodity.Commodity;

import org.junit.Test;

public class ChooserTest {

    @Test
    public void theChosenCommodityReachesTheConverterAndTheContracts() throws Exception {
        WorkspacePanel panel = AppFixture.app();
        ContractTest.choose(panel, "Soybeans");
        Commodity soybeans = CommodityKey.getWorkspace().getCommodity();
        assertEquals("S", soybeans.getSymbol());
        assertEquals(soybeans, panel.commodityPanel.getCommodity());
        assertEquals(soybeans.getRelatedUnits().size(), panel.commodityPanel.unitTable.getRowCount());
        assertEquals(soybeans.getUnitForContract(), panel.commodityPanel.chooserUnit.getSelectedUnit());
        assertEquals(soybeans.getFuturesContracts().length, panel.contractPanel.futuresTable.getRowCount());
        ContractTest.choose(panel, "Corn");
    }
}
