/*
 * Collects engine start-up settings in one mutable holder: server and STUN addresses with
 * credentials, logging, audio processing and codec options, plus video factories, an EGL context
 * and a camera events handler. Callers fill it through the unannotated setters, and each getter
 * except getLogPath carries the CalledByNative and Keep annotations. Values pass through
 * unchecked: every setter stores its argument as given and every getter returns it as stored, so
 * defaults come only from the field initializers.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;
import com.netease.lava.webrtc.CameraVideoCapturer;
import com.netease.lava.webrtc.EglBase;
import com.netease.lava.webrtc.VideoDecoderFactory;
import com.netease.lava.webrtc.VideoEncoderFactory;

/*
 * RTC engine config
 */
public class RTCEngineConfig {

    // server uri
    private String serverURI;

    // engine log config
    private String logPath;

    // Enable media encryption
    private boolean encryptEnabled = true;

    // stun uri
    private String stunServerURI;

    // username of stun server
    private String stunServerUsername;

    // password of stun server
    private String stunServerPassword;

    // 日志级别
    private int logLevel = 3;

    // audio source
    private int audioSource = -1;

    // audio stream type
    private int audioStreamType = -1;

    /**
     * Starts at -1, like audioSource and audioStreamType above, which matches AUDIO_NO_COMPAT.
     */
    private int audioModeType = -1;

    /**
     * Public with no accessor, so callers read and write it directly; it starts true.
     */
    public boolean needCreateTrace = true;

    // 是否启用硬编码
    private boolean videoHWEncode;

    // 是否启用硬解码
    private boolean videoHWDecode;

    /**
     * Holds -1, the initial value of audioSource, audioStreamType and audioModeType; nothing in
     * this class compares against it.
     */
    public static final int AUDIO_NO_COMPAT = -1;

    private int audioLayer = 0;
    /**
     * Initial audio values differ from RTCAudioProcessingParam: audioAecType and audioNsType start
     * at 2 here against aecType and nsType at 1 there, and audioNsLevel starts at 2 against
     * nsLevel 0.
     */
    private int audioAecType = 2;
    private int audioAgcType = 1;
    private int audioNsType = 2;
    // 压制噪声的强度
    private int audioNsLevel = 2;
    // 设置NS类型
    private int noiseinType = 1;

    // 是否启用音频3A事件子模块
    private boolean audio3ASubmodules = false;
    // 近端人声噪声门限值
    private int noiseGateThresholdNear = 0;
    // 远端人声噪声门限值
    private int noiseGateThresholdFar = 0;
    // 近端人声音量增益
    private float preProcessGainNear = 1.0f;
    // 音频外部编码采样率
    private int audioEncodeSamplerate = 0;
    // 音频编码支持最大码率
    private int audioEncodeMaxbitrate = 0;

    // 底层编码是否采用双声道
    private boolean audioUseStereoSender = false;
    // 底层解码是否采用双声道
    private boolean audioUseStereoReceiver = false;

    // audio encode mode
    private int audioEncodeMode = 0;

    // 启用h264高档
    private boolean enableH264HighProfile;

    /**
     * Video objects default to null until set; the setters keep the caller's references, so this
     * config and the caller share the same factory, context and handler objects.
     */
    private EglBase.Context eglSharedContext;
    private VideoEncoderFactory encoderFactory;
    private VideoDecoderFactory decoderFactory;
    private CameraVideoCapturer.CameraEventsHandler cameraEventsHandler;
    /**
     * These four APM values start at 0.0f, 1.0f, 1 and 1, and like the rest they have no range
     * check.
     */
    private float audioApmAecNlpValue = 0.f;
    private float audioFarFixedGain = 1.0f;
    private int   audioApmSagcType = 1;
    private int   audioApmCngLevel = 1;

    /**
     * Null until setToken runs, as are serverURI, logPath and the three STUN strings; the getters
     * return null in that case rather than an empty string.
     */
    private String token;

    @CalledByNative
    @Keep
    public int getAudioAecType() {
        return audioAecType;
    }

    @CalledByNative
    @Keep
    public int getAudioAgcType() {
        return audioAgcType;
    }

    @CalledByNative
    @Keep
    public float getAudioApmAecNlpValue() { return audioApmAecNlpValue; }

    @CalledByNative
    @Keep
    public int getAudioApmCngLevel() { return audioApmCngLevel; }

