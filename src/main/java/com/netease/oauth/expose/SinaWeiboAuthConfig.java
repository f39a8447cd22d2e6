/*
 * Sina Weibo login settings: adds a redirect URL to the shared key, secret and scope, and reports
 * SINAWEIBO as its channel.
 */
package com.netease.oauth.expose;

public class SinaWeiboAuthConfig extends AuthConfig {

	public static int SINA_ACTIVITY_REQUEST_CODE = 32973;

	public static final String DEFAULT_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	/**
	 * Comma-separated permission list used as the scope when the three-argument constructor is
	 * called.
	 */
	public static final String SINA_DEFAULT_SCOPE = "email," // 邮箱
			+ "direct_messages_read," // 私信
			+ "direct_messages_write," + "friendships_groups_read,"
			+ "friendships_groups_write," + "statuses_to_me_read,"
			+ "follow_app_official_microblog," // 关注
			+ "invitation_write";

	private String redirectURL;

	@Override
	public AuthConfig.AuthChannel getAuthChannel() {
		return AuthChannel.SINAWEIBO;
	}

	public String getRedirectURL() {
		return redirectURL;
	}

	public SinaWeiboAuthConfig(String appKey, String appSecrect,
			String scope, String redirectURL) {
		super(appKey, appSecrect, scope);
		this.redirectURL = redirectURL;
	}

	public SinaWeiboAuthConfig(String appKey, String appSecrect,
			String redirectURL) {
		// Passes SINA_DEFAULT_SCOPE; the redirect URL is stored as given, and DEFAULT_REDIRECT_URL
		// is not applied here.
		this(appKey, appSecrect, SINA_DEFAULT_SCOPE, redirectURL);
	}

}
