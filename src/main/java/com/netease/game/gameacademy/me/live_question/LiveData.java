/*
 * List item model for a live session. ItemModel supplies the id, title and image, and this class
 * adds a display time string, a source code and a uuid. It reports tag type 0 and no tag. Its
 * comment line is the time string, which stays null until setTimeRange is called.
 */
package com.netease.game.gameacademy.me.live_question;

import android.text.TextUtils;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleComment;
import com.netease.game.gameacademy.base.items.models.ItemModel;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.R;

public class LiveData extends ItemModel implements ITagTitleComment {

    private String timeText;
    private int sourceFrom;
    private String uuid;

    public LiveData(long id, String title, String img) {
        super(id, title, img);
    }

    @Override
    public int getTagType() {
        return 0;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getComment() {
        return timeText;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public String getUuid() {
        return uuid;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Both branches fill the live_time_s2e string with the start as formatDateTime. When start and
     * end give the same formatDate text, the end is shown with formatTime only, so a session
     * within one day does not repeat its date. Otherwise the end is shown with formatDateTime.
     */
    public void setTimeRange(long start, long end) {
        if (TextUtils.equals(BlurBitmapUtil.formatDate(start), BlurBitmapUtil.formatDate(end))) {
            timeText = App.getAppContext().getString(R.string.live_time_s2e, BlurBitmapUtil.formatDateTime(start), BlurBitmapUtil.formatTime(end));
        } else {
            timeText = App.getAppContext().getString(R.string.live_time_s2e, BlurBitmapUtil.formatDateTime(start), BlurBitmapUtil.formatDateTime(end));
        }
    }
}
