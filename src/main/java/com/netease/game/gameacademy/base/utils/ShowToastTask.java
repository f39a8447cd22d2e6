package com.netease.game.gameacademy.base.utils;

/**
 * Runnable holding a message for ToastUtils.showShort, so it can be posted for later.
 */
public final class ShowToastTask implements Runnable {

	public final String message;

	@Override
	public final void run() {
		com.blankj.utilcode.util.ToastUtils.showShort(message);
	}

	public ShowToastTask(String str) {
		message = str;
	}

}
