package com.netease.live.middleground.yunxin.nim.bean;

/** IM notice: the host ended the co-host call (IM type 105). */
public class PresenterEndCallBean extends NimBean {
}
