/*
 * A JTable of commodities whose columns are chosen by the type codes below and whose cells are
 * drawn by CommodityTableCellRenderer. initColumns builds the column model by hand from the codes
 * and stores them, so the renderer can turn a model column index back into a code. The mouse and
 * motion listeners present at construction are removed, so clicks change the selection only
 * through listeners added later, and the table is not focusable.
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

public class CommodityTable extends JTable {
        
    /**
     * Column type codes; initColumns adds no column for any other value.
     */
    public static final int COLUMN_CHECKED = 1;
    public static final int COLUMN_NAME = 2;
    public static final int COLUMN_SYMBOL = 3;
    public static final int COLUMN_TYPE = 4;
            
    public CommodityTable(int[] withColumns) {
      
      this(withColumns, null, false);
    
    }
    
    public CommodityTable(int[] withColumns, ArrayList withCommodities) {
    
      this(withColumns, withCommodities, false);
      
    }    
        
    /**
     * Order matters: the renderer must exist before setFocusBorderVisible uses it, and the model
     * must be set before initColumns sets its column count.
     */
    public CommodityTable(int[] withColumns, ArrayList withCommodities, boolean withEditable) {
    
        editable = withEditable;               
        
        renderer = new CommodityTableCellRenderer(true);
        setDefaultRenderer(Object.class, renderer);        
          
        // Keeps setModel from replacing the hand-built column model with one derived from the
        // model.
        setAutoCreateColumnsFromModel(false);          
        setFocusBorderVisible(false);

        setRowHeight(UIHelper.TABLE_ROW_HEIGHT);  
        
        getTableHeader().setReorderingAllowed(false);
        getTableHeader().setFont(getTableHeader().getFont().deriveFont(10f));
        // Header text is drawn one shade darker than the header background.
        getTableHeader().setForeground(getTableHeader().getBackground().darker());
                
        setShowGrid(false);           
             
        basicTableModel = new BasicTableModel();
        setModel(basicTableModel);
                
        initColumns(withColumns);
        
        if (withCommodities != null) {
          basicTableModel.setData(withCommodities);
        }
        
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setColumnSelectionAllowed(false);
        setRowSelectionAllowed(true);                         
        setFocusable(false); 
                
        // Removes every mouse and motion listener present at this point, including those the table
        // UI installed, which turns off the built-in click and drag selection.
        MouseMotionListener[] ml = getMouseMotionListeners();
        for (int x = 0; x < ml.length; x++) {
          removeMouseMotionListener(ml[x]);
        }
        
        MouseListener[] mls = getMouseListeners();
        for (int x = 0; x < mls.length; x++) {
          removeMouseListener(mls[x]);
        }                  
             
    }    
    
    public void setTextStyle(Font w, Color c) {
          
      setFont(w);
      setForeground(c);
      // Row height never drops below UIHelper.TABLE_ROW_HEIGHT; a font 14 pixels high asks for 16.
      setRowHeight(Math.max(UIHelper.TABLE_ROW_HEIGHT, getStandardRowHeightForFont(w)));
    
    } 
    
    public void setFocusBorderVisible(boolean value) {
      renderer.setFocusBorderVisible(value);
    }   
    
    public void setHighlightAlternateRows(boolean value) {
      renderer.setHighlightAlternateRows(value);
    }         
    
    public int getStandardRowHeightForFont(Font f) {
      // Font line height plus 2 pixels of padding.
      return getFontMetrics(f).getHeight() + 2;
    }    

    public void clear() {
    
        basicTableModel.setData(null);    
        basicTableModel.fireTableDataChanged();
        
    } 
    
    public int[] getColumnTypes() {return columnTypes;}

    /**
     * Each code adds one column, in array order, and the column's model index is its position x in
     * the array, which the renderer maps back through columnTypes. Repeated codes give repeated
     * columns, and every call replaces the whole column model.
     */
    public void initColumns(int[] withColumns) {
    
        columnModel = new DefaultTableColumnModel();      
        for (int x = 0; x < withColumns.length; x++) {
          switch (withColumns[x]) {
            case COLUMN_NAME:
              // The name column's header is the one setTitle changes.
              titleColumn = addColumn("Name",x);          
              break;
            case COLUMN_CHECKED:
              // The check column is fixed at 19 pixels; the symbol and type columns are fixed at
              // 37.
              addColumn(" ",x,19,19);          
              break;              
            case COLUMN_SYMBOL:
              addColumn("S",x,37,37);
              break;
            case COLUMN_TYPE:
              addColumn("Type",x,37,37);
              break;
          }
        }              
        setColumnModel(columnModel);
        
        // The model gets as many columns as were actually added.
        basicTableModel.setColumnCount(columnModel.getColumnCount());
        
        columnTypes = withColumns;    
                                              
    }
  
    public BasicTableModel getBasicTableModel() {return (BasicTableModel)getModel();}    
    
    /**
     * Adds a resizable column with a 10-pixel minimum width; returns null while there is no column
     * model.
     */
    private TableColumn addColumn(String withName, int withColumnIdentifier) {
        
        if (columnModel == null) {
          return null;
        }        
                        
        TableColumn column = new TableColumn(withColumnIdentifier);
        column.setHeaderValue(withName);
        column.setMinWidth(10);
        columnModel.addColumn(column);
        return column;
        
    }
    
    private TableColumn addColumn(String withName, int withColumnIdentifier, int withMinWidth, int withMaxWidth) {
        
        if (columnModel == null) {
          return null;
        }        
                        
        TableColumn column = new TableColumn(withColumnIdentifier);
        column.setHeaderValue(withName);
        column.setMinWidth(withMinWidth);
        column.setMaxWidth(withMaxWidth);
        columnModel.addColumn(column);
        return column;
        
    } 
    
    /**
     * Renames the Name column's header; does nothing when there is no Name column or the title is
     * null or unchanged.
     */
    public void setTitle(String title) {

      if (titleColumn != null && title != null && !titleColumn.getHeaderValue().equals(title)) {
        titleColumn.setHeaderValue(title);
      }

    }          

    CommodityTableCellRenderer renderer;    
    DefaultTableColumnModel columnModel;
    TableColumn titleColumn;
    BasicTableModel basicTableModel;
    int[] columnTypes;
    
    boolean editable = false;
            
}
