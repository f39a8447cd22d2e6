package com.netease.game.gameacademy.discover.newcomer.live;

/**
 * Has no methods. Callers cast it to LiveStreamingDetailQuestionFragment$9, so other
 * implementations throw.
 */
public interface QuestionListener {
}
