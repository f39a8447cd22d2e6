/*
 * Posts a public, auto-cancelling notification that opens YunxinLiveActivity with the given liveNo
 * when tapped. Each call takes a new id from NOTIFY_ID, so earlier notifications are not replaced.
 * Any exception is printed and swallowed.
 */
package com.netease.live.middleground.utils;

import com.blankj.utilcode.util.NotificationUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.YunxinLiveActivity;

public class LiveNotifyUtil {
    public static void inviteLianmai(Context context, String liveNo) {
        try {
            // The id is copied into a final local so the lambda can use it as the pending intent's
            // request code.
            final int notifyId = NOTIFY_ID++;
            NotificationUtils.notify(notifyId, (Utils.Consumer<NotificationCompat.Builder>) notification -> {
                Intent checkInIntent = new Intent(context, YunxinLiveActivity.class);
                checkInIntent.putExtra("liveNo", liveNo);
                // The request code follows the notification id, so each pending intent keeps
                // its own liveNo.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, checkInIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification.setSmallIcon(R.mipmap.live_app_icon)
                        .setContentTitle(context.getString(R.string.live_app_name))
                        .setContentText(context.getString(R.string.live_inivte_call))
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pendingIntent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Post-incremented on each call. The first notification uses 2597, the next 2598, and so on.
     */
    public static int NOTIFY_ID = 2597;
}
