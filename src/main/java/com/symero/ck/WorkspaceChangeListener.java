package com.symero.ck;

import java.util.EventListener;

/**
 * The listener interface for receiving workspace changes. 
 * The class that is interested in processing a workspace change event implements this interface, 
 * and the object created with that class is registered with a component using the component's 
 * addWorkspaceChangeListener method. 
 */
public interface WorkspaceChangeListener extends EventListener {
    /**
     * Invoked after the state of the Workspace object has been altered. 
     */
    public void workspaceChanged(WorkspaceChangeEvent event);
}
