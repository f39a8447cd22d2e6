/*
 * Opens the about screen under the real App and checks that its fragment shows the version and the
 * agreement links but not the consent text. It then taps the title-bar button and waits for the
 * QR-code fragment to appear and to get a drawn image. AppUnderTest is created before and stopped
 * after each test.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.me.about.AboutActivity;
import com.netease.game.gameacademy.me.about.AboutFragment;
import com.netease.game.gameacademy.me.about.QrCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The about page shows the version and the agreement links; its title-bar button opens the share-app QR code, drawn from the app's link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class AboutActivityTest {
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
    public void versionAndQrCodeShow() throws Exception {
        // setup() runs the activity through create, start and resume, so the fragment's view
        // exists.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Fragment about = activity.getSupportFragmentManager().findFragmentByTag(AboutFragment.TAG);
        String version = ((TextView) about.getView().findViewById(R.id.tv_version)).getText().toString();
        // The version label starts with the version_pre prefix, followed by the app's version.
        assertTrue(version, version.startsWith(activity.getString(R.string.version_pre)));
        // shownText returns the matching text only when it is shown on screen.
        assertNotNull(AppUnderTest.shownText(activity, version));
        // the agreement links show; the login pages' consent box does not
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.privacy_policy_title)));
        // A null result means the consent text is not shown on this page.
        assertNull(AppUnderTest.shownText(activity, activity.getString(R.string.agreements_read)));

        // The right-hand image in the base title bar opens the QR page.
        about.getView().findViewById(com.netease.game.gameacademy.base.R.id.iv_rightImage).performClick();
        // The QR fragment is added asynchronously, so the test waits until it can be found by tag.
        AppUnderTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(QrCodeFragment.TAG) != null);
        Fragment qr = activity.getSupportFragmentManager().findFragmentByTag(QrCodeFragment.TAG);
        // The QR image is drawn from the app's link asynchronously; a non-null drawable shows it
        // was drawn.
        AppUnderTest.waitFor(() -> ((ImageView) qr.getView().findViewById(R.id.qr_iv_image)).getDrawable() != null);
    }
}
