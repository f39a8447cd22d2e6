package com.netease.game.gameacademy.me.interfaces;

/**
 * Callbacks for the study history list: deleting or opening an entry.
 */
public interface StudyHistoryOnclickListener {
    void onDelete();

    void onHistoryClick();
}
