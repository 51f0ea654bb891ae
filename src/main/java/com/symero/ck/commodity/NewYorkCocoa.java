/*
 * Describes New York cocoa as fixed reference data. The constructor fills the inherited futures
 * and options arrays and relatedUnits, and each getter returns a constant for contract size,
 * units, identifiers and per-contract limits. The contract and the price are both counted in
 * metric tonnes.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class NewYorkCocoa extends AbstractCommodity {

	public NewYorkCocoa() {
		super();

		// Only months 3, 5, 7, 9 and 12 have futures. The first notice date comes about four weeks
		// before the last trade date, for example 02/15/2008 against 03/13/2008 for month 3.
		futuresContracts = 
				new FuturesContract[]{
						new FuturesContract(3, getFormattedDate("02/15/2008"), getFormattedDate("03/13/2008")),		// contract/first notice date/last trade date
						new FuturesContract(5, getFormattedDate("04/17/2008"), getFormattedDate("05/14/2008")),
						new FuturesContract(7, getFormattedDate("06/17/2008"), getFormattedDate("07/16/2008")),
						new FuturesContract(9, getFormattedDate("08/18/2008"), getFormattedDate("09/15/2008")),
						new FuturesContract(12, getFormattedDate("11/13/2008"), getFormattedDate("12/15/2008")),
				};

		// Options exist for every month, each mapped to a listed futures month at or after it: 1
		// to 3 map to 3, 4 and 5 map to 5, 6 and 7 map to 7, 8 and 9 map to 9, and 10 to 12 map to
		// 12.
		optionsContracts = 
				new OptionsContract[]{
						new OptionsContract(1, getFormattedDate("12/14/2007"), 3),
						new OptionsContract(2, getFormattedDate("01/04/2008"), 3),
						new OptionsContract(3, getFormattedDate("02/01/2008"), 3),
						new OptionsContract(4, getFormattedDate("03/07/2008"), 5),
						new OptionsContract(5, getFormattedDate("04/04/2008"), 5),
						new OptionsContract(6, getFormattedDate("05/02/2008"), 7),
						new OptionsContract(7, getFormattedDate("06/06/2008"), 7),
						new OptionsContract(8, getFormattedDate("07/03/2008"), 9),
						new OptionsContract(9, getFormattedDate("08/01/2008"), 9),
						new OptionsContract(10, getFormattedDate("09/05/2008"), 12),
						new OptionsContract(11, getFormattedDate("10/03/2008"), 12),
						new OptionsContract(12, getFormattedDate("11/07/2008"), 12),
				};

		relatedUnits.add(Units.TYPE_TON);
		relatedUnits.add(Units.TYPE_HUNDREDWEIGHT);
		relatedUnits.add(Units.TYPE_POUND);
		relatedUnits.add(Units.TYPE_CONTRACT);
		// The contract unit, metric tonne, is added last.
		relatedUnits.add(Units.TYPE_METRIC_TONNE);
	}

	public Unit getUnitForContract() {
		return Units.TYPE_METRIC_TONNE;
	}

	public int getQuantityForContract() {
		return 10;
	}

	public Unit getUnitForPrice() {
		return Units.TYPE_METRIC_TONNE;
	}

	public String getName() {
		return "Cocoa (NY)";
	}

	public String getSymbol() {
		return "CJ";
	}

	public String getExchangeCode() {
		return "E-NYMEX";
	}

	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_FOOD_FIBER;
	}

	/**
	 * Over the 10-tonne contract this is 10 / 10 = 1 per tonne.
	 */
	public double getMinFluctuationPerContract() {
		return 10;
	}

	/**
	 * Zero is returned here, while every other commodity shown returns a positive per-contract
	 * limit.
	 */
	public double getNormalDailyLimitPerContract() {
		return 0;
	}

}