    @CalledByNative
    @Keep
    public int getAudioApmSagcType() { return audioApmSagcType; }

    @CalledByNative
    @Keep
    public int getAudioEncodeMaxbitrate() {
        return audioEncodeMaxbitrate;
    }

    @CalledByNative
    @Keep
    public int getAudioEncodeMode() {
        return audioEncodeMode;
    }

    @CalledByNative
    @Keep
    public int getAudioEncodeSamplerate() {
        return audioEncodeSamplerate;
    }

    /**
     * Starts at 1.0f; setAudioFarFixedGain stores any float, so 0.0f or a negative value reaches
     * callers of this getter unchanged.
     */
    @CalledByNative
    @Keep
    public float getAudioFarFixedGain() {
        return audioFarFixedGain;
    }

    /**
     * Returns 0 on a fresh instance; the int is passed through without interpretation.
     */
    @CalledByNative
    @Keep
    public int getAudioLayer() {
        return audioLayer;
    }

    @CalledByNative
    @Keep
    public int getAudioModeType() {
        return audioModeType;
    }

    @CalledByNative
    @Keep
    public int getAudioNsLevel() {
        return audioNsLevel;
    }

    @CalledByNative
    @Keep
    public int getAudioNsType() {
        return audioNsType;
    }

    @CalledByNative
    @Keep
    public int getAudioSource() {
        return audioSource;
    }

    @CalledByNative
    @Keep
    public int getAudioStreamType() {
        return audioStreamType;
    }

    @CalledByNative
    @Keep
    public CameraVideoCapturer.CameraEventsHandler getCameraEventsHandler() {
        return cameraEventsHandler;
    }

    @CalledByNative
    @Keep
    public VideoDecoderFactory getDecoderFactory() {
        return decoderFactory;
    }

    @CalledByNative
    @Keep
    public EglBase.Context getEglSharedContext() {
        return eglSharedContext;
    }

    @CalledByNative
    @Keep
    public VideoEncoderFactory getEncoderFactory() {
        return encoderFactory;
    }

    /**
     * Returns 3 on a fresh instance; setLogLevel accepts any int.
     */
    @CalledByNative
    @Keep
    public int getLogLevel() {
        return logLevel;
    }

    /**
     * The only getter without CalledByNative and Keep; it returns the stored path, or null if
     * setLogPath was never called.
     */
    public String getLogPath() {
        return logPath;
    }

    @CalledByNative
    @Keep
    public int getNoiseGateThresholdFar() {
        return noiseGateThresholdFar;
    }

    @CalledByNative
    @Keep
    public int getNoiseGateThresholdNear() {
        return noiseGateThresholdNear;
    }

    @CalledByNative
    @Keep
    public int getNoiseinType() {
        return noiseinType;
    }

    /**
     * Defaults to 1.0f, the same as RTCAudioProcessingParam.preProcessGainNear, while both noise
     * gate thresholds here start at 0.
     */
    @CalledByNative
    @Keep
    public float getPreProcessGainNear() {
        return preProcessGainNear;
    }

    @CalledByNative
    @Keep
    public String getServerURI() {
        return serverURI;
    }

    @CalledByNative
    @Keep
    public String getStunServerPassword() {
        return stunServerPassword;
    }

    @CalledByNative
    @Keep
    public String getStunServerURI() {
        return stunServerURI;
    }

    @CalledByNative
    @Keep
    public String getStunServerUsername() {
        return stunServerUsername;
    }

    @CalledByNative
    @Keep
    public String getToken() {
        return token;
    }

    @CalledByNative
    @Keep
    public boolean isAudio3ASubmodules() {
        return audio3ASubmodules;
    }

    @CalledByNative
    @Keep
    public boolean isAudioUseStereoReceiver() {
        return audioUseStereoReceiver;
    }

    /**
     * Both stereo flags start false, and audioEncodeSamplerate, audioEncodeMaxbitrate and
     * audioEncodeMode start at 0 until their setters run.
     */
    @CalledByNative
    @Keep
    public boolean isAudioUseStereoSender() {
        return audioUseStereoSender;
    }

    @CalledByNative
    @Keep
    public boolean isEnableH264HighProfile() {
        return enableH264HighProfile;
    }

    /**
     * Defaults to true, so this returns true unless setEncryptEnabled(false) is called.
     */
    @CalledByNative
    @Keep
    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    /**
     * Both hardware codec flags and enableH264HighProfile start false, the Java default for
     * uninitialized boolean fields.
     */
    @CalledByNative
    @Keep
    public boolean isVideoHWDecode() {
        return videoHWDecode;
    }

