/*
 * Holds one survey row's display state: a tag text and background, plus styled comment text
 * derived from a numeric status and an end time. updateStatus is the only place that sets these.
 * It rebuilds the grey-prefixed detail line and, for status 0 or for status 1 near the deadline, a
 * red highlight line. getCommentText and getCommentSummary choose between the two lines depending
 * on whether a highlight exists, and compareTo gives the order SurveyViewModel uses when it sorts
 * its list.
 */
package com.netease.game.gameacademy.discover.newcomer.survey;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleFromComment;
import com.netease.game.gameacademy.base.items.models.ItemModel;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.find.R;

public class SurveyModel extends ItemModel implements ITagTitleFromComment, Comparable{

    private int tagBackground;
    private String tag;
    private int status;
    private long endTime;
    /**
     * Reused across calls: setDetailText clears and refills it instead of replacing it.
     */
    private SpannableStringBuilder detailText = new SpannableStringBuilder();
    /**
     * Stays null until status 0, or status 1 near the deadline, sets it. updateStatus never clears
     * it, so a later call with another status keeps the earlier highlight.
     */
    private SpannableStringBuilder highlightText;

    private void setHighlightText(String text){
        highlightText = new SpannableStringBuilder().append(text);
        highlightText.setSpan(new ForegroundColorSpan(HighlightUtil.getColor(R.color.netease_red)), 0 ,
                highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SurveyModel(long id, String title, String subtitle) {
        super(id, title, subtitle);
    }

    private void setDetailText(String str,int deadlineColor,long endTimestamp){
        detailText.clear();
        detailText.append(str);
        // This is the split point between the two spans. For example, a 5-character prefix gives a
        // grey span [0,5) and the deadline colour on [5, end) for the formatted time.
        int index = detailText.length();
        detailText.setSpan(new ForegroundColorSpan(HighlightUtil.getColor(R.color.text_color99)), 0, index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailText.append(BlurBitmapUtil.formatTime(endTimestamp));
        detailText.setSpan(new ForegroundColorSpan(deadlineColor),index,detailText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public CharSequence getCommentText() {
        // TextUtils.isEmpty is true for null, so with no highlight the detail line is the main
        // text. When a highlight exists it leads, and the detail line moves to the summary.
        if (TextUtils.isEmpty(highlightText)){
            return detailText;
        }
        else {
            return highlightText;
        }
    }

    @Override
    public CharSequence getCommentSummary() {
        if (TextUtils.isEmpty(highlightText)){
            return null;
        }
        else {
            return detailText;
        }
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The cast has no type check, so only SurveyModel instances may be compared. Both keys
        // sort ascending: status 0 comes before 1, and within one status an end time of 100 comes
        // before 200.
        SurveyModel other = (SurveyModel) o;
        // Order by status first, then by end time
        if (status > other.status){
            return 1;
        }
        else if (status < other.status){
            return -1;
        }
        else if (this.endTime > other.endTime){
            return 1;
        }
        else if (this.endTime == other.endTime){
            return 0;
        }
        else {
            return -1;
        }
    }

    @Override
    public int getTagType() {
        // Returns a drawable resource id, not a type code.
        return tagBackground;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void updateStatus(int status,long endTime){
        this.status = status;
        this.endTime = endTime;
        // A status outside 0 to 3 only stores status and endTime, leaving the text and tag from
        // earlier calls.
        switch (this.status){
            case 0:
                //字符串改成截止时间
                setDetailText(App.getAppContext().getString(R.string.deadline),HighlightUtil.getColor(R.color.text_color99),endTime);
                setHighlightText(BlurBitmapUtil.formatDaysText(R.string.stage_end_day, endTime));
                //tag改为未提交
                tagBackground = R.drawable.tag_task_bg_yellow;
                tag = App.getAppContext().getString(R.string.tag_survey_unsubmit);
                break;
            case 1:
                setDetailText(App.getAppContext().getString(R.string.deadline), HighlightUtil.getColor(R.color.text_color99),endTime);
                // 还剩1天如何处理
                if (BlurBitmapUtil.getRemainingDays(endTime)<=1){setHighlightText(App.getAppContext().getString(R.string.overdue_soon));}
                tagBackground = R.drawable.tag_task_bg_yellow;
                tag = App.getAppContext().getString(R.string.tag_survey_unsubmit);
                break;
            case 2:
                setDetailText(App.getAppContext().getString(R.string.deadline),HighlightUtil.getColor(R.color.text_color99),endTime);
                tagBackground = R.drawable.tag_task_bg_green;
                tag = App.getAppContext().getString(R.string.tag_survey_overwritable);
                break;
            case 3:
                // Status 3 labels the time with the submit-time prefix instead of the deadline
                // prefix.
                setDetailText(App.getAppContext().getString(R.string.submit_timetag),HighlightUtil.getColor(R.color.text_color99),endTime);
                tagBackground = R.drawable.tag_task_bg_yellow;
                tag = App.getAppContext().getString(R.string.tag_survey_submitted);
                break;
            default:break;
        }
    }

}
