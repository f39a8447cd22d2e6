/*
 * Screen for the user's live list. It titles the bar with my_question and puts the fragment
 * resolved from the ARouter path /me/MyLiveListFragment into fragment_container.
 */
package com.netease.game.gameacademy.me.live_question;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseTitlebarActivity;
import com.netease.game.gameacademy.me.R;

public class LiveQuestionActivity extends BaseTitlebarActivity {

    @Override
    public void init() {
        super.init();
        getDataBinding().titlebar.setTitle(getString(R.string.my_question));

        // The navigation() result is cast to Fragment. replace removes any fragment already held
        // by the container.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/MyLiveListFragment").navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment,
                MyLiveListFragment.TAG).commit();
    }
}
