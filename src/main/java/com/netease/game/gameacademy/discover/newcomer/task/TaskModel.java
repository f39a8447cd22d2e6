/*
 * Holds one task row of the list. Besides ItemModel's id, title and subtitle, it keeps a stage tag
 * (text and background drawable), two coloured text spans and a sort time, all filled by
 * updateStage from the stage number. Stages near or past the deadline also get a red warning span.
 * When a warning exists, getCommentText returns it and getCommentSummary returns the time text.
 * Otherwise getCommentText returns the time text and the summary is null. Rows sort by sortTime,
 * then title, and are equal when their ids match.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleFromComment;
import com.netease.game.gameacademy.base.items.models.ItemModel;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.find.R;

public class TaskModel extends ItemModel implements ITagTitleFromComment, Comparable {
    /**
     * Set by updateStage for every stage. It is the deadline, which stages 0 and 1 also print, and
     * it orders rows in compareTo.
     */
    private long sortTime;
    /**
     * Drawable resource id returned by getTagType. It stays 0 until updateStage runs.
     */
    private int tagBackgroundRes;
    private String tagText;
    //上面的标签
    private SpannableStringBuilder overdueSpan;
    //下面的标签
    private SpannableStringBuilder tagSpan = new SpannableStringBuilder();

    public TaskModel(long id, String title, String subTitle) {
        super(id, title, subTitle);
    }

    private void setOverdueTag(String overdueText) {
        overdueSpan = new SpannableStringBuilder().append(overdueText);
        // Colours the whole warning text with netease_red.
        overdueSpan.setSpan(new ForegroundColorSpan(HighlightUtil.getColor(R.color.netease_red)), 0, overdueSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setTimeTag(String pre, int preColor, long time) {
        // Besides rebuilding the span, this sets the red stage-end tag as a default, which
        // updateStage overwrites right after each call. Example: with a prefix of 9 characters,
        // characters 0 to 9 get text_color99 and the formatted date from 9 to the end gets
        // preColor.
        tagSpan.clear();
        tagText = null;
        tagSpan.append(pre);
        int preLength = tagSpan.length();
        tagBackgroundRes = R.drawable.tag_bg_red;
        tagText = App.getAppContext().getString(R.string.task_stage_end);
        tagSpan.setSpan(new ForegroundColorSpan(HighlightUtil.getColor(R.color.text_color99)), 0, preLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tagSpan.append(BlurBitmapUtil.formatDate(time));
        tagSpan.setSpan(new ForegroundColorSpan(preColor), preLength, tagSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public CharSequence getCommentText() {
        // TextUtils.isEmpty treats null and zero length alike. Without a warning, the time span
        // fills this slot and the summary is empty; with a warning, the warning takes this slot
        // and the time span moves to the summary.
        if (TextUtils.isEmpty(overdueSpan)) {
            return tagSpan;
        } else
            return overdueSpan;
    }

    @Override
    public CharSequence getCommentSummary() {
        if (TextUtils.isEmpty(overdueSpan)) {
            return null;
        } else
            return tagSpan;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The argument must be a TaskModel or the cast throws. Comparing with > and == instead of
        // subtracting keeps large long times from overflowing.
        TaskModel model = (TaskModel) o;
        if (sortTime > model.sortTime) {
            return 1;
        } else if (sortTime == model.sortTime) {
            // Equal times fall back to title order; for example, two tasks due at the same moment
            // sort as "A" before "B".
            return getTitle().compareTo(model.getTitle());
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TaskModel) {
            // Ids alone decide equality, so the same task with a new stage or title still matches.
            return ((TaskModel) obj).getId() == getId();
        }
        return super.equals(obj);
    }

    @Override
    public int getTagType() {
        // Returns a drawable resource id, not a type code.
        return tagBackgroundRes;
    }

    @Override
    public String getTag() {
        return tagText;
    }


    // Sets the stage tag, its background and the time spans for the given task status
    public void updateStage(int stage, long sortTime, long processTime) {
        // Stage 1 shows the deadline, plus a warning when it is close. Stages 2 to 5 show
        // processTime after the submit prefix, each with its own tag. Stage 0 shows the deadline
        // plus a red day count. Any other stage changes only sortTime.
        this.sortTime = sortTime;
        switch (stage) {
            case 1:
                // A daysUntil result of 1, 0 or any negative value takes this branch, so a passed
                // deadline also gets the overdue-soon warning.
                if (BlurBitmapUtil.daysUntil(sortTime) <= 1) {
                    setOverdueTag(App.getAppContext().getString(R.string.overdue_soon));
                    setTimeTag(App.getAppContext().getString(R.string.deadline), HighlightUtil.getColor(R.color.text_color99), sortTime);
                } else {
                    setTimeTag(App.getAppContext().getString(R.string.deadline), HighlightUtil.getColor(R.color.text_color99), sortTime);
                }
                // Set after setTimeTag, which otherwise leaves the red stage-end tag in place.
                tagBackgroundRes = R.drawable.tag_task_bg_yellow;
                tagText = App.getAppContext().getString(R.string.task_stage_pending);
                break;
            case 5:
                setTimeTag(App.getAppContext().getString(R.string.submit_timetag), HighlightUtil.getColor(R.color.text_color99), processTime);
                tagBackgroundRes = R.drawable.tag_task_bg_green;
                tagText = App.getAppContext().getString(R.string.task_stage_publish);
                break;
            case 4:
                setTimeTag(App.getAppContext().getString(R.string.submit_timetag), HighlightUtil.getColor(R.color.text_color99), processTime);
                tagBackgroundRes = R.drawable.tag_task_bg_yellow;
                tagText = App.getAppContext().getString(R.string.task_stage_reviewing);
                break;
            case 3:
                setTimeTag(App.getAppContext().getString(R.string.submit_timetag), HighlightUtil.getColor(R.color.text_color99), processTime);
                tagBackgroundRes = R.drawable.tag_task_bg_green;
                tagText = App.getAppContext().getString(R.string.task_stage_reviewed);
                break;
            case 2:
                setTimeTag(App.getAppContext().getString(R.string.submit_timetag), HighlightUtil.getColor(R.color.text_color99), processTime);
                tagBackgroundRes = R.drawable.tag_task_bg_green;
                tagText = App.getAppContext().getString(R.string.task_stage_submit);
                break;
            case 0:
                setTimeTag(App.getAppContext().getString(R.string.deadline), HighlightUtil.getColor(R.color.text_color99), sortTime);
                // Unlike stage 1, the warning here is a day count built from stage_end_day, and
                // the tag stays the red stage-end one that setTimeTag already set.
                setOverdueTag(BlurBitmapUtil.formatDays(R.string.stage_end_day, sortTime));
                tagBackgroundRes = R.drawable.tag_bg_red;
                tagText = App.getAppContext().getString(R.string.task_stage_end);
                break;
        }
    }

    @Override
    public String toString() {
        // Title and raw sortTime: a title "A" with sortTime 1000 prints "A 1000".
        return getTitle()+" "+sortTime;
    }
}
