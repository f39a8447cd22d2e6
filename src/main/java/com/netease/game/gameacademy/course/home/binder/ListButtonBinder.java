/*
 * Binds the row of four entry buttons on the home page and acts as their single click listener. On
 * bind it lazily builds an id-to-name map of course categories and, if the current user has a
 * career direction that maps to a non-empty name, shows that name on the course button and
 * remembers the direction in coursePosition. onClick reads that remembered value when the course
 * button is pressed, so a click uses whatever the most recent bind stored.
 */
package com.netease.game.gameacademy.course.home.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.ListButtonData;
import com.netease.game.gameacademy.course.databinding.ItemHomeListButtonBinding;

import java.util.HashMap;

/**
 * The binder itself is the OnClickListener for all four layouts and tells them apart by view id in
 * onClick.
 */
public class ListButtonBinder extends ItemViewBindingTemplate implements View.OnClickListener {
    /**
     * One value for the whole binder, not per row: bindButtons writes it and onClick reads it.
     */
    private int coursePosition;

    /**
     * Category id to category name, filled from the course service on the first bind that finds it
     * empty.
     */
    public HashMap<Integer, String> categoryNames = new HashMap<>();

    public ListButtonBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_list_button;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder holder, @NonNull Object item) {
        ListButtonData data = (ListButtonData) item;
        // The item's data is not read; every row is set up from shared state and the user
        // repository.
        bindButtons(holder);
    }

    protected void bindButtons(@NonNull BaseHolder holder) {
        ((ItemHomeListButtonBinding) holder.getViewDataBinding()).bigNameLayout.setOnClickListener(this);
        ((ItemHomeListButtonBinding) holder.getViewDataBinding()).courseLayout.setOnClickListener(this);
        ((ItemHomeListButtonBinding) holder.getViewDataBinding()).recommendLayout.setOnClickListener(this);
        ((ItemHomeListButtonBinding) holder.getViewDataBinding()).specialLayout.setOnClickListener(this);

        // Filled only while empty, so a service that returns no categories leads to a new query on
        // every bind. Ids are cast to int, and a repeated id keeps the last name seen.
        if (categoryNames.size() == 0) {
            for (CourseCategoryBean.ArrayBean.DatasBean categoryBean : RouterUtils.getCourseService().getCategories()) {
                categoryNames.put((int) categoryBean.getId(), categoryBean.getName());
            }
        }

        // The user info may be null here, in which case the button keeps the default label.
        UserInfoThumbnailBean userInfoThumbnailBean = UInfoRepository.getInstance().userInfo;

        // Label the course button with the user's career direction when it is a known category
        if (userInfoThumbnailBean != null) {
            int direction = userInfoThumbnailBean.getCareerDirection();
            // Only a positive direction with a non-empty category name changes the label.
            // Otherwise coursePosition is reset to 0 below.
            if (direction > 0) {
                String categoryName = categoryNames.get(direction);
                if (!TextUtils.isEmpty(categoryName)) {
                    coursePosition = direction;
                    ((ItemHomeListButtonBinding) holder.getViewDataBinding()).courseText.setText(categoryName);
                    return;
                }
            }
        }

        // Example: a direction of 3 with a map entry "X" shows "X" and stores 3 above; a direction
        // of 7 with no entry, or a null user, lands here with the default label and position 0.
        coursePosition = 0;
        ((ItemHomeListButtonBinding) holder.getViewDataBinding()).courseText.setText(R.string.item_list_button_course);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.recommend_layout) {
            RouterUtils.openRecommend(1);
        } else if (id == R.id.course_layout) {
            // The route gets course_kind 0 and the position saved by the last bind, which is 0
            // when the default label is showing.
            int position = coursePosition;

            ARouter.getInstance()
                   .build("/course/CourseListActivity")
                   .withInt("course_kind", 0)
                   .withInt("course_position", position)
                   .navigation();
        } else if (id == R.id.big_name_layout) {
            RouterUtils.openCourseList(1);
        } else if (id == R.id.special_layout) {
            RouterUtils.openCourseList(2);
        }
    }
}
