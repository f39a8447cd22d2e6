/*
 * Runs one request: it merges the config and extra headers into the request, opens the connection
 * through the request, writes the body for POST, and wraps the connection in a response object.
 */
package com.netease.urs.android.http;

import com.netease.urs.android.http.message.HttpResponseImpl;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class HttpExecutor {
	private HttpConfig config;
	private List<Header> extraHeaders;
	
	public HttpExecutor() {
		this(null);
	}
	
	public HttpExecutor(HttpConfig config) {
		// A null config is replaced by defaults here. setConfig can still store null later, which
		// is why execute checks for it.
		this.config = config == null ? new HttpConfig() : config;
	}
	
	public HttpExecutor addExtraHeaders(List<Header> headers) {
		if (headers == null)
			return this;
		if (extraHeaders == null)
			extraHeaders = new ArrayList<Header>(10);
		extraHeaders.addAll(headers);
		return this;
	}
	
	public void close() {
		
	}

	public HttpResponse execute(HttpRequest request) throws IOException {
		if (config != null && config.getHeaders() != null)
			request.addHeaders(config.getHeaders());
		// extraHeaders may still be null; addHeaders returns early in that case.
		request.addHeaders(extraHeaders);
		
		HttpURLConnection conn = request.getHttpConnection(config);
		// Only POST bodies are written. Other methods send no entity even if getEntity returns
		// one.
		if (request.getMethod() == HttpMethod.POST)
			request.flush(conn.getOutputStream());
		return new HttpResponseImpl(conn);
	}
	
	public HttpConfig getConfig() {
		return config;
	}
	
	public void setConfig(HttpConfig config) {
		this.config = config;
	}
}
