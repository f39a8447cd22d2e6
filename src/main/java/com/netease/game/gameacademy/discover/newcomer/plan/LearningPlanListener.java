/*
 * Receives one page of plan beans, or null on failure, an unsuccessful response, or no more pages.
 */
package com.netease.game.gameacademy.discover.newcomer.plan;

import com.netease.game.gameacademy.base.network.bean.newcomer.StudentPlanBean;

import java.util.List;

public interface LearningPlanListener{

    void onPlansLoaded(List<StudentPlanBean.ArrayBean.DatasBean> datasBeans);
}
