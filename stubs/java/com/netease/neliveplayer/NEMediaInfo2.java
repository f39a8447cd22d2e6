package com.netease.neliveplayer;

import android.os.Bundle;

import java.util.ArrayList;

/** Stand-in for the live player SDK's media description (vendor SDK, not served): read from the engine's meta bundle. */
public class NEMediaInfo2 {
    public Bundle meta;
    public String format;
    public long durationUs;
    public long startUs;
    public long bitrate;
    public StreamMeta videoStream;
    public StreamMeta audioStream;
    public ArrayList<StreamMeta> streams = new ArrayList<>();

    public String getString(String key) {
        return meta.getString(key);
    }

    public int getInt(String key) {
        return (int) getLong(key);
    }

    public long getLong(String key) {
        return parse(meta.getString(key));
    }

    static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One stream of the media, read from its bundle. */
    public static class StreamMeta {
        public final int index;
        public Bundle bundle;
        public String type;
        public String language;
        public String title;
        public String codecName;
        public String codecProfile;
        public String codecLongName;
        public int bitrate;
        public int width;
        public int height;
        public int fpsNum;
        public int fpsDen;
        public int tbrNum;
        public int tbrDen;
        public int sarNum;
        public int sarDen;
        public int sampleRate;
        public long channelLayout;
        public int channels;
        public String audioFormat;

        public StreamMeta(int index) {
            this.index = index;
        }

        public String getString(String key) {
            return bundle.getString(key);
        }

        public int getInt(String key) {
            return (int) getLong(key);
        }

        public long getLong(String key) {
            return parse(bundle.getString(key));
        }

        public String getContainerFormat() {
            return getString("container_format");
        }

        public String getProtocol() {
            return getString("protocol");
        }
    }
}
