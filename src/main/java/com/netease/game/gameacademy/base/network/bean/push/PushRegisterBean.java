/*
 * Wraps a push-registration reply whose "array" and "object" keys are read into nested types that
 * declare no fields.
 */
package com.netease.game.gameacademy.base.network.bean.push;

import com.google.gson.annotations.SerializedName;

public class PushRegisterBean {

    @SerializedName("array")
    private ArrayBean mArray;

    @SerializedName("object")
    private ObjectBean mObject;

    public ArrayBean getArray() {
        return mArray;
    }

    public ObjectBean getObject() {
        return mObject;
    }

    public void setArray(ArrayBean mArray) {
        this.mArray = mArray;
    }

    public void setObject(ObjectBean mObject) {
        this.mObject = mObject;
    }

    /**
     * With no fields, Gson only records whether each key held an object; everything inside it is
     * dropped.
     */
    public static class ArrayBean {}

    public static class ObjectBean {}
}
