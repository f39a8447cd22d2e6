package com.netease.lava.nertc.impl;
import android.util.LongSparseArray;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCEngineConfig;
import com.netease.lava.base.util.SystemUtils;
import com.netease.lava.nertc.compat.Compat;
import com.netease.lava.nertc.compat.CompatibleKey;
import com.netease.lava.nertc.impl.audio.RtcAudioTask;
import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.reporter.function.FunctionEvent;
import com.netease.lava.nertc.reporter.statistic.StatisticBean;
import com.netease.lava.nertc.reporter.statistic.StatisticRx;
import com.netease.lava.nertc.reporter.statistic.StatisticTx;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.live.AddLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats;
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats;
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;
import com.netease.lava.nertc.sdk.stats.NERtcStats;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats;
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats;
import com.netease.lava.webrtc.NetworkMonitor;

public class NERtcImpl extends NERtcEx implements ILavaRTCEngineSink, ILavaRTCStatsObserver,
		ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {

	private String mRoomServerToken;
	private long mChannelId;

	private boolean mFrontCamera = true;
	private boolean mMultiMode = true;
	private boolean mIsAudioLevelCallback = false;
	private volatile boolean mFailOverLeave = false;

	private boolean mIsEnableAEC = true;
	private boolean mIsEnableAGC = true;
	private boolean mIsEnableNS = true;
	private int mStatsLogUserCount = 0;
	private StatisticBean mStatisticCur;

	RtcUserInfo mUserSelf = new RtcUserInfo();
	private LongSparseArray<RtcUserInfo> mUserSparseArray = new LongSparseArray<RtcUserInfo>();

	private volatile int mStatus;
	private RtcCameraParam mCameraParam;
	private boolean mIsExternalVideoSource;

	private NERtcCallback mCallback;
	private NERtcStatsObserver mStatsObserver;
	ILavaRtcEngine mRtcEngine;

	private RtcAudioTask mAudioEarBackTask;

	/**
	 * Each setting is written to the config only when Compat holds that key, so a missing key
	 * leaves the config's own default untouched. The second argument to adaptInt/adaptFloat is the
	 * fallback value. For AEC, AGC and NS, a disabled flag forces type 0 whatever Compat holds.
	 */
	private void setCompat(RTCEngineConfig config) {
		CompatibleKey.Key aecTypeKey = CompatibleKey.KEY_AUDIO_AEC_TYPE;
		if (Compat.contains(aecTypeKey)) {
			config.setAudioAecType(mIsEnableAEC ? Compat.adaptInt(aecTypeKey, 2) : 0);
		}

		CompatibleKey.Key agcTypeKey = CompatibleKey.KEY_AUDIO_AGC_TYPE;
		if (Compat.contains(agcTypeKey)) {
			config.setAudioAgcType(mIsEnableAGC ? Compat.adaptInt(agcTypeKey, 1) : 0);
		}

		CompatibleKey.Key nsTypeKey = CompatibleKey.KEY_AUDIO_NS_TYPE;
		if (Compat.contains(nsTypeKey)) {
			config.setAudioNsType(mIsEnableNS ? Compat.adaptInt(nsTypeKey, 2) : 0);
		}

		CompatibleKey.Key nsLevelKey = CompatibleKey.KEY_AUDIO_NS_LEVEL;
		if (Compat.contains(nsLevelKey)) {
			config.setAudioNsLevel(Compat.adaptInt(nsLevelKey, 2));
		}

		CompatibleKey.Key ioModeKey = CompatibleKey.KEY_AUDIO_IO_MODE;
		if (Compat.contains(ioModeKey)) {
			config.setAudioLayer(Compat.adaptInt(ioModeKey, 0));
		}

		CompatibleKey.Key audioModeKey = CompatibleKey.KEY_AUDIO_MODE;
		if (Compat.contains(audioModeKey)) {
			config.setAudioModeType(Compat.adaptInt(audioModeKey, -1));
		}

		CompatibleKey.Key recorderSourceKey = CompatibleKey.KEY_AUDIO_RECORDER_SOURCE;
		if (Compat.contains(recorderSourceKey)) {
			config.setAudioSource(Compat.adaptInt(recorderSourceKey, -1));
		}

		CompatibleKey.Key playoutStreamTypeKey = CompatibleKey.KEY_AUDIO_PLAYOUT_STREAM_TYPE;
		if (Compat.contains(playoutStreamTypeKey)) {
			config.setAudioStreamType(Compat.adaptInt(playoutStreamTypeKey, -1));
		}

		CompatibleKey.Key preProcessGainKey = CompatibleKey.KEY_AUDIO_PREPROCESS_GAIN;
		if (Compat.contains(preProcessGainKey)) {
			config.setPreProcessGainNear(Compat.adaptFloat(preProcessGainKey, 1f));
		}

		CompatibleKey.Key noiseGateNearKey = CompatibleKey.KEY_AUDIO_NOISE_GATE_NEAR;
		if (Compat.contains(noiseGateNearKey)) {
			config.setNoiseGateThresholdNear(Compat.adaptInt(noiseGateNearKey, 0));
		}

		CompatibleKey.Key noiseGateFarKey = CompatibleKey.KEY_AUDIO_NOISE_GATE_FAR;
		if (Compat.contains(noiseGateFarKey)) {
			config.setNoiseGateThresholdFar(Compat.adaptInt(noiseGateFarKey, 0));
		}

		CompatibleKey.Key noiseinTypeKey = CompatibleKey.KEY_AUDIO_NOISEIN_TYPE;
		if (Compat.contains(noiseinTypeKey)) {
			config.setNoiseinType(Compat.adaptInt(noiseinTypeKey, 1));
		}

		CompatibleKey.Key apmSubmodulesKey = CompatibleKey.KEY_AUDIO_APM_SUBMODULES_ENABLE;
		if (Compat.contains(apmSubmodulesKey)) {
			// Submodules are enabled only when the adapted value is exactly 1; any other value
			// turns them off.
			config.setAudio3ASubmodules(Compat.adaptInt(apmSubmodulesKey, 0) == 1);
		}

		CompatibleKey.Key aecNlpValueKey = CompatibleKey.KEY_AUDIO_AEC_NLP_VALUE;
		if (Compat.contains(aecNlpValueKey)) {
			config.setAudioApmAecNlpValue(Compat.adaptFloat(aecNlpValueKey, 0f));
		}

		CompatibleKey.Key farFixedGainKey = CompatibleKey.KEY_AUDIO_FAR_FIXED_GAIN;
		if (Compat.contains(farFixedGainKey)) {
			config.setAudioFarFixedGain(Compat.adaptFloat(farFixedGainKey, 1f));
		}

		CompatibleKey.Key apmSagcTypeKey = CompatibleKey.KEY_AUDIO_APM_SAGC_TYPE;
		if (Compat.contains(apmSagcTypeKey)) {
			config.setAudioApmSagcType(Compat.adaptInt(apmSagcTypeKey, 1));
		}

		CompatibleKey.Key apmCngLevelKey = CompatibleKey.KEY_AUDIO_APM_CNG_LEVEL;
		if (Compat.contains(apmCngLevelKey)) {
			config.setAudioApmCngLevel(Compat.adaptInt(apmCngLevelKey, 1));
		}

		// 1 forces hardware, 2 forces software, anything else keeps the default
		CompatibleKey.Key encodeTypeKey = CompatibleKey.KEY_VIDEO_ENCODE_TYPE;
		if (Compat.contains(encodeTypeKey)) {
			int encodeType = Compat.adaptInt(encodeTypeKey, 0);
			if (encodeType == 1) {
				config.setVideoHWEncode(true);
			} else if (encodeType == 2) {
				config.setVideoHWEncode(false);
			}
		}

		CompatibleKey.Key decodeTypeKey = CompatibleKey.KEY_VIDEO_DECODE_TYPE;
		if (Compat.contains(decodeTypeKey)) {
			int decodeType = Compat.adaptInt(decodeTypeKey, 0);
			if (decodeType == 1) {
				config.setVideoHWDecode(true);
			} else if (decodeType == 2) {
				config.setVideoHWDecode(false);
			}
		}
	}

	/**
	 * Re-sends the stats log interval only when the number of receive streams plus one for the
	 * local user changes. For example, 3 remote entries give a count of 4, which maps to every 10.
	 * Beyond 8 the interval is 40. A debug build on the lava host always uses 5.
	 */
	private void setStatsLogFrequency() {
		if (mStatisticCur == null) {
			return;
		}

		int rxStatsCount = mStatisticCur.getStatisticRxSparseArray().size() + 1;

		if (mStatsLogUserCount != rxStatsCount) {
			int logInterval;

			if (rxStatsCount >= 1 && rxStatsCount <= 2) {
				logInterval = 5;
			} else if (rxStatsCount >= 3 && rxStatsCount <= 4) {
				logInterval = 10;
			} else if (rxStatsCount >= 5 && rxStatsCount <= 8) {
				logInterval = 20;
			} else {
				logInterval = 40;
			}

			if (SystemUtils.isAppDebug(GlobalRef.applicationContext) && SystemUtils.isHostLava(GlobalRef.applicationContext)) {
				logInterval = 5;
			}

			if (mRtcEngine != null) {
				mRtcEngine.setLogStatsFrequency(logInterval);
			}

			mStatsLogUserCount = rxStatsCount;
		}
	}

	private int startLocalAudio() {

		Trace.i("NERtcImpl", "startLocalAudio");

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "startLocalAudio failed rtcEngine is null");
			return -700;
		}

		// A second start is rejected with -700 rather than restarting the engine.
		if (mUserSelf.isAudioStarted) {
			Trace.w("NERtcImpl", "startLocalAudio cancel because has already startAudio");
			return -700;
		}

		int ret = mRtcEngine.startAudio();
		// isAudioStarted reflects the engine result, so a failed start can be retried.
		mUserSelf.isAudioStarted = ret == 0;
		if (!mUserSelf.isAudioStarted) {
			Trace.e("NERtcImpl", "startLocalAudio failed!");
			onError(50000);
		}

		// A mute requested before the start is cached in mUserSelf and replayed here. This runs
		// even when startAudio failed.
		if (mUserSelf.isAudioMuted) {
			Trace.w("NERtcImpl", "find localAudioMute cache states here so muteAudio");
			mRtcEngine.muteAudio();
		}
		FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO, true, null);

		return engineCodeToRtcCode(ret);
	}

	private int startLocalVideo() {

		Trace.i("NERtcImpl", "startLocalVideo profile: " + getVideoProfile()
				+ " frontCamera: " + mFrontCamera);

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "startLocalVideo failed rtcEngine is null");
			return -700;
		}

		if (mUserSelf.isVideoStarted) {
			Trace.w("NERtcImpl", "startLocalVideo cancel because has already startVideo");
			return -700;
		}

		int ret = 0;
		// status 5 is fail-over; video start is only cached then
		if (mStatus == 5 || mFailOverLeave) {
			Trace.w("NERtcImpl", "startLocalVideo but is fail over so cache it!");
			mUserSelf.isVideoStarted = true;
		} else {
			// An active preview is stopped and its flag cleared before the real capture starts.
			if (mUserSelf.isVideoPreview) {
				mRtcEngine.stopPreview();
				mUserSelf.isVideoPreview = false;
			}
			initRender(mUserSelf.userId, mUserSelf.videoRender);
			mRtcEngine.setLocalVideoRender(mUserSelf.videoRender);
			// The external capturer must exist before startVideo is called.
			if (mIsExternalVideoSource) {
				createExternalCapturer();
			}
			ret = mRtcEngine.startVideo(getVideoProfile(), mFrontCamera);
			FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO, true, String.valueOf(getVideoProfile()));

			mUserSelf.isVideoStarted = (ret == 0);
			// Cached camera parameters are reapplied only after a successful start.
			if (mUserSelf.isVideoStarted) {
				recoverCameraParam();
				Trace.i("NERtcImpl", "startLocalVideo success");
			} else {
				Trace.e("NERtcImpl", "startLocalVideo failed");
				onError(50001);
			}
			if (mUserSelf.isVideoMuted) {
				Trace.w("NERtcImpl", "find localVideoMute cache states here so muteVideo");
				mRtcEngine.muteVideo();
			}
		}
		return engineCodeToRtcCode(ret);
	}

	private void statsToObserver() {
		try {
			if (mStatsObserver == null || mStatisticCur == null) {
				return;
			}
			NERtcStats rtcStats = new NERtcStats();
			rtcStats.cpuAppUsage = mStatisticCur.getSystemInfo().cpuAppUsage;
			rtcStats.cpuTotalUsage = mStatisticCur.getSystemInfo().cpuTotalUsage;

			StatisticTx stats = mStatisticCur.getStatisticTx();

			StatisticTx.VideoTxStats videoSendStats = null;
			NERtcVideoSendStats sendVideoStats = null;
			StatisticTx.AudioTxStats audioSendStats = null;
			NERtcAudioSendStats sendAudioStats = null;
			// Without Tx statistics both local send objects stay null and their callbacks below
			// are skipped.
			if (stats != null) {

				videoSendStats = mStatisticCur.getStatisticTx().videoTxStats;
				sendVideoStats = new NERtcVideoSendStats();
				if (videoSendStats != null) {
					sendVideoStats.width = videoSendStats.width;
					sendVideoStats.height = videoSendStats.height;
					// Bytes per second to kilobits per second, e.g. 125000 B/s * 8 / 1000 = 1000
					// kbps. Integer division drops the remainder.
					sendVideoStats.kbps = videoSendStats.bytesSentPerSec * 8 / 1000;
					sendVideoStats.fps = videoSendStats.framerate;
				}

				audioSendStats = mStatisticCur.getStatisticTx().audioTxStats;
				sendAudioStats = new NERtcAudioSendStats();
				if (audioSendStats != null) {
					sendAudioStats.rtt = audioSendStats.rtt;
					// A muted local track reports volume 0 regardless of the measured input level.
					sendAudioStats.volume = mUserSelf.isAudioMuted ? 0 : audioSendStats.inputLevel;
				}

				rtcStats.txBytes = ((videoSendStats != null) ? videoSendStats.bytesSent : 0) +
						((audioSendStats != null) ? audioSendStats.bytesSent : 0);
				// Total sent bytes are reported in KiB, truncated: 2048 + 1024 bytes give 3.
				rtcStats.txBytes /= 1024;

			}

			LongSparseArray<StatisticRx> rxSparseArray = mStatisticCur.getStatisticRxSparseArray();
			NERtcVideoRecvStats[] recvVideoStats = new NERtcVideoRecvStats[rxSparseArray.size()];
			NERtcAudioRecvStats[] recvAudioStats = new NERtcAudioRecvStats[rxSparseArray.size()];

			if (sendAudioStats != null && audioSendStats != null) {
				sendAudioStats.kbps = audioSendStats.bytesSentPerSec * 8 / 1000;
				sendAudioStats.lossRate = audioSendStats.packetsLostRate;
			}
			// The video and audio receive arrays share index i, so entry i in both describes the
			// same uid.
			for (int i = 0; i < recvVideoStats.length; i++) {
				//视频统计
				long uid = rxSparseArray.keyAt(i);
				StatisticRx stat = rxSparseArray.valueAt(i);
				NERtcVideoRecvStats item = new NERtcVideoRecvStats();
				StatisticRx.VideoRxStats videoRxStats = stat.videoRxStats;

				if (videoRxStats != null) {
					item.fps = videoRxStats.framerate;
					item.width = videoRxStats.width;
					item.height = videoRxStats.height;
					item.kbps = videoRxStats.bytesRecvPerSec * 8 / 1000;
				}

				item.uid = uid;
				recvVideoStats[i] = item;
				if (videoRxStats != null) {
					rtcStats.rxBytes += videoRxStats.bytesReceived;
				}

				//音频统计
				NERtcAudioRecvStats recvAudioStat = new NERtcAudioRecvStats();
				StatisticRx.AudioRxStats audioStats = stat.audioRxStats;
				recvAudioStat.uid = uid;
				if (audioStats != null) {
					recvAudioStat.volume = audioStats.outputLevel;
					recvAudioStat.kbps = audioStats.bytesRecvPerSec * 8 / 1000;
					recvAudioStat.lossRate = audioStats.packetsLostRate;
					rtcStats.rxBytes += audioStats.bytesReceived;
				}
				recvAudioStats[i] = recvAudioStat;
			}
			rtcStats.rxBytes /= 1024;
			mStatsObserver.onRtcStats(rtcStats);
			if (sendAudioStats != null) {
				mStatsObserver.onLocalAudioStats(sendAudioStats);
			}
			if (sendVideoStats != null) {
				mStatsObserver.onLocalVideoStats(sendVideoStats);
			}
			// Remote stats are delivered only when at least one receive stream exists.
			if (recvVideoStats.length > 0) {
				mStatsObserver.onRemoteAudioStats(recvAudioStats);
				mStatsObserver.onRemoteVideoStats(recvVideoStats);
			}

			// Slot 0 always holds the local user; remote users follow from slot 1 in sparse-array
			// order. So the array is one longer than mUserSparseArray.
			NERtcNetworkQualityInfo[] qualityInfos = new NERtcNetworkQualityInfo[mUserSparseArray.size() + 1];
			NERtcNetworkQualityInfo currentInfo = new NERtcNetworkQualityInfo();
			currentInfo.userId = mUserSelf.userId;
			currentInfo.upStatus = mUserSelf.upStatus;
			currentInfo.downStatus = mUserSelf.downStatus;
			qualityInfos[0] = currentInfo;

			int networkCount = mUserSparseArray.size();
			for (int i = 0; i < networkCount; i++) {
				RtcUserInfo user = mUserSparseArray.valueAt(i);
				NERtcNetworkQualityInfo qualityInfo = new NERtcNetworkQualityInfo();
				qualityInfo.userId = user.userId;
				qualityInfo.upStatus = user.upStatus;
				qualityInfo.downStatus = user.downStatus;
				qualityInfos[i + 1] = qualityInfo;
			}
			mStatsObserver.onNetworkQuality(qualityInfos);
		} catch (Exception e) {
			Trace.w("NERtcImpl", "statsToObserver failed: " + e.getMessage());
		}
	}

	private int stopLocalAudio() {
		Trace.i("NERtcImpl", "stopLocalAudio");

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "stopLocalAudio failed rtcEngine is null");
			return -700;
		}

		// Stopping when audio is not started returns 0 without touching the engine. A real stop
		// also clears the cached mute flag and mCameraParam.
		if (mUserSelf.isAudioStarted) {
			mUserSelf.isAudioStarted = false;
			mUserSelf.isAudioMuted = false;
			mCameraParam = null;
			FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO, false, null);
			return engineCodeToRtcCode(mRtcEngine.stopAudio());
		}
		return 0;
	}

	private int stopLocalVideo() {
		Trace.i("NERtcImpl", "stopLocalVideo");

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "stopLocalVideo failed rtcEngine is null");
			return -700;
		}

		if (mUserSelf.isVideoStarted) {
			mUserSelf.isVideoStarted = false;
			mUserSelf.isVideoMuted = false;
			FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO, false, null);
			// The external capturer is released before the engine's video is stopped, mirroring
			// the start order.
			if (mIsExternalVideoSource) {
				releaseExternalCapturer();
			}
			return engineCodeToRtcCode(mRtcEngine.stopVideo());
		}
		return 0;
	}

	/**
	 * The user is removed from the map before the callback fires. Result 3 maps to reason 30206, 4
	 * to 30205, and anything else to 0.
	 */
	private void userLeave(long uid, int result) {
		RtcUserInfo info = mUserSparseArray.get(uid);
		clearUser(info);
		mUserSparseArray.remove(uid);
		int reason = 0;
		if (result == 3) {
			reason = 30206;
		} else if (result == 4) {
			reason = 30205;
		}
		if (mCallback != null) {
			mCallback.onUserLeave(uid, reason);
		}
	}

	@Override
	public int addLiveStreamTask(NERtcLiveStreamTaskInfo taskInfo, AddLiveTaskCallback callback) {
		int ret = 0;
		if (!isValidStatus()) {
			Trace.e("NERtcImpl", "addLiveStreamTask  ERR_INVALID_OPERATION");
			ret = -700;
		} else if (!mMultiMode) {
			Trace.e("NERtcImpl", "addLiveStreamTask  p2p mode");
			ret = -700;
		}
		// The helper is always called, with ret set to -700 when the status is invalid or not in
		// multi mode, so it receives the error code to report.
		return LiveTaskHelper.addLiveStreamTask(ret, mRoomServerToken, mChannelId, taskInfo, callback);
	}

	@Override
	public int adjustPlaybackSignalVolume(int volume) {
		Trace.i("NERtcImpl", "adjustPlaybackSignalVolume: " + volume);

		// Missing engine returns -501 here, unlike the -700 used by the local start/stop helpers.
		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "adjustRecordingSignalVolume failed sdk uninitialized !");
			return -501;
		}
		return engineCodeToRtcCode(mRtcEngine.setPlayoutSignalVolume(volume));
	}

	@Override
	public int adjustRecordingSignalVolume(int volume) {
		Trace.i("NERtcImpl", "adjustRecordingSignalVolume: " + volume);

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "adjustRecordingSignalVolume failed sdk uninitialized !");
			return -501;
		}
		return engineCodeToRtcCode(mRtcEngine.setRecordSignalVolume(volume));
	}

	@Override
	public int enableAudioVolumeIndication(boolean enable, int interval) {
		Trace.i("NERtcImpl", "enableAudioVolumeIndication: " + enable + " interval: " + interval);

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "startAudioMixing failed sdk uninitialized !");
			return -501;
		}
		mIsAudioLevelCallback = enable;
		// Turning indication off only clears the flag; the interval is not sent to the engine.
		if (mIsAudioLevelCallback) {
			return engineCodeToRtcCode(mRtcEngine.setAudioLevelCallbackInterval(interval));
		}
		return 0;
	}

	@Override
	public int enableEarback(boolean enable, int volume) {
		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "enableEarback failed sdk uninitialized !");
			return -501;
		}

		Trace.i("NERtcImpl", "enableEarback: " + enable + " volume: " + volume);

		// The ear-back mix task is created once and reused. volume is used only on this first
		// creation; later calls only pause or resume the task.
		if (mAudioEarBackTask == null) {
			RtcAudioTask task = new RtcAudioTask();
			task.type = 2;
			task.playbackVolume = volume;
			long taskId = mRtcEngine.createAudioMixTask(task.type, task.path, task.sendEnabled,
					sdkVolumeToLavaVolume(task.sendVolume), task.playbackEnabled, sdkVolumeToLavaVolume(task.playbackVolume));

			// A negative id is returned as the error and nothing is cached, so the next call tries
			// to create the task again.
			if (taskId < 0) {
				Trace.e("NERtcImpl", "enableEarback failed: " + taskId);
				return (int) taskId;
			} else {
				task.taskId = taskId;
				mRtcEngine.addMixTask(taskId);
				mAudioEarBackTask = task;
				Trace.i("NERtcImpl", "enableEarback success");
			}
		}

		if (enable) {
			mRtcEngine.resumeMixTask(mAudioEarBackTask.taskId);
		} else {
			mRtcEngine.pauseMixTask(mAudioEarBackTask.taskId);
		}
		return 0;
	}

}
