/*
 * Lets the user edit their nickname. The field is prefilled from the repository's cached user
 * info, and the title bar's right text acts as a save button. Save is enabled only while the
 * trimmed text is non-empty, and tapping it sends the text to the repository. A successful reply
 * hides the keyboard and goes back. A reply with status 4005 shows an error label and disables
 * save until the next edit, and other outcomes leave the screen as it is. The left button hides
 * the keyboard and goes back without saving.
 */
package com.netease.game.gameacademy.me.my_info;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentNickBinding;

public class NickFragment extends BaseFragment<FragmentNickBinding> {

    public static final String TAG = NickFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nick;
    }

    @Override
    public void init() {

        UserInfoThumbnailBean userInfo = UInfoRepository.getInstance().userInfo;
        if (userInfo != null) {
            getDataBinding().nickEt.setText(userInfo.getName());
        }

        // Save starts disabled even when a name was prefilled, because the setText above ran
        // before the watcher was added; only the first edit turns it on.
        getDataBinding().titleBar.setRightTextEnable(false);
        getDataBinding().titleBar.setLeftListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        baseActivity.hideKeyboard();
                        getActivity().onBackPressed();
                    }
                });

        getDataBinding().titleBar.setRightTextListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the text exactly as typed, without trimming; the trimmed form is
                        // used only by the watcher to decide whether save is allowed.
                        UInfoRepository.getInstance().updateNickname(getDataBinding().nickEt.getText().toString(), new HttpUtils.Callback() {
                            @Override
                            public void onSuccess(Object data) {
                                // The reply can arrive after the fragment has left its activity;
                                // returning here keeps it from touching a detached screen.
                                if (getActivity() == null) {
                                    return;
                                }
                                BaseBean baseBean = (BaseBean) data;
                                if (baseBean.isSuccess()) {
                                    BaseActivity baseActivity = (BaseActivity) getActivity();
                                    baseActivity.hideKeyboard();
                                    getActivity().onBackPressed();
                                } else if (baseBean.getStatus() == 4005) {
                                    getDataBinding().nickErrorTv.setVisibility(View.VISIBLE);
                                    getDataBinding().titleBar.setRightTextEnable(false);
                                }
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                    }
                });

        getDataBinding().nickEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a shown error. For example, "  " trims to empty and keeps save
                // disabled, while " a" enables it.
                getDataBinding().nickErrorTv.setVisibility(View.INVISIBLE);
                getDataBinding().titleBar.setRightTextEnable(
                        !TextUtils.isEmpty(s.toString().trim())
                );
            }
        });
    }
}
