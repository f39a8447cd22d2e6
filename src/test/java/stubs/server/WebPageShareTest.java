package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * An activity's page is shared from the share panel (WeChat, moments, QQ, Weibo); choosing QQ closes the panel, and
 * the server has counted the share (this test lies in the backend stand-in's package, to read what it recorded).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class WebPageShareTest {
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
    public void sharedPageIsCounted() throws Exception {
        app.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", app.backend.url() + "api/academy/activity/activities")
                .putExtra("web_id", 1L).putExtra("web_type", 6).putExtra("web_title", "Game jam")
                .putExtra("web_desc", "Two days").putExtra("web_image", app.backend.url() + "cover.png")
                .putExtra("web_target", "https://share.example/activity/1");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_rightImage).performClick();
        AppUnderTest.settle();

        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = panel.getContentView().findViewById(R.id.rv_share);
        assertEquals(4, items.getAdapter().getItemCount());
        RecyclerView.ViewHolder qq = items.findViewHolderForAdapterPosition(2);
        assertEquals(activity.getResources().getStringArray(R.array.web_share_option)[2],
                ((TextView) qq.itemView.findViewById(R.id.message_view)).getText().toString());
        qq.itemView.performClick();
        assertFalse(panel.isShowing());

        List<JsonObject> shares = app.backend.rows("events", e -> "share".equals(Backend.text(e, "kind")));
        assertEquals(1, shares.size());
        assertEquals("1", Backend.text(shares.get(0), "shareId"));
        assertEquals("6", Backend.text(shares.get(0), "shareType"));
    }
}
