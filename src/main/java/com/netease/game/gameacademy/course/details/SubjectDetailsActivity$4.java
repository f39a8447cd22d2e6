package com.netease.game.gameacademy.course.details;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.course.R;

/**
 * Collect button handler holding the activity explicitly. It toggles favorited, redraws the icon,
 * then sends the new state with courseId. Logged-out users go to login, and nothing changes.
 */
class SubjectDetailsActivity$4 implements android.view.View.OnClickListener {
    final SubjectDetailsActivity activity;

    SubjectDetailsActivity$4(SubjectDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (UserManager.getInstance().isLogin()){
            if (activity.favorited){
                activity.favorited = false;
                // The unfavorited icon follows the header: black-tinted when collapsed, white when
                // expanded.
                if (activity.collapsed){
                    Drawable collectDrawable = activity.getResources().getDrawable(R.drawable.icon_nav_collect);
                    collectDrawable.setColorFilter(activity.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    activity.getDataBinding().toolbarCollect.setImageDrawable(collectDrawable);
                }else {
                    activity.getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
                }
                FavoriteRepository.getInstance().updateFavorite(false, activity.courseId,2);
            }else {
                activity.favorited = true;
                activity.getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_bottom_toolbar_collect);
                FavoriteRepository.getInstance().updateFavorite(true, activity.courseId,2);
            }
        }else {
            RouterUtils.openPhoneLogin();
        }

    }
}
