/*
 * Base class for HTTP requests built on HttpURLConnection. Subclasses supply the method and may
 * supply an entity. getHttpConnection validates the URL and opens an HTTP or HTTPS connection. It
 * then sets the method and applies the HttpConfig, and only after that copies the message headers,
 * so headers can replace config-set properties. The opened connection is kept in a field, which
 * printHeaders reads, so that method needs getHttpConnection to have run first.
 */
package com.netease.urs.android.http;

import com.netease.loginapi.http.HttpsHostnameVerifierImpl;
import com.netease.loginapi.http.UrsSdkDnsCache;
import com.netease.urs.android.http.message.AbstractHttpMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * HTTP请求的基类, 内部简单封装了HttpURLConnection的使用
 */
abstract public class HttpRequest extends AbstractHttpMessage {
	private URL url;
	private HttpURLConnection conn;
	/**
	 * Already true by default, so enableHeaderPrint changes nothing unless something else clears
	 * this flag.
	 */
	private boolean printHeaders = true;
	
	public HttpRequest() { }

	public HttpRequest(URL url) {
		this.url = url;
	}
	
	public HttpRequest(String url) throws MalformedURLException {
		this.url = new URL(url);
	}

	/* 将给定的header逐个添加到请求中 */
	public void addHeaders(List<Header> headers) {
		// A null or empty list adds nothing, so callers may pass the executor's unset extra
		// headers directly.
		if (headers == null || headers.size() == 0)
			return;
		for (Header header : headers)
			this.addHeader(header);
	}

	/**
	 * Applies this http configuration to the specified connection. This includes redirects,
	 * timeout values, caching, hostname verification and keep-alive.
	 */
	protected void applyHttpConfig(HttpURLConnection httpConnection, HttpConfig httpConfig) {
		if (httpConfig == null)
			return;
		
		// This is a static setting on HttpURLConnection, so it affects every connection in the
		// process, not only this one.
		HttpURLConnection.setFollowRedirects(httpConfig.isFollowRedirects());

		httpConnection.setConnectTimeout(httpConfig.getConnectTimeout());

		httpConnection.setReadTimeout(httpConfig.getReadTimeout());
		
		httpConnection.setUseCaches(false); //不使用缓存

		if (httpConnection instanceof HttpsURLConnection) {
			final HttpsURLConnection httpsConnection = (HttpsURLConnection) httpConnection;
			final HttpsHostnameVerifierImpl hostnameVerifier = httpConfig.getHostnameVerifier();
			if (hostnameVerifier != null) {
				final HostnameVerifier existing = httpsConnection.getHostnameVerifier();
				// The wrapper delegates to the connection's current verifier, or to the platform
				// default when none is set.
				final HostnameVerifier delegate = existing != null
						? existing : HttpsURLConnection.getDefaultHostnameVerifier();
				httpsConnection.setHostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						// The standard check runs first. The cache fallback is tried only when it
						// rejects the name.
						if (delegate.verify(hostname, session))
							return true;
						// 通过DNS缓存中的地址(含带方括号的形式)访问时, 证书需与缓存中的某个主机名匹配
						try {
							// The cache may hold addresses in bracketed form. For a host "::1",
							// both "::1" and "[::1]" are looked up.
							String bracketed = "[" + hostname + "]";
							if (UrsSdkDnsCache.getValidIps().contains(hostname)
									|| UrsSdkDnsCache.getValidIps().contains(bracketed)) {
								// When the host is a cached address, the certificate is accepted
								// if it matches any cached host name. For example, a connection to
								// a cached IP succeeds when the certificate names one of the
								// cached domains.
								for (Object host : UrsSdkDnsCache.getCachedHosts()) {
									if (host != null && delegate.verify(String.valueOf(host), session))
										return true;
								}
							}
						} catch (Exception e) {
							// 查询缓存失败时以原有校验器的结果为准
						}
						// Errors while reading the cache, and addresses without a matching cached
						// name, both end in rejection.
						return false;
					}
				});
			}
		}
		
		if(httpConfig.isKeepAlive()){
			// addRequestProperty is used here, but headers set later with setRequestProperty under
			// the same name replace this value.
			httpConnection.addRequestProperty("Connection", "keep-alive");
		}
	}

	public HttpRequest enableHeaderPrint() {
		this.printHeaders = true;
		return this;
	}
	
	/**
	 * 输出请求消息体
	 */
	public void flush(OutputStream out) throws IOException {
		// getEntity returns null in this class, so a request without an overriding subclass writes
		// no body.
		HttpEntity entity = getEntity();
		if (entity != null)
			entity.writeTo(out);
	}
	
	//请求方法
	abstract public HttpMethod getMethod();
	
	public HttpEntity getEntity() {
		return null;
	}
	
	public void abort() throws UnsupportedOperationException {
	}

	public boolean isAborted() {
		return false;
	}

	public HttpURLConnection getHttpConnection(HttpConfig httpConfig)
			throws IOException {
		// URLInvalidException extends IOException, so this surfaces through execute like any other
		// I/O failure.
		if (url == null)
				throw new URLInvalidException("url is empty");
		if (httpConfig == null)
			httpConfig = new HttpConfig(); //使用默认配置

		try {
			// toURI rejects URLs that are not valid URIs. That failure is rethrown below as
			// URLInvalidException with the cause kept.
			final URI uri = url.toURI();	//这里尝试下,看是否是 合法的URI
			final String scheme = uri.getScheme();
			// The scheme is compared case-insensitively. Any scheme other than http or https
			// throws an unchecked UnsupportedOperationException.
			if ("https".equalsIgnoreCase(scheme)) {
				this.conn = (HttpsURLConnection) url.openConnection();
			} else if ("http".equalsIgnoreCase(scheme)) {
				this.conn = (HttpURLConnection) url.openConnection();
			} else {
				throw new UnsupportedOperationException("Unsupported http scheme:" + url);
			}
		} catch(final URISyntaxException e) {
			throw new URLInvalidException("url is invalid:" + url, e);
		}

		conn.setRequestMethod(this.getMethod().name);

		// 应用配置
		this.applyHttpConfig(conn, httpConfig);

		List<Header> headers = this.getAllHeaders();
		if (headers != null) {
			for (Header header : headers) {
				// setRequestProperty replaces any existing value. When a name appears more than
				// once, the last header wins, including over the keep-alive property set above.
				conn.setRequestProperty(header.getName(), header.getValue());
			}
		}
		return conn;
	}
	
	public URL getURL() {
		return url;
	}

	@SuppressWarnings("unused")
	void printHeaders() {
		if (!printHeaders)
			return;
		// Reads the connection stored by getHttpConnection.
		final Map<String, List<String>> map = conn.getRequestProperties();
		if (map == null)
			System.out.println("No Request Headers");
		else { 
			Set<Map.Entry<String, List<String>>> entries = map.entrySet();
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, List<String>> entry : entries) {
				sb.append(entry.getKey()).append("=")
					.append(entry.getValue() == null ? "" : entry.getValue()).append("\n");
			}
			System.out.println(sb.toString());
		}
	}
	
	public void setURL(URL url) {
		this.url = url;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[").append(getMethod()).append("]").append(url);
		return sb.toString();
	}
}
