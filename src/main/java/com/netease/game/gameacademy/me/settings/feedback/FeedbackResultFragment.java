/*
 * Result page shown after a feedback upload, styled by isSuccess, which the injector fills from
 * the "feedback_result" argument. On success it shows the success texts and icon, with a close
 * button that finishes the activity. On failure it shows the error texts and a resubmit button
 * that pops back to the form.
 */
package com.netease.game.gameacademy.me.settings.feedback;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentFeedbackResultBinding;

public class FeedbackResultFragment extends BaseFragment<FragmentFeedbackResultBinding> {
    public static final String TAG = FeedbackResultFragment.class.getSimpleName();

    public boolean isSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_result;
    }

    @Override
    public void init() {
        // The title bar's back button finishes the activity whatever the result.
        getDataBinding().titleBar.setLeftListener(v -> getActivity().finish());

        getDataBinding().closeButton.setOnClickListener(v -> {
            // On failure onBackPressed pops the back stack, returning to FeedbackFragment for
            // another try.
            if (isSuccess)
                getActivity().finish();
            else
                getActivity().onBackPressed();
        });

        if (isSuccess) {
            getDataBinding().titleText.setText(R.string.feedback_success);
            getDataBinding().closeButton.setText(R.string.btn_close);
            getDataBinding().resultImage.setImageResource(R.drawable.ic_feedback_success);
            getDataBinding().descriptionText.setText(R.string.feedback_success_desc);
        } else {
            getDataBinding().titleText.setText(R.string.feedback_error);
            getDataBinding().descriptionText.setText(R.string.feedback_error_desc);
            getDataBinding().closeButton.setText(R.string.btn_resubmit);
            getDataBinding().resultImage.setImageResource(R.drawable.ic_feedback_fail);
        }
    }


}
