package com.symero.ck.coin;

/**
 * Lets tests outside this package point the service at another address.
 */
public class ConversionWebServiceAccess {

    /** Returns the address it replaces. */
    public static String setURL(String withURL) {
        String old = ConversionWebService.conversionURL;
        ConversionWebService.conversionURL = withURL;
        return old;
    }
}
