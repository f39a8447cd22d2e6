/*
 * Binds the "more" footer item shown at the end of a recommendation list. A click opens the course
 * list page with a tab chosen from the item's type, so the footer leads from the short list to the
 * full library of that kind.
 */
package com.netease.game.gameacademy.course.recommend;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.RecommendMoreData;
import com.netease.game.gameacademy.course.databinding.ItemRecommendMoreBinding;

public class RecommendMoreBinder extends ItemViewBindingTemplate {
    public RecommendMoreBinder(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(@NonNull BaseHolder holder, @NonNull Object object) {
        RecommendMoreData data = (RecommendMoreData) object;
        ItemRecommendMoreBinding binding = (ItemRecommendMoreBinding)holder.getViewDataBinding();
        binding.recommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type one opens index 0, type three index 1, type two index 2; any other type
                // makes the click do nothing.
                if (data.isTypeOne()) {
                    RouterUtils.openCourseList(0);
                } else if (data.isTypeThree()) {
                    RouterUtils.openCourseList(1);
                } else if (data.isTypeTwo()) {
                    RouterUtils.openCourseList(2);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recommend_more;
    }
}
