package com.netease.lava.nertc.interact;

import com.netease.lava.api.Trace;
import com.netease.lava.nertc.impl.SharedThread;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.nos.sdk.UploadCallback;

import java.io.File;
import java.util.ArrayList;

/** Stand-in for the RTC SDK part (not served): uploads the log or dump files of a call, off the caller's thread. */
public class UploadFileRequest {
    public static void commit(String path, UploadType type, long channelId, long uid) {
        if (path == null) {
            return;
        }
        SharedThread.getMisc().getHandler().post(() -> {
            ArrayList<String> files = new ArrayList<>();
            File f = new File(path);
            File[] children = f.isDirectory() ? f.listFiles() : new File[] {f};
            if (children != null) {
                for (File c : children) {
                    if (c.isFile()) {
                        files.add(c.getAbsolutePath());
                    }
                }
            }
            if (files.isEmpty()) {
                return;
            }
            PluginManager.uploadFileSync(files, type + "-" + channelId + "-" + uid, null, new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    Trace.i("UploadFileRequest", type + " uploaded: " + url);
                }

                @Override
                public void onFailure(int code, String msg) {
                    Trace.w("UploadFileRequest", type + " upload failed: " + code + " " + msg);
                }
            });
        });
    }
}
