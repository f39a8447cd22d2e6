package com.netease.oauth.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/** Stand-in for the sign-in SDK's OAuth part (not served): RSA (SHA1) signature of the Alipay request with the app's key (Base64 PKCS#8). */
public class SignUtils {
    /** The Base64 signature, or null when the key can't sign. */
    public static String sign(String content, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initSign(key);
            s.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
