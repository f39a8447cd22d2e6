package com.netease.live.middleground.widget.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.live.middleground.widget.expandabletextviewlibrary.app.StatusType;
import com.netease.live.middleground.widget.expandabletextviewlibrary.model.ExpandableStatusFix;

/**
 * A text row that shows a few lines folded and the whole text when tapped. Bound to a list item, it keeps
 * the folded or expanded state in the item, so a recycled row shows it as the user left it.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int FOLDED_LINES = 4;

    private ExpandableStatusFix item;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setMaxLines(FOLDED_LINES);
    }

    public void bind(ExpandableStatusFix item) {
        this.item = item;
        if (item.getStatus() == null) {
            item.setStatus(StatusType.STATUS_CONTRACT);
        }
        apply();
    }

    public void setContent(String content) {
        setText(content);
        apply();
    }

    @Override
    public void onClick(View v) {
        if (item == null) {
            return;
        }
        item.setStatus(item.getStatus() == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
        apply();
    }

    private void apply() {
        boolean expanded = item != null && item.getStatus() == StatusType.STATUS_EXPAND;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
