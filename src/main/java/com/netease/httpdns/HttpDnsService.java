/*
 * Resolves domain names to IP lists through an HTTP DNS server. It keeps an in-memory cache per
 * network type, backed by persistent storage, and falls back to the system resolver when no server
 * answer is available. init loads the persisted caches and server addresses, then refreshes the
 * server list and preloads the configured hot domains on a background pool. The public lookup
 * methods return cached or local-DNS answers at once. Each also schedules a background server
 * query that writes results into the shared cache and reports to the caller's listener on the pool
 * thread. A static success flag set by the server-list fetch, a weak-network check and a freeze
 * manager together decide whether any resolution request is sent.
 */
package com.netease.httpdns;

import android.content.Context;
import android.text.TextUtils;

import com.netease.httpdns.cache.DNSCacheHelper;
import com.netease.httpdns.cache.ICustomerSp;
import com.netease.httpdns.cache.SharedPreferenceProxy;
import com.netease.httpdns.cache.SharedPreferencesHelper;
import com.netease.httpdns.configuration.DNSConfig;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.configuration.ThreadPool;
import com.netease.httpdns.http.FreezeManager;
import com.netease.httpdns.http.HttpUtil;
import com.netease.httpdns.http.RequestManager;
import com.netease.httpdns.listener.MultHttpDnsListener;
import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.listener.SingleHttpDnsListener;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.module.ServerAddress;
import com.netease.httpdns.score.ScoreSort;
import com.netease.httpdns.util.LocalDNSUtil;
import com.netease.httpdns.util.MD5Util;
import com.netease.httpdns.util.NAPhoneUtil;
import com.netease.httpdns.util.NetworkMonitor;
import com.netease.httpdns.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * httpdns service
 *
 */
public class HttpDnsService {

    /**
     * Single shared instance created lazily by getInstance; every public entry point is reached
     * through it.
     */
    private static HttpDnsService instance;

    private Context context;
    /**
     * Observer for raw HTTP request outcomes; it is passed into both the server-list and the
     * resolution requests.
     */
    private RequestStatusListener listener;

    // 上一次的网络状态
    private String preNetworkType;

    // 会话Id
    private String mSessionID = "";

    // 服务器地址刷新间隔
    private static final long REFRESH_TIME_GAP = 6 * 60 * 60 * 1000; // 刷新间隔

    // 版本参数
    private static final String VERSION = "?v=";


    private static final String HTTPS = "https://";
    private static final String HTTP = "http://";

    // sdk 版本号
    private static final String SDK_VERSION = "v1.2.6.3";

    // 参数
    private static final String X_SESSION_ID = "X-SESSION-ID";

    private static final String X_SDK_VERSION = "X-SDK-VERSION";

    private static final String X_OS_TYPE = "X-OS-TYPE";

    private static final String X_OS_TYPE_VALUE = "android";

    private static final String SESSION_ERROR = "getSessionError";
    // 服务器列表路径
    private static final String SERVER_LIST_PATH = "/httpdns/v2/s";
    // 单域名
    private static final String D_DOMAIN = "/httpdns/v2/d?domain=";

    private static final String FREE = "&free=on";

    private static final String SCOPE = "&scope=";

    // 集合初始化大小
    private static final int LIST_INIT_COUNT = 8;

    /**
     * Static so that the first network-type observation in the process is only recorded and does
     * not trigger a cache refresh.
     */
    private static boolean isFirstStart = true;

    /**
     * Gate for every resolution request: handlerMultiHttpDNS sends nothing while this is false. It
     * is set by serverListRequest, or by refreshServerList when the stored server list is still
     * fresh.
     */
    private static boolean isServerRequestSuccess = false;

    private NetworkMonitor monitor;

    /**
     * Must be set by init or setOptions before any cache lookup, because getIpFromCache and
     * handlerMultiHttpDNS dereference this field directly.
     */
    private DnsOptions options;

    /**
     * 私有化构造
     */
    private HttpDnsService() {
    }

    /**
     * Double-checked lazy creation; the class monitor ensures only one thread constructs the
     * instance.
     */
    public static HttpDnsService getInstance() {
        if (instance == null) {
            synchronized (HttpDnsService.class) {
                if (instance == null) {
                    instance = new HttpDnsService();
                }
            }
        }
        return instance;
    }

