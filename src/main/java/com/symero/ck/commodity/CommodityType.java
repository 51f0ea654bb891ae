/*
 * Wraps an integer category code. Equality and ordering use only that code, so separately built
 * instances with equal codes are equal.
 */
package com.symero.ck.commodity;

public class CommodityType implements Comparable {

    public CommodityType(int type) {
        this.type = type;
    }
    
    public int getType() {
        return type;
    }
    
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof CommodityType) {
            return ((CommodityType)o).getType() == this.getType();
        } else {
            return false;
        }
    }
    
    /**
     * Higher codes sort first: this code 7 against a target code 4 returns -1. Null and other
     * types also return -1.
     */
    public int compareTo(Object o) {
        if (o == null) {
            return -1;
        } else if (o instanceof CommodityType) {
            CommodityType target = (CommodityType)o;
            if (target.getType() == this.getType()) {
                return 0;
            } else if (target.getType() < this.getType()) {
                return -1;
            } else if (target.getType() > this.getType()) {
                return 1;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }
    
    private int type;
    
}
