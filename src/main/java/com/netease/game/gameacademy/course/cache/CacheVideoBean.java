/*
 * Carries the loaded course, the video list parsed from it and the index of the video to
 * highlight. The activity fills it once the course detail arrives and reads it to build rows and
 * cache entities. It is Serializable, so writing it also needs its course and video types to
 * serialize.
 */
package com.netease.game.gameacademy.course.cache;

import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.video.VideoInfo;

import java.io.Serializable;
import java.util.List;

public class CacheVideoBean implements Serializable {
    private CourseBaseBean courseBean;
    /**
     * Compared with each row's position to choose the one selected row.
     */
    private int videoPosition;
    private List<VideoInfo> videoList;

    public CourseBaseBean getCourseBean() {
        return courseBean;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    public void setCourseBean(CourseBaseBean courseBean) {
        this.courseBean = courseBean;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }
}
