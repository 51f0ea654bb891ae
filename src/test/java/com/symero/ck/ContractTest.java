/*
 * Checks the Contracts tab against the program's commodity data. It checks row counts and
 * first-row month and date text for Corn, the blank first notice date for Class III Milk, and the
 * underlying futures months of late Soybeans options. Commodities are chosen through the chooser
 * on the event thread, as a user would. A second test builds tables with no commodity and expects
 * zero rows.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;

import com.symero.ck.commodity.Commodity;

import org.junit.Test;

public class ContractTest {

    @Test
    public void theContractsTabFollowsTheChosenCommodity() throws Exception {
        final WorkspacePanel panel = AppFixture.app();
        choose(panel, "Corn");
        ContractTable futures = panel.contractPanel.futuresTable;
        ContractTable options = panel.contractPanel.optionsTable;
        // The column indexes passed to getValueAt are view indexes; with reordering disabled they
        // match the code order set in ContractPanel.
        assertEquals(5, futures.getRowCount());
        assertEquals("March", futures.getValueAt(0, 0));
        assertEquals("02/29/2008", futures.getValueAt(0, 1));
        assertEquals("03/14/2008", futures.getValueAt(0, 2));
        assertEquals(12, options.getRowCount());
        assertEquals("January", options.getValueAt(0, 0));
        assertEquals("12/21/2007", options.getValueAt(0, 1));
        assertEquals("March", options.getValueAt(0, 2));

        // Class III Milk has no first notice dates
        choose(panel, "Milk (Class III)");
        assertEquals(12, futures.getRowCount());
        assertEquals("", futures.getValueAt(0, 1));
        assertEquals("01/31/2008", futures.getValueAt(0, 2));

        // Soybeans' late options lie on its November and January futures
        choose(panel, "Soybeans");
        assertEquals("November", options.getValueAt(9, 2));
        assertEquals("November", options.getValueAt(10, 2));
        assertEquals("January", options.getValueAt(11, 2));
        // Corn is restored so that later tests in the same run start from it.
        choose(panel, "Corn");
    }

    @Test
    public void withNoCommodityTheTablesAreEmpty() {
        assertEquals(0, new ContractFuturesTable(new int[] {ContractTable.COLUMN_FUTURES_MONTH}).getRowCount());
        assertEquals(0, new ContractOptionsTable(new int[] {ContractTable.COLUMN_OPTIONS_MONTH}).getRowCount());
    }

    /**
     * Picks the commodity of that name in the chooser, as a user does.
     */
    static void choose(final WorkspacePanel withPanel, final String withName) throws Exception {
        // invokeAndWait returns only after the selection, and whatever it fires synchronously on
        // the event thread, has run, so the assertions read updated tables.
        AppFixture.onEdt(new Runnable() {
            public void run() {
                for (int i = 0; i < withPanel.chooserCommodity.getItemCount(); i++) {
                    if (((Commodity) withPanel.chooserCommodity.getItemAt(i)).getName().equals(withName)) {
                        // There is no break, so if two items shared a name the last one would end
                        // up selected; a name that is not found leaves the selection unchanged.
                        withPanel.chooserCommodity.setSelectedIndex(i);
                    }
                }
            }
        });
    }
}
