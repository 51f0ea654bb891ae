/*
 * Stand-in for kXML 1 (org.kxml.parser), which no registry serves: hands the reading on to the
 * JDK's StAX parser.
 */
package org.kxml.parser;

import java.io.IOException;
import java.io.Reader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlParser {

	public XmlParser(Reader withReader) throws IOException {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		try {
			reader = factory.createXMLStreamReader(withReader);
		} catch (XMLStreamException xse) {
			throw new IOException(xse.getMessage());
		}
	}

	public XMLStreamReader getStreamReader() {
		return reader;
	}

	private XMLStreamReader reader;
}
