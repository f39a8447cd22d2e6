/*
 * Shows one DanmuBean's content next to a LikeView in a data-binding layout. It forwards the like
 * state and the listener directly to that LikeView.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutListDanmuClickBinding;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;

/**
 * <p>
 * 点击弹幕点赞
 */
public class ListDanmuClickView extends FrameLayout {

    private LayoutListDanmuClickBinding binding;

    public ListDanmuClickView(@NonNull Context context) {
        this(context, null);
    }

    public ListDanmuClickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListDanmuClickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_list_danmu_click,this,true);
    }

    public void setDanmuBean(DanmuBean bean){
        // The content goes through OtherUtils.cuttingString with the limit 15 before display, so
        // long content is shortened rather than shown whole.
        binding.tvContent.setText(OtherUtils.cuttingString(bean.getContent(),15));
    }

    public void setLiked(boolean isLiked){
        // This goes through LikeView.setLiked, so the image changes but the like listener is not
        // fired.
        binding.like.setLiked(isLiked);
    }

    public void setOnLikeListener(LikeView.OnLikeListener listener){
        // The listener gets onLike(true) after the like animation ends, and onLike(false) on a
        // click that unlikes.
        binding.like.setOnLikeListener(listener);
    }
}
