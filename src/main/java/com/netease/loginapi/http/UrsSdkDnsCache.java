/*
 * Keeps a per-host cache of resolved IP addresses, each valid for one minute on the
 * elapsedRealtime clock from when its IP was last set. updateIp stores a new IP only when the
 * entry is not fresh, invalidate empties it, and getIp returns the IP or an empty string once it
 * is stale. Entries are created on demand in a ConcurrentHashMap and are never removed, and the
 * host of the latest accepted update is remembered for getLastCache. A separate map holds fixed
 * IPs per host, where the first value put for a host is kept.
 */
package com.netease.loginapi.http;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.loginapi.jsbridge.Base64;
import com.netease.loginapi.util.Commons;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 
 * <pre>
 *  服务域名解析结果的缓存机制。
 * </pre>
 * 
 */
public class UrsSdkDnsCache {

	/**
	 * Computed once at class load; it falls back to an empty string if building it throws.
	 */
	public static final String defaultIp = getDefaultIp();

	private static String getDefaultIp() {
		try {
			return new String(Base64.c("NTkuMTExLjE2MC4yMDQ="));
		} catch (Throwable t) {
			return "";
		}
	}

	/**
	 * 缓存有效期<br>
	 * 1分钟
	 */
	private static final long ttlMillis = TimeUnit.MINUTES.toMillis(1);

	private static ConcurrentHashMap<String, Cache> caches = new ConcurrentHashMap<String, Cache>();

	private static ConcurrentHashMap<String, String> fixedIps = new ConcurrentHashMap<String, String>();

	public static void putFixedIp(String host, String ipstring) {
		fixedIps.putIfAbsent(host, ipstring);
	}

	public static Collection<String> getFixedIps() {
		return fixedIps.values();
	}

	public static Collection<String> getCachedHosts() {
		return caches.keySet();
	}

	/**
	 * Always includes defaultIp plus every fresh cached IP, with duplicates merged by the set.
	 */
	public static Collection<String> getValidIps() {
		HashSet<String> ips = new HashSet<String>(12);
		ips.add(defaultIp);
		for (Cache c : caches.values()) {
			if (c.isFresh(ttlMillis)) {
				ips.add(c.ip);
			}
		}
		return ips;
	}

	private static Cache getOrCreateCache(String host) {
		// putIfAbsent keeps any existing entry, so concurrent callers share one Cache; a new
		// placeholder has a null ip and so is never fresh.
		caches.putIfAbsent(host, new Cache(host, ""));
		return caches.get(host);
	}

	public static String getIp(String host) {
		Cache cache = getOrCreateCache(host);
		return cache.isFresh(ttlMillis) ? cache.ip : "";
	}

	public static void invalidate(String host) {
		if (TextUtils.isEmpty(host)) {
			return;
		}
		// Emptying the ip makes isFresh false, so the next updateIp is accepted.
		getOrCreateCache(host).ip = "";
	}

	public static void updateIp(String host, String newIp) {

		if (TextUtils.isEmpty(newIp)) {
			return;
		}
		Cache cache = getOrCreateCache(host);

		// Example: an IP set at 10,000 ms stays fresh through 70,000 ms, so an update at 65,000 ms
		// is dropped and one at 70,001 ms replaces it.
		if (cache.isFresh(ttlMillis)) {
			return; // 服务域名的解析结果有效期内，无需更新
		}

		cache.setIp(TextUtils.isEmpty(newIp) ? Commons.getHostIP(host, 500L) : newIp);

		synchronized (UrsSdkDnsCache.class) {
			lastHost = host;
		}
	}

	private static String lastHost;

	public static Cache getLastCache() {
		if (TextUtils.isEmpty(lastHost)) {
			return null;
		}
		synchronized (UrsSdkDnsCache.class) {
			return getOrCreateCache(lastHost);
		}
	}

	public static boolean isRegHost(String host) {
		return Commons.inArray(host, new String[] { "api.login.example", "api-v6.login.example",
				"api2.login.example" });
	}

	public static class Cache {
		public String host;
		public String ip;
		private long timestamp;

		public Cache(String host, String ip) {
			this.host = host;
			if (!TextUtils.isEmpty(ip)) {
				this.ip = ip;
				timestamp = SystemClock.elapsedRealtime();
			}
		}

		/**
		 * 
		 * @param ttlMillis
		 *            有效期
		 */
		public boolean isFresh(long ttlMillis) {
			// The <= comparison means an entry exactly ttlMillis old still counts as fresh.
			return !TextUtils.isEmpty(ip)
					&& SystemClock.elapsedRealtime() - timestamp <= ttlMillis;
		}

		public void setIp(String ip) {
			// Empty input leaves both ip and timestamp unchanged, so the entry's freshness does
			// not move.
			if (!TextUtils.isEmpty(ip)) {
				this.ip = ip;
				timestamp = SystemClock.elapsedRealtime();
			}
		}
	}
}
