// Stand-in for the analytics store's file filter: the files kept in the store's folder.
package com.talmetec.core;

import java.io.File;
import java.io.FilenameFilter;

public final class StoreFileFilter implements FilenameFilter {
    private final FileStore store;

    public StoreFileFilter(FileStore store) {
        this.store = store;
    }

    @Override
    public boolean accept(File dir, String name) {
        return dir.equals(store.directory);
    }
}
