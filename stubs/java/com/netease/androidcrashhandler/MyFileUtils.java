package com.netease.androidcrashhandler;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Stand-in for the crash reporter's file helper (vendor SDK, not in the first commit): writes into the app's files. */
public class MyFileUtils {
    private static final MyFileUtils instance = new MyFileUtils();

    public static MyFileUtils getInstance() {
        return instance;
    }

    public void str2File(String content, String fileName) {
        Context context = AndroidCrashHandler.getInstance().getContext();
        if (context == null || content == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
