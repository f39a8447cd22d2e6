/*
 * Email and password screen that either logs a user in or, when isBinding is set, binds an email
 * account to the current user. A click on the login button chooses one of three routes: a
 * staff-domain address in binding mode, a corporate login through LoginRepository, or a URS SDK
 * login. Results come back through LiveData fields of LoginViewModel, and the observers registered
 * in init decide whether to finish, return a result, open phone binding or show an error. The
 * loading view is shown on submit and hidden by each failure path.
 */
package com.netease.game.gameacademy.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BindingEmail;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.login.databinding.ActivityLoginEmailBinding;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.nis.captcha.CaptchaConfiguration;

/**
 * Extends BaseActivity, whose init and getDataBinding are used here. init registers all listeners
 * and observers, and the field values below are shared between the text watchers, the click
 * handler and the observers.
 */
public class LoginEmailActivity extends BaseActivity<ActivityLoginEmailBinding> implements View.OnClickListener {

    private LoginViewModel viewModel;
    private String email;
    private String password;
    private boolean passwordVisible;
    /**
     * Filled from the isBindEmail extra by the ARouter injector. init reads it for the button
     * text, the title and which observers are registered.
     */
    boolean isBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_email;
    }

    @Override
    public void init() {
        getDataBinding().closeView.setOnClickListener(this);
        getDataBinding().loginButton.setOnClickListener(this);
        getDataBinding().passwordToggleView.setOnClickListener(this);
        getDataBinding().clearPasswordView.setOnClickListener(this);
        getDataBinding().clearEmailView.setOnClickListener(this);

        String btnText = isBinding? getString(R.string.btn_binding):getString(R.string.btn_login);
        getDataBinding().loginButton.setText(btnText);
        getDataBinding().titleView.setText(isBinding?"邮箱账号绑定":"邮箱账号登录");


        getDataBinding().emailEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cached email is what onClick and the observers send, so it must be updated
                // on every edit.
                LoginEmailActivity.this.email = s.toString();
                updateSubmitButton(LoginEmailActivity.this);
                // Insert "@" after the 18th character when none was typed
                if(LoginEmailActivity.this.email.length() > 18 && !LoginEmailActivity.this.email.contains("@")){
                    String end = LoginEmailActivity.this.email.substring(0,18);
                    String start = LoginEmailActivity.this.email.substring(18);
                    LoginEmailActivity.this.email = TextUtils.concat(end,"@",start).toString();
                    // setText runs this watcher again, but the new text then contains "@", so the
                    // insert does not repeat. The selection moves the cursor back to the end.
                    getDataBinding().emailEdit.setText(LoginEmailActivity.this.email);
                    getDataBinding().emailEdit.setSelection(LoginEmailActivity.this.email.length());
                }
                getDataBinding().clearEmailView.setVisibility(TextUtils.isEmpty(LoginEmailActivity.this.email) ? View.GONE : View.VISIBLE);
            }
        });
        // The clear button is shown only while the field has focus and is not empty; losing focus
        // always hides it.
        getDataBinding().emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    getDataBinding().clearEmailView.setVisibility(TextUtils.isEmpty(LoginEmailActivity.this.email) ? View.GONE : View.VISIBLE);
                }else {
                    getDataBinding().clearEmailView.setVisibility(View.GONE);
                }
            }
        });

        getDataBinding().passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LoginEmailActivity.this.password = s.toString();
                updateSubmitButton(LoginEmailActivity.this);
                getDataBinding().clearPasswordView.setVisibility(TextUtils.isEmpty(LoginEmailActivity.this.password) ? View.GONE : View.VISIBLE);
            }
        });
        getDataBinding().passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    getDataBinding().clearPasswordView.setVisibility(TextUtils.isEmpty(LoginEmailActivity.this.password) ? View.GONE : View.VISIBLE);
                }else {
                    getDataBinding().clearPasswordView.setVisibility(View.GONE);
                }
            }
        });

        // A result of true from the URS login path is handled below.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.emailLoginResult.observe(LoginEmailActivity.this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean result = (Boolean) o;
                if(result != null) {
                    if(result) {
                        // In binding mode the activity returns email and URS token to its caller
                        // through setResult. In login mode it goes on to loginAndCheckBinding.
                        if (isBinding) {
                            BindingEmail.getInstance().notifyListener(true);
                            Intent data = new Intent();
                            data.putExtra("email",email);
                            data.putExtra("ursToken",URSUtils.getAccessToken());
                            setResult(RESULT_OK,data);
                            finish();
                        } else {
                            viewModel.loginAndCheckBinding(email, false);
                        }
                    }else {
                        if (isBinding) {
                            BindingEmail.getInstance().notifyListener(false);
                        }
                        getDataBinding().loadingView.setVisibility(View.GONE);
                    }
                }
            }
        });

        viewModel.loginResponse.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ApiResponse<LoginResultBean> res = (ApiResponse<LoginResultBean>) o;
                if (res != null) {
                    getDataBinding().loadingView.setVisibility(View.GONE);
                    // Only a response with request code -2 and a failed factory shows a toast; a
                    // null message becomes an empty toast instead of an exception.
                    if (res.getRequestCode() == -2 && !res.getFactory().isSuccess()) {
                        String msg = res.getFactory().getMessage();
                        msg = msg == null ? "" : msg;
                        com.blankj.utilcode.util.ToastUtils.showShort(msg);
                    }
                }
            }
        });

        viewModel.loginFactoryResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BeanFactory<LoginResultBean> res = (BeanFactory<LoginResultBean>) o;
                // Saves the login info first, because the isRegistered check below reads
                // HttpUtils.loginInfo.
                if (res.isSuccess()) {
                    HttpUtils.saveLoginInfo(res.getData().getObject());
                    if(isBinding){
                        viewModel.loginWithCredentials(email,password);
                    }else{
                        // An unregistered user is sent to phone binding with flag "1", email "2"
                        // and password "3". An existing old user is sent there with no extras.
                        // Otherwise user info is fetched. Each of these branches finishes the
                        // screen.
                        if(!HttpUtils.loginInfo.isRegistered()){
                            String tEmail = email;
                            String tPsd = password;
                            Postcard postcard = ARouter.getInstance().build("/login/phoneBinding");
                            postcard.withBoolean("1", true);
                            postcard.withString("2", tEmail);
                            postcard.withString("3", tPsd);
                            postcard.navigation();
                        }else if(res.getData().getObject().isOldUserExists()){
                            Postcard postcard = ARouter.getInstance().build("/login/phoneBinding");
                            postcard.navigation();
                        }else{
                            UInfoRepository.getInstance().fetchUserInfo(0);
                        }
                        finish();
                    }
                } else {
                    getDataBinding().loadingView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.accountFactoryResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BaseBean res = (BeanFactory) o;
                // Success after binding saves the current login info again, refetches user info,
                // stores the new mail locally and posts infoUpdated so that observers refresh
                // before the screen closes.
                if(res.isSuccess()){
                    HttpUtils.saveLoginInfo(HttpUtils.loginInfo);
                    UInfoRepository.getInstance().fetchUserInfo(0);
                    UInfoRepository.getInstance().userInfo.setMail(email);
                    UInfoRepository.getInstance().infoUpdated.postValue(true);
                    finish();
                }else{
                    com.blankj.utilcode.util.ToastUtils.showShort(res.getMessage());
                    getDataBinding().loadingView.setVisibility(View.GONE);
                }
            }
        });
        // Binding mode stops here, so getLoginStatus is not observed. In that mode the screen
        // closes only through the binding result paths above.
        if (isBinding) {
            return;
        }
        viewModel.getLoginStatus().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean result = (Boolean) o;
                if (result != null && result) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.tv_login) {
            boolean check = true;
            // Nothing is sent unless the agreement box is checked; a toast explains why.
            if (!getDataBinding().agreementCheckBox.isChecked()) {
                check = false;
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.user_agreement_tips);
            }
            if(check){
                getDataBinding().loadingView.setVisibility(View.VISIBLE);
                // Addresses on the two staff domains skip URS. In binding mode they go straight to
                // loginWithCredentials; otherwise they go to the corporate login, whose result
                // reaches loginFactoryResult through LoginFactoryObserver.
                if(email.endsWith("@staff.example")||email.endsWith("@mail.staff.example")){
                    if(isBinding){
                        viewModel.loginWithCredentials(email,password);
                    }else{
                        LoginRepository.getInstance().loginCorpAccount(email, password).subscribe(new LoginFactoryObserver(viewModel));
                    }
                }else{
                    // URS login, account type depends on whether an e-mail address was entered
                    EmailLoginCallback callback = new EmailLoginCallback(viewModel, email);
                    LoginOptions options = new LoginOptions();
                    // Input without "@" is sent as a mobile account, e.g. "13800000000" uses
                    // AccountType.MOBILE.
                    if (email.contains("@")) {
                        options.setAccountType(LoginOptions.AccountType.EMAIL);
                    } else {
                        options.setAccountType(LoginOptions.AccountType.MOBILE);
                    }
                    // The captcha configuration is built against the current top activity, so any
                    // captcha the SDK shows appears over this screen.
                    URSCaptchaConfiguration configuration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(),
                            ActivityUtils.getTopActivity());
                    URSdk.attach(callback).requestURSLogin(email, password, options, configuration);
                }
            }
        } else if (id == R.id.iv_psHide) {
            // Flips between visible and hidden password text and swaps the eye icon to match.
            passwordVisible = !passwordVisible;
            int inputType = passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            getDataBinding().passwordEdit.setInputType(inputType);
            // Puts the cursor back at the end of the text after the input type changes.
            getDataBinding().passwordEdit.setSelection(getDataBinding().passwordEdit.getText().length());
            int v_res = passwordVisible ? R.drawable.login_icon_eye_open : R.drawable.login_icon_eye_close;
            getDataBinding().passwordToggleView.setImageResource(v_res);
        } else if (id == R.id.iv_clearPs) {
            getDataBinding().passwordEdit.setText("");
        } else if (id == R.id.iv_clearEmail) {
            getDataBinding().emailEdit.setText("");
        }
    }

    /**
     * The submit button is enabled only when both email and password are non-empty; both text
     * watchers call this after every edit.
     */
    static void updateSubmitButton(LoginEmailActivity thiz) {
        boolean able = !TextUtils.isEmpty(thiz.email) && !TextUtils.isEmpty(thiz.password);
        thiz.getDataBinding().loginButton.setEnabled(able);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume creates a new KeyBoardListener for this activity. The footer is hidden while
        // the keyboard is up and shown again when it closes.
        KeyBoardListener.setSoftKeyBoardChangeListener(this, new KeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int i) {
                getDataBinding().footerView.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int i) {
                getDataBinding().footerView.setVisibility(View.VISIBLE);
            }
        });
    }

}
