package com.netease.enterprise.platform.baseutils;

/** Stand-in for the platform base-utils marker (vendor SDK, not in the first commit): classes kept from shrinking, e.g. JS bridges. */
public interface EscapeProguard {
}
