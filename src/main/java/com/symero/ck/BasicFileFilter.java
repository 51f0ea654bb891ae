/*
 * File chooser filter that accepts every directory, so the user can still browse into folders. It
 * also accepts any file whose name ends in a dot plus the stored extension. The match is
 * case-sensitive, so with extension "ck" a file named "A.CK" is hidden.
 */
package com.symero.ck;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files with one extension.
 */
public class BasicFileFilter extends FileFilter {

    public BasicFileFilter(String withExtension, String withDescription) {
        extension = withExtension;
        description = withDescription;
    }

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().endsWith("." + extension);
    }

    public String getDescription() {
        return description;
    }

    public String getPrimaryExtension() {
        return extension;
    }

    String extension;
    String description;
}
