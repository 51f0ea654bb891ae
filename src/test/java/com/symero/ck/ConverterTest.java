/*
 * Tests the commodity panel's unit and price tables end to end. enterCornOrder chooses Corn,
 * switches the unit chooser to contract, and types a quantity of 2 and a price of 5.00, confirming
 * each with an action event. Both tests then read cell text from the tables and press a cell to
 * check what reaches the system clipboard. Cells show grouping separators and currency symbols,
 * while the copied text is the bare number with two decimals.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;

import com.symero.ck.coin.CoinList;
import com.symero.ck.unit.Units;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import org.junit.Test;

public class ConverterTest {

    /**
     * Enters 2 contracts of Corn and a price of 5.00 USD per bushel, as a user does.
     */
    static CommodityPanel enterCornOrder() throws Exception {
        final WorkspacePanel panel = AppFixture.app();
        ContractTest.choose(panel, "Corn");
        final CommodityPanel commodityPanel = panel.commodityPanel;
        AppFixture.onEdt(new Runnable() {
            public void run() {
                // The index comes from the commodity's own related-units list, so the chooser must
                // list units in that order; if contract were not related, indexOf gives -1 and
                // JComboBox clears the selection instead.
                commodityPanel.chooserUnit.setSelectedIndex(commodityPanel.getCommodity().getRelatedUnits().indexOf(Units.TYPE_CONTRACT));
                commodityPanel.fieldQuantity.setText("2");
                // postActionEvent fires the field's action listeners as pressing Enter would, so
                // the panel takes up the typed text.
                commodityPanel.fieldQuantity.postActionEvent();
                commodityPanel.fieldPrice.setText("5.00");
                commodityPanel.fieldPrice.postActionEvent();
            }
        });
        return commodityPanel;
    }

    static String clipboard() throws Exception {
        // Reads the clipboard as plain text; if it holds no string, getData throws
        // UnsupportedFlavorException and the test fails.
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    public void aQuantityIsShownInEveryUnitAndAClickCopiesIt() throws Exception {
        CommodityPanel commodityPanel = enterCornOrder();
        UnitTable unitTable = commodityPanel.unitTable;
        // Corn's units: mt, ton, lb, contract, bu
        assertEquals("254.01", AppFixture.cellText(unitTable, 0, 0));
        assertEquals("mt", AppFixture.cellText(unitTable, 0, 1));
        // Row 3 is contract and row 4 is bushel, following the unit order above: 2 contracts stay
        // 2.00, and 10,000 bushels means 5,000 bushels per contract; row 0's 254.01 is 254.0118
        // tonnes rounded.
        assertEquals("2.00", AppFixture.cellText(unitTable, 3, 0));
        assertEquals("10,000.00", AppFixture.cellText(unitTable, 4, 0));

        // Pressing the bushel cell copies 10000.00, without the comma the cell shows.
        AppFixture.mouse(unitTable, MouseEvent.MOUSE_PRESSED, 4, 0);
        assertEquals("10000.00", clipboard());
    }

    @Test
    public void aPriceIsShownPerUnitInEachCurrencyWithATotal() throws Exception {
        CommodityPanel commodityPanel = enterCornOrder();
        CoinPerUnitTable coinTable = commodityPanel.coinTable;
        // Columns are found by coin because their order follows getColumnCoinList, not a fixed
        // layout.
        int usd = coinTable.getColumnCoinList().indexOf(CoinList.USD);
        int eur = coinTable.getColumnCoinList().indexOf(CoinList.EUR);
        // The last row is the total; its label is read from coinUnitTable at the same row index.
        int total = coinTable.getRowCount() - 1;
        assertEquals("TOTAL", AppFixture.cellText(commodityPanel.coinUnitTable, total, 0));
        // Bushel row holds the entered $5.00, contract row 5 × 5,000 = $25,000.00, and the total
        // for 2 contracts $50,000.00.
        assertEquals("$5.00", AppFixture.cellText(coinTable, 4, usd));
        assertEquals("$25,000.00", AppFixture.cellText(coinTable, 3, usd));
        assertEquals("$50,000.00", AppFixture.cellText(coinTable, total, usd));
        // The euro figure is derived from whatever EUR rate is loaded, dividing 50,000 USD by the
        // USD value of one euro, so the test holds for any rate.
        double totalInEuro = 50000 / CoinList.EUR.getAsUSD();
        assertEquals("\u20AC" + new DecimalFormat("#,##0.00").format(totalInEuro), AppFixture.cellText(coinTable, total, eur));

        AppFixture.mouse(coinTable, MouseEvent.MOUSE_PRESSED, total, eur);
        // The copied value uses the pattern 0.00: no euro sign and no grouping.
        assertEquals(new DecimalFormat("0.00").format(totalInEuro), clipboard());
    }
}
