/*
 * Shows one of three error states in a data-binding layout: the camera-error group with avatar and
 * nickname, the microphone-error view, or a general error text. Each show method makes one of the
 * three visible and hides the other two, so the most recent call decides what is on screen.
 * setFullScreen resizes the avatar, the microphone-error height and two text sizes, and can be
 * called at any time. The constructor applies the compact sizes first.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutLianmaiStateBinding;
import com.netease.live.middleground.impl.ImageLoader;

/**
 * <p>
 * 连麦中的提示界面
 */
public class LianmaiStateView extends FrameLayout {

    private LayoutLianmaiStateBinding mBinding;

    public LianmaiStateView(@NonNull Context context) {
        this(context, null);
    }

    public LianmaiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LianmaiStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come before setFullScreen, because setFullScreen reads views from the
     * binding. Compact sizing stays in effect until setFullScreen(true) is called.
     */
    private void init(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.layout_lianmai_state,this,true);
        setFullScreen(false);
    }

    /**
     * Switches between two fixed size sets. Full screen uses ConvertUtils.dp2px(70) and a(78) with
     * text at 20/14; compact uses a(44) and a(60) with text at 15/12. Layout params are changed in
     * place, and the text sizes use setTextSize's default unit (sp).
     */
    public void setFullScreen(boolean isFullScreen){
        if(isFullScreen){
            // Only the height of the microphone-error view changes between modes; its width stays
            // as the layout defines it.
            mBinding.tvMicrophoneError.getLayoutParams().height = ConvertUtils.dp2px(70);
            // The avatar's existing params object is edited for width and height together, so the
            // avatar stays square in both modes.
            ViewGroup.LayoutParams params = mBinding.ivAvatar.getLayoutParams();
            params.width = ConvertUtils.dp2px(78);
            params.height = ConvertUtils.dp2px(78);
            mBinding.tvNickName.setTextSize(20);
            mBinding.tvCameraError.setTextSize(14);
        }else {
            mBinding.tvMicrophoneError.getLayoutParams().height = ConvertUtils.dp2px(44);
            ViewGroup.LayoutParams params = mBinding.ivAvatar.getLayoutParams();
            params.width = ConvertUtils.dp2px(60);
            params.height = ConvertUtils.dp2px(60);
            mBinding.tvNickName.setTextSize(15);
            mBinding.tvCameraError.setTextSize(12);
        }
    }

    /**
     * The nickname text and avatar are updated on every call. The avatar is loaded through
     * ImageLoader.loadCircle into the same ImageView that setFullScreen sizes.
     */
    public void showCameraError(String avatar,String nickName){
        mBinding.gpCameraError.setVisibility(VISIBLE);
        mBinding.tvMicrophoneError.setVisibility(GONE);
        mBinding.tvError.setVisibility(GONE);
        mBinding.tvNickName.setText(nickName);
        ImageLoader.loadCircle(mBinding.ivAvatar,avatar);
    }

    public void showError(String errorMsg){
        mBinding.gpCameraError.setVisibility(GONE);
        mBinding.tvMicrophoneError.setVisibility(GONE);
        mBinding.tvError.setVisibility(VISIBLE);
        // A null or empty message falls back to the lianmai_error_default string resource, so this
        // view never shows a blank error.
        mBinding.tvError.setText(TextUtils.isEmpty(errorMsg) ? getContext().getString(R.string.lianmai_error_default) : errorMsg);
    }

    public void showMicrophoneError(String errorMsg){
        mBinding.gpCameraError.setVisibility(GONE);
        mBinding.tvMicrophoneError.setVisibility(VISIBLE);
        mBinding.tvError.setVisibility(GONE);
    }
}
