package com.netease.lava.nertc.reporter.statistic;

import com.netease.lava.api.model.stats.RTCEngineVideoSendSimulcastStats;

import java.util.List;

/** Stand-in for the RTC SDK part (not served): one heartbeat's send statistics. */
public class StatisticTx {
    public AudioTxStats audioTxStats;
    public VideoTxStats videoTxStats;

    public static class AudioTxStats {
        public long transmitBitrate;
        public long retransmitBitrate;
        public long bytesSent;
        public int packetsSent;
        public int packetsLost;
        public int inputLevel;
        public long rtt;
        public int bytesSentPerSec;
        public int packetsLostRate;
        public int jitterMs;
        public float apmOutLevel;
        public int apmAecDelayMs;
        public boolean apmNoiseInjectionFlag;
        public boolean apmEchoDetectionFlag;
        public boolean apmNoiseInjectionEnableFlag;
        public int aecDelayAvg;
        public float nearInLevel;
    }

    public static class VideoTxStats {
        public long availableSendBandwidth;
        public long targetEncBitrate;
        public long actualEncBitrate;
        public long transmitBitrate;
        public long retransmitBitrate;
        public long bucketDelay;
        public long fecBitrate;
        public long bytesSent;
        public int packetsSent;
        public int packetsLost;
        public int width;
        public int height;
        public int framerate;
        public int plisReceived;
        public long rtt;
        public int simulcastLayers;
        public List<RTCEngineVideoSendSimulcastStats> simulcastStats;
        public int bytesSentPerSec;
        public int packetsLostRate;
        public int averageEncodingTimeMs;
        public boolean bandwidthLimitResolution;
        public boolean cpuLimitResolution;
        public int jitterMs;
    }
}
