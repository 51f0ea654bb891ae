/*
 * Paints CoinTable cells by looking up the type code of each cell's model column and drawing the
 * Coin row's name, symbol, character or USD value to match. Selection is shown only in the check
 * column, as a check icon on selection colours, and the As USD value appears only on selected
 * rows; other cells ignore selection. Odd rows can be shaded light gray.
 */
package com.symero.ck;

import com.symero.ck.coin.Coin;
import com.symero.ck.util.ImageHelper;
import com.symero.ck.util.NumberHelper;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of a CoinTable according to each column's type.
 *
 * @see com.symero.ck.CoinTable
 * @see com.symero.ck.coin.Coin
 */
public class CoinTableCellRenderer
    extends DefaultTableCellRenderer {

    private final Border focusBorder = BorderFactory.createMatteBorder(1, 1, 1, 1, Color.gray);

    public CoinTableCellRenderer(boolean altRowHighlighting) {
        this.altRowHighlighting = altRowHighlighting;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // Passing false for both flags stops the superclass applying selection colours or its
        // focus border to every cell, and the empty value clears text left from the previous cell.
        super.getTableCellRendererComponent(table, "", false, false, row, column);

        if (altRowHighlighting) {
            // Row 0 uses the table background, row 1 the light gray, alternating.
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

        if (hasFocus && getFocusBorderVisible()) {
            setBorder(focusBorder);
        }

        if ( (value != null) && (value instanceof Coin)) {
            Coin c = (Coin) value;

            CoinTable coinTable = (CoinTable) table;

            // The foreground is reset on each call because the check column may have set the
            // selection colour on the previous cell.
            setForeground(table.getForeground());
            int[] columnTypes = coinTable.getColumnTypes();
            // The type array is indexed by model column; a skipped type code shifts the view columns.
            column = table.convertColumnIndexToModel(column);

            // Guards against a model index past the end of the type array.
            if (column < columnTypes.length) {

                // Reset first because the one renderer instance is reused for every cell.
                setIcon(null);
                setHorizontalAlignment(SwingConstants.LEFT);

                switch (columnTypes[column]) {
                    case CoinTable.COLUMN_CHECKED:
                        setHorizontalAlignment(SwingConstants.CENTER);
                        // Unselected rows leave this column blank.
                        if (isSelected) {
                            setOpaque(true);
                            setIcon(CHECK);
                            setForeground(table.getSelectionForeground());
                            setBackground(table.getSelectionBackground());
                        }
                        break;
                    case CoinTable.COLUMN_NAME:
                        setText(c.getName());
                        break;
                    case CoinTable.COLUMN_SYMBOL:
                        setText(c.getSymbol());
                        break;
                    case CoinTable.COLUMN_CHARACTER:
                        setText(String.valueOf(c.getUnicodeCharacter()));
                        break;
                    case CoinTable.COLUMN_TYPE:
                        // Centred but given no text.
                        setHorizontalAlignment(SwingConstants.CENTER);
                        break;
                    case CoinTable.COLUMN_AS_USD:
                        // The USD value appears only on selected rows.
                        if (isSelected) {
                            setText(String.valueOf(c.getAsUSD()));
                        }
                        break;
                    default:
                        break;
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
    private static final ImageIcon CHECK = ImageHelper.getImage("ICON_CHECK");

}
