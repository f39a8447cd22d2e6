/*
 * Binds the home-page subject block by casting the raw item to SubjectHomeData and passing its
 * course list to the subject view in the layout.
 */
package com.netease.game.gameacademy.course.home.binder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.SubjectHomeData;
import com.netease.game.gameacademy.course.databinding.ItemHomeSubjectBinding;

public class SubjectHomeBinder extends ItemViewBindingTemplate {
    public SubjectHomeBinder(Context context){
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_subject;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder holder, @NonNull Object item) {
        // The binder is raw-typed, so the cast throws if any other item type reaches this binder;
        // the list is passed on as it is.
        SubjectHomeData data = (SubjectHomeData) item;
        ((ItemHomeSubjectBinding)holder.getViewDataBinding()).recommendSubject.setData(data.getCourses());
    }
}
