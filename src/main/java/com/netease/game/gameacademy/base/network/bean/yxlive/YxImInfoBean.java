package com.netease.game.gameacademy.base.network.bean.yxlive;

/** object of YunxinLiveService.getLiveImInfo; nothing reads its fields yet. */
public class YxImInfoBean {
}
