package com.symero.ck;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * One row per item of the data list. Every column of a row returns the item itself; the
 * renderers pick what to draw from the column's type.
 */
public class BasicTableModel extends AbstractTableModel {

    /**
     * Null means no rows.
     */
    public void setData(ArrayList withData) {
        data = withData;
    }

    public void setColumnCount(int value) {
        columnCount = value;
    }

    public int getRowCount() {
        return (data != null) ? data.size() : 0;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public Object getValueAt(int row, int column) {
        return data.get(row);
    }

    ArrayList data;
    int columnCount = 0;
}
