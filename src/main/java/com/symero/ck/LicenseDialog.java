package com.symero.ck;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the licence text. When it asks for acceptance, Accept gives APPLIED and Decline
 * CANCELLED; otherwise it only has a Close button.
 */
public class LicenseDialog extends ModalDialog {

    public LicenseDialog(String withText, boolean withAcceptance) {
        super(withAcceptance ? "Decline" : null, withAcceptance ? "Accept" : "Close", null);
        setTitle("License Agreement");

        JTextArea taLicense = new JTextArea(withText);
        taLicense.setEditable(false);
        taLicense.setLineWrap(true);
        taLicense.setWrapStyleWord(true);
        taLicense.setCaretPosition(0);
        addCenterComponent(new JScrollPane(taLicense));

        setSize(new Dimension(480, 400));
    }

    public boolean onApply() {
        return true;
    }

}
