/*
 * Keeps a fixed table of application text by key. getText fills it on first use, and unknown keys
 * return null.
 */
package com.symero.ck.util;

import java.util.HashMap;

public final class VerbiageHelper
{

	static void init()
	{
		verbiage = new HashMap();
		put("APP_NAME", "CommodityKey");
		put("APP_URL", "http://www.vendor.example/app");
		put("COMPANY_NAME", "Example Trading Company, LLC");
		put("COMPANY_SHORT_NAME", "ETC");		
	}

	public static String getText(String key)
	{
		if (verbiage == null) {
			init();
		}
		return (String) verbiage.get(key);
	}
	/**
	 * Callers must call init first, since the map starts out null.
	 */
	static void put(String key, String value) {
		verbiage.put(key, value);
	}
	
	private static HashMap verbiage = null;
} // end class VerbiageHelper
