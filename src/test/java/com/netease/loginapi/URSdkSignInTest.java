/*
 * Checks the login SDK's three sign-in paths (SMS code, account and password, and the QQ OAuth
 * channel) end to end through its public calls. Before each test, a product is registered with the
 * SignInServer singleton, and the key pair it returns configures the SDK for that product. Each
 * test then calls URSdk.attach(PRODUCT, callback) and blocks in Answer.await until the SDK reports
 * back. It checks three things: the callback's result, what the server recorded (sent codes, token
 * owners), and what the SDK saved into the product's NEConfig. After each test, the product is
 * removed from SDKManager's static instance map, so later tests start without it.
 */
package com.netease.loginapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.http.impl.SignInServer;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.oauth.URSOauth;
import com.netease.oauth.expose.AuthConfig;
import com.netease.oauth.expose.QQAuthConfig;
import com.netease.oauth.tencent.QQOauthAccessToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * SMS sign-in through the SDK's public API, against the sign-in server stand-in. The SDK's
 * loader package is instrumented so that its System.loadLibrary of the native core is the host's
 * no-op (the JVM can't load an Android .so).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.netease.loginapi.util")
public class URSdkSignInTest {
    /**
     * Product key used three ways: to register keys with the server, to build and attach the SDK,
     * and as the map key removed in dropProduct.
     */
    private static final String PRODUCT = "sms_login_test";
    /**
     * Number the server records SMS codes for; lastSms(MOBILE) reads the code back, and it is
     * expected as the signed-in username.
     */
    private static final String MOBILE = "13800000001";
    private Application app;

    @Before
    public void initSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The array's first entry becomes the server public key and the second the client private
        // key, so the product must be registered before the config is built.
        String[] keys = SignInServer.get().registerProduct(PRODUCT);
        NEConfig.NEConfigBuilder builder = new NEConfig.NEConfigBuilder();
        builder.product(PRODUCT);
        builder.ursServerPublicKey(keys[0]);
        builder.ursClientPrivateKey(keys[1]);
        NELoginAPIFactory.createAPI(app, true, builder.build());
    }

    /** The app's SDK calls (URSdk.attach without a product) take any product set up: leave only the app's own. */
    @After
    public void dropProduct() throws ReflectiveOperationException {
        // SDKManager keeps a static map named instances keyed by product, so get(null) reads it
        // without an object; if the field is renamed, this method throws NoSuchFieldException and
        // every test fails in teardown.
        java.lang.reflect.Field instances = SDKManager.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((java.util.Map<?, ?>) instances.get(null)).remove(PRODUCT);
    }

    @Test
    public void smsCodeRequestedAndVerifiedHandsTheAccountTokenOn() {
        Answer sent = new Answer();
        URSdk.attach(PRODUCT, sent).aquireSmsCode(MOBILE, captcha());
        sent.await();
        assertNull(sent.errorMessage, sent.errorMessage);
        assertEquals(URSAPI.AQUIRE_SMS_CODE, sent.api);
        // The code is taken from what the server recorded for this number, so the test needs no
        // phone to learn it.
        String code = SignInServer.get().lastSms(MOBILE);
        assertNotNull(code);

        Answer verified = new Answer();
        URSdk.attach(PRODUCT, verified).vertifySmsCode(MOBILE, code, new LoginOptions(LoginOptions.AccountType.MOBILE));
        verified.await();
        assertNull(verified.errorMessage, verified.errorMessage);
        URSAccount account = (URSAccount) verified.response;
        assertEquals(MOBILE, account.getUsername());
        assertTrue(account.getToken().startsWith("yd_"));
        assertEquals(MOBILE, SignInServer.get().accountOf(account.getToken()));
        // A successful verify is expected to store both the token and the account type in the
        // product's config, not only hand them to the callback.
        NEConfig config = URSdk.getConfig(PRODUCT);
        assertEquals(account.getToken(), config.getToken());
        assertEquals(LoginOptions.AccountType.MOBILE, config.getAccountType());
    }

    @Test
    public void aWrongCodeIsReportedThroughTheErrorPath() {
        Answer sent = new Answer();
        URSdk.attach(PRODUCT, sent).aquireSmsCode(MOBILE, captcha());
        sent.await();
        // Adds one to the real code and wraps at 1000000 so it never gains a seventh digit:
        // "999999" gives "0", and "012345" gives "12346".
        String wrong = String.valueOf((Integer.parseInt(SignInServer.get().lastSms(MOBILE)) + 1) % 1000000);

        Answer verified = new Answer();
        URSdk.attach(PRODUCT, verified).vertifySmsCode(MOBILE, wrong, new LoginOptions(LoginOptions.AccountType.MOBILE));
        verified.await();
        assertEquals(URSAPI.VERTIFY_SMS_CODE, verified.api);
        assertNotNull(verified.errorMessage);
        assertEquals(413, verified.code);
        // The rejected code must leave no token stored for the product.
        assertNull(URSdk.getConfig(PRODUCT).getToken());
    }

    @Test
    public void accountPasswordLoginThenLogout() {
        Answer login = new Answer();
        // Signs in by mail address with the EMAIL account type; the server accepts this password
        // for the test account.
        URSdk.attach(PRODUCT, login).requestURSLogin("someone@mail.example", "secret", new LoginOptions(LoginOptions.AccountType.EMAIL), captcha());
        login.await();
        assertNull(login.errorMessage, login.errorMessage);
        URSMailAccount account = (URSMailAccount) login.response;
        assertEquals("someone@mail.example", account.getSSN());
        assertEquals("someone@mail.example", SignInServer.get().accountOf(account.getToken()));
        assertEquals(account.getToken(), URSdk.getConfig(PRODUCT).getToken());

        Answer logout = new Answer();
        URSdk.attach(PRODUCT, logout).requestLogout();
        logout.await();
        assertNull(logout.errorMessage, logout.errorMessage);
        // Logout must both end the session on the server (the token maps to no account) and clear
        // the token from the config.
        assertNull(SignInServer.get().accountOf(account.getToken()));
        assertNull(URSdk.getConfig(PRODUCT).getToken());
    }

    @Test
    public void qqSignInTradesTheQqTokenForAnAccountToken() {
        // The QQ channel is configured for the same product before obtain(PRODUCT) is asked for
        // it, and authorize needs a live Activity, so one is built and run through its setup
        // lifecycle.
        URSOauth.setup(PRODUCT, new QQAuthConfig("qq_app", "qq_key"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answer answer = new Answer();
        URSOauth.obtain(PRODUCT).authorize(activity, AuthConfig.AuthChannel.QQ, answer);
        answer.await();
        assertNull(answer.errorMessage, answer.errorMessage);
        assertEquals(URSAPI.AUTH_QQ, answer.api);
        OauthToken token = (OauthToken) answer.response;
        QQOauthAccessToken qq = (QQOauthAccessToken) token.getOauthTokenObject();
        // The server names the account from the QQ openId: an openId of "abc" is expected as
        // "1_abc@oauth".
        assertEquals("1_" + qq.openId + "@oauth", SignInServer.get().accountOf(token.getToken()));
        assertEquals(token.getToken(), URSdk.getConfig(PRODUCT).getToken());
    }

    /**
     * A new captcha configuration is built for each call from a fresh builder and the test
     * application.
     */
    private URSCaptchaConfiguration captcha() {
        return URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(), app);
    }

    /** The SDK's answer, waited for on the main looper. */
    private static class Answer implements URSAPICallback {
        volatile boolean done;
        URSAPI api;
        Object response;
        int code;
        String errorMessage;

        @Override
        public void onSuccess(URSAPI api, Object response, Object tag) {
            this.api = api;
            this.response = response;
            done = true;
        }

        @Override
        public void onError(URSAPI api, int errorType, int code, String message, Object detail, Object tag) {
            this.api = api;
            this.code = code;
            // Every error leaves a non-null message, even when the SDK passes null, so assertNull
            // on errorMessage fails on any error path: code 413 with no message becomes "error
            // 413".
            this.errorMessage = message == null ? "error " + code : message;
            done = true;
        }

        void await() {
            // Waits at most 20 seconds. Each pass runs whatever the SDK posted to the main looper,
            // then sleeps 10 ms so work on other threads can progress. If time runs out, the
            // assertion below fails with "no answer from the SDK".
            long end = System.currentTimeMillis() + 20000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait as a test failure rather than being swallowed.
                    throw new AssertionError(e);
                }
            }
            assertTrue("no answer from the SDK", done);
        }
    }
}
