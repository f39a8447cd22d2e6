/*
 * Minimal list mapping: array.datas of ActivityBaseBean, with public fields, no annotations and no
 * paging data.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import java.util.List;

public class ActivityListBean {

    public ArrayBean array;

    public static class ArrayBean {
        public List<ActivityBaseBean> datas;
    }
}
