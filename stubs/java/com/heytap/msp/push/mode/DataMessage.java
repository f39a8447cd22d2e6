package com.heytap.msp.push.mode;

/** Stand-in for the OPPO (HeyTap) push SDK (not served): a pass-through message; c is its content (short name). */
public class DataMessage {
    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String c() {
        return content;
    }

    @Override
    public String toString() {
        return "DataMessage{content=" + content + "}";
    }
}
