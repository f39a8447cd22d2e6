/*
 * Binds catalog title rows in the subject list by setting the row's title text from a
 * SubjectDetailTitleData.
 */
package com.netease.game.gameacademy.course.details;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.SubjectDetailTitleData;
import com.netease.game.gameacademy.course.databinding.ItemSubjectDataTitleBinding;

public class SubjectSortTitleBinder extends ItemViewBindingTemplate {


    public SubjectSortTitleBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_data_title;
    }


    @Override
    protected void bindItem(@NonNull BaseHolder holder, @NonNull final Object item) {
        // The template is raw-typed, so both the item and the binding are cast; it must only be
        // registered for SubjectDetailTitleData, or the cast throws a ClassCastException.
        SubjectDetailTitleData data = (SubjectDetailTitleData) item;
        ((ItemSubjectDataTitleBinding) holder.getViewDataBinding()).title.setText(data.getTitle());
    }
}
