/*
 * Declares an empty marker interface with no methods of its own.
 */
package com.netease.urs.android.http;

public interface Compress {
}
