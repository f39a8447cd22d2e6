package com.netease.game.gameacademy.base.externaljump;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.netease.game.gameacademy.base.flutter.GameFlutterActivity;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMessageCodec;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A deep link: the app's link opens the main page, whose ExternalJump hands the page it names
 * to Flutter (gameacademy links as an H5 jump) once the page has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aLinkOpensTheMainPageAndReachesFlutter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gameacademy://com.netease.game.gameacademy?type=4&id=007"));
        link.setPackage(app.getPackageName());
        // Setting the package limits resolution to this app's own activities. A null result would
        // fail on the next line with a NullPointerException rather than an assertion message.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(GameFlutterActivity.class.getName(), target.activityInfo.name);

        GameFlutterActivity page = Robolectric.buildActivity(GameFlutterActivity.class, link).setup().get();
        // The engine is read from FlutterActivity's private flutterEngine field by reflection, so
        // renaming that field in the embedding breaks this test.
        Field engine = FlutterActivity.class.getDeclaredField("flutterEngine");
        engine.setAccessible(true);
        DartExecutor dart = ((FlutterEngine) engine.get(page)).getDartExecutor();
        List<Object> jumps = new ArrayList<>();
        // The handler is installed after setup, so only jumps sent while the looper is idled below
        // are collected. Replying null completes each call.
        dart.setMessageHandler("dev.flutter.pigeon.FlutterAppApi.h5Jump", (message, reply) -> {
            jumps.add(new StandardMessageCodec().decodeMessage(message));
            reply.reply(null);
        });
        // Idling advances the main looper's clock by three seconds and runs work posted up to
        // then; a jump scheduled later than that is not seen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(1, jumps.size());
        Map<String, Object> jump = (Map<String, Object>) jumps.get(0);
        // The id 007 arrives as the string 7. The type is read through Number because the standard
        // codec can decode a whole number as either Integer or Long.
        assertEquals("7", jump.get("resourceId"));
        assertEquals(4L, ((Number) jump.get("resourceType")).longValue());
    }
}
