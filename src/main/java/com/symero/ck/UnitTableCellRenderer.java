/*
 * Paints every cell of a UnitTable with one reused component, so each call clears the text left by
 * the previous cell before filling it in. Colours come first: striping, selection and the focus
 * border. Then, for Unit values only, the view column is mapped to its model column and looked up
 * in the table's type array, which picks the text, icon or converted amount to write.
 */
package com.symero.ck;

import com.symero.ck.unit.Total;
import com.symero.ck.unit.Unit;
import com.symero.ck.util.ImageHelper;
import com.symero.ck.util.NumberHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class UnitTableCellRenderer extends DefaultTableCellRenderer {

    private final Border focusBorder = BorderFactory.createMatteBorder(1, 1, 1, 1, Color.gray);

    public UnitTableCellRenderer(boolean altRowHighlighting) {
        super();
        this.altRowHighlighting = altRowHighlighting;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Selection colours follow the focused cell rather than the selected row, so a selected
        // row's other cells paint like unselected ones.
        isSelected = hasFocus;
        // The empty value clears old text, so values that are not Units paint blank. Passing false
        // for focus keeps the superclass's own focus border off, and the superclass also resets
        // font and colours to the table's, which undoes bold text from an earlier cell.
        super.getTableCellRendererComponent(table, "", isSelected, false, row, column);
        if (isSelected == false) {
            if (altRowHighlighting) {
                // Rows that isEven rejects get the light grey and the rest get the table
                // background; with striping off, the cell is left transparent instead.
                if (NumberHelper.isEven(row) == false) {
                    setBackground(rowHighlight);
                } else {
                    setBackground(table.getBackground());
                }
            } else {
                setOpaque(false);
            }
        } else {
            setOpaque(true);
        }

        if (hasFocus) {
            if (getFocusBorderVisible()) {
                setBorder(focusBorder);
            }
        }
        if (value != null && value instanceof Unit) {
            Unit u = (Unit) value;
            UnitTable unitTable = (UnitTable) table;

            if (isSelected == false) {
                setForeground(table.getForeground());
            }
            int[] columnTypes = unitTable.getColumnTypes();
            // The type array is indexed by model column; a skipped type code shifts the view columns.
            column = table.convertColumnIndexToModel(column);
            if (column < columnTypes.length) {
                // Icon and alignment are reset here because the component keeps them from
                // whichever cell it painted last.
                setIcon(null);
                setHorizontalAlignment(SwingConstants.LEFT);

                switch (columnTypes[column]) {
                    case UnitTable.COLUMN_NAME:
                        // Fixed colour overrides both striping and selection for name cells, and is
                        // painted even when striping is off.
                        setOpaque(true);
                        setBackground(new Color(236, 233, 216));
                        setHorizontalAlignment(SwingConstants.RIGHT);
                        setText(u.getName());
                        break;
                    case UnitTable.COLUMN_COPY:
                        setHorizontalAlignment(SwingConstants.CENTER);
                        setIcon(COPY);
                        break;
                    case UnitTable.COLUMN_TYPE:
                        setHorizontalAlignment(SwingConstants.CENTER);
                        break;
                    case UnitTable.COLUMN_ABREVIATION:
                        setText(u.getAbbreviation());
                        break;
                    case UnitTable.COLUMN_ABREVIATION_WITH_PER:
                        // Total units show their abbreviation alone in bold; the others get a
                        // prefix, so an abbreviation of kg reads "per kg".
                        if (u instanceof Total) {
                            setText(u.getAbbreviation());
                            setFont(getFont().deriveFont(Font.BOLD));
                        } else {
                            setText("per " + u.getAbbreviation());
                        }
                        break;
                    case UnitTable.COLUMN_CONVERSION:
                        setHorizontalAlignment(SwingConstants.RIGHT);
                        if (unitTable.getConvertFromCommodity() != null && unitTable.getConvertFromUnit() != null) {
                            // Converts the source amount from the source unit into this row's
                            // unit. The pattern gives grouping, two decimals and parentheses for
                            // negatives, so 1234.5 shows 1,234.50 and -3.2 shows (3.20); without
                            // both a source commodity and a source unit the cell stays blank.
                            double d = unitTable.getConvertFromCommodity().convert(unitTable.getConvertFromValue(), unitTable.getConvertFromUnit(), u);
                            setFont(getFont().deriveFont(Font.BOLD));
                            setText(formatter.format(d));
                        }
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
    String title;
    private static final ImageIcon COPY = ImageHelper.getImage("ICON_COPY");
    DecimalFormat formatter = new DecimalFormat("#,##0.00;(#,##0.00)");
}
