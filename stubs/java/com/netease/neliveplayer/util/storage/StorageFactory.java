package com.netease.neliveplayer.util.storage;

import java.io.File;

/** Stand-in for the live player SDK's storage folders (vendor SDK, not served): one sub-folder per kind. */
public class StorageFactory {
    private static final StorageFactory instance = new StorageFactory();

    public static StorageFactory getInstance() {
        return instance;
    }

    public String getPath(StorageType type) {
        if (StoragePaths.path == null) {
            return null;
        }
        File dir = new File(StoragePaths.path, type.folder);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
