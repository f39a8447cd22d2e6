/*
 * The selected id is read from the view model when run is called, not when the task is built. A
 * later run therefore saves whatever selection is current at that time, narrowed to int.
 */
package com.netease.game.gameacademy.me.study_direction;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

// Saves the selected study direction; when the flag is set, leaves the screen on success.
class UpdateStudyDirectionTask implements Runnable {
    final StudyDirectionFragment fragment;
    final boolean logged;

    UpdateStudyDirectionTask(StudyDirectionFragment fragment, boolean logged) {
        this.fragment = fragment;
        this.logged = logged;
    }

    @Override
    public void run() {
        UInfoRepository.getInstance().updateCareerDirection(
            (int) StudyDirectionViewModel.getInstance().getSelectedId(),
            new HttpUtils.Callback<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    UpdateStudyDirectionTask holder = UpdateStudyDirectionTask.this;
                    // The activity check stops a response that arrives after the fragment was
                    // detached from calling back on a null activity.
                    if (holder.logged && holder.fragment.getActivity() != null) {
                        holder.fragment.getActivity().onBackPressed();
                    }
                }
                @Override
                public void onFailure() {
                }
            });
    }
}
