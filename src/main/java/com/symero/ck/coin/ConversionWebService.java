/*
 * Looks up a live rate to US dollars for a coin by posting its symbol to an HTTP service and
 * reading the number inside the reply's double element. The coin's stored rate is the fallback.
 */
package com.symero.ck.coin;

import com.symero.ck.util.HttpHelper;

import java.io.IOException;
import java.net.URL;

public class ConversionWebService {

    public static double getAsUSD(Coin withCoin) throws IOException, NumberFormatException {
        double originalAsUSD = withCoin.getAsUSD();

        HttpHelper helper = new HttpHelper(new URL(conversionURL + "?"));
        helper.doPost("FromCurrency=" + withCoin.getSymbol() + "&ToCurrency=USD");
        StringBuffer strBuffer = helper.getResponse();
        helper.setURLConnection(null);
        if (strBuffer != null) {
            // Takes the text between the first double tag's closing bracket and the last closing
            // tag, so "<double xmlns=...>1.46</double>" yields 1.46. A zero result counts as no
            // rate.
            int doubleStart = strBuffer.indexOf("<double");
            int openTagEnd = strBuffer.indexOf(">", doubleStart);
            int closeTagStart = strBuffer.lastIndexOf("</double>");
            if (openTagEnd > -1 && closeTagStart > -1) {
                String number = strBuffer.substring(openTagEnd + 1, closeTagStart);
                double value = new Double(number).doubleValue();
                if (value != 0.0) {
                    return value;
                }
            }
        }
        return originalAsUSD;
    }

    static String conversionURL = System.getProperty("ck.conversion.url", "http://www.webservicex.net/CurrencyConvertor.asmx/ConversionRate");
}
