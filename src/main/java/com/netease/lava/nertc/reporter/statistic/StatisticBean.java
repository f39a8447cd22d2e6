/*
 * Keeps the latest engine statistics in one mutable holder: a single send-side record, a map of
 * receive-side records keyed by user id, and a system-info record. Each setter copies fields from
 * an engine stats object into the matching record. The private get helpers create that record and
 * its audio or video sub-record on first use, so setters can be called in any order. A later call
 * overwrites only the fields its setter copies and leaves the rest untouched. Readers get the live
 * objects, not copies.
 */
package com.netease.lava.nertc.reporter.statistic;

import android.util.LongSparseArray;

import com.netease.lava.api.model.stats.RTCEngineAudioRecvStats;
import com.netease.lava.api.model.stats.RTCEngineAudioSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineAudioSendStats;
import com.netease.lava.api.model.stats.RTCEngineSystemStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendStats;

public class StatisticBean {
    /**
     * Created lazily by getStatisticTx or the Tx helpers, and null until one of them runs.
     */
    private StatisticTx statisticTx;
    /**
     * One StatisticRx per user id, taken from the stats objects or from the uid argument; the code
     * here only adds entries and never removes them.
     */
    private LongSparseArray<StatisticRx> statisticRxSparseArray;
    /**
     * Stays null until setSystemStats runs, so getSystemInfo can return null before then.
     */
    private StatisticSystemInfo systemInfo;

    public StatisticBean() {
        statisticRxSparseArray = new LongSparseArray<>();
    }

    /**
     * Finds or creates the StatisticRx for uid, then its audio sub-record, so the audio and video
     * setters for one uid share a single entry. For example, audio stats and then video stats for
     * uid 42 leave one entry holding both.
     */
    private StatisticRx.AudioRxStats getRxAudioStats(long uid) {
        StatisticRx statisticRx = statisticRxSparseArray.get(uid);
        if (statisticRx == null) {
            statisticRx = new StatisticRx();
            statisticRxSparseArray.put(uid, statisticRx);
        }
        if (statisticRx.audioRxStats == null) {
            statisticRx.audioRxStats = new StatisticRx.AudioRxStats();
        }
        return statisticRx.audioRxStats;
    }

    /**
     * Same lookup as getRxAudioStats but fills the video slot instead; an entry first created here
     * keeps a null audio slot until an audio setter runs for that uid.
     */
    private StatisticRx.VideoRxStats getRxVideoStats(long uid) {
        StatisticRx statisticRx = statisticRxSparseArray.get(uid);
        if (statisticRx == null) {
            statisticRx = new StatisticRx();
            statisticRxSparseArray.put(uid, statisticRx);
        }
        if (statisticRx.videoRxStats == null) {
            statisticRx.videoRxStats = new StatisticRx.VideoRxStats();
        }
        return statisticRx.videoRxStats;
    }

    /**
     * Lazily builds the send record and its audio part, and both audio send setters write into
     * that same object.
     */
    private StatisticTx.AudioTxStats getTxAudioStats() {
        if (statisticTx == null) {
            statisticTx = new StatisticTx();
        }
        if (statisticTx.audioTxStats == null) {
            statisticTx.audioTxStats = new StatisticTx.AudioTxStats();
        }
        return statisticTx.audioTxStats;
    }

    /**
     * Video counterpart of getTxAudioStats, shared by setVideoSendBweStats and setVideoSendStats.
     */
    private StatisticTx.VideoTxStats getTxVideoStats() {
        if (statisticTx == null) {
            statisticTx = new StatisticTx();
        }
        if (statisticTx.videoTxStats == null) {
            statisticTx.videoTxStats = new StatisticTx.VideoTxStats();
        }
        return statisticTx.videoTxStats;
    }

    /**
     * Returns the live map, so changes made by callers alter this bean's state.
     */
    public LongSparseArray<StatisticRx> getStatisticRxSparseArray() {
        return statisticRxSparseArray;
    }

    /**
     * Never returns null, though the audio and video parts inside may still be null if no send
     * setter has run.
     */
    public StatisticTx getStatisticTx() {
        if (statisticTx == null) {
            statisticTx = new StatisticTx();
        }
        return statisticTx;
    }

    public StatisticSystemInfo getSystemInfo() {
        return systemInfo;
    }

