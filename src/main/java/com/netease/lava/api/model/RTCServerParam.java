/*
 * Bundles the connection details native code needs: a server address, a STUN/TURN address with its
 * username and password, and a token. Java code fills each field with a setter, and native code
 * reads it through the matching annotated getter. All fields are plain references that start as
 * null. toString prints every field.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * 服务器信息
 */
public class RTCServerParam {
    private String serverURI; // 服务器地址
    private String stunServerURI; // STUN/TURN地址
    private String stunServerUsername; // STUN/TURN用户名
    private String stunServerPassword; // STUN/TURN密码
    /**
     * The token has no comment of its own and no check. It is passed through unchanged for native
     * code to read via getToken.
     */
    private String token;

    @CalledByNative
    @Keep
    public String getServerURI() {
        return serverURI;
    }

    @CalledByNative
    @Keep
    public String getStunServerPassword() {
        return stunServerPassword;
    }

    @CalledByNative
    @Keep
    public String getStunServerURI() {
        return stunServerURI;
    }

    @CalledByNative
    @Keep
    public String getStunServerUsername() {
        return stunServerUsername;
    }


    @CalledByNative
    @Keep
    public String getToken() {
        return token;
    }

    /**
     * The setters store references as given, with no validation or trimming, so null or empty
     * strings reach the native getters unchanged.
     */
    public void setServerURI(String serverURI) {
        this.serverURI = serverURI;
    }

    public void setStunServerPassword(String stunServerPassword) {
        this.stunServerPassword = stunServerPassword;
    }

    public void setStunServerURI(String stunServerURI) {
        this.stunServerURI = stunServerURI;
    }

    public void setStunServerUsername(String stunServerUsername) {
        this.stunServerUsername = stunServerUsername;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Every field appears in the output, including the STUN/TURN password and the token, and
        // unset fields print as null.
        return "RTCServerParam{" +
                " serverURI=" + serverURI +
                ", stunServerURI=" + stunServerURI +
                ", stunServerUsername=" + stunServerUsername +
                ", stunServerPassword=" + stunServerPassword +
                ", token=" + token +
                '}';
    }
}
