/*
 * Names the workspace document's elements. Because it extends XmlHelper, these names and the
 * shared ones are reachable through this class.
 */
package com.symero.ck.util;

public class WorkspaceXmlHelper extends XmlHelper {
	public static final String WORKSPACE = "workspace";
	public static final String GENERAL = "general";
	public static final String FILTER = "filter";
	public static final String VERSION = "version";
	public static final String DESKTOP = "desktop";
	public static final String LAST_PATH = "last-path";
	
	public static final String COMMODITY = "commodity";
	public static final String COMMODITY_LIST = "commodity-list";
	public static final String COIN = "coin";
	public static final String COIN_LIST = "coin-list";
}
