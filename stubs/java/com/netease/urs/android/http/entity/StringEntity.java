package com.netease.urs.android.http.entity;

import com.netease.urs.android.http.Compress;
import com.netease.urs.android.http.HttpEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/** Stand-in for the sign-in SDK's HTTP layer (not served): a text body, gzip-compressed when asked. */
public class StringEntity implements HttpEntity {
    private final String text;
    private Compress compress;

    public StringEntity(String text) {
        this.text = text;
    }

    public StringEntity enableCompress(Compress compress) {
        this.compress = compress;
        return this;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        OutputStream o = compress != null ? new GZIPOutputStream(out) : out;
        o.write(text.getBytes("utf-8"));
        if (o instanceof GZIPOutputStream) ((GZIPOutputStream) o).finish();
        o.flush();
    }
}
