/*
 * Builds the About tab as one column of four equal rows with 4-pixel gaps: the logo image, the
 * application name joined to the full version string, the company name, and the APP_URL text. Each
 * value is looked up by key from the image and text helpers.
 */
package com.symero.ck;

import com.symero.ck.util.Build;
import com.symero.ck.util.ImageHelper;
import com.symero.ck.util.VerbiageHelper;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * About Us tab: the logo, the application name and version, the company and its address.
 */
public class AboutUsPanel extends JPanel {

    public AboutUsPanel() {
        super(new GridLayout(4, 1, 4, 4));
        setOpaque(false);

        // The order of the add calls fixes each row's component index, and AboutTest reads the
        // three text labels at indexes 1, 2 and 3.
        add(new JLabel(ImageHelper.getImage("LOGO")));

        JLabel lblName = new JLabel(VerbiageHelper.getText("APP_NAME") + " " + Build.getCompleteVersionString(), SwingConstants.CENTER);
        // Deriving from the panel's own font keeps the look-and-feel's family and size and changes
        // only the weight.
        lblName.setFont(getFont().deriveFont(Font.BOLD));
        add(lblName);
        add(new JLabel(VerbiageHelper.getText("COMPANY_NAME"), SwingConstants.CENTER));
        add(new JLabel(VerbiageHelper.getText("APP_URL"), SwingConstants.CENTER));
    }
}
