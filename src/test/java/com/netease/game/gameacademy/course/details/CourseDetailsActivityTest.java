package com.netease.game.gameacademy.course.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudyHistoryService;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.video.VideoInfo;
import com.netease.game.gameacademy.base.video.VideoSelectionBinder;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.base.widget.ExpandableTextView;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A course opened by its route shows the stand-in's course in the page for its type (an article, a video course
 * whose first episode plays, is recorded in the study history when the page is left, and goes on showing when come
 * back to); the player's download panel marks an episode that waits in the cache queue, and only that one, and an
 * episode cached from it shows as cached there, under its course; the article's author intro, once expanded, takes a
 * new intro's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class CourseDetailsActivityTest {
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
    public void theArticleCourseShowsItsTitle() throws Exception {
        RouterUtils.openCourseDetail(101, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CourseDetailsActivity detail = Robolectric.buildActivity(CourseDetailsActivity.class, started).setup().get();

        AppUnderTest.waitFor(() -> detail.detailFragment instanceof GraphicCourseFragment
                && detail.detailFragment.getView() != null);
        TextView title = detail.detailFragment.getView().findViewById(R.id.graphic_course_title);
        assertEquals("Level design basics", title.getText().toString());
        assertNotNull(AppUnderTest.shownText(detail, "Level design basics"));
    }

    @Test
    public void theVideoCourseShowsItsIntroductionUnderThePlayer() throws Exception {
        app.signIn("13800000001");
        AppUnderTest.onWifi();
        RouterUtils.openCourseDetail(102, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CourseDetailsActivity> page = Robolectric.buildActivity(CourseDetailsActivity.class, started).setup();
        CourseDetailsActivity detail = page.get();

        AppUnderTest.waitFor(() -> detail.detailFragment instanceof VideoCourseFragment && detail.detailFragment.getView() != null);
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "Gameplay programming in practice") != null);
        assertNotNull(AppUnderTest.shownText(detail, "2. Movement"));
        // on Wi-Fi the first episode plays (its length shows); the page is left for another app, which records the
        // course in the study history, and come back to
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "00:00/10:00") != null);
        page.pause().stop();
        StudyHistoryService history = HttpUtils.getRetrofit().create(StudyHistoryService.class);
        AppUnderTest.waitFor(() -> history.getHistory(0, 10).blockingFirst().getData().array.datas.stream()
                .anyMatch(h -> h.course != null && h.course.id == 102));
        page.restart().start().resume();
        assertNotNull(AppUnderTest.shownText(detail, "00:00/10:00"));
    }

    @Test
    public void thePlayersDownloadPanelShowsEachEpisodesCacheState() throws Exception {
        // episode 9002 of course 102 waits in the cache queue (as the cache sheet leaves it on a mobile network)
        VideoCacheEntity queued = new VideoCacheEntity();
        queued.setCourseId(102);
        queued.setVideoId(9002);
        queued.setStatus(0);
        VideoCacheManager.getInstance().addEntity(queued);
        MultiTypeAdapter adapter = new MultiTypeAdapter(List.of(episode(9002), episode(9003)));
        adapter.register(VideoInfo.class, new VideoSelectionBinder(RuntimeEnvironment.getApplication(), true, null));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));

        adapter.bindViewHolder(row, 0);
        ImageView icon = row.itemView.findViewById(com.netease.game.gameacademy.base.R.id.down_load_status);
        assertNotNull(icon.getDrawable());
        // the row scrolled off and used again for an episode that is not cached keeps no icon of the other's
        adapter.bindViewHolder(row, 1);
        assertNull(icon.getDrawable());
        VideoCacheManager.getInstance().removeEntities(List.of(queued));
    }

    @Test
    public void theAuthorIntroFitsANewIntroAfterItWasExpanded() throws Exception {
        RouterUtils.openCourseDetail(101, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CourseDetailsActivity detail = Robolectric.buildActivity(CourseDetailsActivity.class, started).setup().get();
        AppUnderTest.waitFor(() -> detail.detailFragment instanceof GraphicCourseFragment
                && detail.detailFragment.getView() != null);
        // the master's author block, as a master share with an author intro shows it
        detail.detailFragment.getView().findViewById(R.id.master_author_parent).setVisibility(View.VISIBLE);
        ExpandableTextView intro = detail.detailFragment.getView().findViewById(R.id.master_expandable_text);
        intro.setText("A long intro.\n2\n3\n4\n5\n6\n7\n8\n9\n10");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        intro.findViewById(com.netease.game.gameacademy.base.R.id.expand_collapse).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        intro.setText("A short intro.");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView content = intro.findViewById(com.netease.game.gameacademy.base.R.id.expandable_text_tv);
        assertEquals("the intro is as high as its one line", content.getHeight(), intro.getHeight());
    }

    @Test
    public void anEpisodeCachedFromThePlayersDownloadPanelShowsAsCachedUnderItsCourse() throws Exception {
        app.signIn("13800000001");
        AppUnderTest.onWifi();
        RouterUtils.openCourseDetail(102, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CourseDetailsActivity detail = Robolectric.buildActivity(CourseDetailsActivity.class, started).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(detail, "3. Camera") != null);
        // the phone is turned on its side; in the full-screen player's download panel episode 3 is tapped
        VideoView player = detail.findViewById(R.id.video_view);
        Configuration landscape = new Configuration(detail.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        player.handleConfigurationChanged(landscape);
        player.findViewById(com.netease.game.gameacademy.base.R.id.down_load).performClick();
        panelRow(detail, player, 2).performClick();
        AppUnderTest.waitFor(() -> cached("Camera") != null && cached("Camera").getStatus() == 2);

        // opened again once it has downloaded, the panel shows it cached, and it is filed under its course
        player.findViewById(com.netease.game.gameacademy.base.R.id.down_load).performClick();
        ImageView state = panelRow(detail, player, 2).findViewById(com.netease.game.gameacademy.base.R.id.down_load_status);
        VideoCacheEntity camera = cached("Camera");
        VideoCacheManager.getInstance().removeEntities(List.of(camera));
        assertEquals(com.netease.game.gameacademy.base.R.drawable.download_finished, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals("Gameplay programming in practice", camera.getCourseTitle());
    }

    /** The row of the player's open panel at that place (the screen laid out first). */
    private static View panelRow(CourseDetailsActivity detail, VideoView player, int position) {
        AppUnderTest.shownText(detail, "Camera");
        RecyclerView panel = player.findViewById(com.netease.game.gameacademy.base.R.id.video_select_rv);
        return panel.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cache store's video of that name (null when there is none). */
    private static VideoCacheEntity cached(String name) {
        return VideoCacheManager.getInstance().observeAllEntities().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst()
                .stream().filter(e -> name.equals(e.getVideoName())).findFirst().orElse(null);
    }

    /** A course 102 episode as the course page lists it for the player (the video id in duration, the course's in videoId). */
    private static VideoInfo episode(long videoId) {
        VideoInfo episode = new VideoInfo();
        episode.setDuration(videoId);
        episode.setVideoId(102);
        episode.setTitle("Episode " + videoId);
        return episode;
    }
}
