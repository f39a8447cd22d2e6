/*
 * A text view with the cache bottom background and text_color33 applied in every constructor. Its
 * nested CacheSizeConsumer turns each size it receives into a line that shows the current cache
 * size and the free space on external storage.
 */
package com.netease.game.gameacademy.me.cache;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.me.R;

import io.reactivex.functions.Consumer;

public class CacheBottomView extends AppCompatTextView {
    public CacheBottomView(Context context) {
        super(context);
        applyStyle();
    }

    private void applyStyle() {
        setBackground(getResources().getDrawable(R.drawable.cache_bottom_bg));
        setTextColor(getResources().getColor(R.color.text_color33));
    }

    public CacheBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CacheBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * This is a raw Consumer, so every item is cast to Long, and a non-Long item throws
     * ClassCastException.
     */
    static class CacheSizeConsumer implements Consumer {
        final CacheBottomView view;

        CacheSizeConsumer(CacheBottomView view) {
            this.view = view;
        }

        @Override
        public void accept(Object o) throws Exception {
            Long size = (Long) o;
            // A null size leaves the current text unchanged.
            if (size != null) {
                // Both values are formatted with VideoView.formatSize, and the free space is read
                // again on each update.
                String desc = view.getResources().getString(R.string.current_cache, VideoView.formatSize(size.longValue()), VideoView.formatSize(Environment.getExternalStorageDirectory().getFreeSpace()));
                view.setText(desc);
            }
        }
    }
}
