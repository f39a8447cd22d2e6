/*
 * Handles OPPO pass-through data messages by first handing them to the superclass, then deciding
 * what the payload string is. If the string parses as an intent URI that some activity can
 * resolve, nothing more happens here. Otherwise a JSON payload is wrapped in a NotifyMessageImpl
 * tagged "oppo" and broadcast to this app's own package as a channel notification-click intent.
 * Strings starting with "command" go to handleCustomerMsg, and anything else is only logged. The
 * foreground/background check only chooses which test-mode log line is written; it does not change
 * the flow.
 */
package com.netease.inner.pushclient.oppo;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.netease.inner.pushclient.PushClientReceiver;
import com.netease.push.utils.NotifyMessageImpl;
import com.netease.push.utils.PushLog;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends CompatibleDataMessageCallbackService {
    private static final String TAG = "NGPush_OPPO_" + MessageReceiver.class.getSimpleName();

    private String mRegId;

    /**
     * Sends the new-ID intent with the ID in the "devid" extra, limited to this app's package by
     * setPackage.
     */
    private void broadcastRegid(Context mContext, String regid) {
        Intent intent = PushClientReceiver.createNewIDIntent();
        intent.putExtra("devid", regid);
        intent.setPackage(mContext.getPackageName());
        PushLog.d(TAG, "broadcast regid:" + regid);
        mContext.sendBroadcast(intent);
    }

    /**
     * A malformed string throws JSONException here, which reaches the catch in processMessage, so
     * no broadcast is sent.
     */
    private static void handleSptMsg(Context context, String command) throws JSONException {
        PushLog.d(TAG, "handleSptMsg:" + command);

        JSONObject jo = new JSONObject(command);
        String actionUrl = jo.optString("actionUrl");
        String actionActivity = jo.optString("actionActivity");
        String image_url = jo.optString("logoUrl");
        String title = jo.optString("title");
        String content = jo.optString("content");
        JSONObject actionParams1 = jo.optJSONObject("actionParams");

        boolean is_background = isApplicationInBackground(context);
        if(is_background) TestModeUtil.addLogString("应用在后台，暂时不处理透传消息");
        else TestModeUtil.addLogString("应用在前台，打开透传消息指定的网页");

        // The raw JSON string fills two of the message's fields, the channel is "oppo", and the
        // remaining fields are empty strings or 0.
        NotifyMessageImpl msg = new NotifyMessageImpl("", "", command, 0, "", "", "oppo", command);
        //Broadcast the ng push notification message
        String parcelJsonMessage = "";
        // If serialization fails, the method returns without sending anything.
        try {
            parcelJsonMessage = msg.writeToJsonString();
        } catch (Exception e) {
            PushLog.e(TAG, "writeToJsonString exception:" + e);
            e.printStackTrace();
            return;
        }

        Intent processIntent = PushClientReceiver.createChannelNotiClick();
        // Restricting to this package keeps the click broadcast inside the app.
        processIntent.setPackage(context.getPackageName());
        processIntent.putExtra("message", parcelJsonMessage);
        PushLog.d(TAG, "getNotifyMessageFromIntent, sendBroadcast");
        context.sendBroadcast(processIntent);
    }

    /**
     * Uses getRunningTasks(1) and returns true only when the top task's top activity belongs to
     * another package. A null or empty task list, or a null top activity, gives false, so an
     * unknown state counts as foreground.
     */
    public static boolean isApplicationInBackground (final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private static void handleCustomerMsg(Context context, String command) {
    }

    /**
     * The parse succeeds only for a JSON object. A JSON array such as "[1]" or plain text makes
     * the constructor throw, so the result is false.
     */
    private static boolean isJson(String command){
        try {
            JSONObject jo = new JSONObject(command);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // True when some activity can handle the given intent
    private static boolean isSupportByIntent(Context context, Intent intent) {
        // A URI that failed to parse arrives here as null and counts as unsupported, which sends
        // the payload on to the JSON and "command" checks.
        if (intent == null) return false;

        PackageManager mPackageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY only counts activities that declare the default category, which is
        // what a plain startActivity would reach.
        List<ResolveInfo> mResolveInfo = mPackageManager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (mResolveInfo != null && mResolveInfo.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);

        PushLog.d(TAG, "透传消息处理:"+ dataMessage.toString());

        super.processMessage(context.getApplicationContext(), dataMessage);

        final String command = dataMessage.c();
        Intent it = null;
        // On URISyntaxException "it" stays null, so isSupportByIntent returns false.
        try {
            it = Intent.parseUri(command, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        try {
            // When some activity resolves the intent, this branch is skipped and no activity is
            // started here.
            if(!isSupportByIntent(context, it)) {
                // JSON is tested first. A JSON object starts with "{", so it can never reach the
                // "command" prefix check.
                if(isJson(command)) {
                    PushLog.d(TAG, "json command:" + command);
                    handleSptMsg(context, command);
                } else if(command.startsWith("command")) {
                    PushLog.d(TAG, "run command:" + command);
                    handleCustomerMsg(context, command);
                } else {
                    PushLog.d(TAG, "unknow command:" + command);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
