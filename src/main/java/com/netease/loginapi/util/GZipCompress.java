/*
 * Declares a Compress implementation that adds no members of its own.
 */
package com.netease.loginapi.util;

import com.netease.urs.android.http.Compress;

public class GZipCompress implements Compress {
}
