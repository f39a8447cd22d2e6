package com.netease.lava.nertc.interact;

/** Stand-in for the RTC SDK part (not served): kinds of file the SDK uploads. */
public enum UploadType { LOG, AUDIO_DUMP }
