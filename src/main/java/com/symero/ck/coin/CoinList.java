/*
 * Holds the shared currency constants and a static registry of them, with lookup by symbol.
 * getCoinList hands back the registry list itself, so any change one caller makes to it is seen by
 * every other caller. getDefaultCoinList builds a fresh two-entry list on each call.
 */
package com.symero.ck.coin;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CoinList {

    public static ArrayList getCoinList() {
        return coinList;
    }

    public static Coin getDefaultCoin() {
        return USD;
    }

    public static ArrayList getDefaultCoinList() {
        ArrayList coins = new ArrayList();
        coins.add(USD);
        coins.add(EUR);
        return coins;
    }

    /**
     * Linear scan with an exact, case-sensitive symbol match that returns the first hit or null.
     * It matches the symbol passed to the Coin constructor, not the field name, so the MXP
     * constant is found with "MXN".
     */
    public static Coin getInstance(String withSymbol) {
        Iterator coins = coinList.iterator();
        while (coins.hasNext()) {
            Coin coin = (Coin)coins.next();
            if (coin.getSymbol().equals(withSymbol)) {
                return coin;
            }
        }
        return null;
    }

    public static Coin USD = new Coin(1, "American Dollar", "USD", '$', 1.0);
    public static Coin CAD = new Coin(3, "Canadian Dollar", "CAD", '$', 0.992011);
    public static Coin CNY = new Coin(4, "Chinese Yuan", "CNY", 'Y', 0.13488);
    public static Coin CRC = new Coin(5, "Costa Rican Colon", "CRC", '\u20A1', 0.0020167);
    public static Coin EUR = new Coin(7, "Euro", "EUR", '\u20AC', 1.4633);
    public static Coin PHP = new Coin(8, "Filipino Peso", "PHP", 'p', 0.0239063);
    public static Coin GTQ = new Coin(9, "Guatemalan Quetzel", "GTQ", 'Q', 0.130864);
    public static Coin HKD = new Coin(10, "Hong Kong Dollar", "HKD", '$', 0.12833);
    public static Coin MXP = new Coin(15, "Mexican Peso", "MXN", '$', 0.0923866);
    public static Coin RUR = new Coin(16, "Russian Ruble", "RUB", 'R', 0.0408146);
    public static Coin SGD = new Coin(17, "Singapore Dollars", "SGD", '$', 0.692435);
    public static Coin BRL = new Coin(19, "Brazilian Real", "BRL", '$', 0.564111);
    public static Coin JPY = new Coin(20, "Japanese Yen", "JPY", '\u00A5', 0.008933);

    /**
     * Static initializers run in textual order, so the constants above already exist when this
     * block fills the list. The order of additions here is also the search order of getInstance.
     */
    static ArrayList coinList = new ArrayList();
    static {
        coinList.add(USD);
        coinList.add(EUR);
        coinList.add(JPY);
        coinList.add(CNY);
        coinList.add(BRL);
        coinList.add(MXP);
        coinList.add(CAD);
        coinList.add(CRC);
        coinList.add(PHP);
        coinList.add(GTQ);
        coinList.add(HKD);
        coinList.add(RUR);
        coinList.add(SGD);
    }

}
