package com.netease.inner.pushclient;

/** Stand-in for the push client's receiver base under the name the vendor adapters use (vendor SDK, not in the first commit). */
public class PushClientReceiver extends com.netease.pushclient.PushClientReceiver {
}
