/*
 * A combo box that lists the workspace's coins, keeps the chosen Coin in its own field, and passes
 * only user choices on to one external listener. Its internal listener copies the selected item
 * into selectedCoin and forwards the event, while the block_action flag mutes that listener
 * whenever code adds, removes or selects items.
 */
package com.symero.ck;

import com.symero.ck.coin.Coin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;

public class CoinChooser
    extends JComboBox {
    Coin selectedCoin;

    ActionListener actionListener;

    public CoinChooser(ActionListener withActionListener) {

        // Field initializers have already run here, so coinList is loaded and block_action is true
        // while the listener is attached and the items are added.
        initLayout();
        populate();
        setActionListener(withActionListener);
    }

    private void initLayout() {

        setOpaque(false);
        setRenderer(new CoinChooserCellRenderer(this));

        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (block_action) {
                    return;
                }
                selectedCoin = (Coin) ( (JComboBox) ae.getSource()).getSelectedItem();
                fireActionPerformed(ae);
            }
        });
    }

    private void populate() {
        // Adding the first item makes JComboBox select it and fire an action event, and the flag
        // keeps that event from reaching the external listener.
        block_action = true;

        if (coinList != null) {
            Iterator i = coinList.iterator();
            while (i.hasNext()) {
                addItem(i.next());
            }
        }
        // The chosen coin stays chosen while it is listed; otherwise the coin shown is the one used.
        if (coinList != null && coinList.contains(selectedCoin)) {
            setSelectedCoin(selectedCoin);
        } else {
            selectedCoin = (Coin) getSelectedItem();
        }

        block_action = false;
    }

    public void setActionListener(ActionListener value) {
        actionListener = value;
    }

    private ActionListener getActionListener() {
        return actionListener;
    }

    private void fireActionPerformed(ActionEvent e) {
        if (getActionListener() != null) {
            getActionListener().actionPerformed(e);
        }
    }

    public Coin getSelectedCoin() {
        return selectedCoin;
    }

    public void setSelectedCoin(Coin value) {
        // Coins match by getType, not by equality, and the passed value is stored rather than the
        // listed coin. value must be non-null whenever coinList is set. If no type matches, the
        // selection and selectedCoin stay as they were.
        block_action = true;

        if (coinList != null) {
            int ct = 0;
            Iterator i = coinList.iterator();
            while (i.hasNext()) {
                Coin c = (Coin) i.next();
                if (value.getType() == c.getType()) {
                    setSelectedIndex(ct);
                    selectedCoin = value;
                    break;
                }
                ct++;
            }
        }

        block_action = false;
    }

    public void setCoinList(ArrayList value) {
        coinList = value;
        // Muted so that removing items, which changes the selection, fires nothing outward.
        block_action = true;     
        removeAllItems();
        block_action = false;
        populate();
    }

    ArrayList coinList = CommodityKey.getWorkspace().getCoinList();
    private boolean block_action = true;

}
