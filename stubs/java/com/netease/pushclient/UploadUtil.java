package com.netease.pushclient;

import android.content.Context;

import com.netease.push.utils.PushLog;

import org.json.JSONObject;

/** Stand-in for the push client's receipt upload (its server is not here): the event is written to the push log. */
public class UploadUtil {
    public static void SendRequest(JSONObject event, Context context) {
        PushLog.i("NGPush_Upload", String.valueOf(event));
    }
}
