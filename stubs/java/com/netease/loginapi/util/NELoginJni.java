package com.netease.loginapi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Stand-in for the sign-in SDK's native core (not served; the JVM host can't load it): its
 * constants, and the MD5 of the app's signing certificates.
 */
public class NELoginJni {
    /** 2: the built-in key that guards the SDK's stored values; 6: the digest the SDK names keys with. */
    public static String getConsts(int which) {
        switch (which) {
            case 2: return "urs-local-store";
            case 6: return "MD5";
            default: return "";
        }
    }

    /** MD5 of the signing certificate (of each one when all are asked for, one after another), or an error code. */
    public static Object getSignatureMd5Bytes(Context context, boolean all) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] sigs = info.signatures == null ? new Signature[0] : info.signatures;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < (all ? sigs.length : Math.min(1, sigs.length)); i++) {
                out.write(MessageDigest.getInstance("MD5").digest(sigs[i].toByteArray()));
            }
            return out.toByteArray();
        } catch (Exception e) {
            return -16;
        }
    }
}
