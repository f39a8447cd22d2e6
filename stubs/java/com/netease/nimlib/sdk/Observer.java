package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Stand-in for the IM SDK's event observer (vendor SDK, not served). */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
