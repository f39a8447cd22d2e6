package com.netease.loginapi.expose;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.http.impl.URSURLBuilder;

/** Stand-in for the sign-in SDK (not served): the sign-in host's URL of a path. */
public class URSExports {
    public static String getURL(String path) {
        URSURLBuilder b = new URSURLBuilder();
        return NEConfig.isUseHTTPS() ? b.getHttpsURL(path) : b.getURL(path);
    }
}
