/*
 * Deprecated all-in-one wrapper that reads a JSON configuration into the static OauthConfig fields
 * and sets up the QQ, Weibo and WeChat SDK objects for each platform that is fully configured. It
 * then starts a login for a numeric target. createInstance must run first: getInstance only
 * records the product name and returns the singleton, which stays null until then. On success, the
 * QQ, Weibo and WeChat paths store their token through the matching keeper class. They then hand
 * the token to a login API built for the current static product, which exchanges it for a mob
 * token. OauthActivity and OauthFragmentActivity take the QQ listener and Weibo SsoHandler from
 * here so they can route activity results back into the SDKs.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Context;

import com.netease.loginapi.INELoginAPI;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.util.Trace;
import com.netease.oauth.expose.vo.PWXToken;
import com.netease.oauth.sina.AccessTokenKeeper;
import com.netease.oauth.tencent.QQAccessTokenKeeper;
import com.netease.oauth.tencent.QQOauthAccessToken;
import com.netease.oauth.tencent.WechatAccessToken;
import com.netease.oauth.tencent.WechatAccessTokenKeeper;
import com.netease.urs.android.http.HttpMethod;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的第三方登录封装<br/>
 * 包括新浪微博、腾讯QQ、微信、支付宝<br/>
 * 配置的target取值：0 支付宝，1 QQ，3 新浪微博，13 微信
 */
@Deprecated
public class NEOauth implements IOauth {

	private static final String TAG = NEOauth.class.getSimpleName();
	/**
	 * Process-wide singleton, set once by createInstance under the class lock and never replaced
	 * afterwards.
	 */
	private static NEOauth mNeOAuth;
	private Context mContext;
	private Tencent mTencent;
	private IWXAPI mWXApi;

	private AuthInfo mAuthInfo;
	/**
	 * Created fresh on each Weibo login request and kept so the hosting activity can forward
	 * onActivityResult to it; null until a Weibo login has been started.
	 */
	private SsoHandler mSinaSSOHandler;

	/**
	 * Static but assigned only by the constructor, which runs once, so every login request shares
	 * the same listener objects.
	 */
	private static QQUiListener mQQListener;
	private static WbAuthListener mSinaListener;
	/**
	 * Product name read by getLoginAPIInstance; getInstance overwrites it on every call, so the
	 * latest caller's product applies to later token exchanges, including those fired from
	 * asynchronous callbacks.
	 */
	static String product;

	/**
	 * 私有构造函数
	 * 
	 * @param context
	 * @param configObj
	 */
	private NEOauth(Context context, Object configObj) {
		// Only the application context is stored in the field, so it outlives any Activity passed
		// in; the QQ SDK below still receives the original context.
		mContext = context.getApplicationContext();
		// Must run before the readiness checks below, because they read the static fields that
		// configParser fills.
		configParser(configObj);

		// Tencent QQ
		if (OauthConfig.isQQReady()) {
			// A failing QQ SDK init is only logged and leaves mTencent null, which makes
			// requestOauthLogin refuse QQ logins.
			try {
				mTencent = Tencent.createInstance(OauthConfig.QQ_APP_ID, context);
			} catch (Exception e) {
				OauthLog.e(TAG, new StringBuilder().append("init Tencent QQ error...").append(e.toString()).toString());
			}
		}

		// Sina weibo
		if (OauthConfig.isSinaReady()) {
			// setSINAConfiguration already defaults missing keys through optString, so these null
			// checks only matter when the public fields were assigned directly.
			String scope = OauthConfig.SINA_SCOPE;
			if (scope == null) {
				scope = OauthConfig.SINA_DEFAULT_SCOPE;
			}
			String redirectUrl = OauthConfig.SINA_REDIRECT_URL;
			if (redirectUrl == null) {
				redirectUrl = OauthConfig.SINA_DEFAULT_REDIRECT_URL;
			}
			WbSdk.install(mContext, new AuthInfo(context, OauthConfig.SINA_APP_ID, redirectUrl, scope));
		}
		
		// Wechat
		if (OauthConfig.isWeChatReady()) {
			mWXApi = WXAPIFactory.createWXAPI(mContext, OauthConfig.WECHAT_APP_ID);
			// WeChat is registered once here; the login itself arrives later as a code passed to
			// requestOauthLogin with target 13.
			mWXApi.registerApp(OauthConfig.WECHAT_APP_ID);
		}

		mQQListener = new QQUiListener();
		mSinaListener = new SinaWeiboAuthListener();
	}

