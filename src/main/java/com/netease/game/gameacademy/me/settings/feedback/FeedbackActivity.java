/*
 * Hosts the feedback flow in a single fragment container. init places FeedbackFragment from its
 * ARouter route, and activity results are passed to whichever fragment sits in the container.
 * showResultFragment pushes FeedbackResultFragment over the form with a success flag, and that
 * page's close button either finishes this activity or pops back to the form.
 */
package com.netease.game.gameacademy.me.settings.feedback;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;

public class FeedbackActivity  extends BaseActivity<ActivityBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {
        // Placed without a back-stack entry, so back on the form leaves the activity.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container,
                        (Fragment) ARouter.getInstance().build("/me/FeedbackFragment").navigation(),
                        FeedbackFragment.TAG)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets FeedbackFragment receive the image picker result started with this
        // activity. It requires a fragment to be in the container.
        getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)
                .onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by SubmitCallback or the fragment's timeout handler. Only FeedbackResultFragment.TAG
     * produces a page; an empty or different tag does nothing.
     */
    public void showResultFragment(String resultTag, boolean success) {
        try {
            if (TextUtils.isEmpty(resultTag))
                return;
            Fragment resultFragment = null;

            if (resultTag.equals(FeedbackResultFragment.TAG)) {
                Postcard resultPost = ARouter.getInstance().build("/me/FeedbackResultFragment");
                // The injector reads this flag into FeedbackResultFragment.isSuccess under the
                // same key.
                resultPost.withBoolean("feedback_result", success);

                resultFragment = (Fragment) resultPost.navigation();
            }

            // The back-stack entry is what lets the failure page's resubmit button pop back to the
            // form.
            if (resultFragment != null)
                getSupportFragmentManager()
                        .beginTransaction().setCustomAnimations(R.anim.slide_right_in, 0, 0, R.anim.slide_right_out)
                        .replace(R.id.fragment_container, resultFragment, resultTag)
                        .addToBackStack(null)
                        .commit();
        } catch (Exception e) {
            // Any exception from building or committing the page is printed and swallowed, for
            // example a commit after the activity's state has been saved.
            e.printStackTrace();
        }
    }
}
