/*
 * Holds the static OAuth settings for Alipay, QQ, Weibo and WeChat, which NEOauth's configuration
 * parser fills or callers assign directly. It also provides the per-platform readiness checks. A
 * platform counts as ready only when its required fields are non-empty, and NEOauth uses these
 * checks to decide which SDKs to set up. The setters apply the default scopes and the Weibo
 * redirect URL below when the configuration omits them.
 */
package com.netease.oauth;

import android.text.TextUtils;

/**
 * 参数缓冲管理器，手动设置
 * 
 */
public class OauthConfig {

	protected static final String ALIPAY_DEFAULT_SCOPE = "kuaijie";
	protected static final String QQ_DEFAULT_SCOPE = "get_simple_userinfo";
	protected static final String SINA_DEFAULT_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	protected static final String SINA_DEFAULT_SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
	private static final String WECHAT_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";
	protected static final String WECHAT_DEFAULT_SCOPE = "snsapi_userinfo";
	// 调试开关
	protected static boolean OAUTH_DEBUG;

	/** 支付宝AppId，对应配置中的app_id */
	public static String ALIPAY_APP_ID;
	/** 支付宝AppSecret，对应配置中的app_secret */
	public static String ALIPAY_APP_SECRET;
	/** 支付宝PID，对应配置中的pid */
	public static String ALIPAY_PID;
	/** 支付宝RSA私钥 */
	public static String ALIPAY_RSA_PRIV;
	/** 支付宝目标账号，对应配置中的target_id */
	public static String ALIPAY_TARGET_ID;
	/** 支付宝SCOPE，对应配置中的scope，默认为“kuaijie” */
	public static String ALIPAY_SCOPE;
	/** QQ AppId，对应配置中的app_id */
	public static String QQ_APP_ID;
	/** QQ AppSecret，对应配置中的app_secret */
	public static String QQ_APP_SECRET;
	/** QQ的REDIRECT地址 */
	public static String QQ_REDIRECT_URL;
	/** QQ SCOPE，对应配置中的scope，默认“get_simple_userinfo” */
	public static String QQ_SCOPE;
	/** 新浪微博的AppId，对应配置中的app_id */
	public static String SINA_APP_ID;
	/** 新浪微博的AppSecret，对应配置中的app_secret */
	public static String SINA_APP_SECRET;
	/** 新浪微博的REDIRECT地址，对应配置中的redirect_url，默认"https://api.weibo.com/oauth2/default.html" */
	public static String SINA_REDIRECT_URL;
	/** 新浪微博的SCOPE，对应配置中的scope，默认为SINA_DEFAULT_SCOPE */
	public static String SINA_SCOPE;
	/** 微信的AppID，对应配置中的app_id */
	public static String WECHAT_APP_ID;
	/** 微信的AppSecret，对应配置中的app_secret */
	public static String WECHAT_APP_SECRET;
	/** 微信的SCOPE，对应配置中的scope，默认"snsapi_userinfo" */
	public static String WECHAT_SCOPE;

	/**
	 * 链接形式拼接微信授权获取access-token
	 * 
	 * @param code
	 * @return
	 */
	protected static String getWechatAccessTokenUrl(String code) {
		// Puts the app id, secret and code into query parameters appended as-is without URL
		// encoding; for example, code abc yields the base URL followed by
		// appid=<id>&secret=<secret>&code=abc&grant_type=authorization_code.
		return new StringBuilder().append(WECHAT_ACCESS_TOKEN_URL).append("appid=")
			.append(WECHAT_APP_ID).append("&secret=").append(WECHAT_APP_SECRET).append("&code=")
			.append(code).append("&grant_type=authorization_code").toString();
	}

	/**
	 * 判断支付宝是否可用
	 * 
	 * @return
	 */
	protected static boolean isAlipayReady() {
		// Alipay readiness needs app id, pid and target id, but not the app secret or the RSA key.
		return !TextUtils.isEmpty(ALIPAY_APP_ID) && !TextUtils.isEmpty(ALIPAY_PID)
				&& !TextUtils.isEmpty(ALIPAY_TARGET_ID);
	}

	/**
	 * 判断QQ是否正确配置
	 * 
	 * @return
	 */
	protected static boolean isQQReady() {
		// TextUtils.isEmpty treats null and empty alike, so both fields never assigned and keys
		// missing from the configuration count as not configured.
		return !TextUtils.isEmpty(QQ_APP_ID) && !TextUtils.isEmpty(QQ_APP_SECRET);
	}

	/**
	 * 判断新浪微博是否正确配置
	 * 
	 * @return
	 */
	protected static boolean isSinaReady() {
		return !TextUtils.isEmpty(SINA_APP_ID) && !TextUtils.isEmpty(SINA_APP_SECRET);
	}

	/**
	 * 判断微信接口是否可用
	 * 
	 * @return
	 */
	protected static boolean isWeChatReady() {
		return !TextUtils.isEmpty(WECHAT_APP_ID) && !TextUtils.isEmpty(WECHAT_APP_SECRET);
	}

	/**
	 * 判断是否需要初始化
	 * 
	 * @return
	 */
	public static boolean needInit() {
		// True as soon as any single platform passes its readiness check.
		return isQQReady() || isSinaReady() || isWeChatReady() || isAlipayReady();
	}

	/**
	 * 打开DEBUG模式
	 */
	public static void openDebug() {
		OAUTH_DEBUG = true;
	}
}
