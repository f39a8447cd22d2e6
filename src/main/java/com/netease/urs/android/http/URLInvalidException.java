/*
 * Signals a missing or unparseable request URL. As an IOException, it propagates through execute's
 * throws clause.
 */
package com.netease.urs.android.http;

import java.io.IOException;

public class URLInvalidException extends IOException {
	private static final long serialVersionUID = -1262541762434225729L;

	public URLInvalidException(String detailMessage) {
		super(detailMessage);
	}

	public URLInvalidException(String message, Throwable e) {
		super(message, e);
	}
}