    /**
     * Keyed by getUserID of the argument; a null argument throws NullPointerException before
     * anything is stored.
     */
    public void setAudioRecvStats(RTCEngineAudioRecvStats audioRecvStats) {
        StatisticRx.AudioRxStats audioRxStats = getRxAudioStats(audioRecvStats.getUserID());
        audioRxStats.bytesReceived = audioRecvStats.getBytesReceived();
        audioRxStats.packetsReceived = audioRecvStats.getPacketsReceived();
        audioRxStats.packetsLost = audioRecvStats.getPacketsLost();
        audioRxStats.outputLevel = audioRecvStats.getOutputLevel();
        audioRxStats.decodingNormal = audioRecvStats.getDecodingNormal();
        audioRxStats.decodingPLC = audioRecvStats.getDecodingPLC();
        audioRxStats.decodingPLCCNG = audioRecvStats.getDecodingPLCCNG();
        audioRxStats.stuckDurationMs = audioRecvStats.getStuckDurationMs();
        audioRxStats.bytesRecvPerSec = audioRecvStats.getBytesRecvPerSec();
        audioRxStats.packetsLostRate = audioRecvStats.getPacketsLostRate();
        audioRxStats.currentDelayMs = audioRecvStats.getCurrentDelayMs();
        audioRxStats.accelerateRate = audioRecvStats.getAccelerateRate();
        audioRxStats.packetsPlayLostRate = audioRecvStats.getPacketsPlayLostRate();
        audioRxStats.targetDelayMs = audioRecvStats.getTargetDelayMs();
        audioRxStats.jitterMs = audioRecvStats.getJitterMs();
    }

    /**
     * Writes only the two bitrate fields and leaves the values set by setAudioSendStats in place.
     */
    public void setAudioSendBweStats(RTCEngineAudioSendBweStats audioSendBweStats) {
        StatisticTx.AudioTxStats audioTxStats = getTxAudioStats();
        audioTxStats.transmitBitrate = audioSendBweStats.getTransmitBitrate();
        audioTxStats.retransmitBitrate = audioSendBweStats.getRetransmitBitrate();
    }

    /**
     * Fills the remaining audio send fields; transmitBitrate and retransmitBitrate come only from
     * setAudioSendBweStats.
     */
    public void setAudioSendStats(RTCEngineAudioSendStats audioSendStats) {
        StatisticTx.AudioTxStats audioTxStats = getTxAudioStats();
        audioTxStats.bytesSent = audioSendStats.getBytesSent();
        audioTxStats.packetsSent = audioSendStats.getPacketsSent();
        audioTxStats.packetsLost = audioSendStats.getPacketsLost();
        audioTxStats.inputLevel = audioSendStats.getInputLevel();
        audioTxStats.rtt = audioSendStats.getRtt();
        audioTxStats.bytesSentPerSec = audioSendStats.getBytesSentPerSec();
        audioTxStats.packetsLostRate = audioSendStats.getPacketsLostRate();
        audioTxStats.jitterMs = audioSendStats.getJitterMs();
        audioTxStats.apmOutLevel = audioSendStats.getApmOutLevel();
        audioTxStats.apmAecDelayMs = audioSendStats.getApmAecDelayMs();
        audioTxStats.apmNoiseInjectionFlag = audioSendStats.isApmNoiseInjectionFlag();
        audioTxStats.apmEchoDetectionFlag = audioSendStats.isApmEchoDetectionFlag();
        audioTxStats.apmNoiseInjectionEnableFlag = audioSendStats.isApmNoiseInjectionEnableFlag();
        audioTxStats.aecDelayAvg = audioSendStats.getAecDelayAvg();
        audioTxStats.nearInLevel = audioSendStats.getNearInLevel();
    }

    /**
     * Creates the system record on the first call, then overwrites the five fields below on every
     * call.
     */
    public void setSystemStats(RTCEngineSystemStats systemStats) {
        if (systemInfo == null) {
            systemInfo = new StatisticSystemInfo();
        }
        systemInfo.cpuTotalUsage = systemStats.getTotalCpuUsage();
        systemInfo.cpuAppUsage = systemStats.getIdleCpuUsage();
        systemInfo.memoryTotal = systemStats.getTotalPhys();
        systemInfo.memoryAppUsage = systemStats.getWorkingSetSize();
        systemInfo.memoryFree = systemStats.getMemoryLoad();
    }

    /**
     * Sets only the available bandwidth on the user's video record. The other video fields keep
     * what setVideoRecvStats last stored, or their initial values if it has not yet run for this
     * uid.
     */
    public void setVideoRecvBweStats(RTCEngineVideoRecvBweStats videoRecvBweStats) {
        StatisticRx.VideoRxStats videoRxStats = getRxVideoStats(videoRecvBweStats.getUserID());
        videoRxStats.availableReceiveBandwidth = videoRecvBweStats.getAvailableReceiveBandwidth();
    }

    /**
     * Takes the uid explicitly because there is no stats object to read it from. The rendered
     * frame count is stored as renderFrameRate unchanged, with no division by any interval.
     */
    public void setVideoRecvExtraStats(long uid,int framesRendered) {
        StatisticRx.VideoRxStats videoRxStats = getRxVideoStats(uid);
        videoRxStats.renderFrameRate = framesRendered;
    }

