package com.netease.game.gameacademy.discover.newcomer.live;

/**
 * Has no methods. QuestionBinder casts it to LiveStreamingDetailQuestionFragment, so other
 * implementations throw on click.
 */
public interface OnQuestionClick {
}
