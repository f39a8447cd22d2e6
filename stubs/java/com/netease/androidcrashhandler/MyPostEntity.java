package com.netease.androidcrashhandler;

import com.netease.androidcrashhandler.util.ParamFileCore;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the crash reporter's report body (vendor SDK, not here): records its params and files; lasting params go to the param file. */
public class MyPostEntity {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> files = new LinkedHashMap<>();

    public synchronized void setParam(String key, String value) {
        params.put(key, value);
    }

    public void setParam(String key, String value, boolean lasting) {
        setParam(key, value);
        if (lasting) ParamFileCore.getInstance().add(key, value);
    }

    public synchronized void setFile(String content, String fileName, String mimeType) {
        files.put(fileName, content);
    }
}
