/*
 * Callback that reports a chosen category by its id together with a course kind.
 */
package com.netease.game.gameacademy.course.course;

public interface OnFragmentInteractionListener {

    void onCategorySelected(long categoryId, int courseKind);
}
