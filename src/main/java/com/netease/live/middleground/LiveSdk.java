/*
 * A single process-wide holder for the live module's settings and host callbacks: access token,
 * app name, IM account, user info, request URLs, share items and co-streaming room data. Most
 * setters store a value and return the same instance, so calls can be chained; setPharosIP and
 * setPharosPort return nothing and break a chain. Getters mostly hand back what was stored, but
 * the base and host URLs fall back to values kept in LiveSettings when empty, and the user info is
 * created empty on first read. setBaseUrl also persists the URL and re-initialises HttpUtils.
 * notifyLoginIn posts the login state and joins the live room named by YunxinLiveActivity.liveId,
 * so YunxinLiveActivity.start must have run first for that join to target a room.
 */
package com.netease.live.middleground;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.netease.live.middleground.network.HttpUtils;
import com.netease.live.middleground.network.IAccessTokenRefresh;
import com.netease.live.middleground.network.IAdClickCallBack;
import com.netease.live.middleground.network.ILoginCallback;
import com.netease.live.middleground.network.ISubscribeCallback;
import com.netease.live.middleground.network.IVideoInfoCallBack;
import com.netease.live.middleground.network.StudyCallback;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.network.bean.LianmaiRoomInfo;
import com.netease.live.middleground.network.bean.ShareItemBean;
import com.netease.live.middleground.network.bean.UserInfoBean;
import com.netease.live.middleground.utils.LiveSettings;

import java.util.List;

public class LiveSdk {
    /**
     * The JVM builds INSTANCE only when this nested class is first touched, inside getInstance,
     * and class initialisation makes that creation happen once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final LiveSdk INSTANCE = new LiveSdk();
    }

    public static LiveSdk getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private so that the holder's INSTANCE is the only object ever built.
     */
    private LiveSdk() {
    }

    /**
     * Stays false until setDebug is called.
     */
    private boolean isDebug;

    /**
     * 自定义AccessToken
     */
    private String accessToken;

    /**
     * 设置AccessToken刷新的回调
     */
    private IAccessTokenRefresh accessTokenRefresh;

    /**
     * appName
     */
    private String appName;

    /**
     * 网络请求的baseUrl，未设置时从LiveSettings中读取
     */
    private String baseURL;

    /**
     * 网络请求的hostUrl，未设置时从LiveSettings中读取
     */
    private String hostURL;

    /**
     * IM账号
     */
    private String imAccount;

    /**
     * IM账号的密码
     */
    private String imPassword;

    /**
     * 自定义IM账号的业务id
     */
    private long imUid;

    /**
     * Has no value until notifyLoginIn posts one, so observers get nothing before the host reports
     * a login result.
     */
    private MutableLiveData<Boolean> loggedInLiveData = new MutableLiveData<>();

    /**
     * 自定义用户昵称、用户头像以及userId
     */
    private UserInfoBean userInfoBean;

    private StudyCallback studyCallback;

    /**
     * 订阅直播回调
     */
    private ISubscribeCallback mISubscribeCallback;

    /**
     * 点击广告回调
     */
    private IAdClickCallBack mIAdClickCallBack;

    /**
     * 分享的内容
     */
    private List<ShareItemBean> shareItemBeans;

    /**
     * 连麦的房间信息
     */
    private LianmaiRoomInfo lianmaiRoomInfo;

    /**
     * 视频回调
     */
    private IVideoInfoCallBack mIVideoInfoCallBack;

    /**
     * 登录回调
     */
    private ILoginCallback mILoginCallback;

    /**
     * Pharos的ip地址
     */
    private String pharosIP;
    /**
     * Pharos的端口号
     */
    private int pharosPort;

    public String getAccessToken() {
        return accessToken;
    }

