package com.netease.game.gameacademy.course.details;

/**
 * What a course detail page asks of its host screen (CourseDetailsActivity implements it; the
 * video page finds it in onAttach).
 */
public interface CourseDetailInteractionListener {

    /**
     * The host shows the comment bar for 0 and hides it for 8 (the View visibility values).
     */
    void onTabSelected(int position);

    void onRefresh();

    void onShare();

    void onCommentClick();

    void onCollect();

    void onBuy();
}
