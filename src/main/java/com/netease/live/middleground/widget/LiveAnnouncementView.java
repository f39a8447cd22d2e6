/*
 * Shows a collapsed announcement banner inflated from a data-binding layout. setText inserts the
 * text into the announcement_format string resource. The close icon hides this whole view. The
 * text's background is CustomDrawable: a translucent rounded rectangle with a circular notch
 * erased at its top-right corner. getBinding gives callers direct access to the inflated views.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutLiveAnnouncementBinding;

/**
 * <p>
 * 直播间-收起的公告窗口
 */
public class LiveAnnouncementView extends FrameLayout {

    private LayoutLiveAnnouncementBinding mBinding;

    public LiveAnnouncementView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAnnouncementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAnnouncementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LiveAnnouncementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_live_announcement, this, true);
        // A software layer renders this view into its own bitmap, which the CLEAR draw in
        // CustomDrawable erases pixels from.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        mBinding.tvAnnouncement.setBackground(new CustomDrawable());
        mBinding.ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole banner, not just the text, is set to GONE, and nothing in this class
                // makes it visible again.
                setVisibility(GONE);
            }
        });
    }

    public LayoutLiveAnnouncementBinding getBinding(){
        return mBinding;
    }

    public void setText(String text){
        // The given text fills the announcement_format placeholder instead of being shown bare.
        mBinding.tvAnnouncement.setText(getContext().getString(R.string.announcement_format,text));
    }

    private static class CustomDrawable extends Drawable {

        @Override
        public void draw(@NonNull Canvas canvas) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#0FFFFFFF"));

            Rect rect = new Rect(getBounds());
            RectF rectF = new RectF(rect);
            // The body is the full bounds, drawn with 8dp corners in a translucent white.
            canvas.drawRoundRect(rectF,ConvertUtils.dp2px(8),ConvertUtils.dp2px(8),paint);

            // CLEAR erases whatever lies under the next shape, regardless of the paint colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The circle's centre sits 1dp inside the right edge and 3dp below the top, with a 9dp
            // radius, so it cuts a round bite from the top-right corner. At density 2, that is
            // centre (right-2, 6) with radius 18px.
            canvas.drawCircle(rect.right - ConvertUtils.dp2px(1),ConvertUtils.dp2px(3),ConvertUtils.dp2px(9),paint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT is returned because the fill is partly transparent and the notch is
            // fully clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
