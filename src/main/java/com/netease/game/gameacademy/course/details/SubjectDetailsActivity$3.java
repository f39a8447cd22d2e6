package com.netease.game.gameacademy.course.details;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ActivitySubjectDetailsBinding;

/**
 * App-bar offset listener holding the activity explicitly. It follows the same rules as the
 * listener in SubjectDetailsActivity.loadSubject: the toolbar background fades in with scroll, and
 * the icons switch at half collapse.
 */
class SubjectDetailsActivity$3 implements AppBarLayout.OnOffsetChangedListener {
    final SubjectDetailsActivity activity;

    SubjectDetailsActivity$3(SubjectDetailsActivity activity) {
        this.activity = activity;
    }

    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ViewGroup toolbar = (ViewGroup)((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbar;
        int color = activity.getResources().getColor(R.color.white);
        int offset = verticalOffset * 1;
        // 0 at full expansion, 1 at full collapse. An offset of -150 over a range of 300 gives
        // 0.5, which still counts as expanded below.
        float fraction = (float)Math.abs(offset) / (float)appBarLayout.getTotalScrollRange();
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        toolbar.setBackgroundColor(Color.argb((int)((float)Color.alpha(color) * fraction), r, g, b));
        Math.abs(verticalOffset);
        appBarLayout.getTotalScrollRange();
        // Strictly more than half, so exactly 0.5 keeps the white icons.
        if((float)Math.abs(offset) / (float)appBarLayout.getTotalScrollRange() > 0.5D)
        {
            ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarBack.setImageResource(R.drawable.icon_nav_back);
            // This flag set is applied only on API 23 and above.
            if(Build.VERSION.SDK_INT >= 23)
                activity.getWindow().getDecorView().setSystemUiVisibility(9216);
            ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarShare.setImageResource(R.drawable.icon_nav_share);
            // Read by the collect click handler and the favorite observer to pick the icon tint.
            activity.collapsed = true;
            // A favorited icon is left as it is in both states.
            if(!activity.favorited)
            {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_nav_collect);
                drawable.setColorFilter(activity.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarCollect.setImageDrawable(drawable);
            }
        } else
        {
            ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarBack.setImageResource(R.drawable.icon_nav_back_white);
            ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarShare.setImageResource(R.drawable.icon_nav_share_white);
            activity.getWindow().getDecorView().setSystemUiVisibility(1024);
            activity.collapsed = false;
            if(!activity.favorited)
                ((ActivitySubjectDetailsBinding)activity.getDataBinding()).toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
        }
    }
}
