package com.netease.loginapi;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.NELoginJni;
import com.netease.loginapi.util.Trace;

import java.security.MessageDigest;

/**
 * 密钥管理器，用于管理内部与外部传入的密钥
 */
class KeyManager {

    private String key;

    /**
     * The built-in key stays in use unless loadKey finds a stored one.
     */
    KeyManager() throws SDKInitException {
        key = NELoginJni.getConsts(2);
    }

    /**
     * Any failure, including the checks below, is rethrown as "KM init failed" with the cause
     * attached.
     */
    void loadKey(String product) throws SDKInitException {

        try {
            SharedPreferences prefs = NEConfig.getPreferences();
            String ekey = prefs.getString("URSRSK_0", null);
            // With no stored value, the key from the constructor is kept.
            if (!TextUtils.isEmpty(ekey)) {
                String mdle = null;
                try {
                    // getBytes uses the platform default charset; a null product fails here and
                    // leaves mdle null.
                    byte[] digest = MessageDigest.getInstance(NELoginJni.getConsts(6)).digest(product.getBytes());
                    // 摘要转为十六进制字符串
                    StringBuffer hex = new StringBuffer();
                    for (int i = 0; i < digest.length; i++) {
                        int value = digest[i];
                        // Maps the signed byte to 0..255 and pads it to two digits, e.g. -1
                        // becomes "ff" and 10 becomes "0a".
                        if (value < 0) {
                            value += 256;
                        }
                        if (value < 16) {
                            hex.append("0");
                        }
                        hex.append(Integer.toHexString(value));
                    }
                    mdle = hex.toString();
                } catch (Exception e) {
                }
                // The message records NULL or the hex length, so the two failure causes can be
                // told apart.
                if (TextUtils.isEmpty(mdle)) throw new SDKInitException("KM init failed with ekey exist (MDLE_" + (mdle == null ? "NULL" : mdle.length()) + ")");
                String key = AESUtil.decrypt(ekey, mdle);
                // An empty decryption result means the stored value cannot be used with this
                // product, and init fails.
                if (TextUtils.isEmpty(key)) throw new SDKInitException("KM init failed (INVALID EKEY)");
                this.key = key;
                Trace.p(getClass(), "RAK");
            } else {
                Trace.p(getClass(), "FAK");
            }
        } catch (Exception e) {
            throw new SDKInitException("KM init failed", e);
        }
    }

    String getKey() {
        return key;
    }

}