    /**
     * Copies every receive-side video counter for the user, but leaves renderFrameRate and
     * availableReceiveBandwidth alone; those come only from their own setters.
     */
    public void setVideoRecvStats(RTCEngineVideoRecvStats videoRecvStats) {
        StatisticRx.VideoRxStats videoRxStats = getRxVideoStats(videoRecvStats.getUserID());
        videoRxStats.bytesReceived = videoRecvStats.getBytesReceived();
        videoRxStats.packetsReceived = videoRecvStats.getPacketsReceived();
        videoRxStats.packetsLost = videoRecvStats.getPacketsLost();
        videoRxStats.width = videoRecvStats.getWidth();
        videoRxStats.height = videoRecvStats.getHeight();
        videoRxStats.framerate = videoRecvStats.getFramerate();
        videoRxStats.plisSent = videoRecvStats.getPlisSent();
        videoRxStats.stuckDurationMs = videoRecvStats.getStuckDurationMs();
        videoRxStats.bytesRecvPerSec = videoRecvStats.getBytesRecvPerSec();
        videoRxStats.packetsLostRate = videoRecvStats.getPacketsLostRate();
        videoRxStats.currentDelayMs = videoRecvStats.getCurrentDelayMs();
        videoRxStats.averageDecodingTimeMs = videoRecvStats.getAverageDecodingTimeMs();
        videoRxStats.jitterMs = videoRecvStats.getJitterMs();
        videoRxStats.transmitBitrate = videoRecvStats.getTransmitBitrate();
        videoRxStats.mediaBitrate = videoRecvStats.getMediaBitrate();
        videoRxStats.retransmitBitrate = videoRecvStats.getRetransmitBitrate();
        videoRxStats.fecBitrate = videoRecvStats.getFecBitrate();
        videoRxStats.remainLostRate = videoRecvStats.getRemainLostRate();
        videoRxStats.fecRapairRate = videoRecvStats.getFecRapairRate();
        videoRxStats.retransRepairRate = videoRecvStats.getRetransRepairRate();
        videoRxStats.stuckLowCount = videoRecvStats.getStuckLowCount();
        videoRxStats.stuckHighCount = videoRecvStats.getStuckHighCount();
        videoRxStats.stuckLowDurationMs = videoRecvStats.getStuckLowDurationMs();
        videoRxStats.stuckHighDurationMs = videoRecvStats.getStuckHighDurationMs();
        videoRxStats.recvFrameRate = videoRecvStats.getRecvFrameRate();
    }

    /**
     * Overwrites the bandwidth-estimate fields of the single send video record; the send side has
     * no per-user key.
     */
    public void setVideoSendBweStats(RTCEngineVideoSendBweStats videoSendBweStats) {
        StatisticTx.VideoTxStats videoTxStats = getTxVideoStats();
        videoTxStats.availableSendBandwidth = videoSendBweStats.getAvailableSendBandwidth();
        videoTxStats.targetEncBitrate = videoSendBweStats.getTargetEncBitrate();
        videoTxStats.actualEncBitrate = videoSendBweStats.getActualEncBitrate();
        videoTxStats.transmitBitrate = videoSendBweStats.getTransmitBitrate();
        videoTxStats.retransmitBitrate = videoSendBweStats.getRetransmitBitrate();
        videoTxStats.bucketDelay = videoSendBweStats.getBucketDelay();
        videoTxStats.fecBitrate = videoSendBweStats.getFecBitrate();
    }

    /**
     * Shares the send video record with setVideoSendBweStats, so fields set there, such as
     * transmitBitrate, survive this call.
     */
    public void setVideoSendStats(RTCEngineVideoSendStats videoSendStats) {
        StatisticTx.VideoTxStats videoTxStats = getTxVideoStats();
        videoTxStats.bytesSent = videoSendStats.getBytesSent();
        videoTxStats.packetsSent = videoSendStats.getPacketsSent();
        videoTxStats.packetsLost = videoSendStats.getPacketsLost();
        videoTxStats.width = videoSendStats.getWidth();
        videoTxStats.height = videoSendStats.getHeight();
        videoTxStats.framerate = videoSendStats.getFramerate();
        videoTxStats.plisReceived = videoSendStats.getPlisReceived();
        videoTxStats.rtt = videoSendStats.getRtt();
        videoTxStats.simulcastLayers = videoSendStats.getSimulcastLayers();
        videoTxStats.simulcastStats = videoSendStats.getSimulcastStats();
        videoTxStats.bytesSentPerSec = videoSendStats.getBytesSentPerSec();
        videoTxStats.packetsLostRate = videoSendStats.getPacketsLostRate();
        videoTxStats.averageEncodingTimeMs = videoSendStats.getAverageEncodingTimeMs();
        videoTxStats.bandwidthLimitResolution = videoSendStats.isBandwidthLimitResolution();
        videoTxStats.cpuLimitResolution = videoSendStats.isCpuLimitResolution();
        videoTxStats.jitterMs = videoSendStats.getJitterMs();
    }
}
