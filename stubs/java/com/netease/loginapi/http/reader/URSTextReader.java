package com.netease.loginapi.http.reader;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.HttpResponse;

/** Stand-in for the sign-in SDK (not served): reads a text response: first line the code, second the message, the rest the description. */
public class URSTextReader implements ResponseReader {
    @Override
    public Object read(URSHttp.HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException {
        try {
            String[] lines = response.getResponseAsString("utf-8").split("\n", 3);
            URSTextResponse result = (URSTextResponse) builder.getResultClass().getDeclaredConstructor().newInstance();
            result.setCode(Commons.asInt(lines[0], -1));
            result.setMessage(lines.length > 1 ? lines[1] : null);
            result.setDescription(lines.length > 2 ? lines[2] : null);
            return result;
        } catch (URSException e) {
            throw e;
        } catch (Exception e) {
            throw URSException.from(e);
        }
    }

    @Override
    public Object findBizError(HttpResponse response) {
        return null;
    }
}
