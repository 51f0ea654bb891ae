package com.symero.ck.unit;

/**
 * Equality and ordering use only the type number, so units with different names or factors but the
 * same type count as equal.
 */
public class Unit implements Comparable {
  /**
   * Creates a unit.
   * @param withName String unit name
   * @param withAbbreviation String unit abbreviation.
   * @param withType int unit type.
   * @param withAsNormal double equivalent number in unit normal.
   * @param withNormal Unit unit to relate to normal.
   */
  public Unit(String withName, String withAbbreviation, int withType, double withAsNormal, Unit withNormal) {
    name         = withName;
    abbreviation = withAbbreviation;
    type         = withType;
    asNormal     = withAsNormal;
    normal       = withNormal;
  }

  /**
   * Returns abbreviation.
   * @return String abbreviation.
   */
  public String getAbbreviation() {
    return abbreviation;
  }

  /**
   * Returns name.
   * @return String name.
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the type.
   * @return int the type.
   */
  public int getType() {
    return type;
  }

  /**
   * Returns the conversion amount to normal.
   * @return double the number to convert to its normal.
   */
  public double getAsNormal() {
    return asNormal;
  }

  /**
   * Returns the unit type for the conversion amount to normal.
   */
  public Unit getNormal() {
    return normal;
  }

  /**
   * Returns if two units are the same.
   * @param o Object unit to compare.
   * @return boolean whether the units are the same.
   */
  public boolean equals(Object o) {
    if(o==null) return false;
    // Name, abbreviation and conversion factor are ignored.
    if(o instanceof Unit) return ((( Unit )o).getType()==getType());
    return false;
  }

  /**
   * Compares two objects by unit type.
   * @return Returns 0 if the types are the same, 1 if the given unit's type is greater, -1 otherwise.
   * @param o Object object to compare.
   */
  public int compareTo(Object o) {
    // Null and non-Unit arguments return -1, so this unit orders before them.
    if(o==null) return -1;
    if(o instanceof Unit) {
      Unit target = ( Unit )o;
      if(target.getType()==getType()) return 0;
      // A smaller type on the argument gives -1, so an ascending sort lists units in descending
      // type order.
      if(target.getType()<getType()) return -1;
      if(target.getType()>getType()) return 1;
    }
    return -1;
  }

  /**
   * The constructor always overwrites this default.
   */
  int type = -1;
  double asNormal;
  Unit normal;
  String abbreviation;
  String name;
}
