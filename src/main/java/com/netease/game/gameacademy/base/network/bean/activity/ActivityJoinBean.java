/*
 * Maps a response that may hold an "array" and an "object". Both nested types declare no fields,
 * so any content under those keys is dropped. A caller can only tell whether each key was present,
 * from a null or non-null getter.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityJoinBean {


    @SerializedName("array")
    private ArrayBean mArray;

    @SerializedName("object")
    private ObjectBean mObject;
    public ArrayBean getArray() {
        return mArray;
    }

    public void setArray(ArrayBean array) {
        mArray = array;
    }

    public ObjectBean getObject() {
        return mObject;
    }

    public void setObject(ObjectBean object) {
        mObject = object;
    }

    public static class ObjectBean {

    }

    public static class ArrayBean {

    }
}
