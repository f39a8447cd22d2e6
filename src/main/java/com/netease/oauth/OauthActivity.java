/*
 * Base Activity that relays activity results to the QQ SDK, using the NEOauth singleton's
 * listener, and to its Weibo SSO handler. Subclasses must override getProduct, because both
 * lifecycle methods pass it to NEOauth.getInstance and the default throws.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 第三方登陆关联的Activity
 * 
 */
public class OauthActivity extends Activity {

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
			// mQQListener is set in onCreate, so it is non-null whenever NEOauth existed before
			// this activity started.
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
