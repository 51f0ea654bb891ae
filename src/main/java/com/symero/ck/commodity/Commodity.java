package com.symero.ck.commodity;

import com.symero.ck.coin.Coin;
import com.symero.ck.unit.Unit;

import java.util.ArrayList;
import java.util.Date;

/**
 * A Commodity is a basic good used in commerce. At the commodity level, there
 * is no allowance made for quality or place of production.
 */
public interface Commodity extends Comparable {

	/**
	 * This Date is created once, when the interface is initialised, and is shared by every
	 * contract that uses it. It is mutable, so any change to it shows everywhere.
	 */
	static public Date NO_DATE = new Date();
	
	String getName();
	String getSymbol();
	String getExchangeCode();
	CommodityType getCommodityType();
	FuturesContract[] getFuturesContracts();
	OptionsContract[] getOptionsContracts();
    Unit getUnitForContract();
    int getQuantityForContract();
    Unit getUnitForPrice();
    double getMinFluctuationPerContract();
	double getNormalDailyLimitPerContract();
	double convert(double value, Unit in, Unit out);    //conversion
	double convertPrice(double value, Unit in, Unit out, Coin fromCoin, Coin toCoin);
    ArrayList getRelatedUnits();
	
}