    public IAccessTokenRefresh getAccessTokenRefresh() {
        return accessTokenRefresh;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Goes through getUserInfoBean, so the bean itself is never null here even if setUserInfoBean
     * was never called; the field values of a freshly created bean depend on UserInfoBean.
     */
    public String getAvatarUrl() {
        return getUserInfoBean().getAvatarUrl();
    }

    public String getBaseURL() {
        // isEmpty covers both null and "", so the stored LiveSettings value is used until
        // setBaseUrl supplies one; a non-empty result is cached in the field, while an empty
        // stored value is read again on every call.
        if (TextUtils.isEmpty(baseURL)) {
            baseURL = LiveSettings.getBaseUrl(Utils.getApp());
        }
        return baseURL;
    }

    public String getHostURL() {
        // Same fallback as getBaseURL, reading the host URL from LiveSettings when none was set in
        // memory.
        if (TextUtils.isEmpty(hostURL)) {
            hostURL = LiveSettings.getHostUrl(Utils.getApp());
        }
        return hostURL;
    }

    public IAdClickCallBack getIAdClickCallBack() {
        return mIAdClickCallBack;
    }

    public ILoginCallback getILoginCallback() {
        return mILoginCallback;
    }

    public ISubscribeCallback getISubscribeCallback() {
        return mISubscribeCallback;
    }

    public IVideoInfoCallBack getIVideoInfoCallBack() {
        return mIVideoInfoCallBack;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getImPassword() {
        return imPassword;
    }

    public long getImUid() {
        return imUid;
    }

    /**
     * A uid never set is 0, which gives "0" here, not null or "".
     */
    public String getImUidStr() {
        return String.valueOf(imUid);
    }

    public LianmaiRoomInfo getLianmaiRoomInfo() {
        return lianmaiRoomInfo;
    }

    public MutableLiveData<Boolean> getLoggedInLiveData() {
        return loggedInLiveData;
    }

    public String getPharosIP() {
        return pharosIP;
    }

    public int getPharosPort() {
        return pharosPort;
    }

    public List<ShareItemBean> getShareItemBeans() {
        return shareItemBeans;
    }

    public StudyCallback getStudyCallback() {
        return studyCallback;
    }

    public String getUserId() {
        return getUserInfoBean().getUserId();
    }

    public UserInfoBean getUserInfoBean() {
        // Lazily created and then kept, so later setters on the returned bean stick;
        // setUserInfoBean(null) makes the next call create a new empty bean.
        if (userInfoBean == null) {
            userInfoBean = new UserInfoBean();
        }
        return userInfoBean;
    }

    public String getUserName() {
        return getUserInfoBean().getUserName();
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * 通知登录状态，并加入当前直播
     *
     * @param state 登录成功或者失败的状态
     */
    public LiveSdk notifyLoginIn(boolean state) {
        // postValue delivers on the main thread later, so this can be called from any thread, and
        // if it is called twice quickly observers may see only the last state.
        loggedInLiveData.postValue(state);
        try {
            // Uses the room id that YunxinLiveActivity.start stored statically; any exception from
            // the join is printed and swallowed, so the login state is still posted and the chain
            // still continues.
            YxLiveRepository.getInstance().joinLive(YunxinLiveActivity.liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 如果要自定义AccessToken则调用此方法
     */
    public LiveSdk setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * 设置AccessToken刷新的回调
     */
    @WorkerThread
    public LiveSdk setAccessTokenRefresh(IAccessTokenRefresh accessTokenRefresh) {
        this.accessTokenRefresh = accessTokenRefresh;
        return this;
    }

    /**
     * 设置appName
     */
    public LiveSdk setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * 设置网络请求的baseUrl，同时保存到LiveSettings并初始化网络请求
     */
    public LiveSdk setBaseUrl(String baseUrl) {
        // Order matters: the field is set first so getBaseURL returns the new value at once, then
        // it is persisted for later sessions, then HttpUtils is re-initialised with it.
        this.baseURL = baseUrl;
        LiveSettings.setBaseUrl(Utils.getApp(), baseUrl);
        HttpUtils.init(baseUrl);
        return this;
    }

    public LiveSdk setDebug(boolean debug) {
        isDebug = debug;
        return this;
    }

    /**
     * 设置网络请求的hostUrl，同时保存到LiveSettings
     */
    public LiveSdk setHostURL(String hostUrl) {
        // Unlike setBaseUrl this only stores and persists the value and does not re-initialise
        // HttpUtils.
        this.hostURL = hostUrl;
        LiveSettings.setHostUrl(Utils.getApp(), hostUrl);
        return this;
    }

    /**
     * 自定义点击广告回调
     */
    public LiveSdk setIAdClickCallBack(IAdClickCallBack callBack) {
        this.mIAdClickCallBack = callBack;
        return this;
    }

    /**
     * 自定义用户登录回调
     */
    public LiveSdk setILoginCallback(ILoginCallback callback) {
        this.mILoginCallback = callback;
        return this;
    }

    /**
     * 自定义订阅直播间回调
     */
    public LiveSdk setISubscribeCallback(ISubscribeCallback callback) {
        this.mISubscribeCallback = callback;
        return this;
    }

    /**
     * 自定义视频回调
     */
    public LiveSdk setIVideoInfoCallBack(IVideoInfoCallBack callBack) {
        this.mIVideoInfoCallBack = callBack;
        return this;
    }

    /**
     * 自定义IM账号
     */
    public LiveSdk setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    /**
     * 自定义IM账号的密码
     */
    public LiveSdk setImPassword(String imPassword) {
        this.imPassword = imPassword;
        return this;
    }

    /**
     * 设置IM账号对应的业务uid
     */
    public LiveSdk setImUid(long uid) {
        this.imUid = uid;
        return this;
    }

    /**
     * 如果使用连麦功能，设置连麦的房间信息
     */
    public LiveSdk setLianmaiRoomInfo(LianmaiRoomInfo lianmaiRoomInfo) {
        this.lianmaiRoomInfo = lianmaiRoomInfo;
        return this;
    }

    /**
     * 连麦功能需要设置
     */
    public void setPharosIP(String pharosIP) {
        // Returns void, so it cannot sit inside a chain of the other setters.
        this.pharosIP = pharosIP;
    }

    /**
     * 连麦功能需要设置
     */
    public void setPharosPort(int pharosPort) {
        this.pharosPort = pharosPort;
    }

    /**
     * 设置分享的内容
     */
    public LiveSdk setShareData(List<ShareItemBean> list) {
        // The list reference is stored as given, so later changes the caller makes to that list
        // are seen through getShareItemBeans.
        this.shareItemBeans = list;
        return this;
    }

    /**
     * 设置StudyCallback
     */
    public LiveSdk setStudyCallback(StudyCallback callback) {
        this.studyCallback = callback;
        return this;
    }

    /**
     * 自定义用户信息
     */
    public LiveSdk setUserInfoBean(UserInfoBean userInfoBean) {
        // Replaces the whole bean; passing null makes getUserInfoBean fall back to a new empty
        // one.
        this.userInfoBean = userInfoBean;
        return this;
    }
}
