/*
 * Maps a login result from JSON through Gson: the "object" key becomes an ObjectBean holding two
 * token strings and three flags. Gson writes the private fields by key, so a missing token is null
 * and a missing flag is false. Nothing here validates the tokens or passes them anywhere else.
 */
package com.netease.game.gameacademy.base.network.bean.user;

import com.google.gson.annotations.SerializedName;

public class LoginResultBean {
    /**
     * Null when the "object" key is absent or null, leaving neither tokens nor flags to read.
     */
    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean object) {
        mObject = object;
    }

    /**
     * The flags are plain booleans, so an absent key and an explicit false give the same value.
     */
    public static class ObjectBean {
        /**
         * refreshToken : xxx
         * accessToken : xxx
         * oldUserExists : true
         * firstLogin : false
         * registered : true
         */

        @SerializedName("refreshToken")
        private String mRefreshToken;
        /**
         * Both tokens are held as the raw strings sent, with no trimming or checks. Each is null
         * if its key is absent.
         */
        @SerializedName("accessToken")
        private String mAccessToken;
        @SerializedName("oldUserExists")
        private boolean mOldUserExists;
        @SerializedName("firstLogin")
        private boolean mFirstLogin;
        @SerializedName("registered")
        private boolean mRegistered;

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            mRefreshToken = refreshToken;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }

        public boolean isOldUserExists() {
            return mOldUserExists;
        }

        public void setOldUserExists(boolean oldUserExists) {
            mOldUserExists = oldUserExists;
        }

        public boolean isFirstLogin() {
            return mFirstLogin;
        }

        public void setFirstLogin(boolean firstLogin) {
            mFirstLogin = firstLogin;
        }

        public boolean isRegistered() {
            return mRegistered;
        }

        public void setRegistered(boolean registered) {
            mRegistered = registered;
        }
    }
}
