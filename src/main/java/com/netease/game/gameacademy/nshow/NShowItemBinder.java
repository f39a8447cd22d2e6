/*
 * Binds one content entry to a list row: a rounded cover image, a play icon for video resources, a
 * category label, title, intro, first author, and a click that opens the details screen.
 * onCreateViewHolder inflates the row, reads the corner radius and applies optional padding;
 * onBindViewHolder fills the row and reads imageRadius, which RecyclerView always sets first by
 * creating a holder before it binds it. The category label comes from NSHOWFragment's static maps,
 * so labels stay blank until categories have loaded.
 */
package com.netease.game.gameacademy.nshow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemBean;
import com.netease.game.gameacademy.base.network.bean.nshow.ShowResBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.nshow.databinding.ShowItemBinding;

import java.util.List;

/**
 * 一帧item
 */

public class NShowItemBinder extends ItemViewBinder {

    /**
     * -1 means no extra padding; any other value is treated as dp and applied as padding in
     * onCreateViewHolder.
     */
    private int blurRadius = -1;
    /**
     * 图片圆角角度（px）
     */
    private int imageRadius;
    /**
     * Passed to buildCategoryLabel to choose "# parent child" or just "# child".
     */
    private boolean showParentName;

    /**
     * 构造item
     *
     * @param showParentName 是否展示父类
     */

    public NShowItemBinder(boolean showParentName) {
        this.showParentName = showParentName;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        final NShowItemBean bean = (NShowItemBean) item;
        // 显示图片
        BitmapUtil.loadRoundedImage(itemHolder.binding.coverImage.getContext(), FTPReply.toHttps(bean.getCoverUrl()), itemHolder.binding.coverImage, imageRadius);

        // 根据资源类型显隐播放按钮
        boolean isVideo = false;
        // showRes is JSON text; a parse failure or a null result (the getType call then throws) is
        // caught and leaves the play icon hidden. Only type 2 shows it.
        try {
            ShowResBean showRes = HttpUtils.getGson().fromJson(bean.getShowRes(), ShowResBean.class);
            isVideo = showRes.getType() == 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemHolder.binding.playIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        // 类别
        itemHolder.binding.categoryText.setText(NSHOWFragment.buildCategoryLabel(bean.getCategoryId(), showParentName));
        // 标题
        itemHolder.binding.titleText.setText(bean.getTitle() == null ? "" : bean.getTitle());
        // 简介
        itemHolder.binding.introText.setText(bean.getIntro() == null ? "" : bean.getIntro());
        // 讲师信息
        AuthorInfo authorInfo = null;
        try {
            // authorInfo is a JSON array; only its first entry is shown, and an empty, null or
            // unparsable list clears both author fields.
            List<AuthorInfo> authorInfoList = HttpUtils.getGson().fromJson(bean.getAuthorInfo(), new TypeToken<List<AuthorInfo>>() {
            }.getType());
            if (authorInfoList != null && !authorInfoList.isEmpty()) {
                authorInfo = authorInfoList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (authorInfo == null) {
            itemHolder.binding.authorNameText.setText("");
            itemHolder.binding.authorTitleText.setText("");
        } else {
            itemHolder.binding.authorNameText.setText(authorInfo.getAuthorName() == null ? "" : authorInfo.getAuthorName());
            itemHolder.binding.authorTitleText.setText(authorInfo.getAuthorTitle() == null ? "" : authorInfo.getAuthorTitle());
        }

        // A new listener is set on each bind so that it captures this row's current bean id rather
        // than the one the holder was last bound to.
        itemHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openNShowDetails(bean.getId());
            }
        });
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        ShowItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.show_item, viewGroup, false);

        // Set here but used in onBindViewHolder; the value is the same for every row.
        imageRadius = App.getAppContext().getResources().getDimensionPixelSize(R.dimen.image_radius);

        // Padding is applied only when a holder is created, so setBlurRadius has to be called
        // before the list creates its rows; later calls do not change rows that already exist. The
        // bottom padding is always 0.
        if (blurRadius != -1) {
            int padding = BlurBitmapUtil.dpToPx(viewGroup.getContext(), blurRadius);
            binding.getRoot().setPadding(padding, padding, padding, 0);
        }

        return new ItemHolder(binding);
    }

    /**
     * 使用前设置
     *
     * @param blurRadius 模糊弧度
     */
    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ShowItemBinding binding;

        ItemHolder(ShowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
