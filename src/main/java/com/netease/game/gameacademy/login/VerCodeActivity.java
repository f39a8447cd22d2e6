/*
 * Screen where the user enters an SMS code for a phone number passed in the Intent. init formats
 * the number into a hint, starts a 60-second resend countdown and, when VerifyCodeView reports its
 * input complete, sends the code to the URS SDK through SmsVerifyCallback. A true verifyCodeResult
 * then either runs the corp path and finishes or calls loginAndCheckBinding. bindPhoneResponse
 * drives the result dialogs, and the screen also finishes when the shared login state becomes
 * true. countdownSeconds is written on the Timer thread and read on the UI thread.
 */
package com.netease.game.gameacademy.login;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ToastUtils;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.login.databinding.ActivityVerCodeBinding;
import com.netease.game.gameacademy.widget.VerifyCodeView;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.vo.LoginOptions;

import java.util.Timer;
import java.util.TimerTask;

public class VerCodeActivity extends BaseActivity<ActivityVerCodeBinding> implements View.OnClickListener {

    /**
     * Package-private fields are filled from Intent extras by VerCodeActivity$$ARouter$$Autowired.
     */
    String phoneNumber;

    /**
     * Passed to loginAndCheckBinding; when true and the account is registered, bindAccount runs.
     */
    boolean needBindPhone;

    public String mAreaCode;

    //用来确认email和password开启的绑定操作过程
    public boolean autoBindCorp;
    /**
     * Used only when autoBindCorp is true, handed to BindCorpObserver for the later bindCorp call.
     */
    public String corpMail;
    public String corpPassword;
    /**
     * Passed to loginAndCheckBinding as its account on the non-corp path, not phoneNumber.
     */
    public String email;

    private LoginViewModel loginViewModel;

    public static final int initialErrorCode = 0;

    private String timerFormat;
    private TimerTask countdownTask;
    /**
     * Decremented by the Timer thread and read by updateCountdownView on the UI thread.
     */
    private int countdownSeconds = 60;//倒计时
    private Timer countdownTimer = new Timer();

    /**
     * Cancels any running task first, so a resend click does not leave two tasks decrementing the
     * same counter; the Timer itself is reused.
     */
    private void startCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownSeconds = 60;
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // From 60 the ticks count down to 0 over about a minute; the tick that reaches 0
                // posts the last update, which re-enables the button, and later ticks return here
                // without redrawing.
                if (countdownSeconds < 1) {
                    return;
                }
                countdownSeconds--;

