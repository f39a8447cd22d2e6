/*
 * Callback for a tab being selected, or selected again, by position.
 */
package com.netease.game.gameacademy.base.widget.tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
