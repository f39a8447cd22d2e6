/*
 * Provides the player's public surface: static SDK setup and URL preloading, plus the abstract
 * playback methods and callback interfaces that a concrete player such as NEPlayerImpl implements.
 * init must run first; it sets the storage root, the proxy, logging, the hardware-decode white
 * list, GSLB preloading, statistics, optional native library download and decryption keys, then
 * passes the global config to NEPlayerImpl and starts the proxy before setting sInited. create
 * checks that flag, so player objects only exist after a complete init. Most setup is stored in
 * process-wide singletons guarded by their own flags, so a second init reuses much of the first
 * call's state.
 */
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.NEPlayerImpl;
import com.netease.neliveplayer.whitelist.WhiteListConfig;
import com.netease.neliveplayer.whitelist.WhiteListManager;
import com.netease.neliveplayer.a.a.SupportFlagStore;
import com.netease.neliveplayer.proxy.decrypt.DecryptionKeyConfig;
import com.netease.neliveplayer.proxy.decrypt.DecryptionKeyManager;
import com.netease.neliveplayer.proxy.control.ProxyController;
import com.netease.neliveplayer.proxy.loader.DynamicLoader;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.proxy.log.LogConfig;
import com.netease.neliveplayer.proxy.log.LogContext;
import com.netease.neliveplayer.proxy.log.LogInitializer;
import com.netease.neliveplayer.proxy.log.LogManager;
import com.netease.neliveplayer.proxy.log.LogListenerRegistry;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.proxy.stats.StatisticsConfig;
import com.netease.neliveplayer.proxy.stats.StatisticsManager;
import com.netease.neliveplayer.proxy.gslb.GlsbSession;
import com.netease.neliveplayer.proxy.gslb.GslbConfig;
import com.netease.neliveplayer.proxy.gslb.GslbLoader;
import com.netease.neliveplayer.proxy.gslb.NEGslbResultListener;
import com.netease.neliveplayer.proxy.gslb.NEGslbServerModel;
import com.netease.neliveplayer.proxy.gslb.PreloadManager;
import com.netease.neliveplayer.sdk.model.NEAudioPcmConfig;
import com.netease.neliveplayer.sdk.model.NEAudioTrackInfo;
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig;
import com.netease.neliveplayer.sdk.model.NEDataSourceConfig;
import com.netease.neliveplayer.sdk.model.NEDefinitionData;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;
import com.netease.neliveplayer.sdk.model.NEMediaInfo;
import com.netease.neliveplayer.sdk.model.NEMediaRealTimeInfo;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.netease.neliveplayer.sdk.model.NESDKInfo;
import com.netease.neliveplayer.util.PermissionChecker;
import com.netease.neliveplayer.util.thread.NamedExecutor;
import com.netease.neliveplayer.util.storage.StorageFactory;
import com.netease.neliveplayer.util.storage.StoragePaths;
import com.netease.neliveplayer.util.storage.StorageType;
import com.netease.neliveplayer.util.sys.SystemInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class NELivePlayer {
    /**
     * Set true only as the last step of init, so if init throws part way, for example on a missing
     * library download URL, it stays false and create keeps refusing; nothing here ever sets it
     * back to false.
     */
    private static boolean sInited = false;

    /**
     * 以 YUV420 格式返回视频帧数据
     */
    public static final int NELP_YUV420 = 1;

    /**
     * Declared protected, so outside this package only subclasses can name it, and none of the
     * public abstract setters below accepts this listener type.
     */
    protected interface OnDefinitionListener {
        /**
         * 当前解析到的支持的清晰度
         * @param definitions
         */
        void onParseDefinition(List<NEDefinitionData> definitions);

        /**
         * 当前自动切换生效的清晰度
         * @param definitionType
         */
        void onAutoSwitchDefinition(NEDefinitionData.DefinitionType definitionType);
    }

    /**
     * 数据上传回调
     */
    public interface OnDataUploadListener {
        /**
         * 文件上传回调
         *
         * @param url 上传的url地址
         * @param headers 上传的http请求头
         * @param params 上传的参数
         *
         * @return <code>true</code> 上传成功，内部自动删除文件。 <code>false</code> 上传失败，内部下次继续上传
         */
        boolean onDocumentUpload(String url, Map<String, String> headers, Map<String, String> params);

        /**
         * 数据上传回调
         *
         * @param url 上传的url地址
         * @param data 上传的报文
         *
         * @return <code>true</code> 上传成功，内部自动删除文件。 <code>false</code> 上传失败，内部下次继续上传
         */
        boolean onDataUpload(String url, String data);
    }

    /**
     * 日志回调
     */
    public interface OnLogListener {
        /**
         * 日志回调
         *
         * @param level 日志级别
         * @param tag 日志所属类
         * @param key 日志内容
         */
        void onLog(int level, String tag, String key);
    }

    /**
     * 解密回调
     */
    public interface OnDecryptionListener {
        /**
         * 解密回调
         *
         * @param result 0 代表正常，否则代表异常
         */
        void onDecryption(int result);
    }

    /**
     * 动态加载so库状态回调
     */
    public interface OnDynamicLoadingListener {
        /**
         * 动态加载so库状态回调
         *
         * @param archType cpu架构类型 见{@link com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig.ArchitectureType}
         * @param isLoaded <code>true</code>下载成功可以调用模块代码，<code>false</code> 下载失败不能调用模块代码
         */
        void onDynamicLoading(NEDynamicLoadingConfig.ArchitectureType archType, boolean isLoaded);
    }

    /**
     * 硬解码是否支持回调
     */
    public interface OnSupportDecodeListener {
        /**
         * 硬解码是否支持回调
         *
         * @param supported <code>true</code> 硬解码支持 <code>false</code> 不支持硬解码
         */
        void onSupportDecode(boolean supported);
    }

    /**
     * 音频数据回调
     */
    public interface OnAudioFrameFilterListener {
        /**
         * Registered through either setOnAudioFrameFilterListener overload; one of them also takes
         * the NEAudioPcmConfig that goes with the delivered data.
         */
        void onAudioFrameFilter(NEAudioRawData rawData);
    }

    /**
     * 音频数据
     */
    public static class NEAudioRawData {
        /**
         * Plain public fields with no checks on them; the listener reads them directly from the
         * NEAudioRawData it is handed.
         */
        public byte[] usrData;
        public int data_size;
        public int sample_rate;
        public int channels;
    }

    /**
     * 视频数据回调
     */
    public interface OnVideoFrameFilterListener {
        void onVideoFrameFilter(NEVideoRawData rawData);
    }

    /**
     * 视频数据
     */
    public static class NEVideoRawData {
        /**
         * Plain public fields; format is a bare int code of the kind NELP_YUV420 is, matching the
         * format argument of setOnVideoFrameFilterListener, and stride is an array rather than a
         * single value.
         */
        public byte[] usrData;
        public int width;
        public int height;
        public int format;
        public int[] stride;
    }

    /**
     * 创建播放器
     *
     * @return 返回播放器对象
     * @throws UnsatisfiedLinkError          So加载失败
     * @throws UnsupportedOperationException 没有调用 {@link #init(Context, NESDKConfig)} 初始化 SDK
     */
    public static NELivePlayer create() throws UnsatisfiedLinkError, UnsupportedOperationException {
        // Fails fast with UnsupportedOperationException until init has completed; after that every
        // call builds a separate NEPlayerImpl, so players share only the static SDK state.
        if (!sInited) {
            throw new UnsupportedOperationException("init must be called before create!");
        } else {
            return new NEPlayerImpl();
        }
    }

    /**
     * 获取SDK信息
     *
     * @param context {@link Context}
     * @return SDK信息{@link com.netease.neliveplayer.sdk.model.NESDKInfo}
     */
    public static NESDKInfo getSDKInfo(Context context) {
        // Does not check sInited, so it can be called before init.
        return NEPlayerImpl.getSdkInfo(context);
    }

    /**
     * 初始化SDK
     *
     * @param context Context
     * @param config  NESDKConfig{@link com.netease.neliveplayer.sdk.model.NESDKConfig}
     */
    public static void init(Context context, NESDKConfig config) {
        // 设置存储根目录
        StoragePaths.setPath(context, StoragePaths.getRootPath(context.getApplicationContext()) + "/app");

        // 初始化代理
        ProxyController.ProxyControllerHolder.instance.init(context,
                StorageFactory.getInstance().getPath(StorageType.TYPE_FILE));

        // 加载配置
        if (config.privateConfig == null) {
            // Falls back to a default NEPlayerConfig because the rest of init reads fields such as
            // uploadLogUrl, isConnectGslb and statisticsUrl from it; a null config itself throws
            // NullPointerException at the check above. By this point the storage root has been set
            // and the proxy initialised, before any path is read from StorageFactory.
            config.privateConfig = new NEPlayerConfig();
        }
        // 创建内部配置
        LogConfig privateLogConfig = new LogConfig();
        // This LogConfig reaches the log system only on the first init; on later calls it is built
        // and then dropped because LogManager is already initialized.
        privateLogConfig.userId = config.thirdUserId;
        privateLogConfig.logPath = StorageFactory.getInstance().getPath(StorageType.TYPE_LOG);
        privateLogConfig.uploadUrl = config.privateConfig.uploadLogUrl;
        privateLogConfig.uploadDisabled = !config.privateConfig.isUploadLog;
        // Low-end devices, as reported by SystemInfo.isLowDevice, get 2 worker and 2 backup worker
        // threads instead of 4 each.
        privateLogConfig.workerCount = SystemInfo.isLowDevice() ? 2 : 4;
        privateLogConfig.backupWorkerCount = SystemInfo.isLowDevice() ? 2 : 4;
        // 日志文件最大大小2M
        privateLogConfig.maxFileSize = 2 * 1024 * 1024;
        // With maxFileSize at 2 * 1024 * 1024 = 2097152 bytes, these limits travel in the one
        // LogConfig object that both LogManager and LogContext receive below.
        privateLogConfig.maxEntries = 20;
        privateLogConfig.maxRetries = 10;

        // 初始化日志管理
        LogManager logManager = LogManager.Holder.INSTANCE;
        // The flag is set before anything else in the block, so only the first init configures
        // logging; the log and upload listeners after the block are still replaced on every call.
        if (!logManager.initialized) {
            logManager.initialized = true;
            logManager.config = privateLogConfig;
            logManager.context = context;
            logManager.uploadDisabled = privateLogConfig.uploadDisabled;
            // The session text is built before prepare but written out at the end of the block,
            // after LogInitializer.init has been given the log path, worker counts and file size.
            String sessionInfo = logManager.buildSessionInfo();
            logManager.prepare();
            LogContext logContext = LogContext.LogContextHolder.instance;
            logContext.context = context;
            logContext.config = privateLogConfig;
            LogInitializer.init(privateLogConfig.logPath, privateLogConfig.workerCount,
                    privateLogConfig.backupWorkerCount, privateLogConfig.maxFileSize);
            // A JSONException from tagging the base info is only printed, and init goes on.
            try {
                logManager.baseInfo.put("url", "no_pull_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NELogger.info("NELogManager", sessionInfo);
        }
        // 监听日志用户日志回调
        LogListenerRegistry.setListener(config.logListener);
        // 监听上传回调
        LogManager.Holder.INSTANCE.dataUploadListener = config.dataUploadListener;

        // 创建内部 WhiteListConfig
        WhiteListConfig privateWhiteListConfig = new WhiteListConfig();
        // The interval is in milliseconds, since it is compared with a System.currentTimeMillis
        // difference; 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days.
        privateWhiteListConfig.updateInterval = 604800000L;
        privateWhiteListConfig.url = NEPlayerConfig.QUERY_HW_WHITELIST_URL;
        // The disabled flag comes from the static NEPlayerConfig.isConnectWhiteList, not from the
        // caller's privateConfig.
        privateWhiteListConfig.disabled = !NEPlayerConfig.isConnectWhiteList;
        WhiteListManager whiteListManager = WhiteListManager.getInstance();
        whiteListManager.context = context;
        whiteListManager.config = privateWhiteListConfig;
        // 监听硬解是否支持回调
        whiteListManager.supportDecodeListener = config.supportDecodeListener;
        // Runs only while the manager is still in state 0; this block moves it to 2 when the local
        // result is used or to 1 once a query starts. The listener was assigned just above, so a
        // notification sent here already reaches the caller's callback.
        if (whiteListManager.state == 0) {
            // Both stored flags are loaded, but only the H.265 flag decides the callback below.
            whiteListManager.h264Support = SupportFlagStore.getSupportFlag(context, "key_support_h264");
            whiteListManager.h265Support = SupportFlagStore.getSupportFlag(whiteListManager.context, "key_support_h265");
            Context whiteListContext = whiteListManager.context;
            long lastUpdateTime;
            SharedPreferences sharedPreferences;
            // A missing context or preferences object gives a last update time of 0, which the
            // check below treats as stale.
            if (whiteListContext != null
                    && (sharedPreferences = whiteListContext.getSharedPreferences("key_white_list", Context.MODE_PRIVATE)) != null) {
                lastUpdateTime = sharedPreferences.getLong("key_last_update_time", 0L);
            } else {
                lastUpdateTime = 0L;
            }
            WhiteListConfig whiteListConfig = whiteListManager.config;
            // Example: with lastUpdateTime 0 the difference is the whole current time, far above
            // 604800000, so the cache is stale; an update 3600000 ms ago gives 3600000, below the
            // interval, so the local flags are used.
            if (System.currentTimeMillis() - lastUpdateTime < whiteListConfig.updateInterval) {
                // 白名单仍在有效期内，直接使用本地结果
                whiteListManager.state = 2;
                // The callback gets true only when the stored H.265 flag equals 1.
                whiteListManager.notifySupportDecode(whiteListManager.h265Support == 1);
            } else if (!whiteListConfig.disabled && whiteListManager.queryTask == null) {
                whiteListManager.queryTask = whiteListManager.new QueryTask();
                whiteListManager.queryTask.execute(whiteListManager.config.url);
                whiteListManager.state = 1;
            }
        }

        // 初始化 GSLB
        GslbConfig gslbConfig = new GslbConfig();
        gslbConfig.enabled = !config.privateConfig.isConnectGslb;
        gslbConfig.overrideUrl = config.privateConfig.gslbUrl;
        // The preload expiry comes straight from the caller's refreshPreLoadDuration, and GSLB
        // requests get a fixed 3000 ms timeout.
        gslbConfig.expireMs = config.refreshPreLoadDuration;
        gslbConfig.timeoutMs = 3000L;
        // The static preload helpers further down use this same PreloadManager instance.
        PreloadManager.InstanceHolder.INSTANCE.init(context, gslbConfig);

        // 初始化 StatisticsConfig
        StatisticsConfig privateStatisticsConfig = new StatisticsConfig();
        // Unlike logging, this statistics config is a static field replaced on every init, and it
        // shares the same dataUploadListener that LogManager was given above.
        privateStatisticsConfig.disabled = !config.privateConfig.isCollectStatistics;
        privateStatisticsConfig.url = config.privateConfig.statisticsUrl;
        privateStatisticsConfig.dataUploadListener = config.dataUploadListener;
        privateStatisticsConfig.userId = config.thirdUserId;
        StatisticsManager.config = privateStatisticsConfig;

        // 初始化 DynamicLoadingConfig
        NEDynamicLoadingConfig privateDynamicLoadingConfig = config.dynamicLoadingConfig;
        DynamicLoader dynamicLoader = DynamicLoader.getInstance();
        // Dynamic library loading is skipped entirely when the caller gives no config or leaves
        // isDynamicLoading off.
        if (privateDynamicLoadingConfig != null && privateDynamicLoadingConfig.isDynamicLoading) {
            // The config is stored on the loader before the architecture is resolved and before
            // isLoaded is checked.
            dynamicLoader.libDir = StoragePaths.getLibraryRootPath(context) + "/libs/v2.4.5";
            dynamicLoader.config = privateDynamicLoadingConfig;
            dynamicLoader.architectureType = dynamicLoader.resolveArchitectureType();
            // When the libraries are already loaded, the URL checks and the download are both
            // skipped.
            if (!dynamicLoader.isLoaded()) {
                // 每个开启的架构都必须设置下载地址
                NEDynamicLoadingConfig loadingConfig = dynamicLoader.config;
                // Every enabled architecture needs a non-empty URL; note that isArmeabiv8a is
                // paired with arm64v8aUrl. The RuntimeException aborts init after GSLB and
                // statistics are configured but before the proxy starts or sInited is set.
                if ((loadingConfig.isArmeabi && TextUtils.isEmpty(loadingConfig.armeabiUrl))
                        || (loadingConfig.isArmeabiv7a && TextUtils.isEmpty(loadingConfig.armeabiv7aUrl))
                        || (loadingConfig.isArmeabiv8a && TextUtils.isEmpty(loadingConfig.arm64v8aUrl))
                        || (loadingConfig.isX86 && TextUtils.isEmpty(loadingConfig.x86Url))) {
                    throw new RuntimeException("You must set so download url!");
                }
                // Reached only after the URL checks pass, and called with an argument of 0.
                dynamicLoader.scheduleDownload(0L);
            }
        }

        // 创建内部 DecryptionKeyConfig
        DecryptionKeyConfig privateDecryptionKeyConfig = new DecryptionKeyConfig(config.privateConfig.requestDecryptionKeyUrl,
                config.privateConfig.isRequestDecryptionKey);
        // The URL and request flag are copied into a second DecryptionKeyConfig, which becomes the
        // static config DecryptionKeyManager holds.
        DecryptionKeyManager.config = new DecryptionKeyConfig(privateDecryptionKeyConfig.url,
                privateDecryptionKeyConfig.requestEnabled);

        // 初始化库 global config
        int blockIOThreadCount = 4;
        // Low-end devices get 3 block-IO threads instead of 4; the count goes to NEPlayerImpl
        // along with the whole caller config.
        if (SystemInfo.isLowDevice()) {
            blockIOThreadCount = 3;
        }
        NEPlayerImpl.setGlobalConfig(config, blockIOThreadCount);
        // 初始化预加载任务执行器
        if (PermissionChecker.check(context, android.Manifest.permission.INTERNET)) {
            // 初始化 GslbLoader
            GslbLoader gslbLoader = GslbLoader.getInstance();
            // The ready flag makes the executor and handler be created once; without the INTERNET
            // permission this branch is skipped and the loader stays not ready.
            if (!gslbLoader.ready) {
                gslbLoader.monitor = new NamedExecutor("PRE_LOAD_TASK_EXECUTOR",
                        new NamedExecutor.ExecutorConfig());
                // The handler is bound to the main looper of the given context.
                gslbLoader.handler = new Handler(context.getMainLooper());
                gslbLoader.ready = true;
            }
        } else {
            // Only logs the missing permission; init still continues and starts the proxy.
            NELogger.debug("NESDKInitializer", "unable to request http as without INTERNET permission!");
        }
        // 开启代理
        ProxyController.ProxyControllerHolder.instance.startProxy();
        // Set last, after the proxy has started, so create succeeds only once every step above has
        // run without throwing.
        sInited = true;
    }

    /**
     * 动态加载模块是否准备就绪
     *
     * @return 模块是否准备就绪，<code>true</code> 准备就绪 ， <code>false</code> 还没准备就绪
     */
    public static boolean isDynamicLoadReady() {
        // Reads the loader state directly, with no sInited check; it also answers when dynamic
        // loading was never enabled in init.
        return DynamicLoader.getInstance().isLoaded();
    }

    /**
     * 预加载 URL
     *
     * @param urls 待加载的URL列表
     */
    public static void addPreloadUrls(ArrayList<String> urls) {
        // No sInited check here; these preload helpers depend on init having configured
        // PreloadManager.
        PreloadManager.InstanceHolder.INSTANCE.addPreloadUrls(urls);
    }

    /**
     * 查询已预加载 URL
     *
     * @return 预加载URL列表  Key url value 0 代表成功 ，否则代表失败
     */
    public static Map<String, Integer> queryPreloadUrls() {
        return PreloadManager.InstanceHolder.INSTANCE.queryPreloadUrls();
    }

    /**
     * 刷新预加载 URL
     */
    public static void refreshPreloadUrls() {
        // Refreshes every URL currently known to the preload manager, whatever its stored result.
        PreloadManager preloadManager = PreloadManager.InstanceHolder.INSTANCE;
        NELogger.info("NEPreloadManager", "refreshPreloadUrls ");
        Map<String, Integer> preloadUrls = preloadManager.queryPreloadUrls();
        // The keys are copied into a fresh list first, so both the remove and the re-add calls get
        // the same URLs and do not read the map again after removal.
        ArrayList<String> urls = new ArrayList<>(preloadUrls.keySet());
        // 先移除再重新加载
        preloadManager.removePreloadUrls(urls);
        preloadManager.addPreloadUrls(urls);
    }

    /**
     * 移除已经预加载 URL
     *
     * @param urls 待移除的URL列表
     */
    public static void removePreloadUrls(ArrayList<String> urls) {
        // Delegates to the same PreloadManager instance with no further checks.
        PreloadManager.InstanceHolder.INSTANCE.removePreloadUrls(urls);
    }

    /**
     * 播放器接口
     * release 之后不允许再调用任意方法
     *
     * @param dataSource 播放地址
     * @return <code>true</code> 设置播放源成功  <code>false</code> 播放源不支持
     */
    abstract public boolean setDataSource(String dataSource) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    /**
     * Same as the one-argument form, but also carries an NEDataSourceConfig for the source.
     */
    abstract public boolean setDataSource(String dataSource, NEDataSourceConfig neDataSourceConfig) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    abstract public boolean setDataSource(NEMediaDataSource dataSource);
    /**
     * Changes the content URL of a player that already exists; the second overload also takes an
     * NEDataSourceConfig.
     */
    abstract public void switchContentUrl(String dataSource);
    abstract public void switchContentUrl(String dataSource, NEDataSourceConfig neDataSourceConfig);
    abstract public String getDataSource();
    abstract public void setDisplay(SurfaceHolder sh);
    abstract public void setSurface(Surface surface);
    abstract public void prepareAsync() throws IllegalStateException;
    abstract public void start() throws IllegalStateException;
    abstract public void stop() throws IllegalStateException;
    abstract public void pause() throws IllegalStateException;
    abstract public void release();

    /**
     * 设置是否自动播放
     */
    abstract public void setShouldAutoplay(boolean shouldAutoplay);

    /**
     * 设置是否使用硬件解码
     *
     * @param useHardwareDecoder
     */
    abstract public void setHardwareDecoder(boolean useHardwareDecoder);

    /**
     * 重置播放器，将重置之前的所有属性。reset 之后必须再次调用 {@link #setDataSource(String)} 或者
     * {@link #setDataSource(NEMediaDataSource)} 重新设置播放地址
     */
    abstract public void reset();

    abstract public void setMute(boolean isMute);

    abstract public void setMirror(boolean isMirror);

    abstract public void setPlaybackTimeout(long timeout);

    /**
     * Takes the GlsbSession together with one chosen NEGslbServerModel; getCurrentServerModel
     * returns a model of this same type.
     */
    abstract public void switchWithGslbResult(GlsbSession glsbSession, NEGslbServerModel serverModel);

    /**
     * Unlike the static queryPreloadUrls, this reports a single URL's result through an
     * NEGslbResultListener rather than a return value.
     */
    abstract public void queryPreloadUrlResult(String url, NEGslbResultListener listener);

    /**
     * 是否开启循环
     *
     * @param isLooping 循环设置
     */
    @Deprecated
    abstract public void setLooping(int isLooping);

    /**
     * Deprecated together with setLooping(int); setLoopCount and getLoopCount near the end of this
     * class are the other loop controls.
     */
    @Deprecated
    abstract public boolean isLooping();

    /**
     * 设置是否开启外部同步时钟模式
     *
     * @param openClockManualReference <code>true</code> 开启  <code>false</code> 关闭
     */
    abstract public boolean setSyncOpen(boolean openClockManualReference);

    /**
     * 将时钟同步到指定播放器
     *
     * @param id 作为参考的播放器
     */
    abstract public void syncClockTo(NELivePlayer id);

    /**
     * 外部同步时钟当前时间戳获取当前时间戳
     *
     * @return 返回本地同步时间戳
     */
    abstract public long getCurrentSyncTimestamp();

    /**
     * 设置同步内容回调
     *
     * @param listener
     */
    abstract public void setOnCurrentSyncContentListener(OnCurrentSyncContentListener listener);

    /**
     * The abstract modifier adds nothing, since Java interfaces are implicitly abstract.
     */
    abstract public interface OnCurrentSyncContentListener {
        public void onCurrentSyncContent(List<String> syncContext);
    }

    /**
     * 当前同步时间戳回调
     */
    public interface OnCurrentSyncTimestampListener
    {
        public void onCurrentSyncTimestamp(long syncTimestamp);
    }

    /**
     * Like the position and real-time listeners below, this setter takes an interval together with
     * the listener.
     */
    abstract public void setOnCurrentSyncTimestampListener(long interval, OnCurrentSyncTimestampListener listener);

    /**
     * 当前播放位置回调
     */
    public interface OnCurrentPositionListener {
        public void onCurrentPosition(long position);
    }

    abstract public void setOnCurrentPositionListener(long interval, OnCurrentPositionListener listener);

    /**
     * 当前播放realtime时间戳回调
     */
    public interface OnCurrentRealTimeListener {
        public void onCurrentRealTime(long realTime);
    }

    abstract public void setOnCurrentRealTimeListener(long interval, OnCurrentRealTimeListener listener);

    /**
     * 设置本地字幕文件
     *
     * @param pathname 本地字幕文件路径名
     */
    abstract public void setSubtitleFile(String pathname);


    public static interface OnSubtitleListener {
        /**
         * 字幕回调
         *
         * @param subtitleContent 当前字幕显示的内容
         */
        public void onSubtitle(boolean changeStream, int streamIndex, String subtitleContent);
    }

    /**
     * 获取字幕显示内容
     */
    abstract public void setOnSubtitleListener(OnSubtitleListener listener);

    /**
     * 设置倍速播放
     *
     * @param speed
     */
    abstract public void setPlaybackSpeed(float speed);

    /**
     * HTTP 响应信息回调
     */
    public interface OnHttpResponseInfoListener {
        public void onHttpResponseInfo(int resultCode, String str);
    }

    abstract public void setOnHttpResponseInfoListener(OnHttpResponseInfoListener listener);

    /**
     * 设置哪个音轨生效
     *
     * @param index 流的索引位置
     * @return -1 参数错误 0:正常
     */
    abstract public int setSelectedAudioTrack(int index);

    /**
     * The read side of setSelectedAudioTrack; the same indices appear in getAudioTracksInfo.
     */
    abstract public int getSelectedAudioTrack();

    /**
     * 获得所有音轨的信息
     *
     * @return null:没有音轨信息 [n]: 音轨的信息
     */
    abstract public NEAudioTrackInfo[] getAudioTracksInfo();

    /**
     * 播放器生成声音的音频参数设置
     */
    abstract public int setAudioPcmDataConfig(NEAudioPcmConfig config);

    /**
     * 播放器生成声音的音频数据回调
     */
    abstract public int setOnAudioFrameFilterListener(OnAudioFrameFilterListener listener);


    /**
     * The overload that takes the NEAudioPcmConfig with the listener, instead of setting it
     * separately through setAudioPcmDataConfig.
     */
    abstract public int setOnAudioFrameFilterListener(NEAudioPcmConfig audioCallBackFmt, OnAudioFrameFilterListener listener);

    /**
     * 播放渲染后的视频数据回调
     *
     * @param format   视频帧格式，如 {@link #NELP_YUV420}
     * @param listener 视频数据回调
     */
    abstract public int setOnVideoFrameFilterListener(int format, OnVideoFrameFilterListener listener);

    /**
     * 设置音量
     *
     * @param is_voice
     */
    abstract public void setVolume(float is_voice);

    /**
     * 设置当前播放位置
     *
     * @param msec 跳转到 msec 指定的时间位置（单位：毫秒）
     */
    abstract public void seekTo(long msec) throws IllegalStateException;

    /**
     * 获取当前播放位置，单位毫秒
     *
     * @return 当前播放位置，单位毫秒
     */
    abstract public long getCurrentPosition();
    /**
     * Both getters here take no arguments; the server model is the NEGslbServerModel type that
     * switchWithGslbResult accepts.
     */
    abstract public long getCurrentRealTime();
    abstract public NEGslbServerModel getCurrentServerModel();

    /**
     * 得到视频播放时长，单位毫秒
     *
     * @return 视频播放时长，单位毫秒
     */
    abstract public long getDuration();

    /**
     * 当前的缓冲区时长
     *
     * @return 当前的缓冲区时长
     */
    abstract public long getPlayableDuration();

    /**
     * 获取图片截图.
     * 【注意】： 1.确保Bitmap是ARGB_8888和视频宽高一致。2. 获取失败返回null 3.调用者需自行调用Bitmap.recycle进行内存回收
     *
     * @return
     */
    abstract public Bitmap getSnapshot();

    /**
     * 获取图片截图.
     * 【注意】：确保Bitmap是ARGB_8888和视频宽高一致。
     *
     * @return true:获取图片截图成功,false:获取图片截图失败
     */
    abstract public boolean getSnapshot(Bitmap mFrame);

    /**
     * 设置是否精准 seek
     */
    public abstract void setAccurateSeek(boolean enable);


    /**
     * 判断是否正在播放
     *
     * @return 是否正在播放
     */
    abstract public boolean isPlaying();

    /**
     * 自动重连配置
     *
     * @param config 自动重连配置
     */
    abstract public void setAutoRetryConfig(NEAutoRetryConfig config);

    /**
     * OnPrepared 状态回调
     */
    public interface OnPreparedListener {
        /**
         * These state callbacks receive the NELivePlayer that raised them, so one listener object
         * can serve several players.
         */
        public void onPrepared(NELivePlayer mp);
    }

    abstract public void setOnPreparedListener(OnPreparedListener listener);

    /**
     * 缓冲进度回调
     */
    public interface OnBufferingUpdateListener {
        public void onBufferingUpdate(NELivePlayer mp, int percent);
    }

    abstract public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    /**
     * 播放结束回调
     */
    public interface OnCompletionListener {
        public void onCompletion(NELivePlayer mp);
    }

    abstract public void setOnCompletionListener(OnCompletionListener listener);

    /**
     * 播放错误回调 错误代码
     */
    public interface OnErrorListener {
        /**
         * Returns a boolean, like onInfo below, unlike the void callbacks above.
         */
        public boolean onError(NELivePlayer mp, int what, int extra);
    }

    abstract public void setOnErrorListener(OnErrorListener listener);

    /**
     * Seek 完成回调
     */
    public interface OnSeekCompleteListener {
        public void onSeekComplete(NELivePlayer mp);
    }

    abstract public void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    /**
     * 视频宽高获取回调
     */
    public interface OnVideoSizeChangedListener {
        /**
         * Reports the sample aspect ratio as a separate numerator and denominator, alongside the
         * width and height.
         */
        public void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sar_num, int sar_den);
    }

    abstract public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    /**
     * 设置缓冲策略
     */
    abstract public void setBufferStrategy(int bufferStrategy);

    /**
     * 设置 buffer时长
     *
     * @param bufferingTimeMax buffer 时长
     */
    abstract public void setBufferSize(int bufferingTimeMax);

    /**
     * 播放信息回调
     */
    public interface OnInfoListener {
        public boolean onInfo(NELivePlayer mp, int what, int extra);
    }

    abstract public void setOnInfoListener(OnInfoListener listener);

    /**
     * 媒体信息接口
     */
    abstract public NEMediaInfo getMediaInfo();

    /**
     * 统计信息接口
     */
    abstract public NEMediaRealTimeInfo getMediaRealTimeInfo();

    /**
     * 获取当前视频的宽度
     *
     * @return 视频宽
     */
    abstract public int getVideoWidth();

    /**
     * 获取当前视频的高度
     *
     * @return 视频高
     */
    abstract public int getVideoHeight();

    /**
     * 设置播放循环的次数
     */
    abstract public void setLoopCount(int loopCount);

    /**
     * The read side of setLoopCount.
     */
    abstract public int getLoopCount();

    /**
     * An instance method, unlike the static getSDKInfo, so it needs a player from create.
     */
    abstract public String getVersion();
}
