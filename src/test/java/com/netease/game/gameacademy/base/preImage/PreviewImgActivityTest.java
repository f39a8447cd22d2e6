/*
 * Opens the image preview through its router helper with four image URLs on the test backend and
 * start index 2, then builds the activity from the intent that call started. The pager must begin
 * on that index, the counter must show it one-based over the total, and a page change must update
 * the counter. A fresh AppUnderTest is made before each test and stopped after it.
 */
package com.netease.game.gameacademy.base.preImage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.router.RouterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The preview opened by its route shows the given image first, counts from there and follows swipes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class PreviewImgActivityTest {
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
    public void opensAtTheGivenIndex() {
        String images = app.backend.url() + "images/";
        // Index 2 is zero-based: the third of the four images.
        RouterUtils.openPreViewImg(new ArrayList<>(Arrays.asList(images + "a.png", images + "b.png", images + "c.png", images + "d.png")), 2);
        // Under Robolectric the start is only recorded, so the test builds the activity itself
        // from the recorded intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PreviewImgActivity preview = Robolectric.buildActivity(PreviewImgActivity.class, started).setup().get();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        TextView index = preview.findViewById(R.id.tv_index);
        assertEquals(2, pager.getCurrentItem());
        // Index 2 plus one, over 4 images, gives 3/4.
        assertEquals("3/4", index.getText().toString());
        // The counter follows the page change with no looper idling in between.
        pager.setCurrentItem(3);
        assertEquals("4/4", index.getText().toString());
    }
}
