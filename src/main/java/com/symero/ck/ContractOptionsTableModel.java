/*
 * Contract model whose rows are the commodity's options contracts: the count is their array
 * length, or 0 without a commodity.
 */
package com.symero.ck;

public class ContractOptionsTableModel extends ContractTableModel {

  public ContractOptionsTableModel(ContractTable withTable) {
    super(withTable);
  }
  
  public int getRowCount() {
  
    if (commodity != null) {
      return commodity.getOptionsContracts().length;
    } else {
      return 0;
    }  
  
  }  

}
