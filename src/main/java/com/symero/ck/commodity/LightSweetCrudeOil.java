/*
 * Describes light sweet crude oil as fixed reference data. The constructor fills the inherited
 * futures and options arrays and relatedUnits, and each getter returns a constant for contract
 * size, units, identifiers and per-contract limits. Both the contract and the price use barrels,
 * so per-unit figures come from a plain division by 1000.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class LightSweetCrudeOil extends AbstractCommodity {

	public LightSweetCrudeOil() {
		super();

		// All twelve months are listed. The first notice date falls one to four days after the
		// last trade date: two days for month 1 (12/20/2007 against 12/18/2007), one day for month
		// 4, and four days for months 7 and 12.
		futuresContracts = 
				new FuturesContract[]{
						new FuturesContract(1, getFormattedDate("12/20/2007"), getFormattedDate("12/18/2007")),		// contract/first notice date/last trade date
						new FuturesContract(2, getFormattedDate("01/24/2008"), getFormattedDate("01/22/2008")),
						new FuturesContract(3, getFormattedDate("02/22/2008"), getFormattedDate("02/20/2008")),
						new FuturesContract(4, getFormattedDate("03/20/2008"), getFormattedDate("03/19/2008")),
						new FuturesContract(5, getFormattedDate("04/24/2008"), getFormattedDate("04/22/2008")),
						new FuturesContract(6, getFormattedDate("05/22/2008"), getFormattedDate("05/20/2008")),
						new FuturesContract(7, getFormattedDate("06/24/2008"), getFormattedDate("06/20/2008")),
						new FuturesContract(8, getFormattedDate("07/24/2008"), getFormattedDate("07/22/2008")),
						new FuturesContract(9, getFormattedDate("08/22/2008"), getFormattedDate("08/20/2008")),
						new FuturesContract(10, getFormattedDate("09/24/2008"), getFormattedDate("09/22/2008")),
						new FuturesContract(11, getFormattedDate("10/23/2008"), getFormattedDate("10/21/2008")),
						new FuturesContract(12, getFormattedDate("11/24/2008"), getFormattedDate("11/20/2008")),
				};

		// Each option's third argument equals its own month. Each expiry comes before that month's
		// futures last trade date, for example option 1 on 12/13/2007 against futures last trade
		// on 12/18/2007.
		optionsContracts = 
				new OptionsContract[]{
						new OptionsContract(1, getFormattedDate("12/13/2007"), 1),
						new OptionsContract(2, getFormattedDate("01/16/2008"), 2),
						new OptionsContract(3, getFormattedDate("02/14/2008"), 3),
						new OptionsContract(4, getFormattedDate("03/14/2008"), 4),
						new OptionsContract(5, getFormattedDate("04/17/2008"), 5),
						new OptionsContract(6, getFormattedDate("05/15/2008"), 6),
						new OptionsContract(7, getFormattedDate("06/17/2008"), 7),
						new OptionsContract(8, getFormattedDate("07/17/2008"), 8),
						new OptionsContract(9, getFormattedDate("08/15/2008"), 9),
						new OptionsContract(10, getFormattedDate("09/17/2008"), 10),
						new OptionsContract(11, getFormattedDate("10/16/2008"), 11),
						new OptionsContract(12, getFormattedDate("11/17/2008"), 12),
				};

		// The contract unit, barrel, is added last, after gallon and the generic contract unit.
		relatedUnits.add(Units.TYPE_LITER);
		relatedUnits.add(Units.TYPE_LITER_METRIC_TONNE);
		relatedUnits.add(Units.TYPE_GALLON);
		relatedUnits.add(Units.TYPE_CONTRACT);
		relatedUnits.add(Units.TYPE_BARREL);
	}

	public Unit getUnitForContract() {
		return Units.TYPE_BARREL;
	}

	public int getQuantityForContract() {
		return 1000;
	}

	public Unit getUnitForPrice() {
		return Units.TYPE_BARREL;
	}

	public String getName() {
		return "Crude Oil, Lt. Sweet";
	}

	public String getSymbol() {
		return "CL";
	}

	public String getExchangeCode() {
		return "NYMEX";
	}

	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_ENERGY;
	}

	/**
	 * Over the 1000-barrel contract this is 10.0 / 1000 = 0.01 per barrel.
	 */
	public double getMinFluctuationPerContract() {
		return 10.0;
	}

	/**
	 * Per barrel the limit is 10000 / 1000 = 10, which is 1000 minimum fluctuations.
	 */
	public double getNormalDailyLimitPerContract() {
		return 10000;
	}

}
