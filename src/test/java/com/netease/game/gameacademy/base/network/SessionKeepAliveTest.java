package com.netease.game.gameacademy.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

/** J15: a request whose access token has expired is answered after AccessTokenInterceptor renews the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionKeepAliveTest {
    private static final String TOKEN_SECONDS = Backend.HOST_PROPERTY + ".tokenSeconds";
    private Backend backend;

    @Before
    public void start() throws Exception {
        System.setProperty(TOKEN_SECONDS, "1");
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
    }

    @After
    public void stop() {
        HttpUtils.clearLoginInfo();   // the session is the app's singleton: later tests start logged out
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
        System.clearProperty(TOKEN_SECONDS);
    }

    @Test
    public void anExpiredAccessTokenIsRenewedAndTheRequestAnswered() throws Exception {
        // logged in as the login screens leave it: the app's tokens saved
        LoginResultBean.ObjectBean session = HttpUtils.getRetrofit().create(UserService.class)
                .login("game_academy", "13800000002", "15").blockingFirst().getData().getObject();
        HttpUtils.saveLoginInfo(session);
        UInfoRepository.getInstance().userInfo = null;
        Thread.sleep(1100);

        UInfoRepository.getInstance().fetchUserInfo(0);
        for (int i = 0; i < 200 && UInfoRepository.getInstance().userInfo == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals("Chen Yu", UInfoRepository.getInstance().userInfo.getName());
        String renewed = Configuration.getInstance().getString("login_access_token");
        assertNotEquals(session.getAccessToken(), renewed);
        assertEquals(HttpUtils.loginInfo.getAccessToken(), renewed);
    }
}
