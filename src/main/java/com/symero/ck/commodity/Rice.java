/*
 * Describes rice as a grain commodity: the constructor fills the inherited futures, options and
 * related-unit collections, and the getters return constants for contract size, units, names and
 * per-contract price moves. Contract size and price share the hundredweight unit, so per-unit
 * values follow by dividing by the 2000 quantity.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Units;

public class Rice extends AbstractCommodity {

    public Rice() {
        
         futuresContracts = new FuturesContract[] {
        new FuturesContract(1, getFormattedDate("12/31/2007"), getFormattedDate("01/14/2008")),
        new FuturesContract(3, getFormattedDate("02/29/2008"), getFormattedDate("03/14/2008")),
        new FuturesContract(5, getFormattedDate("04/30/2008"), getFormattedDate("05/14/2008")),
        new FuturesContract(7, getFormattedDate("06/30/2008"), getFormattedDate("07/14/2008")),
        new FuturesContract(9, getFormattedDate("08/29/2008"), getFormattedDate("09/12/2008")),
        new FuturesContract( 11, getFormattedDate("10/31/2008"), getFormattedDate("11/14/2008"))
        };
        
        // Each option month maps to the next odd futures month at or after it, except option 12,
        // which wraps around to futures month 1. Every referenced month is one of the six futures
        // months above.
        optionsContracts = new OptionsContract[] {            
            new OptionsContract(1, getFormattedDate("12/21/2007"), 1),      
            new OptionsContract(2, getFormattedDate("01/25/2008"), 3),
            new OptionsContract(3, getFormattedDate("02/22/2008"), 3),
            new OptionsContract(4, getFormattedDate("03/20/2008"), 5),
            new OptionsContract(5, getFormattedDate("04/25/2008"), 5),
            new OptionsContract(6, getFormattedDate("05/23/2008"), 7),
            new OptionsContract(7, getFormattedDate("06/20/2008"), 7),
            new OptionsContract(8, getFormattedDate("07/25/2008"), 9),
            new OptionsContract(9, getFormattedDate("08/22/2008"), 9),
            new OptionsContract(10, getFormattedDate("09/26/2008"), 11),
            new OptionsContract(11, getFormattedDate("10/24/2008"), 11),
            new OptionsContract(12, getFormattedDate("11/21/2008"), 1)};
            
            
            // Hundredweight is added here alongside the other related units because it serves as
            // both the contract unit and the price unit.
            relatedUnits.add(Units.TYPE_METRIC_TONNE);
            relatedUnits.add(Units.TYPE_TON);
            relatedUnits.add(Units.TYPE_POUND);
            relatedUnits.add(Units.TYPE_CONTRACT);
            relatedUnits.add(Units.TYPE_HUNDREDWEIGHT);
    }

    public com.symero.ck.unit.Unit getUnitForContract() {
        return Units.TYPE_HUNDREDWEIGHT;
    }

    public int getQuantityForContract() {
        return 2000;
        
    }

    public com.symero.ck.unit.Unit getUnitForPrice() {
        return Units.TYPE_HUNDREDWEIGHT;
    }

    public String getName() {
        return "Rice";
    }

    public String getSymbol() {
        return "RR";
    }

    public String getExchangeCode() {
        return "CBOT";
    }

    public CommodityType getCommodityType() {
        return CommodityTypes.TYPE_GRAINS;
    }

    /**
     * This is a per-contract amount, so over 2000 hundredweight it is a price step of 10.00 / 2000
     * = 0.005 per hundredweight.
     */
    public double getMinFluctuationPerContract() {
        return 10.00;
    }

    /**
     * 1000.00 spread over 2000 hundredweight gives a normal daily move of 0.50 per hundredweight.
     */
    public double getNormalDailyLimitPerContract() {
        return 1000.00;
    }  
    
}
