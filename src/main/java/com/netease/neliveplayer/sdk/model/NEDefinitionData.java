/*
 * Describes one playback choice: whether it is in use, its URL, and its definition level. The
 * nested enum maps integer codes from -1 to 3 onto levels and turns any other code into the
 * invalid level.
 */
package com.netease.neliveplayer.sdk.model;

/**
 * 视频清晰度数据对象
 */
public class NEDefinitionData {


    /**
     * 该视频清晰度是否使用
     */
    public boolean  isUse;

    /**
     * 该视频清晰度对应的播放地址
     */
    public String url;

    /**
     * DefinitionType
     */
    public NEDefinitionData.DefinitionType  definitionType;

    public enum DefinitionType {

        NELP_MEDIA_INVALID(-1),//清晰度无效
        NELP_MEDIA_SD(0),//标清
        NELP_MEDIA_MD(1),//高清
        NELP_MEDIA_HD(2),//超清
        NELP_MEDIA_SHD(3);//蓝光

        private int value = 0;
        private DefinitionType(int value) {
            this.value = value;
        }
        /**
         * Scans every constant in declaration order. Any code without a match, such as 7 or -5,
         * returns NELP_MEDIA_INVALID rather than null.
         */
        public static DefinitionType typeOfValue(int value) {
            for (DefinitionType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NELP_MEDIA_INVALID;
        }
        public final int getValue() {
            return value;
        }
    }


}
