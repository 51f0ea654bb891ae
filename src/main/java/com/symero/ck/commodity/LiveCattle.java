/*
 * Describes live cattle as fixed reference data. The constructor fills the inherited futures and
 * options arrays and relatedUnits, and each getter returns a constant for contract size, units,
 * identifiers and per-contract limits. It uses the same contract size, units and price step as
 * LeanHogs but has a different schedule and daily limit.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class LiveCattle extends AbstractCommodity {

	public LiveCattle() {
		super();

		// Futures exist only in even months. The first notice date is early in the month and the
		// last trade date is at its end, for example month 2 has notice 02/04/2008 and last trade
		// 02/29/2008.
		futuresContracts = 
				new FuturesContract[]{
						new FuturesContract(2, getFormattedDate("02/04/2008"), getFormattedDate("02/29/2008")),		// contract/first notice date/last trade date
						new FuturesContract(4, getFormattedDate("04/07/2008"), getFormattedDate("04/30/2008")),
						new FuturesContract(6, getFormattedDate("06/09/2008"), getFormattedDate("06/30/2008")),
						new FuturesContract(8, getFormattedDate("08/04/2008"), getFormattedDate("08/29/2008")),
						new FuturesContract(10, getFormattedDate("10/06/2008"), getFormattedDate("10/31/2008")),
						new FuturesContract(12, getFormattedDate("12/08/2008"), getFormattedDate("12/31/2008")),
				};

		// Options exist for every month. An odd month maps to the following even futures month and
		// an even month maps to itself: 1 maps to 2, 3 to 4, and 11 to 12.
		optionsContracts = 
				new OptionsContract[]{
						new OptionsContract(1, getFormattedDate("01/04/2008"), 2),
						new OptionsContract(2, getFormattedDate("02/01/2008"), 2),
						new OptionsContract(3, getFormattedDate("03/07/2008"), 4),
						new OptionsContract(4, getFormattedDate("04/04/2008"), 4),
						new OptionsContract(5, getFormattedDate("05/02/2008"), 6),
						new OptionsContract(6, getFormattedDate("06/06/2008"), 6),
						new OptionsContract(7, getFormattedDate("07/11/2008"), 8),
						new OptionsContract(8, getFormattedDate("08/01/2008"), 8),
						new OptionsContract(9, getFormattedDate("09/05/2008"), 10),
						new OptionsContract(10, getFormattedDate("10/03/2008"), 10),
						new OptionsContract(11, getFormattedDate("11/07/2008"), 12),
						new OptionsContract(12, getFormattedDate("12/05/2008"), 12),
				};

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

	public int getQuantityForContract() {
		return 40000;
	}

	/**
	 * Contract size is in pounds but prices are per hundredweight, so relating price to contract
	 * size needs a unit conversion.
	 */
	public Unit getUnitForPrice() {
		return Units.TYPE_HUNDREDWEIGHT;
	}

	public String getName() {
		return "Live Cattle";
	}

	public String getSymbol() {
		return "LC";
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
	 * The limit is 1200 / 10 = 120 minimum fluctuations per contract.
	 */
	public double getNormalDailyLimitPerContract() {
		return 1200;
	}

}
