/*
 * A compound view for one notification-center entry. It inflates an icon, a title and an unread
 * badge into itself and fills them from XML attributes. Callers can then update the badge through
 * setUnread.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

public class NotificationCenterItem extends LinearLayout {
    private RoundNumber unreadBadge;

    public NotificationCenterItem(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public NotificationCenterItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public NotificationCenterItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing attachToRoot as true makes this layout the parent of the inflated children, so
        // the findViewById calls search them.
        LayoutInflater.from(context).inflate(R.layout.widget_notification_center_item, this, true);
        ImageView imageView = findViewById(R.id.item_notification_center_iv_image);
        TextView textView = findViewById(R.id.item_notification_center_tv_title);

        // A view built from code has no attributes, so the icon, title and badge keep whatever the
        // inflated layout declares.
        if (attrs == null) {
            return;
        }
        // Any missing attribute falls back to a default: the recommend icon, the unknown-name
        // string, or an unread count of 0, which hides the badge.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NotificationCenterItem);

        BitmapUtil.loadImageRes(context,
                array.getResourceId(R.styleable.NotificationCenterItem_nci_image, R.drawable.icon_editors_recommend),
                imageView);
        textView.setText(array.getResourceId(R.styleable.NotificationCenterItem_nci_name, R.string.notification_unknown));
        setUnread(array.getInteger(R.styleable.NotificationCenterItem_nci_unread, 0));
        array.recycle();
    }

    /**
     * The badge view is looked up on the first call and cached. A count of 0 or less hides it and
     * resets its text to "0", so RoundNumber also treats it as hidden. Counts from 1 to 99 are
     * shown as-is, and larger counts are shown as "99+", so 150 displays "99+".
     */
    public void setUnread(int unread) {
        if(unreadBadge == null){
            unreadBadge = findViewById(R.id.item_notification_center_tv_unread);
        }
        if(unread <= 0){
            unreadBadge.setNumber(String.valueOf(0));
            unreadBadge.setVisibility(View.GONE);
        } else if (unread <= 99) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setNumber(String.valueOf(unread));
        } else if (unread > 99) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setNumber("99+");
        }
    }
}
