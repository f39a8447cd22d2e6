package com.netease.game.gameacademy.course.details;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.network.bean.course.FavoriteBean;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ActivitySubjectDetailsBinding;

/**
 * Applies the fetched favorite state to the activity. Null is ignored. A favorited course gets the
 * filled icon regardless of scroll, and an unfavorited icon is tinted by the collapsed flag.
 */
class SubjectDetailsActivity$6 implements Observer<FavoriteBean.FavoriteInfo> {
    final SubjectDetailsActivity activity;

    SubjectDetailsActivity$6(SubjectDetailsActivity activity) {
        this.activity = activity;
    }

    public void onChanged(@Nullable FavoriteBean.FavoriteInfo favoriteInfo) {
        if(favoriteInfo != null)
        {
            activity.favorited = favoriteInfo.isFavorited();
            if(activity.favorited)
                ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarCollect.setImageResource(R.drawable.icon_bottom_toolbar_collect);
            else
            if(activity.collapsed)
            {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_nav_collect);
                drawable.setColorFilter(activity.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarCollect.setImageDrawable(drawable);
            } else
            {
                ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
            }
        }
    }
}
