/*
 * Opens the Discover page through its router path in a bare activity and checks that the pager's
 * pages follow UserManager's roles. With roles 0 there is one Activities page and the search icon
 * shows. Setting the roles to 2 while the page is up rebuilds the pager with Newcomer training
 * first. Roles are reset to 0 before and after each test, because UserManager is process-wide. The
 * second test marks the fragment visible before it has a view.
 */
package com.netease.game.gameacademy.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.discover.newcommerchange.NewCommerTeacherFragment;
import com.netease.game.gameacademy.find.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/**
 * The home screen's Discover page (route /find/FindFragment) shows an ordinary user the activity pages with the
 * search icon, and puts the newcomer page first once the user turns out to be a teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // A server on a free port with the default data, which the app reaches through the host
        // property.
        backend = Backend.start(0, Backend.defaultData());
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
        UserManager.getInstance().setRoles(0);
    }

    @After
    public void stop() {
        UserManager.getInstance().setRoles(0);
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    @Test
    public void pagesFollowTheUsersRoles() {
        // Navigation without a context returns the fragment registered for the route, which is
        // then added like any other.
        Fragment discover = (Fragment) ARouter.getInstance().build("/find/FindFragment").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        discover.setUserVisibleHint(true); // as the home pager does for the shown tab
        // Posted work runs so that the visible-hint handling has built the pager before it is
        // read.
        ShadowLooper.idleMainLooper();

        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Activities", pager.getAdapter().getPageTitle(0));
        // The child fragment manager holds the pager's pages, so the first one is the Activities
        // page.
        assertTrue(discover.getChildFragmentManager().getFragments().get(0) instanceof ActivityFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.icon_image).getVisibility());
        assertNotNull(AppUnderTest.shownText(home, "Activities"));

        UserManager.getInstance().setRoles(2); // the user's roles arrive: a teacher
        // Idling lets the role change reach the page, which rebuilds its adapter from two titles.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Newcomer training", pager.getAdapter().getPageTitle(0));
        // instantiateItem yields the fragment the adapter puts at position 0.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof NewCommerTeacherFragment);
        assertNotNull(AppUnderTest.shownText(home, "Newcomer training"));
    }

    @Test
    public void shownBeforeItsViewExists() {
        Fragment discover = (Fragment) ARouter.getInstance().build("/find/FindFragment").navigation();
        // The hint comes before the commit, so the page has no view yet when it is told that it is
        // shown.
        discover.setUserVisibleHint(true); // as a pager marks its shown page before committing it
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        ShadowLooper.idleMainLooper();
        // The page still builds its pager once the view exists.
        assertEquals("Activities", ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getPageTitle(0));
    }
}
