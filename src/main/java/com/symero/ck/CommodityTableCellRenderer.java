/*
 * Draws every cell of a CommodityTable. The base renderer first sets up an empty, unselected cell,
 * then alternate-row shading is applied, and for Commodity values the cell is filled according to
 * the table's column type code. The table reuses one instance for all its cells, so each call
 * resets the icon and alignment it may have changed before.
 */
package com.symero.ck;

import com.symero.ck.commodity.Commodity;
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

public class CommodityTableCellRenderer extends DefaultTableCellRenderer {    
                            
    public CommodityTableCellRenderer(boolean withAlternateRowHighlighting) {
        
        this.altRowHighlighting = withAlternateRowHighlighting;
                  
    }
       
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {              
      
        // Text, selection and focus are passed as empty and false, so the base class never applies
        // its own selection colors or focus border; selection shows only as the check icon.
        super.getTableCellRendererComponent(table, "", false, false, row, column);        
                                  
        if (altRowHighlighting) {
          // Odd rows get the light gray highlight and even rows the table background: row 0 plain,
          // row 1 shaded.
          if (!NumberHelper.isEven(row)) {
            setBackground(rowHighlight);
          } else {
            setBackground(table.getBackground());
          }
        } else {
          // Without highlighting the cell is transparent, and the table shows through.
          setOpaque(false);
        }
        
        if (hasFocus && getFocusBorderVisible()) {           
          setBorder(focusBorder);           
        }

        // Any other value, null included, leaves the cell blank.
        if (value != null && value instanceof Commodity) {
          
          Commodity c = (Commodity)value;                      
          // The cast requires the renderer to be installed on a CommodityTable.
          CommodityTable commodityTable = (CommodityTable)table;                                                        
          
          setForeground(table.getForeground());
          
          int[] columnTypes = commodityTable.getColumnTypes();
          // The type array is indexed by model column; a skipped type code shifts the view columns.
          column = table.convertColumnIndexToModel(column);
          
          // Columns beyond the stored code array stay blank.
          if (column < columnTypes.length) {
          
            // Reset because the shared renderer may still carry the check icon or centering from
            // the previous cell.
            setIcon(null);
            setHorizontalAlignment(SwingConstants.LEFT); 
          
            switch (columnTypes[column]) {
              case CommodityTable.COLUMN_CHECKED:                                          
                setHorizontalAlignment(SwingConstants.CENTER); 
                // Selected rows show the check icon on selection colors; unselected rows stay
                // empty.
                if (isSelected) {
                  setOpaque(true);
                  setIcon(CHECK);                                    
                  setForeground(table.getSelectionForeground());
                  setBackground(table.getSelectionBackground());                 
                }                
                break;
              case CommodityTable.COLUMN_NAME:
                setText(c.getName());                
                break;
              case CommodityTable.COLUMN_SYMBOL:
                setText(c.getSymbol());
                setHorizontalAlignment(SwingConstants.CENTER);                 
                break;      
              // Type cells are centered but get no text.
              case CommodityTable.COLUMN_TYPE:
                setHorizontalAlignment(SwingConstants.CENTER);                
                         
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
    
    /**
     * One-pixel gray frame used as the focus border.
     */
    private final Border focusBorder = BorderFactory.createMatteBorder( 1, 1, 1, 1, Color.gray);  
    private final Color rowHighlight = new Color(245,245,245);   
    
    private boolean altRowHighlighting = true;
    
    String title;     
    
    /**
     * Loaded once and shared by every renderer instance.
     */
    private static final ImageIcon CHECK = ImageHelper.getImage("ICON_CHECK");           
                          
}
