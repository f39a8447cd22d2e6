package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;

/** Stand-in for Huawei AppGallery Connect (not served): a configuration file opened on demand. */
public abstract class LazyInputStream {
    public LazyInputStream(Context context) {
    }

    public abstract InputStream get(Context context);
}
