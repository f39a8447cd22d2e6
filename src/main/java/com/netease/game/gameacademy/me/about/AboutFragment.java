package com.netease.game.gameacademy.me.about;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.utils.version.VersionViewModel;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentAboutBinding;
import com.netease.game.gameacademy.me.interfaces.AboutOnclickListener;

/**
 * The about page: the app's version (tapping it checks for an update), feedback, and the share-app QR code from the
 * title bar.
 */
public class AboutFragment extends BaseFragment<FragmentAboutBinding> implements AboutOnclickListener {
    public static final String TAG = AboutFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void init() {
        getDataBinding().setListener(this);
        getDataBinding().tvVersion.setText(getString(R.string.version_pre) + AppUtils.getAppVersionName());
        // Only the agreement links show here: the consent box is the login pages'.
        getDataBinding().agreementsView.hideViews();
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The QR page shares through its host, the BaseShareActivity this page is in.
        getDataBinding().titlebar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, new QrCodeFragment(), QrCodeFragment.TAG)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @Override
    public void onVersionClick() {
        VersionViewModel.getInstance().checkVersion(null, true, getActivity(), true);
    }

    @Override
    public void onFeedbackClick() {
        ARouter.getInstance().build("/me/FeedbackActivity").navigation();
    }
}
