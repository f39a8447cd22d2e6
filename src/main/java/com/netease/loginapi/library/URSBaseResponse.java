/*
 * Holds the fields common to every server reply, namely result code, message, cnMsg, button text
 * and URL, each tagged with the key it is read from, plus HTTP headers kept by the inherited
 * message type. getDecryptMessage needs setConfig to have supplied the key first.
 */
package com.netease.loginapi.library;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.util.AESUtil;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.message.AbstractHttpMessage;

import java.util.List;

public class URSBaseResponse extends AbstractHttpMessage {
    @SerializedKey("result")
    protected int code;
    @SerializedKey("msg")
    protected String message;
    @SerializedKey("cnMsg")
    protected String cnMsg;
    @SerializedKey("btn")
    protected String btn;
    @SerializedKey("url")
    protected String url;

    protected NEConfig mConfig;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hook run after decoding; the base version does nothing, and subclasses may throw
     * URSException to reject a reply.
     */
    public void onResponseDecoded() throws URSException {
    }

    public String getCnMsg() {
        return cnMsg;
    }

    public void setCnMsg(String cnMsg) {
        this.cnMsg = cnMsg;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setConfig(NEConfig config) {
        this.mConfig = config;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null or empty message comes back unchanged; anything else is AES-decrypted with the
     * config's key.
     */
    protected String getDecryptMessage() {
        if (TextUtils.isEmpty(getMessage())) {
            return getMessage();
        } else {
            return AESUtil.decrypt(getMessage(), this.mConfig.getKey());
        }
    }

    public void setResponseHeaders(List<Header> headers) {
        setHeaders(headers);
    }
}
