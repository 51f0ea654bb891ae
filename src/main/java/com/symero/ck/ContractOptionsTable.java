/*
 * A ContractTable that installs a ContractOptionsTableModel in place of any model set by the
 * superclass.
 */
package com.symero.ck;

import com.symero.ck.commodity.Commodity;

public class ContractOptionsTable extends ContractTable {
        
    public ContractOptionsTable(int[] withColumns) {
      
      this(withColumns, null);
    
    }
    
    public ContractOptionsTable(int[] withColumns, Commodity withCommodity) {
                              
        super(withColumns, withCommodity);
        
        // The new model is installed before initColumns and setCommodity, so both act on it rather
        // than on an earlier model.
        contractTableModel = new ContractOptionsTableModel(this);
        setModel(contractTableModel);
                
        initColumns(withColumns);
        
        if (withCommodity != null) {
          contractTableModel.setCommodity(withCommodity);
        }     
             
    }    
    
}
