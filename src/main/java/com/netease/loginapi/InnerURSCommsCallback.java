package com.netease.loginapi;

import com.netease.loginapi.http.AsyncHttpComms;

/**
 * Declares nothing itself; subclasses must implement onError and onSuccess.
 */
public abstract class InnerURSCommsCallback implements AsyncHttpComms.AsyncCommsCallback {
}
