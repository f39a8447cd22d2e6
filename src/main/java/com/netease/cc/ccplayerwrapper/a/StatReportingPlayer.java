package com.netease.cc.ccplayerwrapper.a;

import android.content.Context;
import android.os.Looper;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.tools.PlayerHelper;

public class StatReportingPlayer extends IjkMediaPlayer {

	public StatReportingPlayer(Context context, Looper msgLooper) {
		super(context, msgLooper);
	}

	/**
	 * Replaces the base report: every url goes to PlayerHelper.reportHttpStat with null as its second argument.
	 */
	@Override
	public void reportHttpStatInfo(String url) {
		PlayerHelper.reportHttpStat(url, null);
	}
}
