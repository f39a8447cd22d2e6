/*
 * Shows whether system notifications are enabled for the app as an on or off label. Its back
 * button defers to the activity's back handling, which pops it off SettingActivity's back stack.
 * The label is read in onResume rather than init, so it is refreshed each time the fragment comes
 * back into view, for example after returning from another screen.
 */
package com.netease.game.gameacademy.me.settings;

import android.view.View;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentSettingMsgNotificationBinding;

public class MsgNotificationSettingFragment extends BaseFragment<FragmentSettingMsgNotificationBinding> {

    /**
     * SettingActivity.showFragment matches this value to choose this screen and also uses it as
     * the fragment's tag.
     */
    public static final String TAG = MsgNotificationSettingFragment.class.getSimpleName();

        @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_msg_notification;
    }

    @Override
    public void init() {
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        boolean status = BlurBitmapUtil.isNotificationEnabled(App.getAppContext());
        getDataBinding().notificationStateText.setText(getString(status ? R.string.btn_on : R.string.btn_off));
    }
}
