/*
 * Holds a static logging switch, off until setEnabled(true) is called.
 */
package com.netease.cc.ccplayerwrapper.utils;

public class LogUtil {
	private static boolean enabled = false;
	
	public static void setEnabled(boolean enable) {
		enabled = enable;
	}
	
}
