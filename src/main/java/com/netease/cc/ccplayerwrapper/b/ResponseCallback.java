package com.netease.cc.ccplayerwrapper.b;

/**
 * http请求回应的回调
 */
public interface ResponseCallback {
    
}
