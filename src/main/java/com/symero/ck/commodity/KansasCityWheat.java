/*
 * Describes Kansas City wheat as fixed reference data. The constructor fills the inherited
 * contract arrays and relatedUnits, and each getter returns a constant for contract size, units,
 * identifiers and per-contract limits. The futures and options schedules match MinneapolisWheat,
 * except that the month 5 option date differs.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class KansasCityWheat extends AbstractCommodity {

	public KansasCityWheat() {
		super();

		// Only months 3, 5, 7, 9 and 12 have futures. Here the first notice date comes about two
		// weeks before the last trade date, for example month 3 has notice 02/29/2008 and last
		// trade 03/14/2008.
		futuresContracts = 
				new FuturesContract[]{
						new FuturesContract(3, getFormattedDate("02/29/2008"), getFormattedDate("03/14/2008")),		// contract/first notice date/last trade date
						new FuturesContract(5, getFormattedDate("04/30/2008"), getFormattedDate("05/14/2008")),
						new FuturesContract(7, getFormattedDate("06/30/2008"), getFormattedDate("07/14/2008")),
						new FuturesContract(9, getFormattedDate("08/29/2008"), getFormattedDate("09/12/2008")),
						new FuturesContract(12, getFormattedDate("11/28/2008"), getFormattedDate("12/12/2008")),
				};

		// Options exist for every month, and the third argument names a listed futures month at or
		// after the option's own month: months 1 to 3 map to 3, months 4 and 5 map to 5, and
		// months 10 to 12 map to 12.
		optionsContracts = 
				new OptionsContract[]{
						new OptionsContract(1, getFormattedDate("12/21/2007"), 3),
						new OptionsContract(2, getFormattedDate("01/25/2008"), 3),
						new OptionsContract(3, getFormattedDate("02/22/2008"), 3),
						new OptionsContract(4, getFormattedDate("03/20/2008"), 5),
						new OptionsContract(5, getFormattedDate("04/23/2008"), 5),
						new OptionsContract(6, getFormattedDate("05/23/2008"), 7),
						new OptionsContract(7, getFormattedDate("06/20/2008"), 7),
						new OptionsContract(8, getFormattedDate("07/25/2008"), 9),
						new OptionsContract(9, getFormattedDate("08/22/2008"), 9),
						new OptionsContract(10, getFormattedDate("09/26/2008"), 12),
						new OptionsContract(11, getFormattedDate("10/24/2008"), 12),
						new OptionsContract(12, getFormattedDate("11/21/2008"), 12),
				};

		// The contract unit, bushel of wheat, is added last, after the generic contract unit.
		relatedUnits.add(Units.TYPE_METRIC_TONNE);
		relatedUnits.add(Units.TYPE_TON);
		relatedUnits.add(Units.TYPE_POUND);
		relatedUnits.add(Units.TYPE_CONTRACT);
		relatedUnits.add(Units.TYPE_BUSHEL_WHEAT);
	}

	public Unit getUnitForContract() {
		return Units.TYPE_BUSHEL_WHEAT;
	}

	public int getQuantityForContract() {
		return 5000;
	}

	public Unit getUnitForPrice() {
		return Units.TYPE_BUSHEL_WHEAT;
	}

	public String getName() {
		return "Wheat (Kansas City)";
	}

	public String getSymbol() {
		return "KW";
	}

	public String getExchangeCode() {
		return "KCBOT";
	}

	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_GRAINS;
	}

	/**
	 * Over the 5000-bushel contract this is 12.50 / 5000 = 0.0025 per bushel.
	 */
	public double getMinFluctuationPerContract() {
		return 12.50;
	}

	/**
	 * Per bushel the limit is 1500 / 5000 = 0.30, which is 1500 / 12.50 = 120 minimum
	 * fluctuations.
	 */
	public double getNormalDailyLimitPerContract() {
		return 1500;
	}

}
