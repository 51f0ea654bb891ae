/*
 * Stand-in for kXML 1 (org.kxml.kdom), which no registry serves: the parsed document, whose
 * element child is the root.
 */
package org.kxml.kdom;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.kxml.Attribute;
import org.kxml.parser.XmlParser;

public class Document extends Node {

	/**
	 * Reads the whole input into this document. Malformed or cut-off XML throws IOException.
	 */
	public void parse(XmlParser withParser) throws IOException {
		XMLStreamReader reader = withParser.getStreamReader();
		ArrayList open = new ArrayList();
		Node current = this;
		try {
			while (reader.hasNext()) {
				switch (reader.next()) {
				case XMLStreamConstants.START_ELEMENT:
					Element element = new Element();
					element.setName(reader.getLocalName());
					for (int i = 0; i < reader.getAttributeCount(); i++) {
						element.setAttribute(new Attribute(reader.getAttributeLocalName(i), reader.getAttributeValue(i)));
					}
					current.addChild(ELEMENT, element);
					open.add(current);
					current = element;
					break;
				case XMLStreamConstants.END_ELEMENT:
					current = (Node) open.remove(open.size() - 1);
					break;
				case XMLStreamConstants.CHARACTERS:
				case XMLStreamConstants.CDATA:
					if (current != this) current.addChild(TEXT, reader.getText());
					break;
				}
			}
		} catch (XMLStreamException xse) {
			throw new IOException(xse.getMessage());
		}
	}

	/**
	 * The first element child, or null before a successful parse.
	 */
	public Element getRootElement() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getType(i) == ELEMENT) return (Element) getChild(i);
		}
		return null;
	}
}
