/*
 * Turns one question record into the tag, title, subtitle and link values read through
 * ITagTitleDescLink. The constructor sets only the id and the question text. The loader then calls
 * updateTag, setCourse and the time setters, which build localized strings at once, so the getters
 * only return stored text.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import android.text.TextUtils;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleDescLink;
import com.netease.game.gameacademy.base.network.bean.newcomer.question_answer.QuestionDataBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.find.R;

public class QuestionAnswerModel implements ITagTitleDescLink {

    private long id;
    private String question;
    private String askTimeText;
    private String answerTimeText;
    private String sourceText;
    private String tagText;
    private long courseId;


    public QuestionAnswerModel(long id, String question) {
        this.id = id;
        this.question = question;
    }

    @Override
    public long getLinkId() {
        return id;
    }

    /**
     * Formats the answer time with BlurBitmapUtil.formatTime into the time_answer string; until
     * this is called, getSubText shows the ask time alone.
     */
    public void setAnswerTime(long answerTime) {
        this.answerTimeText = App.getAppContext().getString(R.string.time_answer, BlurBitmapUtil.formatTime(answerTime));
    }

    @Override
    public String getLinkUrl() {
        return sourceText;
    }

    @Override
    public int getTagType() {
        return R.drawable.tag_task_bg_green;
    }

    @Override
    public String getTag() {
        return tagText;
    }

    @Override
    public String getTitle() {
        return question;
    }


    public void setAskTime(long askTime) {
        this.askTimeText = App.getAppContext().getString(R.string.time_ask, BlurBitmapUtil.formatTime(askTime));
    }

    @Override
    public long getLinkTime() {
        return courseId;
    }

    @Override
    public String getSubText() {
        // Example: ask text "A" and answer text "B" give "A   B", with three spaces between them;
        // a null or empty answer text gives "A" alone.
        if (TextUtils.isEmpty(answerTimeText)) {
            return askTimeText;
        } else {
            return askTimeText + "   " + answerTimeText;
        }
    }

    public void setCourse(QuestionDataBean.CourseBean course) {
        // A null course leaves courseId at 0 and sourceText null.
        if (course != null) {
            this.courseId = course.id;
            this.sourceText = App.getAppContext().getString(R.string.source_prefix, course.title);
        }
    }

    public void updateTag(int status) {
        // Only status 1 clears the tag; every other value, including 0, shows the answered tag.
        if (status == 1) {
            tagText = null;
        } else {
            tagText = App.getAppContext().getString(R.string.tag_answered);
        }
    }
}
