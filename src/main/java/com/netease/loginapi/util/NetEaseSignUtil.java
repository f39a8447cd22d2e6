/*
 * RSA helpers that take keys as hex strings. encryptWithPublicKey encrypts bytes with an X.509
 * public key using PKCS#1 padding, and signWithPrivateKey signs a string with SHA256withRSA using
 * a PKCS#8 private key. Both Base64-encode their output with Android's DEFAULT flags, which add
 * line breaks, and hexToBytes decodes the keys for both.
 */
package com.netease.loginapi.util;

import android.util.Base64;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class NetEaseSignUtil {
    /**
     * Throws on a bad key or input; the key is trimmed first so surrounding whitespace does not
     * break hex decoding.
     */
    public static String encryptWithPublicKey(byte[] src, String pubkey) throws Exception {
        pubkey = pubkey.trim();
        byte[] keyBytes = hexToBytes(pubkey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        final Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] bytes = cipher.doFinal(src);
        return Base64.encodeToString (bytes,Base64.DEFAULT);

    }

    /**
     * The empty and zero-length checks only log codes -60 to -64 and carry on; any exception is
     * logged as -28 and null is returned.
     */
    public static String signWithPrivateKey(String private_key, String src) {
        try {
            if(true == BlurBitmapUtil.isEmpty(private_key)){
                SdkErrorTraceLogger.log(NetEaseSignUtil.class, -60,"int fail: prikey");
            }

            if(true == BlurBitmapUtil.isEmpty(src)){
                SdkErrorTraceLogger.log(NetEaseSignUtil.class, -61, "int fail: src");
            }

            Signature signature_engine = Signature.getInstance("SHA256withRSA");
            private_key = private_key.trim();
            byte[] pkey = hexToBytes(private_key);
            if(0 >= pkey.length){
                SdkErrorTraceLogger.log(NetEaseSignUtil.class, -62, "int fail: pribyte");
            }
            PKCS8EncodedKeySpec keyspec = new PKCS8EncodedKeySpec(pkey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privKey = keyFactory.generatePrivate(keyspec);
            signature_engine.initSign((RSAPrivateKey) privKey);
            // The source string is encoded with the platform default charset before signing.
            signature_engine.update(src.getBytes());
            byte[] signature_result = signature_engine.sign();
            String signText = Base64.encodeToString(signature_result, Base64.DEFAULT);

            if(0 >= signature_result.length){
                SdkErrorTraceLogger.log(NetEaseSignUtil.class, -63, "int fail: signature");
            }
            else if (true == BlurBitmapUtil.isEmpty(signText)){
                SdkErrorTraceLogger.log(NetEaseSignUtil.class, -64, "int fail: signText");
            }

            return signText;

        } catch (Exception e) {
            SdkErrorTraceLogger.log(NetEaseSignUtil.class, -28, Trace.simpleStackTrace(e));
            return null;
        }
    }

    /**
     * Each pair of characters is parsed as one base-16 byte; for example "0aff" gives {10, -1}. A
     * trailing odd character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static final byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
