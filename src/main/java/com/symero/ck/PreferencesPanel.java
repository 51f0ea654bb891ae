/*
 * Shows two selection tables, one listing every commodity from CommodityFactory and one listing
 * every coin from CoinList, where the selected rows mirror the commodities and coins held in the
 * current workspace. A click on a row toggles that item in the workspace list and then fires a
 * workspace change event naming the list that changed. workspaceChanged responds to such events by
 * clearing the table's selection and reselecting each row whose item is in the workspace list,
 * matched by symbol for commodities and by type for coins. Adding a coin also fetches its US
 * dollar value from ConversionWebService while the table shows a wait cursor. A button asks the
 * workspace manager to refresh the coin values.
 */
package com.symero.ck;

import com.symero.ck.coin.Coin;
import com.symero.ck.coin.CoinList;
import com.symero.ck.coin.ConversionWebService;
import com.symero.ck.commodity.Commodity;
import com.symero.ck.commodity.CommodityFactory;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PreferencesPanel extends JPanel implements WorkspaceChangeListener {

    public PreferencesPanel() {
        // Two rows of equal height with 8 pixel gaps; the commodity box fills the first row and
        // the coin box the second.
        super(new GridLayout(2, 1, 8, 8));

        /* Give any parent components that are showing, visibility */
        this.setOpaque(false);

        initLayout();
    }

    /**
     * Rebuilds the table selection from the workspace lists when the commodity or the coin list
     * changed; other types are ignored.
     */
    public void workspaceChanged(WorkspaceChangeEvent w) {
        // Other event types fall through both branches and leave both selections unchanged.
        if (w.getType() == WorkspaceChangeEvent.TYPE_COMMODITY_LIST_CHANGED) {
            // Clearing first means that rows whose item has left the workspace list end up
            // deselected.
            commodityTable.clearSelection();
            // factoryIndex counts positions in the factory list, which is also the list the table
            // was built from, so it serves as the row index; with factory list A, B, C and
            // workspace list C, A, rows 0 and 2 end up selected.
            int factoryIndex = 0;
            Iterator i = CommodityFactory.getCommodities().iterator();
            while (i.hasNext()) {
                Commodity factoryC = (Commodity) i.next();
                Iterator ii = w.getWorkspace().getCommodityList().iterator();
                while (ii.hasNext()) {
                    Commodity c = (Commodity) ii.next();
                    // Matching is by symbol, so a workspace commodity counts as present even when
                    // it is a different object from the factory one; break stops at the first
                    // match so each row is selected once.
                    if (factoryC.getSymbol().equals(c.getSymbol())) {
                        commodityTable.addRowSelectionInterval(factoryIndex,
                          factoryIndex);
                        break;
                    }
                }
                // Advanced for every factory item, matched or not, to stay in step with the table
                // rows.
                factoryIndex++;
            }
        }
        else if (w.getType() == WorkspaceChangeEvent.TYPE_COIN_LIST_CHANGED) {
            coinTable.clearSelection();
            int factoryIndex = 0;
            Iterator i = CoinList.getCoinList().iterator();
            while (i.hasNext()) {
                Coin factoryC = (Coin) i.next();
                Iterator ii = w.getWorkspace().getCoinList().iterator();
                while (ii.hasNext()) {
                    Coin c = (Coin) ii.next();
                    // Coins are matched by their type value rather than by symbol.
                    if (factoryC.getType() == c.getType()) {
                        coinTable.addRowSelectionInterval(factoryIndex,
                          factoryIndex);
                        break;
                    }
                }
                factoryIndex++;
            }
        }
    }

    protected void initLayout() {
        {

            JLabel lblCommodityList = new JLabel("Select Commodities to Show");
            lblCommodityList.setFont(getFont().deriveFont(Font.BOLD));

            // The table shows the checked, symbol and name columns over the full factory list, so
            // its row order is the factory list order that the click handler and workspaceChanged
            // rely on.
            commodityTable = new CommodityTable(new int[] { CommodityTable.COLUMN_CHECKED,
              CommodityTable.COLUMN_SYMBOL, CommodityTable.COLUMN_NAME },
              CommodityFactory.getCommodities());
            commodityTable.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent m) {
                    // The clicked row indexes straight into the factory list, the same list the
                    // table displays.
                    int row = commodityTable.rowAtPoint(m.getPoint());
                    Commodity candidate = (Commodity) CommodityFactory.getCommodities().get(row);
                    boolean member = false;
                    // Membership is decided by symbol, as in workspaceChanged, so the toggle
                    // agrees with what the table shows as selected.
                    Iterator i = CommodityKey.getWorkspace().getCommodityList().iterator();
                    while (i.hasNext()) {
                        Commodity c = (Commodity) i.next();
                        if (c.getSymbol().equals(candidate.getSymbol())) {
                            member = true;
                            break;
                        }
                    }

                    /*
                     * Remove the commodity if the candidate had already been
                     * selected
                     */
                    if (member) {
                        CommodityKey.getWorkspace().getCommodityList().remove(candidate);
                    }
                    /*
                     * Add the candidate if it had not yet been included in the
                     * list
                     */
                    else {
                        CommodityKey.getWorkspace().getCommodityList().add(candidate);
                    }

                    // Fired after every toggle, with the table as source and the commodity list
                    // type, so that listeners on the workspace learn which list changed.
                    CommodityKey.getWorkspace().fireWorkspaceChanged(
                      new WorkspaceChangeEvent(commodityTable, CommodityKey.getWorkspace(),
                        WorkspaceChangeEvent.TYPE_COMMODITY_LIST_CHANGED));
                }
            });
            JScrollPane scrollCommodityTable = new JScrollPane(commodityTable);
            // Preferred width 70 and height 200; the enclosing layouts stretch it to the available
            // width.
            scrollCommodityTable.setPreferredSize(new Dimension(70, 200));

            /* Give any parent components that are showing, visibility */
            scrollCommodityTable.getViewport().setOpaque(false);
            scrollCommodityTable.setOpaque(false);

            /*
             * Coin Table
             */

            JLabel lblCoinList = new JLabel("Select Currencies to Show");
            lblCoinList.setFont(getFont().deriveFont(Font.BOLD));

            JButton btnCoinList = new JButton("Update Currency Conversions");
            btnCoinList.setFocusPainted(false);
            btnCoinList.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Refreshing the values of all coins is left to the workspace manager; this
                    // listener only delegates.
                    CommodityKey.getWorkspace().getWorkspaceManager().refreshCoinAsUSDValues();
                }
            });

            // The order of this column array fixes the indices the click handler uses:
            // COLUMN_AS_USD is the fifth entry, index 4.
            coinTable = new CoinTable(new int[] { CoinTable.COLUMN_CHECKED, CoinTable.COLUMN_CHARACTER,
              CoinTable.COLUMN_SYMBOL, CoinTable.COLUMN_NAME, CoinTable.COLUMN_AS_USD },
              CoinList.getCoinList());
            coinTable.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent m) {
                    int row = coinTable.rowAtPoint(m.getPoint());
                    // columnAtPoint gives the clicked view column, which is compared with index 4,
                    // the as-USD column.
                    int col = coinTable.columnAtPoint(m.getPoint());
                    final Coin candidate = (Coin) CoinList.getCoinList().get(row);
                    // a double click in the fifth column does not toggle the coin
                    if (col == 4 && m.getClickCount() >= 2) {
                        return;
                    }
                    {
                        boolean member = false;
                        Iterator i = CommodityKey.getWorkspace().getCoinList().iterator();
                        while (i.hasNext()) {
                            Coin c = (Coin) i.next();
                            // Membership by type value, as in workspaceChanged, so the toggle and
                            // the shown selection agree.
                            if (c.getType() == candidate.getType()) {
                                member = true;
                                break;
                            }
                        }

                        /*
                         * Remove the coin if it had already been selected
                         */
                        if (member) {
                            CommodityKey.getWorkspace().getCoinList().remove(candidate);
                        }
                        /*
                         * Add the coin if it had not yet been included in the
                         * list
                         */
                        else {
                            // The coin is added before its value is fetched, so it stays in the
                            // list even if the fetch fails, keeping its existing value.
                            CommodityKey.getWorkspace().getCoinList().add(candidate);
                            // The fetch runs on the event thread inside this click handler, so the
                            // wait cursor shows while the table cannot respond.
                            coinTable.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                            try {
                                double d = ConversionWebService.getAsUSD(candidate);
                                // Only a successful fetch overwrites the coin's stored value.
                                candidate.setAsUSD(d);
                            }
                            catch (IOException e) {
                                // A network failure leaves the previous value in place, as the
                                // message tells the user.
                                JOptionPane.showMessageDialog(null,
                                  "Internet Connection Problem\n\n" +
                                  "Unfortunately an internet connection is required to retrieve\n" +
                                  "today's currency conversion values. Default conversion values will be used.");
                            }
                            catch (NumberFormatException e) {
                                // A NumberFormatException from getAsUSD also leaves the previous
                                // value in place, with a message naming the coin's symbol.
                                JOptionPane.showMessageDialog(
                                  null,
                                  "Unable to retrieve today's currency conversion values for "
                                    + candidate.getSymbol() + ".");
                            }
                            // Reached after a successful fetch or after either handled exception.
                            coinTable.setCursor(Cursor.getDefaultCursor());
                        }

                        // Fired for both removal and addition, and after the conversion attempt,
                        // so listeners see the list together with any updated value.
                        CommodityKey.getWorkspace().fireWorkspaceChanged(
                          new WorkspaceChangeEvent(coinTable, CommodityKey.getWorkspace(),
                            WorkspaceChangeEvent.TYPE_COIN_LIST_CHANGED));
                    }
                };
            });
            JScrollPane scrollCoinTable = new JScrollPane(coinTable);
            scrollCoinTable.setPreferredSize(new Dimension(70, 200));

            /* Give any parent components that are showing, visibility */
            scrollCoinTable.getViewport().setOpaque(false);
            scrollCoinTable.setOpaque(false);

            /*
             * Layout components
             */
            JPanel boxCommoditiesTable = new JPanel(new BorderLayout(4, 4));
            boxCommoditiesTable.setOpaque(false);
            boxCommoditiesTable.add(lblCommodityList, BorderLayout.NORTH);
            boxCommoditiesTable.add(scrollCommodityTable, BorderLayout.CENTER);

            JPanel boxCoinTable = new JPanel(new BorderLayout(4, 4));
            boxCoinTable.setOpaque(false);
            boxCoinTable.add(lblCoinList, BorderLayout.NORTH);
            boxCoinTable.add(scrollCoinTable, BorderLayout.CENTER);
            boxCoinTable.add(btnCoinList, BorderLayout.SOUTH);

            // GridLayout ignores the BorderLayout constraints and places components in the order
            // they are added, so the commodity box takes the first row and the coin box the
            // second.
            add(boxCommoditiesTable, BorderLayout.CENTER);
            add(boxCoinTable, BorderLayout.SOUTH);
        }
    }

    private void fireCommodityListChanged() {
        int rows[] = commodityTable.getSelectedRows();
    }

    private void fireCoinListChanged() {

    }

    /**
     * Assigned in initLayout during construction and used by the click handlers and by
     * workspaceChanged.
     */
    CommodityTable commodityTable;

    CoinTable coinTable;

}
