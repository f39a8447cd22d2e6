/*
 * Starts the app with access tokens that expire after one second, set through a system property
 * before the app starts. It then signs in, waits past the expiry and asks for user info. The
 * answer must still arrive, and the stored login_access_token must be new and equal to
 * HttpUtils.loginInfo's token, so the renewal updated both.
 */
package com.netease.game.gameacademy.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

/** A request whose access token has expired is answered after AccessTokenInterceptor renews the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionKeepAliveTest {
    private static final String TOKEN_SECONDS = Backend.HOST_PROPERTY + ".tokenSeconds";
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        System.setProperty(TOKEN_SECONDS, "1");
        app = new AppUnderTest();
    }

    @After
    public void stop() {
        app.stop();
        System.clearProperty(TOKEN_SECONDS);
    }

    @Test
    public void anExpiredAccessTokenIsRenewedAndTheRequestAnswered() throws Exception {
        app.signIn("13800000002");
        String expired = HttpUtils.loginInfo.getAccessToken();
        // Cleared so the wait below can only end on the result of the fetch that follows.
        UInfoRepository.getInstance().userInfo = null;
        // 1100 ms passes the one-second token lifetime with 100 ms to spare.
        Thread.sleep(1100);

        UInfoRepository.getInstance().fetchUserInfo(0);
        AppUnderTest.waitFor(() -> UInfoRepository.getInstance().userInfo != null);
        assertEquals("Chen Yu", UInfoRepository.getInstance().userInfo.getName());
        String renewed = Configuration.getInstance().getString("login_access_token");
        assertNotEquals(expired, renewed);
        assertEquals(HttpUtils.loginInfo.getAccessToken(), renewed);
    }
}
