package com.netease.lava.nertc.reporter.statistic;

/** Stand-in for the RTC SDK part (not served): one heartbeat's receive statistics of a user. */
public class StatisticRx {
    public AudioRxStats audioRxStats;
    public VideoRxStats videoRxStats;

    public static class AudioRxStats {
        public long bytesReceived;
        public int packetsReceived;
        public int packetsLost;
        public int outputLevel;
        public int decodingNormal;
        public int decodingPLC;
        public int decodingPLCCNG;
        public int stuckDurationMs;
        public int bytesRecvPerSec;
        public int packetsLostRate;
        public int currentDelayMs;
        public int accelerateRate;
        public int packetsPlayLostRate;
        public int targetDelayMs;
        public int jitterMs;
    }

    public static class VideoRxStats {
        public long availableReceiveBandwidth;
        public long bytesReceived;
        public int packetsReceived;
        public int packetsLost;
        public int width;
        public int height;
        public int framerate;
        public int plisSent;
        public int stuckDurationMs;
        public int bytesRecvPerSec;
        public int packetsLostRate;
        public int currentDelayMs;
        public int averageDecodingTimeMs;
        public int jitterMs;
        public int transmitBitrate;
        public int mediaBitrate;
        public int retransmitBitrate;
        public int fecBitrate;
        public int remainLostRate;
        public int fecRapairRate;
        public int retransRepairRate;
        public int stuckLowCount;
        public int stuckHighCount;
        public int stuckLowDurationMs;
        public int stuckHighDurationMs;
        public int recvFrameRate;
        public int renderFrameRate;
    }
}
