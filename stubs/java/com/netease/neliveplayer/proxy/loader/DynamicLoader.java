package com.netease.neliveplayer.proxy.loader;

import android.os.Build;

import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;

import java.io.File;

/**
 * Stand-in for the live player SDK's downloader of its native libraries (vendor SDK, not served): the engine here
 * is the Java stand-in, so there is nothing to download; libraries count as built in (static) and loaded, and a
 * scheduled download reports success to the app's listener.
 */
public class DynamicLoader {
    private static final DynamicLoader instance = new DynamicLoader();
    public String libDir;
    public NEDynamicLoadingConfig config;
    public NEDynamicLoadingConfig.ArchitectureType architectureType;

    public static DynamicLoader getInstance() {
        return instance;
    }

    public boolean isStatic() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public NEDynamicLoadingConfig.ArchitectureType resolveArchitectureType() {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        switch (abi) {
            case "armeabi":
                return NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_ARMEABI;
            case "armeabi-v7a":
                return NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_ARMEABIV7A;
            case "arm64-v8a":
                return NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_ARMEABIV8A;
            case "x86":
            case "x86_64":
                return NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_X86;
            default:
                return NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_INVALID;
        }
    }

    public void scheduleDownload(long delayMs) {
        if (config != null && config.onDynamicLoadingListener != null) {
            config.onDynamicLoadingListener.onDynamicLoading(architectureType, true);
        }
    }

    public String resolveDir(String dir) {
        return dir == null ? "" : new File(dir).getAbsolutePath();
    }
}
