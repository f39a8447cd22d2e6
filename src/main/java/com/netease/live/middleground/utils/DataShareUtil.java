/*
 * Process-wide static holder for the current app key, live number and live config strings, plus
 * two shared LiveData channels carrying danmu role and color beans. Values stay set across screens
 * until clearData runs, and getters return null before any setter is called.
 */
package com.netease.live.middleground.utils;

import androidx.lifecycle.MutableLiveData;

import com.netease.live.middleground.network.bean.DanmuColorBean;
import com.netease.live.middleground.network.bean.DanmuRoleBean;

public class DataShareUtil {

    private static String appKey;
    private static String liveNo;
    private static String liveConfig;
    /**
     * These LiveData instances are final and clearData leaves them alone. Observers registered
     * anywhere keep receiving updates, and the last value set survives a clear.
     */
    private static final MutableLiveData<DanmuRoleBean> danmuRoleLiveData = new MutableLiveData<>();
    private static final MutableLiveData<DanmuColorBean> danmuColorLiveData = new MutableLiveData<>();

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        DataShareUtil.appKey = appKey;
    }

    public static String getLiveNo() {
        return liveNo;
    }

    public static void setLiveNo(String liveNo) {
        DataShareUtil.liveNo = liveNo;
    }

    public static String getLiveConfig() {
        return liveConfig;
    }

    public static void setLiveConfig(String liveConfig) {
        DataShareUtil.liveConfig = liveConfig;
    }

    public static void clearData() {
        appKey = null;
        liveNo = null;
        liveConfig = null;
    }

    public static MutableLiveData<DanmuRoleBean> getDanmuRoleLiveData() {
        return danmuRoleLiveData;
    }

    public static MutableLiveData<DanmuColorBean> getDanmuColorLiveData() {
        return danmuColorLiveData;
    }
}