	/**
	 * 用微信授权码获取access-token，成功后交换mob token
	 * 
	 * @param code
	 */
	private void fetchWechatAccessToken(final String code) {
		// Trades a WeChat authorisation code for an access token by POSTing a PWXToken built from
		// the code, app id and app secret; WXAuthorizer.WXResponseReader turns the reply into a
		// WechatAccessToken. On success the token is stored and then exchanged with target 13,
		// with the openId as the extra argument. On failure the error code and message are
		// formatted as "[code]message" for showToast.
		Trace.p("Wechat", "Start:%s", code);

		URSHttp.async(new AsyncHttpComms.AsyncCommsCallback() {
			@Override
			public void onError(URSException e, URSHttp.AsyncCommsBuilder commsBuilder, int seq, Object ext) {
				showToast(new StringBuilder().append("[").append(e.getCode()).append("]")
					.append(e.getMessage()).toString());
			}
			@Override
			public void onSuccess(Object out, URSHttp.AsyncCommsBuilder commsBuilder, int seq, Object ext) {
				Trace.p("Wechat", "Success:%s", out);
				// The cast holds because the response reader set on the request below produces a
				// WechatAccessToken.
				WechatAccessToken wechatAccessToken = (WechatAccessToken) out;
				WechatAccessTokenKeeper.writeAccessToken(mContext, wechatAccessToken);
				getLoginAPIInstance()
						.requestExchangeMobToken(13, wechatAccessToken.accessToken,
								wechatAccessToken.openId);
			}
		}).clearConditions().setResponseReader(new WXAuthorizer.WXResponseReader()).wantString()
			.request(HttpMethod.POST, "https://api.weixin.qq.com/sns/oauth2/access_token",
					new PWXToken(code, OauthConfig.WECHAT_APP_ID, OauthConfig.WECHAT_APP_SECRET));
	}

	/**
	 * 设置product并返回实例
	 * 
	 * @param product
	 * @return
	 */
	public static NEOauth getInstance(String product) {
		// Returns null if createInstance has not yet built the instance. The product is recorded
		// either way, and because it is static, it changes the product for every holder of the
		// instance.
		setProduct(product);
		return mNeOAuth;
	}

	/**
	 * 获取loginapi实例
	 *
	 * @return
	 */
	public static INELoginAPI getLoginAPIInstance() {
		// Builds a new login API object on each call, from whatever product is current at that
		// moment.
		return URSdk.customize(product, null).build();
	}

	/**
	 * 设置支付宝配置
	 *
	 * @param o
	 * @throws JSONException
	 */
	private void setAlipayConfiguration(JSONObject o) throws JSONException {
		// Missing keys become empty strings through optString, which isAlipayReady treats as not
		// configured; only scope falls back to a default.
		OauthConfig.ALIPAY_APP_ID = o.optString("app_id");
		OauthConfig.ALIPAY_APP_SECRET = o.optString("app_secret");
		OauthConfig.ALIPAY_PID = o.optString("pid");
		OauthConfig.ALIPAY_TARGET_ID = o.optString("target_id");
		OauthConfig.ALIPAY_SCOPE = o.optString("scope", OauthConfig.ALIPAY_DEFAULT_SCOPE);

		OauthLog.d(TAG, new StringBuilder().append("appid: ").append(OauthConfig.ALIPAY_APP_ID).toString());
		OauthLog.d(TAG, "pid: " + OauthConfig.ALIPAY_PID);
		OauthLog.d(TAG, "target_id: " + OauthConfig.ALIPAY_TARGET_ID);
		// 私钥不写入日志
		OauthLog.d(TAG, "rsa: " + (OauthConfig.ALIPAY_RSA_PRIV == null ? "null" : "******"));
	}

	/**
	 * 根据配置创建实例
	 * 
	 * @param context
	 * @param obj
	 */
	public static void createInstance(Context context, Object obj) {
		// Null input is ignored without logging, which leaves the singleton unset so getInstance
		// keeps returning null.
		if (context == null || obj == null) {
			return;
		}

		// The lock and null check mean only the first call builds the instance; later calls change
		// nothing, even with a different configuration.
		synchronized (NEOauth.class) {
			if (mNeOAuth == null) {
				mNeOAuth = new NEOauth(context, obj);
			}
		}
	}

