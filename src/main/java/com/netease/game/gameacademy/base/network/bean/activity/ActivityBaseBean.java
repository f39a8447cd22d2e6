/*
 * Flat record for one activity, shared by the list, info and participant beans. It has no
 * annotations, so keys match field names. Time fields mix types: startTime, endTime and topEndTime
 * are long, while topStartTime and publishAt are strings.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

public class ActivityBaseBean {

    public int stage;
    public long id;
    public long categoryId;
    public long startTime;//开赛时间
    public long endTime;//结束时间
    public String intro;
    public String title;
    public String location;//地点
    /**
     * A string, not a number, so any numeric check must parse it first.
     */
    public String limit;//人数限制
    public int topPosition;
    public String topStartTime;//顶置开始时间
    public long topEndTime;//顶置结束时间
    public String publishAt;

    public String mobileUrl;
    public String pcUrl;

    public String mobileCoverUrl;
    public String pcCoverUrl;

}
