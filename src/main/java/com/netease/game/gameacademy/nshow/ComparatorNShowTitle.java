/*
 * Orders category entries by ascending position, with equal positions comparing as equal.
 */
package com.netease.game.gameacademy.nshow;

import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;

import java.util.Comparator;

public class ComparatorNShowTitle implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be DatasBean instances; anything else throws ClassCastException.
        NShowCategoryBean.ArrayBean.DatasBean datasBean1 = (NShowCategoryBean.ArrayBean.DatasBean)o1;
        NShowCategoryBean.ArrayBean.DatasBean datasBean2 = (NShowCategoryBean.ArrayBean.DatasBean)o2;
        if (datasBean1.getPosition() < datasBean2.getPosition())
            return -1;
        else if (datasBean1.getPosition() > datasBean2.getPosition())
            return 1;
        else
            return 0;
    }
}
