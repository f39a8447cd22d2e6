/*
 * Defines the platform-channel contract for the native side. Plain message classes convert to and
 * from Map<String, Object> so that StandardMessageCodec can carry them. Handler classes call the
 * NativeAppApi interface when Flutter sends a request, and FlutterAppApi sends from native code to
 * Flutter. Handlers build a map holding either a result key or an error key filled by wrapError,
 * and calls that take a Result hold that reply until the implementation calls success. Classes
 * with only toMap travel toward Flutter and those with only fromMap arrive from it;
 * OpenPageMessage and TokenInfoMessage do both.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class GamePigeon {

  /**
   * Builds the error payload that handlers put under the error key. The message entry is
   * toString() and the code entry is the simple class name, so new IllegalStateException("busy")
   * gives message "java.lang.IllegalStateException: busy" and code "IllegalStateException".
   */
  static Map wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", exception.toString());
    errorMap.put("code", exception.getClass().getSimpleName());
    // details is stored as an explicit null so the key is present in every error map.
    errorMap.put("details", null);
    return errorMap;
  }
  /**
   * Carries five fields toward Flutter through FlutterAppApi.setPharosInfo. It has setters but no
   * getters or fromMap, so toMap is the only place its values are read.
   */
  public static class PharosInfoMessage {
    private String originalHost;

    public void setOriginalHost(String setterArg) {
      this.originalHost = setterArg;
    }

    private String originalIP;

    public void setOriginalIP(String setterArg) {
      this.originalIP = setterArg;
    }

    private Long originPort;

    public void setOriginPort(Long setterArg) {
      this.originPort = setterArg;
    }

    private String speedUpIP;

    public void setSpeedUpIP(String setterArg) {
      this.speedUpIP = setterArg;
    }

    private Long speedUpPort;

    public void setSpeedUpPort(Long setterArg) {
      this.speedUpPort = setterArg;
    }

    /**
     * Writes all five keys even when a field was never set, so Flutter receives null for that key
     * rather than a missing key.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("originalHost", originalHost);
      toMapResult.put("originalIP", originalIP);
      toMapResult.put("originPort", originPort);
      toMapResult.put("speedUpIP", speedUpIP);
      toMapResult.put("speedUpPort", speedUpPort);
      return toMapResult;
    }
  }

  /**
   * Part of NativeInfoMessage, whose toMap nests this output under the appInfo key.
   */
  public static class AppInfoMessage {
    private Long versionCode;

    public Long getVersionCode() {
      return versionCode;
    }

    public void setVersionCode(Long setterArg) {
      this.versionCode = setterArg;
    }

    private String versionName;

    public String getVersionName() {
      return versionName;
    }

    public void setVersionName(String setterArg) {
      this.versionName = setterArg;
    }

    private Long buildType;

    public Long getBuildType() {
      return buildType;
    }

    public void setBuildType(Long setterArg) {
      this.buildType = setterArg;
    }

    private Boolean isFirstOpenApp;

    public Boolean getIsFirstOpenApp() {
      return isFirstOpenApp;
    }

    public void setIsFirstOpenApp(Boolean setterArg) {
      this.isFirstOpenApp = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("versionCode", versionCode);
      toMapResult.put("versionName", versionName);
      toMapResult.put("buildType", buildType);
      toMapResult.put("isFirstOpenApp", isFirstOpenApp);
      return toMapResult;
    }
  }

  /**
   * Part of NativeInfoMessage, nested under the deviceInfo key. Numeric fields are boxed Long, so
   * an unset value is written as null rather than zero.
   */
  public static class DeviceInfoMessage {
    private Long deviceType;

    public Long getDeviceType() {
      return deviceType;
    }

    public void setDeviceType(Long setterArg) {
      this.deviceType = setterArg;
    }

    private String deviceId;

    public String getDeviceId() {
      return deviceId;
    }

    public void setDeviceId(String setterArg) {
      this.deviceId = setterArg;
    }

    private String osVersion;

    public String getOsVersion() {
      return osVersion;
    }

    public void setOsVersion(String setterArg) {
      this.osVersion = setterArg;
    }

    private String dateUid;

    public String getDateUid() {
      return dateUid;
    }

    public void setDateUid(String setterArg) {
      this.dateUid = setterArg;
    }

    private Long androidSdkInt;

    public Long getAndroidSdkInt() {
      return androidSdkInt;
    }

    public void setAndroidSdkInt(Long setterArg) {
      this.androidSdkInt = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("deviceType", deviceType);
      toMapResult.put("deviceId", deviceId);
      toMapResult.put("osVersion", osVersion);
      toMapResult.put("dateUid", dateUid);
      toMapResult.put("androidSdkInt", androidSdkInt);
      return toMapResult;
    }
  }

  /**
   * Delivered to Flutter through the Result callbacks of bindWechat, bindQq, bindWeibo and
   * bindEmail. isSuccess stays null unless it is set.
   */
  public static class BindingResultMessage {
    private Boolean isSuccess;

    public Boolean getIsSuccess() {
      return isSuccess;
    }

    public void setIsSuccess(Boolean setterArg) {
      this.isSuccess = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("isSuccess", isSuccess);
      return toMapResult;
    }
  }

  /**
   * Answer to getCacheSize, passed through a Result. size is a boxed Long and is written as null
   * if it was never set.
   */
  public static class CacheSizeMessage {
    private Long size;

    public Long getSize() {
      return size;
    }

    public void setSize(Long setterArg) {
      this.size = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("size", size);
      return toMapResult;
    }
  }

  /**
   * Arrives from Flutter only: it has fromMap and a getter but no setter or toMap.
   */
  public static class DownloadFileMessage {
    private String url;

    public String getUrl() {
      return url;
    }

    /**
     * A missing url key gives a null url. A value that is not a String makes the cast throw
     * ClassCastException, and a null map throws NullPointerException.
     */
    static DownloadFileMessage fromMap(Map<String, Object> map) {
      DownloadFileMessage fromMapResult = new DownloadFileMessage();
      Object url = map.get("url");
      fromMapResult.url = (String)url;
      return fromMapResult;
    }
  }

  /**
   * Answer to getMessagePushInfo, delivered through a Result.
   */
  public static class MessagePushInfo {
    private Boolean isOpen;

    public Boolean getIsOpen() {
      return isOpen;
    }

    public void setIsOpen(Boolean setterArg) {
      this.isOpen = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("isOpen", isOpen);
      return toMapResult;
    }
  }

  /**
   * Part of NativeInfoMessage, nested under the networkInfo key.
   */
  public static class NetworkInfoMessage {
    private String baseUrl;

    public String getBaseUrl() {
      return baseUrl;
    }

    public void setBaseUrl(String setterArg) {
      this.baseUrl = setterArg;
    }

    private String userAgent;

    public String getUserAgent() {
      return userAgent;
    }

    public void setUserAgent(String setterArg) {
      this.userAgent = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("baseUrl", baseUrl);
      toMapResult.put("userAgent", userAgent);
      return toMapResult;
    }
  }

  /**
   * Groups five messages into the single value returned by getNativeInfo, so Flutter receives them
   * all in one reply.
   */
  public static class NativeInfoMessage {
    private AppInfoMessage appInfo;

    public AppInfoMessage getAppInfo() {
      return appInfo;
    }

    public void setAppInfo(AppInfoMessage setterArg) {
      this.appInfo = setterArg;
    }

    private DeviceInfoMessage deviceInfo;

    public DeviceInfoMessage getDeviceInfo() {
      return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoMessage setterArg) {
      this.deviceInfo = setterArg;
    }

    private TokenInfoMessage tokenInfo;

    public TokenInfoMessage getTokenInfo() {
      return tokenInfo;
    }

    public void setTokenInfo(TokenInfoMessage setterArg) {
      this.tokenInfo = setterArg;
    }

    private NetworkInfoMessage networkInfo;

    public NetworkInfoMessage getNetworkInfo() {
      return networkInfo;
    }

    public void setNetworkInfo(NetworkInfoMessage setterArg) {
      this.networkInfo = setterArg;
    }

    private VisitorInfoMessage visitorInfo;

    public VisitorInfoMessage getVisitorInfo() {
      return visitorInfo;
    }

    public void setVisitorInfo(VisitorInfoMessage setterArg) {
      this.visitorInfo = setterArg;
    }

    /**
     * Every nested message must be set before this runs, because toMap is called on each and a
     * null one throws NullPointerException. The output is a map of maps; for example, appInfo maps
     * to a map with versionCode, versionName, buildType and isFirstOpenApp.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("appInfo", appInfo.toMap());
      toMapResult.put("deviceInfo", deviceInfo.toMap());
      toMapResult.put("tokenInfo", tokenInfo.toMap());
      toMapResult.put("networkInfo", networkInfo.toMap());
      toMapResult.put("visitorInfo", visitorInfo.toMap());
      return toMapResult;
    }
  }

  /**
   * Arrives from Flutter for openLive, and only fromMap fills liveNo.
   */
  public static class OpenLiveMessage {
    private String liveNo;

    public String getLiveNo() {
      return liveNo;
    }

    static OpenLiveMessage fromMap(Map<String, Object> map) {
      OpenLiveMessage fromMapResult = new OpenLiveMessage();
      Object liveNo = map.get("liveNo");
      fromMapResult.liveNo = (String)liveNo;
      return fromMapResult;
    }
  }

  /**
   * Used in both directions: openPage takes it decoded by fromMap, while jumpToH5Page and
   * notifyPushJump encode it with toMap. videoId has a setter but no getter.
   */
  public static class OpenPageMessage {
    private String resourceId;

    public String getResourceId() {
      return resourceId;
    }

    public void setResourceId(String setterArg) {
      this.resourceId = setterArg;
    }

    private Long resourceType;

    public Long getResourceType() {
      return resourceType;
    }

    public void setResourceType(Long setterArg) {
      this.resourceType = setterArg;
    }

    private String videoId;

    public void setVideoId(String setterArg) {
      this.videoId = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("resourceId", resourceId);
      toMapResult.put("resourceType", resourceType);
      toMapResult.put("videoId", videoId);
      return toMapResult;
    }

    static OpenPageMessage fromMap(Map<String, Object> map) {
      OpenPageMessage fromMapResult = new OpenPageMessage();
      Object resourceId = map.get("resourceId");
      fromMapResult.resourceId = (String)resourceId;
      Object resourceType = map.get("resourceType");
      // Numbers may come out of the codec as Integer or Long. The inner conditional unboxes and
      // widens either branch to long before boxing, so Integer 3 becomes Long 3L. Null stays null,
      // and any other type throws ClassCastException.
      fromMapResult.resourceType = (resourceType == null) ? null : ((resourceType instanceof Integer) ? (Integer)resourceType : (Long)resourceType);
      Object videoId = map.get("videoId");
      fromMapResult.videoId = (String)videoId;
      return fromMapResult;
    }
  }

  /**
   * Sent to Flutter by notifyPushRegisterInfo; pushId has only a setter and is read only by toMap.
   */
  public static class PushRegisterInfo {
    private String pushId;

    public void setPushId(String setterArg) {
      this.pushId = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("pushId", pushId);
      return toMapResult;
    }
  }

  /**
   * The type taken by the four shareTo methods of NativeAppApi, filled from a Flutter map by
   * fromMap or through its setters.
   */
  public static class ShareConfiguration {
    private String shareTitle;

    public String getShareTitle() {
      return shareTitle;
    }

    public void setShareTitle(String setterArg) {
      this.shareTitle = setterArg;
    }

    private String shareDesc;

    public String getShareDesc() {
      return shareDesc;
    }

    public void setShareDesc(String setterArg) {
      this.shareDesc = setterArg;
    }

    private String imageUrl;

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String setterArg) {
      this.imageUrl = setterArg;
    }

    private String targetUrl;

    public String getTargetUrl() {
      return targetUrl;
    }

    public void setTargetUrl(String setterArg) {
      this.targetUrl = setterArg;
    }

    private Long shareType;

    public Long getShareType() {
      return shareType;
    }

    public void setShareType(Long setterArg) {
      this.shareType = setterArg;
    }

    private byte[] imageByteArray;

    public byte[] getImageByteArray() {
      return imageByteArray;
    }

    public void setImageByteArray(byte[] setterArg) {
      this.imageByteArray = setterArg;
    }

    static ShareConfiguration fromMap(Map<String, Object> map) {
      ShareConfiguration fromMapResult = new ShareConfiguration();
      Object shareTitle = map.get("shareTitle");
      fromMapResult.shareTitle = (String)shareTitle;
      Object shareDesc = map.get("shareDesc");
      fromMapResult.shareDesc = (String)shareDesc;
      Object imageUrl = map.get("imageUrl");
      fromMapResult.imageUrl = (String)imageUrl;
      Object targetUrl = map.get("targetUrl");
      fromMapResult.targetUrl = (String)targetUrl;
      Object resId = map.get("resId");
      resId = (resId == null) ? null : ((resId instanceof Integer) ? (Integer)resId : (Long)resId);
      Object resType = map.get("resType");
      resType = (resType == null) ? null : ((resType instanceof Integer) ? (Integer)resType : (Long)resType);
      Object shareType = map.get("shareType");
      // shareType gets the same Integer-or-Long widening as OpenPageMessage.resourceType, so an
      // Integer 1 is stored as Long 1L.
      fromMapResult.shareType = (shareType == null) ? null : ((shareType instanceof Integer) ? (Integer)shareType : (Long)shareType);
      Object imageByteArray = map.get("imageByteArray");
      // StandardMessageCodec decodes byte data as byte[], so the cast holds for that case; a
      // missing key leaves the array null.
      fromMapResult.imageByteArray = (byte[])imageByteArray;
      return fromMapResult;
    }
  }

  /**
   * Travels both ways: NativeAppApi.setTokenInfo receives it, FlutterAppApi.setTokenInfo sends it,
   * and NativeInfoMessage nests it under tokenInfo.
   */
  public static class TokenInfoMessage {
    private String accessToken;

    public String getAccessToken() {
      return accessToken;
    }

    public void setAccessToken(String setterArg) {
      this.accessToken = setterArg;
    }

    private String refreshToken;

    public String getRefreshToken() {
      return refreshToken;
    }

    public void setRefreshToken(String setterArg) {
      this.refreshToken = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("accessToken", accessToken);
      toMapResult.put("refreshToken", refreshToken);
      return toMapResult;
    }

    static TokenInfoMessage fromMap(Map<String, Object> map) {
      TokenInfoMessage fromMapResult = new TokenInfoMessage();
      Object accessToken = map.get("accessToken");
      fromMapResult.accessToken = (String)accessToken;
      Object refreshToken = map.get("refreshToken");
      fromMapResult.refreshToken = (String)refreshToken;
      return fromMapResult;
    }
  }

  /**
   * Answer to uploadLog. UploadLogResult converts it with toMap and sends it under the result key.
   */
  public static class UploadLogMessage {
    private Boolean success;

    public Boolean getSuccess() {
      return success;
    }

    public void setSuccess(Boolean setterArg) {
      this.success = setterArg;
    }

    private String errmsg;

    public String getErrmsg() {
      return errmsg;
    }

    public void setErrmsg(String setterArg) {
      this.errmsg = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("success", success);
      toMapResult.put("errmsg", errmsg);
      return toMapResult;
    }
  }

  /**
   * Returned synchronously by getUrsAppId. UrsAppIdHandler places its toMap output under the
   * result key.
   */
  public static class URSAppIdMessage {
    private String appId;

    public String getAppId() {
      return appId;
    }

    public void setAppId(String setterArg) {
      this.appId = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("appId", appId);
      return toMapResult;
    }
  }

  public static class UserRoleMessage {

    /**
     * The returned instance carries no state. fromMap only reads userRole, and a value that is
     * neither null, Integer nor Long makes the cast throw ClassCastException.
     */
    static UserRoleMessage fromMap(Map<String, Object> map) {
      UserRoleMessage fromMapResult = new UserRoleMessage();
      Object userRole = map.get("userRole");
      userRole = (userRole == null) ? null : ((userRole instanceof Integer) ? (Integer)userRole : (Long)userRole);
      return fromMapResult;
    }
  }

  /**
   * Input to verifyCode, decoded with fromMap. Its fields have getters but no setters, so they are
   * fixed after decoding.
   */
  public static class VerifyCodeInfo {
    private String areaCode;

    public String getAreaCode() {
      return areaCode;
    }

    private String phoneNum;

    public String getPhoneNum() {
      return phoneNum;
    }

    private String code;

    public String getCode() {
      return code;
    }

    static VerifyCodeInfo fromMap(Map<String, Object> map) {
      VerifyCodeInfo fromMapResult = new VerifyCodeInfo();
      Object areaCode = map.get("areaCode");
      fromMapResult.areaCode = (String)areaCode;
      Object phoneNum = map.get("phoneNum");
      fromMapResult.phoneNum = (String)phoneNum;
      Object code = map.get("code");
      fromMapResult.code = (String)code;
      return fromMapResult;
    }
  }

  /**
   * Part of NativeInfoMessage, nested under the visitorInfo key.
   */
  public static class VisitorInfoMessage {
    private String visitorId;

    public String getVisitorId() {
      return visitorId;
    }

    public void setVisitorId(String setterArg) {
      this.visitorId = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("visitorId", visitorId);
      return toMapResult;
    }
  }

  /**
   * Input to acquireSmsCode. It decodes areaCode and phoneNum the same way VerifyCodeInfo does,
   * but has no code field.
   */
  public static class AcquireSmsCodeInfo {
    private String areaCode;

    public String getAreaCode() {
      return areaCode;
    }

    private String phoneNum;

    public String getPhoneNum() {
      return phoneNum;
    }

    static AcquireSmsCodeInfo fromMap(Map<String, Object> map) {
      AcquireSmsCodeInfo fromMapResult = new AcquireSmsCodeInfo();
      Object areaCode = map.get("areaCode");
      fromMapResult.areaCode = (String)areaCode;
      Object phoneNum = map.get("phoneNum");
      fromMapResult.phoneNum = (String)phoneNum;
      return fromMapResult;
    }
  }

  /**
   * Input to loginUrs. LoginUrsHandler builds it from the incoming map before calling the API.
   */
  public static class URSLoginInfo {
    private String account;

    public String getAccount() {
      return account;
    }

    private String password;

    public String getPassword() {
      return password;
    }

    static URSLoginInfo fromMap(Map<String, Object> map) {
      URSLoginInfo fromMapResult = new URSLoginInfo();
      Object account = map.get("account");
      fromMapResult.account = (String)account;
      Object password = map.get("password");
      fromMapResult.password = (String)password;
      return fromMapResult;
    }
  }

  /**
   * Groups the provider tokens carried inside a URSResponse. toMap writes all seven keys, with
   * null for any field that was not set.
   */
  public static class AccessToken {
    private String weiboAccessToken;

    public String getWeiboAccessToken() {
      return weiboAccessToken;
    }

    public void setWeiboAccessToken(String setterArg) {
      this.weiboAccessToken = setterArg;
    }

    private String weiboUid;

    public String getWeiboUid() {
      return weiboUid;
    }

    public void setWeiboUid(String setterArg) {
      this.weiboUid = setterArg;
    }

    private String wxAccessToken;

    public String getWxAccessToken() {
      return wxAccessToken;
    }

    public void setWxAccessToken(String setterArg) {
      this.wxAccessToken = setterArg;
    }

    private String wxOpenId;

    public String getWxOpenId() {
      return wxOpenId;
    }

    public void setWxOpenId(String setterArg) {
      this.wxOpenId = setterArg;
    }

    private String qqAccessToken;

    public String getQqAccessToken() {
      return qqAccessToken;
    }

    public void setQqAccessToken(String setterArg) {
      this.qqAccessToken = setterArg;
    }

    private String qqAppId;

    public String getQqAppId() {
      return qqAppId;
    }

    public void setQqAppId(String setterArg) {
      this.qqAppId = setterArg;
    }

    private String qqOpenId;

    public String getQqOpenId() {
      return qqOpenId;
    }

    public void setQqOpenId(String setterArg) {
      this.qqOpenId = setterArg;
    }

    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("weiboAccessToken", weiboAccessToken);
      toMapResult.put("weiboUid", weiboUid);
      toMapResult.put("wxAccessToken", wxAccessToken);
      toMapResult.put("wxOpenId", wxOpenId);
      toMapResult.put("qqAccessToken", qqAccessToken);
      toMapResult.put("qqAppId", qqAppId);
      toMapResult.put("qqOpenId", qqOpenId);
      return toMapResult;
    }
  }

  /**
   * Shared answer type for the authorize, loginUrs, acquireSmsCode and verifyCode calls, delivered
   * through Result<URSResponse>.
   */
  public static class URSResponse {
    private Boolean success;

    public Boolean getSuccess() {
      return success;
    }

    public void setSuccess(Boolean setterArg) {
      this.success = setterArg;
    }

    private String appId;

    public String getAppId() {
      return appId;
    }

    public void setAppId(String setterArg) {
      this.appId = setterArg;
    }

    private String token;

    public String getToken() {
      return token;
    }

    public void setToken(String setterArg) {
      this.token = setterArg;
    }

    private Long statusCode;

    public Long getStatusCode() {
      return statusCode;
    }

    public void setStatusCode(Long setterArg) {
      this.statusCode = setterArg;
    }

    private String message;

    public String getMessage() {
      return message;
    }

    public void setMessage(String setterArg) {
      this.message = setterArg;
    }

    private AccessToken accessToken;

    public AccessToken getAccessToken() {
      return accessToken;
    }

    public void setAccessToken(AccessToken setterArg) {
      this.accessToken = setterArg;
    }

    private String unlockCode;

    public String getUnlockCode() {
      return unlockCode;
    }

    public void setUnlockCode(String setterArg) {
      this.unlockCode = setterArg;
    }

    private String number;

    public String getNumber() {
      return number;
    }

    public void setNumber(String setterArg) {
      this.number = setterArg;
    }

    /**
     * accessToken must be set before conversion, since toMap is called on it directly; the other
     * fields may be null.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("success", success);
      toMapResult.put("appId", appId);
      toMapResult.put("token", token);
      toMapResult.put("statusCode", statusCode);
      toMapResult.put("message", message);
      toMapResult.put("accessToken", accessToken.toMap());
      toMapResult.put("unlockCode", unlockCode);
      toMapResult.put("number", number);
      return toMapResult;
    }
  }

  /**
   * Callback for NativeAppApi methods that answer later. The implementations shown put the
   * converted value under the result key and send the handler's reply.
   */
  public interface Result<T> {
    void success(T result);
  }

  /** Handler of messages sent from Flutter to the native side. */
  public interface NativeAppApi {
    /**
     * Methods with a return value are answered within the handler's own call, as getUrsAppId is in
     * UrsAppIdHandler. Methods that take a Result send their reply only when the implementation
     * calls success.
     */
    NativeInfoMessage getNativeInfo();

    void openLive(OpenLiveMessage message);

    void openPage(OpenPageMessage message);

    void setTokenInfo(TokenInfoMessage message);

    void restartApp();

    void openNewComerPage(UserRoleMessage message);

    void bindWechat(Result<BindingResultMessage> result);

    void openMarket();

    void openJobPage();

    void clearCache();

    void getCacheSize(Result<CacheSizeMessage> result);

    void uploadLog(Result<UploadLogMessage> result);

    void openScannerPage();

    void downloadFile(DownloadFileMessage message);

    void shareToWechat(ShareConfiguration configuration);

    void shareToQq(ShareConfiguration configuration);

    void shareToWeibo(ShareConfiguration configuration);

    void shareToWechatTimeline(ShareConfiguration configuration);

    void getMessagePushInfo(Result<MessagePushInfo> result);

    void openSettings();

    void openAboutPage();

    void openFeedbackPage();

    void authorizeQq(Result<URSResponse> result);

    void bindQq(Result<BindingResultMessage> result);

    void bindWeibo(Result<BindingResultMessage> result);

    void bindEmail(Result<BindingResultMessage> result);

    URSAppIdMessage getUrsAppId();

    void authorizeApple(Result<URSResponse> result);

    void loginUrs(URSLoginInfo info, Result<URSResponse> result);

    void authorizeWechat(Result<URSResponse> result);

    void authorizeWeibo(Result<URSResponse> result);

    void logout();

    void acquireSmsCode(AcquireSmsCodeInfo info, Result<URSResponse> result);

    void verifyCode(VerifyCodeInfo info, Result<URSResponse> result);
  }
  /** Sends messages from the native side to Flutter. */
  public static class FlutterAppApi {
    /**
     * Each send creates a new BasicMessageChannel on this messenger, so no channel object is kept
     * between calls.
     */
    private final BinaryMessenger binaryMessenger;
    public FlutterAppApi(BinaryMessenger argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }
    /**
     * Completion callback for the sends below, each declared as Reply<Void>. The reply adapters
     * shown call it with null whatever Flutter answers.
     */
    public interface Reply<T> {
      void reply(T reply);
    }
    /**
     * messageArg must be non-null because toMap is called on it. The channel name is the contract
     * with the Dart side and must match it exactly.
     */
    public void jumpToH5Page(OpenPageMessage messageArg, Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterAppApi.h5Jump", new StandardMessageCodec());
      channel.send(messageArg.toMap(), new H5JumpReply(callback));
    }
    /**
     * Same payload type as jumpToH5Page, sent on the pushJump channel instead.
     */
    public void notifyPushJump(OpenPageMessage messageArg, Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterAppApi.pushJump", new StandardMessageCodec());
      channel.send(messageArg.toMap(), new PushJumpReply(callback));
    }
    /**
     * It sends a null payload.
     */
    public void logout(Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterAppApi.logout", new StandardMessageCodec());
      channel.send(null, new LogoutReply(callback));
    }
    /**
     * The channel name ends in setTokenInfo2 rather than setTokenInfo, so the Dart side must
     * listen under that name. SetTokenInfoReply passes null to callback.
     */
    public void setTokenInfo(TokenInfoMessage messageArg, Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterAppApi.setTokenInfo2", new StandardMessageCodec());
      channel.send(messageArg.toMap(), new SetTokenInfoReply(callback));
    }
    /**
     * SetPharosInfoReply passes null to callback regardless of Flutter's answer. messageArg must
     * be non-null.
     */
    public void setPharosInfo(PharosInfoMessage messageArg, Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterAppApi.setPharosInfo", new StandardMessageCodec());
      channel.send(messageArg.toMap(), new SetPharosInfoReply(callback));
    }
    /**
     * The channel is named onGetPushRegisterInfo although the method is notifyPushRegisterInfo.
     * pushInfoArg must be non-null because toMap is called on it.
     */
    public void notifyPushRegisterInfo(PushRegisterInfo pushInfoArg, Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterAppApi.onGetPushRegisterInfo", new StandardMessageCodec());
      channel.send(pushInfoArg.toMap(), new GetPushRegisterInfoReply(callback));
    }
    /**
     * Sends no payload, so the channel name alone identifies this notification to Flutter.
     * ReceiveNotifyReply hands callback null.
     */
    public void notifyReceiveMessage(Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterAppApi.onReceiveNotifyMessage", new StandardMessageCodec());
      channel.send(null, new ReceiveNotifyReply(callback));
    }
  }
}
