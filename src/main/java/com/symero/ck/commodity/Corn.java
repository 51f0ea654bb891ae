/*
 * Describes a grain commodity contracted and priced in corn bushels, 5000 per contract, with its
 * futures and options calendars built in the constructor. The options entries point at the futures
 * months they settle into, and getQuantityForContract drives the contract conversions inherited
 * from AbstractCommodity.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class Corn extends AbstractCommodity {
	
	public Corn() {
	    
        futuresContracts = new FuturesContract[] {
                new FuturesContract(3, getFormattedDate("02/29/2008"), getFormattedDate("03/14/2008")),   //march
                new FuturesContract(5, getFormattedDate("04/30/2008"), getFormattedDate("05/14/2008")),   //may
                new FuturesContract(7, getFormattedDate("06/30/2008"), getFormattedDate("07/14/2008")),   //july
                new FuturesContract(9, getFormattedDate("08/29/2008"), getFormattedDate("09/12/2008")),   //september
                new FuturesContract(12, getFormattedDate("11/28/2008"), getFormattedDate("12/12/2008")),  //december
                };
        
        // Each option's third argument is its underlying futures month, which must appear in the
        // list above. Months with no futures month of their own roll to the next one, so options
        // months 10 to 12 map to 12.
        optionsContracts = new OptionsContract[] {
                //option month, last trading date, underlying futures month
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
                new OptionsContract(12, getFormattedDate("11/21/2008"), 12),
                };
	    
	    relatedUnits.add(Units.TYPE_METRIC_TONNE);
	    relatedUnits.add(Units.TYPE_TON);
	    relatedUnits.add(Units.TYPE_POUND);
	    relatedUnits.add(Units.TYPE_CONTRACT);
	    relatedUnits.add(Units.TYPE_BUSHEL_CORN);
	}
	
	public Unit getUnitForContract() {
		return Units.TYPE_BUSHEL_CORN;
	}
	
	/**
	 * Used by convert whenever TYPE_CONTRACT is involved. convertPrice(4.0, TYPE_BUSHEL_CORN,
	 * TYPE_CONTRACT, USD, USD) divides 4.0 by convert(1.0, bushel, contract), which is 1/5000,
	 * giving 20000 per contract.
	 */
	public int getQuantityForContract() {
		return 5000;
	}
	
	public Unit getUnitForPrice() {
        return Units.TYPE_BUSHEL_CORN;
    }
	
	public String getName() {
		return "Corn";
	}
	
	public String getSymbol() {
		return "C";
	}
	
	public String getExchangeCode() {
		return "CBOT";
	}
	
	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_GRAINS;
	}
	
	public double getMinFluctuationPerContract() {
		return 12.5;
	}
	
	public double getNormalDailyLimitPerContract() {
		return 1000;
	}
	
}
