/*
 * Carries recording settings from Java code to native code: callers fill the fields through the
 * plain setters, and native code reads them back through the getters marked @CalledByNative. Until
 * set, fields keep the Java defaults of false, 0 and null. toString lists every field for logging.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * 录制参数
 */
public class RTCRecordParam {
    private boolean host;
    private boolean caller;
    private boolean supportVideoRecord;
    private boolean supportAudioRecord;
    /**
     * No range check is made here, so whatever int a caller sets is exactly what getRecordType
     * hands to native code.
     */
    private int recordType;
    private String layout;

    /**
     * The getters carry the native-call annotations while the setters do not, so values flow one
     * way: Java writes, native reads.
     */
    @CalledByNative
    @Keep
    public String getLayout() {
        return layout;
    }

    @CalledByNative
    @Keep
    public int getRecordType() {
        return recordType;
    }

    @CalledByNative
    @Keep
    public boolean isCaller() {
        return caller;
    }

    @CalledByNative
    @Keep
    public boolean isHost() {
        return host;
    }

    @CalledByNative
    @Keep
    public boolean isSupportAudioRecord() {
        return supportAudioRecord;
    }

    @CalledByNative
    @Keep
    public boolean isSupportVideoRecord() {
        return supportVideoRecord;
    }

    public void setCaller(boolean caller) {
        this.caller = caller;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSupportAudioRecord(boolean supportAudioRecord) {
        this.supportAudioRecord = supportAudioRecord;
    }

    public void setSupportVideoRecord(boolean supportVideoRecord) {
        this.supportVideoRecord = supportVideoRecord;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset layout as the text null instead of throwing.
        return "RTCRecordParam{" +
                " host=" + host +
                ", caller=" + caller +
                ", supportVideoRecord=" + supportVideoRecord +
                ", supportAudioRecord=" + supportAudioRecord +
                ", recordType=" + recordType +
                ", layout=" + layout +
                '}';
    }
}
