package com.netease.urs.android.http;

/**
 * Unchecked exception with only the default constructor and no extra state.
 */
public class HttpsCertificateException extends RuntimeException {
	private static final long serialVersionUID = -7662970546739836817L;
}
