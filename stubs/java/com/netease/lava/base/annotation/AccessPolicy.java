package com.netease.lava.base.annotation;

/** Stand-in for the RTC SDK part (not served): whether a parameter key may be written. */
public enum AccessPolicy { READ, WRITE }
