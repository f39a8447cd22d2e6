package com.netease.game.gameacademy.base.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.http.impl.SignInServer;
import com.netease.nis.captcha.CaptchaConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Flutter's SMS sign-in as GamePigeonImpl runs it: the SDK set up by FlutterURSUtils with the keys the sign-in
 * stand-in issued (handed in through gameacademy.urs.keys), and URSCallback turning the SDK's answer into the
 * URSResponse that goes back to Flutter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.netease.loginapi.util")
public class FlutterUrsSignInTest {
    /** Registered once (FlutterURSUtils keeps the product id it first reads). */
    private static String[] keys;

    /** App.onCreate sets the SDK up with the app's own keys before each test; here it is set up with the issued ones. */
    @Before
    public void initSdk() throws Exception {
        if (keys == null) {
            keys = SignInServer.get().registerProduct("game_academy");
        }
        System.setProperty("gameacademy.urs.keys", keys[0] + "," + keys[1]);
        FlutterURSUtils.initUrsSdk(RuntimeEnvironment.getApplication());
        System.clearProperty("gameacademy.urs.keys");
    }

    @Test
    public void theSmsCodeSignsInAndFlutterGetsTheAccountToken() {
        String mobile = "13800000003";
        String code = sendSms(mobile);

        Answer answer = new Answer();
        URSdk.attach(new URSCallback(answer)).vertifySmsCode(mobile, code, new LoginOptions(LoginOptions.AccountType.MOBILE));
        answer.await();
        assertTrue(answer.response.getSuccess());
        // the SDK id FlutterURSUtils read first (each test's set-up gets a new one)
        assertNotNull(answer.response.getAppId());
        assertEquals(mobile, SignInServer.get().accountOf(answer.response.getToken()));
    }

    @Test
    public void aWrongCodeAnswersFlutterWithTheStatus() {
        String mobile = "13800000004";
        String wrong = String.valueOf((Integer.parseInt(sendSms(mobile)) + 1) % 1000000);

        Answer answer = new Answer();
        URSdk.attach(new URSCallback(answer)).vertifySmsCode(mobile, wrong, new LoginOptions(LoginOptions.AccountType.MOBILE));
        answer.await();
        assertFalse(answer.response.getSuccess());
        assertEquals(Long.valueOf(413), answer.response.getStatusCode());
        assertNull(answer.response.getToken());
        assertNotNull(answer.response.getAccessToken());
    }

    /** Asks for a code as GamePigeonImpl.acquireSmsCode does; the code is the text the number receives. */
    private static String sendSms(String mobile) {
        URSdk.attach(new URSCallback(null)).aquireSmsCode(mobile, URSCaptchaConfiguration.createCaptchaConfigurationBuilder(
                new CaptchaConfiguration.Builder(), RuntimeEnvironment.getApplication()));
        long end = System.currentTimeMillis() + 20000;
        while (SignInServer.get().lastSms(mobile) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        return SignInServer.get().lastSms(mobile);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Flutter's side of a deferred call: the URSResponse it is answered with. */
    private static class Answer implements GamePigeon.Result<GamePigeon.URSResponse> {
        volatile GamePigeon.URSResponse response;

        @Override
        public void success(GamePigeon.URSResponse result) {
            response = result;
        }

        void await() {
            long end = System.currentTimeMillis() + 20000;
            while (response == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                sleep();
            }
            assertNotNull("no answer for Flutter", response);
        }
    }
}
