/*
 * Carries the settings for loading native libraries dynamically: an on/off flag, a listener, one
 * download URL per CPU ABI, and one boolean flag per ABI. All fields are public and hold no logic.
 * The nested ArchitectureType enum maps integer codes from -1 to 3 onto architectures.
 */
package com.netease.neliveplayer.sdk.model;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * 动态加载.so库参数
 */
public class NEDynamicLoadingConfig {


    /**
     * 是否启动动态加载
     */
    public boolean isDynamicLoading;

    /**
     *监听器
     */
    public NELivePlayer.OnDynamicLoadingListener onDynamicLoadingListener;

    /**
     * armeabi动态库路径
     */
    public String armeabiUrl;
    /**
     * armeabiv7a动态库路径
     */
    public String armeabiv7aUrl;

    /**
     * armeabiv8a动态库路径
     */
    public String arm64v8aUrl;


    /**
     * X86动态库路径
     */
    public String x86Url;

    /**
     * 是否是armeabi
     */
    public boolean isArmeabi;
    /**
     * 是否是armeabiv7a
     */

    public boolean isArmeabiv7a;

    /**
     * 是否是armeabiv8a
     */

    public boolean isArmeabiv8a;

    /**
     * 是否是x86
     */

    public boolean isX86;



    /**
     * Codes run from 0 to 3 in the same order as the URL fields above: armeabi, v7a, v8a and x86.
     * The code -1 marks an invalid architecture.
     */
    public enum ArchitectureType {

        NELP_ARCHITECTURE_INVALID(-1),
        NELP_ARCHITECTURE_ARMEABI(0),
        NELP_ARCHITECTURE_ARMEABIV7A(1),
        NELP_ARCHITECTURE_ARMEABIV8A(2),
        NELP_ARCHITECTURE_X86(3);

        private int value = 0;
        private ArchitectureType(int value) {
            this.value = value;
        }
        /**
         * This is a linear search over values(). An unknown code such as 9 falls through to
         * NELP_ARCHITECTURE_INVALID, so callers never receive null.
         */
        public static ArchitectureType typeOfValue(int value) {
            for (ArchitectureType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NELP_ARCHITECTURE_INVALID;
        }
        public final int getValue() {
            return value;
        }
    }






}
