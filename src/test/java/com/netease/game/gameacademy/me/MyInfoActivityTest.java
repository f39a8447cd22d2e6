/*
 * Drives the profile screen under Robolectric. The signed-in user's info is fetched into
 * UInfoRepository and then the activity is built. The test clicks the nickname row to open
 * NickFragment, types a new name and saves it. It then checks both the name the server returns and
 * the text on the profile.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.me.my_info.MyInfoActivity;
import com.netease.game.gameacademy.me.my_info.NickFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The nickname row opens the editor; the saved name reaches the server and shows on the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class MyInfoActivityTest {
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
    public void nicknameIsSaved() throws Exception {
        app.signIn("13800000001");
        UInfoRepository.getInstance().fetchUserInfo(0L);
        // The activity is built only after the repository's userInfo is set, so the nickname check
        // below runs against fetched data.
        AppUnderTest.waitFor(() -> UInfoRepository.getInstance().userInfo != null);

        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Fragment profile = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TextView nick = profile.getView().findViewById(R.id.my_info_tv_nick);
        assertEquals("Lin Wei", nick.getText().toString());
        assertNotNull(AppUnderTest.shownText(activity, "Lin Wei"));
        ((View) nick.getParent()).performClick();   // the nickname's row (FragmentMyInfoBindingImpl's click handler 2)
        // The editor is not looked up right after the click; the test waits until a fragment with
        // NickFragment.TAG exists before reading its views.
        AppUnderTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(NickFragment.TAG) != null);
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag(NickFragment.TAG);
        ((EditText) editor.getView().findViewById(R.id.nick_et)).setText("Lin W");
        // The right-hand text in the editor's title bar is the save action. The editor's removal,
        // awaited below, is the sign that the save finished.
        editor.getView().findViewById(com.netease.game.gameacademy.base.R.id.tv_rightText).performClick();

        AppUnderTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(NickFragment.TAG) == null);
        // Reads the name back through UserService with id 0L, the same id used for the fetch
        // above, so this checks the server's copy and not the screen's.
        assertEquals("Lin W", HttpUtils.getRetrofit().create(UserService.class).getUserInfo(0L).blockingFirst().getObjectData().getName());
        // The nickname view is looked up again on each poll because the profile changes only after
        // the editor has closed.
        AppUnderTest.waitFor(() -> "Lin W".equals(((TextView) profile.getView().findViewById(R.id.my_info_tv_nick)).getText().toString()));
    }
}
