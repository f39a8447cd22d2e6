package com.netease.neliveplayer.sdk;

/** Stand-in for the live player SDK's NEMediaDataSource (vendor SDK, not served): a media source the app supplies, named by its path. */
public interface NEMediaDataSource {
    String getPath();
}
