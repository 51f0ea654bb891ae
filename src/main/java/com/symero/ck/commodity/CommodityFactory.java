/*
 * Supplies commodity objects in two ways: a static registry built once when the class loads and
 * searched by symbol, and a fresh list of new instances built on every getDefaultCommodityList
 * call. The default list leaves out NewYorkCocoa, LightSweetCrudeOil and HeatingOil, which the
 * registry holds.
 */
package com.symero.ck.commodity;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CommodityFactory {
    
    public static ArrayList getDefaultCommodityList() {
        // Objects created here are separate from the registry's objects. The shown subclasses
        // still compare equal by symbol through AbstractCommodity.equals.
        ArrayList commodities = new ArrayList();
        commodities.add(new Corn());
        commodities.add(new FeederCattle());
        commodities.add(new LeanHogs());
        commodities.add(new LiveCattle());
        commodities.add(new ClassIIIMilk());
        commodities.add(new Oats());
        commodities.add(new Rice());
        commodities.add(new Soybeans());
        commodities.add(new SoybeanMeal());
        commodities.add(new SoybeanOil());
        commodities.add(new ChicagoWheat());
        commodities.add(new KansasCityWheat());
        commodities.add(new MinneapolisWheat());
        return commodities;
    }
    
    /**
     * Returns the registry list itself, not a copy, so any change a caller makes is visible to
     * getInstance.
     */
    public static ArrayList getCommodities() {
        return commodityList;
    }

    /**
     * Linear scan with an exact symbol match that returns the first registered hit or null; for
     * example, "W" yields the registry's ChicagoWheat.
     */
    public static Commodity getInstance(String withSymbol) {
        Iterator commodities = commodityList.iterator();
        while (commodities.hasNext()) {
            Commodity commodity = (Commodity)commodities.next();
            if (commodity.getSymbol().equals(withSymbol)) {
                return commodity;
            }
        }
        return null;
    }
    
    static ArrayList commodityList = new ArrayList();
    static {
        commodityList.add(new Corn());
        commodityList.add(new NewYorkCocoa());
        commodityList.add(new LightSweetCrudeOil());
        commodityList.add(new FeederCattle());
        commodityList.add(new HeatingOil());
        commodityList.add(new LeanHogs());
        commodityList.add(new LiveCattle());
        commodityList.add(new ClassIIIMilk());
        commodityList.add(new Oats());
        commodityList.add(new Rice());
        commodityList.add(new Soybeans());
        commodityList.add(new SoybeanMeal());
        commodityList.add(new SoybeanOil());
        commodityList.add(new ChicagoWheat());
        commodityList.add(new KansasCityWheat());
        commodityList.add(new MinneapolisWheat());
    }

    
}
