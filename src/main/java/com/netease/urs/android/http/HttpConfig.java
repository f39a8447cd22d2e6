/*
 * Holds client-wide HTTP settings with chainable setters. HttpExecutor keeps one instance and
 * copies its headers into each request, while HttpRequest.getHttpConnection applies the timeouts,
 * redirect flag, keep-alive flag and hostname verifier to each new connection.
 */
package com.netease.urs.android.http;

import com.netease.loginapi.http.HttpsHostnameVerifierImpl;
import com.netease.urs.android.http.message.BasicHttpHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpConfig {
	private String charset;
	private int readTimeout, connectTimeout;
	private List<Header> headers;
	/**
	 * These two flags have no setters, so they stay at the constructor's value of true.
	 */
	private boolean followRedirects, keepAlive;

	/**
	 * Null unless set. When it is non-null, applyHttpConfig installs a wrapping verifier on HTTPS
	 * connections.
	 */
	private HttpsHostnameVerifierImpl hostnameVerifier;
	
	public HttpConfig() {
		// Timeouts are stored in milliseconds: the read timeout is 5000 and the connect timeout is
		// 3000.
		this.readTimeout = (int) TimeUnit.SECONDS.toMillis(5);
		this.connectTimeout = (int) TimeUnit.SECONDS.toMillis(3);
		this.charset = "utf-8";
		this.followRedirects = true;
		this.keepAlive = true;
	}
	
	public HttpConfig addHeader(String name, String value) {
		// The list is created lazily, so getHeaders returns null until the first addHeader call;
		// callers must check for null.
		if (headers == null) {
			headers = new ArrayList<Header>(5);
		}
		headers.add(new BasicHttpHeader(name, value));
		return this;
	}
	
	public String getCharset() {
		return charset;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public List<Header> getHeaders() {
		return headers;
	}

	public HttpsHostnameVerifierImpl getHostnameVerifier() {
		return hostnameVerifier;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public boolean isKeepAlive() {
		return keepAlive;
	}

	/**
	 * 是否跟随重定向
	 * 
	 * @return followRedirects
	 */
	public boolean isFollowRedirects() {
		return followRedirects;
	}

	public HttpConfig setCharset(String charset) {
		this.charset = charset;
		return this;
	}

	public HttpConfig setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	public HttpConfig setHostnameVerifier(HttpsHostnameVerifierImpl hostnameVerifier) {
		this.hostnameVerifier = hostnameVerifier;
		return this;
	}

	public HttpConfig setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
		return this;
	}
}
