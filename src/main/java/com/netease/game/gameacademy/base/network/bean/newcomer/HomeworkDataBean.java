/*
 * Describes one homework assignment in a batch, joined with a submission record, as parsed by
 * Gson. The top-level fields hold the assignment itself: title, content, time window, publish
 * flags, and per-status counts in homeworkStatisticList. The nested HomeworkBean holds the
 * submission, and its attachment arrives as a JSON-encoded string rather than an object.
 * getAttachment, getHomeworkStatus and getTaskSubmitTime read through homework and fall back to a
 * fixed value when it is null, so callers need not check it first.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.NameIdDataBean;

import java.util.List;

public class HomeworkDataBean {
    @SerializedName("batch")
    public NameIdDataBean       batch;
    @SerializedName("content")
    public String               content;
    @SerializedName("coverUrl")
    public String               coverUrl;
    @SerializedName("createdAt")
    public long                 createdAt;
    @SerializedName("endTime")
    public long                 endTime;   //截止时间
    @SerializedName("freshBatchId")
    public int                  freshBatchId;
    @SerializedName("homework")
    public HomeworkBean         homework;
    @SerializedName("homeworkStatisticList")
    public List<HomeworkStatisticListBean> homeworkStatisticList;
    @SerializedName("homeworkTotal")
    public int                        homeworkTotal;   // 总作业数
    @SerializedName("id")
    public int                        id;
    @SerializedName("lastEditId")
    public int                        lastEditId;
    @SerializedName("needAttachment")
    public boolean                    needAttachment; // 是否需要附件
    @SerializedName("position")
    public int                        position;
    @SerializedName("publishAt")
    public long                       publishAt;
    @SerializedName("publishScore")
    public boolean                    publishScore; //是否公布作业信息
    @SerializedName("startTime")
    public long                       startTime;
    @SerializedName("status")
    public int                        status;
    @SerializedName("title")
    public String                     title;
    @SerializedName("updatedAt")
    public long                       updatedAt;

    /**
     * Decodes homework.attachment, a second JSON document, with the shared Gson from HttpUtils,
     * and does so again on every call. A null homework, a null or empty attachment string, or any
     * parse exception all give null. Callers must check the result before reading fileId or url.
     */
    public HomeworkAttachment getAttachment() {
        if (homework != null) {
            try {
                return HttpUtils.getGson().fromJson(homework.attachment, HomeworkAttachment.class);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns -1 when homework is null, so a missing submission object is not confused with a
     * parsed status of 0.
     */
    public int getHomeworkStatus() {
        if (homework != null) {
            return homework.status;
        } else {
            return -1;
        }
    }

    /**
     * Falls back to 0 rather than -1 when homework is null. A result of 0 can therefore mean
     * either no submission object or a submitTime of 0 in the JSON.
     */
    public long getTaskSubmitTime() {
        if (homework != null) {
            return homework.submitTime;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Joins the title and the status without a separator. For example, title "Week 1" with
        // status 2 gives "Week 1status:2", and a null title prints as "null".
        return title + "status:"+ getHomeworkStatus();
    }

    /**
     * Each entry pairs one status value with a count. The list holds these pairs in the order the
     * JSON gives them and does not enforce one entry per status.
     */
    public static class HomeworkStatisticListBean {
        @SerializedName("homeworkCount")
        public int homeworkCount;    // 对应情况的作业数
        @SerializedName("status")
        public int status;
    }

    /**
     * Holds the submission side of an assignment. Its status and submitTime feed the outer
     * getters, and its attachment string is the input that getAttachment parses.
     */
    public static class HomeworkBean {
        @SerializedName("attachment")
        public String attachment;
        @SerializedName("content")
        public String content;
        @SerializedName("createdAt")
        public long   createdAt;
        @SerializedName("freshTaskId")
        public int    freshTaskId;
        @SerializedName("id")
        public int    id;
        @SerializedName("score")
        public String score; // 作业评分
        @SerializedName("status")
        public int    status;
        @SerializedName("studentId")
        public int    studentId;
        @SerializedName("submitCount")
        public int    submitCount; // 作业提交次数
        @SerializedName("submitTime")
        public long   submitTime; // 作业提交时间
        @SerializedName("teacherComment")
        public String teacherComment; // 老师评语
        @SerializedName("teacherId")
        public int    teacherId;
        @SerializedName("title")
        public String title;
        @SerializedName("updatedAt")
        public long   updatedAt;
    }

    /**
     * This is the target type for getAttachment. Its keys match AttachInfo's fileId, name, size
     * and url, but it has no preview or attachId fields.
     */
    public class HomeworkAttachment {
        @SerializedName("fileId")
        public String fileId;
        @SerializedName("name")
        public String name;
        @SerializedName("size")
        public long   size;
        @SerializedName("url")
        public String url;
    }
}
