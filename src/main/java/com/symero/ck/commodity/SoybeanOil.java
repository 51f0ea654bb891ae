/*
 * Describes soybean oil as a grain commodity: the constructor fills the inherited futures, options
 * and related-unit collections, and the getters return constants for contract size, units, names
 * and per-contract price moves. Unlike the other grains here, the contract is sized in pounds
 * while prices are quoted per hundredweight. Callers moving between the two therefore need a unit
 * conversion, not just the contract quantity.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Units;

public class SoybeanOil extends AbstractCommodity {

    public SoybeanOil() {
        
        futuresContracts = new FuturesContract[] {
        new FuturesContract(1, getFormattedDate("12/31/2007"), getFormattedDate("01/14/2008")),
        new FuturesContract(3, getFormattedDate("02/29/2008"), getFormattedDate("03/14/2008")),
        new FuturesContract(5, getFormattedDate("04/30/2008"), getFormattedDate("05/14/2008") ),
        new FuturesContract(7, getFormattedDate("06/30/2008"), getFormattedDate("07/14/2008")),
        new FuturesContract( 8, getFormattedDate("07/31/2008"),  getFormattedDate("08/14/2008")),
        new FuturesContract( 9, getFormattedDate("08/29/2008"),  getFormattedDate("09/12/2008")),
        new FuturesContract( 10, getFormattedDate("09/30/2008"),  getFormattedDate("10/14/2008")),
        new FuturesContract( 12, getFormattedDate("11/28/2008"),  getFormattedDate("12/12/2008"))
        };
        
        // The option-to-futures month mapping matches the soybean meal table: options 8, 9 and 10
        // refer to their own months, and options 11 and 12 refer to month 12.
        optionsContracts = new OptionsContract[] {          
            new OptionsContract(1, getFormattedDate("12/21/2007"), 1),
            new OptionsContract(2, getFormattedDate("01/25/2008"), 3),    
            new OptionsContract(3, getFormattedDate("02/22/2008"), 3),
            new OptionsContract(4, getFormattedDate("03/20/2008"), 5),
            new OptionsContract(5, getFormattedDate("04/25/2008"), 5),
            new OptionsContract(6, getFormattedDate("05/23/2008"), 7),
            new OptionsContract(7, getFormattedDate("06/20/2008"), 7),
            new OptionsContract(8, getFormattedDate("07/25/2008"), 8),
            new OptionsContract(9, getFormattedDate("08/22/2008"), 9),
            new OptionsContract(10, getFormattedDate("09/26/2008"), 10),
            new OptionsContract(11, getFormattedDate("10/24/2008"), 12),
            new OptionsContract(12, getFormattedDate("11/21/2008"), 12)};
        
        // Both pound and hundredweight appear in this list because they are the contract unit and
        // the price unit respectively.
        relatedUnits.add(Units.TYPE_METRIC_TONNE);
        relatedUnits.add(Units.TYPE_KILOGRAM);
        relatedUnits.add(Units.TYPE_TON);
        relatedUnits.add(Units.TYPE_CONTRACT);
        relatedUnits.add(Units.TYPE_HUNDREDWEIGHT);
        relatedUnits.add(Units.TYPE_POUND);
        
    }

    public com.symero.ck.unit.Unit getUnitForContract() {
        return Units.TYPE_POUND;
    }

    public int getQuantityForContract() {
        return 60000;
        
    }

    public com.symero.ck.unit.Unit getUnitForPrice() {
        return Units.TYPE_HUNDREDWEIGHT;
    }

    public String getName() {
        return "Soybean Oil";
    }

    public String getSymbol() {
        return "BO";
    }

    public String getExchangeCode() {
        return "CBOT";
    }

    public CommodityType getCommodityType() {
        return CommodityTypes.TYPE_GRAINS;
    }

    /**
     * This is a per-contract amount, so over 60000 pounds it is 6.00 / 60000 = 0.0001 per pound.
     */
    public double getMinFluctuationPerContract() {
        return 6.00;
    }

    /**
     * 1200.00 spread over 60000 pounds gives a normal daily move of 0.02 per pound.
     */
    public double getNormalDailyLimitPerContract() {
        return 1200.00;
    }   
    
}
