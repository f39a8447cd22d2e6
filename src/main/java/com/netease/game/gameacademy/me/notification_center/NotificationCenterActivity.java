package com.netease.game.gameacademy.me.notification_center;

import androidx.fragment.app.Fragment;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;

/**
 * The notification centre (route /me/NotificationCenterActivity). The extra fragmentTypeFlag names a message type to
 * open at once (2 replies, 3 likes, 4 activity, 5 announcements, 6 system, 7 recruitment, 1 recommendations); without
 * it the categories are listed, each with its unread count.
 */
public class NotificationCenterActivity extends BaseActivity<ActivityBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {
        int type = getIntent().getIntExtra("fragmentTypeFlag", 0);
        Fragment fragment = type > 0 ? NotificationCenterListFragment.newInstance(type) : new NotificationCenterFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /** Opens the messages of a type over the category list; Back returns to it. */
    public void showMessages(int type) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, NotificationCenterListFragment.newInstance(type))
                .addToBackStack(null)
                .commit();
    }
}
