/*
 * Carries SDK settings read from a server reply: config version, an HTTPS switch, log level and
 * log size. The field initializers give log level 2 and log size 5 until deserialization sets
 * them.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.library.URSJsonResponse;

public class SdkConfig extends URSJsonResponse {
    public static final int LOG_LEVEL = 2;
    public static final int LOG_SIZE = 5;
    public static final int MIN_INTERVAL_MIN = 10; //最小间隔时间, 10分钟

    @SerializedKey("configVersion")
	private long version;
	@SerializedKey("isHttps")
	public boolean isHttps;
    @SerializedKey("logLevel")
    public int logLevel = LOG_LEVEL;
    @SerializedKey("logSize")
    public int logSize = LOG_SIZE;


    public void setHttps(boolean https) {
		isHttps = https;
	}

    public boolean isHttps() {
		return isHttps;
	}
	
	public void setVersion(long version) {
		this.version = version;
	}

	public long getVersion() {
		return version;
	}

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Clamps to at least 1. A stored 0 or -3 reads as 1, while 5 reads as 5.
     */
    public int getLogSize() {
        return logSize <= 1 ? 1 : logSize;
    }

    public void setLogSize(int logSize) {
        this.logSize = logSize;
    }

    @Override
	public String toString() {
        // Prints the HTTPS flag and the raw log fields, but neither the version nor the clamped
        // log size.
        return new StringBuilder("\n[").append(getClass().getSimpleName())
                .append("=>isHttp:").append(isHttps).append(" ").append("logLevel:").append(logLevel).append(" ")
                .append("logSize:").append(logSize).append("]").toString();
	}
}
