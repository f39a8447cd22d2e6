/*
 * Hosts the personal info screens in one fragment container: init shows MyInfoFragment, and
 * showFragment swaps in the signature or nickname fragment on the back stack. onActivityResult
 * finishes the e-mail binding that MyInfoFragment starts with request code 5. It passes every
 * other request code to URSOauth so the third-party authorize flows started by the fragment can
 * complete. BindEmailObserver then writes the e-mail into the cached user info and posts
 * infoUpdated, which MyInfoFragment observes to redraw.
 */
package com.netease.game.gameacademy.me.my_info;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.me.R;
import com.netease.oauth.URSOauth;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyInfoActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    public void init() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/MyInfoFragment").navigation();
        // Uses replace rather than add, tagged with MyInfoFragment.TAG, so the container holds
        // only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, MyInfoFragment.TAG).commit();
    }

    public void showFragment(String tag) {
        // An empty tag, or any tag other than the two handled below, leaves the screen unchanged.
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        Fragment fragment = null;
        if (tag.equals(SignatureFragment.TAG)) {
            fragment = (Fragment) ARouter.getInstance().build("/me/SignatureFragment").navigation();
        } else if (tag.equals(NickFragment.TAG)) {
            fragment = (Fragment) ARouter.getInstance().build("/me/NickFragment").navigation();
        }
        if (null != fragment) {
            // addToBackStack lets back return to MyInfoFragment instead of closing the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    fragment, tag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).
                    addToBackStack(null).commit();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the e-mail login started from MyInfoFragment
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // email is read without a null check, so a RESULT_OK intent for code 5 must carry
                // it.
                final String email = data.getStringExtra("email");
                String token = data.getStringExtra("ursToken");
                String configId = URSUtils.getConfigId();
                Observable o = null;
                // Addresses ending in @163.com bind through UserService.bindEmail163 on the io
                // scheduler, with results delivered on the main thread; any other address binds
                // through LoginRepository.bindAccount with the URS token.
                if (email.endsWith("@163.com")) {
                    o = HttpUtils.getRetrofit().create(UserService.class).bindEmail163(email, configId, token)
                            .subscribeOn(Schedulers.io()).compose(RxUtils.handleResult()).observeOn(AndroidSchedulers.mainThread());
                } else {
                    o = LoginRepository.getInstance().bindAccount(configId, token, null);
                }
                o.subscribe(new BindEmailObserver(this, email));
            }
        } else {
            URSOauth.obtain().onActivityResult(requestCode, resultCode, data);
        }
    }

    static class BindEmailObserver implements Observer {
        final String email;

        /**
         * The activity argument is not stored; only the e-mail is kept for onNext.
         */
        BindEmailObserver(MyInfoActivity activity, final String email) {
            this.email = email;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            BeanFactory beanFactory = (BeanFactory) o;
            // On success the cached user info changes in place and infoUpdated tells observers to
            // read it again; on failure the server message is toasted and nothing is cached.
            if (beanFactory.isSuccess()) {
                UInfoRepository.getInstance().userInfo.setMail(email);
                UInfoRepository.getInstance().infoUpdated.postValue(true);
            } else {
                ToastUtils.showShort(beanFactory.getMessage());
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
