/*
 * Shows a three-option resolution picker and saves the choice into the shared setting model. On
 * init it reads the stored mode from BlurBitmapUtil.getSettingData() and checks the matching radio
 * button. It then saves each later selection as JSON under "user_setting_data" in Configuration.
 * The title field is filled by the ARouter injector from the "resolution_title" argument.
 */
package com.netease.game.gameacademy.me.settings;

import android.widget.RadioGroup;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.PreferenceSettingManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentSettingResolutionBinding;

public class SettingResolutionFragment extends BaseFragment<FragmentSettingResolutionBinding> {
    public static final String TAG = SettingResolutionFragment.class.getSimpleName();

    public String title;

    /**
     * Mode index of the current choice: 0 standard, 1 high, 2 super, matching both the switch in
     * init and the change listener.
     */
    private int resolutionLevel;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_resolution;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setTitle(title);
        getDataBinding().titleBar.setLeftListener(v -> getActivity().onBackPressed());

        int mode = BlurBitmapUtil.getSettingData().mode;
        resolutionLevel = mode;
        // A stored mode outside 0..2 leaves no button checked, while resolutionLevel still holds
        // that value.
        switch (mode) {
            case 0:
                getDataBinding().settingResolutionRbStandardD.setChecked(true);
                break;
            case 1:
                getDataBinding().settingResolutionRbHighD.setChecked(true);
                break;
            case 2:
                getDataBinding().settingResolutionRbSuperD.setChecked(true);
                break;
        }

        // Registered after the initial setChecked, so restoring the saved mode does not write it
        // straight back to storage.
        getDataBinding().resolutionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unrecognized id keeps the previous resolutionLevel, which is then saved
                // unchanged.
                if (checkedId == R.id.setting_resolution_rb_high_d) {
                    resolutionLevel = 1;
                } else if (checkedId == R.id.setting_resolution_rb_standard_d) {
                    resolutionLevel = 0;
                } else if (checkedId == R.id.setting_resolution_rb_super_d) {
                    resolutionLevel = 2;
                }

                // Fetches the model again rather than reusing the one read in init. It overwrites
                // only mode, then serializes the whole model with Gson under the same key.
                PreferenceSettingManager.SettingDataModel settingDataModel = BlurBitmapUtil.getSettingData();
                settingDataModel.mode = resolutionLevel;
                Configuration.getInstance().putString("user_setting_data", HttpUtils.getGson().toJson(settingDataModel));
            }
        });
    }
}
