package com.netease.yunxin.nos.sdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the RTC SDK's file-upload component (not served; its storage service is remote): the storage service can't be reached from
 * this host, so each upload ends in onFailure (missing files are named as such).
 */
public class NosFacade {
    private static NosComponent component;

    public static synchronized void setupOnce(NosComponent c, boolean force) {
        if (component == null || force) {
            component = c;
        }
    }

    public static void uploadSync(String sdkType, String sdkVersion, String file, Object sessionId, NosToken token,
            UploadCallback callback) {
        uploadSync(sdkType, sdkVersion, new ArrayList<>(Collections.singletonList(file)), sessionId, token, callback);
    }

    public static void uploadSync(String sdkType, String sdkVersion, ArrayList<String> files, Object sessionId,
            NosToken token, UploadCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String f : files) {
            if (f == null || !new File(f).exists()) {
                missing.add(f);
            }
        }
        if (callback != null) {
            callback.onFailure(missing.isEmpty() ? 503 : 404,
                    missing.isEmpty() ? "storage service unreachable" : "no such file: " + missing);
        }
    }
}
