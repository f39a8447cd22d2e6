/*
 * Describes a SOCKS proxy for native code: version, address, username and password, each set from
 * Java and read back through an annotated getter. The version starts at 5, and the other fields
 * start as null until set.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * 代理信息结构
 */
public class RTCSocksProxyOptions {
    /**
     * Because of this initializer, a caller that never calls setSocksVersion still passes version
     * 5 to native code.
     */
    private int socksVersion = 5;// 代理版本
    private String socksAddr;// 代理地址
    private String socksUsername;// 用户名
    private String socksPassword;// 用户密码

    @CalledByNative
    @Keep
    public String getSocksAddr() {
        return socksAddr;
    }

    @CalledByNative
    @Keep
    public String getSocksPassword() {
        return socksPassword;
    }

    @CalledByNative
    @Keep
    public String getSocksUsername() {
        return socksUsername;
    }

    @CalledByNative
    @Keep
    public int getSocksVersion() {
        return socksVersion;
    }

    public void setSocksAddr(String socksAddr) {
        this.socksAddr = socksAddr;
    }

    public void setSocksPassword(String socksPassword) {
        this.socksPassword = socksPassword;
    }

    public void setSocksUsername(String socksUsername) {
        this.socksUsername = socksUsername;
    }

    /**
     * Any int is accepted; no check limits it to known SOCKS versions.
     */
    public void setSocksVersion(int socksVersion) {
        this.socksVersion = socksVersion;
    }

    @Override
    public String toString() {
        // The password is printed as stored, alongside the other fields.
        return "RTCSocksProxyOptions{" +
                " socksVersion=" + socksVersion +
                ", socksAddr=" + socksAddr +
                ", socksUsername=" + socksUsername +
                ", socksPassword=" + socksPassword +
                '}';
    }
}
