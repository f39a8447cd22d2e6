/*
 * Runs the app's startup against a local backend. The class starts one backend for all its tests
 * and points the app at it through a system property, which is cleared afterwards. The first test
 * checks that App.onCreate reached its crash-reporter and network-callback steps, that the splash
 * records the launch and then opens the boot page after its delay, and that skipping the boot page
 * opens the main page. It also checks that a second splash goes straight to the main page. The
 * second test checks that back on the splash stops the hand-over.
 */
package com.netease.game.gameacademy.base.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.Backend;

/**
 * The start: App.onCreate runs every step (one starts the crash reporter; the last registers the network watch), the splash
 * records the launch on the server and hands over after its delay, on a first open to the boot page and from there to the main page;
 * a later open goes straight to the main page (the server's splash ad has no image).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class StartTest {
    private static Backend backend;

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set before any test builds an activity, so every request the app makes
        // goes to this backend.
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared as well, so later test classes do not inherit this host.
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    @Test
    public void firstOpenGoesThroughTheBootPageToTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.netease.game.gameacademy.base.AppUnderTest.pointRouterAt(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A registered network callback shows onCreate ran through its last step, the one that
        // registers it.
        assertFalse("App.onCreate stopped before its last step", Shadows.shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        // assertSame compares identity: the crash handler must hold this exact application.
        assertSame("the crash reporter was not started", app, AndroidCrashHandler.getInstance().getContext());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling 3 seconds of looper time runs the splash's delayed hand-over without waiting in
        // real time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The launch request runs on another thread, so served polls the log for up to 10 seconds.
        assertTrue("the launch was not recorded", served("statistics/app/launch -> 200"));
        // getNextStartedActivity also takes the intent off the queue, so later reads see only
        // newer starts.
        Intent boot = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(BootPageActivity.class.getName(), boot.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        BootPageActivity bootPage = Robolectric.buildActivity(BootPageActivity.class, boot).setup().get();
        bootPage.findViewById(R.id.tvSkip).performClick();
        assertEquals(GameFlutterActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // By now the first open has passed, so this splash must skip the boot page.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(GameFlutterActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheStartupViewOpensNothingAfterIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.netease.game.gameacademy.base.AppUnderTest.pointRouterAt(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the delay ends; after idling past the delay, no start may be
        // queued.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** Whether the app's HTTP log shows the request answered (it runs off the main thread). */
    private static boolean served(String request) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. Each pass rescans the whole GameHttp log, so an
        // entry written before the call also counts.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameHttp")) {
                if (item.msg.contains(request)) {
                    return true;
                }
            }
        }
        // Reached only after the full 10 seconds pass with no matching entry.
        return false;
    }
}
