package com.netease.live.middleground.widget.expandabletextviewlibrary.app;

/** Whether a long text row is shown folded or expanded. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
