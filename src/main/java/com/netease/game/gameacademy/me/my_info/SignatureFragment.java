/*
 * Edits the user's signature in the same shape as the nickname screen. The text is prefilled from
 * the repository's cached user info, the title bar's right text saves it through the repository,
 * and the left button hides the keyboard and goes back. Any successful reply closes the screen
 * without looking at its content, and a failure does nothing. Save is enabled by plain
 * non-emptiness, so text made only of spaces can be saved.
 */
package com.netease.game.gameacademy.me.my_info;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentSignatureBinding;

public class SignatureFragment extends BaseFragment<FragmentSignatureBinding> {

    public static final String TAG = SignatureFragment.class.getSimpleName();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_signature;
    }

    @Override
    public void init() {

        UserInfoThumbnailBean userInfo = UInfoRepository.getInstance().userInfo;
        if (userInfo != null) {
            getDataBinding().signatureEditText.setText(userInfo.getSign());
        }

        getDataBinding().titlebar.setRightTextEnable(!TextUtils.isEmpty(getDataBinding().signatureEditText.getText()));

        getDataBinding().titlebar.setLeftListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        baseActivity.hideKeyboard();
                        getActivity().onBackPressed();
                    }
                });
        getDataBinding().titlebar.setRightTextListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full text is sent as typed, with no trimming.
                        UInfoRepository.getInstance().updateSign(getDataBinding().signatureEditText.getText().toString(), new HttpUtils.Callback() {
                            @Override
                            public void onSuccess(Object data) {
                                Integer code = (Integer) data;
                                BaseActivity baseActivity = (BaseActivity) getActivity();
                                // The activity is null when the reply lands after the fragment has
                                // left it; nothing is done in that case.
                                if (baseActivity == null) {
                                    return;
                                }
                                baseActivity.hideKeyboard();
                                baseActivity.onBackPressed();

                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                    }
                });

        // Runs after the check above, so save is off when the screen opens even with a prefilled
        // signature; only an edit turns it on.
        getDataBinding().titlebar.setRightTextEnable(false);
        getDataBinding().signatureEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the raw text without trimming, so a single space is enough to enable
                // save.
                getDataBinding().titlebar.setRightTextEnable(!TextUtils.isEmpty(s));
            }
        });
    }
}
