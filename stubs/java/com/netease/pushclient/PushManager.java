package com.netease.pushclient;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/** Stand-in for the push client's entry point (vendor SDK, not here); its service is PushManagerImpl. */
public class PushManager {
    public interface PushManagerCallback {
        void onInitSuccess();

        void onInitFailed(String reason);
    }

    static Context context;
    private static int niepushMode;
    private static boolean forceShowMsgOnFront;
    private static String channelId = "ngpush_default", channelName = "ngpush";
    static int startedActivities;

    public static void init(Context ctx, PushManagerCallback callback) {
        context = ctx.getApplicationContext();
        callback.onInitSuccess();
    }

    public static void setNiepushMode(int mode) {
        niepushMode = mode;
    }

    /** Starts the push service: this device registers and the receiver hears of its id, then of its token. */
    public static void startService() {
        PushManagerImpl.start(context);
    }

    /** Tracks started activities, so that a receiver can tell whether the app is in the background. */
    public static void applicationLifeListen(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) { startedActivities++; }
            public void onActivityStopped(Activity activity) { startedActivities--; }
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Makes the channel (and its group) that notifications without a channel of their own are shown in. */
    public static void createPushChannel(String groupId, String groupName, String chId, String chName,
                                         boolean lights, boolean vibration, boolean badge, String sound) {
        channelId = chId;
        channelName = chName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            NotificationChannel channel = new NotificationChannel(chId, chName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setGroup(groupId);
            channel.enableLights(lights);
            channel.enableVibration(vibration);
            channel.setShowBadge(badge);
            if (sound != null) channel.setSound(Uri.parse(sound), null);
            manager.createNotificationChannel(channel);
        }
    }

    public static String getToken() {
        return PushManagerImpl.token(context);
    }

    public static boolean isForceShowMsgOnFront() {
        return forceShowMsgOnFront;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getChannelName() {
        return channelName;
    }
}
