/*
 * Supplies cell text for a ContractTable by asking the table for its column codes and reading the
 * current commodity's futures and options arrays. Setting a commodity fires a full data change, so
 * the attached table rereads every row and column. With no commodity there are no rows.
 */
package com.symero.ck;

import com.symero.ck.commodity.Commodity;
import com.symero.ck.commodity.FuturesContract;
import com.symero.ck.commodity.OptionsContract;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 * The contracts of one commodity, one futures contract per row. Each cell is text chosen by its
 * column's type in the table: months by name, dates as MM/dd/yyyy, Commodity.NO_DATE as blank.
 */
public class ContractTableModel extends AbstractTableModel {

  public ContractTableModel(ContractTable withTable) {
    table = withTable;
  }

  public void setCommodity(Commodity withCommodity) {
    commodity = withCommodity;
    fireTableDataChanged();
  }

  public int getRowCount() {

    if (commodity != null) {
      return commodity.getFuturesContracts().length;
    } else {
      return 0;
    }

  }

  public int getColumnCount() {
    return (table.getColumnTypes() != null) ? table.getColumnTypes().length : 0;
  }

  public Object getValueAt(int row, int column) {

    // The column index here is the model index, meaning the position in the table's code array; a
    // code matching no case yields an empty string.
    switch (table.getColumnTypes()[column]) {
      case ContractTable.COLUMN_FUTURES_MONTH:
        return getMonthName(getFuturesContract(row).getMonthIndex());
      case ContractTable.COLUMN_FIRST_NOTICE_DATE:
        return getDateText(getFuturesContract(row).getFirstNoticeDate());
      case ContractTable.COLUMN_FUTURES_LAST_TRADE_DATE:
        return getDateText(getFuturesContract(row).getLastTradeDate());
      case ContractTable.COLUMN_OPTIONS_MONTH:
        return getMonthName(getOptionsContract(row).getMonthIndex());
      case ContractTable.COLUMN_OPTIONS_LAST_TRADE_DATE:
        return getDateText(getOptionsContract(row).getLastTradeDate());
      case ContractTable.COLUMN_UNDERLYING_FUTURES_MONTH:
        return getMonthName(getOptionsContract(row).getFutureContractMonthIndex());
    }
    return "";

  }

  private FuturesContract getFuturesContract(int row) {
    return commodity.getFuturesContracts()[row];
  }

  private OptionsContract getOptionsContract(int row) {
    return commodity.getOptionsContracts()[row];
  }

  /**
   * Month indexes run from 1 for January to 12 for December.
   */
  private String getMonthName(int monthIndex) {
    // Example: index 3 reads MONTHS[2], which is "March" under an English locale. The names array
    // has a thirteenth, empty slot that indexes 1 to 12 never reach.
    return MONTHS[monthIndex - 1];
  }

  private String getDateText(Date date) {
    // This is an identity comparison, so only the NO_DATE object itself is shown as blank; a
    // different Date holding the same time would still be formatted.
    if (date == Commodity.NO_DATE) {
      return "";
    }
    return DF.format(date);
  }

  Commodity commodity;
  ContractTable table;
  /**
   * The month names are built once per class and follow the default locale in force when the class
   * loads.
   */
  private static final String[] MONTHS = new DateFormatSymbols().getMonths();
  /**
   * This pattern writes a two-digit month, a two-digit day and a four-digit year, separated by
   * slashes.
   */
  private static final SimpleDateFormat DF = new SimpleDateFormat("MM/dd/yyyy");

}
