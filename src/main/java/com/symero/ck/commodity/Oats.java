/*
 * Describes oats as a grain commodity with fixed contract data: the constructor fills the futures,
 * options and related-unit collections inherited from AbstractCommodity, and the getters return
 * constants for contract size, units, names and per-contract price moves. Options point to futures
 * only by month number, so both tables must be changed together.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Units;

public class Oats extends AbstractCommodity {
    
    public Oats() {
        futuresContracts = new FuturesContract[] {
        new FuturesContract(3, getFormattedDate("02/29/2008"), getFormattedDate("03/14/2008")),
        new FuturesContract(5, getFormattedDate("04/30/2008"), getFormattedDate("05/14/2008")),
        new FuturesContract(7, getFormattedDate("06/30/2008"), getFormattedDate("07/14/2008")),
        new FuturesContract(9, getFormattedDate("08/29/2008"), getFormattedDate("09/12/2008")),
        new FuturesContract(12, getFormattedDate("11/28/2008"),  getFormattedDate("12/12/2008"))
        };
        
        // Each option month maps to the next listed futures month at or after it, so options 1 to
        // 3 refer to month 3 and options 10 to 12 refer to month 12; both months are present in
        // the futures table above.
        optionsContracts = new OptionsContract[] {
            
            new OptionsContract(1, getFormattedDate("12/21/2007"), 3),           
            new OptionsContract(2, getFormattedDate("01/25/2008"), 3),
            new OptionsContract(3, getFormattedDate("02/22/2008"), 3),
            new OptionsContract(4, getFormattedDate("03/20/2008"), 5),
            new OptionsContract(5, getFormattedDate("04/25/2008"), 5),
            new OptionsContract(6, getFormattedDate("05/23/2008"), 7),
            new OptionsContract(7, getFormattedDate("06/20/2008"), 7),
            new OptionsContract(8, getFormattedDate("07/25/2008"), 9),
            new OptionsContract(9, getFormattedDate("08/22/2008"), 9),
            new OptionsContract(10, getFormattedDate("09/26/2008"), 12),
            new OptionsContract(11, getFormattedDate("10/24/2008"), 12),
            new OptionsContract(12, getFormattedDate("11/21/2008"), 12)};
            
            relatedUnits.add(Units.TYPE_METRIC_TONNE);
            relatedUnits.add(Units.TYPE_TON);
            relatedUnits.add(Units.TYPE_POUND);
            relatedUnits.add(Units.TYPE_CONTRACT);
            relatedUnits.add(Units.TYPE_BUSHEL_OATS);
            
    }

    public com.symero.ck.unit.Unit getUnitForContract() {
        return Units.TYPE_BUSHEL_OATS;
    }

    public int getQuantityForContract() {
        return 5000;
        
    }

    public com.symero.ck.unit.Unit getUnitForPrice() {
        return Units.TYPE_BUSHEL_OATS;
    }

    public String getName() {
        return "Oats";
    }

    public String getSymbol() {
        return "O";
    }

    public String getExchangeCode() {
        return "CBOT";
    }

    public CommodityType getCommodityType() {
        return CommodityTypes.TYPE_GRAINS;
    }

    /**
     * This is a per-contract amount, so over the 5000-bushel contract it is a price step of 12.50
     * / 5000 = 0.0025 per bushel.
     */
    public double getMinFluctuationPerContract() {
        return 12.50;
    }

    /**
     * 1000.00 spread over 5000 bushels gives a normal daily move of 0.20 per bushel.
     */
    public double getNormalDailyLimitPerContract() {
        return 1000.00;
    }

    
}
