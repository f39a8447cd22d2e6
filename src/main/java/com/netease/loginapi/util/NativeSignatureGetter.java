/*
 * Gets the app signature digest from native code and turns it into an uppercase hex string. It
 * throws a runtime URSException when the native call gives null, an Integer error code or any
 * other non-array value.
 */
package com.netease.loginapi.util;

import android.content.Context;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSException;

public class NativeSignatureGetter {

    public static String getSignatureHex(Context context) {
        Object signatureResult = NELoginJni.getSignatureMd5Bytes(
                context.getApplicationContext(),
                NEConfig.isAllowMultipleSignatures()
        );
        if (null == signatureResult) {
            throw URSException.ofRuntime(-16, "Signature result is null");
        }
        if (signatureResult.getClass().isArray()) {
            byte[] bytes = (byte[]) signatureResult;
            // Two characters per byte; for example bytes {0x1A, 0x2B} give "12AB", not the
            // per-byte order "1A2B".
            byte[] sig = new byte[bytes.length * 2];
            // High nibbles fill the first half, low nibbles the second half
            for (int i = 0, j = bytes.length; i < bytes.length; i++, j++) {
                sig[i] = hexDigits[(bytes[i] >> 4) & 0x0f];
                sig[j] = hexDigits[bytes[i] & 0x0f];
            }
            return new String(sig);

        } else if (signatureResult instanceof Integer) {
            // An Integer result is the native error code and becomes the exception code.
            Integer errorCode = (Integer) signatureResult;
            throw URSException.ofRuntime(errorCode, "Get signature failed:" + errorCode);

        } else {
            throw URSException.ofRuntime(-16, "Signature result is null");
        }
    }

    private static byte[] hexDigits = "0123456789ABCDEF".getBytes();
}
