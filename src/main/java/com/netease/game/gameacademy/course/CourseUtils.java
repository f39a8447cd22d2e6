/*
 * Turns a course bean's JSON content into a list of player VideoInfo objects, one per entry in the
 * parsed video list. parseVideoList parses with the shared Gson from HttpUtils, and buildVideoInfo
 * copies each entry's fields plus the course's id and category before building the play URLs.
 */
package com.netease.game.gameacademy.course;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.video.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class CourseUtils {
    /**
     * 解析课程对象，并生成播放urls
     */
    public static List<VideoInfo> parseVideoList(CourseBaseBean baseBean, Context context) {
        // Null or empty content skips parsing and returns an empty list.
        String content = baseBean.getContent();
        List<VideoInfo> videoInfos = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(content)) {
                Gson gson = HttpUtils.getGson();
                com.netease.game.gameacademy.base.network.bean.course.VideoInfo videoInfo =
                        gson.fromJson(content, new TypeToken<com.netease.game.gameacademy.base.network.bean.course.VideoInfo>() {
                        }.getType());
                // Gson can return null for content such as the JSON literal null, which yields an
                // empty list.
                if (videoInfo == null) {
                    return videoInfos;
                }
                if (videoInfo.getVideos().size() > 0) {
                    List<com.netease.game.gameacademy.base.network.bean.course.VideoInfo.Videos> videos =
                            videoInfo.getVideos();
                    for (com.netease.game.gameacademy.base.network.bean.course.VideoInfo.Videos subVideo : videos) {
                        videoInfos.add(buildVideoInfo(subVideo, context, baseBean));
                    }

                }
            }
        } catch (Exception e) {
            // Any exception, e.g. malformed JSON or a null video list, is caught and logged, and
            // the entries built before the failure are still returned.
            e.printStackTrace();
        }
        return videoInfos;
    }

    private static VideoInfo buildVideoInfo(com.netease.game.gameacademy.base.network.bean.course.VideoInfo.Videos videoItem,
                                            Context context,
                                            CourseBaseBean baseBean) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setDuration(videoItem.getVideoId());
        videoInfo.setTitle(videoItem.getVideoName());
        videoItem.getVideoTime();
        String coverUrl = videoItem.getCoverUrl();
        videoInfo.setFilePath(coverUrl);
        videoInfo.setHighSize(videoItem.getHighSize());
        videoInfo.setTotalSize(videoItem.getOriginalSize());
        videoInfo.setNormalSize(videoItem.getNormalSize());
        videoInfo.setSuperSize(videoItem.getSuperSize());
        // The id and category come from the course bean, so every VideoInfo built from one course
        // shares them.
        videoInfo.setVideoId(baseBean.getId());
        videoInfo.setCategoryId(baseBean.getCategoryId());
        // Called last, after every field on videoInfo has been set, with a fixed base URL and the
        // caller's context.
        videoInfo.buildUrls("https://api.service.example/", context);
        return videoInfo;
    }
}
