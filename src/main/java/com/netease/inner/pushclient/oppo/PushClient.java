/*
 * Checks OPPO push support and registers with the OPPO SDK through d_2.i(), receiving results in
 * one shared static callback. registerPush stores the caller's context in the static myCtx before
 * registering, because the callback has no context of its own. On a successful registration the
 * callback saves the ID under "oppo" through PushManager and broadcasts it to the app. All other
 * callbacks only log.
 */
package com.netease.inner.pushclient.oppo;

import android.content.Context;
import android.content.Intent;

import com.heytap.mcssdk.d_2;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.netease.inner.pushclient.PushClientReceiver;
import com.netease.inner.pushclient.PushManager;
import com.netease.ntunisdk.base.PatchPlaceholder;
import com.netease.push.utils.PushLog;

public class PushClient {
    private static final String TAG = "NGPush_OPPO" + PushClient.class.getSimpleName();
    /**
     * Set by registerPush and read by the callback, so onRegister relies on registerPush having
     * run first.
     */
    private static Context myCtx;

    public PushClient(){
        PushLog.i(TAG, "PushClient constructed");
    }
    private static void broadcastRegid(Context mContext, String regid) {
        Intent intent = PushClientReceiver.createNewIDIntent();
        intent.putExtra("devid", regid);
        intent.setPackage(mContext.getPackageName());
        PushLog.d(TAG, "broadcast regid:" + regid);
        mContext.sendBroadcast(intent);
    }
    private static ICallBackResultService mPushCallback     = new ICallBackResultService() {
        @Override
        public void onRegister(int code, String str) {
            // Only code 0 stores and broadcasts the ID. For example, code=5 only logs
            // "code=5,msg=..." and leaves the stored ID untouched.
            if (code == 0) {
                showResult("注册成功", "registerId:" + str);
                String mRegId = str;
                PushLog.d(TAG, "mRegId=" + mRegId);
                PushManager.getInstance().setRegistrationID(myCtx, "oppo", mRegId);
                broadcastRegid(myCtx, mRegId);
            }
            else {
                showResult("注册失败", "code=" + code + ",msg=" + str);
            }
        }
        @Override
        public void onUnRegister(int code) {
            if (code == 0) {
                showResult("注销成功", "code=" + code);
            }
            else {
                showResult("注销失败", "code=" + code);
            }
        }
        @Override
        public void onSetPushTime(int i, String s) {
            showResult("SetPushTime", "code=" + i + ",result:" + s);
        }
        @Override
        public void onGetPushStatus(int code, int status) {
            // The state counts as normal only when both values are 0. For example, code=0,status=1
            // is logged as an error.
            if (code == 0 && status == 0) {
                showResult("Push状态正常", "code=" + code + ",status=" + status);
            }
            else {
                showResult("Push状态错误", "code=" + code + ",status=" + status);
            }
        }
        @Override
        public void onGetNotificationStatus(int code, int status) {
            if (code == 0 && status == 0) {
                showResult("通知状态正常", "code=" + code + ",status=" + status);
            }
            else {
                showResult("通知状态错误", "code=" + code + ",status=" + status);
            }
        }
    };

    public static boolean checkSupportOPPOPush(Context context) {
        PushLog.i(TAG, "checkSupportOPPOPush:" + context);
        // Runs the same b(context, true) call that registerPush makes before d(...), so both entry
        // points do it first.
        d_2.i().b(context, true);
        boolean ret = d_2.i().l();
        PushLog.i(TAG, "This phone is SupportOPPOPush:" + ret);
        return ret;
    }

    public static void registerPush(final Context context, final String appId, String appSecret) {
        // The app key is masked as "***", and appSecret itself is never written to the log.
        PushLog.i(TAG, String.format("registerPush, appid:%s, appkey:%s", appId, "***"));
        // Assigned before d(...) so that myCtx is set whenever the callback fires.
        myCtx = context;
        PushLog.i(TAG, "AppId:" + appId);
        PushLog.i(TAG, "appKey:***");
        try {
            PushLog.i(TAG, "初始化注册调用register接口");
            d_2.i().b(context, true);
            ICallBackResultService xtaskResultService = mPushCallback;
            d_2.i().d(context, appId, appSecret, null, xtaskResultService);
            d_2.i().h();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void patchPlaceholder() {
        String className = PatchPlaceholder.class.getSimpleName();
        PushLog.i(TAG, className);
    }
    /**
     * Writes "field:msg" at debug level, for example "注销失败:code=3".
     */
    private static void showResult(String field, String msg) {
        PushLog.d(TAG, field+":"+msg);
    }
}
