/*
 * Builds a two-part converter panel for the current commodity. The quantity section shows a typed
 * quantity in each of the commodity's related units. The price section takes a price in a chosen
 * coin per chosen unit and shows it for every unit and coin, plus a Total row. A
 * commodity-selection event stores the commodity, and fireCommodityChanged reloads the choosers
 * and tables and then runs convert; a coin-list event rebuilds the coin columns. Field and chooser
 * actions call convert or convertPrice, and clicking a result cell recomputes that value and
 * copies it to the clipboard.
 */
package com.symero.ck;

import com.symero.ck.coin.Coin;
import com.symero.ck.coin.CoinList;
import com.symero.ck.commodity.Commodity;
import com.symero.ck.unit.Total;
import com.symero.ck.unit.Unit;
import com.symero.ck.util.SoundHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CommodityPanel extends JPanel implements WorkspaceChangeListener {
  
  /**
   * Commodity that every conversion and unit list comes from; it starts null and setCommodity only
   * stores it, without refreshing any table.
   */
  private Commodity commodity;   

    /**
     * Quantity input and its unit; together they feed the unit table and the Total multiplier of
     * the price grid.
     */
    BasicDoubleField fieldQuantity;
    UnitChooser chooserUnit;
    
    /**
     * Shows the quantity converted into each related unit; column 0 of its model holds the row's
     * Unit.
     */
    UnitTable unitTable;
    
    /**
     * Price input, read as a value in chooserCoin per chooserUnitPrice; every cell of coinTable is
     * derived from it.
     */
    CoinChooser chooserCoin;
    BasicDoubleField fieldPrice;
    UnitChooser chooserUnitPrice;
    
    /**
     * Price grid with one column per coin and one row per unit plus a trailing Total row;
     * coinUnitTable gets the same row list, so its labels line up beside the grid.
     */
    CoinPerUnitTable coinTable;
    UnitTable coinUnitTable;
      
    public CommodityPanel() {
        
        // Gaps of 8 pixels between regions; the panel is transparent so the parent's background
        // shows around the two sections.
        super(new BorderLayout(8, 8));
        setOpaque(false);
        
        // All component fields are created here; workspaceChanged and the convert methods use them
        // and would fail on null if they ran earlier.
        initLayout();      
                   
    }    
    
    /**
     * Only TYPE_COMMODITY_SELECTED and TYPE_COIN_LIST_CHANGED are handled; any other type is
     * ignored.
     */
    public void workspaceChanged(WorkspaceChangeEvent w) {
      
        // setCommodity must run before fireCommodityChanged, which reads everything through
        // getCommodity.
        if (w.getType() == WorkspaceChangeEvent.TYPE_COMMODITY_SELECTED) {
          setCommodity(w.getWorkspace().getCommodity());
          fireCommodityChanged();
        } else if (w.getType() == WorkspaceChangeEvent.TYPE_COIN_LIST_CHANGED) {
          // Only the coin columns and the coin chooser change here; the commodity and its units
          // stay as they are.
          fireCoinListChanged();
        }
        
    }
    
  
    /**
     * Creates the inputs and tables, wires each input to convert or convertPrice, and nests them:
     * quantity controls, tip and unit table in one white section, and price controls above the
     * label and grid tables in another.
     */
    protected void initLayout() {
    
      fieldQuantity = new BasicDoubleField();
      fieldQuantity.setPreferredSize(new Dimension(40,18));
      // Any action from this field reruns the full conversion, including the price totals that
      // depend on the quantity.
      fieldQuantity.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          convert();
        }
      });
              
      // Changing the quantity's unit also changes the Total multiplier, so this listener too runs
      // the full convert.
      chooserUnit = new UnitChooser(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          convert();
        }        
      });          

      String tip = "Click the converted numbers to automatically copy the value to the clipboard.";      
      JTextArea taTip = new JTextArea(tip);
      taTip.setFont(getFont().deriveFont(10f));
      taTip.setDisabledTextColor(Color.gray);
      taTip.setWrapStyleWord(true);
      taTip.setLineWrap(true);
      // Disabled so the text is read-only and drawn in the gray disabled color set above; with
      // opaque false, the white section shows through.
      taTip.setEnabled(false);
      taTip.setOpaque(false);
      taTip.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 4));      
      taTip.setPreferredSize(new Dimension(90, 80));            

      // Each row shows the converted value and the unit abbreviation.
      unitTable = new UnitTable(new int[] {UnitTable.COLUMN_CONVERSION, UnitTable.COLUMN_ABREVIATION});
      
      unitTable.addMouseListener(new MouseAdapter() {      
        public void mousePressed(MouseEvent m) {             
          // If the click misses a row or the quantity field is empty or unparsable, d stays 0 and
          // "0.00" is still copied.
          double d = 0;
          int row = unitTable.rowAtPoint(m.getPoint());
          if (row >= 0 && fieldQuantity.getText().length() > 0) {
            // The row's Unit is read from model column 0, whatever columns are displayed.
            Unit targetUnit = (Unit)unitTable.getBasicTableModel().getValueAt(row, 0);
            try {
              // The value is recomputed from the current field text and chooserUnit, not read from
              // the rendered cell.
              d = getCommodity().convert(new Double(fieldQuantity.getText()).doubleValue(), chooserUnit.getSelectedUnit(), targetUnit);            
            } catch (NumberFormatException nfe) {}
          }
          // Formatted to two decimals, so a converted 1234.567 is copied as "1234.57".
          copyToClipboard(formatter.format(d));         
        }                    
      });               

      chooserCoin = new CoinChooser(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          convertPrice();
        }        
      });   
      // Starts on USD; convertPrice copies this selection into coinTable.
      chooserCoin.setSelectedCoin(CoinList.USD);
      
      fieldPrice = new BasicDoubleField();
      fieldPrice.setPreferredSize(new Dimension(40,18));
      fieldPrice.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          convertPrice();
        }
      });
      
      // The price unit is also the target unit of the Total multiplier, so this listener reruns
      // convertPrice.
      chooserUnitPrice = new UnitChooser(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          convertPrice();
        }
      });
      
      // Label column for the grid's rows; cell selection is off because it only names the units.
      coinUnitTable = new UnitTable(new int[] {UnitTable.COLUMN_ABREVIATION_WITH_PER});
      coinUnitTable.setCellSelectionEnabled(false);
      JScrollPane scrollCoinUnit = new JScrollPane(coinUnitTable);        
      scrollCoinUnit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      scrollCoinUnit.getViewport().setOpaque(false);
      scrollCoinUnit.setOpaque(false); 
      // Fixed label width; the 250 height matches pnlPrice's preferred height.
      scrollCoinUnit.setPreferredSize(new Dimension(75,250));        
      
      // Columns come from the workspace coin list here and are rebuilt by initColumns whenever the
      // commodity or the coin list changes.
      coinTable = new CoinPerUnitTable(CommodityKey.getWorkspace().getCoinList());      
      coinTable.addMouseListener(new MouseAdapter() {      
        
        public void mousePressed(MouseEvent m) {
        
          // Stays 0, and "0.00" is copied, when the click misses a cell, the price field is empty,
          // or no source commodity or unit is set.
          double d = 0;        
          
          int row = coinTable.rowAtPoint(m.getPoint());
          int col = coinTable.columnAtPoint(m.getPoint());
          
          if (row >= 0 && col >= 0 && fieldPrice.getText().length() > 0) {
            Unit targetUnit = (Unit)coinTable.getBasicTableModel().getValueAt(row, 0);
            // The view column index picks the coin, so the grid's column order must match
            // getColumnCoinList.
            ArrayList columnCoinList = coinTable.getColumnCoinList();
            Coin coin = (Coin)columnCoinList.get(col);
                                            
            if (coinTable.getConvertFromCommodity() != null && coinTable.getConvertFromUnit() != null) {
              // For Total the source and target unit are the same, so only the coin changes, and
              // the price is first scaled by the quantity. For example, 2.50 per unit with a
              // multiplier of 100 converts 250 into the column's coin.
              if (targetUnit instanceof Total) {
                d = coinTable.getConvertFromCommodity().convertPrice(
                    coinTable.getConvertFromValue() * coinTable.getTotalMultiplier(), 
                    coinTable.getConvertFromUnit(), coinTable.getConvertFromUnit(), coinTable.getConvertFromCoin(), coin);
              } else {   
                // Other rows turn the price per source unit into a price per the row's unit, in
                // the column's coin.
                d = coinTable.getConvertFromCommodity().convertPrice(
                    coinTable.getConvertFromValue(), 
                    coinTable.getConvertFromUnit(), targetUnit, coinTable.getConvertFromCoin(), coin);
              }
            }
  
          }   

          copyToClipboard(formatter.format(d));       
        
        }                   
      });
      
      JScrollPane scrollCoin = new JScrollPane(coinTable);        
      scrollCoin.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      scrollCoin.getViewport().setOpaque(false);
      scrollCoin.setOpaque(false);       

      // Labels sit west of the grid in a zero-gap layout, so the rows of both tables line up side
      // by side.
      JPanel pnlCoinTables = new JPanel(new BorderLayout(0,0));        
      pnlCoinTables.setOpaque(false);                   
      pnlCoinTables.add(scrollCoinUnit, BorderLayout.WEST);
      pnlCoinTables.add(scrollCoin, BorderLayout.CENTER);      
      
      Box boxQuantity = Box.createHorizontalBox();
      boxQuantity.add(new JLabel("Quantity:"));
      boxQuantity.add(Box.createHorizontalStrut(4));
      boxQuantity.add(fieldQuantity);
      boxQuantity.add(Box.createHorizontalStrut(4));
      boxQuantity.add(chooserUnit);
            
      JPanel pnlQuantity = new JPanel(new BorderLayout(4,4));
      pnlQuantity.setOpaque(false);
      pnlQuantity.add(boxQuantity, BorderLayout.NORTH);
      pnlQuantity.add(taTip, BorderLayout.WEST);
      pnlQuantity.add(unitTable, BorderLayout.CENTER);
            
      // White ArcBorderPanel section with 8 pixels of inner padding around the quantity controls.
      ArcBorderPanel quantityPanelWrapper = new ArcBorderPanel(8);
      quantityPanelWrapper.setBackground(Color.white);
      quantityPanelWrapper.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      quantityPanelWrapper.add(pnlQuantity, BorderLayout.CENTER);      
      
     JPanel pnlPrice = new JPanel(new BorderLayout(4,4));
     pnlPrice.setOpaque(false);
     pnlPrice.setPreferredSize(new Dimension(100,250));
     
     Box boxPrice = Box.createHorizontalBox();
     boxPrice.add(new JLabel("Price:"));
     boxPrice.add(Box.createHorizontalStrut(4));
     boxPrice.add(fieldPrice);
     boxPrice.add(Box.createHorizontalStrut(4));
     boxPrice.add(chooserCoin);
     boxPrice.add(new JLabel(" per "));
     boxPrice.add(chooserUnitPrice);
     
     pnlPrice.add(boxPrice, BorderLayout.NORTH);
     pnlPrice.add(pnlCoinTables, BorderLayout.CENTER);
     
      ArcBorderPanel pricePanelWrapper = new ArcBorderPanel(8);
      pricePanelWrapper.setBackground(Color.white);
      pricePanelWrapper.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      pricePanelWrapper.add(pnlPrice, BorderLayout.CENTER);
     
     // The quantity section takes its preferred height at the top, and the price section fills the
     // rest.
     JPanel boxMain = new JPanel(new BorderLayout(2,2));
     boxMain.add(quantityPanelWrapper, BorderLayout.NORTH);
     boxMain.add(pricePanelWrapper, BorderLayout.CENTER);               
                                  
      add(boxMain, BorderLayout.CENTER);
    
    } 
    
 
    
  /**
   * Runs convertPrice first because the Total row depends on the quantity, then pushes the
   * quantity's unit and value into the unit table.
   */
  protected void convert() {
  
    convertPrice();
    
    unitTable.setConvertFromUnit(chooserUnit.getSelectedUnit()); 
    // Reset before parsing, so empty or unparsable text shows zeros instead of the previous
    // result.
    unitTable.setConvertFromValue(0);  
    if (fieldQuantity.getText().length() > 0) {
      try {
        unitTable.setConvertFromValue(new Double(fieldQuantity.getText()).doubleValue());
      } catch (NumberFormatException nfe) {}       
    }          
    // Tells the table that its cells changed, so it repaints with the new source value.
    unitTable.getBasicTableModel().fireTableDataChanged();
               
    // Leaves the quantity text selected and focused, so the next typing replaces it.
    applyFocus();
  
  }
  
  /**
   * Copies the price inputs into coinTable with the same reset-to-0 rule as convert, then
   * recomputes the Total multiplier. Reads getCommodity whenever the quantity field has text, so a
   * commodity must be set by then.
   */
  protected void convertPrice() {
  
    // Keeps the label table's source unit in step with the grid's.
    coinUnitTable.setConvertFromUnit(chooserUnitPrice.getSelectedUnit());
    
    coinTable.setConvertFromUnit(chooserUnitPrice.getSelectedUnit());
    coinTable.setConvertFromCoin(chooserCoin.getSelectedCoin());
    coinTable.setConvertFromValue(0);
    if (fieldPrice.getText().length() > 0) {
      try {
        coinTable.setConvertFromValue(new Double(fieldPrice.getText()).doubleValue());
      } catch (NumberFormatException nfe) {}
    }

    // Reset to the table's default of 1 first, so an empty or unparsable quantity leaves no total
    // for a previous quantity.
    coinTable.setTotalMultiplier(1);
    if (fieldQuantity.getText().length() > 0) {
      try {
        double multiplier = new Double(fieldQuantity.getText()).doubleValue();
        // Puts the quantity into the price's unit: a quantity of 2 in a unit equal to 1000 of the
        // price unit gives 2000, so Total is the price times the quantity.
        multiplier = getCommodity().convert(multiplier, chooserUnit.getSelectedUnit(), chooserUnitPrice.getSelectedUnit());
        coinTable.setTotalMultiplier(multiplier);
      } catch (NumberFormatException nfe) {}
    }
          
    // Repaints the grid, Total included, with the new source value and multiplier.
    coinTable.getBasicTableModel().fireTableDataChanged();
  
  }

  
  public Commodity getCommodity() {return commodity;}
  /**
   * Only stores the value; call fireCommodityChanged afterwards to reload the choosers and tables.
   */
  public void setCommodity(Commodity value) {commodity = value;}   
    
  /**
   * Reloads the unit table, both unit choosers (defaulting to the commodity's contract and price
   * units), the grid's columns and rows, and the label table. It then runs convert so every view
   * shows current values.
   */
  public void fireCommodityChanged() {  
    
    unitTable.setConvertFromCommodity(getCommodity());    
    unitTable.getBasicTableModel().setData(getCommodity().getRelatedUnits());
    unitTable.getBasicTableModel().fireTableDataChanged();    
    chooserUnit.setUnits(getCommodity().getRelatedUnits());
    chooserUnit.setSelectedUnit(getCommodity().getUnitForContract());
    chooserUnitPrice.setUnits(getCommodity().getRelatedUnits());
    chooserUnitPrice.setSelectedUnit(getCommodity().getUnitForPrice());
    
    // A shallow copy, so appending Total leaves the commodity's own related-unit list unchanged
    // while the Unit objects stay shared.
    ArrayList units = (ArrayList)getCommodity().getRelatedUnits().clone();
    units.add(new Total("Total","TOTAL",-1,0,null));
    // Columns are rebuilt before the rows are set, so both reflect the current coin list.
    coinTable.initColumns(CommodityKey.getWorkspace().getCoinList());
    coinTable.setData(units);
    coinTable.setConvertFromCommodity(getCommodity());    
    // Provisional source coin and unit: the final convert call overwrites both with the choosers'
    // selections through convertPrice.
    coinTable.setConvertFromCoin(CoinList.getDefaultCoin());    
    coinTable.setConvertFromUnit(getCommodity().getUnitForPrice());
    coinTable.getBasicTableModel().fireTableDataChanged();
    
    coinUnitTable.setConvertFromCommodity(getCommodity());   
    // Same list object as the grid, so the label rows match the grid rows, including Total.
    coinUnitTable.getBasicTableModel().setData(units);
    coinUnitTable.getBasicTableModel().fireTableDataChanged(); 
    
    convert();
  
  } 
  
  public void fireCoinListChanged() {
        
    // Rebuilds the grid columns and the coin chooser from the new list, then reconverts so the new
    // columns get values.
    coinTable.initColumns(CommodityKey.getWorkspace().getCoinList());
    coinTable.getBasicTableModel().fireTableDataChanged();
    chooserCoin.setCoinList(CommodityKey.getWorkspace().getCoinList());
    convert();
    
  }     

  /**
   * Selects the whole quantity text: the caret goes to 0, then moveCaretPosition extends the
   * selection to the end; empty text gets only the caret.
   */
  private void applyFocus() {          
  
    fieldQuantity.setCaretPosition(0);    
    int i = fieldQuantity.getText().length();    
    if (i > 0) {
      fieldQuantity.moveCaretPosition(i);
    }            
    fieldQuantity.requestFocus();    
    
  }               
  
  /**
   * Puts the string on the system clipboard, with the selection also serving as its own clipboard
   * owner, then plays the CLICK sound as feedback.
   */
  final void copyToClipboard(String withConversion) {
  
    StringSelection stringSelection = new StringSelection(withConversion);
    Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();

    system.setContents(stringSelection, stringSelection);   
    SoundHelper.playSound("CLICK");

  } 
  
  /**
   * Fixed two decimals, no grouping, and a leading minus for negatives; 1234.5 becomes "1234.50",
   * and with the default half-even rounding 0.125 becomes "0.12".
   */
  DecimalFormat formatter = new DecimalFormat("0.00;-0.00");    
        
}
