/*
 * Base for each channel's login settings: it keeps an appKey, appSecrect and scope with getters
 * and setters, and each subclass names its channel through getAuthChannel. AuthChannel maps those
 * channels to integer codes and back.
 */
package com.netease.oauth.expose;

import java.lang.reflect.Field;

public abstract class AuthConfig {
	public static enum AuthChannel {
		UNKNOWN(-1),
		WEIXIN(13),
		QQ(1),
		QQ_UNIONID(29),
		SINAWEIBO(3),
		ALIPAY(0),
		ALIPAY_V2(103);
		private AuthChannel(int code) {
			this.code = code;
		}

		public int code;

		/**
		 * Scans the enum's declared fields by reflection and returns the constant whose code
		 * matches, e.g. 13 gives WEIXIN; an unmatched code such as 42, or any exception during the
		 * scan, gives UNKNOWN.
		 */
		public static AuthChannel from(int code) {
			try {
				for (Field f : AuthChannel.class.getDeclaredFields()) {
					if (AuthChannel.class.isAssignableFrom(f.getType())) {
						AuthChannel obj = (AuthChannel) f.get(null);
						if (obj.code == code) {
							return obj;
						}
					}
				}
			} catch (Exception e) {}
			return UNKNOWN;
		}
	}

	public AuthConfig(String appKey, String appSecrect, String scope) {
		this.appKey = appKey;
		this.appSecrect = appSecrect;
		this.scope = scope;
	}

	public abstract AuthChannel getAuthChannel();

	private String appKey;

	private String appSecrect;

	private String scope;

	public String getAppKey() {
		return appKey;
	}

	public String getAppSecrect() {
		return appSecrect;
	}

	public String getScope() {
		return scope;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppSecrect(String appSecrect) {
		this.appSecrect = appSecrect;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

}
