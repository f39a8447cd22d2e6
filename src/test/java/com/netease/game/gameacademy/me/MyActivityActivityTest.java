/*
 * Covers the my-activities screens against the test backend. Activity 701 is joined with a team
 * through ActivityService, then read from ActivityRepository and from the screen, and
 * ActivityDetailActivity is opened for the team view. One test binds team-member form rows in a
 * bare RecyclerView to check that reusing a row does not carry one field's value into the next.
 * The paging test writes the backend's default data, plus ten extra activities, into a temp file
 * and starts a new AppUnderTest on it, so the list needs a second page.
 */
package com.netease.game.gameacademy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.ActivityService;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.me.my_activity.ActivityDetailActivity;
import com.netease.game.gameacademy.me.my_activity.MyActivityActivity;
import com.netease.game.gameacademy.me.my_activity.team_mem.PersonalInfoViewModel;
import com.netease.game.gameacademy.me.my_activity.team_mem.TeamMemInfoViewBinder;
import com.netease.game.gameacademy.me.my_activity.team_mem.TeamMemberFieldData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.server.Backend;

/**
 * An activity the user signed up for with a team is listed on "my activities"; its detail shows the team's members;
 * the footer adds the next page of sign-ups; a member's form rows keep their values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class MyActivityActivityTest {
    /**
     * The paging test replaces this harness partway through, so stop releases whichever harness is
     * current.
     */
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
    public void signedUpActivityIsListed() throws Exception {
        app.signIn("13800000002");
        // The form is a JSON string with the member's data and an empty field list, and it is sent
        // unchanged with the join request.
        String form = "{\"data\":{\"name\":\"Chen Yu\",\"phone\":\"13800000002\"},\"fields\":[]}";
        // Joins with the team flag true and a team name, which the detail page later shows along
        // with the member.
        HttpUtils.getRetrofit().create(ActivityService.class).joinActivity(701L, true, form, "Team North").blockingFirst();

        MyActivityActivity activity = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        AppUnderTest.waitFor(() -> ActivityRepository.getInstance().activities.containsKey(701L));
        assertEquals("48-hour game jam", ActivityRepository.getInstance().activities.get(701L).getTitle());
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(activity, "48-hour game jam") != null);
        // its stage (from its dates) shows on the card and in the detail
        int status = ActivityRepository.getInstance().activities.get(701L).getStatus();
        String stage = activity.getString(status == 1 ? R.string.activity_state_pending
                : status == 2 ? R.string.activity_state_ongoing : R.string.activity_state_end);
        assertNotNull(AppUnderTest.shownText(activity, stage));

        // The detail page is opened by an explicit intent carrying activity_id, not through the
        // list.
        Intent detail = new Intent(activity, ActivityDetailActivity.class).putExtra("activity_id", 701L);
        ActivityDetailActivity team = Robolectric.buildActivity(ActivityDetailActivity.class, detail).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shownText(team, "Team North") != null);
        assertNotNull(AppUnderTest.shownText(team, "Chen Yu"));
        assertNotNull(AppUnderTest.shownText(team, stage));
    }

    @Test
    public void aFieldEditedInTheRowThePhoneHadKeepsItsWholeValue() {
        // PersonalInfoViewModel is a singleton, so it is cleared at the start and at the end to
        // keep other tests' fields out.
        PersonalInfoViewModel.clearInstance();
        PersonalInfoViewModel info = PersonalInfoViewModel.getInstance();
        // Two fields, phone then email, whose values sit under data by each field's key. The index
        // checks below rely on fieldDataList keeping this order.
        info.setJsonInfo("{\"data\":{\"phone\":\"13800000002\",\"email\":\"chen.yu@north.example\"},"
                + "\"fields\":[{\"key\":\"phone\",\"title\":\"Phone\"},{\"key\":\"email\",\"title\":\"Email\"}]}");
        // The adapter is given the view model's own list, so anything the binder writes goes
        // straight into fieldDataList.
        MultiTypeAdapter adapter = new MultiTypeAdapter(info.fieldDataList);
        adapter.register(TeamMemberFieldData.class, new TeamMemInfoViewBinder(true, info));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // One holder is created and then bound twice, the way a RecyclerView reuses a row, with no
        // layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1); // the phone's row, recycled, shows the e-mail next
        // Both values must survive: binding the email into the reused row must not write over the
        // phone, and the phone must not write over the email.
        assertEquals("13800000002", info.fieldDataList.get(0).fieldValue);
        assertEquals("chen.yu@north.example", info.fieldDataList.get(1).fieldValue);
        PersonalInfoViewModel.clearInstance();
    }

    @Test
    public void theFooterAddsTheNextPageOfSignUps() throws Exception {
        // eleven sign-ups: the first page lists ten, the footer brings the eleventh under them
        JsonObject data = JsonParser.parseString(Files.readString(Backend.defaultData())).getAsJsonObject();
        JsonArray activities = data.getAsJsonArray("activities");
        for (int i = 1; i <= 10; i++) {
            // Each copy is a deep copy of the first activity with only its id and title changed,
            // which gives ids 801 to 810.
            JsonObject copy = activities.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 800 + i);
            copy.addProperty("title", "Jam " + i);
            activities.add(copy);
        }
        // The enlarged data goes to a temp file that is handed to a fresh harness, so the default
        // data file itself is left unchanged.
        Path file = Files.createTempFile("catalogue", ".json");
        Files.writeString(file, data.toString());
        // The harness created in start is stopped first, then replaced by one serving the enlarged
        // data.
        app.stop();
        app = new AppUnderTest(file);
        app.signIn("13800000002");
        String form = "{\"data\":{\"name\":\"Chen Yu\",\"phone\":\"13800000002\"},\"fields\":[]}";
        // Eleven joins, one per id. The first page holds ten, and the wait below expects 701 to
        // arrive only with the second page.
        for (long id : new long[]{701, 801, 802, 803, 804, 805, 806, 807, 808, 809, 810}) {
            HttpUtils.getRetrofit().create(ActivityService.class).joinActivity(id, false, form, "").blockingFirst();
        }

        MyActivityActivity activity = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        // Ten items means exactly one full page has loaded.
        AppUnderTest.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Scrolls to the last item so the footer is in reach before the drag.
        rv.scrollToPosition(9);
        AppUnderTest.shownText(activity, "");
        // Drags the refresh layout by -600, upward, to ask the footer for the next page.
        AppUnderTest.drag(activity.findViewById(R.id.refreshLayout), -600);
        // 701 appearing in the repository marks that the second page has loaded.
        AppUnderTest.waitFor(() -> ActivityRepository.getInstance().activities.containsKey(701L));
        AppUnderTest.settle();
        // 10 from the first page plus 1 from the second gives 11 items.
        assertEquals(11, rv.getAdapter().getItemCount());
    }
}
