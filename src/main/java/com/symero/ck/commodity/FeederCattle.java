/*
 * Describes a commodity traded as 50000 pounds per contract and priced per hundredweight, with an
 * eight-month futures calendar and matching options built in the constructor. Futures entries take
 * Commodity.NO_DATE as their first date. Each options entry settles into the futures month of the
 * same number, on that month's futures date.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class FeederCattle extends AbstractCommodity {

	public FeederCattle() {
		super();
		
		// Only eight months are listed, so month numbers such as 2 or 6 have no contract here. The
		// options below use the same eight months.
		futuresContracts = new FuturesContract[] {
                new FuturesContract(1, Commodity.NO_DATE, getFormattedDate("01/31/2008")),    //January
                new FuturesContract(3, Commodity.NO_DATE, getFormattedDate("03/20/2008")),    //March
                new FuturesContract(4, Commodity.NO_DATE, getFormattedDate("04/24/2008")),    //April
                new FuturesContract(5, Commodity.NO_DATE, getFormattedDate("05/22/2008")),    //May
                new FuturesContract(8, Commodity.NO_DATE, getFormattedDate("08/28/2008")),    //August
                new FuturesContract(9, Commodity.NO_DATE, getFormattedDate("09/25/2008")),    //September
                new FuturesContract(10, Commodity.NO_DATE, getFormattedDate("10/30/2008")),   //October
                new FuturesContract(11, Commodity.NO_DATE, getFormattedDate("11/20/2008")),   //November
                };
        
        optionsContracts = new OptionsContract[] {
                new OptionsContract(1, getFormattedDate("01/31/2008"), 1),    //January
                new OptionsContract(3, getFormattedDate("03/20/2008"), 3),    //March
                new OptionsContract(4, getFormattedDate("04/24/2008"), 4),    //April
                new OptionsContract(5, getFormattedDate("05/22/2008"), 5),    //May
                new OptionsContract(8, getFormattedDate("08/28/2008"), 8),    //August
                new OptionsContract(9, getFormattedDate("09/25/2008"), 9),    //September
                new OptionsContract(10, getFormattedDate("10/30/2008"), 10),   //October
                new OptionsContract(11, getFormattedDate("11/20/2008"), 11),   //November
                };
        
        // Lists the units offered for this commodity. TYPE_CONTRACT is included so the contract
        // path of convert can be chosen.
        relatedUnits.add(Units.TYPE_METRIC_TONNE);
        relatedUnits.add(Units.TYPE_KILOGRAM);
        relatedUnits.add(Units.TYPE_TON);
        relatedUnits.add(Units.TYPE_HUNDREDWEIGHT);
        relatedUnits.add(Units.TYPE_CONTRACT);
        relatedUnits.add(Units.TYPE_POUND);
	}
	
	public Unit getUnitForContract() {
		return Units.TYPE_POUND;
	}
	
	/**
	 * Drives contract conversions in the inherited convert. convertPrice(1.0, TYPE_POUND,
	 * TYPE_CONTRACT, USD, USD) divides 1.0 by convert(1.0, pound, contract), which is 1/50000,
	 * giving 50000 per contract.
	 */
	public int getQuantityForContract() {
		return 50000;
	}
	
	public Unit getUnitForPrice() {
        return Units.TYPE_HUNDREDWEIGHT;
    }
	
	public String getName() {
		return "Feeder Cattle";
	}
	
	public String getSymbol() {
		return "FC";
	}
	
	public String getExchangeCode() {
		return "CME";
	}
	
	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_LIVESTOCK;
	}
	
	public double getMinFluctuationPerContract() {
		return 12.5;
	}
	
	public double getNormalDailyLimitPerContract() {
		return 1500;
	}
	
}
