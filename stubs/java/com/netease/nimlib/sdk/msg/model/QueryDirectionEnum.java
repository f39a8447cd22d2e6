package com.netease.nimlib.sdk.msg.model;

/** Stand-in for the IM SDK's history direction (vendor SDK, not served): older or newer than the anchor time. */
public enum QueryDirectionEnum { QUERY_OLD, QUERY_NEW }
