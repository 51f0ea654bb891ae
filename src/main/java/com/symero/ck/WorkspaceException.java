package com.symero.ck;

/**
 * An exception related to reading and/or writing to and from the workspace
 * file.
 */
public class WorkspaceException extends Exception {

    /**
     * getMessage() returns null for an exception built here.
     */
    public WorkspaceException(){
        super();
    }

    public WorkspaceException(String msg){
        super(msg);
    }
}
