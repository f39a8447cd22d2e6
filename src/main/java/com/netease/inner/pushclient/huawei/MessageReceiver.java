/*
 * Turns Huawei push callbacks into broadcasts to the host app. A data message is parsed from its
 * JSON payload, which comes either flat or wrapped in msgContent.data. A "receive" event is then
 * reported through UploadUtil, and the fields are packed into a NotifyMessageImpl whose JSON goes
 * out on the message intent from PushClientReceiver. A new token is kept in mRegId, stored with
 * PushManager under "hms" and broadcast on the new-ID intent.
 */
package com.netease.inner.pushclient.huawei;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.netease.inner.pushclient.PushClientReceiver;
import com.netease.inner.pushclient.PushManager;
import com.netease.push.utils.NotifyMessageImpl;
import com.netease.push.utils.PushLog;
import com.netease.pushclient.PushManagerImpl;
import com.netease.pushclient.UploadUtil;

import org.json.JSONException;
import org.json.JSONObject;


public class MessageReceiver extends HmsMessageService {
    private static final String TAG = "NGPush_Huawei_" + MessageReceiver.class.getSimpleName();

    /**
     * Latest token, written and read only in onNewToken.
     */
    private String mRegId ;
    /**
     * Sends the new-ID intent with the token in "devid"; setPackage limits delivery to the app's
     * own package.
     */
    private void broadcastRegid(Context ctx, String regid){
        final Intent intent = PushClientReceiver.createNewIDIntent();
        intent.putExtra("devid", regid);
        intent.setPackage(ctx.getPackageName());
        PushLog.d(TAG, "broadcast regid:" + regid);
        ctx.sendBroadcast(intent);
    }

    private void handleMessage(Context CTX,RemoteMessage message){
        message.toString();

        message.getData();

        String title, msg, ext, pushId, planId, reqId;
        int notifyId;
        JSONObject ngpush;
        String rawData = null;
        try{
            // A payload that is not valid JSON (for example an empty string) throws here, so the
            // message is dropped with no upload and no broadcast.
            JSONObject jobj = new JSONObject(message.getData());
            // Without msgContent the fields are read from the top-level object; with it they are
            // read from its "data" member, which holds a JSON string that is parsed again below.
            JSONObject msgContentObj = jobj.optJSONObject("msgContent");

            if(msgContentObj == null) {
                title = jobj.optString("title");
                msg = jobj.optString("msg");
                ext = jobj.optString("ext");
                ngpush = jobj.optJSONObject("ngpush");
                JSONObject systemContent = jobj.optJSONObject("system_content");
                // An empty object stands in for a missing system_content, so plan_id and push_id
                // come out as "" rather than failing.
                if (systemContent == null) systemContent = new JSONObject();
                String customContent = jobj.optString("custom_content");
                planId = systemContent.optString("plan_id");
                pushId = systemContent.optString("push_id");
                String notifyid = jobj.optString("notify_id");
                // notify_id "7" gives 7, and a missing key gives "" and so 0; a non-numeric value
                // throws NumberFormatException, which reaches the outer catch and drops the
                // message.
                if(!"".equals(notifyid)){
                    notifyId = Integer.parseInt(notifyid);
                }else{
                    notifyId = 0;
                }
                reqId = jobj.optString("reqid","");
                // rawData is the object the fields were read from: the whole payload in this
                // branch, only the inner data object in the other.
                rawData = jobj.toString();

            }else {
                msgContentObj.toString();

                JSONObject data = new JSONObject(msgContentObj.optString("data"));
                title = data.optString("title");
                msg = data.optString("msg");
                ext = data.optString("ext");
                ngpush = data.optJSONObject("ngpush");
                JSONObject systemContent = data.optJSONObject("system_content");
                if (systemContent == null) systemContent = new JSONObject();
                String customContent = data.optString("custom_content");
                planId = systemContent.optString("plan_id");
                pushId = systemContent.optString("push_id");
                String notifyid = data.optString("notify_id");
                if(!"".equals(notifyid)){
                    notifyId = Integer.parseInt(notifyid);
                }else{
                    notifyId = 0;
                }
                reqId = data.optString("reqid","");
                rawData = data.toString();

            }
        }catch (Exception e){
            e.printStackTrace();
            PushLog.e(TAG,  "parse huawei push message error:" + e.toString() );
            return;
        }

        // A failed put is only printed; the request below is still sent with whatever fields were
        // set.
        JSONObject obj = new JSONObject();
        try {
            obj.put("event_type", "receive");
            obj.put("receive_channel", "huawei");
            obj.put("account", PushManagerImpl.subscriber);
            obj.put("plan_id", planId);
            obj.put("push_id", pushId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The receive report goes out before serialization, so it is sent even when the broadcast
        // below is skipped.
        UploadUtil.SendRequest(obj, CTX);


        NotifyMessageImpl msgook;
        // The ngpush object is passed only when the payload has one, choosing the longer
        // constructor.
        if (ngpush != null) {
            msgook = new NotifyMessageImpl(title, msg, ext, notifyId, reqId, "", "hms", rawData, ngpush);
        } else {
            msgook = new NotifyMessageImpl(title, msg, ext, notifyId, reqId, "", "hms", rawData);

        }

        String jstr;
        try {
            jstr = msgook.writeToJsonString();
        } catch (Exception e) {
            PushLog.e(TAG, "writeToJsonString exception:" + e);
            e.printStackTrace();
            return;
        }
        final Intent intent = PushClientReceiver.createMessageIntent();
        intent.putExtra("message", jstr);
        // lasttime is in seconds, e.g. 12345678 ms becomes 12345.
        intent.putExtra("lasttime", System.currentTimeMillis() / 1000L);
        intent.setPackage(CTX.getPackageName());
        PushLog.d(TAG, "handleMessage, sendBroadcast");
        CTX.sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.toString();
        super.onMessageReceived(remoteMessage);
        // Only logs; handleMessage runs even when there is no data payload and then returns from
        // its parse failure.
        if (remoteMessage.getData() != null && remoteMessage.getData().length() > 0) {
            PushLog.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            PushLog.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // The service itself serves as the Context for the upload and the broadcast.
        handleMessage(MessageReceiver.this,remoteMessage);

    }

    @Override
    public void onMessageSent(String p0) {
        // Only delegates to the base service.
        super.onMessageSent(p0);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushLog.i(TAG, "token:" + token);
        mRegId=token;
        // Same steps as PushClient.registerPush follows after getToken: store under "hms", then
        // broadcast.
        PushManager.getInstance().setRegistrationID(this, "hms", mRegId);
        broadcastRegid(getBaseContext(),mRegId);

    }

    @Override
    public void onSendError(String p0, Exception p1) {
        // Only delegates to the base service.
        super.onSendError(p0, p1);
    }
}
