/*
 * Exercises the Settings tab's commodity and currency tables. A click in a row's toggle column
 * adds the item to, or removes it from, the workspace's list. The tests then check that the row
 * selection, the commodity chooser, the price table's columns and the coin chooser follow. Each
 * toggle test clicks twice so the shared application ends as it began. A last test builds the
 * tables directly to check that setTitle renames the name column.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symero.ck.coin.CoinList;
import com.symero.ck.commodity.Commodity;
import com.symero.ck.commodity.CommodityFactory;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

public class SettingsTest {

    /**
     * Compares each item with equals through getItemAt, whatever the model holds; an empty chooser
     * gives false and a null withItem throws NullPointerException.
     */
    static boolean chooserHolds(javax.swing.JComboBox withChooser, Object withItem) {
        for (int i = 0; i < withChooser.getItemCount(); i++) {
            if (withItem.equals(withChooser.getItemAt(i))) return true;
        }
        return false;
    }

    @Test
    public void aClickTogglesACommodityAndTheChooserAndChecksFollow() throws Exception {
        WorkspacePanel panel = AppFixture.app();
        CommodityTable table = panel.preferencesPanel.commodityTable;
        // The row is the commodity's index in CommodityFactory.getCommodities, so the table must
        // list rows in that order; column 2 is where a click toggles.
        int row = CommodityFactory.getCommodities().indexOf(CommodityFactory.getInstance("CJ"));
        Commodity cocoa = CommodityFactory.getInstance("CJ");

        // The first click adds cocoa to the workspace list and the chooser and selects its row;
        // the second click undoes all three.
        AppFixture.mouse(table, MouseEvent.MOUSE_CLICKED, row, 2);
        assertTrue(CommodityKey.getWorkspace().getCommodityList().contains(cocoa));
        assertTrue(chooserHolds(panel.chooserCommodity, cocoa));
        assertTrue(table.isRowSelected(row));

        AppFixture.mouse(table, MouseEvent.MOUSE_CLICKED, row, 2);
        assertFalse(CommodityKey.getWorkspace().getCommodityList().contains(cocoa));
        assertFalse(chooserHolds(panel.chooserCommodity, cocoa));
        assertFalse(table.isRowSelected(row));
    }

    @Test
    public void aClickTogglesACurrencyAndFetchesItsRate() throws Exception {
        WorkspacePanel panel = AppFixture.app();
        CoinTable table = panel.preferencesPanel.coinTable;
        // every coin is listed once
        assertEquals(13, table.getRowCount());
        // A HashSet of the coin list keeping 13 entries shows no coin is listed twice, matching
        // the 13 table rows.
        assertEquals(13, new HashSet(CoinList.getCoinList()).size());

        // Coin rows follow CoinList.getCoinList order, and here the toggle is in column 1.
        int row = CoinList.getCoinList().indexOf(CoinList.CAD);
        AppFixture.mouse(table, MouseEvent.MOUSE_CLICKED, row, 1);
        // The column list is read after the click, so CAD's index in it is the price table column
        // that now shows CAD.
        ArrayList priceColumns = panel.commodityPanel.coinTable.getColumnCoinList();
        assertTrue(CommodityKey.getWorkspace().getCoinList().contains(CoinList.CAD));
        // the stand-in's table gives CAD at 0.7321 USD
        assertEquals(0.7321, CoinList.CAD.getAsUSD(), 1e-9);
        assertTrue(table.isRowSelected(row));
        // The new column's header is the coin's symbol.
        assertEquals("CAD", panel.commodityPanel.coinTable.getColumnModel().getColumn(priceColumns.indexOf(CoinList.CAD)).getHeaderValue());
        assertTrue(chooserHolds(panel.commodityPanel.chooserCoin, CoinList.CAD));

        AppFixture.mouse(table, MouseEvent.MOUSE_CLICKED, row, 1);
        assertFalse(CommodityKey.getWorkspace().getCoinList().contains(CoinList.CAD));
        assertFalse(table.isRowSelected(row));
        // After removal, the price table has exactly one column per workspace coin.
        assertEquals(CommodityKey.getWorkspace().getCoinList().size(), panel.commodityPanel.coinTable.getColumnCount());
        assertFalse(chooserHolds(panel.commodityPanel.chooserCoin, CoinList.CAD));
    }

    @Test
    public void thePriceCoinShownIsTheCoinUsedWhenTheCurrencyListChanges() throws Exception {
        WorkspacePanel panel = AppFixture.app();
        final CoinChooser chooser = panel.commodityPanel.chooserCoin;
        // a chooser built as the converter builds it uses the coin it shows
        CoinChooser fresh = new CoinChooser(null);
        assertEquals(fresh.getSelectedItem(), fresh.getSelectedCoin());

        // EUR is chosen, then JPY is toggled on, which rebuilds the currency list; the chooser
        // must still show EUR and use it.
        AppFixture.onEdt(new Runnable() { public void run() { chooser.setSelectedItem(CoinList.EUR); } });
        int row = CoinList.getCoinList().indexOf(CoinList.JPY);
        AppFixture.mouse(panel.preferencesPanel.coinTable, MouseEvent.MOUSE_CLICKED, row, 1);
        assertEquals(CoinList.EUR, chooser.getSelectedItem());
        assertEquals(CoinList.EUR, chooser.getSelectedCoin());

        // Toggling JPY off and choosing USD leave the shared panel in a set state for the next
        // test.
        AppFixture.mouse(panel.preferencesPanel.coinTable, MouseEvent.MOUSE_CLICKED, row, 1);
        AppFixture.onEdt(new Runnable() { public void run() { chooser.setSelectedItem(CoinList.USD); } });
    }

    @Test
    public void aNewTitleNamesTheNameColumn() {
        // The table gets two columns, toggle then name, so index 1 is the name column whose header
        // setTitle replaces.
        CommodityTable commodityTable = new CommodityTable(new int[] {CommodityTable.COLUMN_CHECKED, CommodityTable.COLUMN_NAME});
        commodityTable.setTitle("Commodity");
        assertEquals("Commodity", commodityTable.getColumnModel().getColumn(1).getHeaderValue());
        CoinTable coinTable = new CoinTable(new int[] {CoinTable.COLUMN_CHECKED, CoinTable.COLUMN_NAME});
        coinTable.setTitle("Currency");
        assertEquals("Currency", coinTable.getColumnModel().getColumn(1).getHeaderValue());
    }
}
