/*
 * Describes soybean meal as a grain commodity: the constructor fills the inherited futures,
 * options and related-unit collections, and the getters return constants for contract size, units,
 * names and per-contract price moves. Contract size and price are both in tons, so per-ton values
 * follow by dividing by the 100-ton quantity.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Units;

public class SoybeanMeal extends AbstractCommodity {
    
    
    public SoybeanMeal() {
        // There are eight futures months: 1, 3, 5, 7, 8, 9, 10 and 12. The options table below
        // refers only to these.
        futuresContracts = new FuturesContract[] {
        new FuturesContract(1, getFormattedDate("12/31/2007"), getFormattedDate("01/14/2008")),
        new FuturesContract(3, getFormattedDate("02/29/2008"), getFormattedDate("03/14/2008")),
        new FuturesContract(5, getFormattedDate("04/30/2008"), getFormattedDate("05/14/2008")),
        new FuturesContract(7, getFormattedDate("06/30/2008"), getFormattedDate("07/14/2008")),
        new FuturesContract(8, getFormattedDate("07/31/2008"),  getFormattedDate("08/14/2008")),
        new FuturesContract(9, getFormattedDate("08/29/2008"),  getFormattedDate("09/12/2008")),
        new FuturesContract(10, getFormattedDate("09/30/2008"),  getFormattedDate("10/14/2008")),
        new FuturesContract(12, getFormattedDate("11/28/2008"),  getFormattedDate("12/12/2008"))
        };
        
        // Even months up to 6 refer forward to the next odd futures month. Because the futures
        // months from 7 onward sit close together, options 8, 9 and 10 refer to their own months,
        // while options 11 and 12 both refer to month 12.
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
            
            
            relatedUnits.add(Units.TYPE_METRIC_TONNE);
            relatedUnits.add(Units.TYPE_KILOGRAM);
            relatedUnits.add(Units.TYPE_POUND);
            relatedUnits.add(Units.TYPE_CONTRACT);
            relatedUnits.add(Units.TYPE_TON);
    }

    public com.symero.ck.unit.Unit getUnitForContract() {
        return Units.TYPE_TON;
    }

    public int getQuantityForContract() {
        return 100;
        
    }

    public com.symero.ck.unit.Unit getUnitForPrice() {
        return Units.TYPE_TON;
    }

    public String getName() {
        return "Soybean Meal";
    }

    public String getSymbol() {
        return "SM";
    }

    public String getExchangeCode() {
        return "CBOT";
    }

    public CommodityType getCommodityType() {
        return CommodityTypes.TYPE_GRAINS;
    }

    /**
     * This is a per-contract amount, so over 100 tons it is a price step of 10.00 / 100 = 0.10 per
     * ton.
     */
    public double getMinFluctuationPerContract() {
        return 10.00;
    }

    /**
     * 2000.00 spread over 100 tons gives a normal daily move of 20 per ton.
     */
    public double getNormalDailyLimitPerContract() {
        return 2000.00;
    }
   
}
