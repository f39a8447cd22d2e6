package com.netease.loginapi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the sign-in SDK (not served): stream helpers. */
public class IOs {
    /** Reads the stream to its end and closes it. */
    public static String readAsString(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(charset);
        } finally {
            in.close();
        }
    }
}