	/**
	 * 设置product
	 * 
	 * @param product
	 */
	public static void setProduct(String product) {
		NEOauth.product = product;
	}

	/**
	 * 设置QQ配置
	 * 
	 * @param o
	 * @throws JSONException
	 */
	private void setQQConfiguration(JSONObject o) throws JSONException {
		// An absent app_id or app_secret yields an empty string, which makes isQQReady false so no
		// Tencent instance is created.
		OauthConfig.QQ_APP_ID = o.optString("app_id");
		OauthConfig.QQ_APP_SECRET = o.optString("app_secret");
		OauthConfig.QQ_SCOPE = o.optString("scope", OauthConfig.QQ_DEFAULT_SCOPE);
	}

	/**
	 * 设置新浪微博配置
	 * 
	 * @param o
	 * @throws JSONException
	 */
	private void setSINAConfiguration(JSONObject o) throws JSONException {
		OauthConfig.SINA_APP_ID = o.optString("app_id");
		OauthConfig.SINA_APP_SECRET = o.optString("app_secret");
		OauthConfig.SINA_SCOPE = o.optString("scope", OauthConfig.SINA_DEFAULT_SCOPE);
		// redirect_url has its own default, so a Weibo entry needs only app_id and app_secret to
		// pass isSinaReady.
		OauthConfig.SINA_REDIRECT_URL = o.optString("redirect_url", OauthConfig.SINA_DEFAULT_REDIRECT_URL);
	}

	/**
	 * 设置微信配置
	 * 
	 * @param o
	 * @throws JSONException
	 */
	private void setWechatConfiguration(JSONObject o) throws JSONException {
		// WeChat readiness needs both app_id and app_secret; the secret is also sent in the token
		// request.
		OauthConfig.WECHAT_APP_ID = o.optString("app_id");
		OauthConfig.WECHAT_APP_SECRET = o.optString("app_secret");
		OauthConfig.WECHAT_SCOPE = o.optString("scope", OauthConfig.WECHAT_DEFAULT_SCOPE);
	}

	/**
	 * 获取上下文
	 * 
	 * @return
	 */
	public Context getApplicationContext() {
		return mContext;
	}

	/**
	 * the QQ listener
	 * 
	 * @return
	 */
	public IUiListener getQQListener() {
		// The activity classes pass this shared listener to Tencent.onActivityResultData so QQ
		// results reach QQUiListener.
		return mQQListener;
	}

	/**
	 * 获取新浪微博的单点登录实例
	 * 
	 * @return
	 */
	public SsoHandler getSinaSSOHandler() {
		return mSinaSSOHandler;
	}

	/**
	 * 获取腾讯实例
	 * 
	 * @return
	 */
	public Tencent getTencentInstance() {
		return mTencent;
	}

	/**
	 * 获取微信实例
	 * 
	 * @return
	 */
	public IWXAPI getWechatInstance() {
		return mWXApi;
	}

	@Override
	public void requestOauthLogin(int targetId, Activity activity) {
		// An empty code works for QQ and Weibo, which never read it; WeChat and Alipay need a real
		// code and so must use the three-argument form.
		requestOauthLogin(targetId, activity, "");
	}

	@Override
	public void requestOauthLogin(int targetId, Activity activity, String code) {
		// Targets follow the class doc: 3 Weibo, 1 QQ, 13 WeChat, 0 Alipay; any other value does
		// nothing.
		switch (targetId) {
		case 3: // 新浪微博
			// Stored in the field so the hosting activity's onActivityResult calls
			// authorizeCallBack on this same handler.
			mSinaSSOHandler = new SsoHandler(activity);
			mSinaSSOHandler.authorize(mSinaListener);
			break;

		case 1: // QQ
			String scope = OauthConfig.QQ_SCOPE;
			if (scope == null) {
				scope = OauthConfig.QQ_DEFAULT_SCOPE;
			}
			if (mTencent == null || mTencent.isSessionValid()) {
				OauthLog.e(TAG, "tencent instance is null or session invalid...");
				return;
			}

			Trace.p(getClass(), "qq scrop:%s", scope);
			// The result reaches mQQListener only after the activity forwards onActivityResult
			// through Tencent.onActivityResultData.
			mTencent.login(activity, scope, mQQListener);
			break;

		case 13: // 微信
			// The code comes from outside this class, and the rest of the flow runs
			// asynchronously.
			fetchWechatAccessToken(code);
			break;

		case 0: // 支付宝
			OauthLog.d(TAG, "alipay code: " + code);
			// Alipay needs no SDK object here: the code goes straight to the login API with target
			// 0, and nothing is stored.
			getLoginAPIInstance().requestExAlipayForMobToken(0, code);
			break;
		}
	}

