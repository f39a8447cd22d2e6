/*
 * Receives the upload result for a feedback submission and shows the matching result page. It does
 * nothing if the fragment's 20 second timer has already fired and shown the failure page.
 * Otherwise it cancels that timer so the failure page cannot follow.
 */
package com.netease.game.gameacademy.me.settings.feedback;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;

class SubmitCallback implements HttpUtils.Callback<BaseBean> {
    final FeedbackFragment fragment;

    SubmitCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        // timedOut being true means the timeout handler already reported failure, so this late
        // answer is dropped.
        if (!fragment.timedOut) {
            ((FeedbackActivity) fragment.getActivity()).showResultFragment(FeedbackResultFragment.TAG, false);
            fragment.timeoutHandler.cancel();
        }
    }

    @Override
    public void onSuccess(BaseBean data) {
        if (!fragment.timedOut) {
            ((FeedbackActivity) fragment.getActivity()).showResultFragment(FeedbackResultFragment.TAG, true);
            fragment.timeoutHandler.cancel();
        }
    }
}
