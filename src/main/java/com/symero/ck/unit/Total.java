package com.symero.ck.unit;

/**
 * Represents a unit of measure where an extension operation is performed.
 * <br><br>
 * $ value/unit x units = total $
 */
public class Total extends Unit  {

  /**
   * Creates a total.
   * @param withName String unit name.
   * @param withAbbreviation String unit abbreviation.
   * @param withType int unit type number.
   * @param withAsNormal double equivalent number in unit normal.
   * @param withNormal Unit unit to relate to normal.
   */
  public Total(String withName, String withAbbreviation, int withType, double withAsNormal, Unit withNormal) {
    // Adds no state of its own, so equality and ordering still go only by the type number passed
    // here.
    super(withName, withAbbreviation, withType, withAsNormal, withNormal);
  }

}
