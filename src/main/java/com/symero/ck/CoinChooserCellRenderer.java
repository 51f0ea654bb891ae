package com.symero.ck;

import com.symero.ck.coin.Coin;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders a Coin in the coin chooser as a JLabel showing its symbol.
 *
 * @see com.symero.ck.CoinChooser
 */
class CoinChooserCellRenderer
    extends DefaultListCellRenderer {

    private final CoinChooser chooser;

    /**
     * Construct a new coin cell renderer.
     *
     * @param chooser The coin chooser this renderer is for.
     */
    CoinChooserCellRenderer(CoinChooser chooser) {
        this.chooser = chooser;
    }

    /**
     * Get the component that renders the Coin.
     *
     * @param list JList The list being rendered.
     * @param value Object The Coin to render.
     * @param index The cell index.
     * @param isSelected True if the cell in the drop down is currently selected.
     * @param cellHasFocus True if the cell has focus.
     * @return The JLabel containing the rendered Coin.
     */
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
        // Coin values show the coin's symbol in the list's selection colours. Null or any other
        // value, such as no selection, shows a blank cell rather than the previous cell's symbol.
        if ( (value != null) && (value instanceof Coin)) {
            Coin c = (Coin) value;
            JLabel lbl =  (JLabel) super.getListCellRendererComponent(list, c.getSymbol(), index, isSelected, cellHasFocus);
            return lbl;
        }
        else
             return super.getListCellRendererComponent(list, null, index, isSelected, cellHasFocus);
    }
}
