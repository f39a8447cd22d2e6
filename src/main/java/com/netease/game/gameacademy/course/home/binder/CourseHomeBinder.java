/*
 * Binds the home-page course block by casting each raw item to CourseHomeData and handing the
 * whole object to the course view in the item layout.
 */
package com.netease.game.gameacademy.course.home.binder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.CourseHomeData;
import com.netease.game.gameacademy.course.databinding.ItemHomeCourseBinding;

public class CourseHomeBinder extends ItemViewBindingTemplate {
    public CourseHomeBinder(Context context){
        super(context);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_home_course;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder holder, @NonNull Object item) {
        // The binder is raw-typed, so the cast throws ClassCastException if this binder is ever
        // registered for an item that is not CourseHomeData.
        CourseHomeData data = (CourseHomeData) item;
        ((ItemHomeCourseBinding)holder.getViewDataBinding()).courseView.setCoursehHomeData(data);
    }
}
