/*
 * Collects a phone number to bind, using account details placed in its public fields by the Intent
 * injector. A login tap cleans and checks the number, requests a verification code, and opens the
 * code screen right away without waiting for that request's result. When autoBindCorp is set, the
 * company mail and password travel on through router extras. Otherwise RouterUtils.openVerCode
 * receives the email with true. A true value from the view model's login status closes the screen.
 */
package com.netease.game.gameacademy.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.login.databinding.ActivityLoginPhoneBindBinding;

import java.util.Arrays;

public class LoginPhoneBindActivity extends BaseActivity<ActivityLoginPhoneBindBinding>
        implements View.OnClickListener {

    /**
     * These four fields are public because the injector assigns them from extras "1", "2", "3" and
     * "email".
     */
    public boolean autoBindCorp; //自动绑定公司邮箱登录
    public String corpMail;  //绑定公司邮箱
    public String corpPassword; //绑定公司邮箱密码
    public String email;

    private OptionsPickerView<String> areaCodePicker;
    private LoginViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone_bind;
    }

    @Override
    public void init() {
        getDataBinding().closeView.setOnClickListener(this);
        getDataBinding().ivClean.setOnClickListener(this);
        getDataBinding().tvLogin.setOnClickListener(this);
        getDataBinding().tvCode.setOnClickListener(this);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        getDataBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String replace = s.toString().replace(" ", "").trim();
                // The same 7-character rule as the phone login screen: spaces are not counted, and
                // shorter input disables login.
                boolean merge = replace.length() >= 7;
                getDataBinding().tvLogin.setEnabled(merge);
                if (!TextUtils.isEmpty(s.toString())) {
                    getDataBinding().ivClean.setVisibility(View.VISIBLE);
                } else {
                    getDataBinding().ivClean.setVisibility(View.GONE);
                }
            }
        });
        // Only a non-null true closes the screen.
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.tv_login) {
            // Spaces are removed and the result is then trimmed, so "139 1234 5678" becomes
            // "13912345678".
            String phone = getDataBinding().etPhone.getText().toString().replaceAll(" ", "").trim();
            String code = getDataBinding().tvCode.getText().toString();
            if (BlurBitmapUtil.isChinaMainland(code)) {
                if (BlurBitmapUtil.isValidPhone(phone)) {
                    URSUtils.requestVerCode(phone);
                } else {
                    ToastUtils.showShort(R.string.login_hint_number_error);
                    // Only an invalid mainland number stops here; numbers from other regions go on
                    // to navigation with no local check.
                    return;
                }
            } else {
                String fullPhone = BlurBitmapUtil.buildFullPhone(code, phone);
                URSUtils.requestVerCode(fullPhone);
            }
            // With auto-binding, the company mail and password are forwarded under the same keys
            // "1", "2" and "3" that this activity's own injector reads.
            if (autoBindCorp) {
                Postcard postcard = ARouter.getInstance().build("/login/verCode");
                postcard.withString("areaCode", code);
                postcard.withString("phoneNumber", phone);
                postcard.withBoolean("1", true);
                postcard.withString("2", corpMail);
                postcard.withString("3", corpPassword);
                postcard.navigation();
            } else {
                // This path passes the injected email and true, where the phone login screen
                // passes an empty email and false.
                RouterUtils.openVerCode(code, phone, email, true);
            }
        } else if (id == R.id.tv_code) {
            KeyboardUtils.hideSoftInput(this);
            if (areaCodePicker == null) {
                final String[] areaCodes = getResources().getStringArray(R.array.area_code);
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this,
                        (options1, option2, options3, v1) -> {
                            // As on the phone login screen, the second space-separated token of
                            // the chosen entry is shown, so each entry needs at least two tokens.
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
        } else if (id == R.id.ivClean) {
            // Clearing the text runs afterTextChanged, which disables login and hides the clean
            // icon.
            getDataBinding().etPhone.setText("");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