    /**
     * 优化预加载域名加载
     *
     * @return
     */
    private List<String> getAdventDomain() {
        // Collects hosts marked as advent in the cache map of the current network type, so they
        // are refreshed alongside other requests. It returns null rather than an empty list when
        // that network has no cache.
        String netWorkType = NetworkUtil.getNetworkType();
        Map<String, DomainInfo> domainInfoMap = DNSConfig.getCacheMap().get(netWorkType);
        if (domainInfoMap == null || domainInfoMap.size() == 0) {
            return null;
        }

        List<String> list = new ArrayList<>(domainInfoMap.size());

        Set<String> domains = domainInfoMap.keySet();
        for (String domain : domains) {
            DomainInfo domainInfo = domainInfoMap.get(domain);
            if (domainInfo != null && domainInfo.isCacheAdvent()) {
                list.add(domainInfo.getHost());
            }
        }

        return list;
    }

    /**
     * 获取缓存ip列表 (优先使用缓存中的, 如果缓存中没有取本地Ip)
     *
     * @param domain 域名
     * @return 缓存的ip列表
     */
    private List<String> getCacheIpList(String domain) {
        //检测缓存
        DomainInfo domainInfoFromCache = getIpFromCache(modifyDomain(domain));
        // A cached entry wins, including an expired one when lazy load is on (see getIpFromCache).
        // Otherwise the system resolver is queried with the caller's unstripped domain.
        if (domainInfoFromCache != null) {
            return domainInfoFromCache.getIps();
        } else {
            //不存在默认取localIP
            return LocalDNSUtil.getLocalDomainIp(domain);
        }
    }

    /**
     * 获取httpDNS 请求头
     *
     * @return 请求头
     */
    private Map<String, String> getDNSResolveRequestHeader() {
        Map<String, String> header = getGenericDnsRequestHeader();
        // Until a session id has been loaded or generated, the SESSION_ERROR marker is sent so the
        // header is never empty.
        String sessionID = !TextUtils.isEmpty(mSessionID) ? mSessionID : SESSION_ERROR;
        header.put(X_SESSION_ID, sessionID);
        return header;
    }

    /**
     * 获取 DnsRequest URL
     *
     * @param domain             域名列表
     * @param isFreeNetwork      是否是免流请求
     * @param isNeedScopeExtract 是否需要地址库
     * @param isHttps            是否是 https 请求
     * @return requestUrl
     */
    private String getDnsRequestUrl(String domain, boolean isFreeNetwork, boolean isNeedScopeExtract, boolean isHttps) {
        StringBuilder requestUrl = new StringBuilder();

        String url = DNSConfig.getRequestUrl(isHttps);
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        requestUrl.append(url)
                .append(D_DOMAIN) //域名
                .append(domain);

        //是否是免流请求
        if (isFreeNetwork) {
            requestUrl.append(FREE);
        }
        //是否需要地址库
        if (isNeedScopeExtract) {
            // The scope flag is appended with an empty value.
            requestUrl.append(SCOPE);
        }
        return requestUrl.toString();
    }

    /**
     * get Dns Service List Url
     *
     * @param isHttps 是否是 HTTPS 请求
     * @return url
     */
    private String getDnsServerListUrl(boolean isHttps) {
        // Unlike getDnsRequestUrl, this builds a complete URL with scheme, default host and the
        // server-list path.
        return new StringBuilder(isHttps ? HTTPS : HTTP)
                .append(DNSConfig.getDefaultRequestUrl(isHttps))
                .append(SERVER_LIST_PATH)
                .toString();
    }

    /**
     * 获取服务IP, 在后台线程中使用
     *
     * @param domain   域名
     * @param listener 返回监听
     */
    private String getDomainServerIp(String domain, SingleHttpDnsListener listener) {
        // The listener first receives onIpsParsed from getDomainServerIpList and then onIpParsed
        // with the first address. Because the list already includes the local-DNS fallback,
        // onIpParsed fires whenever either source produced an address.
        List<String> ips = getDomainServerIpList(domain, listener);
        if (ips != null && ips.size() != 0) {
            String ip = ips.get(0);
            if (listener != null) {
                listener.onIpParsed(ip);
            }
            return ip;
        }

        // Reached only when both the server and the local-DNS lookup of the stripped name gave
        // nothing. It retries local DNS with the raw domain string, and this result is not
        // reported to the listener.
        List<String> localDomainIps = LocalDNSUtil.getLocalDomainIp(domain);

        if (localDomainIps != null && localDomainIps.size() > 0) {
            return localDomainIps.get(0);
        }

        return null;
    }

