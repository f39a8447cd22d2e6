/*
 * Pairs a color string with its int value and a selected flag, all held in public fields.
 */
package com.netease.live.middleground.network.bean;

import android.text.TextUtils;

import java.util.Objects;

public class DanmuColorBean {
    public String color;
    public int colorInt;
    public boolean selected;

    public DanmuColorBean() {
    }

    public DanmuColorBean(String color, int colorInt) {
        this.color = color;
        this.colorInt = colorInt;
    }

    /**
     * Equality checks colorInt and the color string and ignores selected, so a selected and an
     * unselected entry for one color are equal. hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DanmuColorBean that = (DanmuColorBean) obj;
        return colorInt == that.colorInt &&
                TextUtils.equals(color, that.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, colorInt);
    }
}
