package com.symero.ck;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Panel whose background colour is painted as a rounded rectangle; outside it the panel is
 * transparent.
 */
public class ArcBorderPanel extends JPanel {

    public ArcBorderPanel(int withArc) {
        super(new BorderLayout());
        arc = withArc;
        setOpaque(false);
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setColor(getBackground());
        g2d.fillRoundRect(0, 0, getWidth(), getHeight(), arc, arc);
        g2d.dispose();
    }

    int arc;
}
