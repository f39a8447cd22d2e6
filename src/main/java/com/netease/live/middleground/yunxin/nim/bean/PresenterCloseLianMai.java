package com.netease.live.middleground.yunxin.nim.bean;

/** IM notice: the host closed co-hosting for the live (IM type 107). */
public class PresenterCloseLianMai extends NimBean {
}
