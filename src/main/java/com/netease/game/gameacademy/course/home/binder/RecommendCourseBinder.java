/*
 * Binds the "more" header row of a home-page section: it shows the section title, hides the arrow
 * icon when the count is 4, and on click opens the recommend list matching the count.
 */
package com.netease.game.gameacademy.course.home.binder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.RecommendCourseData;
import com.netease.game.gameacademy.course.databinding.ItemHomeMoreBinding;

/**
 * The count value does two jobs: it sets whether the icon shows and it chooses the click target.
 */
public class RecommendCourseBinder extends ItemViewBindingTemplate<RecommendCourseData, ItemHomeMoreBinding> {
    public RecommendCourseBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_more;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemHomeMoreBinding, RecommendCourseData> holder, @NonNull RecommendCourseData data) {
        holder.getViewDataBinding().moreTitle.setText(data.getTitle());
        // A count of 4 hides the icon; every other value, including 0, shows it.
        if(data.getCount() == 4) {
            holder.getViewDataBinding().moreIcon.setVisibility(View.GONE);
        } else {
            holder.getViewDataBinding().moreIcon.setVisibility(View.VISIBLE);
        }
        // The listener captures this bind's data, so the count is read when the click happens.
        holder.getViewDataBinding().moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a count of 2 calls openRecommend(2). Counts 1 to 3 map to the same
                // number.
                switch (data.getCount()) {
                    case 1:
                        RouterUtils.openRecommend(1);
                        break;
                    case 2:
                        RouterUtils.openRecommend(2);
                        break;
                    case 3:
                        RouterUtils.openRecommend(3);
                        break;
                    // A count of 4, or any other value, does nothing on click, matching the hidden
                    // icon for 4.
                    default: break;
                }
            }
        });
    }
}
