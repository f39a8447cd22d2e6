/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lowercase hex characters, or null after logging error -29 if hashing fails.
 */
package com.netease.loginapi.util;

import java.security.MessageDigest;

public class MD5Util {

    public static String md5Hex(String s) {
        try {
            byte[] data = s.getBytes();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] encryptedData = digest.digest(data);
            int j = encryptedData.length;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < j; i++) {
                String str = Integer.toHexString(encryptedData[i] & 255);
                // Keeps two characters per byte: 0x05 gives "5", which is padded to "05".
                if (str.length() < 2) buffer.append("0");
                buffer.append(str);
            }
            return buffer.toString();
        } catch (Exception e) {
            SdkErrorTraceLogger.log(MD5Util.class, -29, Trace.simpleStackTrace(e));
            return null;
        }
    }
}
