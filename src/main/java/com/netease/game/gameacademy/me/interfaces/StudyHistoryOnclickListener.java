package com.netease.game.gameacademy.me.interfaces;

/**
 * Callbacks for the study history list: deleting the selected entries, and selecting or deselecting all.
 */
public interface StudyHistoryOnclickListener {
    void onDelete();

    void onSelectAllClick();
}
