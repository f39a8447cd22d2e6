package com.netease.lava.nertc.sdk.video;

/**
 * 视频数据类。
 */
public class NERtcVideoFrame {
    /**
     * 视频数据格式
     */
    public enum Format {
        /**
         * YUV420一种格式
         */
        I420,
        /**
         * 指示堆内存YUV420一种格式
         */
        NV21,
        /**
         * RGBA 格式
         */
        RGBA,
        /**
         * Android下纹理OES格式，GLES11.GL_TEXTURE_EXTERNAL_OES
         */
        TEXTURE_OES,
        /**
         * OpenGL中的纹理格式RGB，GLES11.GL_TEXTURE_2D
         */
        TEXTURE_RGB
    }

    /**
     * 视频数据格式
     */
    public Format format;
    /**
     * 视频宽
     */
    public int width;
    /**
     * 视频高
     */
    public int height;
    /**
     * 非纹理格式，仅支持堆内存YUV420一种(I420, NV21)
     */
    public byte[] data;
    /**
     * 纹理格式，仅支持OES/RGB两种Android下OpenGL的纹理格式
     * Android下纹理OES格式GLES11.GL_TEXTURE_EXTERNAL_OES
     * OpenGL中的纹理格式RGB GLES11.GL_TEXTURE_2D
     */
    public int textureId;
    /**
     * 纹理格式，一个4x4变换矩阵
     */
    public float[] transformMatrix;
    /**
     * 顺时针旋转角度，支持0/90/180/270度
     */
    public int rotation;
}
