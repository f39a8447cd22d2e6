package com.netease.game.gameacademy.discover.newcomer.live;

/**
 * A question row's more button: the row's actions.
 */
public interface OnQuestionClick {
    void showQuestionActions(QuestionData data);
}
