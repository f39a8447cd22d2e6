/*
 * A comment or like row inflated from a layout, whose child views are looked up once and then
 * filled in through chained setters. Each setter writes one view and returns the same instance, so
 * a caller can set the avatar, nick, date, contents and origin texts in one expression. The reply
 * text and the level label can be hidden with GONE so they take no space.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

public class CommentLikeItemView extends LinearLayout {

    private TextView date;
    private ImageView avatar;
    private TextView level;
    private TextView nick;
    private TextView content;
    private TextView content2;
    private TextView originContent;
    private TextView originTitle;

    public CommentLikeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentLikeItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot set to true places the layout's views under this
        // LinearLayout, which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_comment_like_item_view, this, true);

        avatar = (ImageView) findViewById(R.id.widget_interact_iv_avatar);
        level = (TextView) findViewById(R.id.widget_interact_tv_lv);
        nick = (TextView) findViewById(R.id.widget_interact_tv_nick);

        date = (TextView) findViewById(R.id.widget_interact_tv_date);
        content = (TextView) findViewById(R.id.widget_interact_tv_content);
        content2 = (TextView) findViewById(R.id.widget_interact_tv_content2);

        originContent = (TextView) findViewById(R.id.widget_interact_tv_origin_content);
        originTitle = (TextView) findViewById(R.id.widget_interact_tv_origin_title);
    }

    /**
     * An empty or null address loads the bundled default avatar instead of a network image.
     */
    public CommentLikeItemView setAvatar(String s) {
        if (TextUtils.isEmpty(s)) {
            BitmapUtil.loadImageRes(avatar.getContext(), R.drawable.icon_avatar_default, avatar);
        } else {
            BitmapUtil.loadImageUrl(avatar.getContext(), s, avatar);
        }
        return this;
    }

    public CommentLikeItemView setContent(String s) {
        content.setText(s);
        return this;
    }

    public CommentLikeItemView setReplyContent(String s) {
        content2.setText(s);
        return this;
    }

    public CommentLikeItemView setDate(String s) {
        date.setText(s);
        return this;
    }



    public CommentLikeItemView setNick(String s) {
        nick.setText(s);
        return this;
    }

    public CommentLikeItemView setOriginContent(String s) {
        originContent.setText(s);
        return this;
    }

    public CommentLikeItemView setOriginTitle(String s) {
        originTitle.setText(s);
        return this;
    }

    /**
     * GONE removes the reply line from the layout, unlike INVISIBLE, so the row shrinks.
     */
    public CommentLikeItemView setReplyContentVisible(boolean visible) {
        content2.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CommentLikeItemView setLevelVisible(boolean visible) {
        level.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
