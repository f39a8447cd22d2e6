/*
 * Maps integer audio type codes to enum constants; find checks each constant in declaration order
 * and returns kAudioTypeUnknown when no code matches.
 */
package com.netease.lava.nertc.sdk.audio;

public enum NERtcAudioType {
    /**
     *  未定义
     */
    kAudioTypeUnknown(-1),

    /**
     *  pcm data
     */
    kAudioTypePCM16(0);

    public static NERtcAudioType find(int type) {
        for (NERtcAudioType mediaType : values()) {
            if (type == mediaType.getType()) {
                return mediaType;
            }
        }
        return kAudioTypeUnknown;
    }

    private int type;

    NERtcAudioType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
