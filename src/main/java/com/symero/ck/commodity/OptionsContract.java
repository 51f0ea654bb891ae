package com.symero.ck.commodity;

import java.util.Date;

/**
 * Represents a specific Options Contract for a specific commodity. For 
 * instance, an options contract may expire during a certain month, 
 * with corresponding last trade date. The contract has a reference futures
 * contract, associated with it. 
 */
public class OptionsContract {
    
    /**
     * Last trading day of the contract
     */
    Date lastTradeDate;
        
    /**
     * Month of the year in which the contract expires in Jan-Dec (1-12)
     */
    int monthIndex;
    
    
    /**
     * The associated futures contract month.  
     */
    int futureContractMonthIndex;
    
    
    /**
     * Arguments are the option month, the last trade date, then the futures month. Both months are
     * plain indexes from 1 to 12 with no year, and they are stored as given with no range check.
     */
    public OptionsContract(int withMonthIndex, Date withLastTradeDate, int withFutureContractMonthIndex) {
        monthIndex = withMonthIndex;
        lastTradeDate = withLastTradeDate;
        futureContractMonthIndex = withFutureContractMonthIndex;
    }

    public Date getLastTradeDate() {
        return lastTradeDate;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public int getFutureContractMonthIndex() {
        return futureContractMonthIndex;
    }
    
    
}
