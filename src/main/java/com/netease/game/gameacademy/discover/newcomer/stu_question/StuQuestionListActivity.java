/*
 * Hosts the student question list. init gives the title bar a back arrow that finishes the
 * activity, then places the list fragment that RouterUtils builds for resId into the container.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import android.view.View;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityStuQuestionListBinding;

public class StuQuestionListActivity extends BaseActivity<ActivityStuQuestionListBinding> {

    public long resId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_question_list;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setTitle(getString(R.string.bottom_question));
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getDataBinding().titleBar.setLeftImage(R.drawable.base_icon_back);
        // resId is read here, so injection has to fill it before init; replace with the tag
        // "question" swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, RouterUtils.getStuQuestionListFragment(resId), "question")
                .commit();
    }
}
