package com.netease.neliveplayer.util.storage;

/** Stand-in for the live player SDK's storage kinds (vendor SDK, not served): the sub-folder of each. */
public enum StorageType {
    TYPE_FILE("file"), TYPE_LOG("log"), TYPE_TEMP("temp");

    final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }
}
