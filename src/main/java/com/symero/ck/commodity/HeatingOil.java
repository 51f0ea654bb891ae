/*
 * Describes heating oil as fixed reference data. The constructor fills the inherited
 * futuresContracts and optionsContracts arrays and adds to relatedUnits, and each getter returns a
 * constant: contract size and units, name, symbol, exchange, category, and per-contract price step
 * and daily limit. Nothing changes after construction, so every instance carries the same
 * schedule.
 */
package com.symero.ck.commodity;

import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

public class HeatingOil extends AbstractCommodity {

	public HeatingOil() {
		super();

		// All twelve months are listed. Dates are month/day/year strings turned into Date values
		// by the inherited getFormattedDate. For this commodity each first notice date falls a few
		// days after the last trade date, for example month 1 has notice 01/03/2008 and last trade
		// 12/31/2007.
		futuresContracts = 
				new FuturesContract[]{
						new FuturesContract(1, getFormattedDate("01/03/2008"), getFormattedDate("12/31/2007")),		// contract/first notice date/last trade date
						new FuturesContract(2, getFormattedDate("02/04/2008"), getFormattedDate("01/31/2008")),
						new FuturesContract(3, getFormattedDate("03/04/2008"), getFormattedDate("02/29/2008")),
						new FuturesContract(4, getFormattedDate("04/02/2008"), getFormattedDate("03/31/2008")),
						new FuturesContract(5, getFormattedDate("05/02/2008"), getFormattedDate("04/30/2008")),
						new FuturesContract(6, getFormattedDate("06/03/2008"), getFormattedDate("05/30/2008")),
						new FuturesContract(7, getFormattedDate("07/02/2008"), getFormattedDate("06/30/2008")),
						new FuturesContract(8, getFormattedDate("08/04/2008"), getFormattedDate("07/31/2008")),
						new FuturesContract(9, getFormattedDate("09/03/2008"), getFormattedDate("08/29/2008")),
						new FuturesContract(10, getFormattedDate("10/02/2008"), getFormattedDate("09/30/2008")),
						new FuturesContract(11, getFormattedDate("11/04/2008"), getFormattedDate("10/31/2008")),
						new FuturesContract(12, getFormattedDate("12/02/2008"), getFormattedDate("11/28/2008")),
				};

		// Each option's third argument equals its own month index, so option 3 lines up with
		// futures month 3. Each expiry comes a few days before that futures month's last trade
		// date, for example option 3 expires 02/26/2008 against a last trade of 02/29/2008.
		optionsContracts = 
				new OptionsContract[]{
						new OptionsContract(1, getFormattedDate("12/26/2007"), 1),
						new OptionsContract(2, getFormattedDate("01/28/2008"), 2),
						new OptionsContract(3, getFormattedDate("02/26/2008"), 3),
						new OptionsContract(4, getFormattedDate("03/26/2008"), 4),
						new OptionsContract(5, getFormattedDate("04/25/2008"), 5),
						new OptionsContract(6, getFormattedDate("05/27/2008"), 6),
						new OptionsContract(7, getFormattedDate("06/25/2008"), 7),
						new OptionsContract(8, getFormattedDate("07/28/2008"), 8),
						new OptionsContract(9, getFormattedDate("08/26/2008"), 9),
						new OptionsContract(10, getFormattedDate("09/25/2008"), 10),
						new OptionsContract(11, getFormattedDate("10/28/2008"), 11),
						new OptionsContract(12, getFormattedDate("11/24/2008"), 12),
				};

		// These additions run after super(), so they follow whatever the superclass already put in
		// relatedUnits. The contract unit, gallon, is added last.
		relatedUnits.add(Units.TYPE_LITER);
		relatedUnits.add(Units.TYPE_LITER_METRIC_TONNE);
		relatedUnits.add(Units.TYPE_BARREL);
		relatedUnits.add(Units.TYPE_CONTRACT);
		relatedUnits.add(Units.TYPE_GALLON);
	}

	public Unit getUnitForContract() {
		return Units.TYPE_GALLON;
	}

	public int getQuantityForContract() {
		return 42000;
	}

	public Unit getUnitForPrice() {
		return Units.TYPE_GALLON;
	}

	public String getName() {
		return "Heating Oil";
	}

	public String getSymbol() {
		return "HO";
	}

	public String getExchangeCode() {
		return "NYMEX";
	}

	public CommodityType getCommodityType() {
		return CommodityTypes.TYPE_ENERGY;
	}

	/**
	 * Spread over the 42000-gallon contract this is 4.20 / 42000 = 0.0001 per gallon.
	 */
	public double getMinFluctuationPerContract() {
		return 4.20;
	}

	/**
	 * Per gallon the limit is 10500 / 42000 = 0.25, which is 10500 / 4.20 = 2500 minimum
	 * fluctuations.
	 */
	public double getNormalDailyLimitPerContract() {
		return 10500;
	}

}