    @CalledByNative
    @Keep
    public boolean isVideoHWEncode() {
        return videoHWEncode;
    }

    /**
     * From here on the setters carry no annotations and store each argument as given; a second
     * call overwrites the first.
     */
    public void setAudio3ASubmodules(boolean audio3ASubmodules) {
        this.audio3ASubmodules = audio3ASubmodules;
    }

    public void setAudioAecType(int audioAecType) {
        this.audioAecType = audioAecType;
    }

    public void setAudioAgcType(int audioAgcType) {
        this.audioAgcType = audioAgcType;
    }

    public void setAudioApmAecNlpValue(float nlpValue) {
        this.audioApmAecNlpValue = nlpValue;
    }

    public void setAudioApmCngLevel(int level) {
        this.audioApmCngLevel = level;
    }

    public void setAudioApmSagcType(int type) {
        this.audioApmSagcType = type;
    }

    public void setAudioEncodeMaxbitrate(int audioEncodeMaxbitrate) {
        this.audioEncodeMaxbitrate = audioEncodeMaxbitrate;
    }

    public void setAudioEncodeMode(int audioEncodeMode) {
        this.audioEncodeMode = audioEncodeMode;
    }

    public void setAudioEncodeSamplerate(int audioEncodeSamplerate) {
        this.audioEncodeSamplerate = audioEncodeSamplerate;
    }

    public void setAudioFarFixedGain(float farGain) {
        this.audioFarFixedGain = farGain;
    }

    public void setAudioLayer(int audioLayer) {
        this.audioLayer = audioLayer;
    }

    public void setAudioModeType(int audioModeType) {
        this.audioModeType = audioModeType;
    }

    public void setAudioNsLevel(int audioNsLevel) {
        this.audioNsLevel = audioNsLevel;
    }

    public void setAudioNsType(int audioNsType) {
        this.audioNsType = audioNsType;
    }

    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    public void setAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }

    public void setAudioUseStereoReceiver(boolean audioUseStereoReceiver) {
        this.audioUseStereoReceiver = audioUseStereoReceiver;
    }

    public void setAudioUseStereoSender(boolean audioUseStereoSender) {
        this.audioUseStereoSender = audioUseStereoSender;
    }

    public void setCameraEventsHandler(CameraVideoCapturer.CameraEventsHandler cameraEventsHandler) {
        this.cameraEventsHandler = cameraEventsHandler;
    }

    public void setDecoderFactory(VideoDecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }

    /**
     * Stores the reference only; passing null clears a previously set context, and
     * getEglSharedContext then returns null.
     */
    public void setEglSharedContext(EglBase.Context eglSharedContext) {
        this.eglSharedContext = eglSharedContext;
    }

    public void setEnableH264HighProfile(boolean enableH264HighProfile) {
        this.enableH264HighProfile = enableH264HighProfile;
    }

    public void setEncoderFactory(VideoEncoderFactory encoderFactory) {
        this.encoderFactory = encoderFactory;
    }

    public void setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public void setNoiseGateThresholdFar(int noiseGateThresholdFar) {
        this.noiseGateThresholdFar = noiseGateThresholdFar;
    }

    public void setNoiseGateThresholdNear(int noiseGateThresholdNear) {
        this.noiseGateThresholdNear = noiseGateThresholdNear;
    }

    public void setNoiseinType(int noiseinType) {
        this.noiseinType = noiseinType;
    }

    public void setPreProcessGainNear(float preProcessGainNear) {
        this.preProcessGainNear = preProcessGainNear;
    }

    public void setServerURI(String serverURI) {
        this.serverURI = serverURI;
    }

    public void setStunServerPassword(String stunServerPassword) {
        this.stunServerPassword = stunServerPassword;
    }

    public void setStunServerURI(String stunServerURI) {
        this.stunServerURI = stunServerURI;
    }

    public void setStunServerUsername(String stunServerUsername) {
        this.stunServerUsername = stunServerUsername;
    }

    /**
     * The same String object is stored and later returned, with no trimming or empty check.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setVideoHWDecode(boolean videoHWDecode) {
        this.videoHWDecode = videoHWDecode;
    }

    public void setVideoHWEncode(boolean videoHWEncode) {
        this.videoHWEncode = videoHWEncode;
    }
}
