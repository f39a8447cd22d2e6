/*
 * Shows either the question detail or the question form, chosen by fragmentPath, and sets the
 * matching title. Each route is built through ARouter and is passed either questionId or resId.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseTitlebarActivity;
import com.netease.game.gameacademy.find.R;

public class StuQuestionActivity extends BaseTitlebarActivity {

    public String fragmentPath;

    public long questionId;

    public long resId;

    @Override
    public void init() {
        super.init();

        Fragment fragment = null;
        // fragmentPath must not be null, because a switch on a null string throws; an unknown path
        // leaves fragment null, so nothing is shown and the title stays unchanged.
        switch (fragmentPath) {
            case "/discover/QuestionDetailFragment":
                fragment = (Fragment) ARouter.getInstance().build("/discover/QuestionDetailFragment").withLong("question_id", questionId).navigation();
                getDataBinding().titlebar.setTitle(getString(R.string.header_ask));
                break;
            case "/discover/CreateQuestionFragment":
                fragment = (Fragment) ARouter.getInstance().build("/discover/CreateQuestionFragment").withLong("resource_id", resId).navigation();
                getDataBinding().titlebar.setTitle(getString(R.string.header_create_ask));
                break;
        }
        if (fragment != null) {
            // Both cases use StuQuestionDetailFragment.TAG as the tag, and replace removes any
            // fragment already in the container.
            getSupportFragmentManager().beginTransaction().replace(com.netease.game.gameacademy.base.R.id.fragment_container, fragment, StuQuestionDetailFragment.TAG).commit();
        }
    }
}
