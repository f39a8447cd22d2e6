package com.netease.oauth;

import com.netease.loginapi.NELog;

/**
 * log 打印
 *
 */
public class OauthLog {

	/**
	 * 打印 debug
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg) {
		// All methods here delegate directly to NELog, so output follows NELog's settings.
		NELog.d(tag, msg);
	}

	/**
	 * 打印 error
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg) {
		NELog.e(tag, msg);
	}

	/**
	 * 打印 info
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg) {
		NELog.i(tag, msg);
	}

	/**
	 * 将Exception的堆栈转为String
	 * 
	 * @param io
	 * @return
	 */
	public static String stackWriter(Throwable io) {
		// Returns the stack trace as text for error logging.
		return NELog.stackWriter(io);
	}
}
