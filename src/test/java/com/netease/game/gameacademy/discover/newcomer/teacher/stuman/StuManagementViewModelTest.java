/*
 * Tests the teacher's student management screens against the test backend. One test reads the
 * students' latest communication time, loads the job filters and a filtered student list through
 * StuManagementViewModel, and adds a record that must head student 2's history. Two tests restart
 * the backend with extra category rows and work the student tab's filter popup, mirroring the task
 * tab tests. The last drives the older StuManagementFragment and its StudentManageViewModel.
 * There, I/O work runs at once on the calling thread, so a filter change and a tab reload both
 * send their requests before either result is handled; the list must still hold each student once.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.stuman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.items.interfaces.IStudentInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.CommunicationHistoryInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.JobDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.NameIdDataBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentBean;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.discover.newcomer.NewcomerBackendAccess;
import com.netease.game.gameacademy.discover.newcomer.NewcomerTrainingFragment;
import com.netease.game.gameacademy.discover.newcomer.backup.stu_man.StudentManageViewModel;
import com.netease.game.gameacademy.find.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A teacher's student list shows each student's latest communication; the teacher filters the students by job and
 * adds a communication record, which heads the student's log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StuManagementViewModelTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.TEACHER);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void studentsByJobAndANewRecord() throws Exception {
        // the teacher's student list: each with the time of the latest communication record
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StuManagementFragment()).commitNow();
        NewcomerBackendAccess.awaitShown(activity, "Chen Yu");
        // Page 1 of student 2's history is read straight from the repository, and its first
        // record's time is the one the list must show.
        long communicated = NewcomerBackendAccess.await(StuManagementRepository.getInstance()
                .getCommunicationHistory(1, 2)).getArray().get(0).getCreatedAt();
        // The list shows the time formatted with BlurBitmapUtil.formatTime, so the expected text
        // is built the same way.
        assertNotNull(AppUnderTest.shownText(activity, BlurBitmapUtil.formatTime(communicated)));

        // A separate view model is created outside the fragment so its calls can be awaited one by
        // one.
        StuManagementViewModel viewModel = new StuManagementViewModel((Application) RuntimeEnvironment.getApplication());
        viewModel.loadFilters();
        // Entry 1 of the filter data holds the job categories, whose first name is Design.
        assertEquals("Design", NewcomerBackendAccess.await(viewModel.filterListData).get(1).getData().getArray().getDatas().get(0).getName());

        // With these arguments, only Wang Fang comes back on the first page of up to 10.
        viewModel.loadStudents(1, "4", 0, 10);
        List<String> names = new ArrayList<>();
        for (StudentBean s : NewcomerBackendAccess.await(viewModel.studentListData).getData().getArray().getDatas()) {
            names.add(s.getName());
        }
        assertEquals(List.of("Wang Fang"), names);

        viewModel.addRecord(2, "Prefers level design roles.", 1);
        // A status of 1 means the record was saved.
        assertEquals(1, NewcomerBackendAccess.await(viewModel.recordResultData).getStatus());
        // page 1 of student 2, as CommunicationHistoryFragment asks for it
        CommunicationHistoryInfo latest = NewcomerBackendAccess.await(StuManagementRepository.getInstance()
                .getCommunicationHistory(1, 2)).getArray().get(0);
        // The new record comes first in student 2's history, carrying the teacher's name, the
        // content and the desire level 1 it was added with.
        assertEquals("Lin Wei: Prefers level design roles. (1)", latest.getTeacherName() + ": " + latest.getContent()
                + " (" + latest.getDesireLevel() + ")");
    }

    @Test
    public void untickingEveryJobAndClosingTheFilterListsTheStudentsAgain() throws Exception {
        // the first category (Design) has two jobs here
        server.stop();
        // The backend is rebuilt because category rows are given to its constructor. Row 5 has
        // parent 1, so the first category gains a second job.
        server = new NewcomerBackendAccess(NewcomerBackendAccess.catalogueWith("fresh_job_categories",
                "{\"id\":5,\"name\":\"Narrative design\",\"parentId\":1}"));
        server.signIn(NewcomerBackendAccess.TEACHER);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewcomerTrainingFragment()).commitNow();
        // The first tap selects the student tab. The wait makes sure the list is loaded before the
        // tab is tapped again.
        activity.findViewById(R.id.llxxgl).performClick();
        NewcomerBackendAccess.awaitShown(activity, "Chen Yu");

        // a second tap on the tab opens the filter; both jobs are unticked and the filter closed
        activity.findViewById(R.id.llxxgl).performClick();
        // The filter is a popup window, reached through the shadow application's latest popup.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // In this filter, the jobs of the selected category are the secondary tags.
        ViewGroup jobs = filter.findViewById(R.id.secondary_tag_layout);
        for (int i = 0; i < jobs.getChildCount(); i++) {
            jobs.getChildAt(i).performClick();
        }
        // Closing the filter with no job ticked must reload the list and show Chen Yu again.
        filter.findViewById(R.id.content_view).performClick();
        NewcomerBackendAccess.awaitShown(activity, "Chen Yu");
    }

    @Test
    public void aCategoryListedAfterJobsOffersItsOwnJobs() throws Exception {
        server.stop();
        // Art is a top-level category with parent 0. Its job, Concept art with parent 6, follows
        // it in the rows.
        server = new NewcomerBackendAccess(NewcomerBackendAccess.catalogueWith("fresh_job_categories",
                "{\"id\":6,\"name\":\"Art\",\"parentId\":0}", "{\"id\":7,\"name\":\"Concept art\",\"parentId\":6}"));
        server.signIn(NewcomerBackendAccess.TEACHER);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewcomerTrainingFragment()).commitNow();
        activity.findViewById(R.id.llxxgl).performClick();
        NewcomerBackendAccess.awaitShown(activity, "Chen Yu");

        // in the filter, the third category (Art) offers its one job
        activity.findViewById(R.id.llxxgl).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) filter.findViewById(R.id.primary_tag_layout)).getChildAt(2).performClick();
        ViewGroup jobs = filter.findViewById(R.id.secondary_tag_layout);
        // Selecting Art, the third primary tag, must show its one job as the only secondary tag.
        assertEquals(1, jobs.getChildCount());
        assertEquals("Concept art", ((TextView) jobs.getChildAt(0)).getText().toString());
    }

    @Test
    public void theOlderStudentScreenListsEachStudentOnceWhenAFilterChangeAndTheTabLoadOverlap() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The older fragment is taken from the backup package. The new StuManagementFragment
        // imported above is a different class.
        com.netease.game.gameacademy.discover.newcomer.backup.stu_man.StuManagementFragment screen =
                new com.netease.game.gameacademy.discover.newcomer.backup.stu_man.StuManagementFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // ViewModelProviders.of(screen) returns the same view model instance the attached fragment
        // holds, so its student list is what the screen shows.
        StudentManageViewModel model = ViewModelProviders.of(screen).get(StudentManageViewModel.class);
        // each request is answered as it is made, so both are out before either answer is taken in
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The trampoline handler applies only to schedulers asked for after it is set. The finally
        // block resets the plugins so later tests get the normal I/O scheduler back.
        try {
            JobDataBean levelDesign = new JobDataBean();
            levelDesign.id = 3;
            NameIdDataBean batch = new NameIdDataBean();
            batch.id = 1;
            // a job and the batch are picked in the filter as the tab is shown again
            model.toggleFilter(levelDesign);
            model.toggleFilter(batch);
            // Showing the tab again starts a second load while the filter change's load is already
            // out.
            screen.onHiddenChanged(false);
            NewcomerBackendAccess.await(() -> !model.students.isEmpty());
            // Runs the pending main-thread work, so every answer is taken in before the list is
            // read, not just the first.
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.reset();
        }
        List<String> names = new ArrayList<>();
        for (Object s : model.students) {
            names.add(((IStudentInfo) s).getName());
        }
        // Both overlapping loads return Chen Yu, yet the list must name Chen Yu once.
        assertEquals(List.of("Chen Yu"), names);
    }
}
