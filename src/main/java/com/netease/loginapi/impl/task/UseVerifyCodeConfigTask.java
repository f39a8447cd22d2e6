/*
 * Fetches the security verification-code settings for an account. Execute posts the account and
 * configuration only when the configured id and key validate. It then copies into fields whether a
 * code is needed and the capture version, and returns the server reply.
 */
package com.netease.loginapi.impl.task;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AbstractPretask;
import com.netease.loginapi.http.PretaskException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.vo.PUseVerifyCodeConfig;
import com.netease.loginapi.library.vo.RUseVerifyCodeConfig;
import com.netease.loginapi.util.SdkUtils;
import com.netease.urs.android.http.HttpMethod;

/**
 * 获取安全验证码配置
 */
public class UseVerifyCodeConfigTask extends AbstractPretask implements MethodReserved {
    String account;

    //获取安全验证码配置参数
    private boolean useVerifyCode;
    /**
     * Both fields keep their defaults, false and null, until a request succeeds, and they keep
     * their last values across later calls that send no request.
     */
    private String captureVersion;

    public UseVerifyCodeConfigTask(String account, NEConfig config) {
        super(config);
        this.account = account;
    }

    @Override
    public URSAPI getAPI() {
        return URSAPI.Get_UseVerifyCode_Config;
    }

    @Override
    public synchronized Object execute() throws PretaskException {
        RUseVerifyCodeConfig rs = null;
        // If the id or key fails validation, no request is sent and the method returns null.
        if (SdkUtils.validateIdAndKey(this.config.getId(), this.config.getKey())) {
            try {
                // Server codes 201 and 501 are the accepted ones here. The fields are set only
                // after the reply has been read, so a failed request leaves them unchanged.
                rs = (RUseVerifyCodeConfig) URSHttp.sync().
                        setAcceptCode(201,501).
                        want(RUseVerifyCodeConfig.class).
                        read(HttpMethod.POST,
                                BlurBitmapUtil.toUrl("/yd/login/client/getCp.do"),
                                new PUseVerifyCodeConfig(this.account, this.config));

                setUseVerifyCode(rs.isUseVerifyCode());
                setCaptureVersion(rs.getCaptureVersion());
            } catch (Exception e) {
                throw new PretaskException(this, URSException.from(e));
            }
        }
        return rs;
    }

    public boolean isUseVerifyCode() {
        return this.useVerifyCode;
    }
    public String getCaptureVersion() {
        return captureVersion;
    }
    public void setCaptureVersion(String captureVersion) {
        this.captureVersion = captureVersion;
    }
    public void setUseVerifyCode(boolean useVerifyCode) {
        this.useVerifyCode = useVerifyCode;
    }
}
