/*
 * Builds the objects that make the SDK's HTTP requests. Two static blocks run once at class load:
 * one gives ParameterUtils a JSON converter, and the other fills a single HttpConfig (UTF-8,
 * version headers, 3-second connect and read timeouts, a hostname verifier) that every created
 * comms object receives. Callers start from async(...) or sync(), chain setters on the returned
 * builder, and finish with want(...) or wantString(), which record the result class and call
 * create(). AsyncCommsBuilder adds a callback, tag, protocol, pretasks, progress, a minimum
 * interval and parallel mode, then hands itself to URSAsyncHttpComms, which reads those fields
 * when the request runs.
 */
package com.netease.loginapi.http;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.http.AsyncHttpComms.AsyncCommsCallback;
import com.netease.loginapi.http.impl.URSAsyncHttpComms;
import com.netease.loginapi.http.impl.URSHttpComms;
import com.netease.loginapi.http.reader.URSTextReader;
import com.netease.loginapi.impl.task.SdkInitTask;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.json.SJson;
import com.netease.urs.android.http.Compress;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpConfig;
import com.netease.urs.android.http.message.BasicHttpHeader;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;
import com.netease.urs.android.http.utils.parameter.library.JsonConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class URSHttp implements MethodReserved {

	static {
		// Installed at class load, so ParameterUtils turns objects into JSON through SJson for
		// every request built here.
		ParameterUtils
				.setJsonConverter(new JsonConverter() { // 让参数工具能正确转换JSON

					@Override
					public String toJson(Object o) {
						return SJson.toJson(o);
					}
				});
	}
	/**
	 * One instance shared by every builder's create(); it is passed to each comms object as it is.
	 */
	private static HttpConfig httpConfig;
	static {
		httpConfig = new HttpConfig();
		httpConfig.setCharset("utf-8");
		// 版本
		httpConfig.addHeader("yd-version", "2.4.7.1");
		// 版本号
		httpConfig.addHeader("yd-version-code",
				String.valueOf(21041401));
		// 超时均为3秒
		httpConfig.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(3));
		httpConfig.setReadTimeout((int) TimeUnit.SECONDS.toMillis(3));
		httpConfig.setHostnameVerifier(new HttpsHostnameVerifierImpl());
	}

	public static AsyncCommsBuilder async(AsyncCommsCallback callback) {
		return new AsyncCommsBuilder(callback);
	}

	public static AsyncCommsBuilder async(int from, AsyncCommsCallback callback) {
		return new AsyncCommsBuilder(from, callback);
	}

	public static AsyncCommsBuilder async() {
		return new AsyncCommsBuilder();
	}

	public static AsyncCommsBuilder async(URSAPI api,
			AsyncCommsCallback callback) {
		return new AsyncCommsBuilder(api, callback);
	}

	public static class AsyncCommsBuilder extends HttpCommsBuilder<AsyncHttpComms, AsyncCommsBuilder> {

		/**
		 * Template copied by the no-argument constructor; while it is null, new builders keep
		 * their field defaults.
		 */
		private static AsyncCommsBuilder defaultBuilder;
		private AsyncCommsCallback callback;
		private URLBuilder urlBuilder;
		private Object tag;
		/**
		 * Read from NEConfig when each builder is constructed; the no-argument constructor may
		 * then replace it with the default builder's protocol.
		 */
		private String httpProtocol = NEConfig.isUseHTTPS() ? "https" : "http";
		/**
		 * Run in list order by URSAsyncHttpComms before the request; never copied from the default
		 * builder, so each builder starts with its own empty list.
		 */
		private List<Pretask> pretasks = new ArrayList<Pretask>(3);
		private Progress progress;
		/**
		 * Milliseconds; 0 means the request time is not padded.
		 */
		private int minInterval;
		private boolean parallel;

		public AsyncCommsBuilder(AsyncCommsCallback callback) {
			// Runs the no-argument constructor first so default-builder values are copied, then
			// the given callback replaces the copied one.
			this();
			this.callback = callback;
		}

		public AsyncCommsBuilder(URSAPI from, AsyncCommsCallback callback) {
			this();
			// Stores the API's numeric code as the origin that is passed to the callbacks.
			this.from = from.code;
			this.callback = callback;
		}

		public AsyncCommsBuilder(int from, AsyncCommsCallback callback) {
			this();
			this.from = from;
			this.callback = callback;
		}

		/**
		 * Copies tag, from, callback, parallel, URL builder, protocol, accept codes and reader
		 * from the default builder; pretasks, progress, minInterval, headers and compress keep
		 * this builder's own initial values.
		 */
		public AsyncCommsBuilder() {
			if (defaultBuilder != null) {
				tag = defaultBuilder.tag;
				from = defaultBuilder.from;
				callback = defaultBuilder.callback;
				parallel = defaultBuilder.parallel;
				urlBuilder = defaultBuilder.urlBuilder;
				httpProtocol = defaultBuilder.httpProtocol;
				setAcceptCode(defaultBuilder.getAcceptCode());
				setResponseReader(defaultBuilder.getReader());
			}
		}

		public static void setDefaultAsyncCommsBuilder(
				AsyncCommsBuilder defaultBuilder) {
			AsyncCommsBuilder.defaultBuilder = defaultBuilder;
		}

		@Override
		protected AsyncHttpComms create() {
			// The synchronous comms does the transfer; the async wrapper runs it in a background
			// task and reports back to this builder.
			HttpComms c = new URSHttpComms(this);
			if (httpConfig != null) {
				c.setHttpConfig(httpConfig);
			}
			AsyncHttpComms comms = new URSAsyncHttpComms(c, this);
			return comms;
		}

		public AsyncCommsBuilder setFrom(int from) {
			this.from = from;
			return this;
		}

		public AsyncCommsBuilder setTag(Object tag) {
			this.tag = tag;
			return this;
		}

		public AsyncCommsBuilder setCallback(AsyncCommsCallback callback) {
			this.callback = callback;
			return this;
		}

		public AsyncCommsBuilder setURLBuilder(URLBuilder urlBuilder) {
			this.urlBuilder = urlBuilder;
			return this;
		}

		/**
		 * Any value other than exactly "http" or "https", including null or "HTTPS", is ignored
		 * and the current protocol is kept.
		 */
		public AsyncCommsBuilder setHttpProtocal(String protocal) {
			if ("http".equals(protocal) || "https".equals(protocal)) {
				this.httpProtocol = protocal;
			}
			return this;
		}

		@Override
		public int getFrom() {
			return from;
		}

		public Object getTag() {
			return tag;
		}

		public AsyncCommsCallback getCallback() {
			return callback;
		}

		public URLBuilder getURLBuilder() {
			return urlBuilder;
		}

		public String getHttpProtocal() {
			return httpProtocol;
		}

		public List<Pretask> getPretasks() {
			return pretasks;
		}

		public Progress getProgress() {
			return progress;
		}

		public int getMinInterval() {
			return minInterval;
		}

		public AsyncCommsBuilder setProgress(Progress progress) {
			this.progress = progress;
			return this;
		}

		public AsyncCommsBuilder setMinInterval(int minInterval) {
			this.minInterval = minInterval;
			return this;
		}

		@Override
		public AsyncCommsBuilder setURSAPIBuilder(URSAPIBuilder apiBuilder) {
			super.setURSAPIBuilder(apiBuilder);
			// Each call appends one more SdkInitTask, while progress and minInterval are
			// overwritten with the API builder's values.
			pretasks.add(new SdkInitTask(apiBuilder.getConfig()));
			progress = apiBuilder.getProgress();
			setMinInterval(apiBuilder.getMinInterval());
			return this;
		}

		public synchronized AsyncCommsBuilder addPretask(Pretask pretask) {
			pretasks.add(pretask);
			return this;
		}

		/**
		 * 
		 * @deprecated see {@link #clearPretasks()}
		 */
		@Deprecated
		public AsyncCommsBuilder clearConditions() {
			return clearPretasks();
		}

		public AsyncCommsBuilder clearPretasks() {
			if (pretasks != null)
				pretasks.clear();
			return this;
		}

		public boolean isParallel() {
			return parallel;
		}

		/**
		 * 以并行的方式访问网络
		 */
		public AsyncCommsBuilder parallel() {
			// Nothing on this builder resets the flag; request() then runs on the thread pool
			// executor instead of through execute().
			parallel = true;
			return this;
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

	public static SyncCommsBuilder sync() {
		return new SyncCommsBuilder();
	}

	public static class SyncCommsBuilder extends
			HttpCommsBuilder<HttpComms, SyncCommsBuilder> {

		public SyncCommsBuilder() {

		}

		@Override
		public HttpComms create() {
			HttpComms comms = new URSHttpComms(this);
			if (httpConfig != null) {
				comms.setHttpConfig(httpConfig);
			}
			return comms;
		}

	}

	/**
	 * T is the type that create() returns; Self is the concrete builder type, so the setters can
	 * chain without casts at the call site.
	 */
	public static abstract class HttpCommsBuilder<T, Self> implements Cloneable,
			MethodReserved {

		protected int from = -1;
		private ResponseReader reader;
		/**
		 * Accepted HTTP status codes; setAcceptCode replaces the whole array rather than adding to
		 * it.
		 */
		private int[] acceptCodes = { 201, 200 };
		protected Class<?> resultClass;
		private List<Header> headers = new ArrayList<Header>(5);
		private URSAPIBuilder apiBuilder;
		private Compress compress;

		public Class<?> getResultClass() {
			return resultClass;
		}

		/**
		 * Last step of the chain. If the class is a URSTextResponse type, any reader set earlier
		 * is replaced with a URSTextReader, and each call builds a new comms object.
		 */
		public T want(Class<?> resultClass) {
			this.resultClass = resultClass;
			if (Commons.classInstanceOf(resultClass, URSTextResponse.class)) {
				setResponseReader(new URSTextReader());
			}
			return create();
		}

		public T wantString() {
			this.resultClass = String.class;
			return create();
		}

		public HttpCommsBuilder<T, Self> addHeader(String key, String name) {

			Header header = new BasicHttpHeader(key, name);
			// The duplicate check relies on BasicHttpHeader equality; the second argument becomes
			// the header value.
			if (!headers.contains(header)) {
				headers.add(header);
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Self enableCompress(Compress compress) {
			this.compress = compress;
			return (Self) this;
		}

		@SuppressWarnings("unchecked")
		public Self setAcceptCode(int... acceptCode) {
			// Calling it with no codes stores an empty array.
			this.acceptCodes = acceptCode;
			return (Self) this;
		}

		@SuppressWarnings("unchecked")
		public Self setResponseReader(ResponseReader reader) {
			this.reader = reader;
			return (Self) this;
		}

		protected abstract T create();

		public ResponseReader getReader() {
			return reader;
		}

		public int[] getAcceptCode() {
			return acceptCodes;
		}

		public List<Header> getHeaders() {
			return headers;
		}


		@SuppressWarnings("unchecked")
		public Self setURSAPIBuilder(URSAPIBuilder apiBuilder) {
			this.apiBuilder = apiBuilder;
			return (Self) this;
		}

		public URSAPIBuilder getURSAPIBuilder() {
			return apiBuilder;
		}

		public Compress getCompress() {
			return compress;
		}

		public int getFrom() {
			return from;
		}
	}

	public static String getLocalHeaderName(String headerName) {
		// Prepends a fixed marker to the name; for example, "Token" becomes "#*URS_LHNP*#Token".
		return "#*URS_LHNP*#" + headerName;
	}
}
