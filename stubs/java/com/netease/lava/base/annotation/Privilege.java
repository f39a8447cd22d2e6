package com.netease.lava.base.annotation;

/** Stand-in for the RTC SDK part (not served): who may see a parameter key. */
public enum Privilege { PUBLIC, PROTECTED, PRIVATE }
