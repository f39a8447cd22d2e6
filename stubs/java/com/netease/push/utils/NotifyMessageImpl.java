package com.netease.push.utils;

import android.text.TextUtils;

import com.netease.pushclient.PushManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the push client's message (vendor SDK, not in the first commit): travels as JSON in the broadcast's "message" extra. */
public class NotifyMessageImpl implements NotifyMessage {
    private final String title, msg, ext, reqid, channelId, serviceType, passJson;
    private final int notifyid;
    private final JSONObject ngpush;
    private String pushId = "", planId = "";
    private int icon;

    public NotifyMessageImpl(String title, String msg, String ext, int notifyid, String reqid, String channelId,
                             String serviceType, String passJson) {
        this(title, msg, ext, notifyid, reqid, channelId, serviceType, passJson, null);
    }

    public NotifyMessageImpl(String title, String msg, String ext, int notifyid, String reqid, String channelId,
                             String serviceType, String passJson, JSONObject ngpush) {
        this.title = title;
        this.msg = msg;
        this.ext = ext;
        this.notifyid = notifyid;
        this.reqid = reqid;
        this.channelId = channelId;
        this.serviceType = serviceType;
        this.passJson = passJson;
        this.ngpush = ngpush;
    }

    /** A message from a vendor channel, with the ids of the push and its plan (reported back on receipt). */
    public NotifyMessageImpl(String title, String msg, String ext, int notifyid, String reqid, String channelId,
                             String serviceType, String passJson, boolean ngpush, String pushId, String planId) {
        this(title, msg, ext, notifyid, reqid, channelId, serviceType, passJson, null);
        this.pushId = pushId;
        this.planId = planId;
    }

    public String writeToJsonString() throws JSONException {
        return new JSONObject().put("title", title).put("msg", msg).put("ext", ext).put("notifyid", notifyid)
                .put("reqid", reqid).put("channelId", channelId).put("serviceType", serviceType)
                .put("passJson", passJson).put("ngpush", ngpush).put("icon", icon).put("pushId", pushId)
                .put("planId", planId).toString();
    }

    public static NotifyMessageImpl readFromJsonString(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        NotifyMessageImpl m = new NotifyMessageImpl(o.optString("title"), o.optString("msg"), o.optString("ext"),
                o.optInt("notifyid"), o.optString("reqid"), o.optString("channelId"), o.optString("serviceType"),
                o.optString("passJson"), o.optJSONObject("ngpush"));
        m.icon = o.optInt("icon");
        m.pushId = o.optString("pushId");
        m.planId = o.optString("planId");
        return m;
    }

    public String getTitle() { return title; }
    public String getMsg() { return msg; }
    public int getNotifyid() { return notifyid; }
    public String getServiceType() { return serviceType; }
    public String getPassJsonString() { return passJson; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }

    /** The message's own channel, else the one the app made with {@code PushManager.createPushChannel}. */
    public String getChannelId() {
        return TextUtils.isEmpty(channelId) ? PushManager.getChannelId() : channelId;
    }

    public String getChannelName() {
        return TextUtils.isEmpty(channelId) ? PushManager.getChannelName() : channelId;
    }

    @Override
    public String toString() {
        return "NotifyMessage{" + serviceType + ", " + title + ", " + msg + ", " + passJson + "}";
    }
}
