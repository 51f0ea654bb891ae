/*
 * Describes soybeans as a grain commodity: the constructor fills the inherited futures, options
 * and related-unit collections, and the getters return constants for contract size, units, names
 * and per-contract price moves. Contract size and price are both in bushels of soybeans, so
 * per-bushel values follow by dividing by the 5000 quantity. Options refer to futures by month
 * number alone.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Units;

public class Soybeans extends AbstractCommodity {

    public Soybeans() {
        // There are seven futures months: 1, 3, 5, 7, 8, 9 and 11. Since there is no month 10 or
        // 12, options 10 to 12 must refer to other months.
        futuresContracts = new FuturesContract[] {
        new FuturesContract( 1, getFormattedDate("12/31/2007"), getFormattedDate("01/14/2008")),
        new FuturesContract( 3, getFormattedDate("02/29/2008"), getFormattedDate("03/14/2008")),
        new FuturesContract( 5, getFormattedDate("04/30/2008"), getFormattedDate("05/14/2008")),
        new FuturesContract( 7, getFormattedDate("06/30/2008"), getFormattedDate("07/14/2008")),
        new FuturesContract( 8, getFormattedDate("07/31/2008"), getFormattedDate("08/14/2008")),
        new FuturesContract( 9, getFormattedDate("08/29/2008"), getFormattedDate("09/12/2008")),
        new FuturesContract( 11, getFormattedDate("10/31/2008"), getFormattedDate("11/14/2008"))
        };
        
        // Each option gives its month, its last trade date and its referenced futures month.
        // Options 2, 4 and 6 refer forward to months 3, 5 and 7, options 10 and 11 to month 11,
        // and option 12 to month 1.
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
            new OptionsContract(10, getFormattedDate("09/26/2008"), 11),
            new OptionsContract(11, getFormattedDate("10/24/2008"), 11),
            new OptionsContract(12, getFormattedDate("11/21/2008"), 1)};
            
            // The bushel unit added last is the one returned as both the contract unit and the
            // price unit.
            relatedUnits.add(Units.TYPE_METRIC_TONNE);
            relatedUnits.add(Units.TYPE_TON);
            relatedUnits.add(Units.TYPE_POUND);
            relatedUnits.add(Units.TYPE_CONTRACT);
            relatedUnits.add(Units.TYPE_BUSHEL_SOYBEANS);
            
    }

    public com.symero.ck.unit.Unit getUnitForContract() {
        return Units.TYPE_BUSHEL_SOYBEANS;
    }

    /**
     * This quantity, taken with the bushel unit, gives the contract size, and it is the divisor
     * used for the per-bushel figures below.
     */
    public int getQuantityForContract() {
        return 5000;
        
    }

    public com.symero.ck.unit.Unit getUnitForPrice() {
        return Units.TYPE_BUSHEL_SOYBEANS;
    }

    public String getName() {
        return "Soybeans";
    }

    public String getSymbol() {
        return "S";
    }

    public String getExchangeCode() {
        return "CBOT";
    }

    public CommodityType getCommodityType() {
        return CommodityTypes.TYPE_GRAINS;
    }

    /**
     * This is a per-contract amount, so over 5000 bushels it is 12.50 / 5000 = 0.0025 per bushel.
     */
    public double getMinFluctuationPerContract() {
        return 12.50;
    }

    /**
     * 2500.00 spread over 5000 bushels gives a normal daily move of 0.50 per bushel.
     */
    public double getNormalDailyLimitPerContract() {
        return 2500.00;
    }


    
}
