/*
 * Loads help.properties through Resource on first call and caches the result.
 */
package com.symero.ck.util;

public class Help {

	public static StringBuffer getHelp() {
		if( res == null ) {
			res = Resource.getResourceContent("help.properties");
		}
		return res;
	}

	private static StringBuffer res;

}
