package com.netease.game.gameacademy.base;

import com.netease.game.gameacademy.base.databinding.ActivityBaseTitlebarBinding;

/**
 * A screen of a title bar over one fragment (R.id.fragment_container): the subclass sets the title
 * and puts its fragment in after super.init(); the bar's back button closes the screen.
 */
public abstract class BaseTitlebarActivity extends BaseActivity<ActivityBaseTitlebarBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_titlebar;
    }

    @Override
    public void init() {
        getDataBinding().titlebar.setLeftListener(v -> onBackPressed());
    }
}
