/*
 * Reads a QR-auth HTTP response into a newly created instance of the requested result class. It
 * fills in the code and message and rejects codes outside the builder's accepted set.
 */
package com.netease.loginapi.impl.reader;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.HttpResponse;

public class QRAuthResponseReader implements ResponseReader {
    @Override
    public Object read(URSHttp.HttpCommsBuilder<?, ?> builder, HttpResponse httpResp) throws URSException {
        // 服务器返回的结果中，code与message以换行拼接，所以单独解析
        // 返回结果类型需继承自URSBaseResponse
        try {
            // 1. 获取原始结果
            String originResult = httpResp.getResponseAsString("utf-8");
            // A body of "201\nok" gives code 201 and message "ok", while a body with a single line
            // leaves the message null.
            String[] codeMsg = originResult.split("\n");
            int code = 0;
            if(codeMsg.length > 0){
                code = Commons.asInt(codeMsg[0], -1);
            }
            // A first line that Commons.asInt maps to -1 is rejected as unreadable, which means a
            // literal -1 code is rejected too.
            if(code == -1){
                throw URSException.ofIO(1023,"Resolve QR Auth Response Failed:"+originResult);
            }
            String message = null;
            if(codeMsg.length >= 2){
                message = codeMsg[1];
            }

            URSBaseResponse result = null;
            // If the result class does not extend URSBaseResponse, no result is built and the
            // method returns null without checking the code.
            if(URSBaseResponse.class.isAssignableFrom(builder.getResultClass())) {
                result = (URSBaseResponse) builder.getResultClass().newInstance();
                result.setCode(code);
                result.setMessage(message);
            }
            if(result != null){
                int[] acceptCodes = builder.getAcceptCode();
                if(!Commons.inArray(code,acceptCodes)){
                    throw URSException.ofBisuness(code, message);
                }
                return result;
            }

        } catch (Exception e){
            throw URSException.from(e);
        }
        return null;
    }

    @Override
    public Object findBizError(HttpResponse httpResp) throws URSException {
        return null;
    }
}
