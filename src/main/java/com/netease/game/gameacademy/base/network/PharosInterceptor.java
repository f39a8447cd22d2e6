/*
 * Sends requests for the Pharos-managed host straight to the server IP and port PharosUtils
 * reports, forced to https with path and query kept; other requests pass unchanged. In HttpUtils'
 * chain it runs after the host() rewrite, so it compares against the already overridden host.
 */
package com.netease.game.gameacademy.base.network;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.pharos.PharosUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截Pharos地址替换的请求
 */
public class PharosInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if(PharosUtils.getPharosHost() != null
                && !FTPReply.isEmpty(PharosUtils.getPharosHost().getServerIp()) //Pharos host not null
                && FTPReply.equals(request.url().host(),PharosUtils.getPharosHost().getHost())){  //特定的Url
            HttpUrl httpUrl = request.url()
                    .newBuilder()
                    .scheme("https")
                    .host(PharosUtils.getPharosHost().getServerIp())
                    .port(PharosUtils.getPharosHost().getPort())
                    .build();
            // OkHttp fills in Host only when no Host header is present, so the server still sees
            // the original host name while the connection goes to the IP.
            request = request.newBuilder()
                    .url(httpUrl)
                    .addHeader("host",PharosUtils.getPharosHost().getHost())
                    .build();
        }
        int pharosStatus = PharosUtils.status;
        return chain.proceed(request);
    }
}
