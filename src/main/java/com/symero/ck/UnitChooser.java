/*
 * Lists Unit values in a combo box that displays each one by its abbreviation, records the unit
 * the user picks, and passes that pick on to a single outside ActionListener. The block_action
 * flag is raised around every change made by code, in populate, setSelectedUnit and setUnits, so
 * that only user choices update selectedUnit through the action path and reach the listener. The
 * units list starts null, so the constructor adds no items; setUnits supplies them.
 */
package com.symero.ck;

import com.symero.ck.unit.Unit;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

public class UnitChooser extends JComboBox {
    public UnitChooser(final ActionListener withActionListener) {
        initLayout();
        populate();
        setActionListener(withActionListener);
    }

    private void initLayout() {
        this.setOpaque(false);
        setRenderer(new DefaultListCellRenderer() {
            // This is the only method defined byListCellRenderer. We just
            // reconfigure the Jlabel each time we're called.
            public Component getListCellRendererComponent(JList list, Object value, // value
                                                                                    // to
                                                                                    // display
                    int index, // cell index
                    boolean isSelected, // is the cell selected
                    boolean cellHasFocus) // does the cell have focus
            {
                // Units are drawn through the default renderer with their abbreviation as the
                // value; anything else, including null, returns the renderer label as it stands.
                if (value != null && value instanceof Unit) {
                    Unit u = (Unit) value;
                    // return a default renderer
                    JLabel lbl = (JLabel) super.getListCellRendererComponent(list,
                      u.getAbbreviation(), index, isSelected, cellHasFocus);
                    return lbl;
                }
                else {
                    return this;
                }
            }
        });
        addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent ae) {
                // Ignored while code is changing the items or the selection, so only user choices
                // reach the outside listener.
                if (block_action) return;
                selectedUnit = (Unit) ((JComboBox) ae.getSource()).getSelectedItem();
                fireActionPerformed(ae);
            }
        });

    }

    /**
     * Starts true and is first cleared at the end of populate, which the constructor calls.
     */
    private boolean block_action = true;

    Unit selectedUnit;

    ActionListener actionListener;

    private void populate() {
        // Adding the first item to an empty combo box selects it and fires an action event; the
        // flag keeps that event from setting selectedUnit or reaching the listener.
        block_action = true;
        if (units != null) {
            Iterator i = units.iterator();
            while (i.hasNext()) {
                addItem(i.next());
            }
        }
        block_action = false;
    }

    public void setActionListener(final ActionListener value) {
        actionListener = value;
    }

    private ActionListener getActionListener() {
        return actionListener;
    }

    private void fireActionPerformed(final ActionEvent e) {
        if (getActionListener() != null) getActionListener().actionPerformed(e);
    }

    public Unit getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(final Unit value) {
        block_action = true;
        if (units != null) {
            int ct = 0;
            Iterator i = units.iterator();
            while (i.hasNext()) {
                Unit ut = (Unit) i.next();
                // Matched by type, so value must be non-null; the match position doubles as the
                // combo index because populate adds items in list order. If no unit matches, the
                // selection and selectedUnit are left unchanged.
                if (value.getType() == ut.getType()) {
                    setSelectedIndex(ct);
                    selectedUnit = value;
                    break;
                }
                ct++;
            }
        }
        block_action = false;
    }

    public void setUnits(final ArrayList value) {
        // The list is kept by reference and read again by setSelectedUnit to find indices.
        units = value;
        block_action = true;
        removeAllItems();
        block_action = false;
        populate();
    }

    ArrayList units = null;
}
