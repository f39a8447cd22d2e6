/*
 * Shows the cached user info (nickname, signature, phone, e-mail, avatar, gender and third-party
 * bindings) and turns taps on each row into an edit, bind or navigation action. refreshUserInfo
 * fills the views from UInfoRepository.userInfo at init and again whenever infoUpdated posts true.
 * The binding and e-mail flows therefore refresh the screen by updating the cache and posting that
 * flag. QQ, WeChat and Weibo taps start URSOauth authorize only when that account is unbound, and
 * the shared authCallback binds the returned token through LoginRepository. BindAccountObserver
 * then stores the username in the matching field. Gender changes go through UpdateGenderAction,
 * which redraws only the gender label.
 */
package com.netease.game.gameacademy.me.my_info;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentMyInfoBinding;
import com.netease.game.gameacademy.me.interfaces.MyInfoOnclickListener;
import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.oauth.URSOauth;
import com.netease.oauth.expose.AuthConfig;

import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.ArrayList;

@Route(path = "/me/MyInfoFragment")
public class MyInfoFragment extends BaseFragment<FragmentMyInfoBinding> implements MyInfoOnclickListener {

    public static final String TAG = MyInfoFragment.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        getDataBinding().setOnclickListener(this);
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is active
        // and stop once it is destroyed.
        UInfoRepository.getInstance().infoUpdated.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                boolean res = (aBoolean != null) & aBoolean;
                if (res) {
                    refreshUserInfo();
                }
            }
        });
        // An explicit refresh is needed because the observer reacts only to true; with no value,
        // or a value that is not true, the views would stay unfilled until the next update.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        UserInfoThumbnailBean infoBean = UInfoRepository.getInstance().userInfo;
        if (null == infoBean) {
            return;
        }
        // Empty fields are skipped and leave whatever text the view already holds.
        if (!TextUtils.isEmpty(infoBean.getName())) {
            getDataBinding().nicknameView.setText(infoBean.getName());
        }
        if (!TextUtils.isEmpty(infoBean.getSign())) {
            getDataBinding().signView.setText(infoBean.getSign());
        }
        if (!TextUtils.isEmpty(infoBean.getPhone())) {
            getDataBinding().phoneView.setText(infoBean.getPhone());
        }
        if (!TextUtils.isEmpty(infoBean.getMail())) {
            getDataBinding().emailView.setText(infoBean.getMail());
        }
        if (!TextUtils.isEmpty(infoBean.getAvatar())) {
            BitmapUtil.loadImageInFragment(this, infoBean.getAvatar(), getDataBinding().avatarView);
        }
        // Unlike the rows above, the third-party rows are always rewritten: the binding label when
        // an account name is stored, an empty string otherwise.
        String binding = getString(R.string.binding);
        getDataBinding().weiboView.setText(TextUtils.isEmpty(infoBean.getmWeibo()) ? "" : binding);
        getDataBinding().weChatView.setText(TextUtils.isEmpty(infoBean.getmWeChat()) ? "" : binding);
        getDataBinding().qqView.setText(TextUtils.isEmpty(infoBean.getmQQ()) ? "" : binding);
        showGender(infoBean.getSex());
    }

    /**
     * 1 is male and 2 is female. Any other value, including 0, shows unknown. onGenderClick sends
     * the same 1 and 2.
     */
    final void showGender(int genderInt) {
        int resId = R.string.my_info_unknown;
        if (genderInt == 1) {
            resId = R.string.dialog_gender_male;
        } else if (genderInt == 2) {
            resId = R.string.dialog_gender_female;
        }
        // The string is resolved through the application context rather than the fragment's.
        getDataBinding().genderView.setText(App.getAppContext().getString(resId));
    }

    /**
     * Shared by the QQ, WeChat and Weibo authorize flows. The URSAPI value tells BindAccountObserver
     * which account field to fill.
     */
    private URSAPICallback authCallback = new URSAPICallback() {

        @Override
        public void onSuccess(URSAPI api, Object token, Object result) {
            // The token is cast to OauthToken; its token string is bound to the account, and its
            // username is kept to be stored once the binding succeeds.
            OauthToken oauthTokenToken = (OauthToken) token;
            final String accessToken = oauthTokenToken.getToken();
            final String username = oauthTokenToken.getUsername();
            api.name();
            String configId = URSUtils.getConfigId();
            LoginRepository.getInstance().bindAccount(configId, accessToken, null)
                    .subscribe(new BindAccountObserver(MyInfoFragment.this, api, username));
        }

        @Override
        public void onError(URSAPI api, int errorCode, int statuesCode, String message,
                            Object token, Object result) {

            // Only the HTTP status code chooses the toast; errorCode and message are not used.
            // Example: 400 shows the not-installed toast, 409, 410 or 411 show the refused toast,
            // and any other code shows nothing.
            switch (statuesCode) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    // 没有安装相应的第三方apk
                    ToastUtils.showShort(R.string.login_error_we_cha_not_installed);
                    return;
                case HttpURLConnection.HTTP_CONFLICT:
                case HttpURLConnection.HTTP_GONE:
                case HttpURLConnection.HTTP_LENGTH_REQUIRED:
                    // 用户取消或者认证失败
                    ToastUtils.showShort(R.string.login_error_we_chat_refused);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onAvatarClick() {
        ARouter.getInstance().build("/me/AvatarActivity").navigation();
    }

    @Override
    public void onEmailClick() {
        // Only an unbound e-mail opens the login; request code 5 routes the result to
        // MyInfoActivity.onActivityResult, which does the binding.
        if (TextUtils.isEmpty(UInfoRepository.getInstance().userInfo.getMail())) {
            // The fragment must be hosted by MyInfoActivity, as the cast here and in the nickname
            // and signature handlers assumes.
            MyInfoActivity activity = (MyInfoActivity) getActivity();
            RouterUtils.openEmailLogin(activity, 5);
        }
    }

    @Override
    public void onNicknameClick() {
        MyInfoActivity activity = (MyInfoActivity) getActivity();
        activity.showFragment(NickFragment.TAG);
    }

    @Override
    public void onGenderClick() {
        // Each item runs UpdateGenderAction with the value that showGender maps back to a label.
        ArrayList<ActionItemBean> list = new ArrayList<>();
        list.add(new ActionItemBean(getString(R.string.dialog_gender_male), new UpdateGenderAction(this, 1), 0));
        list.add(new ActionItemBean(getString(R.string.dialog_gender_female), new UpdateGenderAction(this, 2), 0));
        // No title is passed, and the host activity must be a BaseActivity.
        ActionSheetUtils.showActionSheet((BaseActivity) getActivity(), null, list);
    }

    @Override
    public void onQQClick() {
        // Taps on an already bound account do nothing, so this row offers no rebinding.
        if (TextUtils.isEmpty(UInfoRepository.getInstance().userInfo.getmQQ())) {
            // The host is MyInfoActivity, whose onActivityResult forwards every request code other
            // than 5 to URSOauth.
            URSOauth.obtain().authorize(getActivity(), AuthConfig.AuthChannel.QQ, authCallback);
        }
    }

    @Override
    public void onPhoneClick() {

    }

    @Override
    public void onSignatureClick() {
        MyInfoActivity activity = (MyInfoActivity) getActivity();
        activity.showFragment(SignatureFragment.TAG);
    }

    @Override
    public void onWeChatClick() {
        // Same unbound check as the QQ row, for the WeChat channel.
        if (TextUtils.isEmpty(UInfoRepository.getInstance().userInfo.getmWeChat())) {
            URSOauth.obtain().authorize(getActivity(), AuthConfig.AuthChannel.WEIXIN, authCallback);
        }
    }

    @Override
    public void onWeiboClick() {
        if (TextUtils.isEmpty(UInfoRepository.getInstance().userInfo.getmWeibo())) {
            URSOauth.obtain().authorize(getActivity(), AuthConfig.AuthChannel.SINAWEIBO, authCallback);
        }
    }

    static class UpdateGenderAction implements Runnable {
        final MyInfoFragment fragment;
        final int gender;

        UpdateGenderAction(MyInfoFragment fragment, final int gender) {
            this.fragment = fragment;
            this.gender = gender;
        }

        @Override
        public void run() {
            // The anonymous callback reaches the fragment through the enclosing action, so the
            // label update targets the fragment that built the sheet.
            UInfoRepository.getInstance().updateGender(gender, new HttpUtils.Callback() {
                @Override
                public void onSuccess(Object object) {
                    Integer value = (Integer) object;
                    // The label is set from the requested gender, not from the value in the
                    // response, and only on success; a failure leaves the old label.
                    fragment.showGender(gender);
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    static class BindAccountObserver implements io.reactivex.Observer {
        final URSAPI api;
        final String username;

        /**
         * The fragment argument is not kept; the observer works only through the repository
         * singleton.
         */
        BindAccountObserver(MyInfoFragment fragment,
                            final URSAPI ursapi,
                            final String username) {
            api = ursapi;
            this.username = username;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            // A failed response is dropped without a toast; only an error delivered to onError
            // shows a message.
            if (((BeanFactory) o).isSuccess()) {
                // URSAPI values other than these three still post infoUpdated but store no
                // username.
                if (api == URSAPI.AUTH_SINA_WEIBO) {
                    UInfoRepository.getInstance().userInfo.setmWeibo(username);
                } else if (api == URSAPI.AUTH_WX) {
                    UInfoRepository.getInstance().userInfo.setmWeChat(username);
                } else if (api == URSAPI.AUTH_QQ) {
                    UInfoRepository.getInstance().userInfo.setmQQ(username);
                }
                // Posting true makes the infoUpdated observer in init call refreshUserInfo, which
                // then shows the binding label for this channel.
                UInfoRepository.getInstance().infoUpdated.postValue(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showShort(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }
}
