/*
 * Checks that a study-history row saved for one user reads back field by field for that user only,
 * that another user's id gets its own database file, and that deleting by course id and lesson
 * number removes the row. The two helpers read through the per-user data source. awaitRows and the
 * delete loop poll, because the save and the delete are not waited on by the test.
 */
package com.netease.game.gameacademy.datasource.local_source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.game.gameacademy.datasource.GameAcademyDatabase;
import com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity;

import io.reactivex.schedulers.Schedulers;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudyHistoryLocalDataSourceTest {

    /**
     * Subscribes on the io scheduler and blocks for the first emission, which is the table's
     * contents at the moment of reading.
     */
    private static List<StudyHistoryEntity> rows(String userId) {
        return StudyHistoryLocalDataSource.getInstance(userId).observeAllHistory()
                .subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * Re-reads every 10 ms until at least count rows show or 200 tries (about two seconds) pass.
     * It then returns the last read, so a timeout fails later as a size mismatch rather than here.
     */
    private static List<StudyHistoryEntity> awaitRows(String userId, int count) throws InterruptedException {
        List<StudyHistoryEntity> rows = rows(userId);
        for (int i = 0; i < 200 && rows.size() < count; i++) {
            Thread.sleep(10);
            rows = rows(userId);
        }
        return rows;
    }

    @Test
    public void aSavedRowReadsBackForItsUserOnly() throws Exception {
        // The database gets the Robolectric application as its context before any data source is
        // made.
        GameAcademyDatabase.setAppContext(RuntimeEnvironment.getApplication());
        StudyHistoryEntity row = new StudyHistoryEntity();
        row.courseId = 42;
        row.no = 3;
        row.courseName = "Level design";
        row.lessonTitle = "Blockout";
        row.teacherName = "Lin";
        row.progress = 75;
        row.lastStudyTime = 1_700_000_000_000L;
        row.rating = 5;
        StudyHistoryLocalDataSource.getInstance("alice").saveHistory(row);

        List<StudyHistoryEntity> alice = awaitRows("alice", 1);
        assertEquals(1, alice.size());
        StudyHistoryEntity back = alice.get(0);
        assertEquals(42, back.courseId);
        assertEquals(3, back.no);
        assertEquals("Level design", back.courseName);
        assertEquals("Blockout", back.lessonTitle);
        assertEquals("Lin", back.teacherName);
        assertEquals(75, back.progress);
        assertEquals(1_700_000_000_000L, back.lastStudyTime);
        assertEquals(5, back.rating);

        // Reading bob's history opens bob's own database, so the file db_bob exists afterwards
        // even though nothing was written to it.
        assertTrue(rows("bob").isEmpty());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("db_bob").exists());

        // The row is found by the same pair of values it was saved with: courseId 42 and no 3.
        StudyHistoryLocalDataSource.getInstance("alice").deleteHistory(42, 3);
        // Same two-second polling as awaitRows, here waiting for the list to empty.
        for (int i = 0; i < 200 && !rows("alice").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(rows("alice").isEmpty());
    }
}
