package com.symero.ck.util;

public class License {
	
	private static StringBuffer license;
	
	/**
	 * Returns the app's license text.
	 * @returns StringBuffer content of copyright license.
	 */
	public static StringBuffer getLicense() {
		// Loaded once; later calls return the same buffer, so changes made to it persist.
		if( license == null ) {
			license = Resource.getResourceContent("license.properties");
		}
		return license;
	}
}
