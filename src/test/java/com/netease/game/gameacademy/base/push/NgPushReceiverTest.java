/*
 * Checks the push path from registration to what the user sees. Initialising the push manager must
 * leave a non-empty token. One delivered message must post exactly one notification whose title,
 * text and tap target come from it, and one in-app local broadcast that carries an unread count.
 * The main looper is idled after init and after delivery, so the work queued there has run before
 * the checks.
 */
package com.netease.game.gameacademy.base.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.pushclient.PushManagerImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The push client registers the app, and a message it pushes becomes the app's deep-link notification. */
@RunWith(RobolectricTestRunner.class)
public class NgPushReceiverTest {
    @Test
    public void aPushedMessageBecomesADeepLinkNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> inApp = new ArrayList<>();
        // Registered before init and delivery so the broadcast cannot be missed;
        // LocalBroadcastManager delivers only inside this process.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                inApp.add(intent);
            }
        }, new IntentFilter("INTENT_ACTION_PUSH_MESSAGE"));

        PushManager.init(app);
        ShadowLooper.idleMainLooper();
        // A non-empty token shows registration finished.
        assertFalse(TextUtils.isEmpty(PushManager.getToken()));

        // The third argument is the message's JSON payload; its id, type and contentType become
        // the query of the deep link checked below.
        PushManagerImpl.deliver(app, "New course", "A course was added", "{\"id\":12,\"type\":1,\"contentType\":1}");
        ShadowLooper.idleMainLooper();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New course", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A course was added", notification.extras.getString(Notification.EXTRA_TEXT));
        // The query keeps the payload's order: id=12, then type=1, then contentType=1.
        assertEquals("neteasegameacademy://com.netease.game.gameacademy?id=12&type=1&contentType=1",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        // the course title bar's badge hears of it
        assertEquals(1, inApp.size());
        // One message gives an unread count of 1; the 0 is only the fallback when the extra is
        // absent.
        assertEquals(1, inApp.get(0).getIntExtra("MESSAGE_UNREAD_COUNT", 0));
    }
}
