package com.netease.pushclient;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.netease.push.utils.NotifyMessage;
import com.netease.push.utils.NotifyMessageImpl;

import org.json.JSONException;

/** Stand-in for the push client's receiver base (vendor SDK, not here): the client's broadcasts become the callbacks; messages show as notifications. */
public class PushClientReceiver extends BroadcastReceiver {
    public static final String ACTION_NEW_ID = "com.netease.pushclient.NEW_ID";
    public static final String ACTION_MESSAGE = "com.netease.pushclient.MESSAGE";
    public static final String ACTION_NOTI_CLICK = "com.netease.pushclient.NOTI_CLICK";

    private boolean forceShowMsgOnFront;

    public static Intent createNewIDIntent() {
        return new Intent(ACTION_NEW_ID);
    }

    public static Intent createMessageIntent() {
        return new Intent(ACTION_MESSAGE);
    }

    public static Intent createChannelNotiClick() {
        return new Intent(ACTION_NOTI_CLICK);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_ID.equals(action)) {
            String devid = intent.getStringExtra("devid");
            onGetNewDevId(context, devid);
            onGetNewToken(context, PushManagerImpl.register(context, devid));
            return;
        }
        NotifyMessage message;
        try {
            message = NotifyMessageImpl.readFromJsonString(intent.getStringExtra("message"));
        } catch (JSONException | NullPointerException e) {
            return;
        }
        if (ACTION_MESSAGE.equals(action)) {
            onReceiveNotifyMessage(context, message);
        } else if (ACTION_NOTI_CLICK.equals(action)) {
            onChannelNotiClickMessage(context, message);
        }
    }

    public void onGetNewDevId(Context context, String devId) {
    }

    public void onGetNewToken(Context context, String token) {
    }

    public void onChannelNotiClickMessage(Context context, NotifyMessage notifyMessage) {
    }

    /** Shown as a notification unless the app is in front; a tap on it comes back as onChannelNotiClickMessage. */
    public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
        if (!isBackground(context) && !forceShowMsgOnFront) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = notifyMessage.getChannelId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, notifyMessage.getChannelName(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent click = createChannelNotiClick().setPackage(context.getPackageName());
        try {
            click.putExtra("message", ((NotifyMessageImpl) notifyMessage).writeToJsonString());
        } catch (JSONException e) {
            return;
        }
        int icon = notifyMessage.getIcon() != 0 ? notifyMessage.getIcon() : context.getApplicationInfo().icon;
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(notifyMessage.getTitle())
                .setContentText(notifyMessage.getMsg())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, notifyMessage.getNotifyid(), click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(notifyMessage.getNotifyid(), builder.build());
    }

    /** True when no activity of the app is started (as counted since {@code PushManager.applicationLifeListen}). */
    public boolean isBackground(Context context) {
        return PushManager.startedActivities <= 0;
    }

    public void setForceShowMsgOnFront(boolean force) {
        forceShowMsgOnFront = force;
    }
}
