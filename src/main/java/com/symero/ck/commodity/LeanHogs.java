/*
 * Describes lean hogs as fixed reference data. The constructor fills the inherited futures and
 * options arrays and relatedUnits, and each getter returns a constant for contract size, units,
 * identifiers and per-contract limits. Futures months and option months are the same eight months.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class LeanHogs extends AbstractCommodity {

	public LeanHogs() {
		super();

		// Every first notice date is the shared Commodity.NO_DATE constant rather than a parsed
		// date, so getFirstNoticeDate on these contracts returns that constant.
		futuresContracts = 
				new FuturesContract[]{
						new FuturesContract(2, Commodity.NO_DATE, getFormattedDate("02/14/2008")),		// contract/first notice date/last trade date
						new FuturesContract(4, Commodity.NO_DATE, getFormattedDate("04/14/2008")),
						new FuturesContract(5, Commodity.NO_DATE, getFormattedDate("05/14/2008")),
						new FuturesContract(6, Commodity.NO_DATE, getFormattedDate("06/13/2008")),
						new FuturesContract(7, Commodity.NO_DATE, getFormattedDate("07/15/2008")),
						new FuturesContract(8, Commodity.NO_DATE, getFormattedDate("08/14/2008")),
						new FuturesContract(10, Commodity.NO_DATE, getFormattedDate("10/14/2008")),
						new FuturesContract(12, Commodity.NO_DATE, getFormattedDate("12/12/2008")),
				};

		// Each option names its own month, and its expiry date equals the last trade date of the
		// matching futures month. For example, option 6 and futures 6 both use 06/13/2008.
		optionsContracts = 
				new OptionsContract[]{
						new OptionsContract(2, getFormattedDate("02/14/2008"), 2),
						new OptionsContract(4, getFormattedDate("04/14/2008"), 4),
						new OptionsContract(5, getFormattedDate("05/14/2008"), 5),
						new OptionsContract(6, getFormattedDate("06/13/2008"), 6),
						new OptionsContract(7, getFormattedDate("07/15/2008"), 7),
						new OptionsContract(8, getFormattedDate("08/14/2008"), 8),
						new OptionsContract(10, getFormattedDate("10/14/2008"), 10),
						new OptionsContract(12, getFormattedDate("12/12/2008"), 12),
				};

		relatedUnits.add(Units.TYPE_METRIC_TONNE);
		relatedUnits.add(Units.TYPE_KILOGRAM);
		relatedUnits.add(Units.TYPE_TON);
		relatedUnits.add(Units.TYPE_HUNDREDWEIGHT);
		relatedUnits.add(Units.TYPE_CONTRACT);
		// The contract unit, pound, is added last.
		relatedUnits.add(Units.TYPE_POUND);
	}

	public Unit getUnitForContract() {
		return Units.TYPE_POUND;
	}

	public int getQuantityForContract() {
		return 40000;
	}

	/**
	 * Contract size is counted in pounds but prices are quoted per hundredweight, so anything
	 * relating price to contract size has to convert between the two units.
	 */
	public Unit getUnitForPrice() {
		return Units.TYPE_HUNDREDWEIGHT;
	}

	public String getName() {
		return "Lean Hogs";
	}

	public String getSymbol() {
		return "LH";
	}

	public String getExchangeCode() {
		return "CME";
	}

	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_LIVESTOCK;
	}

	public double getMinFluctuationPerContract() {
		return 10;
	}

	/**
	 * The limit is 800 / 10 = 80 minimum fluctuations per contract.
	 */
	public double getNormalDailyLimitPerContract() {
		return 800;
	}

}
