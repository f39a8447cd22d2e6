/*
 * Wraps one video stream's StreamMeta and exposes its bitrate, codec, language, title, size and
 * frame rate. toString builds a one-line summary with the container, protocol, resolution,
 * optional sample aspect ratio and fps. Values are read live from the wrapped metadata on each
 * call.
 */
package com.netease.neliveplayer.sdk.model;

import com.netease.neliveplayer.NEMediaInfo2.StreamMeta;

import java.util.Locale;

public class NEVideoTrackInfo {
    private StreamMeta mStreamMeta;

    /**
     * A null StreamMeta fails at construction, so every later getter can dereference it without a
     * check.
     */
    public NEVideoTrackInfo(StreamMeta streamMeta) {
        if (streamMeta == null)
            throw new IllegalArgumentException("invalid streamMeta");
        mStreamMeta = streamMeta;
    }

    public long getBitrate() {
        return mStreamMeta.bitrate;
    }

    public String getCodecName() {
        return mStreamMeta.codecName;
    }

    public String getLanguage() {
        return mStreamMeta.language;
    }

    public String getTitle() {
        return mStreamMeta.title;
    }

    public int getWidth() {
        return mStreamMeta.width;
    }

    public int getHeight() {
        return mStreamMeta.height;
    }

    /**
     * Divides the frame-rate numerator by its denominator in float. For example, 30000/1001 gives
     * about 29.97. If either part is zero or negative, it returns 0, which also prevents a
     * division by zero.
     */
    public float getFps() {
        if (mStreamMeta.fpsDen > 0 && mStreamMeta.fpsNum > 0)
            return (float) mStreamMeta.fpsNum / mStreamMeta.fpsDen;
        return 0;
    }

    private String getInfoInline() {
        StringBuilder out = new StringBuilder();
        out.append("VIDEO, ");
        out.append(mStreamMeta.getContainerFormat()).append(", ");
        out.append(mStreamMeta.getProtocol()).append(", ");
        // If either dimension is not positive, the whole resolution field becomes "N/A".
        if (mStreamMeta.width <= 0 || mStreamMeta.height <= 0) {
            out.append("N/A");
        } else {
            // The aspect ratio is appended only when both of its parts are positive, for example
            // "1920 x 1080 [SAR 1:1]". Otherwise only "1920 x 1080" is printed.
            if (mStreamMeta.sarNum <= 0 || mStreamMeta.sarDen <= 0)
                out.append(String.format(Locale.US, "%d x %d", mStreamMeta.width, mStreamMeta.height));
            else
                out.append(String.format(Locale.US, "%d x %d [SAR %d:%d]", mStreamMeta.width, mStreamMeta.height, mStreamMeta.sarNum, mStreamMeta.sarDen));
        }
        out.append(", ");
        // This uses the same positivity test as getFps. The float is appended with its default
        // formatting, so 25 fps prints as "25.0".
        if (mStreamMeta.fpsNum > 0 && mStreamMeta.fpsDen > 0)
            out.append(getFps());
        else
            out.append("N/A");
        out.append(", ");
        out.append(getLanguage()).append(", ");
        out.append(mStreamMeta.title);
        return out.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getInfoInline() + "}";
    }
}
