/*
 * Customizes how incoming push messages are handled. Each notification gets an icon found by
 * resource name and the foreground-display setting from PushManager before the base receiver
 * processes it. A device id containing "oppo" leads to creating a push channel.
 */
package com.netease.pushclient;

import android.content.Context;

import com.netease.push.utils.NotifyMessage;

import java.util.Random;

public class MyPushClientReceiver extends PushClientReceiver {

    public static final String TAG = "NGPush_" + MyPushClientReceiver.class.getSimpleName();

    public MyPushClientReceiver() {
    }

    private static final Random random = new Random(System.currentTimeMillis());

    @Override
    public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
        notifyMessage.toString();
        // getIdentifier returns 0 when no drawable of that name exists in the app's package.
        int iconId = context.getResources().getIdentifier("ic_alarm_on_black_24dp", "drawable", context.getPackageName());
        notifyMessage.setIcon(iconId);
        this.isBackground(context);

        notifyMessage.getPassJsonString();

        boolean forceShowMsgOnFront = PushManager.isForceShowMsgOnFront();
        // The flag is set before the super call so the base handling sees the current value.
        setForceShowMsgOnFront(forceShowMsgOnFront);
        super.onReceiveNotifyMessage(context, notifyMessage);
    }

    /**
     * 通知栏点击事件回调
     */
    @Override
    public void onChannelNotiClickMessage(Context context, NotifyMessage notifyMessage) {
        String tip = "notifyMessage:" + notifyMessage;
    }

    @Override
    public void onGetNewDevId(Context context, String devId) {
        if (devId.contains("oppo")){
            PushManager.createPushChannel("oppo_group_id", "oppo_group_name", "oppo_channel_id", "oppo_channel_name", true, true, true, null);
        }
    }
}
