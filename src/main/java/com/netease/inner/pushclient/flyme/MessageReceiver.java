/*
 * Relays push SDK callbacks to this app's own receivers as broadcasts confined to its package, and
 * reports receive and click events through UploadUtil. The three onMessage overloads all go
 * through handleMessage, which takes title, msg, ext, notify_id and reqid from a JSON string or
 * from intent extras, wraps them in NotifyMessageImpl and broadcasts its JSON.
 * Notification-arrival callbacks only upload a "receive" event, while a click uploads a "click"
 * event and broadcasts the notification. A non-empty push id from registration is stored under the
 * "flyme" channel and then announced by broadcastRegid. Uploads run only when
 * PushSetting.getVerCode for the app's package is at least 31.
 */
package com.netease.inner.pushclient.flyme;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.text.TextUtils2;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.netease.inner.pushclient.PushClientReceiver;
import com.netease.inner.pushclient.PushManager;
import com.netease.push.utils.Crypto;
import com.netease.push.utils.NotifyMessageImpl;
import com.netease.push.utils.PushLog;
import com.netease.push.utils.PushSetting;
import com.netease.pushclient.PushManagerImpl;
import com.netease.pushclient.UploadUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends MzPushMessageReceiver {

    private static final String TAG = TextUtils2.appendSimpleName(MessageReceiver.class, TextUtils2.newStringBuilder("NGPush_Flyme_"));
    private Context ctx;

    /**
     * Puts the id in the "devid" extra of PushClientReceiver's new-ID intent; setPackage limits
     * delivery to this app's own package.
     */
    private void broadcastRegid(Context ctx, String regid) {
        Intent i = PushClientReceiver.createNewIDIntent();
        i.putExtra("devid", regid);
        i.setPackage(ctx.getPackageName());
        PushLog.d(TAG, "broadcast regid:" + regid);
        ctx.sendBroadcast(i);
    }


    /**
     * A non-empty message string wins over the intent, so extras are read only when message is
     * null or empty; the early return fires only when both sources are absent.
     */
    private void handleMessage(Context context, String message, Intent intent) {
        PushLog.i(TAG, "handleMessage");
        if (intent == null && TextUtils.isEmpty(message)) {
            PushLog.i(TAG, "handleMessage null");
            return;
        }
        TextUtils2.logPushDebug("message=", message, TAG);
        String title = null;
        String msg = null;
        String ext = null;
        String reqid = null;
        String notifyid = null;
        // Stays 0 when notify_id is missing or empty, and also after any parse failure, since that
        // path returns before nid is used.
        int nid = 0;

        try {
            if (!TextUtils.isEmpty(message)) {
                PushLog.d(TAG, "handleMessage message");
                JSONObject json = new JSONObject(message);
                title = json.optString("title");
                msg = json.optString("msg");
                ext = json.optString("ext");
                notifyid = json.optString("notify_id");
                // reqid defaults to "" on the JSON path, but getStringExtra yields null on the
                // intent path when the extra is absent.
                reqid = json.optString("reqid", "");

            } else {
                PushLog.d(TAG, "handleMessage intent");
                title = intent.getStringExtra("title");
                msg = intent.getStringExtra("msg");
                ext = intent.getStringExtra("ext");
                notifyid = intent.getStringExtra("notify_id");
                reqid = intent.getStringExtra("reqid");

            }
            // A numeric id such as "42" becomes 42; a value that parseInt rejects, such as "abc"
            // or one beyond int range, is mapped to an int by Crypto.getUniqueInteger instead.
            if (!TextUtils.isEmpty(notifyid)) {
                try {
                    nid = Integer.parseInt(notifyid);
                } catch (Exception e) {
                    PushLog.e(TAG, "parseInt exception:" + e.toString());
                    nid = Crypto.getUniqueInteger(notifyid);
                }
            }

        } catch (Exception e) {
            // Malformed JSON ends handling here, so neither the event upload nor the broadcast
            // happens.
            e.printStackTrace();
            PushLog.e(TAG, TextUtils2.newStringBuilder("parse huawei push message error:").append(e.toString()).toString());
            return;
        }
        PushLog.d(TAG, "title=" + title);
        PushLog.d(TAG, "msg=" + msg);
        PushLog.d(TAG, "ext=" + ext);
        PushLog.d(TAG, "notifyid=" + nid);
        PushLog.d(TAG, "reqid=" + reqid);

        int uploadVersion = PushSetting.getVerCode(context, context.getPackageName());
        String plan_id = "";
        String push_id = "";
        // Re-parses the original message string, so on the intent path (message null or empty)
        // construction throws and the catch leaves event_params empty. SendRequest still runs with
        // whatever fields were put before a failure.
        if (uploadVersion >= 31) {
            JSONObject event_params = new JSONObject();
            try {
                JSONObject json = new JSONObject(message);
                // optString returns "" when "data" is absent; new JSONObject("") then throws, so
                // nothing is put and the upload sends an empty object.
                String data = json.optString("data");
                JSONObject dataJson = new JSONObject(data);
                JSONObject systemContent = dataJson.optJSONObject("system_content");
                // A missing "system_content" object is replaced by an empty one, so plan_id and
                // push_id become "" rather than failing.
                if (systemContent == null) systemContent = new JSONObject();
                dataJson.optString("custom_content");
                plan_id = systemContent.optString("plan_id");
                push_id = systemContent.optString("push_id");
                event_params.put("event_type", "receive");
                event_params.put("receive_channel", "flyme");
                event_params.put("account", PushManagerImpl.subscriber);
                event_params.put("plan_id", plan_id);
                event_params.put("push_id", push_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadUtil.SendRequest(event_params, context);
        }

        // Runs after the upload, so a message without "msg" text is still reported as received but
        // is not broadcast.
        if (TextUtils.isEmpty(msg)) {
            PushLog.d(TAG, "Broadcast msg null");
            return;
        }

        String msg4Json = null;
        // ext fills two constructor arguments; push_id and plan_id come from the upload step and
        // stay "" when it was skipped or failed.
        NotifyMessageImpl notification = new NotifyMessageImpl(title, msg, ext, nid, reqid, "", "flyme", ext, false, push_id, plan_id);
        try {
            msg4Json = notification.writeToJsonString();
        } catch (Exception e) {
            PushLog.e(TAG, "writeToJsonString exception:" + e);
            e.printStackTrace();
            return;
        }

        Intent bintent = PushClientReceiver.createMessageIntent();
        bintent.putExtra("message", msg4Json);
        // Seconds since the epoch: 1700000000123 ms becomes 1700000000 after integer division.
        bintent.putExtra("lasttime", System.currentTimeMillis() / 1000);
        bintent.setPackage(context.getPackageName());
        PushLog.d(TAG, "handleMessage, sendBroadcast");
        context.sendBroadcast(bintent);
    }

    @Override
    public void onMessage(Context context, String message) {
        PushLog.i(TAG, "onMessage message:" + message);
        handleMessage(context, message, null);
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        PushLog.i(TAG, TextUtils2.newStringBuilder("onNotificationArrived title ")
                .append(mzPushMessage.getTitle())
                .append(" content ").append(mzPushMessage.getContent())
                .append(" selfDefineContentString ")
                .append(mzPushMessage.getSelfDefineContentString())
                .toString());

        try {
            // If the self-defined content is null or not JSON, the outer catch skips the upload
            // entirely, unlike handleMessage, which still calls SendRequest.
            JSONObject json = new JSONObject(mzPushMessage.getSelfDefineContentString());
            String reqid = json.optString("reqid", "");
            PushLog.i(TAG, "JAR :" + PushSetting.getVerCode(context, context.getPackageName()));
            int uploadVersion = PushSetting.getVerCode(context, context.getPackageName());
            if (uploadVersion >= 31) {
                JSONObject event_params = new JSONObject();
                try {
                    String data = json.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    JSONObject systemContent = dataJson.optJSONObject("system_content");
                    if (systemContent == null) systemContent = new JSONObject();
                    dataJson.optString("custom_content");
                    String plan_id = systemContent.optString("plan_id");
                    String push_id = systemContent.optString("push_id");
                    event_params.put("event_type", "receive");
                    event_params.put("receive_channel", "flyme");
                    event_params.put("account", PushManagerImpl.subscriber);
                    event_params.put("plan_id", plan_id);
                    event_params.put("push_id", push_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UploadUtil.SendRequest(event_params, context);
            }

        } catch (Exception e) {
            e.printStackTrace();
            PushLog.e(TAG, TextUtils2.newStringBuilder("parse huawei push message error:").append(e.toString()).toString());
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        PushLog.i(TAG, TextUtils2.newStringBuilder("onNotificationClicked title ")
                .append(mzPushMessage.getTitle())
                .append("content ").append(mzPushMessage.getContent())
                .append(" selfDefineContentString ")
                .append(mzPushMessage.getSelfDefineContentString())
                .toString());
        // Starts as an empty object so that a parse failure below leaves later optString calls
        // returning "" instead of hitting a null reference.
        JSONObject json = new JSONObject();
        String reqid = "";
        String notifyid = null;
        int nid = 0;
        try {
            json = new JSONObject(mzPushMessage.getSelfDefineContentString());
            reqid = json.optString("reqid", "");

            notifyid = json.optString("notify_id");
            if (!TextUtils.isEmpty(notifyid)) {
                try {
                    nid = Integer.parseInt(notifyid);
                } catch (Exception e) {
                    PushLog.e(TAG, "parseInt exception:" + e.toString());
                    nid = Crypto.getUniqueInteger(notifyid);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse falls back to notify id 0 and an empty reqid, and processing
            // continues rather than returning.
            nid = 0;
        }
        int uploadVersion = PushSetting.getVerCode(context, context.getPackageName());
        String plan_id = "";
        String push_id = "";
        if (uploadVersion >= 31) {
            JSONObject event_params = new JSONObject();
            try {
                // With no "data" key, new JSONObject("") throws and the click event is sent empty,
                // with plan_id and push_id left as "".
                String data = json.optString("data");
                JSONObject dataJson = new JSONObject(data);
                JSONObject systemContent = dataJson.optJSONObject("system_content");
                if (systemContent == null) systemContent = new JSONObject();
                dataJson.optString("custom_content");
                plan_id = systemContent.optString("plan_id");
                push_id = systemContent.optString("push_id");
                event_params.put("event_type", "click");
                event_params.put("receive_channel", "flyme");
                event_params.put("account", PushManagerImpl.subscriber);
                event_params.put("plan_id", plan_id);
                event_params.put("push_id", push_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            UploadUtil.SendRequest(event_params, context);
        }

        String msg4Json;
        // Title and content come straight from the SDK message, and the raw self-defined string
        // fills both ext arguments.
        NotifyMessageImpl notification = new NotifyMessageImpl(mzPushMessage.getTitle(), mzPushMessage.getContent(), mzPushMessage.getSelfDefineContentString(), nid, reqid, "", "flyme", mzPushMessage.getSelfDefineContentString(), false, push_id, plan_id);

        try {
            msg4Json = notification.writeToJsonString();
        } catch (Exception e) {
            PushLog.e(TAG, "writeToJsonString exception:" + e);
            e.printStackTrace();
            return;
        }
        // Uses the channel-click intent and, unlike handleMessage's broadcast, adds no "lasttime"
        // extra.
        Intent bintent = PushClientReceiver.createChannelNotiClick();
        bintent.putExtra("message", msg4Json);
        bintent.setPackage(context.getPackageName());
        PushLog.d(TAG, "channelnoticlick, sendBroadcast");
        context.sendBroadcast(bintent);
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        PushLog.i(TAG, TextUtils2.newStringBuilder("onNotificationDeleted title ")
                .append(mzPushMessage.getTitle())
                .append("content ")
                .append(mzPushMessage.getContent())
                .append(" selfDefineContentString ")
                .append(mzPushMessage.getSelfDefineContentString())
                .toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, String message) {
        PushLog.i(TAG, "onNotifyMessageArrived messsage " + message);

        try {
            JSONObject json = new JSONObject(message);
            String reqid = json.optString("reqid", "");

            int uploadVersion = PushSetting.getVerCode(context, context.getPackageName());
            if (uploadVersion >= 31) {
                JSONObject event_params = new JSONObject();
                try {
                    String data = json.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    JSONObject systemContent = dataJson.optJSONObject("system_content");
                    if (systemContent == null) systemContent = new JSONObject();
                    dataJson.optString("custom_content");
                    String plan_id = systemContent.optString("plan_id");
                    String push_id = systemContent.optString("push_id");
                    event_params.put("event_type", "receive");
                    event_params.put("receive_channel", "flyme");
                    event_params.put("account", PushManagerImpl.subscriber);
                    event_params.put("plan_id", plan_id);
                    event_params.put("push_id", push_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UploadUtil.SendRequest(event_params, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.e(TAG, TextUtils2.newStringBuilder("parse huawei push message error:").append(e.toString()).toString());
        }
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        PushLog.i(TAG, TextUtils2.newStringBuilder("onPushStatus pushId:").append(pushSwitchStatus.getPushId()).toString());
    }

    @Deprecated
    @Override
    public void onRegister(Context context, String s) {
        // Handles an empty id the same way as onRegisterStatus and stores a non-empty one the same
        // way, so either callback can deliver the registration.
        PushLog.i(TAG, "onRegister");
        PushLog.i(TAG, "onRegister pushId:" + s);
        String mRegId = s;
        PushLog.d(TAG, "mRegId=" + mRegId);
        if (TextUtils.isEmpty(mRegId))
            return;
        PushManager.getInstance().setRegistrationID(context, "flyme", mRegId);
        broadcastRegid(context, mRegId);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {

        PushLog.i(TAG, "onReceiveRegisterResult");
        PushLog.i(TAG, "onRegisterStatus:" + registerStatus + ",packageName:" + context.getPackageName());
        // A push id that getPushId returns (none when registration failed) is stored under the
        // "flyme" channel and then announced to the app's receivers.
        String mRegId = registerStatus.getPushId();
        PushLog.d(TAG, "mRegId=" + mRegId);
        // A null or empty id leaves any previously stored registration untouched and sends no
        // broadcast.
        if (TextUtils.isEmpty(mRegId))
            return;
        PushManager.getInstance().setRegistrationID(context, "flyme", mRegId);
        broadcastRegid(context, mRegId);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        PushLog.i(TAG, "onSubAliasStatus " + subAliasStatus + " " + context.getPackageName());
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        PushLog.i(TAG, "onSubTagsStatus " + subTagsStatus + " " + context.getPackageName());
    }

    @Deprecated
    @Override
    public void onUnRegister(Context context, boolean b) {
        PushLog.i(TAG, "onUnRegister " + b);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        PushLog.i(TAG, "onUnRegisterStatus " + unRegisterStatus + " " + context.getPackageName());
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        PushLog.i(TAG, "onUpdateNotificationBuilder");
        if (ctx == null)
            return;
        // looks up the notification icon, falling back to the system default; the result is not applied
        int smallIcon = ctx.getResources().getIdentifier("unisdk_flyme_notify_icon", "drawable", ctx.getPackageName());
        if (smallIcon == 0)
            smallIcon = ctx.getResources().getIdentifier("stat_sys_third_app_notify", "drawable", ctx.getPackageName());
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        PushLog.i(TAG, "onMessage intent");
        handleMessage(context, null, intent);
    }

    @Override
    public void onMessage(Context context, String message, String s1) {
        PushLog.i(TAG, "onMessage str extra");
        PushLog.i(TAG, "onMessage " + message + " platformExtra " + s1);
        handleMessage(context, message, null);
    }
}