    /**
     * 获取服务IP列表, 在后台线程中使用
     *
     * @param domain   域名
     * @param listener 返回监听
     */
    private List<String> getDomainServerIpList(String domain, SingleHttpDnsListener listener) {
        // Wraps a single domain as a one-element batch for getMultDomainIpList. No listener is
        // passed there, so the batch callback is not fired and only this method reports.
        String options = modifyDomain(domain);

        List<String> ips = new ArrayList<>();

        List<String> domains = new ArrayList<>();
        domains.add(options);

        List<DomainInfo> domainInfoList = getMultDomainIpList(domains, null);

        if (domainInfoList != null && domainInfoList.size() > 0) {
            DomainInfo domainInfo = domainInfoList.get(0);
            if (domainInfo != null) {
                ips = domainInfo.getIps();
            }
        }

        if (ips == null || ips.size() == 0) {
            DNSLog.e(">>>>>>>>>> domain : " + domain + " request failed !");
            // The listener is still called with whatever local DNS returned, possibly an empty
            // list.
            ips = LocalDNSUtil.getLocalDomainIp(options);
        }

        if (listener != null) {
            listener.onIpsParsed(ips);
        }

        return ips;
    }

    /**
     * 获取标准请求头
     *
     * @return 请求头
     */
    private Map<String, String> getGenericDnsRequestHeader() {
        // A new map is built on each call, so getDNSResolveRequestHeader can add the session id
        // without affecting server-list requests.
        Map<String, String> headers = new HashMap<>();
        headers.put(X_SDK_VERSION, SDK_VERSION);
        headers.put(X_OS_TYPE, X_OS_TYPE_VALUE);
        headers.put("Host", "httpdns.example");
        return headers;
    }

    /**
     * 在缓存中获取ip
     *
     * @param domain 域名
     * @return domainInfo
     */
    private DomainInfo getIpFromCache(String domain) {
        DomainInfo domainInfo = DNSConfig.getDomainInfoFromCache(domain);
        // Entries without IPs count as cache misses. Expired entries are served stale only when
        // lazy load is enabled; otherwise null forces the caller to fall back.
        if (domainInfo != null && domainInfo.getIps() != null && domainInfo.getIps().size() != 0) {
            boolean isExpires = domainInfo.isCacheExpires();

            DNSLog.i("getIpFromCache isExpires : " + isExpires);

            if (isExpires) {
                //缓存过期
                if (options.isUseLazyLoad()) {
                    return domainInfo;
                } else {
                    return null;
                }
            } else {
                return domainInfo;
            }
        }

        return null;
    }

