/*
 * Paints each CoinPerUnitTable cell. For a Unit row in a coin column, it converts the table's
 * value from its unit and coin into that row's unit and the column's coin with
 * Commodity.convertPrice, then shows the coin's character before the amount in bold. One instance
 * paints every cell, so each call first resets text, colours and border through the superclass
 * before applying its own. Only the focused cell is treated as selected, and odd rows can be
 * shaded.
 */
package com.symero.ck;

import com.symero.ck.coin.Coin;
import com.symero.ck.unit.Total;
import com.symero.ck.unit.Unit;
import com.symero.ck.util.ImageHelper;
import com.symero.ck.util.NumberHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the converted price of the table's commodity in each coin column.
 *
 * @see com.symero.ck.CoinPerUnitTable
 */
public class CoinPerUnitTableCellRenderer
    extends DefaultTableCellRenderer {

    /**
     * Leaves alternate-row shading at its default of true.
     */
    public CoinPerUnitTableCellRenderer() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private final Border focusBorder = BorderFactory.createMatteBorder(1, 1, 1, 1, Color.gray);

    public CoinPerUnitTableCellRenderer(boolean altRowHighlighting) {
        this.altRowHighlighting = altRowHighlighting;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // Selection follows focus, so only the focused cell gets the selection colours.
        isSelected = hasFocus; // different to other renderers.

        // Passing an empty value clears the previous cell's text, and passing false for focus
        // keeps the default focus border off; the gray border is added below instead.
        super.getTableCellRendererComponent(table, "", isSelected, false, row, column);

        if (! isSelected) {
            if (altRowHighlighting) {
                // Row 0 keeps the table background, row 1 gets the light gray, and so on
                // alternately.
                if (! NumberHelper.isEven(row)) {
                    setBackground(rowHighlight);
                }
                else {
                    setBackground(table.getBackground());
                }
            }
            else {
                setOpaque(false);
            }
        }
        else {
            // Opaque so the selection background set by the superclass is painted.
            setOpaque(true);
        }

        if (hasFocus && getFocusBorderVisible()) {
            setBorder(focusBorder);
        }

        if ( (value != null) && (value instanceof Unit)) {

            Unit u = (Unit)value;
            CoinPerUnitTable coinTable = (CoinPerUnitTable)table;

            if (! isSelected) {
                setForeground(table.getForeground());
            }

            setIcon(null);
            setHorizontalAlignment(SwingConstants.LEFT);

            ArrayList columnCoinList = coinTable.getColumnCoinList();

            // The view column is used as the coin index; header reordering is off in
            // CoinPerUnitTable, so view order and model order stay the same.
            for (int x = 0; x < columnCoinList.size(); x++) {
                Coin coin = (Coin) columnCoinList.get(x);

                if (column == x) {
                    setHorizontalAlignment(SwingConstants.RIGHT);

                    // Without a commodity and a unit, the cell stays blank.
                    if ( (coinTable.getConvertFromCommodity() != null) &&
                        (coinTable.getConvertFromUnit() != null))
                    {
                        double d = 0;

                        // A Total row scales the value by the table's multiplier and keeps the
                        // source unit, changing only the coin; other rows convert into the row's
                        // own unit.
                        if (u instanceof Total) {
                            d = coinTable.getConvertFromCommodity().convertPrice(
                                coinTable.getConvertFromValue() * coinTable.getTotalMultiplier(),
                                coinTable.getConvertFromUnit(),
                                coinTable.getConvertFromUnit(),
                                coinTable.getConvertFromCoin(),
                                coin);
                        }
                        else {
                            d = coinTable.getConvertFromCommodity().convertPrice(
                                coinTable.getConvertFromValue(),
                                coinTable.getConvertFromUnit(),
                                u,
                                coinTable.getConvertFromCoin(),
                                coin);

                        }

                        // The superclass call resets the font to the table's font each time, so
                        // deriving bold here does not accumulate.
                        setFont(getFont().deriveFont(Font.BOLD));
                        setText(new StringBuffer().append(coin.getUnicodeCharacter()).append(formatter.format(d)).toString());

                    }
                }
            }
        }

        return this;
    }

    public void setFocusBorderVisible(boolean value) {
        focusBorderVisible = value;
    }

    public boolean getFocusBorderVisible() {
        return focusBorderVisible;
    }

    public void setHighlightAlternateRows(boolean value) {
        altRowHighlighting = value;
    }

    private boolean focusBorderVisible = true;
    private final Color rowHighlight = new Color(245, 245, 245);
    private boolean altRowHighlighting = true;

    // Resources
    String title;
    private static final ImageIcon COPY = ImageHelper.getImage("ICON_COPY");
    /**
     * Two decimals with grouping and negatives in parentheses: 1234.5 shows as 1,234.50 and
     * -1234.5 as (1,234.50).
     */
    DecimalFormat formatter =  new DecimalFormat("#,##0.00;(#,##0.00)");

    private void jbInit() throws Exception {
    }

}
