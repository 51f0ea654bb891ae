package com.symero.ck.commodity;

/**
 * <code>CommodityType</code> represents the categorization that a
 * Commodity belongs to. The possibilities are:
 * <ul>
 *   <li>Currency
 *   <li>Energy
 *   <li>Food and Fiber
 *   <li>Grains
 *   <li>Indices
 *   <li>Interest Rates
 *   <li>Livestock
 *   <li>Metals
 *   <li>Weather
 *   <li>Other
 * </ul>
 */
public abstract class CommodityTypes {

    /**
     * These are codes 1 to 10 in the order of the list above. Fields are shared and non-final;
     * compare them with equals, not ==.
     */
    public static CommodityType TYPE_CURRENCY = new CommodityType(1);
    public static CommodityType TYPE_ENERGY = new CommodityType(2);
    public static CommodityType TYPE_FOOD_FIBER = new CommodityType(3);
    public static CommodityType TYPE_GRAINS = new CommodityType(4);
    public static CommodityType TYPE_INDICES = new CommodityType(5);
    public static CommodityType TYPE_INTEREST_RATES = new CommodityType(6);
    public static CommodityType TYPE_LIVESTOCK = new CommodityType(7);
    public static CommodityType TYPE_METALS = new CommodityType(8);
    public static CommodityType TYPE_WEATHER = new CommodityType(9);
    public static CommodityType TYPE_OTHER = new CommodityType(10);

}