	/**
	 * 提示（当前不做任何处理）
	 * 
	 * @param msg
	 */
	private void showToast(String msg) {
	}

	/**
	 * 解析配置，支持JSONArray或单个JSONObject
	 * 
	 * @param configObj
	 */
	private void configParser(Object configObj) {
		// Accepts either an array of per-platform entries or a single entry, and each entry's
		// target picks the setter that fills OauthConfig. Unknown targets are skipped, and a later
		// entry with the same target overwrites an earlier one. For example,
		// [{target:1,...},{target:13,...}] configures QQ and WeChat. Any other object type leaves
		// the configuration untouched.
		if (configObj instanceof JSONArray) {
			JSONArray array = (JSONArray) configObj;
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject o = ((JSONArray) configObj).getJSONObject(i);

						// getInt throws when target is missing or not numeric, which lands in the
						// catch below.
						switch (o.getInt("target")) {
						case 3:
							setSINAConfiguration(o);
							break;

						case 1:
							setQQConfiguration(o);
							break;

						case 13:
							setWechatConfiguration(o);
							break;

						case 0:
							setAlipayConfiguration(o);
							break;
						}

					} catch (JSONException e) {
						OauthLog.e(TAG, OauthLog.stackWriter(e));
						// Returning here abandons the remaining entries, so platforms listed after
						// a malformed entry stay unconfigured.
						return;
					}
				}
			}
		}
		// An array never matches this check, so at most one of the two branches runs.
		if (configObj instanceof JSONObject) {
			try {

				switch (((JSONObject) configObj).getInt("target")) {
				case 3:
					setSINAConfiguration((JSONObject) configObj);
					break;

				case 1:
					setQQConfiguration((JSONObject) configObj);
					break;

				case 13:
					setWechatConfiguration((JSONObject) configObj);
					break;

				case 0:
					setAlipayConfiguration((JSONObject) configObj);
					break;
				}

			} catch (JSONException e) {
				OauthLog.e(TAG, OauthLog.stackWriter(e));
			}
		}
	}

	/**
	 * 腾讯QQ
	 */
	private final class QQUiListener implements IUiListener {
		@Override
		public void onCancel() {
			OauthLog.e("onCancel", "QQ");
		}

		@Override
		public void onComplete(Object response) {
			// If the parsed token is not valid, nothing is stored or exchanged and no error is
			// logged.
			QQOauthAccessToken accessToken = QQOauthAccessToken.parseResponse(response);
			if (accessToken.isAccessTokenValid()) {
				// 持久化授权信息
				QQAccessTokenKeeper.writeAccessToken(mContext, accessToken);
				// 使用urs服务器交换token
				getLoginAPIInstance().requestExchangeMobToken(1, accessToken.accessToken, "");
				OauthLog.i(TAG, new StringBuilder().append("QQ onComplete000: ").append(accessToken.toString()).toString()); 
			}
		}

		@Override
		public void onError(UiError e) {
			OauthLog.e("onError", new StringBuilder().append("qq error: ").append(e.toString()).toString());
		}
	}

	/**
	 * 新浪微博
	 */
	private final class SinaWeiboAuthListener implements WbAuthListener {

		@Override
		public void cancel() {
			OauthLog.e("onCancel", "Sina");
		}

		@Override
		public void onFailure(WbConnectErrorMessage errorMessage) {
			OauthLog.e("onError", new StringBuilder().append("weibo error: ").append(errorMessage.getErrorMessage()).toString());
		}

		@Override
		public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
			// Only a valid session is stored and exchanged with target 3; an invalid one is
			// dropped.
			if (oauth2AccessToken.isSessionValid()) {
				// 保存 Token
				AccessTokenKeeper.writeAccessToken(mContext, oauth2AccessToken);
				getLoginAPIInstance().requestExchangeMobToken(3, oauth2AccessToken.getToken(), "");
			}
		}
	}

}
