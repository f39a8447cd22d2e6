/*
 * Edits a team's name. The input starts with the stored name of team tid, and the title bar's
 * right button sends the new name to the repository. On success the new name is posted to the
 * team's view model before going back; on failure an error text is shown. The right button starts
 * disabled, and the text watcher enables it whenever the input is non-empty; any edit hides a
 * shown error.
 */
package com.netease.game.gameacademy.me.my_activity.edit_team;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentTnameBinding;
import com.netease.game.gameacademy.me.my_activity.team_mem.TeamMemViewModel;

public class EditTNameFragment extends BaseFragment<FragmentTnameBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tname;
    }

    public static final String editTNameTag = EditTNameFragment.class.getSimpleName();

    /**
     * Team id that keys both ActivityRepository.teams and TeamMemViewModel.getInstance.
     */
    public long tid;

    @Override
    public void init() {
        TeamModel model = ActivityRepository.getInstance().teams.get(tid);
        // If the repository has no team for tid, the input stays empty.
        if (model != null) {
            getDataBinding().nickInput.setText(model.name);
        }
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The button is disabled after the prefilled setText, and the watcher is added only later,
        // so the prefill does not enable it; the user must edit the text first.
        getDataBinding().titleBar.setRightTextEnable(false);
        getDataBinding().titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is captured once, so the success callback posts exactly what was sent.
                final String nickname = getDataBinding().nickInput.getText().toString();
                ActivityRepository.getInstance().setTeamName(tid, nickname, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The new name goes out through the view model's errorLiveData; postValue
                        // permits this from any thread.
                        TeamMemViewModel.getInstance(tid).errorLiveData.postValue(nickname);
                        // The fragment may be detached by the time the response arrives, in which
                        // case getActivity() is null and no back navigation happens.
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The error stays shown until the next text change hides it.
                        getDataBinding().nickErrorText.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        getDataBinding().nickInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input, for example after deleting every character, disables saving.
                getDataBinding().titleBar.setRightTextEnable(!TextUtils.isEmpty(s));
                getDataBinding().nickErrorText.setVisibility(View.INVISIBLE);
            }
        });
    }
}
