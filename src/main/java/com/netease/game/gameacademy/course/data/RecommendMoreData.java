/*
 * HomeData item with an integer type, tested against the values 1, 2 and 3 by three separate
 * predicates.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;

public class RecommendMoreData extends HomeData {

    /**
     * Stays 0 until setType is called, and at 0 all three predicates return false.
     */
    private int type;

    public boolean isTypeThree() {
        return type == 3;
    }

    public boolean isTypeOne() {
        return type == 1;
    }

    public boolean isTypeTwo() {
        return type == 2;
    }

    public void setType(int type) {
        this.type = type;
    }
}
