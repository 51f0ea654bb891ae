/*
 * ContractTableModel variant that only passes its owning table on.
 */
package com.symero.ck;

public class ContractFuturesTableModel extends ContractTableModel {

  public ContractFuturesTableModel(ContractTable withTable) {
    super(withTable);
  }  

}
