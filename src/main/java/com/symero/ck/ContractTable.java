/*
 * Sets up a single-selection contract table whose columns are built by hand from an array of
 * COLUMN_* codes instead of from the model. The constructor creates a ContractTableModel, which
 * reads the same code array back through getColumnTypes, so table and model agree on what each
 * column index means. Passing a commodity fills the rows at once; with null, the table stays empty
 * until setCommodity is called on its model.
 */
package com.symero.ck;

import com.symero.ck.commodity.Commodity;
import com.symero.ck.util.UIHelper;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Table of a commodity's contracts whose columns are picked by COLUMN_* codes; the code's position
 * in the array is the column's model index.
 */
public class ContractTable extends JTable {

    /**
     * Column codes start at 1. The two last-trade codes share the "Last Trade" header, but the
     * model reads the futures contract for one and the options contract for the other.
     */
    public static final int COLUMN_FUTURES_MONTH = 1;
    public static final int COLUMN_FIRST_NOTICE_DATE = 2;
    public static final int COLUMN_FUTURES_LAST_TRADE_DATE = 3;
    public static final int COLUMN_OPTIONS_MONTH = 4;
    public static final int COLUMN_OPTIONS_LAST_TRADE_DATE = 5;
    public static final int COLUMN_UNDERLYING_FUTURES_MONTH = 6;

    public ContractTable(int[] withColumns, Commodity withCommodity) {

        // Columns come only from initColumns.
        setAutoCreateColumnsFromModel(false);
        setRowHeight(UIHelper.TABLE_ROW_HEIGHT);

        getTableHeader().setReorderingAllowed(false);
        getTableHeader().setFont(getTableHeader().getFont().deriveFont(10f));
        // The header uses 10-point text in a darker shade of the header's own background.
        getTableHeader().setForeground(getTableHeader().getBackground().darker());

        setShowGrid(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Keyboard focus skips the table, but a row can still be selected with the mouse.
        setFocusable(false);

        // The model keeps this table so it can read columnTypes; initColumns runs right after
        // setModel, so the codes are in place before any row is rendered.
        contractTableModel = new ContractTableModel(this);
        setModel(contractTableModel);

        initColumns(withColumns);

        if (withCommodity != null) {
          contractTableModel.setCommodity(withCommodity);
        }
    }

    public int[] getColumnTypes() {return columnTypes;}

    /**
     * Replaces the whole column model.
     */
    public void initColumns(int[] withColumns) {

        columnTypes = withColumns;
        columnModel = new DefaultTableColumnModel();
        // Example: {COLUMN_OPTIONS_MONTH, COLUMN_OPTIONS_LAST_TRADE_DATE,
        // COLUMN_UNDERLYING_FUTURES_MONTH} adds "Options" at model index 0, "Last Trade" at 1 and
        // "Underlying Futures" at 2.
        for (int x = 0; x < withColumns.length; x++) {
          switch (withColumns[x]) {
            case COLUMN_FUTURES_MONTH:
              addColumn("Futures", x);
              break;
            case COLUMN_FIRST_NOTICE_DATE:
              addColumn("First Notice", x);
              break;
            case COLUMN_FUTURES_LAST_TRADE_DATE:
            case COLUMN_OPTIONS_LAST_TRADE_DATE:
              addColumn("Last Trade", x);
              break;
            case COLUMN_OPTIONS_MONTH:
              addColumn("Options", x);
              break;
            case COLUMN_UNDERLYING_FUTURES_MONTH:
              addColumn("Underlying Futures", x);
              break;
          }
        }
        // The columns are built into a fresh model that then replaces the old one, so a repeated
        // call leaves no stale columns behind.
        setColumnModel(columnModel);
    }

    private void addColumn(String withName, int withColumnIdentifier) {
        TableColumn column = new TableColumn(withColumnIdentifier);
        column.setHeaderValue(withName);
        // A minimum of 10 pixels lets the user narrow a column well below its default while it
        // stays visible.
        column.setMinWidth(10);
        columnModel.addColumn(column);
    }

    ContractTableModel contractTableModel;
    DefaultTableColumnModel columnModel;
    int[] columnTypes;

}
