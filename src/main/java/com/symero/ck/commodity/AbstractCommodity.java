package com.symero.ck.commodity;

import com.symero.ck.coin.Coin;
import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public abstract class AbstractCommodity implements Commodity {

	public abstract String getName();
	public abstract String getSymbol();
	public abstract String getExchangeCode();
	public abstract CommodityType getCommodityType();
    public abstract Unit getUnitForContract();
    public abstract int getQuantityForContract();
    public abstract Unit getUnitForPrice();
    public abstract double getMinFluctuationPerContract();
    public abstract double getNormalDailyLimitPerContract();
    
    /**
     * Converts the input value in a scalar of the one unit to a scalar in another.
     * 
     * Note that the default functionality is based on the fact that one contract of 
     * a particular commodity is always the same quantity, which is stored by relating
     * getUnitForContract() to getQuantityForContract(). If the commodity has multiple contracts
     * that are not equivalent, then this method must be overridden in the subclass.
     */
    public double convert(double value, Unit in, Unit out) {
        // Matching types return the value unchanged, even when both units are contracts.
        if (in.getType() == out.getType()) {
            //no conversion needed
            return value;
        } else {
            double inUnitsAsNormal = 0.0;
            
            // A contract is first turned into getQuantityForContract() of getUnitForContract(), so
            // the contract unit's own getAsNormal() is never used.
            if (in.getType() == Units.TYPE_CONTRACT.getType()) {
                value *= getQuantityForContract();
                in = getUnitForContract();
            }
            inUnitsAsNormal = value * in.getAsNormal();
            
            // For example, wheat from 10000 bushels to contracts: out becomes bushels, and 10000 /
            // 5000 gives 2.
            if (out.getType() == Units.TYPE_CONTRACT.getType()) {
                out = getUnitForContract();
                inUnitsAsNormal = inUnitsAsNormal / getQuantityForContract();
            }
            return inUnitsAsNormal / out.getAsNormal();
        }
    }
    
    /**
     * Converts the input value priced in inCoin per unit "in" to a price in outCoin per unit "out".
     */
    public double convertPrice(double value, Unit in, Unit out, Coin inCoin, Coin outCoin) {
        double usd = value * inCoin.getAsUSD();
        double currency = usd / outCoin.getAsUSD();
        
        double quantityAsNewUnit = convert(1.0, in, out);
        
        return currency / quantityAsNewUnit;
    }
    
    public FuturesContract[] getFuturesContracts() {
        return futuresContracts;
    }
    
    public OptionsContract[] getOptionsContracts() {
        return optionsContracts;
    }
    
    public ArrayList getRelatedUnits() {
        return relatedUnits;
    }
    
    /**
     * A value that cannot be parsed yields the current time. Subclass constructors may call this,
     * because DF is initialised before their bodies run.
     */
    public Date getFormattedDate(String value) {
        Date d = new Date();
        try {
            d = DF.parse(value);
        } catch (ParseException pe) {
            //keeps the current date when the value cannot be parsed
        }
        return d;
    }
    
    /**
     * Commodities are equal by symbol alone. compareTo orders symbols in reverse, and a null or
     * non-Commodity argument gives -1.
     */
    public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o instanceof Commodity) {
			return ((Commodity)o).getSymbol().equals(this.getSymbol());
		} else {
			return false;
		}
	}
    
    // Hashed by symbol too, so equal commodities land in the same bucket.
    public int hashCode() {
        return getSymbol().hashCode();
    }
    
    public int compareTo(Object o) {
        if (o == null) {
            return -1;
        } else if (o instanceof Commodity) {
            Commodity target = (Commodity)o;
            return target.getSymbol().compareTo(this.getSymbol());
        } else {
            return -1;
        }
    }
    
    protected FuturesContract[] futuresContracts;
    protected OptionsContract[] optionsContracts;
    /**
     * This starts empty here so that subclass constructors can append their units to it.
     */
    protected ArrayList relatedUnits = new ArrayList();
    SimpleDateFormat DF = new SimpleDateFormat("MM/dd/yyyy");
    
}
