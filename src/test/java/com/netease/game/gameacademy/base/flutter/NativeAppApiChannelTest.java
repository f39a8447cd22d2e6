/*
 * Drives the NativeAppApi channels the way Dart would. Each test encodes a message with the
 * standard codec, sends it over a fresh engine's DartExecutor and decodes the reply map. A dynamic
 * proxy is registered behind the handlers and records each method name and first argument it
 * receives, in call order, so assertions compare whole lists. The proxy's only non-null answer is
 * a NativeInfoMessage for getNativeInfo. The last test goes the other way, answering a
 * FlutterAppApi channel as Dart would.
 */
package com.netease.game.gameacademy.base.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMessageCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Flutter's calls on the NativeAppApi channels, sent as Dart sends them (standard codec bytes on the engine's
 * DartExecutor) and answered through the handlers that NativeAppApiSetup registers; and the native side's calls
 * on Flutter's channels (FlutterAppApi).
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAppApiChannelTest {
    private final StandardMessageCodec codec = new StandardMessageCodec();
    /**
     * Parallel lists: calls holds each method the handlers invoked, and the same index in args
     * holds its first argument, or null when it took none.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object> args = new ArrayList<>();
    private DartExecutor dart;

    @Before
    public void register() {
        // A new engine per test means handlers never carry over, and JUnit's new instance per test
        // gives empty call lists.
        dart = new FlutterEngine(RuntimeEnvironment.getApplication()).getDartExecutor();
        GamePigeon.NativeAppApi api = (GamePigeon.NativeAppApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GamePigeon.NativeAppApi.class}, (proxy, method, a) -> {
                    calls.add(method.getName());
                    args.add(a == null ? null : a[0]);
                    // Only getNativeInfo returns a value; every other method returns null, which a
                    // void channel reports as a null result.
                    if (method.getName().equals("getNativeInfo")) {
                        GamePigeon.TokenInfoMessage tokens = new GamePigeon.TokenInfoMessage();
                        tokens.setAccessToken("at");
                        // All five nested messages are set so the reply map has an entry for each.
                        // Only the access token carries a value, at, which the getNativeInfo test
                        // reads back through tokenInfo.
                        GamePigeon.NativeInfoMessage info = new GamePigeon.NativeInfoMessage();
                        info.setTokenInfo(tokens);
                        info.setAppInfo(new GamePigeon.AppInfoMessage());
                        info.setDeviceInfo(new GamePigeon.DeviceInfoMessage());
                        info.setNetworkInfo(new GamePigeon.NetworkInfoMessage());
                        info.setVisitorInfo(new GamePigeon.VisitorInfoMessage());
                        return info;
                    }
                    return null;
                });
        NativeAppApiSetup.registerHandlers(dart, api);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(String name, Object message) {
        Object[] answer = new Object[1];
        // call relies on the reply arriving before send returns. If it came later, answer[0] would
        // still be null and the returned map would be null.
        dart.send("dev.flutter.pigeon.NativeAppApi." + name, codec.encodeMessage(message),
                reply -> answer[0] = codec.decodeMessage(reply));
        return (Map<String, Object>) answer[0];
    }

    @Test
    public void setTokenInfoDecodesTheTokensAndRepliesAVoidResult() {
        Map<String, Object> tokens = new HashMap<>();
        tokens.put("accessToken", "access-1");
        tokens.put("refreshToken", "refresh-1");
        Map<String, Object> reply = call("setTokenInfo", tokens);
        assertEquals(List.of("setTokenInfo"), calls);
        GamePigeon.TokenInfoMessage passed = (GamePigeon.TokenInfoMessage) args.get(0);
        assertEquals("access-1", passed.getAccessToken());
        assertEquals("refresh-1", passed.getRefreshToken());
        // A void method replies with a result key holding null rather than an empty map, so both
        // the key and its null value are checked.
        assertTrue(reply.containsKey("result"));
        assertNull(reply.get("result"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void getNativeInfoAnswersWithTheNestedMaps() {
        Map<String, Object> reply = call("getNativeInfo", null);
        Map<String, Object> result = (Map<String, Object>) reply.get("result");
        assertEquals("at", ((Map<String, Object>) result.get("tokenInfo")).get("accessToken"));
        assertTrue(result.containsKey("appInfo"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPayloadThatIsNoMapComesBackAsAnErrorEnvelope() {
        // A string where a map is expected fails before the api is reached. No call is recorded,
        // and the reply carries an error map whose code is the exception's simple class name.
        Map<String, Object> reply = call("setTokenInfo", "not a map");
        assertTrue(calls.isEmpty());
        assertEquals("ClassCastException", ((Map<String, Object>) reply.get("error")).get("code"));
    }

    @Test
    public void openLoginPageRestartsTheApp() {
        Map<String, Object> reply = call("openLoginPage", null);
        // The openLoginPage channel is answered by invoking restartApp on the api, the only call
        // recorded.
        assertEquals(List.of("restartApp"), calls);
        assertTrue(reply.containsKey("result"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tokensGoToFlutterOnTheSetTokenInfo2Channel() {
        Object[] received = new Object[1];
        // Here the test plays Dart: FlutterAppApi.setTokenInfo writes to the setTokenInfo2
        // channel. The handler replies with an encoded null so that the Java callback fires.
        dart.setMessageHandler("dev.flutter.pigeon.FlutterAppApi.setTokenInfo2", (message, reply) -> {
            received[0] = codec.decodeMessage(message);
            reply.reply(codec.encodeMessage(null));
        });
        GamePigeon.TokenInfoMessage tokens = new GamePigeon.TokenInfoMessage();
        tokens.setAccessToken("access-2");
        tokens.setRefreshToken("refresh-2");
        boolean[] answered = new boolean[1];
        // answered[0] is checked right after this call, so the reply must be delivered before
        // setTokenInfo returns.
        new GamePigeon.FlutterAppApi(dart).setTokenInfo(tokens, reply -> answered[0] = true);
        assertEquals("access-2", ((Map<String, Object>) received[0]).get("accessToken"));
        assertEquals("refresh-2", ((Map<String, Object>) received[0]).get("refreshToken"));
        assertTrue(answered[0]);
    }
}
