package com.symero.ck;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field for a quantity or price. An edit is kept only when the text it leaves is empty or
 * parses as a double, so new Double(getText()) never fails on a non-empty field.
 */
public class BasicDoubleField extends JTextField {

    public BasicDoubleField() {
        super();
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException {
                replace(fb, offset, 0, text, attrs);
            }

            public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
                replace(fb, offset, length, "", null);
            }

            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
                StringBuffer result = new StringBuffer(fb.getDocument().getText(0, fb.getDocument().getLength()));
                result.replace(offset, offset + length, (text != null) ? text : "");
                if (isDouble(result.toString())) {
                    super.replace(fb, offset, length, text, attrs);
                }
            }
        });
    }

    static boolean isDouble(String withText) {
        if (withText.length() == 0) return true;
        try {
            new Double(withText);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
}
