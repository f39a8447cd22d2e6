/*
 * Binds one latest-news card on the home page: a rounded cover image, title, formatted date and
 * view count from the news entry, plus a click that opens that news item's detail page through
 * RouterUtils.
 */
package com.netease.game.gameacademy.course.home.binder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.LatestNewsHomeData;
import com.netease.game.gameacademy.course.databinding.ItemHomeLatestNewsBinding;

public class LatestNewsHomeBinder extends ItemViewBindingTemplate<LatestNewsHomeData, ItemHomeLatestNewsBinding> {
    public LatestNewsHomeBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_latest_news;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemHomeLatestNewsBinding, LatestNewsHomeData> holder, @NonNull LatestNewsHomeData data) {
        // Without a news entry nothing else can be read, so the method returns before touching any
        // view in the holder.
        if (data.getNews() == null) {
            return;
        }
        // The cover URL goes through FTPReply.trimToHttps, and the corner radius is 8 passed
        // through FTPReply.dp2px, before BitmapUtil loads the image into newsImage.
        BitmapUtil.loadRoundedImage(
                context,
                FTPReply.trimToHttps(data.getNews().getMobileCoverUrl()),
                holder.getViewDataBinding().newsImage,
                FTPReply.dp2px(8.0f));
        holder.getViewDataBinding().newsTitle.setText(data.getNews().getTitle());
        // The listener captures this bind's data, so a click reads the news id from the item that
        // was bound most recently to this row.
        holder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id of the clicked news is passed with the fixed second argument 5.
                RouterUtils.openNewsDetail(data.getNews().getId(), 5);
            }
        });

        // The raw news date is formatted by BlurBitmapUtil.formatDate before display.
        holder.getViewDataBinding().newsTime.setText(BlurBitmapUtil.formatDate(data.getNews().getNewsDate()));

        // The count_view string is formatted with the view count through the application context
        // rather than the binder's context.
        String viewCountText = App.getAppContext().getString(R.string.count_view, data.getNews().getViewCount());

        holder.getViewDataBinding().newsCount.setText(viewCountText);

    }
}
