/*
 * Video settings screen with a resolution row and an enabled switch, both backed by the model from
 * BlurBitmapUtil.getSettingData(). Tapping the row builds SettingResolutionFragment through
 * ARouter with a localized title. That fragment replaces this one in the host activity's
 * fragment_container, with a slide animation and a back-stack entry, so back returns here. The
 * row's label reflects the stored mode, and the switch writes its new state into the model and
 * saves it as JSON under "user_setting_data".
 */
package com.netease.game.gameacademy.me.settings;

import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.PreferenceSettingManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentSettingVideoBinding;

public class VideoSettingFragment extends BaseFragment<FragmentSettingVideoBinding> {
    public static final String TAG = VideoSettingFragment.class.getSimpleName();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_video;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setLeftListener(v -> getActivity().onBackPressed());

        getDataBinding().resolutionItem.setOnClickListener(v -> {
            // The cast requires the host activity to be a SettingActivity.
            FragmentActivity activity = (SettingActivity) getActivity();
            String tag = SettingResolutionFragment.TAG;
            String title = getString(R.string.resolution_online);
            if (TextUtils.isEmpty(tag))
                return;
            Fragment fragment = null;
            if (tag.equals(SettingResolutionFragment.TAG)) {
                Postcard postcard = ARouter.getInstance().build("/me/SettingResolutionFragment");
                // "resolution_title" is the key the injector reads into
                // SettingResolutionFragment.title.
                postcard.withString("resolution_title", title);
                fragment = (Fragment) postcard.navigation();
            }
            // Animations are enter, exit, popEnter, popExit: the resolution page slides in and,
            // when back pops it, slides out, while this page stays still both times.
            if (fragment != null)
                activity.getSupportFragmentManager()
                        .beginTransaction().setCustomAnimations(R.anim.slide_right_in, 0, 0, R.anim.slide_right_out)
                        .replace(R.id.fragment_container, fragment, tag)
                        .addToBackStack(null)
                        .commit();
        });

        // Maps mode to its label: 0 standard, 1 high, 2 super. For any other mode resStr stays 0,
        // and the check below then leaves the label as laid out.
        int mode = BlurBitmapUtil.getSettingData().mode;
        int resStr = 0;
        switch (mode) {
            case 0:
                resStr = R.string.resolution_level_standard_d;
                break;
            case 1:
                resStr = R.string.resolution_level_high_d;
                break;
            case 2:
                resStr = R.string.resolution_level_super_d;
                break;
        }
        if (resStr != 0) {
            getDataBinding().resolutionText.setText(getString(resStr));
        }

        PreferenceSettingManager.SettingDataModel settingDataModel = BlurBitmapUtil.getSettingData();
        // A null model leaves the switch at its layout default.
        if (settingDataModel != null) {
            getDataBinding().enabledSwitch.setChecked(settingDataModel.enabled);
        }

        // Set after the initial setChecked, so loading the stored value does not trigger a save.
        getDataBinding().enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle re-reads the model, changes only enabled and saves the whole model,
                // so the other fields go out as the model currently holds them.
                PreferenceSettingManager.SettingDataModel settingDataModel = BlurBitmapUtil.getSettingData();
                settingDataModel.enabled = isChecked;
                Configuration.getInstance().putString("user_setting_data", HttpUtils.getGson().toJson(settingDataModel));
            }
        });
    }
}
