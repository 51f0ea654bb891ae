/*
 * Builds a single-selection Swing table of units whose columns are chosen by an array of integer
 * type codes. The constructor installs one shared UnitTableCellRenderer and a BasicTableModel,
 * then builds its own column model in initColumns, which needs the model to exist already. The
 * table also holds a source commodity, unit and amount, which the renderer reads to turn each
 * row's unit into a converted figure.
 */
package com.symero.ck;

import com.symero.ck.commodity.Commodity;
import com.symero.ck.unit.Unit;
import com.symero.ck.util.UIHelper;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class UnitTable extends JTable {

    public static final int COLUMN_NAME = 1;
    public static final int COLUMN_TYPE = 2;
    public static final int COLUMN_ABREVIATION = 3;
    public static final int COLUMN_ABREVIATION_WITH_PER = 6;
    public static final int COLUMN_CONVERSION = 4;
    public static final int COLUMN_COPY = 5;
    UnitTableCellRenderer renderer;
    DefaultTableColumnModel columnModel;
    TableColumn titleColumn;
    BasicTableModel basicTableModel;
    Commodity convertFromCommodity;
    Unit convertFromUnit;

    public UnitTable(int[] columnTypes) {
        this(columnTypes, null, false);
    }

    public UnitTable(int[] columnTypes, ArrayList data) {
        this(columnTypes, data, false);
    }

    public UnitTable(int[] columnTypes, ArrayList withData, boolean editable) {
        super();
        this.editable = editable;
        // The renderer must exist before setFocusBorderVisible below, which forwards to it; this
        // one instance paints every cell.
        renderer = new UnitTableCellRenderer(true);
        setDefaultRenderer(Object.class, renderer);
        // Automatic creation stays off so that a structure change reported by the model does not
        // replace the column model built in initColumns with default columns.
        setAutoCreateColumnsFromModel(false);
        setCellSelectionEnabled(false);
        setRowSelectionAllowed(true);
        setFocusBorderVisible(false);

        setRowHeight(UIHelper.TABLE_ROW_HEIGHT);

        // Reordering stays off so the columns keep the order of columnTypes.
        getTableHeader().setReorderingAllowed(false);
        getTableHeader().setFont(getTableHeader().getFont().deriveFont(10f));
        getTableHeader().setForeground(getTableHeader().getBackground().darker());

        setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        setShowGrid(false);

        basicTableModel = new BasicTableModel();
        setModel(basicTableModel);
        initColumns(columnTypes);
        if (withData != null) {
            basicTableModel.setData(withData);
        }
    }

    public void setTextStyle(Font font, Color color) {
        setFont(font);
        setForeground(color);
        // Rows never shrink below the standard height: a font whose metrics height is 16 needs 18
        // pixels, and the larger of that and TABLE_ROW_HEIGHT is used.
        setRowHeight(Math.max(UIHelper.TABLE_ROW_HEIGHT, getStandardRowHeightForFont(font)));
    }

    public void setFocusBorderVisible(boolean value) {
        renderer.setFocusBorderVisible(value);
    }

    public void setHighlightAlternateRows(boolean value) {
        renderer.setHighlightAlternateRows(value);
    }

    public int getStandardRowHeightForFont(Font font) {
        return getFontMetrics(font).getHeight() + 2;
    }

    public void clear() {
        // Null data empties the model, and the event that follows makes its listeners, this table
        // included, refresh.
        basicTableModel.setData(null);
        basicTableModel.fireTableDataChanged();
    }

    public int[] getColumnTypes() {
        return columnTypes;
    }

    public void initColumns(int[] columnTypes) {
        // Each call replaces the whole column model, and a column's model index is the position of
        // its code in columnTypes: {1, 3, 4} gives Name at index 0, a blank-headed 50-pixel
        // abbreviation column at 1 and a resizable Value column at 2.
        columnModel = new DefaultTableColumnModel();

        for (int x = 0; x < columnTypes.length; x++) {
            switch (columnTypes[x]) {
                case COLUMN_NAME:
                    // Unknown type codes add no column.
                    // The name column's header is the one setTitle changes.
                    titleColumn = addColumn("Name", x);
                    break;
                // Copy, type and both abbreviation columns get equal minimum and maximum widths
                // (19, 37, 50 and 75 pixels), so they cannot be resized; name and value columns
                // only get a 10-pixel minimum.
                case COLUMN_COPY:
                    addColumn(" ", x, 19, 19);
                    break;
                case COLUMN_TYPE:
                    addColumn("Type", x, 37, 37);
                    break;
                case COLUMN_ABREVIATION:
                    addColumn(" ", x, 50, 50);
                    break;
                case COLUMN_ABREVIATION_WITH_PER:
                    addColumn(" ", x, 75, 75);
                    break;
                case COLUMN_CONVERSION:
                    addColumn("Value", x);
                    break;
            }
        }

        setColumnModel(columnModel);
        basicTableModel.setColumnCount(columnModel.getColumnCount()); //initializes size of array
        this.columnTypes = columnTypes;
    }

    public BasicTableModel getBasicTableModel() {
        // Casts whatever model is installed, so a model of another class set later through
        // setModel makes this throw ClassCastException.
        return (BasicTableModel) getModel();
    }

    public UnitTableCellRenderer getUnitTableCellRenderer() {
        return renderer;
    }

    private TableColumn addColumn(String name, int index) {
        if (columnModel == null) {
            return null;
        }
        TableColumn column = new TableColumn(index);
        column.setHeaderValue(name);

        column.setMinWidth(10);

        columnModel.addColumn(column);
        return column;
    }

    private TableColumn addColumn(String name, int index, int minWidth, int maxWidth) {
        if (columnModel == null) {
            return null;
        }
        TableColumn column = new TableColumn(index);
        column.setHeaderValue(name);
        column.setMinWidth(minWidth);
        column.setMaxWidth(maxWidth);
        columnModel.addColumn(column);
        return column;
    }

    public void setTitle(String value) {
        // A null title, or a table built without a name column, leaves the header unchanged, and
        // an equal title is not set again.
        if (titleColumn != null) {
            if (value != null) {
                if (!titleColumn.getHeaderValue().equals(value)) {
                    titleColumn.setHeaderValue(value);
                }
            }
        }
    }

    public Commodity getConvertFromCommodity() {
        return convertFromCommodity;
    }

    /**
     * The renderer reads these source values each time it paints a value cell; the setters only
     * store them, so the new figures appear at the next repaint.
     */
    public void setConvertFromCommodity(Commodity withCommodity) {
        this.convertFromCommodity = withCommodity;
    }

    public Unit getConvertFromUnit() {
        return convertFromUnit;
    }

    public void setConvertFromUnit(Unit withUnit) {
        this.convertFromUnit = withUnit;
    }

    public double getConvertFromValue() {
        return convertFromValue;
    }

    public void setConvertFromValue(double value) {
        this.convertFromValue = value;
    }
    double convertFromValue = 0.0;
    int[] columnTypes;
    boolean editable = false;
}