                // Views may only be changed on the UI thread, so the Timer thread hands the redraw
                // over.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCountdownView();
                    }
                });
            }
        };
        // A delay of 0 makes the first tick run at once, so 60 shows only until it drops to 59.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    private void updateCountdownView() {
        // The button is enabled only below 1 second; otherwise it shows the timer text with the
        // seconds left, for example 45.
        getDataBinding().tvGetVerCode.setEnabled(countdownSeconds < 1);
        if (countdownSeconds < 1) {
            getDataBinding().tvGetVerCode.setText(R.string.login_get_ver_code);
            getDataBinding().tvGetVerCode.setTextColor(ContextCompat.getColor(this, R.color.text_color4A));
        } else {
            getDataBinding().tvGetVerCode.setText(String.format(timerFormat, countdownSeconds));
            getDataBinding().tvGetVerCode.setTextColor(ContextCompat.getColor(this, R.color.text_colorB4));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ver_code;
    }

    @Override
    public void init() {
        getDataBinding().ivBack.setOnClickListener(this);
        getDataBinding().tvGetVerCode.setOnClickListener(this);
        // A null or empty area code becomes "" so the hint and formatted number contain no "null".
        if (TextUtils.isEmpty(mAreaCode)) {
            mAreaCode = "";
        }
        // Splits the number 3-4-rest, e.g. 12345678901 becomes "123 4567 8901"; a null number or
        // one shorter than 7 characters throws, and the catch leaves the hint unset.
        try {
            final String partOne = phoneNumber.substring(0, 3);
            final String partTwo = phoneNumber.substring(3, 7);
            final String partThree = phoneNumber.substring(7);
            StringBuilder builder = new StringBuilder();
            builder.append(partOne).append(" ").append(partTwo).append(" ").append(partThree);
            String hint = getString(R.string.login_ver_cond_send, mAreaCode, builder.toString());
            getDataBinding().tvVerCodeHint.setText(hint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ViewModel is scoped to this activity.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        timerFormat = getString(R.string.login_ver_cond_timer);

        // Draws the 60-second state before the first tick.
        updateCountdownView();
        this.startCountdown();
        //初始化验证码View
        getDataBinding().verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                hideKeyboard();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Uses the same area code formatting as the resend click.
                    final String number = BlurBitmapUtil.formatPhoneNumber(mAreaCode, phoneNumber);
                    LoginViewModel model = loginViewModel;
                    final String verCode = getDataBinding().verifyCodeView.getEditContent();
                    URSdk.attach(new SmsVerifyCallback(model))
                            .vertifySmsCode(number, verCode, new LoginOptions(LoginOptions.AccountType.MOBILE));
                }
            }
        });
        loginViewModel.verifyCodeResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // null counts as no error for the two views, so the ViewModel's seeded null hides
                // the error; only an explicit true goes on to log in.
                boolean b = aBoolean == null || aBoolean;
                getDataBinding().tvVerCodeError.setVisibility(b ? View.GONE : View.VISIBLE);
                getDataBinding().tvVerCodeTips.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
                if (aBoolean != null && aBoolean) {
                    // The corp path calls login with a null phone and leaves the reply to
                    // BindCorpObserver. The activity finishes without waiting.
                    if (autoBindCorp) {
                        String channel = URSUtils.getConfigId();
                        String ursToken = URSUtils.getAccessToken();
                        LoginRepository.getInstance().login(null, channel, ursToken)
                                .subscribe(new BindCorpObserver(loginViewModel, corpMail, corpPassword));
                        finish();
                    } else {
                        loginViewModel.loginAndCheckBinding(email, needBindPhone);
                    }
                }
            }
        });
        loginViewModel.bindPhoneResponse.observe(this, new Observer<ApiResponse<LoginResultBean>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<LoginResultBean> beanApiResponse) {
                showProgressBar(beanApiResponse);
            }
        });
        // Finishes whenever the shared login state becomes true, whichever path set it.
        loginViewModel.getLoginStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    finish();
                }
            }
        });
        getDataBinding().verifyCodeView.showKeyboard();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_getVerCode) {
            // Resend is guarded only by the empty-number check; during the countdown
            // updateCountdownView keeps the button disabled.
            if (!TextUtils.isEmpty(phoneNumber)) {
                final String number = BlurBitmapUtil.formatPhoneNumber(mAreaCode, phoneNumber);
                URSUtils.requestVerCode(number);
                this.startCountdown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The task is cancelled, purge drops cancelled tasks from the queue, and cancelling the
        // Timer ends its background thread.
        super.onDestroy();
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTimer.purge();
        countdownTimer.cancel();
    }


    /**
     * Only -2 and -3 change the UI; null returns here and -1 matches no case. -2 shows a dialog
     * worded by isSuccess whose button finishes the activity; -3 shows a failure toast.
     */
    private void showProgressBar(ApiResponse<LoginResultBean> beanApiResponse) {
        if (beanApiResponse == null) {
            return;
        }
        switch (beanApiResponse.getRequestCode()) {
            case -2:
                if (beanApiResponse.getFactory().isSuccess()) {
                    DialogUtils.createSingleLineDialog(null, getString(R.string.login_bind_phone_success),
                            getString(R.string.btn_i_know), false, new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            })
                            .show(getSupportFragmentManager(), "verFragment");
                } else {
                    DialogUtils.createSingleLineDialog(
                            null,
                            getString(R.string.login_bing_phone_report),
                            getString(R.string.btn_i_know), false, new Runnable() {
                                @Override
                                public void run() {//终结自己
                                    finish();
                                }
                            }).show(getSupportFragmentManager(), "verFragment");
                }
                break;
            case -3:
                ToastUtils.showStringRes(R.string.login_bind_phone_failure, R.drawable.base_icon_toast_failed);
                break;
        }
    }

}
