/*
 * Drives a BottomActionBar hosted in a bare Robolectric activity during a signed-in AppUnderTest
 * session. It clicks the bar's favourite and like buttons, then checks both the count labels and
 * the favourite status that FavoriteService reports for the same resource. start builds a fresh
 * AppUnderTest before each test and stop ends it after, so each test signs in on its own. The
 * second test adds the favourite through the service before building the bar, then checks which
 * icon the bar draws.
 */
package com.netease.game.gameacademy.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.FavoriteService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A signed-in user favourites and likes a resource from its bottom bar; the server keeps both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class BottomActionBarTest {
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
    public void favouriteAndLikeReachTheServer() throws Exception {
        app.signIn("13800000002");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomActionBar bar = new BottomActionBar(host);
        host.setContentView(bar);
        // The expectations below (favourite 3 to 4 and back to 3, like 5 to 6) show the favourite
        // label starts from the second value and the like label from the third.
        bar.setCounts(0, 3, 5);
        // Both leading flags are false, so the bar starts neither favourited nor liked; 102 and 1
        // are the same pair later passed to getFavoriteStatus.
        bar.setData(false, false, 102, 1, false);
        // Lets the work started by setData finish before the labels are looked up.
        AppUnderTest.settle();
        // Both buttons share one inner layout, so each count label is found inside its own button
        // through the common tv_count id.
        TextView favourites = bar.findViewById(R.id.favorite).findViewById(R.id.tv_count);
        TextView likes = bar.findViewById(R.id.like).findViewById(R.id.tv_count);

        bar.findViewById(R.id.favorite).performClick();
        // The label may change only after the click's work completes, so the test polls rather
        // than asserting at once.
        AppUnderTest.waitFor(() -> "4".equals(favourites.getText().toString()));
        bar.findViewById(R.id.like).performClick();
        AppUnderTest.waitFor(() -> "6".equals(likes.getText().toString()));

        // Asking the server directly checks the stored state rather than what the label shows.
        FavoriteService service = HttpUtils.getRetrofit().create(FavoriteService.class);
        assertTrue(service.getFavoriteStatus(102, 1).blockingFirst().getData().getObject().isFavorited());
        // A second click on favourite undoes it: the label returns to 3 and the server reports not
        // favourited.
        bar.findViewById(R.id.favorite).performClick();
        AppUnderTest.waitFor(() -> "3".equals(favourites.getText().toString()));
        assertFalse(service.getFavoriteStatus(102, 1).blockingFirst().getData().getObject().isFavorited());
    }

    @Test
    public void aFavouritedResourceShowsFavourited() throws Exception {
        app.signIn("13800000002");
        // blockingFirst waits for the add to finish, so the resource is already favourited before
        // the bar exists.
        HttpUtils.getRetrofit().create(FavoriteService.class).addFavorite(102, 1).blockingFirst();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomActionBar bar = new BottomActionBar(host);
        host.setContentView(bar);
        // The first flag is true here, so the bar starts favourited without any click.
        bar.setData(true, false, 102, 1, false);
        AppUnderTest.settle();
        ImageView icon = bar.findViewById(R.id.favorite).findViewById(R.id.image);
        // The Robolectric shadow reports which drawable resource the icon was built from; a
        // favourited resource shows the collect icon.
        assertEquals(R.drawable.icon_bottom_toolbar_collect, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
