/*
 * Shows the Me tab. On every resume it reads the login state from UserManager, fills in the title,
 * avatar and study times, and subscribes to StudyHistoryRepository's statistics LiveData for as
 * long as the view lives. The MeOnclickListener methods below handle the entries, and each one
 * opens its screen either by activity class or by ARouter path.
 */
package com.netease.game.gameacademy.me;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.databinding.FragmentMeBinding;
import com.netease.game.gameacademy.me.favorite_list.FavoriteActivity;
import com.netease.game.gameacademy.me.interfaces.MeOnclickListener;
import com.netease.game.gameacademy.me.live_question.LiveQuestionActivity;
import com.netease.game.gameacademy.me.my_activity.MyActivityActivity;
import com.netease.game.gameacademy.me.my_info.MyInfoActivity;
import com.netease.game.gameacademy.me.my_info.auth.InfoAuthActivity;
import com.netease.game.gameacademy.me.study_statistics.StudyStatisticsActivity;

/**
 * The home screen's Me tab (route /me/MeFragment): the signed-in user's name, avatar and study time, and the entries
 * to the personal screens.
 */
public class MeFragment extends BaseFragment<FragmentMeBinding> implements MeOnclickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void init() {
        // Sets this fragment as the binding's MeOnclickListener variable, which makes the
        // on...Click methods below the targets for the entries.
        getDataBinding().setOnclickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // user is null unless isLogin is true, and that null decides both branches below.
        UserInfoThumbnailBean user = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo() : null;
        getDataBinding().titlebar.setTitle(user == null ? getString(R.string.me_not_login) : user.getName());
        // onResume runs every time the tab comes back. Any earlier observer is removed first;
        // otherwise each resume would add one more observer and the same update would be applied
        // several times.
        StudyHistoryRepository.getInstance().getStatisticsData().removeObservers(getViewLifecycleOwner());
        // When nobody is signed in, this clears whatever an earlier user left in the avatar and
        // both time fields.
        if (user == null) {
            getDataBinding().meHeaderIvAvatar.setImageDrawable(null);
            getDataBinding().meStudyTodayTime.setText("");
            getDataBinding().meStudyTotalTime.setText("");
        }
        if (user != null) {
            BitmapUtil.loadAvatar(getContext(), user.getAvatar(), getDataBinding().meHeaderIvAvatar);
            // Because the observer is tied to the view lifecycle owner, updates stop when the view
            // is destroyed. The daily and total minutes become text through
            // BlurBitmapUtil.formatMinutes.
            StudyHistoryRepository.getInstance().getStatisticsData().observe(getViewLifecycleOwner(), data -> {
                // A null value leaves the last times on screen.
                if (data != null) {
                    getDataBinding().meStudyTodayTime.setText(BlurBitmapUtil.formatMinutes(data.daily));
                    getDataBinding().meStudyTotalTime.setText(BlurBitmapUtil.formatMinutes(data.total));
                }
            });
        }
    }

    /**
     * Used for the screens that are started by class; the other entries go through ARouter paths.
     */
    private void open(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    @Override
    public void onMessageClick() {
        // Navigates by ARouter path, as the wallet, help and settings entries also do.
        ARouter.getInstance().build("/me/NotificationCenterActivity").navigation();
    }

    @Override
    public void onVipClick() {
        open(InfoAuthActivity.class);
    }

    @Override
    public void onProfileClick() {
        open(MyInfoActivity.class);
    }

    @Override
    public void onOrderClick() {
        open(MyActivityActivity.class);
    }

    @Override
    public void onCouponClick() {
        open(LiveQuestionActivity.class);
    }

    @Override
    public void onCollectClick() {
        open(FavoriteActivity.class);
    }

    @Override
    public void onWalletClick() {
        ARouter.getInstance().build("/me/MyCacheActivity").navigation();
    }

    @Override
    public void onStudyClick() {
        open(StudyStatisticsActivity.class);
    }

    @Override
    public void onHelpClick() {
        ARouter.getInstance().build("/me/FeedbackActivity").navigation();
    }

    @Override
    public void onSettingsClick() {
        ARouter.getInstance().build("/me/SettingActivity").navigation();
    }
}
