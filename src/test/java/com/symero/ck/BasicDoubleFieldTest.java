/*
 * Exercises the document filter. Inserting "x" to make "12x.5" is dropped, setText("abc") keeps
 * "12.5", a leading minus gives "-12.5", and removing all five characters leaves empty text, which
 * the filter allows.
 */
package com.symero.ck;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BasicDoubleFieldTest {

    @Test
    public void onlyTextThatIsANumberIsKept() throws Exception {
        BasicDoubleField field = new BasicDoubleField();
        field.setText("12.5");
        field.getDocument().insertString(2, "x", null);
        assertEquals("12.5", field.getText());
        field.setText("abc");
        assertEquals("12.5", field.getText());
        field.getDocument().insertString(0, "-", null);
        assertEquals("-12.5", field.getText());
        field.getDocument().remove(0, 5);
        assertEquals("", field.getText());
    }
}
