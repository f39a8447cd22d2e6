/*
 * A title bar view that inflates its layout into itself and wires four tap targets: search, plus
 * router navigation to the notification center, study history and the QR scanner. All three
 * constructors chain to the last one, so inflation and listener setup happen once per instance.
 * setBadgeView marks the notification icon with a dot when there are unread items.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.CourseTitleBarBinding;

import q.rorbin.badgeview.QBadgeView;

public class CourseTitileBar extends FrameLayout {
    private CourseTitleBarBinding binding;
    private QBadgeView badgeView;

    public CourseTitileBar(@NonNull Context context) {
        this(context, null);
    }

    public CourseTitileBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTitileBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.course_title_bar, this, true);
        binding.courseFl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openSearch(0);
            }
        });

        binding.newsCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/me/NotificationCenterActivity").navigation();
            }
        });

        binding.learningRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/me/StudyHistoryActivity").navigation();
            }
        });

        binding.scan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/qr/ScannerActivity").navigation();
            }
        });
        // The badge is created here but is attached to the notification icon only when
        // setBadgeView is called.
        badgeView = new QBadgeView(getContext());

    }

    /**
     * Each call rebinds the badge to the notification icon and restyles it. Any non-zero count
     * becomes -1, which QBadgeView draws as a bare dot, and 0 hides the badge. For example, 5
     * unread shows a dot, not the number 5.
     */
    public void setBadgeView(int unreadNum) {
        badgeView.bindTarget(binding.newsCenter).setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.netease_red))
                .setBadgeTextSize(4, true).setShowShadow(false).setBadgePadding(3, true)
                .setGravityOffset(14, 14, true).setBadgeNumber(unreadNum != 0 ? -1 : 0);
    }
}
