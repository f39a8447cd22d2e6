/*
 * Builds a table that maps each NERtcVideoFrame.Format constant's ordinal to a case number from 1
 * to 5, so a switch on the format can run on these fixed numbers.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;

/* synthetic */ class NERtcImpl$2 {
    static final /* synthetic */ int[] $SwitchMap$com$netease$lava$nertc$sdk$video$NERtcVideoFrame$Format;

    static {
        // Calling values() initialises the enum before its ordinals are read.
        NERtcVideoFrame.Format.values();
        // One slot per format constant; a slot left at 0 matches no case.
        $SwitchMap$com$netease$lava$nertc$sdk$video$NERtcVideoFrame$Format = new int[5];
        try {
            // If the constant is missing at runtime, NoSuchFieldError is swallowed and its slot
            // stays 0; the same holds for each assignment below.
            $SwitchMap$com$netease$lava$nertc$sdk$video$NERtcVideoFrame$Format[NERtcVideoFrame.Format.NV21.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$netease$lava$nertc$sdk$video$NERtcVideoFrame$Format[NERtcVideoFrame.Format.RGBA.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$netease$lava$nertc$sdk$video$NERtcVideoFrame$Format[NERtcVideoFrame.Format.TEXTURE_OES.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$netease$lava$nertc$sdk$video$NERtcVideoFrame$Format[NERtcVideoFrame.Format.TEXTURE_RGB.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$netease$lava$nertc$sdk$video$NERtcVideoFrame$Format[NERtcVideoFrame.Format.I420.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
