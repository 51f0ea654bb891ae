package com.symero.ck;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the e-mail and activation code. Cancel gives CANCELLED, Activate gives APPLIED once a
 * code is accepted, and Continue Trial gives OTHER.
 */
public class ActivationWizard extends ModalDialog {

    public ActivationWizard() {
        super("Cancel", "Activate", "Continue Trial");
        setTitle("Activate CommodityKey");

        fieldEmail = new JTextField();
        fieldActivationCode = new JTextField();

        JPanel pnlFields = new JPanel(new GridLayout(5, 1, 4, 4));
        pnlFields.add(new JLabel("Enter your e-mail and activation code."));
        pnlFields.add(new JLabel("E-mail:"));
        pnlFields.add(fieldEmail);
        pnlFields.add(new JLabel("Activation Code:"));
        pnlFields.add(fieldActivationCode);
        addCenterComponent(pnlFields);

        setSize(new Dimension(420, 270));
    }

    /**
     * Keeps the dialog open while the code is refused.
     */
    public boolean onApply() {
        if (check(getEmail(), getActivationCode())) {
            return true;
        }
        JOptionPane.showMessageDialog(this, "The activation code was not accepted.");
        return false;
    }

    public String getEmail() {
        return fieldEmail.getText();
    }

    public String getActivationCode() {
        return fieldActivationCode.getText();
    }

    /**
     * No key scheme ships with the program, so every code is refused.
     */
    public static boolean check(String email, String code) {
        return false;
    }

    JTextField fieldEmail;
    JTextField fieldActivationCode;

}
