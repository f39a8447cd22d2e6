/*
 * Hosts the comment list fragment for one resource under a title bar. resID, type and
 * commentActivityName are public so the ARouter injector can fill them from the launch intent, and
 * they must be set before init runs.
 */
package com.netease.game.gameacademy.base.comment;

import android.text.TextUtils;
import android.view.View;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ActivityBaseTitlebarBinding;
import com.netease.game.gameacademy.base.router.RouterUtils;

public class CommentListActivity extends BaseActivity<ActivityBaseTitlebarBinding> {
    public long resID;

    public int type;

    public String commentActivityName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_titlebar;
    }

    @Override
    public void init() {
        // Using replace with CommentListFragment.TAG keeps a single list fragment in the
        // container, built by the router helper from resID and type.
        getSupportFragmentManager().
                beginTransaction().replace(R.id.fragment_container, RouterUtils.getCommentListFragment(resID, type), CommentListFragment.TAG).commit();
        // A null or empty name falls back to the generic comment header string.
        if(TextUtils.isEmpty(commentActivityName)){
            getDataBinding().titlebar.setTitle(getString(R.string.header_comment));
        }else {
            getDataBinding().titlebar.setTitle(commentActivityName);
        }
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
