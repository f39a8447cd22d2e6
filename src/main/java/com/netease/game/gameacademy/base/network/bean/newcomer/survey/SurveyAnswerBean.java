/*
 * Describes a submitted survey answer. Each item entry names its survey item by id and carries
 * free text in content alongside a list of chosen option ids.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.survey;

import java.util.List;

public class SurveyAnswerBean {
    public int id;
    public int studentId;
    public int freshInvestigationId;
    public int num;
    public List<InvestigationItemListBean> investigationItemList;

    public static class InvestigationItemListBean {
        public int freshInvestigationItemId;
        public String content;
        public List<Integer> freshInvestigationOptionIdList;
    }
}
