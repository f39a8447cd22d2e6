package com.netease.game.gameacademy.course.details;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonElement;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.FreshCourseAttachment;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the course detail screen (article, video or document). The screen hands it the course
 * with setCourseDetails before showing it; the page reads the course through the fields and getters
 * here.
 */
public abstract class CourseDetailFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    protected CourseBaseBean courseBean;
    protected List<AuthorInfo> authorInfos;
    /**
     * A newcomer course: its pages come from the newcomer endpoints. The video page reads the same
     * flag as isLive.
     */
    protected boolean fresh;
    protected boolean isLive;
    /**
     * The favourite type the screen was opened with (1 course, 3 master share, 20 newcomer).
     */
    protected int courseType;
    /**
     * Set by the screen when the page shows cached videos.
     */
    boolean visible;
    protected List<VideoCacheEntity> videoCaches;
    private int index;
    private long progress;

    public void setCourseDetails(CourseBaseBean courseBean, List<AuthorInfo> authorInfos, boolean fresh, int courseType) {
        this.courseBean = courseBean;
        this.authorInfos = authorInfos;
        this.fresh = fresh;
        this.isLive = fresh;
        this.courseType = courseType;
    }

    /**
     * Reloads what the page shows, e.g. after the user logs in or posts a comment.
     */
    public abstract void refreshData();

    /**
     * True when the page handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void setVideoCaches(List<VideoCacheEntity> videoCaches) {
        this.videoCaches = videoCaches;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getProgress() {
        return progress;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHidden();
        } else {
            onFragmentShown();
        }
    }

    public void onFragmentShown() {
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentShown();
    }

    public void onFragmentHidden() {
    }

    public long getCourseId() {
        return courseBean == null ? 0 : courseBean.getId();
    }

    public String getCourseTitle() {
        return courseBean == null || courseBean.getTitle() == null ? "" : courseBean.getTitle();
    }

    public String getCourseContent() {
        return courseBean == null ? null : courseBean.getContent();
    }

    /**
     * The article page: a newcomer course by its id, another course by the articleId in its content.
     */
    public String getCourseUrl() {
        if (fresh) {
            return "https://api.learning.example/" + getString(R.string.new_comer_articleId_url, getCourseId());
        }
        return "https://api.learning.example/" + getString(R.string.articleId_url, contentId("articleId"));
    }

    /**
     * The document page: a newcomer course by its id, another course by the docId in its content.
     */
    public String getDocumentUrl() {
        if (fresh) {
            return "https://api.learning.example/" + getString(R.string.new_comer_document_url, getCourseId());
        }
        return "https://api.learning.example/" + getString(R.string.document_url, contentId("docId"));
    }

    /**
     * The course's attachments; each entry carries its file as JSON under "content". Never null.
     */
    public List<AttachInfo> getAttachInfos() {
        List<AttachInfo> attachInfos = new ArrayList<>();
        if (courseBean == null || courseBean.getFreshCourseAttachmentList() == null) {
            return attachInfos;
        }
        for (FreshCourseAttachment attachment : courseBean.getFreshCourseAttachmentList()) {
            JsonElement content = HttpUtils.getGson().toJsonTree(attachment).getAsJsonObject().get("content");
            if (content != null && content.isJsonPrimitive()) {
                attachInfos.add(HttpUtils.getGson().fromJson(content.getAsString(), AttachInfo.class));
            }
        }
        return attachInfos;
    }

    private long contentId(String key) {
        String content = getCourseContent();
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        try {
            return new JSONObject(content).optLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
