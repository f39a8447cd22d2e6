/*
 * Holds one content string and a selected flag that starts as true.
 */
package com.netease.live.middleground.network.bean;

public class DanmuScreeningBean {
    public String content;
    public boolean selected = true;
}
