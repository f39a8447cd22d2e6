package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.impl.RtcParameters;

/** Stand-in for the RTC SDK part (not served): typed engine parameters, kept in RtcParameters (which checks each value). */
public class NERtcParameters {
    public static final class Key<T> {
        final String name;

        Key(String name) {
            this.name = name;
        }
    }

    public static final Key<Boolean> KEY_AUTO_SUBSCRIBE_AUDIO = new Key<>(RtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO);
    public static final Key<Boolean> KEY_VIDEO_LOCAL_PREVIEW_MIRROR = new Key<>(RtcParameters.KEY_VIDEO_LOCAL_PREVIEW_MIRROR);
    public static final Key<Boolean> KEY_SERVER_RECORD_AUDIO = new Key<>(RtcParameters.KEY_SERVER_RECORD_AUDIO);
    public static final Key<Boolean> KEY_SERVER_RECORD_VIDEO = new Key<>(RtcParameters.KEY_SERVER_RECORD_VIDEO);
    public static final Key<Boolean> KEY_SERVER_RECORD_SPEAKER = new Key<>(RtcParameters.KEY_SERVER_RECORD_SPEAKER);
    public static final Key<Integer> KEY_SERVER_RECORD_MODE = new Key<>(RtcParameters.KEY_SERVER_RECORD_MODE);
    public static final Key<Boolean> KEY_VIDEO_ADAPT = new Key<>(RtcParameters.KEY_VIDEO_ADAPT);
    public static final Key<String> KEY_VIDEO_ENCODE_MODE = new Key<>(RtcParameters.KEY_VIDEO_ENCODE_MODE);
    public static final Key<String> KEY_VIDEO_DECODE_MODE = new Key<>(RtcParameters.KEY_VIDEO_DECODE_MODE);
    public static final Key<Boolean> KEY_PUBLISH_SELF_STREAM = new Key<>(RtcParameters.KEY_PUBLISH_SELF_STREAM);

    private final RtcParameters parameters = new RtcParameters();

    public <T> void set(Key<T> key, T value) {
        parameters.setObject(key.name, value);
    }

    public boolean getBoolean(Key<Boolean> key) {
        return parameters.getBoolean(key.name);
    }

    public int getInteger(Key<Integer> key) {
        return parameters.getInteger(key.name);
    }

    public String getString(Key<String> key) {
        return parameters.getString(key.name);
    }

    public RtcParameters getRawParameters() {
        return parameters;
    }
}