    /**
     * 获取多个域名的ip列表
     *
     * @param domains  需要解析的域名
     * @param listener 返回监听 注意回调线程
     */
    private List<DomainInfo> getMultDomainIpList(List<String> domains, MultHttpDnsListener listener) {
        // Builds the result in two groups. First come whitelisted domains (always resolved by
        // local DNS) and fresh cache hits, in input order. Then come cache misses, in input order,
        // filled from one batched server request or from local DNS when the server had no answer.
        // Unlike getIpFromCache, expired entries are never returned here, even with lazy load.
        if (domains == null || domains.size() == 0) {
            return null;
        }

        List<DomainInfo> requestList = new ArrayList<>();

        List<String> cacheList = new ArrayList<>();

        int repeateDomainCount = domains.size();

        for (int i = 0; i < repeateDomainCount; i++) {
            String domain = domains.get(i);
            // Whitelisted domains are checked before stripping the scheme and never reach the HTTP
            // DNS server.
            if (DNSConfig.isDomainInWhiteList(domain)) {
                DomainInfo domainInfo = new DomainInfo();
                domainInfo.setHost(domain);
                //通过本地DNS获取
                domainInfo.setIps(LocalDNSUtil.getLocalDomainIp(domain));
                requestList.add(domainInfo);
                continue;
            }

            String cacheDomain = modifyDomain(domain);
            //检测缓存
            DomainInfo domainInfoFromCache = DNSConfig.getDomainInfoFromCache(cacheDomain);
            // Missing and expired entries are queued for the server under their stripped name,
            // which is also the key later matched against response hosts.
            if (domainInfoFromCache == null || domainInfoFromCache.isCacheExpires()) {
                cacheList.add(cacheDomain);
            } else {
                requestList.add(domainInfoFromCache);
            }
        }

        // Advent domains ride along in the same request so their cache is refreshed. They are not
        // added to the returned list unless they were also requested.
        List<String> adventDomain = getAdventDomain();

        List<String> callList = new ArrayList<>(cacheList);
        if (adventDomain != null && adventDomain.size() > 0) {
            callList.addAll(adventDomain);
        }

        //请求服务器
        List<DomainInfo> domainInfoList = handlerMultiHttpDNS(callList);

        int subCount = domainInfoList != null ? domainInfoList.size() : 0;

        // Indexes the server response by host so each queued name can be matched. A host absent
        // from the response, for example because the request was gated off and returned null,
        // falls back to local DNS below.
        HashMap<String, DomainInfo> tempMap = new HashMap<>();
        if (subCount > 0) {
            for (int i = 0; i < subCount; i++) {
                DomainInfo domainInfo = domainInfoList.get(i);
                if (domainInfo != null && !TextUtils.isEmpty(domainInfo.getHost())) {
                    tempMap.put(domainInfo.getHost(), domainInfo);
                }
            }
        }

        int requestDomainCount = cacheList.size();
        if (requestDomainCount > 0) {
            for (int i = 0; i < requestDomainCount; i++) {
                String host = cacheList.get(i);

                DomainInfo domainInfo = null;

                //这个地方需要考虑get不到domainInfo 从domains使用本地DNS
                if (tempMap != null) {
                    domainInfo = tempMap.get(host);
                }
                if (domainInfo != null) {
                    requestList.add(domainInfo);
                } else {
                    domainInfo = new DomainInfo();
                    domainInfo.setHost(host);
                    domainInfo.setIps(LocalDNSUtil.getLocalDomainIp(host));
                    requestList.add(domainInfo);
                }
            }
        }

        // The callback runs on whichever thread called this method, which for the async entry
        // points is a pool thread.
        if (listener != null) {
            listener.onIpsParsed(requestList);
        }
        return requestList;
    }

    /**
     * get preLoad DomainList From Cache
     *
     * @param count
     * @param hostNames
     */
    private void getPreLoadDomainListFromCache(int count, List<String> hostNames) {
        // Only domains that are not whitelisted and are missing or expired in the cache are
        // requested. Count is the hot-name list size, so every entry is visited.
        if (hostNames == null || hostNames.size() == 0) {
            return;
        }
        List<String> domainList = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            String domain = hostNames.get(i);

            if (DNSConfig.isDomainInWhiteList(domain)) {
                continue;
            }

            DomainInfo domainInfo = DNSConfig.getDomainInfoFromCache(domain);
            if (domainInfo == null || domainInfo.isCacheExpires()) {
                domainList.add(domain);
            }
        }

        DNSLog.i(new StringBuilder("getPreLoadDomainListFromCache : ").append(domainList.toString()).toString());

