/*
 * A currency record holding a numeric type code, display name, symbol, one-character sign and a
 * mutable rate that gives one unit's worth in US dollars. Equality and ordering look only at the
 * type code, so name, symbol and rate never affect them.
 */
package com.symero.ck.coin;

public class Coin implements Comparable {

    public Coin(int withType, String withName, String withSymbol, char withUnicodeCharacter, double withAsUSD) {
        this.name = withName;
        this.symbol = withSymbol;
        this.unicodeCharacter = withUnicodeCharacter;
        this.type = withType;
        this.asUSD = withAsUSD;
    }

    public String getSymbol() {
        return symbol;
    }

    public char getUnicodeCharacter() {
        return unicodeCharacter;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getAsUSD() {
        return asUSD;
    }

    /**
     * This is the only mutator. CoinList hands out shared instances, so a rate set here is seen by
     * every holder of this Coin.
     */
    public void setAsUSD(double value) {
        asUSD = value;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof Coin) {
            return ((Coin)o).getType() == this.getType();
        } else {
            return false;
        }
    }

    /**
     * Higher type codes sort first: this code 7 against a target with code 1 returns -1. Null and
     * non-Coin arguments also return -1.
     */
    public int compareTo(Object o) {
        if (o == null) {
            return -1;
        } else if (o instanceof Coin) {
            Coin target = (Coin)o;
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

    int type = -1;
    /**
     * The worth of one unit in US dollars; EUR at 1.4633 means one euro equals 1.4633 dollars.
     */
    double asUSD;
    String symbol;
    char unicodeCharacter;
    String name;
}
