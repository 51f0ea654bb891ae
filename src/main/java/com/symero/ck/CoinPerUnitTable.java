/*
 * A table with one column per coin, whose rows are drawn as a commodity's price converted into
 * each column's coin. initColumns builds one column per Coin, with a model index equal to the
 * coin's position in the list, and keeps the model's column count in step. The conversion inputs
 * (commodity, unit, source coin, value and total multiplier) are plain fields here that
 * CoinPerUnitTableCellRenderer reads each time a cell paints, so they must be set before a repaint
 * can show prices.
 */
package com.symero.ck;

import com.symero.ck.coin.Coin;
import com.symero.ck.commodity.Commodity;
import com.symero.ck.unit.Unit;
import com.symero.ck.util.UIHelper;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class CoinPerUnitTable
    extends JTable {

    CoinPerUnitTableCellRenderer renderer;
    DefaultTableColumnModel columnModel;
    TableColumn titleColumn;
    BasicTableModel basicTableModel;

    public CoinPerUnitTable(ArrayList withColumnCoinList) {
        this(withColumnCoinList, null, false);
    }

    public CoinPerUnitTable(ArrayList withColumnCoinList, ArrayList data) {
        this(withColumnCoinList, data, false);
    }


    public CoinPerUnitTable(ArrayList withColumnCoinList, ArrayList withData, boolean editable) {
        this.editable = editable;

        // The renderer must exist before setFocusBorderVisible below, which forwards to it.
        renderer = new CoinPerUnitTableCellRenderer(true);
        this.setDefaultRenderer(Object.class, renderer);
        // Columns come only from initColumns, so a model structure change cannot replace the
        // coin-symbol headers with ones built from the model.
        this.setAutoCreateColumnsFromModel(false);
        this.setCellSelectionEnabled(true);
        this.setRowSelectionAllowed(false);
        this.setFocusBorderVisible(false);
        this.setRowHeight(UIHelper.TABLE_ROW_HEIGHT);
        this.getTableHeader().setReorderingAllowed(false);
        this.getTableHeader().setFont(this.getTableHeader().getFont().deriveFont(10f));
        this.getTableHeader().setForeground(this.getTableHeader().getBackground().darker());
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.setShowGrid(false);

        basicTableModel = new BasicTableModel();
        this.setModel(basicTableModel);

        initColumns(withColumnCoinList);

        // Data is set after initColumns so the model already has its column count.
        if (withData != null) {
            basicTableModel.setData(withData);
        }

        // With auto resize off, each column keeps a width within the 100 to 200 pixel bounds set
        // by initColumns instead of being stretched to the table's width.
        this.setAutoResizeMode(AUTO_RESIZE_OFF);
    }

    public void setTextStyle(Font font, Color color) {
        setFont(font);
        setForeground(color);
        // Row height follows the font but never drops below UIHelper.TABLE_ROW_HEIGHT; a font 20
        // pixels high gives max(TABLE_ROW_HEIGHT, 22).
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

    public void setData(ArrayList withData) {
        basicTableModel.setData(withData);
    }

    public void clear() {
        // Null data followed by a full data-changed event makes the view repaint from the emptied
        // model.
        basicTableModel.setData(null);
        basicTableModel.fireTableDataChanged();
    }

    public ArrayList getColumnCoinList() {
        return columnCoinList;
    }

    public void initColumns(ArrayList withColumnCoinList) {
        // The first call builds a new column model and installs it; later calls keep the installed
        // model and rebuild its columns in place.
        if (columnModel == null) {
            columnModel = new DefaultTableColumnModel();

                for (int x = 0; x < withColumnCoinList.size(); x++) {
                    Coin coin = (Coin)withColumnCoinList.get(x);
                    // Column x reads model index x, so the order of withColumnCoinList fixes which
                    // coin each column shows; every column is 100 to 200 pixels wide.
                    addColumn(coin.getSymbol(), x, 100, 200);
            }

            // This is interesting. It doesn't matter about the order in which columns are added
            // to the model. Doesn't affect the index.
            this.setColumnModel(columnModel);
            basicTableModel.setColumnCount(columnModel.getColumnCount());
        }
        else {
            // Removes from the last index down so each removal leaves the indexes still to visit
            // unchanged.
            for (int x = (columnModel.getColumnCount() - 1); x >= 0; x--) {
                columnModel.removeColumn(columnModel.getColumn(x));
            }

            for (int x = 0; x < withColumnCoinList.size(); x++) {
                    Coin coin = (Coin)withColumnCoinList.get(x);
                    addColumn(coin.getSymbol(), x, 100, 200);
            }
            basicTableModel.setColumnCount(columnModel.getColumnCount());
        }

        // Stored last; the renderer finds a column's coin by looking up the column index in this
        // list.
        columnCoinList = withColumnCoinList;
    }

    public BasicTableModel getBasicTableModel() {
        // The cast holds only while the model is the BasicTableModel installed by the constructor.
        return (BasicTableModel) this.getModel();
    }

    public CoinPerUnitTableCellRenderer getCoinTableCellRenderer() {
        return renderer;
    }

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
        // The header changes only when titleColumn is set and the new value is non-null and
        // differs from the current one.
        if (titleColumn != null) {
            if ( (value != null) && ! (titleColumn.getHeaderValue().equals(value))) {
                titleColumn.setHeaderValue(value);
            }
        }

    }

    public Commodity getConvertFromCommodity() {
        return convertFromCommodity;
    }

    public void setConvertFromCommodity(Commodity withCommodity) {
        convertFromCommodity = withCommodity;
    }

    public Unit getConvertFromUnit() {
        return convertFromUnit;
    }

    public void setConvertFromUnit(Unit withUnit) {
        convertFromUnit = withUnit;
    }

    public Coin getConvertFromCoin() {
        return convertFromCoin;
    }

    public void setConvertFromCoin(Coin withCoin) {
        convertFromCoin = withCoin;
    }

    public double getConvertFromValue() {
        return convertFromValue;
    }

    public void setConvertFromValue(double value) {
        this.convertFromValue = value;
    }

    public double getTotalMultiplier() {
        return totalMultiplier;
    }
    public void setTotalMultiplier(double value) {
        totalMultiplier = value;
    }

    public Unit getTotalUnit() {
        return totalUnit;
    }

    public void setTotalUnit(Unit value) {
        this.totalUnit = value;
    }

    Commodity convertFromCommodity;
    Unit convertFromUnit;
    Coin convertFromCoin;
    double convertFromValue = 0;
    /**
     * Multiplies the value for Total rows only; the default of 1 leaves it unchanged, and a value
     * of 2.5 with a multiplier of 4 converts 10.
     */
    double totalMultiplier = 1;
    Unit totalUnit;
    ArrayList columnCoinList;

    boolean editable = false;

}
