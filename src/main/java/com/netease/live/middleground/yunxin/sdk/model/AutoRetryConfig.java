package com.netease.live.middleground.yunxin.sdk.model;

import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig;

/**
 * Adds nothing to NEAutoRetryConfig; it only gives callers a type inside this package.
 */
public class AutoRetryConfig extends NEAutoRetryConfig {

}
