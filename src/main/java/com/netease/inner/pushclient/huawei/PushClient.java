/*
 * Static helpers for the Huawei channel. registerPush requests a token on a background thread and,
 * when one comes back, stores it under "hms" and broadcasts it the way MessageReceiver.onNewToken
 * does; it then starts an AAID lookup whose result is only logged. getNotifyMessageFromIntent
 * rebuilds a NotifyMessageImpl from an intent's extras. checkHms reports a successful connection
 * to the Huawei singleton.
 */
package com.netease.inner.pushclient.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.netease.inner.pushclient.PushClientReceiver;
import com.netease.inner.pushclient.PushManager;
import com.netease.push.utils.NotifyMessageImpl;
import com.netease.push.utils.PushLog;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PushClient {
    private static final String TAG = "NGPush_Huawei"
            + PushClient.class.getSimpleName();

    private static HuaweiApiClient client;
    private static String token;
    private static HmsInstanceId instan;


    public PushClient(){
        PushLog.i(TAG, "PushClient constructed");
    }

    /**
     * Same broadcast as MessageReceiver's, with "devid" set to the token.
     */
    private static void broadcastRegid(Context ctx, String regid){
        final Intent intent = PushClientReceiver.createNewIDIntent();
        intent.putExtra("devid", regid);
        intent.setPackage(ctx.getPackageName());
        PushLog.d(TAG, "broadcast regid:" + regid);
        ctx.sendBroadcast(intent);

    }

    /**
     * The context is not used; only logs and calls hmsSuccess on the Huawei instance.
     */
    static public void checkHms(final  Context ctx){
        PushLog.i(TAG,"HMS connect Success");

        Huawei.getInst().hmsSuccess();


    }

    /**
     * Asynchronous; the AAID or the failure is only logged, and nothing is returned or stored.
     */
    static public void getAAID(Context myContext) {
        Task<AAIDResult> idResult = HmsInstanceId.getInstance(myContext).getAAID();
        idResult.c(new OnSuccessListener<AAIDResult>() {
            @Override
            public void onSuccess(AAIDResult aaidResult) {
                String aaId = aaidResult.getId();
                PushLog.d(TAG, "aaId:" + aaId);
            }
        });

        idResult.b(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                PushLog.d(TAG,"getAAID failed");
            }
        });
    }

    public static NotifyMessageImpl getNotifyMessageFromIntent(Intent intent) {
        final String m = "getNotifyMessageFromIntent";
        PushLog.i(TAG, m);

        Bundle bundle = intent.getExtras();
        JSONObject payoad = new JSONObject();
        JSONObject pushdata = new JSONObject();
        String pushId ="";
        // Every extra is copied into the payload under its own key before any special handling, so
        // reqid and ngpush also remain in the raw data.
        for (String key : bundle.keySet()) {

            PushLog.d(TAG, "extras key=" + key + "extras value=" + bundle.get(key));
            try {
                payoad.put(key, bundle.get(key));
                if("reqid".equals(key)){
                    // The reqid extra becomes the request-id argument of the message built below.
                    pushId = bundle.getString(key);
                }
                if("ngpush".equals(key)){
                    // ngpush must be a JSON string; if it fails to parse, the JSONException is
                    // printed, pushdata stays an empty object and the loop goes on.
                    pushdata = new JSONObject(bundle.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Title, text and ext are empty and the notify id is 0; all extras travel as JSON in the
        // raw-data argument.
        NotifyMessageImpl msg = new NotifyMessageImpl("", "", "", 0, pushId, "", "hms", payoad.toString(), pushdata);
        return msg;
    }

    static public void registerPush(final Context ctx, final String appid){
        final String m = "registerPush";
        PushLog.i(TAG, m);
        PushLog.d(TAG, "ctx:" + ctx);
        PushLog.d(TAG, "appId:" + appid);

        // getToken is a blocking call, so the work runs on a new thread and registerPush returns
        // at once.
        new Thread() {
            @Override
            public void run() {
                try {
                    PushLog.d(TAG, "HUAWE init");
                    AGConnectServicesConfig config = AGConnectServicesConfig.a(ctx);
                    config.c(new LazyInputStream(ctx) {
                        @Override
                        public InputStream get(Context context) {
                            return null;
                        }
                    });
                    String token;
                    final String appid_=appid;
                    PushLog.d(TAG,"appId:"+appid_);
                    // Callers must pass an Activity; any other Context throws ClassCastException,
                    // which the catch below logs as a getToken failure.
                    token = HmsInstanceId.getInstance((Activity)ctx).getToken(appid_, "HCM");


                    PushLog.i(TAG, "token:" + token);

                    // An empty token is neither stored nor broadcast.
                    if(!TextUtils.isEmpty(token)) {
                        PushManager.getInstance().setRegistrationID(ctx, "hms", token);
                        broadcastRegid(ctx, token);
                    }

                    getAAID((Activity)ctx);

                } catch (Exception e) {
                    PushLog.i(TAG, "getToken failed\n"+e);

                }

            }
        }.start();

    }

}
