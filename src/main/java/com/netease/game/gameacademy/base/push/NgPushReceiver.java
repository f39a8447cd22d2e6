/*
 * Receives push events from the push client: new tokens and incoming notification messages. A
 * non-empty token is handed to PushManager and is also sent to the Flutter side. Every message
 * first goes through FTPReply.broadcastUnreadCount and a Flutter-side notice. After that, a
 * message of service type "niepush" becomes a local notification that opens an in-app deep link
 * built from the id, type and contentType in its JSON payload, and every other type falls back to
 * the parent's handling.
 */
package com.netease.game.gameacademy.base.push;

import com.netease.game.gameacademy.base.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity;
import com.netease.game.gameacademy.base.flutter.GamePigeon;
import com.netease.push.utils.NotifyMessage;
import com.netease.push.utils.PushSetting;
import com.netease.pushclient.PushClientReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class NgPushReceiver extends PushClientReceiver {
    /**
     * 有 token 产生时回调该方法
     * @param context
     * @param s  token
     */
    @Override
    public void onGetNewToken(Context context, String s) {
        super.onGetNewToken(context, s);
        PushSetting.getServiceType(context, context.getPackageName());
        if (!TextUtils.isEmpty(s)) {

            // PushManager ignores a token it already holds, but the Flutter notice below is sent
            // for every non-empty token.
            PushManager.updateToken(s);

            GamePigeon.PushRegisterInfo info = new GamePigeon.PushRegisterInfo();
            info.setPushId(s);
            GameFlutterActivity.Companion.notifyPushRegisterInfo(info);
        }

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onChannelNotiClickMessage(Context context, NotifyMessage notifyMessage) {
        super.onChannelNotiClickMessage(context, notifyMessage);
        notifyMessage.toString();
    }

    @Override
    public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
        notifyMessage.toString();
        // Runs for each incoming message, before its service type is checked.
        FTPReply.broadcastUnreadCount(context, 1);
        GameFlutterActivity.Companion.onReceiveNotifyMessage();
        String serviceType = notifyMessage.getServiceType();

        if ("niepush".equals(serviceType)) {
            String message = notifyMessage.getPassJsonString();
            SchemeBean schemeBean = null;
            // optInt gives 0 for any missing or non-numeric key, so a payload of {"id":12} yields
            // id 12, type 0 and contentType 0. Malformed JSON leaves schemeBean null, and then
            // neither a notification is shown nor the parent handler called.
            if (!TextUtils.isEmpty(message)) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    schemeBean = new SchemeBean();
                    schemeBean.id = jsonObject.optInt("id");
                    schemeBean.type = jsonObject.optInt("type");
                    schemeBean.contentType =jsonObject.optInt("contentType");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (schemeBean != null) {
                final String scheme = "neteasegameacademy://com.netease.game.gameacademy?id=" + schemeBean.id +"&type="+schemeBean.type +"&contentType="+ schemeBean.contentType;
                final Uri uri = Uri.parse(scheme);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the activity start from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final List<ResolveInfo> resolveInfos = App.getAppContext().getPackageManager().queryIntentActivities(intent, 0);
                String channelID = notifyMessage.getChannelId();
                String channelName = notifyMessage.getChannelName();
                String msg = notifyMessage.getMsg();
                String title = notifyMessage.getTitle();
                int nid = notifyMessage.getNotifyid();

                // If no activity resolves the deep link, the message is dropped without a
                // notification.
                if (resolveInfos.isEmpty()) {
                    return;
                }

                // From API 26 a notification needs a channel; its id and name come from the
                // message, and creating an existing id again does not duplicate it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel serviceChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.createNotificationChannel(serviceChannel);
                    }
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getAppContext(), channelID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setTicker(msg)
                        .setAutoCancel(true)
                        .setFullScreenIntent(null, false)
                        .setDefaults(Notification.FLAG_INSISTENT | Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_MAX);
                // Request code 0 with FLAG_UPDATE_CURRENT: an intent equal to a pending one
                // already held (same URI) reuses and updates it, while a different URI gets its
                // own PendingIntent.
                builder.setContentIntent(PendingIntent.getActivity(App.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                Notification notification = builder.build();
                // Assigning replaces the flags build() produced, leaving only auto-cancel.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    // The message's notify id becomes the notification id, so a later message with
                    // the same id replaces this notification.
                    manager.notify(nid, notification);
                }
            }
        } else {
            super.onReceiveNotifyMessage(context, notifyMessage);
        }
    }




    /**
     * Holds the three ints read from the payload; each stays 0 when its key is absent.
     */
    private class SchemeBean {
        public int id;
        public int type;
        public int contentType;
    }
}
