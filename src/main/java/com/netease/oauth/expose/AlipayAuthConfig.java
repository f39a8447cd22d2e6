/*
 * Holds the Alipay login settings on top of the shared AuthConfig key, secret and scope: a client
 * private key, pid and targetId, set by the constructors. Constructors without a scope fall back
 * to DEFAULT_SCOPE, and getAuthChannel reports ALIPAY.
 */
package com.netease.oauth.expose;

public class AlipayAuthConfig extends AuthConfig {

	public static final String DEFAULT_SCOPE = "kuaijie";
	private String pid;
	private final String alipayPrivateClientKey;
	private String targetId;

	@Deprecated
	public AlipayAuthConfig(String appKey, String appSecrect, String alipayPrivateClientKey,
				String pid, String targetId, String scope) {
		super(appKey, appSecrect, scope);
		this.pid = pid;
		this.alipayPrivateClientKey = alipayPrivateClientKey;
		this.targetId = targetId;
	}

	@Override
	public AuthConfig.AuthChannel getAuthChannel() {
		return AuthChannel.ALIPAY;
	}

	public String getAlipayPrivateClientKey() {
		return alipayPrivateClientKey;
	}

	public String getPid() {
		return pid;
	}

	public String getTargetId() {
		return targetId;
	}

	/**
	 * Returns the same value as getAppKey, which is the appId passed to the four-argument
	 * constructor.
	 */
	public String getAppId() {
		return getAppKey();
	}

	public AlipayAuthConfig(String appId, String privateKey, String pid, String targetId) {
		// No secret is taken here, so an empty string is stored in its place.
		super(appId, "", DEFAULT_SCOPE);
		this.pid = pid;
		this.alipayPrivateClientKey = privateKey;
		this.targetId = targetId;
	}

	@Deprecated
	public AlipayAuthConfig(String appKey, String appSecrect, String alipayPrivateClientKey,
				String pid, String targetId) {
		this(appKey, appSecrect, alipayPrivateClientKey, pid, targetId, DEFAULT_SCOPE);
	}

}
