/*
 * A process-wide singleton holds the category list, a map from category id to name, and the
 * selected direction id. Selecting a positive id posts true on selectionChanged, which observers
 * use to redraw.
 */
package com.netease.game.gameacademy.me.study_direction;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.router.RouterUtils;

import java.util.HashMap;
import java.util.List;

public class StudyDirectionViewModel {
    private static StudyDirectionViewModel instance = null;
    private long selectedId;
    public MutableLiveData<Boolean> selectionChanged;
    public List<CourseCategoryBean.ArrayBean.DatasBean> categories;
    public HashMap<Integer, String> nameById;

    public StudyDirectionViewModel() {
        selectionChanged = new MutableLiveData<>();
        nameById = new HashMap<>();
    }

    public static StudyDirectionViewModel getInstance() {
        if (instance == null) {
            instance = new StudyDirectionViewModel();
        }
        // The list and map are rebuilt from the course service on the first call. They are rebuilt
        // again on any later call while the map holds at most one entry, so a category cache that
        // was empty earlier is picked up once it fills.
        if (instance.nameById.size() <= 1) {
            instance.nameById.clear();
            instance.categories = RouterUtils.getCourseService().getCategories();
            for (CourseCategoryBean.ArrayBean.DatasBean c : instance.categories) {
                instance.nameById.put((int) c.getId(), c.getName());
            }
        }
        return instance;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public void selectDirection(long direction) {
        if (direction > 0) {
            selectedId = direction;
            selectionChanged.postValue(true);
        }
    }
}
