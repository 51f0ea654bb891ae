package com.symero.ck;

import java.util.EventObject;

/**
 * The object sent by an event broadcaster when something about the Workspace has changed and 
 * the listeners should be notified.
 */
public class WorkspaceChangeEvent extends EventObject {

    /**
     * Indicates the user has selected a different commodity. 
     */ 
    public static final int TYPE_COMMODITY_SELECTED = 1;
    
    /**
     * Indicates the user has changed the list of commodities that will be presented.
     * When this value is used, you may call the workspace's getCommodityList() method.
     */
    public static final int TYPE_COMMODITY_LIST_CHANGED = 2;

    /**
     * Indicates the user has changed the list of coins used for contract calculation.
     * When this value is used, you may call the workspace's getCoinList() method.
     */
    
    public static final int TYPE_COIN_LIST_CHANGED = 20;
    
    /**
     * Creates a new instance of WorkspaceChangeEvent
     */
    public WorkspaceChangeEvent(Object source, Workspace workspace, int type) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        this.workspace = workspace;
        this.type = type;
    }
    
    private Workspace workspace = null;
    public Workspace getWorkspace(){ return workspace; }

    /**
     * Holds one of the TYPE_ constants, which listeners compare against getType(). The value 0
     * matches none of them.
     */
    private int type = 0;
    public int getType(){ return type; }

}
