package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.lava.api.LavaRtcView;
import com.netease.lava.api.ScalingType;

/** Stand-in for the RTC SDK part (not served): the view an app shows a user's video in. */
public class NERtcVideoView extends LavaRtcView {
    public boolean mIsInited;
    private long reportFpsInterval;

    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReportFpsInterval(long intervalMs) {
        reportFpsInterval = intervalMs;
    }

    /** 0 fit, 1 fill, 2 balanced. */
    public void setScalingType(int type) {
        setScalingType(type == 1 ? ScalingType.SCALE_ASPECT_FILL
                : type == 2 ? ScalingType.SCALE_ASPECT_BALANCED : ScalingType.SCALE_ASPECT_FIT);
    }
}
