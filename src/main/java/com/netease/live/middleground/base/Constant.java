/*
 * Holds string keys and integer codes used across the live module: room authority, live status and
 * state, titles, trailer kinds, user roles, link roles and message types. The annotation types use
 * SOURCE retention, so they only group int constants for reading at compile time. The values
 * themselves are plain ints, and nothing checks them at runtime.
 */
package com.netease.live.middleground.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constant {
    public  static final String KEY_LIVE_BASE_INFO = "live_base_info";
    public  static final String KEY_REASEON = "reason";
    public  static final String KEY_ROOM_INFO = "room_info";

    /**
     * 权限类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthorityType{
        int TYPE_PUBLIC = 1;
        int TYPE_VERIFY = 2;
        int TYPE_CUSTOM = 3;
    }

    /**
     * 直播状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveStatus{
        /**
         * LiveStatus starts at 0 while LiveState starts at 1, so a value from one must not be read
         * with the other.
         */
        int STATUS_FREE = 0;
        int STATUS_LIVING = 1;
        int STATUS_FORBIDDEN = 2;
        int STATUS_RECORD = 3;
    }

    /**
     *  演播状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveState{
        int STATE_NOT_START = 1;
        int STATE_LIVING = 2 ;
        int STATE_LIVE_INTERRUPT = 3 ;
        int STATE_LIVE_OVER = 4 ;
        int STATE_TRANSFER = 5 ;
        int STATE_TRANSFER_FAILED = 6 ;
        int STATE_DONE = 7 ;
    }

    /**
     * 称号类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleType{
        int TYPE_NORMAL = 0;
        int TYPE_DANMU_KING = 1;
        int TYPE_DAMING_KING = 2;
    }

    /**
     *  预告类型 （类型 1-图文 2-视频 3-海报）
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface  TrailerType{
        int TYPE_IMAGE_TEXT = 1;
        int TYPE_VIDEO = 2;
        int TYPE_POSTER = 3;
    }

    /**
     * 用户身份类型
     */
    public enum UserType {
        CREATOR, MANAGER, COMMON, TEMPORARY, UNSET, MUTED,BLACKLISTED, BLACKLISTED_MUTED
    }

    public  static final int REQUEST_LIANMAI = 100;


    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiRole {
        int ANCHOR = 1;
        int USER = 2;
    }

    /**
     * 消息类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType{
        /**
         * Codes 13 and 14 are not defined here, and 100 to 112 form a separate block after
         * USER_LOGIN.
         */
        int DANMU = 0;
        int AD = 1;
        int ACTIVITY = 2;
        int DANMU_SWITCH = 3;
        int ASK = 4;
        int DANMU_TITLE = 5;
        int LIKE_COUNT = 6;
        int LIVE_URL = 7;
        int NOTICE = 8;
        int ASK_SWITCH = 9;
        int LIVE_OVER = 10;
        int ASK_SHIELD = 11;
        int FORBIDDEN = 12;
        int USER_LOGIN = 15;
        int FIND_CALLER = 100;
        int RAISE_HAND = 101;
        int CANCEL_RAISE_HAND = 102;
        int INVITE_CALLER = 103;
        int RESPONSE_INVITE = 104;
        int PRESENTER_END_CALL = 105;
        int USER_END_CALL = 106;
        int PRESENTER_CLOSE_LIAN_MAI = 107;
        int VIDEO_DEVICE_STATUS = 108;
        int AUDIO_DEVICE_STATUS = 109;
        int AUDIO_VOLUME = 110;
        int USER_INROOM_STATUS = 111;
        int SHARING_DESKTOP = 112;
    }

    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }
}
