/*
 * Describes a commodity traded as 200000 pounds per contract but priced per hundredweight, with
 * monthly futures and options calendars built in the constructor. Every futures entry takes
 * Commodity.NO_DATE as its first date. Every options entry settles into the futures month of the
 * same number, on the same date as that month's futures entry.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class ClassIIIMilk extends AbstractCommodity {

	public ClassIIIMilk() {
		super();
		
        // Commodity.NO_DATE is a single Date shared through the interface, so all twelve entries
        // hold the same instance.
        futuresContracts = new FuturesContract[] {
                new FuturesContract(1, Commodity.NO_DATE, getFormattedDate("01/31/2008")),    //January
                new FuturesContract(2, Commodity.NO_DATE, getFormattedDate("02/28/2008")),    //February
                new FuturesContract(3, Commodity.NO_DATE, getFormattedDate("04/03/2008")),    //March
                new FuturesContract(4, Commodity.NO_DATE, getFormattedDate("05/01/2008")),    //April
                new FuturesContract(5, Commodity.NO_DATE, getFormattedDate("05/29/2008")),    //May
                new FuturesContract(6, Commodity.NO_DATE, getFormattedDate("07/02/2008")),    //June
                new FuturesContract(7, Commodity.NO_DATE, getFormattedDate("07/31/2008")),    //July
                new FuturesContract(8, Commodity.NO_DATE, getFormattedDate("09/04/2008")),    //August
                new FuturesContract(9, Commodity.NO_DATE, getFormattedDate("10/02/2008")),    //September
                new FuturesContract(10, Commodity.NO_DATE, getFormattedDate("10/30/2008")),   //October
                new FuturesContract(11, Commodity.NO_DATE, getFormattedDate("12/04/2008")),   //November
                new FuturesContract(12, Commodity.NO_DATE, getFormattedDate("12/31/2008")),   //December
                };
        
        optionsContracts = new OptionsContract[] {
                new OptionsContract(1, getFormattedDate("01/31/2008"), 1),    //January
                new OptionsContract(2, getFormattedDate("02/28/2008"), 2),    //February
                new OptionsContract(3, getFormattedDate("04/03/2008"), 3),    //March
                new OptionsContract(4, getFormattedDate("05/01/2008"), 4),    //April
                new OptionsContract(5, getFormattedDate("05/29/2008"), 5),    //May
                new OptionsContract(6, getFormattedDate("07/02/2008"), 6),    //June
                new OptionsContract(7, getFormattedDate("07/31/2008"), 7),    //July
                new OptionsContract(8, getFormattedDate("09/04/2008"), 8),    //August
                new OptionsContract(9, getFormattedDate("10/02/2008"), 9),    //September
                new OptionsContract(10, getFormattedDate("10/30/2008"), 10),   //October
                new OptionsContract(11, getFormattedDate("12/04/2008"), 11),   //November
                new OptionsContract(12, getFormattedDate("12/31/2008"), 12),   //December
                };
        
        // Lists the units offered for this commodity. TYPE_CONTRACT is included so the
        // contract-to-pound path in convert can be reached.
        relatedUnits.add(Units.TYPE_METRIC_TONNE);
        relatedUnits.add(Units.TYPE_KILOGRAM);
        relatedUnits.add(Units.TYPE_TON);
        relatedUnits.add(Units.TYPE_CONTRACT);
        relatedUnits.add(Units.TYPE_HUNDREDWEIGHT);
        relatedUnits.add(Units.TYPE_POUND);
	}
	
	/**
	 * Contract and price units differ here, so convertPrice(p, TYPE_HUNDREDWEIGHT, TYPE_CONTRACT,
	 * ...) divides p by the hundredweight's asNormal over (200000 × the pound's asNormal). If
	 * Units sets a hundredweight to 100 pounds, 15.00 per hundredweight comes to 30000 per
	 * contract.
	 */
	public Unit getUnitForContract() {
		return Units.TYPE_POUND;
	}
	
	public int getQuantityForContract() {
		return 200000;
	}
	
	public Unit getUnitForPrice() {
        return Units.TYPE_HUNDREDWEIGHT;
    }
	
	public String getName() {
		return "Milk (Class III)";
	}
	
	public String getSymbol() {
		return "MA";
	}
	
	public String getExchangeCode() {
		return "CME";
	}
	
	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_LIVESTOCK;
	}
	
	public double getMinFluctuationPerContract() {
		return 20;
	}
	
	public double getNormalDailyLimitPerContract() {
		return 1500;
	}
	
}
