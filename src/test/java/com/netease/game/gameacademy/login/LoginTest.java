/*
 * Drives the native login screens end to end against the sign-in server and the app backend.
 * start() registers the product with SignInServer and initialises URSUtils with the keys it
 * returns. Each test then opens phone login through RouterUtils, picks up each started screen with
 * open(), fills and taps it, and waits for the result. assertLoggedInAs checks the shared login
 * state, the stored token and the profile's account. A separate test checks that the device-info
 * key is sent RSA-encrypted under the product's server key.
 */
package com.netease.game.gameacademy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.AgreementsView;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.loginapi.http.impl.SignInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Native login against the sign-in stand-in (URS) and the backend stand-in (/user/login gives the app's token, then
 * the user's profile): phone and SMS code, mail and password, a third party's sign-in (QQ) and the phone
 * it binds; a staff mail binds a phone; WeChat sign-in without WeChat says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.netease.loginapi.util")
public class LoginTest {
    /**
     * The phone number used to log in; its SMS code is read back from SignInServer.lastSms.
     */
    private static final String MOBILE = "13800000001";
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
        // Registers the product name that the server-key test later looks up in the server's key
        // map.
        String[] keys = SignInServer.get().registerProduct("game_academy");
        // URSUtils.init reads the two keys from this property as one comma-joined value, so the
        // property is set just before init and cleared right after it.
        System.setProperty(URSUtils.KEYS_PROPERTY, keys[0] + "," + keys[1]);
        URSUtils.init(RuntimeEnvironment.getApplication());
        System.clearProperty(URSUtils.KEYS_PROPERTY);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theSmsCodeLogsTheUserInWithTheAppToken() throws Exception {
        // The router starts the login activity from the application, so open() must read the
        // started intent rather than building the activity directly.
        RouterUtils.openPhoneLogin();
        LoginPhoneActivity phone = open(LoginPhoneActivity.class);
        // The phone page shows the consent text before anything is typed.
        assertNotNull(AppUnderTest.shownText(phone, phone.getString(R.string.agreements_read)));
        phone.getDataBinding().phoneInput.setText(MOBILE);
        // The agreement box is ticked before the login tap, so the tap goes on to request the SMS.
        agree(phone.getDataBinding().agreementCheckBox);
        phone.getDataBinding().tvLogin.performClick();
        // An SMS recorded for the number shows that the code request reached the sign-in server;
        // the code screen is opened only after that.
        AppUnderTest.waitFor(() -> SignInServer.get().lastSms(MOBILE) != null);

        VerCodeActivity verCode = open(VerCodeActivity.class);
        ((EditText) verCode.findViewById(R.id.tv_0)).setText(SignInServer.get().lastSms(MOBILE));
        // The code screen finishes once the typed code has been verified and the login has
        // completed.
        AppUnderTest.waitFor(verCode::isFinishing);

        assertLoggedInAs(MOBILE, UInfoRepository.getInstance().userInfo.getPhone());
    }

    @Test
    public void mailAndPasswordLogTheUserIn() throws Exception {
        RouterUtils.openPhoneLogin();
        // The ivWy button on the phone page opens the mail login screen.
        open(LoginPhoneActivity.class).getDataBinding().ivWy.performClick();
        LoginEmailActivity mail = open(LoginEmailActivity.class);
        mail.getDataBinding().emailEdit.setText("author@mail.example");
        mail.getDataBinding().passwordEdit.setText("secret");
        agree(mail.getDataBinding().agreementCheckBox);
        mail.getDataBinding().loginButton.performClick();
        // The mail page finishing marks the end of the mail login.
        AppUnderTest.waitFor(mail::isFinishing);

        assertLoggedInAs("author@mail.example", UInfoRepository.getInstance().userInfo.getMail());
    }

    @Test
    public void aNewQqAccountBindsAPhoneAndLogsInAsThatPhonesUser() throws Exception {
        RouterUtils.openPhoneLogin();
        LoginPhoneActivity phone = open(LoginPhoneActivity.class);
        agree(phone.getDataBinding().agreementCheckBox);
        phone.getDataBinding().ivQq.performClick();
        // the QQ account gets the app's token; the backend knows no phone of it
        AppUnderTest.waitFor(() -> Configuration.getInstance().getString("login_access_token").length() > 0);
        // Because the backend knows no phone for this account, the app starts the phone-bind
        // screen.
        LoginPhoneBindActivity bind = open(LoginPhoneBindActivity.class);
        bind.getDataBinding().etPhone.setText("13800000002");
        bind.getDataBinding().tvLogin.performClick();
        VerCodeActivity verCode = open(VerCodeActivity.class);
        AppUnderTest.waitFor(() -> SignInServer.get().lastSms("13800000002") != null);
        ((EditText) verCode.findViewById(R.id.tv_0)).setText(SignInServer.get().lastSms("13800000002"));
        AppUnderTest.waitFor(verCode::isFinishing);

        assertLoggedInAs("13800000002", UInfoRepository.getInstance().userInfo.getPhone());
        // The profile is the phone's user, while its mail shows the bound third-party account.
        assertTrue(UInfoRepository.getInstance().userInfo.getMail().endsWith("@oauth"));   // the QQ account is bound to it
    }

    @Test
    public void aStaffMailBindsAPhoneAndStaysBoundToThatPhonesUser() throws Exception {
        RouterUtils.openPhoneLogin();
        open(LoginPhoneActivity.class).getDataBinding().ivWy.performClick();
        LoginEmailActivity mail = open(LoginEmailActivity.class);
        mail.getDataBinding().emailEdit.setText("staff.one@staff.example");
        mail.getDataBinding().passwordEdit.setText("staff-pass-1");
        agree(mail.getDataBinding().agreementCheckBox);
        // The mail login does not finish here; the app starts the phone-bind screen instead.
        mail.getDataBinding().loginButton.performClick();
        // the staff mail's first login has no phone: it binds one, then the mail is bound to that phone's user
        LoginPhoneBindActivity bind = open(LoginPhoneBindActivity.class);
        bind.getDataBinding().etPhone.setText("13800000009");
        bind.getDataBinding().tvLogin.performClick();
        VerCodeActivity verCode = open(VerCodeActivity.class);
        AppUnderTest.waitFor(() -> SignInServer.get().lastSms("13800000009") != null);
        ((EditText) verCode.findViewById(R.id.tv_0)).setText(SignInServer.get().lastSms("13800000009"));
        // This waits on the profile's phone instead of the code screen finishing, because the
        // binding ends when the profile switches to the phone's user.
        AppUnderTest.waitFor(() -> UInfoRepository.getInstance().userInfo != null
                && "13800000009".equals(UInfoRepository.getInstance().userInfo.getPhone()));
        // settle lets the remaining work finish before the backend is called directly. The
        // loginCorp call then asks whether the same staff mail now belongs to a registered user.
        AppUnderTest.settle();

        // the next staff login is that registered user's
        assertTrue(HttpUtils.getRetrofit().create(UserService.class).loginCorp(Map.of("mail", "staff.one@staff.example",
                "password", "staff-pass-1")).blockingFirst().getData().getObject().isRegistered());
    }

    @Test
    public void weChatSignInWithoutWeChatSaysItIsNotInstalled() throws Exception {
        RouterUtils.openPhoneLogin();
        LoginPhoneActivity phone = open(LoginPhoneActivity.class);
        agree(phone.getDataBinding().agreementCheckBox);
        phone.getDataBinding().ivWeChat.performClick();
        // WeChat is not installed under the test runtime, so the tap ends in a toast instead of a
        // sign-in.
        AppUnderTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        android.widget.Toast toast = ShadowToast.getLatestToast();   // the utilcode toast: its text sits in its own view
        assertEquals(phone.getString(R.string.login_error_we_cha_not_installed),
                ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theDeviceInfoKeyTravelsUnderTheServerKeySoOnlyTheServerReadsIt() throws Exception {
        // A 16-character key; the test only needs a known plaintext to look for.
        String key = "0123456789abcdef";
        // encryptKey returns Base64, so decoding gives the raw bytes that are sent.
        byte[] sent = android.util.Base64.decode(BlurBitmapUtil.encryptKey(key), android.util.Base64.DEFAULT);
        // The plain key must not appear in the bytes that are sent.
        assertFalse(new String(sent).contains(key));

        // The server's private keys sit in a private map keyed by product name, filled when
        // start() registered game_academy.
        java.lang.reflect.Field serverKeys = SignInServer.class.getDeclaredField("serverKeys");
        serverKeys.setAccessible(true);
        // Decrypting with that private key under RSA/ECB/PKCS1Padding must give back the original
        // key.
        javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(javax.crypto.Cipher.DECRYPT_MODE, (java.security.PrivateKey) ((Map<?, ?>) serverKeys.get(SignInServer.get())).get("game_academy"));
        assertEquals(key, new String(rsa.doFinal(sent)));
    }

    /** Ticks the agreement box unless it shows the agreement kept from before. */
    private static void agree(AgreementsView agreement) {
        // A click on the box flips it, so the box is clicked only when it is unchecked; an
        // agreement kept from an earlier login stays ticked.
        if (!agreement.isChecked()) {
            agreement.findViewById(com.netease.game.gameacademy.base.R.id.checkBox).performClick();
        }
    }

    /** Logged in, the app token kept, and the profile that token opens is the account's. */
    private static void assertLoggedInAs(String account, String profileAccount) {
        // The login state LiveData must hold true.
        assertTrue(LoginRepository.getInstance().getLoginState().getValue());
        // The token is read from the persisted configuration and must be non-empty.
        String token = Configuration.getInstance().getString("login_access_token");
        assertTrue(token.length() > 0);
        // The persisted token must equal the one HttpUtils uses for requests.
        assertEquals(HttpUtils.loginInfo.getAccessToken(), token);
        assertEquals(account, profileAccount);
    }

    /** The activity the app started last (ARouter starts it from the application), created and shown. */
    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        // settle first, so the router's pending start has taken place before the next started
        // intent is read.
        AppUnderTest.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The intent is consumed in order, so each open() call expects the very next screen the
        // app started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
