/*
 * Unpacks the SDK init reply. When the code is 201 and "rk" is present, rk is RSA-decrypted with
 * the client private key, and the result keys an AES decryption of the message. The decrypted JSON
 * yields id, key and sign. validSign then checks sign against id+key with the server public key,
 * and a failed check rejects the response. Other codes leave id, key and sign null.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;
import android.util.Base64;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.NetEaseSignUtil;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.Trace;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class RSdkInit extends URSJsonResponse {
	@SerializedKey("rk")
	private String rk;
	/**
	 * Transient, so it is set only by decrypting the message, not by field deserialization.
	 */
	private transient String id;
	private transient String key;
	private transient String sign;

    @Override
    public void onResponseDecoded() throws URSException {
        if (getCode() == 201 && !TextUtils.isEmpty(rk)) {
            try {
                // rk is Base64 text whose bytes are the RSA-encrypted symmetric key.
                byte[] decryptedKey = Base64.decode(rk, Base64.DEFAULT);
                // The client private key is held as a hex string of PKCS#8 bytes, and trim drops
                // surrounding whitespace before hex decoding.
                PrivateKey privateKey = KeyFactory.getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(
                                NetEaseSignUtil.hexToBytes(mConfig.getURSClientPrivateKey().trim())));
                Cipher rsaCipher = Cipher.getInstance("RSA/None/PKCS1Padding");
                rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);
                decryptedKey = rsaCipher.doFinal(decryptedKey);
                // The decrypted bytes, read as text, become the AES key for the message body.
                String desKey = new String(decryptedKey);
                String decryptedBody = AESUtil.decrypt(getMessage(), desKey);
                JSONObject object = new JSONObject(decryptedBody);
                id = object.optString("id");
                key = object.optString("key");
                sign = object.optString("sign");
                if (!validSign()) {
                    throw URSException.ofIO(1023, "验证Sdk Init签名信息失败");
                }
            } catch (Exception e) {
                // An exception from the steps above is raised as an IO error with code 1007 and
                // the exception's text.
                throw URSException.ofIO(1007, e + ", 解密Init数据失败");
            }
        }
	}

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns true only when id, key and sign are all non-empty and sign, Base64-decoded, is a
     * valid SHA256withRSA signature over id followed by key. For id "a1" and key "k9" the signed
     * bytes are those of "a1k9". An exception is logged with code -27 and yields false.
     */
    public boolean validSign() {
        boolean verify = false;
        if (Commons.notEmpty(id, key, sign)) {
            String s = mConfig.getURSServerPublicKey();
            String ursSign = sign;
            String data = id + key;
            try {
                String algorithm = "SHA256withRSA";
                Signature sign = Signature.getInstance(algorithm);
                RSAPublicKey ursPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(NetEaseSignUtil.hexToBytes(s.trim())));
                sign.initVerify(ursPublicKey);
                sign.update(data.getBytes());
                verify = sign.verify(Base64.decode(ursSign, Base64.DEFAULT));
            } catch (Exception e) {
                SdkErrorTraceLogger.log(NetEaseSignUtil.class, -27, Trace.simpleStackTrace(e));
            }
        }
        return verify;
    }
}
