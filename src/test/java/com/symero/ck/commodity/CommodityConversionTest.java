/*
 * Checks Commodity.convert and convertPrice on Corn and HeatingOil. The same unit returns the
 * value as is, and contracts convert through the contract size. Units of another measure go
 * through a common one, and prices divide by the unit ratio and scale by the coins' USD values. A
 * reflection test requires every public Units field to carry a distinct type.
 */
package com.symero.ck.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symero.ck.coin.Coin;
import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

import org.junit.Test;

public class CommodityConversionTest {

    Commodity corn = new Corn();

    @Test
    public void theSameUnitKeepsTheValue() {
        assertEquals(7.5, corn.convert(7.5, Units.TYPE_BUSHEL_CORN, Units.TYPE_BUSHEL_CORN), 0);
        assertEquals(3, corn.convert(3, Units.TYPE_CONTRACT, Units.TYPE_CONTRACT), 0);
    }

    @Test
    public void everyUnitHasATypeOfItsOwn() throws Exception {
        // equal types make two units the same unit
        java.util.HashSet types = new java.util.HashSet();
        // getFields returns public fields; each is read with get(null) and cast to Unit, so a
        // public field that is not a static Unit fails the test.
        java.lang.reflect.Field[] fields = Units.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            // HashSet.add returns false for a type already seen, and the field's name becomes the
            // failure message.
            assertTrue(fields[i].getName(), types.add(new Integer(((Unit) fields[i].get(null)).getType())));
        }
    }

    @Test
    public void contractsConvertThroughTheContractQuantity() {
        // 2 contracts give 10,000 bushels, so 5,000 bushels per contract, and the reverse gives 2
        // back.
        assertEquals(10000, corn.convert(2, Units.TYPE_CONTRACT, Units.TYPE_BUSHEL_CORN), 1e-9);
        assertEquals(2, corn.convert(10000, Units.TYPE_BUSHEL_CORN, Units.TYPE_CONTRACT), 1e-9);
        // 2 contracts are 10,000 bushels of 56 lb, in tonnes of 2204.622 lb
        assertEquals(254.0118, corn.convert(2, Units.TYPE_CONTRACT, Units.TYPE_METRIC_TONNE), 1e-4);
        assertEquals(2, corn.convert(254.0118, Units.TYPE_METRIC_TONNE, Units.TYPE_CONTRACT), 1e-5);
    }

    @Test
    public void unitsOfAnotherNormalConvertThroughIt() {
        // heating oil is measured in litres: 42,000 gallons of 3.785 l in barrels of 158.97 l
        Commodity heatingOil = new HeatingOil();
        // 42,000 × 3.785 = 158,970 litres, and 158,970 / 158.97 = 1,000 barrels.
        assertEquals(1000, heatingOil.convert(1, Units.TYPE_CONTRACT, Units.TYPE_BARREL), 1e-9);
        assertEquals(3785, heatingOil.convert(1000, Units.TYPE_GALLON, Units.TYPE_LITER), 1e-9);
    }

    @Test
    public void aPriceConvertsPerUnitAndBetweenCoins() {
        // One dollar is worth 1.0 USD and one pound 2.0, so 5 dollars give 2.5 pounds.
        Coin dollar = new Coin(1, "Dollar", "D", '$', 1.0);
        Coin pound = new Coin(2, "Pound", "P", 'p', 2.0);
        assertEquals(5, corn.convertPrice(5, Units.TYPE_BUSHEL_CORN, Units.TYPE_BUSHEL_CORN, dollar, dollar), 0);
        assertEquals(2.5, corn.convertPrice(5, Units.TYPE_BUSHEL_CORN, Units.TYPE_BUSHEL_CORN, dollar, pound), 0);
        // a tonne holds 2204.622 / 56 bushels
        assertEquals(5 * 2204.622 / 56, corn.convertPrice(5, Units.TYPE_BUSHEL_CORN, Units.TYPE_METRIC_TONNE, dollar, dollar), 1e-9);
        // 5 per bushel × 5,000 bushels gives 25,000 per contract, and dividing back gives 5.
        assertEquals(25000, corn.convertPrice(5, Units.TYPE_BUSHEL_CORN, Units.TYPE_CONTRACT, dollar, dollar), 1e-9);
        assertEquals(5, corn.convertPrice(25000, Units.TYPE_CONTRACT, Units.TYPE_BUSHEL_CORN, dollar, dollar), 1e-9);
    }
}
