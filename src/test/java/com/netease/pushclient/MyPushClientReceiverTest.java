/*
 * Checks that push registration yields a token and that a delivered message becomes a
 * notification. MyPushClientReceiver is registered for the new-id and message broadcasts before
 * PushManager starts. PushManager starts its service only from the init success callback, and the
 * main looper is idled so the queued work and broadcasts run. A message is then delivered, and the
 * test looks for a notification with its title and text.
 */
package com.netease.pushclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import com.netease.game.gameacademy.base.App;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class) // the app's own receiver (NgPushReceiver, in the manifest) hears the same broadcasts
public class MyPushClientReceiverTest {
    @Test
    public void registrationGivesATokenAndAPushedMessageIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(PushClientReceiver.ACTION_NEW_ID);
        filter.addAction(PushClientReceiver.ACTION_MESSAGE);
        // Registered before init so that the new-id broadcast sent during registration is heard.
        app.registerReceiver(new MyPushClientReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);

        PushManager.init(app, new PushManager.PushManagerCallback() {
            @Override public void onInitSuccess() {
                PushManager.startService();
            }
            // A failed init is not reported here; it shows up as the empty-token assertion below.
            @Override public void onInitFailed(String reason) { }
        });
        ShadowLooper.idleMainLooper();
        assertFalse(PushManager.getToken().isEmpty());

        // The third argument is the message's JSON payload, passed through with the title and
        // text.
        PushManagerImpl.deliver(app, "New course", "A course was added", "{\"id\":12,\"type\":3}");
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The app's own receiver may post a notification too, so the test looks for any match
        // rather than an exact count.
        assertTrue(shown.stream().anyMatch(n -> "New course".equals(n.extras.getString(Notification.EXTRA_TITLE))
                && "A course was added".equals(n.extras.getString(Notification.EXTRA_TEXT))));
    }
}
