package com.netease.lava.nertc.sdk.video;

/** Stand-in for the RTC SDK part (not served): which of a user's video streams to receive. */
public enum NERtcRemoteVideoStreamType { kNERtcRemoteVideoStreamTypeHigh, kNERtcRemoteVideoStreamTypeLow }
