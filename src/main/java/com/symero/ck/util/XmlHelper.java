/*
 * Holds shared XML element names and kXML helpers. These write nodes to strings and build text,
 * colour and font elements. Matching parsers turn element text back into colours, numbers and
 * fonts. Colours travel as "r,g,b" text, and fonts as three child elements that getFont reads
 * back.
 */
package com.symero.ck.util;

import java.awt.Color;
import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

import org.kxml.io.XmlWriter;
import org.kxml.kdom.Element;
import org.kxml.kdom.Node;

public class XmlHelper {

	public static final String FILE = "file";
	
	public static final String NAME = "name";
	public static final String VALUE = "value";
	public static final String COLOR = "color";
	public static final String FONT = "font";
	public static final String FONT_NAME = "font-name";
	public static final String FONT_STYLE = "font-style";
	public static final String FONT_SIZE = "font-size";
	public static final String MAXIMIZED = "maximized";
	public static final String REL_HEIGHT = "rel-height";
	public static final String REL_WIDTH = "rel-width";
	public static final String REL_XPOS = "rel-xpos";
	public static final String REL_YPOS = "rel-ypos";
	public static final String VISIBLE = "visible";

	public static final String DATE = "date";

	public static final String X = "x";
	public static final String Y = "y";
	
	/**
	 * Uses UTF-16 as the default encoding.
	 */
	public static String toString(Node node) throws IOException {
		return toString(node, "UTF-16");
	}
	/**
	 * The writer has to be closed before the bytes are read, or buffered output would be missing.
	 * The same encoding is used both to write and to decode. An unsupported name fails with an
	 * IOException.
	 */
	public static String toString(Node node, String encoding) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		XmlWriter xw = new XmlWriter(new OutputStreamWriter(bos, encoding));
		node.write(xw);
		xw.close();
		return bos.toString(encoding);  
	}

	/**
	 * A null value still yields an empty text child, so every element made here has exactly one
	 * text child.
	 */
	public static Element createTextElement(String withName, Object withValue) {
		Element result = new Element();
		result.setName(withName);
		if (withValue != null) {
			result.addChild(Node.TEXT, withValue.toString());
		} else {
			result.addChild(Node.TEXT, "");
		}
		return result;
	}
	public static Element createColorElement(String withName, Color withValue) {
		Element result = new Element();
		result.setName(withName);
		if (withValue != null) {
			result.addChild(Node.TEXT, getStringFromColor(withValue));
		} else {
			result.addChild(Node.TEXT, "");
		}
		return result;
	}
	/**
	 * Style is stored as the Font style bits, for example 1 for bold, so getFont can rebuild the
	 * font from the same three names.
	 */
	public static Element createFontElement(String elementName, Font withFont) {
		Element result = new Element();
		result.setName(elementName);
		result.addChild(Node.ELEMENT, createTextElement(FONT_NAME, withFont.getName()));
		result.addChild(Node.ELEMENT, createTextElement(FONT_SIZE, new Integer(withFont.getSize())));
		result.addChild(Node.ELEMENT, createTextElement(FONT_STYLE, new Integer(withFont.getStyle())));
		return result;
	}
	/**
	 * Expects exactly three comma-separated integers from 0 to 255. Non-numeric text throws
	 * NumberFormatException, and the Color constructor rejects values outside that range.
	 */
	public static Color getColorFromString(String colorString) throws NumberFormatException {
		// 185,0,172
		int counter = 0;
		Integer red = null;
		Integer green = null;
		Integer blue = null;
		StringTokenizer st = new StringTokenizer(colorString, ",");
		while(st.hasMoreElements()) {
			switch (counter++) {
			case 0: 
				red = new Integer((String) st.nextElement());
				break;
			case 1: 
				green = new Integer((String) st.nextElement());
				break;
			case 2:
				blue = new Integer((String) st.nextElement());
				break;
			}
		}
		Color result = new Color(red.intValue(), green.intValue(), blue.intValue());
		return result;
	}
	/**
	 * Writes red, green and blue joined by commas with no spaces, the form that getColorFromString
	 * parses. Alpha is not kept.
	 */
	private static String getStringFromColor(Color withColor) {
		// 185,0,172
		StringBuffer result = new StringBuffer();
		result.append(new StringBuffer().append(withColor.getRed()).append(",").toString());
		result.append(new StringBuffer().append(withColor.getGreen()).append(",").toString());
		result.append(withColor.getBlue());
		return result.toString();
	}
	/**
	 * Unparseable text, including null, returns null instead of throwing.
	 */
	public static Integer getIntegerFromString(String intString) {
		Integer result = null;
		try {
			result = new Integer(intString);
		} catch (NumberFormatException ne) {
			// nothing
		}
		return result;
	}
    /**
     * Unparseable text returns null. Only NumberFormatException is caught.
     */
    public static Double getDoubleFromString(String intString) {
        Double result = null;
        try {
            result = new Double(intString);
        } catch (NumberFormatException ne) {
            // nothing
        }
        return result;
    }
	public static Long getLongFromString(String intString) {
		Long result = null;
		try {
			result = new Long(intString);
		} catch (NumberFormatException ne) {
			// nothing
		}
		return result;
	}


	/**
	 * Scans the direct child elements. A repeated name overwrites the earlier value. Example:
	 * "Dialog", style "1" and size "12" give a 12-point bold Dialog font. The result is null
	 * unless all three are present and numeric.
	 */
	public static Font getFont(Element withElement) {
		Font result = null;
		String name = null;
		Integer style = null;
		Integer size = null;
		for (int i = 0; i < withElement.getChildCount(); i++) {
			if (withElement.getType(i) == Node.ELEMENT) {
				Element child = (Element) withElement.getChild(i);
				if (child.getName().equals(FONT_NAME)) {
					name = child.getText();
				}
				if (child.getName().equals(FONT_STYLE)) {
					style = getIntegerFromString(child.getText());
				}
				if (child.getName().equals(FONT_SIZE)) {
					size = getIntegerFromString(child.getText());
				}
			}
		}
		if (name != null && style != null && size != null) {
			result = new Font(name, style.intValue(), size.intValue());
		}
		return result;
	}
}
