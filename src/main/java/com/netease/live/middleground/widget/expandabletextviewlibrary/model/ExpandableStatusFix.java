package com.netease.live.middleground.widget.expandabletextviewlibrary.model;

import com.netease.live.middleground.widget.expandabletextviewlibrary.app.StatusType;

/** A list item that remembers whether its text row is folded, so recycled rows show it the same way. */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
