package com.netease.loginapi.util.network.diagno;

import android.text.TextUtils;

/**
 * One diagnosis target host with an optional display label.
 */
public class DiagnoseItem {

    /**
     * item label
     */
    private String label;

    /**
     * item host
     */
    private String host;

    /**
     * 是否跳过服务端诊断
     */
    public boolean isSkipped() {
        return false;
    }

    /**
     * 构建一个诊断选项
     * @param host ip或域名
     * @param label 显示文本
     * @param skippedDiagnose 未使用
     */
    public DiagnoseItem(String host, String label, boolean skippedDiagnose) {
        this.host = host;
        this.label = label;
    }

    /**
     * 选项显示名称
     */
    public String getDisplayName() {
        // An empty or null label falls back to the host, so the name is null only when both are
        // null.
        return TextUtils.isEmpty(label) ? host : label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * ip或域名
     */
    public String getHost() {
        return host;
    }
}
