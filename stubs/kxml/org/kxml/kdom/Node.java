/*
 * Stand-in for kXML 1 (org.kxml.kdom), which no registry serves: a node holding element children
 * (type ELEMENT, 4) and text children (type TEXT, 128) in order.
 */
package org.kxml.kdom;

import java.io.IOException;
import java.util.ArrayList;

import org.kxml.io.XmlWriter;

public class Node {

	public static final int ELEMENT = 4;
	public static final int TEXT = 128;

	public void addChild(int withType, Object withChild) {
		types.add(new Integer(withType));
		children.add(withChild);
	}

	public int getChildCount() {
		return children.size();
	}

	public Object getChild(int index) {
		return children.get(index);
	}

	public int getType(int index) {
		return ((Integer) types.get(index)).intValue();
	}

	/**
	 * The text children joined in order; element children are left out.
	 */
	public String getText() {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < getChildCount(); i++) {
			if (getType(i) == TEXT) result.append(getChild(i));
		}
		return result.toString();
	}

	public void write(XmlWriter writer) throws IOException {
		for (int i = 0; i < getChildCount(); i++) {
			if (getType(i) == ELEMENT) {
				((Element) getChild(i)).write(writer);
			} else if (getType(i) == TEXT) {
				writer.writeText((String) getChild(i));
			}
		}
	}

	private ArrayList children = new ArrayList();
	private ArrayList types = new ArrayList();
}
