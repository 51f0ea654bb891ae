/*
 * Stand-in for kXML 1 (org.kxml.kdom), which no registry serves: a named element with attributes.
 */
package org.kxml.kdom;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import org.kxml.Attribute;
import org.kxml.io.XmlWriter;

public class Element extends Node {

	public void setName(String withName) {
		name = withName;
	}

	public String getName() {
		return name;
	}

	/**
	 * Replaces an attribute of the same name.
	 */
	public void setAttribute(Attribute withAttribute) {
		Attribute old = getAttribute(withAttribute.getName());
		if (old != null) attributes.remove(old);
		attributes.add(withAttribute);
	}

	/**
	 * Null when the element has no attribute of that name.
	 */
	public Attribute getAttribute(String withName) {
		for (int i = 0; i < attributes.size(); i++) {
			Attribute attribute = (Attribute) attributes.get(i);
			if (attribute.getName().equals(withName)) return attribute;
		}
		return null;
	}

	public void write(XmlWriter writer) throws IOException {
		writer.writeStartTag(getName(), attributes);
		super.write(writer);
		writer.writeEndTag(getName());
	}

	/**
	 * The element as XML text, which XmlParser reads back.
	 */
	public String toString() {
		StringWriter result = new StringWriter();
		try {
			XmlWriter writer = new XmlWriter(result);
			write(writer);
			writer.close();
		} catch (IOException ioe) {
			// a StringWriter does not fail
		}
		return result.toString();
	}

	private String name;
	private ArrayList attributes = new ArrayList();
}
