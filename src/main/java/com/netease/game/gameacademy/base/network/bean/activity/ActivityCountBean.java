/*
 * Maps an "object" response that carries only a count. getObject() is null when the key is absent.
 * When the object exists but has no count, getCount() returns 0.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityCountBean {

    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean object) {
        mObject = object;
    }

    public static class ObjectBean {

        @SerializedName("count")
        private int mCount;

        public int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            mCount = count;
        }
    }
}
