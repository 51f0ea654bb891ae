/*
 * Shared Unit instances kept in static fields. Each non-base unit names a base unit, pound or
 * liter, and a factor giving how many base units one of it equals. Unit.equals compares only the
 * type number.
 */
package com.symero.ck.unit;

/**
 * Common units.
 * <br><br>
 * Example:<br>
 * $ value/unit x units = total $
 */
public abstract class Units {

  public static Unit TYPE_POUND = new Unit("Pound", "lb",5,1.0,null);

  /**
   * The four bushels share name and abbreviation, so only type and factor tell them apart; one
   * corn bushel is 56.0 pounds, one oat bushel 38.0.
   */
  public static Unit TYPE_BUSHEL_CORN = new Unit("Bushel","bu",10,56.0,TYPE_POUND);
  public static Unit TYPE_BUSHEL_OATS = new Unit("Bushel","bu",15,38.0,TYPE_POUND);
  public static Unit TYPE_BUSHEL_WHEAT = new Unit("Bushel","bu",20,60.0,TYPE_POUND);
  public static Unit TYPE_BUSHEL_SOYBEANS = new Unit("Bushel","bu",25,60.0,TYPE_POUND);
  public static Unit TYPE_HUNDREDWEIGHT = new Unit("Hundredweight","cwt",30,100.0,TYPE_POUND);

  public static Unit TYPE_TON = new Unit("Ton","ton",35,2000.0,TYPE_POUND);
  public static Unit TYPE_METRIC_TONNE = new Unit("Metric Tonne","mt",40,2204.622,TYPE_POUND);
  public static Unit TYPE_KILOGRAM = new Unit("Kilogram","kg",45,2.20462262,TYPE_POUND);

  public static Unit TYPE_LITER = new Unit("Liter","l",50,1.0,null);
  public static Unit TYPE_GALLON = new Unit("Gallon","gal",55,3.785,TYPE_LITER);
  public static Unit TYPE_BARREL = new Unit("Barrel","bbl",60,158.97,TYPE_LITER);
  /**
   * Shares name and abbreviation with TYPE_METRIC_TONNE, but relates to liters at 1000.0 per tonne
   * and has its own type.
   */
  public static Unit TYPE_LITER_METRIC_TONNE = new Unit("Metric Tonne","mt",65,1000.0,TYPE_LITER);

  public static Unit TYPE_MMBTU = new Unit("MMBTU","mmBtu",66,1.0,null);
  public static Unit TYPE_DEGREE_DAY_INDEX = new Unit("Degree Day Index","ddi",70,1.0,null);

  public static Unit TYPE_CONTRACT = new Unit("Contract","contract",500,1.0,null);
}
