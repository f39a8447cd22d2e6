/*
 * Binds a SlidingTabLayout to a ViewPager with a two-page adapter and records each
 * OnTabSelectListener callback as a string. Tapping a tab view moves the pager, and setCurrentItem
 * on the pager moves the current tab. The test checks both directions and the exact order of
 * callbacks.
 */
package com.netease.game.gameacademy.base.widget.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The tab row of the question screens: titles from the pager, a tap selects, a tap on the selected tab reselects. */
@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    @Test
    public void tapsSelectPagesAndReselectTheCurrentOne() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        // instantiateItem adds a blank View and returns that same View, so isViewFromObject can
        // match pages by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from getPageTitle, so tab 1 reads Hottest.
                return position == 0 ? "Newest" : "Hottest";
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });
        // The listener is set before binding, so any callback fired inside setViewPager would also
        // be recorded; the final list shows none was.
        tabs.setViewPager(pager);
        assertEquals("Hottest", ((TextView) tabs.getTabView(1)).getText().toString());

        tabs.getTabView(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(tabs.getTabView(1).isSelected());
        // A second tap on the tab already selected reports only a reselect.
        tabs.getTabView(1).performClick();
        // Changing the page from the pager side updates the current tab, and the final event list
        // shows that this fires no select callback.
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getCurrentTab());

        assertEquals(List.of("select 1", "reselect 1"), events);
    }
}
