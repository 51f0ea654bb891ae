/*
 * Builds the Contracts tab as two stacked boxes of equal height, each holding a bold title over a
 * scrolled contract table. Acting as a workspace listener, it hands a newly selected commodity to
 * both tables' models, and each model then refires its data. The futures table shows month, first
 * notice and last trade columns; the options table shows month, last trade and underlying futures
 * month.
 */
package com.symero.ck;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Contracts tab: the futures and options contracts of the workspace's commodity, each under a
 * title.
 */
public class ContractPanel extends JPanel implements WorkspaceChangeListener {

    public ContractPanel() {
        super(new GridLayout(2, 1, 8, 8));
        setOpaque(false);

        initLayout();
    }

    /**
     * Only TYPE_COMMODITY_SELECTED is handled.
     */
    public void workspaceChanged(WorkspaceChangeEvent w) {
        if (w.getType() == WorkspaceChangeEvent.TYPE_COMMODITY_SELECTED) {
            // Both models are set from the same event, so the two tables always show the same
            // commodity.
            futuresTable.contractTableModel.setCommodity(w.getWorkspace().getCommodity());
            optionsTable.contractTableModel.setCommodity(w.getWorkspace().getCommodity());
        }
    }

    protected void initLayout() {

        // The order of the codes in each array is the column order, because each column's model
        // index is its position in the array.
        futuresTable = new ContractFuturesTable(new int[] {
            ContractTable.COLUMN_FUTURES_MONTH,
            ContractTable.COLUMN_FIRST_NOTICE_DATE,
            ContractTable.COLUMN_FUTURES_LAST_TRADE_DATE });
        optionsTable = new ContractOptionsTable(new int[] {
            ContractTable.COLUMN_OPTIONS_MONTH,
            ContractTable.COLUMN_OPTIONS_LAST_TRADE_DATE,
            ContractTable.COLUMN_UNDERLYING_FUTURES_MONTH });

        add(createTitledBox("Futures Contracts", futuresTable));
        add(createTitledBox("Options Contracts", optionsTable));
    }

    private JPanel createTitledBox(String withTitle, ContractTable withTable) {
        JLabel lblTitle = new JLabel(withTitle);
        lblTitle.setFont(getFont().deriveFont(Font.BOLD));

        JScrollPane scrollTable = new JScrollPane(withTable);
        // The viewport and the scroll pane are both made non-opaque so that whatever lies behind
        // the tab shows through around the table rows.
        scrollTable.getViewport().setOpaque(false);
        scrollTable.setOpaque(false);

        JPanel box = new JPanel(new BorderLayout(4, 4));
        box.setOpaque(false);
        box.add(lblTitle, BorderLayout.NORTH);
        box.add(scrollTable, BorderLayout.CENTER);
        return box;
    }

    ContractTable futuresTable;
    ContractTable optionsTable;

}
