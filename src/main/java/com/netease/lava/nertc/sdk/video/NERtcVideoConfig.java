/*
 * Holds the camera and video choices for a call, and prints all three fields in one line for
 * logging.
 */
package com.netease.lava.nertc.sdk.video;

/**
 * 视频配置类
 */
public class NERtcVideoConfig {

    /**
     * The defaults are profile 2, the front camera and crop mode 0; the fields are public, so
     * callers may overwrite them afterwards.
     */
    public NERtcVideoConfig() {
        videoProfile = 2;
        frontCamera = true;
        videoCropMode = 0;
    }

    /**
     * 视频通话的分辨率、帧率、码率等属性，默认值：2
     */
    public int videoProfile;

    /**
     * 前置摄像头标识，默认值true。若为 false，则表示后置的摄像头
     */
    public boolean frontCamera;

    /**
     * 视频裁剪比例
     */
    public int videoCropMode;

    @Override
    public String toString() {
        return "videoProfile = " + videoProfile
                + " frontCamera = " + frontCamera
                + " videoCropMode = " + videoCropMode;
    }
}
