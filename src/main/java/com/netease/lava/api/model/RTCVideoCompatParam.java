/*
 * Holds a single int, tmp, which native code reads through getTmp. With no setter in this class,
 * it stays at 0.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

public class RTCVideoCompatParam {

    private int tmp;

    @CalledByNative
    @Keep
    public int getTmp() {
        return tmp;
    }

}
