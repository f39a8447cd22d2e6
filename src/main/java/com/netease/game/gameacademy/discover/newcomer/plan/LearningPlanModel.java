/*
 * Wraps one plan bean so the multi-type adapter, which registers this class, routes it to
 * LearningPlanBinder.
 */
package com.netease.game.gameacademy.discover.newcomer.plan;

import com.netease.game.gameacademy.base.network.bean.newcomer.StudentPlanBean;

public class LearningPlanModel {
    private StudentPlanBean.ArrayBean.DatasBean bean;

    public LearningPlanModel(StudentPlanBean.ArrayBean.DatasBean bean) {
        this.bean = bean;
    }

    public StudentPlanBean.ArrayBean.DatasBean getBean() {
        return bean;
    }
}
