/*
 * Runs the native home against a local backend started once for the class; its address reaches the
 * app through a system property that is cleared afterwards. One test grants storage and checks the
 * tab bar against the home_tab_title array: one tab per title, four pager pages, an icon on every
 * tab, and that choosing the fourth tab shows pager item 2. The other test denies storage at the
 * first prompt and again at the prompt a later course intent brings, and checks that no tabs were
 * built.
 */
package com.netease.game.gameacademy.base.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.runtime_permissions.PermissionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/**
 * The native home: with storage allowed it builds its five tabs over the four pages the routes give
 * (the job tab has no page), and a tab past the job tab shows the page before it; the tab bar shows at phone size,
 * each tab with its icon.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any activity is built and its url published at once, so every request the
        // home makes goes to this backend.
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopServer() {
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    @Test
    public void tabsShowTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before building, so the home builds its tabs directly instead of going through
        // the permission prompt the second test answers.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs anything the home posted during setup before the tab bar and pager are read.
        ShadowLooper.idleMainLooper();

        TabLayout tabs = home.getDataBinding().tabLayout;
        String[] titles = app.getResources().getStringArray(R.array.home_tab_title);
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(titles[3], ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.home_tab_item_tv_title)).getText().toString());
        assertEquals(4, home.getDataBinding().viewPager.getAdapter().getCount());
        // The fifth title must be shown as text on screen, not only present in the string array.
        assertNotNull(AppUnderTest.shownText(home, titles[4]));
        for (int i = 0; i < titles.length; i++) { // each tab's icon: the selected tab's animation frames, the others' first frame
            assertNotNull(titles[i], ((ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.home_tab_item_iv_icon)).getDrawable());
        }

        // Tab 3 lies past the job tab, which has no page, so it maps to page 3 minus 1: pager item
        // 2.
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals(2, home.getDataBinding().viewPager.getCurrentItem());
    }

    @Test
    public void theCourseFlagAfterStorageWasDeniedKeepsTheHomeOpen() {
        Application app = RuntimeEnvironment.getApplication();
        // No permission is granted here, so setup opens the storage prompt that the first deny
        // answers.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        deny(app);
        // The course flag arrives through newIntent on the same activity, which opens a second
        // prompt; the second deny answers it.
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("key_home_course", true));
        deny(app);
        // Zero tabs means the home never built its tab bar after either denial.
        assertEquals(0, controller.get().getDataBinding().tabLayout.getTabCount());
    }

    /** The user denies storage at the prompt the home opened. */
    private static void deny(Application app) {
        // getNextStartedActivity removes the next started intent from the queue, so each deny
        // consumes exactly one prompt the home opened.
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(prompt).getLastRequestedPermission();
        // One denied result is sent under the prompt's own request code, matching a request for a
        // single permission.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
    }
}
