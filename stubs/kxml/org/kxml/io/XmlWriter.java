/*
 * Stand-in for kXML 1 (org.kxml.io), which no registry serves: writes elements and text as
 * escaped XML.
 */
package org.kxml.io;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import org.kxml.Attribute;

public class XmlWriter {

	public XmlWriter(Writer withWriter) {
		writer = withWriter;
	}

	public void writeStartTag(String withName, ArrayList withAttributes) throws IOException {
		writer.write("<" + withName);
		for (int i = 0; i < withAttributes.size(); i++) {
			Attribute attribute = (Attribute) withAttributes.get(i);
			writer.write(" " + attribute.getName() + "=\"" + escape(attribute.getValue()).replace("\"", "&quot;") + "\"");
		}
		writer.write(">");
	}

	public void writeEndTag(String withName) throws IOException {
		writer.write("</" + withName + ">");
	}

	public void writeText(String withText) throws IOException {
		writer.write(escape(withText));
	}

	public void close() throws IOException {
		writer.close();
	}

	private static String escape(String withText) {
		return withText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private Writer writer;
}
