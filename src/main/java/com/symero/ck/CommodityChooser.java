/*
 * Shows a combo box of commodities headed by a fixed "Select a Commodity" placeholder at index 0,
 * and forwards real user choices to one external ActionListener. Workspace change events rebuild
 * the items or move the selection. A block_action flag is raised around every programmatic change
 * so that the internal listener ignores the action events Swing fires for removals, additions and
 * index changes. Field initializers read the commodity list from CommodityKey's static workspace,
 * so that workspace must exist before a chooser is built.
 */
package com.symero.ck;

import com.symero.ck.commodity.AbstractCommodity;
import com.symero.ck.commodity.Commodity;
import com.symero.ck.commodity.CommodityFactory;
import com.symero.ck.commodity.CommodityType;
import com.symero.ck.commodity.CommodityTypes;
import com.symero.ck.unit.Unit;
import com.symero.ck.unit.Units;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

public class CommodityChooser extends JComboBox implements WorkspaceChangeListener {
	
	public CommodityChooser(ActionListener withActionListener) {
		super();
		
		initLayout();
		populate();
		
		setActionListener(withActionListener);
	}
 
	public void workspaceChanged(WorkspaceChangeEvent event) {
		// A changed commodity list rebuilds the items from the workspace and then reselects; a
		// selected commodity only moves the selection.
		if(event.getType()==WorkspaceChangeEvent.TYPE_COMMODITY_LIST_CHANGED) {			
			// Iterates the factory's full catalogue and keeps only entries the workspace list
			// contains, so the items follow the factory's order rather than the workspace list's
			// order.
			ArrayList list = new ArrayList();
			Iterator i = CommodityFactory.getCommodities().iterator();
			while(i.hasNext()) {
				Commodity c = (Commodity)i.next();
				if(event.getWorkspace().getCommodityList().contains(c))
					list.add(c);
			}
			this.list = list;
			populate();
			setSelectedCommodity(event.getWorkspace().getCommodity());
		} else if(event.getType()==WorkspaceChangeEvent.TYPE_COMMODITY_SELECTED) {
			setSelectedCommodity(event.getWorkspace().getCommodity());			
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// 	Init	
	///////////////////////////////////////////////////////////////////////////		
	private void initLayout() {
		this.setOpaque(false);
		// Cells for Commodity values show only the name; any other value gets the renderer back
		// without being configured for that cell.
		setRenderer( 
			new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list, 
							Object value,
							int index,
							boolean isSelected,
							boolean cellHasFocus) {							
					if(value != null && value instanceof Commodity) {
						Commodity c = (Commodity)value;
						JLabel lbl = (JLabel)super.getListCellRendererComponent(list, c.getName(), index, isSelected, cellHasFocus);
						return lbl;
					}
					return this;						
				}
			}
		);
		addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// block_action stays true from field initialization until the end of the
					// constructor's populate call, so events during setup are dropped too.
					if(block_action) return;
					selectedItem = (Commodity)((JComboBox)ae.getSource()).getSelectedItem();
					// Picking the placeholder still stores it in selectedItem, so
					// getSelectedCommodity can return the placeholder, but no event reaches the
					// external listener.
					if(selectedItem == SELECT_COMMODITY) return;
					fireActionPerformed(ae);			
				}
			}
		);		
	}

	/**
	 * Item 0 is always the placeholder, and list entries follow from index 1 in list order; a null
	 * list leaves only the placeholder.
	 */
	private void populate() {
		block_action=true;
		removeAllItems();
		addItem(SELECT_COMMODITY);
		if(list != null) {
			Iterator i = list.iterator();
			while(i.hasNext()) {
				addItem(i.next());
			}
		}
		block_action=false;
	}
	
	///////////////////////////////////////////////////////////////////////////
	// 	Action Events	
	///////////////////////////////////////////////////////////////////////////
	public void setActionListener(ActionListener value) { actionListener = value; }
	private ActionListener getActionListener() { return actionListener; }
	private void fireActionPerformed(ActionEvent e) { 
		if(getActionListener() != null)
			getActionListener().actionPerformed(e); 
	}		

	///////////////////////////////////////////////////////////////////////////
	// 	State	
	///////////////////////////////////////////////////////////////////////////	
	public Commodity getSelectedCommodity() { return selectedItem; }		
	
	public void setSelectedCommodity(Commodity value) {
		block_action=true;
		if(list != null) {
			// Counting starts at 1 to skip the placeholder, e.g. list [A, B] and a value with B's
			// symbol selects index 2. Matching is by symbol, so an equal-symbol instance matches;
			// with no match, the selection and selectedItem are left unchanged.
			int ct=1;
			Iterator i = list.iterator();
			while(i.hasNext()) {
				Commodity c = (Commodity)i.next();
				if(value.getSymbol().equals(c.getSymbol())) {
					this.setSelectedIndex(ct);
					selectedItem = value;
					break;
				}
				ct++;
			}
		}	
		block_action=false;
	}	

	/**
	 * The explicit removeAllItems is repeated inside populate, which also re-adds the placeholder.
	 */
	public void setCommodityList(ArrayList value) { 
		list = value;
		block_action=true;
		removeAllItems();
		block_action=false;
		populate(); 
	}
	
	Commodity selectedItem;
	ActionListener actionListener;
	/**
	 * Runs after super() and before the constructor body, reading CommodityKey's static workspace
	 * at construction time.
	 */
	ArrayList list = CommodityKey.getWorkspace().getCommodityList();
	private boolean block_action = true;	
	SelectCommodity SELECT_COMMODITY = new SelectCommodity();	
	
	class SelectCommodity extends AbstractCommodity {
		public SelectCommodity() {}
		public Unit getUnitForContract() { return Units.TYPE_POUND; }
		public int getQuantityForContract() { return 0; }
		public Unit getUnitForPrice() { return Units.TYPE_HUNDREDWEIGHT; }
		public String getName() { return "Select a Commodity"; }
		public String getSymbol() { return ""; }
		public String getExchangeCode() { return ""; }
		public CommodityType getCommodityType() { return CommodityTypes.TYPE_LIVESTOCK; }
		public double getMinFluctuationPerContract() { return 10.0; }
		public double getNormalDailyLimitPerContract() { return 800.0; }
	}	
	
}
