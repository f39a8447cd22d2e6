package com.huawei.hms.api;

/** Stand-in for Huawei HMS (not served): the HMS client type; the code only checks that it is linked. */
public class HuaweiApiClient {
}
