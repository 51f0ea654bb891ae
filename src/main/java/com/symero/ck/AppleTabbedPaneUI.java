/*
 * Replaces the basic tab painting with flat drawing. Each tab's rectangle is filled with the
 * selected or unselected colour, outlined in the single border colour, and its title is drawn in
 * the text colour. The four colours are fixed at construction and read on every repaint.
 */
package com.symero.ck;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tab look for macOS: flat tabs in the given colours.
 */
public class AppleTabbedPaneUI extends BasicTabbedPaneUI {

    public AppleTabbedPaneUI(Color withTabColor, Color withTextColor, Color withBorderColor, Color withSelectedTabColor) {
        tabColor = withTabColor;
        textColor = withTextColor;
        borderColor = withBorderColor;
        selectedTabColor = withSelectedTabColor;
    }

    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        g.setColor(isSelected ? selectedTabColor : tabColor);
        g.fillRect(x, y, w, h);
    }

    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        g.setColor(borderColor);
        // Width and height are reduced by one because drawRect covers w+1 by h+1 pixels; without
        // this the right and bottom edges would fall outside the tab's bounds.
        g.drawRect(x, y, w - 1, h - 1);
    }

    protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {
        g.setFont(font);
        g.setColor(textColor);
        // textRect.y is the top of the text area, so the font's ascent is added to reach the
        // baseline that drawString expects.
        g.drawString(title, textRect.x, textRect.y + metrics.getAscent());
    }

    Color tabColor;
    Color textColor;
    Color borderColor;
    Color selectedTabColor;
}
