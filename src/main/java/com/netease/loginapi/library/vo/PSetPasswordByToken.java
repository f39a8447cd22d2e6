/*
 * Request parameters for setting a password with a token. Both values are transient and are
 * appended only after onPreSerialize checks them: the token as given, the password as an MD5 hex
 * digest.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.URSBaseParam;
import com.netease.loginapi.util.MD5Util;

/**
 * 带令牌设置密码请求参数
 */
public class PSetPasswordByToken extends URSBaseParam {

    private transient String token;
    private transient String pwd;

    public PSetPasswordByToken(String token, String pwd, NEConfig config) {
        super(true, config);
        this.token = token;
        this.pwd = pwd;
    }

    @Override
    public void onPreSerialize() {
        super.onPreSerialize();
        if (TextUtils.isEmpty(token))
            throw URSException.ofIO(1003, "token为空");
        if (TextUtils.isEmpty(pwd))
            throw URSException.ofIO(1003, "pwd为空");
        // The length is counted in chars and must be 8 to 16 inclusive: 7 is rejected and 16
        // accepted; all three checks use code 1003.
        if (pwd.length() < 8 || pwd.length() > 16) {
            throw URSException.ofIO(1003, "请输入8-16位密码");
        }
        appendParameter("token", token);
        // Only the digest leaves the object, never the plain password.
        appendParameter("pwd", MD5Util.md5Hex(pwd));
    }
}