        handlerMultiHttpDNS(domainList);
    }

    /**
     * 处理多个域名 http 请求
     *
     * @param domainList 域名列表
     */
    private List<DomainInfo> handlerMultiHttpDNS(List<String> domainList) {
        //只使用 https 请求, 失败时不改用明文 http
        List<DomainInfo> domainInfoList = handlerMultiHttpDNS(domainList, true);

        return domainInfoList;
    }

    /**
     * 处理服务器列表请求 放在子线程中去处理
     */
    private void handlerServerListRequest() {
        // Runs the server-list fetch and the hot-domain preload in that order on one pool task, so
        // isServerRequestSuccess is already updated when the preload's request gate is checked.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                serverListRequest();
                preLoadDomain();
            }
        });
    }


    /**
     * 加载服务器地址
     */
    private void loadServerAddress() {
        //获取上一次刷新服务器地址时间
        long serverRefreshTime = SharedPreferencesHelper.getLong(context, "wangguanbu_service_config_sp", "server_refresh_time", -1);
        // No stored refresh time means no server list was ever saved, so nothing is restored and
        // refreshServerList will fetch one.
        if (serverRefreshTime == -1) {
            return;
        }
        //间隔小于6小时，从缓存加载
        long duration = System.currentTimeMillis() - serverRefreshTime;
        // A persisted server list is trusted only if it was saved less than REFRESH_TIME_GAP ago,
        // which is 6 × 60 × 60 × 1000 = 21,600,000 ms.
        if (duration < REFRESH_TIME_GAP) {
            List<ServerAddress> server = DNSCacheHelper.getInstance().queryServerData();
            DNSConfig.refreshServerAddresses(server);
        }
    }

    /**
     * 修改域名字符串
     *
     * @param domain 域名
     * @return 修改后的域名
     */
    private String modifyDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        //去除HTTP
        if (domain.contains(HTTP)) {
            domain = domain.replace(HTTP, "");
        }

        //去除HTTPS
        if (domain.contains(HTTPS)) {
            domain = domain.replace(HTTPS, "");
        }
        return domain;
    }

    /**
     * 预加载域名
     */
    private void preLoadDomain() {
        // Reads the hot-name list from options; a null or empty list means nothing to preload.
        final List<String> domains = options.getHotNameList();
        if (domains == null) {
            return;
        }

        DNSLog.i(new StringBuilder("preLoadDomain hotNameList :  ").append(domains.toString()).toString());


        final int size = domains.size();
        if (size <= 0) {
            return;
        }

        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // With hot-domain cache refresh enabled, every non-whitelisted hot domain is
                // re-queried; otherwise only missing or expired ones are.
                if (options.isRefreshHotDomainCache()) {
                    //直接进行刷新
                    refreshPreLoadDomainList(size, domains);
                } else {
                    //只有进行初始化或者缓存过期才进行刷新
                    getPreLoadDomainListFromCache(size, domains);
                }
            }
        });
    }

    /**
     * 主动刷新预加载域名
     *
     * @param hostNames hotNames
     */
    private void refreshPreLoadDomainList(int count, List<String> hostNames) {
        // Ignores cache state and drops only whitelisted domains, so all remaining hot domains are
        // sent in one batch.
        List<String> domainList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            String domain = hostNames.get(i);

            if (DNSConfig.isDomainInWhiteList(domain)) {
                continue;
            }

            domainList.add(domain);
        }

        DNSLog.i(new StringBuilder("refreshPreLoadDomainList : ").append(domainList.toString()).toString());

        handlerMultiHttpDNS(domainList);
    }

    /**
     * 刷新服务器列表
     */
    private void refreshServerList() {
        //获取当前网络状态
        String currentNetworkStatus = NetworkUtil.getNetworkType();
        //获取上一次请求服务器地址时的网络状态
        String lastRequestNetworkStatus = SharedPreferencesHelper.getString(context, "wangguanbu_service_config_sp", "server_refresh_network", "");
        //当前网络和上一次不一致，刷新缓存
        if (!TextUtils.isEmpty(currentNetworkStatus) && !TextUtils.isEmpty(lastRequestNetworkStatus) && !TextUtils.equals(currentNetworkStatus, lastRequestNetworkStatus)) {
            // A changed network type since the last saved server list forces a new fetch. Both
            // types must be non-empty, so the first run, with no saved type, falls through to the
            // time check.
            handlerServerListRequest();
            return;
        }
        //获取上一次刷新服务器地址时间
        long serverRefreshTime = SharedPreferencesHelper.getLong(context, "wangguanbu_service_config_sp", "server_refresh_time", -1);
        if (serverRefreshTime == -1) {
            handlerServerListRequest();
            return;
        }
        //间隔大于6小时，再次刷新
        long duration = System.currentTimeMillis() - serverRefreshTime;
        // Within the refresh window the stored list, already loaded by loadServerAddress, is
        // treated as usable, so resolution is enabled and preload starts without a server-list
        // request.
        if (duration > REFRESH_TIME_GAP) {
            handlerServerListRequest();
        } else {
            isServerRequestSuccess = true;
            //预加载域名
            preLoadDomain();
        }
    }

    /**
     * 服务器列表请求
     */
    private void serverListRequest() {
        //只使用https, 失败时不改用明文http
        String url = getDnsServerListUrl(true);

        // The server list is fetched only over HTTPS, with the generic headers that carry no
        // session id.
        NAHttpEntity httpEntity = HttpUtil.httpRequestWithGet(url, getGenericDnsRequestHeader(), listener);

        List<ServerAddress> list = ServerAddress.parseServerAddressList(context, httpEntity);
        // A new session id is generated on every attempt, even a failed one, before
        // setServerListCache persists it alongside the list.
        mSessionID = MD5Util.getMD5(NAPhoneUtil.getUniquePsuedoID() + System.currentTimeMillis());

        // A null list leaves the stored timestamp, network type and addresses unchanged.
        setServerListCache(list);

        // Only a non-empty list enables resolution requests and resets the freeze timer; an empty
        // or failed result disables them until the next successful fetch.
        if (list != null && list.size() > 0) {
            isServerRequestSuccess = true;
            //需要重新初始化时间
            FreezeManager.getInstance().initTriggeredFreezeTime();
        } else {
            isServerRequestSuccess = false;
        }
    }

    /**
     * 缓存域名解析结果
     *
     * @param host
     */
    private void setDomainCache(DomainInfo host) {
        if (host == null || TextUtils.isEmpty(host.getHost())) {
            return;
        }

        // Stores a copy made with DomainInfo's copy constructor in the in-memory cache, and also
        // in persistent storage once init has set the context.
        DomainInfo domainInfo = new DomainInfo(host);

        DNSConfig.addDomainCache(domainInfo.getHost(), domainInfo);

        if (context != null) {
            DNSCacheHelper.getInstance().addDomainInfo(domainInfo.getHost(), domainInfo);
        }
    }

    /**
     * 设置服务器列表 数据
     *
     * @param serverList
     */
    private void setServerListCache(List<ServerAddress> serverList) {
        // Saving the time and network type here is what later lets loadServerAddress and
        // refreshServerList decide whether the list is still valid.
        if (serverList == null) {
            return;
        }
        //刷新服务器时间
        SharedPreferencesHelper.saveLong(context, "wangguanbu_service_config_sp", "server_refresh_time", System.currentTimeMillis());
        //刷新请求服务器地址时的网络状态
        SharedPreferencesHelper.saveString(context, "wangguanbu_service_config_sp", "server_refresh_network", NetworkUtil.getNetworkType());
        //刷新内存
        DNSConfig.refreshServerAddresses(serverList);
        if (context != null) {
            //刷新本地
            DNSCacheHelper.getInstance().saveServerData(serverList);
            //刷新保存 sessionid
            DNSCacheHelper.getInstance().saveSessionID(mSessionID);
        }
    }

    /**
     * 清空DNS缓存
     */
    public void clearDNSCache() {
        // Clears both the in-memory domain cache and its persisted copy.
        DNSConfig.clearDomainCache();
        DNSCacheHelper.getInstance().clearIpCache();
    }

    /**
     * 清空服务器列表缓存
     */
    public void clearServerCache() {
        DNSConfig.clearServerAddress();
        DNSCacheHelper.getInstance().clearServerCache();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 依据ip获取域名列表
     *
     * @param ip
     */
    public Set<String> getDomainFromIp(String ip) {
        // Reverse lookup limited to the current network type's cache. It returns an empty set,
        // never null, when nothing matches.
        String netWorkType = NetworkUtil.getNetworkType();
        Map<String, DomainInfo> domainInfoMap = DNSConfig.getCacheMap().get(netWorkType);

        Set<String> domains = new HashSet<>(LIST_INIT_COUNT);

        if (domainInfoMap == null || domainInfoMap.size() == 0) {
            return domains;
        }

        Set<String> cacheDomains = domainInfoMap.keySet();
        for (String domain : cacheDomains) {
            DomainInfo domainInfo = domainInfoMap.get(domain);
            if (domainInfo != null && domainInfo.contains(ip)) {
                domains.add(domainInfo.getHost());
            }
        }

        return domains;
    }

    public List<String> getIpListByAsync(final String domain, final SingleHttpDnsListener listener) {
        // The caller gets the cached or local answer immediately. The server result reaches the
        // listener later on a pool thread and also updates the cache for later calls.
        List<String> ips = getCacheIpList(domain);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                getDomainServerIpList(domain, listener);
            }
        });
        return ips;
    }

    /**
     * 异步获取多个域名ip列表
     *
     * @param domains  域名列表
     * @param listener 返回监听
     */
    public List<DomainInfo> getMultIpsWithAsync(final List<String> domains, final MultHttpDnsListener listener) {
        // Each result entry comes from getIpFromCache on the stripped name, with the lazy-load
        // rule applied, or else from local DNS. The full server-backed list is then delivered to
        // the listener in the background.
        if (domains == null || domains.size() == 0) {
            return null;
        }

        int size = domains.size();

        List<DomainInfo> cacheDomainInfo = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            String domain = domains.get(i);
            String hostDomain = modifyDomain(domain);
            hostDomain = modifyDomain(hostDomain);
            //检测缓存
            DomainInfo domainInfo = getIpFromCache(hostDomain);
            if (domainInfo != null) {
                cacheDomainInfo.add(domainInfo);
            } else {
                // The fallback entry keeps the caller's original string as its host, while the
                // local lookup uses the stripped name.
                domainInfo = new DomainInfo();
                domainInfo.setHost(domain);
                domainInfo.setIps(LocalDNSUtil.getLocalDomainIp(hostDomain));
                cacheDomainInfo.add(domainInfo);
            }
        }

        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                getMultDomainIpList(domains, listener);
            }
        });

        return cacheDomainInfo;
    }

    public DnsOptions getOptions() {
        // Lazily supplies default options when none were set, so callers always get a non-null
        // value.
        if (options == null) {
            //简单创建
            options = DnsOptions.Builder.createSimpler();
        }
        return options;
    }

    /**
     * 异步获取单个域名的ip地址
     *
     * @param domain   域名
     * @param listener 返回监听 注意回调线程
     * @return ip地址
     */
    public String getSingleIpByAsync(final String domain, final SingleHttpDnsListener listener) {
        // Returns the first cached or local IP, or null when there is none; the server lookup and
        // listener callbacks happen later on the pool.
        List<String> cacheList = getCacheIpList(domain);
        String ip = null;
        if (cacheList != null && cacheList.size() > 0) {
            ip = cacheList.get(0);
        }

        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                getDomainServerIp(domain, listener);
            }
        });

        return ip;
    }

    /**
     * 初始化 DNS
     *
     * @param context 环境
     */
    public void init(Context context) {
        DnsOptions options = DnsOptions.Builder.createSimpler();
        init(context, options);
    }

    /**
     * init
     *
     * @param context
     * @param options
     */
    public void init(Context context, DnsOptions options) {

        // A null context makes init a no-op, so options stay unset and lookups that read them
        // cannot run.
        if (context == null) {
            return;
        }
        // The application context is kept because this singleton outlives any single activity.
        this.context = context.getApplicationContext();

        if (options != null) {
            this.options = options;
        } else {
            this.options = DnsOptions.Builder.createSimpler();
        }


        ICustomerSp sp = this.options.getSp();
        if (sp != null) {
            SharedPreferenceProxy.setCustomerSp(sp);
        }

        // Score-based sorting is initialized only when scoring is enabled and no custom sort was
        // supplied.
        if (this.options.getCustomSort() == null && this.options.isOpenScore()) {
            //初始化评分排序
            ScoreSort.getInstance().init(context);

        }

        //初始化网络监听
        monitor = new NetworkMonitor();

        // The cache helper must be initialized before the domain cache, the session id and the
        // server addresses are read from it. loadServerAddress runs before refreshServerList so a
        // still-fresh stored list is already in memory when refreshServerList skips the fetch.
        monitor.start(context);

        //初始化缓存
        DNSCacheHelper.getInstance().init(context);

        //缓存中获取Ip
        DNSConfig.setDomainInfoCache(DNSCacheHelper.getInstance().queryAllDomainInfo());

        //设置会话Id
        mSessionID = DNSCacheHelper.getInstance().querySessionID();

        //加载缓存中服务器地址
        loadServerAddress();

        //刷新服务器地址
        refreshServerList();
    }

    public void removeRequestStatusListener() {
        // Clearing is done only here, because setRequestStatusListener ignores null.
        listener = null;
    }

    public void setOptions(DnsOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    public void setRequestStatusListener(RequestStatusListener listener) {
        // A null argument leaves the current listener in place.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void stopNetworkMonitor() {
        if (monitor != null) {
            monitor.stop();
        }
    }

    /**
     * 网络切换时刷新服务器地址列表并缓存解析过的DNS列表(根据网络状态)
     */
    public void updateCached() {
        //当前的网络状态
        final String networkType = NetworkUtil.getNetworkType();

        // Acts only when the network type is known and differs from the last one recorded.
        if (!TextUtils.isEmpty(networkType) && !networkType.equals(preNetworkType)) {

            // The first observation in the process only records the network type, because init has
            // already refreshed the server list.
            if (isFirstStart) {
                isFirstStart = false;
                preNetworkType = networkType;
                return;
            }

            String logStr = "networkType : " + networkType + "  preNetworkType : ";

            logStr += preNetworkType;

            DNSLog.i(logStr);

            // DNSConfig decides which cached domains must be re-resolved for the new network. The
            // server list is then re-fetched before those domains are queried, so the request gate
            // reflects the new network.
            final List<String> domainList = DNSConfig.updateWhenNetworkChange(networkType, preNetworkType, options);

            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    //更新服务器列表
                    serverListRequest();
                    //更新缓存列表
                    handlerMultiHttpDNS(domainList);
                }
            });

            // Recorded on the calling thread right away, so a second change arriving before the
            // background task finishes is compared with the new type.
            preNetworkType = networkType;
        }
    }

    private List<DomainInfo> handlerMultiHttpDNS(List<String> domainList, boolean isHttps) {
        List<DomainInfo> domainInfoList = null;
        // Requests are skipped, returning null, for an empty list, before a successful server-list
        // load, on a weak network, or while frozen.
        if (domainList == null || domainList.size() < 1) {
            return domainInfoList;
        }

        if (!isServerRequestSuccess) {
            return domainInfoList;
        }

        //如果是弱网则返回
        if (NetworkUtil.isWeakNetwork()) {
            return domainInfoList;
        }

        //检查是否被冻结
        if (FreezeManager.getInstance().isHttpDnsFrozen()) {
            return domainInfoList;
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < domainList.size(); i++) {
            String domain = domainList.get(i);
            sb.append(modifyDomain(domain));
            sb.append(",");
        }

        String domainString = sb.toString();

        if (TextUtils.isEmpty(domainString)) {
            return domainInfoList;
        }
        //去掉最后',' 域名 , domainString.length()-1
        String url = getDnsRequestUrl(domainString.substring(0, domainString.length() - 1),
                false, options.isOpenScope(), isHttps);

        if (TextUtils.isEmpty(url)) {
            //请求地址为空
            return domainInfoList;
        }

        DNSLog.i("handlerMultiHttpDNS url : " + url);

        //拼接 scheme
        String urlString = isHttps ? HTTPS + url : HTTP + url;

        // A null entity is treated as a failed request.
        NAHttpEntity httpEntity = RequestManager.getInstance().executeRequest(urlString, getDNSResolveRequestHeader(), this.listener);

        // Each failure is reported with the current time, so the freeze manager can count failures
        // and block later requests.
        if (httpEntity == null) {
            //请求失败 开始累加失败频次,触发冻结逻辑
            long currentTime = System.currentTimeMillis();
            FreezeManager.getInstance().judgeFreeze(currentTime);
        } else {
            String response = httpEntity.getResponse();

            domainInfoList = DomainInfo.parseDomainInfoList(response);

            HashMap<String, List<String>> requestIpList = new HashMap<>(LIST_INIT_COUNT);
            //处理域名列表
            if (domainInfoList != null && domainInfoList.size() > 0) {
                for (DomainInfo domainInfo : domainInfoList) {
                    if (domainInfo == null) {
                        continue;
                    }
                    // For hosts configured for merging, local DNS answers are combined into the
                    // server answer before the entry is cached.
                    if (options.isDomainNeedMergeLocalDNS(domainInfo.getHost())) {
                        domainInfo.mergeLocalDNSResult();
                    }
                    setDomainCache(domainInfo);
                    requestIpList.put(domainInfo.getHost(), domainInfo.getIps());
                }

            }

            // The listener is read into a local once, so a concurrent removeRequestStatusListener
            // cannot null it between the check and the call.
            RequestStatusListener statusListener = this.listener;
            if (statusListener != null) {
                statusListener.requestSuccess(urlString, domainList.toString(), httpEntity.getResponseCode(), response, requestIpList);
            }
        }
        return domainInfoList;

    }
}
