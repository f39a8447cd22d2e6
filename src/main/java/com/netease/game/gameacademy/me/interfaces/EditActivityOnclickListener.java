package com.netease.game.gameacademy.me.interfaces;

/**
 * Callbacks for the activity editor: cancel, save or delete actions.
 */
public interface EditActivityOnclickListener {

    void onActivityCancel();

    void onActivitySave();

    void onActivityDelete();
}
