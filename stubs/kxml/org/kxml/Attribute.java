/*
 * Stand-in for kXML 1 (org.kxml), which no registry serves: a name and value pair of an element.
 */
package org.kxml;

public class Attribute {

	public Attribute(String withName, String withValue) {
		name = withName;
		value = withValue;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	private String name;
	private String value;
}
