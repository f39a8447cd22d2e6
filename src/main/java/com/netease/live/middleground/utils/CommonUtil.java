/*
 * Base64-decodes the text and AES/ECB/PKCS7-decrypts it with the key's bytes, returning the
 * plaintext as a String.
 */
package com.netease.live.middleground.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class CommonUtil {

    public static String decryptRoomName(String encryptedText, String key) {
        byte[] bn = EncryptUtils.decryptBase64AES(encryptedText.getBytes(), key.getBytes(), "AES/ECB/PKCS7Padding", null);
        return new String(bn);
    }
}
