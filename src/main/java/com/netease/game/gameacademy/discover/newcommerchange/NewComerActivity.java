/*
 * Entry screen for the newcomer section: it picks one fragment by the user's role and adds it to
 * fl_container. Users with no role get an immediate finish. Teacher is checked before manager, so
 * a user with both gets the teacher view, and any other role gets the student view.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityNewComerBinding;

public class NewComerActivity extends BaseActivity<ActivityNewComerBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_comer;
    }

    @Override
    public void init() {

        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // finish() does not end this method, so return right after it.
        if (!UserManager.getInstance().hasAnyRole()) {
            finish();
            return;
        }
        if (UserManager.getInstance().hasTeacherRole()) {
            FragmentUtils.add(getSupportFragmentManager(), new NewCommerTeacherFragment(), R.id.fl_container);
        } else if (UserManager.getInstance().hasManagerRole()) {
            FragmentUtils.add(getSupportFragmentManager(), new NewCommerManagerFragment(), R.id.fl_container);
        } else {
            // Reached only when the user has some role other than teacher or manager.
            FragmentUtils.add(getSupportFragmentManager(), new NewCommerStudentFragment(), R.id.fl_container);
        }
    }
}
