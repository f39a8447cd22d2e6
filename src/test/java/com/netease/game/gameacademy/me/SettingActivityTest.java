package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.push.PushManager;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.me.settings.SettingActivity;
import com.netease.game.gameacademy.me.settings.SettingFragment;
import com.netease.game.gameacademy.me.settings.VideoSettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The cellular-play switch and the default resolution chosen are saved in the settings record; the
 * logout row, confirmed, unregisters the device's push token and ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class SettingActivityTest {
    private AppUnderTest app;

    @Before
    public void start() throws Exception {
        app = new AppUnderTest();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void switchIsSavedAndLogoutEndsTheSession() throws Exception {
        app.signIn("13800000001");
        // the login screen then fetches the user's info, which names the account that the push token is unregistered for
        UInfoRepository.getInstance().fetchUserInfo(0L);
        AppUnderTest.waitFor(() -> UInfoRepository.getInstance().userInfo != null);
        // the main page starts the push client, whose token arrives
        PushManager.init(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppUnderTest.settle();
        SettingFragment settings = (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.TAG);

        ((SwitchCompat) settings.getView().findViewById(R.id.cellular_watch_switch)).performClick();
        assertTrue(Configuration.getInstance().getString("user_setting_data").contains("\"checked\":true"));

        // the default resolution: video settings, then the resolution page, where 超清 is chosen
        activity.showFragment(VideoSettingFragment.TAG);
        AppUnderTest.settle();
        activity.findViewById(R.id.resolution_item).performClick();
        AppUnderTest.settle();
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.resolution_level_super_d)));
        activity.findViewById(R.id.setting_resolution_rb_super_d).performClick();
        assertEquals(2, BlurBitmapUtil.getSettingData().mode);
        activity.getSupportFragmentManager().popBackStackImmediate();
        activity.getSupportFragmentManager().popBackStackImmediate();

        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.setting_logout)));

        settings.getView().findViewById(R.id.action_text).performClick();
        AppUnderTest.waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("logoutDialog") != null);
        DialogFragment dialog = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("logoutDialog");
        // the dialog runs the caller's action from this button (DialogUtils hands it in as the cancel action)
        dialog.getView().findViewById(com.netease.game.gameacademy.base.R.id.cancel_view).performClick();
        AppUnderTest.waitFor(activity::isFinishing);
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(ShadowLog.getLogsForTag("GameHttp").stream().anyMatch(
                log -> log.msg.startsWith("DELETE " + app.backend.url() + "api/academy/push/reg_id -> 200")));
    }
}
