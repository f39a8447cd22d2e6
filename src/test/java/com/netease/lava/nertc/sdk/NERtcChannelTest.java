/*
 * Runs NERtc's join and leave under Robolectric, with a dynamic-proxy callback that appends each
 * NERtcCallback call to events as the method name and its first argument. After joining, one test
 * makes a remote user join and then leave the channel whose id GlobalRef holds. The other test
 * checks that a channel name with & and + reaches RtcServiceStandIn unchanged. await idles the
 * main looper and polls events for each expected callback, and each test ends with leaveChannel
 * and then release on the singleton engine.
 */
package com.netease.lava.nertc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.netease.lava.impl.RtcMediaServerStandIn;
import com.netease.lava.nertc.base.http.RtcServiceStandIn;
import com.netease.lava.nertc.impl.GlobalRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Joins a channel through NERtc, sees a second user come and go, and leaves. */
@RunWith(RobolectricTestRunner.class)
public class NERtcChannelTest {
    /**
     * Callbacks may be added from other threads while await iterates; a copy-on-write list
     * iterates over a snapshot and never throws ConcurrentModificationException.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private String await(String prefix) throws InterruptedException {
        // 500 rounds with a 10 ms sleep each give about five seconds; the first event with the
        // prefix is returned, so an earlier event with the same prefix would win over a later one.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String e : events) {
                if (e.startsWith(prefix)) {
                    return e;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + prefix + " in " + events);
    }

    /** Sets the engine up with a callback that records each event as "name firstArg". */
    private void initRecordingCallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Audio and camera permissions are granted before init and before any join.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        NERtcCallback callback = (NERtcCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NERtcCallback.class}, (proxy, method, args) -> {
                    // Calls such as toString, which Object declares rather than NERtcCallback, are
                    // not recorded.
                    if (method.getDeclaringClass() == NERtcCallback.class) {
                        // For example, onUserJoined with uid 7 is recorded as "onUserJoined 7"; a
                        // call without arguments records only its name.
                        events.add(method.getName() + (args == null ? "" : " " + args[0]));
                    }
                    return null;
                });
        NERtc.getInstance().init(app, "test-app-key", callback, null);
    }

    @Test
    public void joinSeeUserAndLeave() throws Exception {
        initRecordingCallbacks();
        // A return of 0 means the join was accepted; the join result itself comes later, through
        // onJoinChannel with 0.
        assertEquals(0, NERtc.getInstance().joinChannel(null, "room-1", 42));

        assertEquals("onJoinChannel 0", await("onJoinChannel"));
        // The channel id is read only after onJoinChannel has arrived, and it must be positive
        // before it is used to address the remote user.
        long channelId = GlobalRef.channelId;
        assertTrue(channelId > 0);

        RtcMediaServerStandIn.join(channelId, 7, null);
        assertEquals("onUserJoined 7", await("onUserJoined"));
        RtcMediaServerStandIn.leave(channelId, 7, 0);
        assertEquals("onUserLeave 7", await("onUserLeave"));

        assertEquals(0, NERtc.getInstance().leaveChannel());
        assertEquals("onLeaveChannel 0", await("onLeaveChannel"));
        NERtc.getInstance().release();
    }

    @Test
    public void aChannelNameWithAnAmpersandOrPlusJoinsThatChannel() throws Exception {
        initRecordingCallbacks();
        assertEquals(0, NERtc.getInstance().joinChannel(null, "Q&A + review", 42));

        assertEquals("onJoinChannel 0", await("onJoinChannel"));
        // The name must come back intact even though & and + carry meaning in query and
        // form-encoded strings.
        assertEquals("Q&A + review", RtcServiceStandIn.channelName(GlobalRef.channelId));

        assertEquals(0, NERtc.getInstance().leaveChannel());
        assertEquals("onLeaveChannel 0", await("onLeaveChannel"));
        NERtc.getInstance().release();
    }
}
