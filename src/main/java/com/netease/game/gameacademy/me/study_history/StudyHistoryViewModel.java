/*
 * Singleton state behind the study history list: it turns the repository's history records into a
 * flat list of date-label strings and history models, newest first, and handles clicks and long
 * clicks on those items. startLoading stores the repository callback and rebuilds the list.
 * requestRefresh later passes that stored callback to the repository. Selection state lives in
 * selectedItems and the LiveData fields. Edit mode gates whether a long click starts a selection.
 */
package com.netease.game.gameacademy.me.study_history;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ISelectTagTitleDescriptionItemCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleDescription;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.StudyHistoryModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class StudyHistoryViewModel implements ISelectTagTitleDescriptionItemCallback, IClickCallback {
    /**
     * Created lazily on the first getInstance call and then kept for the life of the process, so
     * the list, selection and callback outlive any one screen.
     */
    private static StudyHistoryViewModel instance = null;

    private StudyHistoryViewModel() {
    }

    public static StudyHistoryViewModel getInstance() {
        if (instance == null) {
            instance = new StudyHistoryViewModel();
        }
        return instance;
    }

    public MutableLiveData<Boolean> selectionEnabled = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>();

    /**
     * Mixes String date headers and StudyHistoryModel rows. It is cleared and refilled in place
     * rather than replaced, so anyone holding this reference sees each rebuild.
     */
    public List items = new ArrayList<>();
    public Set<ITagTitleDescription> selectedItems = new HashSet<>();
    private HttpUtils.Callback<Integer> callback;
    private boolean editMode = false;

    @Override
    public void onLongClick(ITitleImg item) {
        // Only outside edit mode does a long click open selection, seeding it with the pressed
        // item and posting the new count.
        if (!editMode) {
            selectionEnabled.postValue(true);
            this.selectedItems.add((ITagTitleDescription) item);
            selectedCount.postValue(selectedItems.size());
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isAllSelected() {
        // An empty selection never counts as all selected, even when the repository holds zero
        // histories.
        return selectedItems.size() != 0 && selectedItems.size() == StudyHistoryRepository.getInstance().getHistoryCount();
    }

    public void requestRefresh() {
        // Uses the callback stored by the latest startLoading, which may be null after
        // startLoading(null).
        StudyHistoryRepository.getInstance().fetchHistory(false, callback);
    }

    public void startLoading(HttpUtils.Callback<Integer> callback) {
        // Each new load leaves edit mode before the list is rebuilt.
        editMode = false;
        this.callback = callback;
        rebuildItems();
    }

    public void toggleEditMode() {
        editMode = !editMode;
        // Leaving or entering edit mode always drops the current selection.
        selectedItems.clear();
    }

    public void rebuildItems() {
        items.clear();
        ArrayList<StudyHistoryModel> allHistory = new ArrayList<>();
        allHistory.addAll(StudyHistoryRepository.getInstance().getAllHistories());
        // Sorts by the models' own natural ordering, reversed, so all rows sharing a label end up
        // next to each other.
        Collections.sort(allHistory, Collections.reverseOrder());
        ArrayList<String> added = new ArrayList<>();
        for (StudyHistoryModel studyHistory : allHistory) {

            long timestamp = studyHistory.timestamp;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Positive when the entry is older than midnight at the start of today. Negative when
            // it falls later today.
            long timeDiff = calendar.getTimeInMillis() - timestamp;
            // Truncates to whole days. With midnight at 00:00 and an entry at 20:00 the previous
            // evening, the gap is 4 hours, giving daysDiff 0 and the yesterday label. An entry
            // exactly at midnight also gives 0. One 30 hours earlier gives 1 and a formatted date.
            long daysDiff = TimeUnit.MILLISECONDS.toDays(timeDiff);
            String label;
            //today, yesterday, or date
            if (timeDiff < 0L) {
                label = App.getAppContext().getString(R.string.today);
            } else if (daysDiff == 0) {
                label = App.getAppContext().getString(R.string.yesterday);
            } else {
                label = BlurBitmapUtil.formatDate(timestamp);
            }
            // Each label is emitted once, just before the first row that carries it. Later rows
            // with the same label follow without a new header.
            if (!added.contains(label)) {
                added.add(label);
                items.add(label);
            }
            items.add(studyHistory);
        }
    }

    @Override
    public void onClick(ITitleImg item) {
        if (item instanceof StudyHistoryModel) {
            StudyHistoryModel studyHistory = (StudyHistoryModel) item;
            boolean isNewComer = false;
            // A flag of 3 or more opens the course detail in newcomer mode. Clicks on anything
            // other than a history model are ignored.
            if (studyHistory.flag >= 3) {
                isNewComer = true;
            }
            RouterUtils.openCourseDetailNewComer(studyHistory.courseId, studyHistory.version, isNewComer);
        }
    }
}
