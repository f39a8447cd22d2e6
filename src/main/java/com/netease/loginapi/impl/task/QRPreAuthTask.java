/*
 * A pre-step task tied to the QR auth-verify API. Its execute method synchronously posts the QR id
 * and signature, parses the reply with QRAuthResponseReader, logs the returned code and message,
 * and returns null.
 */
package com.netease.loginapi.impl.task;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AbstractPretask;
import com.netease.loginapi.http.PretaskException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.impl.reader.QRAuthResponseReader;
import com.netease.loginapi.library.vo.export.PQRAuth;
import com.netease.loginapi.library.vo.export.RQRAuth;
import com.netease.loginapi.util.Trace;
import com.netease.urs.android.http.HttpMethod;

public class QRPreAuthTask extends AbstractPretask {
    private String qrId;
    private String qrSign;
    public QRPreAuthTask(String qrId, String qrSign, NEConfig config) {
        super(config);
        this.qrId = qrId;
        this.qrSign = qrSign;
    }

    @Override
    public Object execute() throws PretaskException {
        try {
            // Only codes 200 and 201 are accepted here; the reader throws for any other code, and
            // that exception lands in the catch below.
            RQRAuth authResp = (RQRAuth) URSHttp.sync()
                    .setAcceptCode(200, 201)
                    .setResponseReader(new QRAuthResponseReader())
                    .want(RQRAuth.class)
                    .read(HttpMethod.POST,
                            BlurBitmapUtil.toUrl("/qrcode/qrcodenotify"),
                            new PQRAuth(qrId, qrSign,0, config));
            Trace.p("QR Pre Auth Done:[%s]%s",
                    authResp.getCode(), authResp.getMessage());
        }catch(Exception e){
            // Any failure, including a rejected code, is rethrown through URSException.from, so
            // the caller sees an exception instead of a result.
            throw URSException.from(e);
        }
        return null;
    }

    @Override
    public URSAPI getAPI() {
        return URSAPI.QR_AUTH_VERIFY;
    }
}
