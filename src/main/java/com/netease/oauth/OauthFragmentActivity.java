/*
 * FragmentActivity counterpart of OauthActivity with the same behaviour. onCreate caches the
 * NEOauth QQ listener, and onActivityResult hands every result to the Tencent SDK and to the
 * current Weibo SsoHandler. getProduct must be overridden, since the default throws and both
 * methods call it.
 */
package com.netease.oauth;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 第三方登陆关联的FragmentActivity
 *
 */
public class OauthFragmentActivity extends FragmentActivity {

    private static final String TAG = OauthActivity.class.getSimpleName();
    private static IUiListener mQQListener;
    private static SsoHandler mSinaSsoHandler;

    /**
     * 重写此方法，作为OAuth的产品标示
     * 
     * @return
     */
    protected String getProduct() {
        throw new RuntimeException("override getProduct!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // qq登陆
        if (mQQListener != null) {
            // The listener is non-null only if NEOauth existed when onCreate ran; every request
            // code is passed through.
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener);  
            OauthLog.d(TAG, "3333");
        }

        // 新浪微博登陆
        mSinaSsoHandler = NEOauth.getInstance(getProduct()).getSinaSSOHandler();
        if(mSinaSsoHandler != null){
            OauthLog.d(TAG, "2222");
            mSinaSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mQQListener = NEOauth.getInstance(getProduct()).getQQListener();
    }
}
