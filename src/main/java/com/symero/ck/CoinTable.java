/*
 * A table of Coin rows whose columns are chosen by an array of type codes. The code at position x
 * becomes a column reading model index x, with a fixed header and width. The array is kept so
 * CoinTableCellRenderer can look up what each column shows. Mouse handlers are stripped and the
 * table is unfocusable, so rows are selected only through code, and the renderer marks selected
 * rows with a check icon.
 */
package com.symero.ck;

import com.symero.ck.util.UIHelper;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * A table of coins whose columns are chosen by column type.
 *
 * @see com.symero.ck.coin.Coin
 */

public class CoinTable
    extends JTable {

    /**
     * Column type codes for the array passed to initColumns; any other value produces no column.
     */
    public static final int COLUMN_CHECKED = 1;
    public static final int COLUMN_NAME = 2;
    public static final int COLUMN_SYMBOL = 3;
    public static final int COLUMN_CHARACTER = 4;
    public static final int COLUMN_TYPE = 5;
    public static final int COLUMN_AS_USD = 6;

    CoinTableCellRenderer renderer;
    DefaultTableColumnModel columnModel;
    TableColumn titleColumn;
    BasicTableModel basicTableModel;

    public CoinTable(int[] columnTypes) {
        this(columnTypes, null, false);
    }

    public CoinTable(int[] columnTypes, ArrayList data) {
        this(columnTypes, data, false);
    }


    public CoinTable(int[] columnTypes, ArrayList withData, boolean editable) {
        this.editable = editable;

        // Created before setFocusBorderVisible, which forwards to the renderer.
        renderer = new CoinTableCellRenderer(true);
        this.setDefaultRenderer(Object.class, renderer);
        // Keeps the columns built by initColumns from being replaced when the model's structure
        // changes.
        this.setAutoCreateColumnsFromModel(false);
        this.setFocusBorderVisible(false);
        this.setRowHeight(UIHelper.TABLE_ROW_HEIGHT);
        this.getTableHeader().setReorderingAllowed(false);
        this.getTableHeader().setFont(this.getTableHeader().getFont().deriveFont(10f));
        this.getTableHeader().setForeground(this.getTableHeader().getBackground().darker());
        this.setShowGrid(false);

        basicTableModel = new BasicTableModel();
        this.setModel(basicTableModel);

        initColumns(columnTypes);

        // Set after initColumns so the model already has its column count.
        if (withData != null) {
            basicTableModel.setData(withData);
        }

            // Selects whole rows only, in any number of ranges, since column selection is turned
            // off below.
            this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        this.setColumnSelectionAllowed(false);
        this.setRowSelectionAllowed(true);
        this.setFocusable(false);

        // Remove the default mouse handlers.
        MouseMotionListener[] ml = getMouseMotionListeners();
        // Removing every mouse listener, including those the look and feel installs, means clicks
        // and drags no longer change the selection or start edits; selection must be set through
        // the table's methods.
        for (int x = 0; x < ml.length; x++) {
            removeMouseMotionListener(ml[x]);
        }

        MouseListener[] mls = getMouseListeners();
        for (int x = 0; x < mls.length; x++) {
            removeMouseListener(mls[x]);
        }

    }

    public void setTextStyle(Font font, Color color) {
        setFont(font);
        setForeground(color);
        // Row height never drops below UIHelper.TABLE_ROW_HEIGHT; a font 14 pixels high asks for
        // 16.
        setRowHeight(Math.max(UIHelper.TABLE_ROW_HEIGHT, getStandardRowHeightForFont(font)));
    }

    public void setFocusBorderVisible(boolean value) {
        renderer.setFocusBorderVisible(value);
    }

    public void setHighlightAlternateRows(boolean value) {
        renderer.setHighlightAlternateRows(value);
    }


    public int getStandardRowHeightForFont(Font font) {
        return this.getFontMetrics(font).getHeight() + 2;
    }

    public void clear() {
        basicTableModel.setData(null);
        basicTableModel.fireTableDataChanged();
    }

    public int[] getColumnTypes() {
        return columnTypes;
    }

    public void initColumns(int[] columnTypes) {
        // Each call builds a fresh column model, so all earlier columns are dropped.
        columnModel = new DefaultTableColumnModel();

        for (int x = 0; x < columnTypes.length; x++) {
            // Check and character columns are fixed at 19 pixels, and code and type columns at 37;
            // name and As USD columns have only a 10 pixel minimum.
            switch (columnTypes[x]) {
                case COLUMN_CHECKED:
                    this.addColumn(" ", x, 19, 19);
                    break;
                case COLUMN_CHARACTER:
                    this.addColumn("", x, 19, 19);
                    break;
                case COLUMN_NAME:
                    // The name column's header is the one setTitle changes.
                    titleColumn = this.addColumn("Name", x);
                    break;
                case COLUMN_SYMBOL:
                    this.addColumn("Code", x, 37, 37);
                    break;
                case COLUMN_TYPE:
                    this.addColumn("Type", x, 37, 37);
                    break;
                case COLUMN_AS_USD:
                    this.addColumn("As USD", x);
                    break;
                default:
                    break;
            }
        }

        // This is interesting. It doesn't matter about the order in which columns are added
        // to the model. Doesn't affect the index.
        this.setColumnModel(columnModel);
        basicTableModel.setColumnCount(columnModel.getColumnCount());

        // Stored after the columns are built. The renderer indexes this array by the model index of
        // the column it is given.
        this.columnTypes = columnTypes;
    }

    public BasicTableModel getBasicTableModel() {
        return (BasicTableModel) this.getModel();
    }

    /**
     * Columns added this way have no maximum width.
     */
    private TableColumn addColumn(String name, int index) {
        if (columnModel == null) {
            return null;
        }

        TableColumn column = new TableColumn(index); // The column index.
        column.setHeaderValue(name);
        column.setMinWidth(10);
        columnModel.addColumn(column);

        return column;
    }

    private TableColumn addColumn(String name, int index, int minWidth, int maxWidth) {
        if (columnModel == null) {
            return null;
        }

        TableColumn column = new TableColumn(index); // The column index.
        column.setHeaderValue(name);
        column.setMinWidth(minWidth);
        column.setMaxWidth(maxWidth);
        columnModel.addColumn(column);

        return column;
    }

    public void setTitle(String value) {
        // Nothing changes unless a name column exists and the value is non-null and differs from
        // the current header.
        if (titleColumn != null) {
            if ( (value != null) && ! (titleColumn.getHeaderValue().equals(value))) {
                titleColumn.setHeaderValue(value);
            }
        }

    }

    int[] columnTypes;
    boolean editable = false;

}
