/*
 * Lets a user sign in with a phone number, which requests a verification code and then opens the
 * code-entry screen, or through Weibo, WeChat and QQ authorization. A login tap stores the number
 * and area code in fields and asks URSUtils for a code. The activity observes the returned
 * LiveData itself, so onChanged can open the verification screen with those stored values.
 * Authorization results arrive in onSuccess or onError. onSuccess stores the token and starts the
 * view model's login, and the login-status observer set up in init closes the screen once login
 * reports true. Phone login and the three authorization buttons are blocked until the agreement
 * checkbox is ticked.
 */
package com.netease.game.gameacademy.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.login.databinding.ActivityLoginPhoneBinding;
import com.netease.loginapi.NELoginAPIFactory;
import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.oauth.URSOauth;
import com.netease.oauth.expose.AuthConfig;

import java.util.Arrays;

/**
 * The activity passes itself as the click listener, the authorization callback and the observer of
 * the verification-code request, so all three flows end in methods of this class.
 */
public class LoginPhoneActivity extends BaseActivity<ActivityLoginPhoneBinding> implements
        View.OnClickListener, URSAPICallback, Observer {

    /**
     * Both are assigned in onClick before the code request starts and are read later in onChanged,
     * so they hold the values from the most recent login tap.
     */
    private String areaCode;
    /**
     * Built on the first area-code tap and reused for later taps.
     */
    private OptionsPickerView<String> areaCodePicker;
    private String phoneNumber;
    private LoginViewModel viewModel;


    /**
     * Shows a toast and returns false when the box is unticked, and each caller then stops without
     * starting its login flow.
     */
    private boolean checkUserAgreement(){
        if (!getDataBinding().agreementCheckBox.isChecked()) {
            ToastUtils.showShort(R.string.user_agreement_tips);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void init() {
        getDataBinding().closeView.setOnClickListener(this);
        getDataBinding().tvLogin.setOnClickListener(this);
        getDataBinding().ivWy.setOnClickListener(this);
        getDataBinding().ivWeibo.setOnClickListener(this);
        getDataBinding().ivWeChat.setOnClickListener(this);
        getDataBinding().ivQq.setOnClickListener(this);
        getDataBinding().tvCode.setOnClickListener(this);
        getDataBinding().phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before counting, so "138 0013 8000" counts as 11 characters
                // and enables login, while anything under 7 disables it; the clean icon instead
                // follows the raw text, so a field of only spaces still shows it.
                String replace = s.toString().replace(" ", "").trim();
                boolean merge = replace.length() >= 7;
                getDataBinding().tvLogin.setEnabled(merge);
                if (!TextUtils.isEmpty(s.toString())) {
                    getDataBinding().ivClean.setVisibility(View.VISIBLE);
                } else {
                    getDataBinding().ivClean.setVisibility(View.GONE);
                }
            }
        });
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Only a non-null true closes the screen; null or false leaves it open.
        viewModel.getLoginStatus().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object aBoolean) {
                if (aBoolean != null && (boolean) aBoolean) {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to URSOauth so that a channel answering through an activity result can
        // finish the authorize call started in onClick.
        URSOauth.obtain().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChanged(Object result) {
        Boolean res = (Boolean) result;
        if (res != null && res) {
            RouterUtils.openVerCode(areaCode, phoneNumber, "", false);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.tv_login) {
            if (!checkUserAgreement()) {
                return;
            }
            // The text is trimmed and then every space is removed, so "138 0013 8000 " becomes
            // "13800138000".
            phoneNumber = getDataBinding().phoneInput.getText().toString().trim().replaceAll(" ", "");
            areaCode = getDataBinding().tvCode.getText().toString();
            // Mainland numbers are checked and sent on their own; other regions are joined with
            // the area code through buildFullPhone and sent without a local check.
            if (BlurBitmapUtil.isChinaMainland(areaCode)) {
                if (BlurBitmapUtil.isValidPhone(phoneNumber)) {
                    URSUtils.requestVerCode(phoneNumber).observe(this, this);
                } else {
                    ToastUtils.showShort(R.string.login_hint_number_error);
                }
            } else {
                String phone = BlurBitmapUtil.buildFullPhone(areaCode, phoneNumber);
                URSUtils.requestVerCode(phone).observe(this, this);
            }
        } else if (id == R.id.iv_Wy) {
            // The email route opens without the agreement check that the other login buttons need.
            ARouter.getInstance().build("/login/emailLogin").navigation();
        } else if (id == R.id.iv_weiBo) {
            if(checkUserAgreement()){
                URSOauth.obtain().authorize(this, AuthConfig.AuthChannel.SINAWEIBO, this);
            }
        } else if (id == R.id.iv_WeChat) {
            if(checkUserAgreement()){
                URSOauth.obtain().authorize(this, AuthConfig.AuthChannel.WEIXIN, this);
            }
        } else if (id == R.id.iv_QQ) {
            if(checkUserAgreement()){
                URSOauth.obtain().authorize(this, AuthConfig.AuthChannel.QQ_UNIONID, this);
            }
        } else if (id == R.id.tv_code) {
            KeyboardUtils.hideSoftInput(this);
            if (areaCodePicker == null) {
                // Each array entry is split on spaces and its second token is shown through the
                // area_code format string, so every entry needs at least two space-separated
                // parts.
                final String[] areaCodes = getResources().getStringArray(R.array.area_code);
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this,
                        (options1, option2, options3, v1) -> {
                            String area = areaCodes[options1];
                            String[] split = area.split(" ");
                            getDataBinding().tvCode.setText(
                                    getString(R.string.area_code, split[1])
                            );
                        });
                optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.netease_red));
                optionsPickerBuilder.setCancelColor(
                        getResources().getColor(R.color.text_color33));
                areaCodePicker = optionsPickerBuilder.build();
                areaCodePicker.setPicker(Arrays.asList(areaCodes));
            }
            areaCodePicker.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the login API use on this screen, it runs once the activity is being
        // destroyed.
        NELoginAPIFactory.quit();
    }

    @Override
    public void onError(URSAPI ursapi, int what, int code, String message, Object o, Object o1) {
        // Codes 409, 410 and 411 show the refused message, 400 shows the not-installed message,
        // and any other code shows nothing.
        switch (code) {
            case 409:
            case 411:
            case 410:
                ToastUtils.showShort(R.string.login_error_we_chat_refused);
                break;
            case 400:
                ToastUtils.showShort(R.string.login_error_we_cha_not_installed);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered again on each resume; the tips view is hidden while the
        // keyboard is up and shown again when it closes.
        KeyBoardListener.setSoftKeyBoardChangeListener(this, new KeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                getDataBinding().keyboardTips.setVisibility(View.GONE);
                // The cursor is moved to the end only when the field holds text after trimming.
                if (!TextUtils.isEmpty(getDataBinding().phoneInput.getText().toString().trim())) {
                    getDataBinding().phoneInput.setSelection(getDataBinding().phoneInput.getText().toString().length());
                }
            }

            @Override
            public void onKeyboardHidden(int height) {
                getDataBinding().keyboardTips.setVisibility(View.VISIBLE);
            }
        });
        getDataBinding().agreementCheckBox.restoreCheckState();
        getDataBinding().ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field triggers afterTextChanged, which sees length 0 below 7 and an
                // empty string, so it disables login and hides this icon.
                getDataBinding().phoneInput.setText("");
                getDataBinding().phoneInput.setSelection(getDataBinding().phoneInput.getText().toString().length());
            }
        });

    }

    @Override
    public void onSuccess(URSAPI ursapi, Object o, Object o1) {
        // The token is stored before loginAndCheckBinding runs, and the result of that call
        // reaches this screen only through the login-status observer set up in init.
        OauthToken res = (OauthToken) o;
        URSUtils.setAccessToken(res.getToken());
        viewModel.loginAndCheckBinding(null,
                false);
    }


}
