/*
 * Decides whether the device offers a hardware H.264 encoder or decoder. Each public check first
 * rejects a device whose Build.MODEL matches an entry in the matching blocklist. It then scans the
 * platform codec list for a codec of the requested direction that lists the H.264 MIME string and
 * whose name begins with one of the known prefixes. It returns true at the first such codec, and
 * false when the list cannot be read.
 */
package com.netease.lava.video;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.netease.lava.api.Trace;

import java.util.Arrays;

public class VideoHwHelper {
    private static final String TAG = "VideoHwHelper";

    private static final String[] H264_HW_ENCODE_BLACKLIST = new String[]{
            "SAMSUNG-SGH-I337",
            "Nexus 7",
            "Nexus 4",
            "P6-C00",
            "HM 2A",
            "XT105",
            "XT109",
            "XT1060",
            "vivo Y67A",
            "PAFM00",
            "PACM00",
            "PBAM00"
    };

    /**
     * The decoder blocklist holds more models than the encoder list, so some devices are rejected
     * only for decoding.
     */
    private static final String[] H264_HW_DECODE_BLACKLIST = new String[]{
            "SAMSUNG-SGH-I337",
            "Nexus 7",
            "Nexus 4",
            "P6-C00",
            "HM 2A",
            "XT105",
            "XT109",
            "XT1060",
            "vivo Y67A",
            "PAFM00",
            "PACM00",
            "COL-AL10",
            "OPPO R9m",
            "PAR-AL00",
            "MHA-AL00",
            "PBAM00",
            "LYA-AL00",
    };

    // List of supported HW H264 codec name prefixes.
    private static final String[] supportedH264HwCodecPrefixes = {
            "OMX.qcom.", "OMX.Exynos.", "OMX.MTK.", "OMX.IMG.TOPAZ.", "OMX.hisi.", "OMX.k3.", "OMX.amlogic.", "OMX.rk."
    };

    private static boolean findCodecForType(VideoHwCodecType type, boolean encoder) {

        MediaCodecInfo[] infos = getCodecInfos();

        if (infos == null) {
            Trace.i(TAG, "Cannot retrieve codec info.");
            return false;
        }

        for (MediaCodecInfo info : infos) {
            // Skips null slots left by the index-based listing and any codec of the other
            // direction.
            if (info == null || encoder && !isEncoder(info) || !encoder && isEncoder(info)) {
                continue;
            }
            for (String mimeType : info.getSupportedTypes()) {
                // The MIME string must match exactly, and the codec name must also pass the prefix
                // check.
                if (type.mimeType().equals(mimeType) && isHardwareSupported(info, type)) {

                    Trace.d(TAG, "Found available " + (encoder ? "encoder" : "decoder") + ": " + info.getName());
                    return true;
                }
            }
        }

        return false;
    }

    private static MediaCodecInfo[] getCodecInfos() {
            MediaCodecInfo[] infos;
            // The comparison is strictly greater than LOLLIPOP, so API 21 also takes the
            // index-based path; the other branch asks only for REGULAR_CODECS.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                infos = mediaCodecList.getCodecInfos();
            } else {
                infos = new MediaCodecInfo[MediaCodecList.getCodecCount()];
                for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                    try {
                        // A codec whose info cannot be read is skipped silently, which leaves a
                        // null slot that findCodecForType ignores.
                        MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                        infos[i] = codecInfo;
                    } catch (Exception e) {

                    }
                }
            }
            return infos;
    }

    public static boolean hasH264HwDecoder() {
        // The model must match an entry exactly, including case.
        if (Arrays.asList(H264_HW_DECODE_BLACKLIST).contains(Build.MODEL)) {
            return false;
        }
        return findCodecForType(VideoHwCodecType.H264, false);
    }

    public static boolean hasH264HwEncoder() {
        if (Arrays.asList(H264_HW_ENCODE_BLACKLIST).contains(Build.MODEL)) {
            return false;
        }
        return findCodecForType(VideoHwCodecType.H264, true);
    }

    private static boolean isEncoder(MediaCodecInfo info) {
        if (info != null && info.isEncoder()) {
            return true;
        }
        return false;
    }

    private static boolean isHardwareSupported(MediaCodecInfo info, VideoHwCodecType type) {
        String name = info.getName();
        // Only H264 has a prefix rule, and any other type reports no hardware support; the prefix
        // match is case-sensitive.
        switch (type) {
            case H264:
                //avc
                for (String prefix : supportedH264HwCodecPrefixes) {
                    if (name.startsWith(prefix)) {
                        return true;
                    }
                }
                return false;
        }
        return false;

    }
}
