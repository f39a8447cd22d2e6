/*
 * Renders one danmu message item as a FrameLayout that inflates layout_danmu and restyles the same
 * views for plain messages, the two title styles, system messages and title announcements. setData
 * is the main entry point. It dispatches on the NimBean subtype and applies, in order, title
 * style, text colour and stroke, content, and the left icon. In several branches it also posts an
 * ImageLoadListener callback to a later frame. State carries over between binds through mStyle,
 * mIsSelf and one mutable GradientStrokeDrawable, so clearStyle (run by setTitleType for types
 * other than 1 and 2) resets what earlier binds changed. setClickStyle and clickStyleRestore
 * toggle a pressed look on top of the bound style.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutDanmuBinding;
import com.netease.live.middleground.utils.DanmuProperties;
import com.netease.live.middleground.utils.GradientSpan;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuTitleBean;
import com.netease.live.middleground.yunxin.nim.bean.NimBean;

/**
 * 弹幕消息的item 界面
 */
public class DanmuView extends FrameLayout {

    /**
     * Style codes kept in mStyle; setTitleType maps title type 1 and 2 to the two king styles and
     * any other value to STYLE_DEFAULT through clearStyle.
     */
    public static final int STYLE_DEFAULT = 0;

    public static final int STYLE_DANMU_KING = 1;

    public static final int STYLE_DAMING_KING = 2;

    /**
     * Binding for layout_danmu; getRoot() is the inflated layout root, so backgrounds and padding
     * set through it land on that child rather than on this FrameLayout.
     */
    private LayoutDanmuBinding mBinding;

    /**
     * Rounded, stroked background shown for the user's own messages and for title announcements;
     * the king styles switch its stroke and clearStyle sets it back to white, and each instance
     * creates its own in init.
     */
    private GradientStrokeDrawable mGradientDrawable;

    /**
     * Background shown while the item is in its clicked state.
     */
    private GradientStrokeDrawable mClickBgDrawable;

    /**
     * Whether the bound message was sent by the current user; clickStyleRestore reads it to choose
     * between mGradientDrawable and no background.
     */
    private boolean mIsSelf;

    /**
     * Read by setContent to choose which gradient span, if any, covers the text, so it must be set
     * before setContent runs.
     */
    private int mStyle;

    /**
     * Replaced on every two-argument setData call; the single-argument overload passes null, so no
     * completion callback fires for those binds.
     */
    private ImageLoadListener imageLoadListener;

    /**
     * Only the single-argument setData stores the bean here; getData returns it.
     */
    private NimBean nimBean;

    public DanmuView(@NonNull Context context) {
        this(context, null);
    }


    public DanmuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The other constructors chain here, so init runs once per instance.
     */
    public DanmuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child straight
        // away.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu, this,
                true);
        mGradientDrawable = new GradientStrokeDrawable();
        mGradientDrawable.setColor(Color.parseColor("#52000000"));
        mGradientDrawable.setStroke(ConvertUtils.dp2px(1), Color.WHITE);
        mGradientDrawable.setCornerRadius(90);


        mClickBgDrawable = new GradientStrokeDrawable();
        mClickBgDrawable.setColor(Color.parseColor("#F0212124"));
        mClickBgDrawable.setCornerRadius(90);
    }

    /**
     * 进行一系列操作之前的还原操作
     */
    public void clearStyle() {
        // Resets everything the style, colour, click and announcement setters may have changed, so
        // a reused view starts from the default look.
        mIsSelf = false;
        getBinding().tvContent.setShowStroke(false);
        mBinding.tvContent.setMaxWidth(Integer.MAX_VALUE);
        mBinding.getRoot().setBackground(null);
        mBinding.tvContent.setSingleLine();
        // The default size is 24sp scaled by the user's font ratio; for example, a ratio of 0.75
        // gives 18sp.
        mBinding.tvContent.setTextSize(24f * DanmuProperties.getFontSizeRatio(getContext()));
        mBinding.tvContent.setTextColor(Color.WHITE);
        mBinding.ivIcon.setVisibility(GONE);
        mBinding.ivAnnouncement.setVisibility(GONE);

        // The king styles replace the stroke, so it is cleared and set back to the 1dp white
        // border.
        mGradientDrawable.clearStroke();
        mGradientDrawable.setStroke(ConvertUtils.dp2px(1), Color.WHITE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.ivIcon.getLayoutParams();
        layoutParams.leftMargin = 0;
        // Undoes the WRAP_CONTENT width set by the new-title methods and makes the icon square
        // again; the left margin they add is cleared above.
        layoutParams.width = layoutParams.height;

        mBinding.gpLike.setVisibility(GONE);
        // Back to default, so setContent adds no gradient span.
        mStyle = STYLE_DEFAULT;
        mBinding.like.setLiked(false);
    }

    /**
     * 点击弹幕时的样式
     */
    public void setClickStyle() {
        setClickStyle(false);
    }

    /**
     * With isSystem false, gives a user message the pressed look with the like controls. With
     * true, lays out a system message as wrapping text with the announcement icon and picks a
     * background from the measured line count.
     */
    public void setClickStyle(boolean isSystem) {
        View root = mBinding.getRoot();

        if (!isSystem) {
            mBinding.tvContent.setTextSize(20f);
            mBinding.gpLike.setVisibility(VISIBLE);
            mBinding.vBg.setVisibility(View.VISIBLE);
            // Widens the side padding to 10dp for the clicked background; clickStyleRestore sets
            // it back to 1dp.
            root.setPadding(ConvertUtils.dp2px(10), root.getPaddingTop(), ConvertUtils.dp2px(10), root.getPaddingBottom());
            root.setBackground(mClickBgDrawable);
        } else {
            mBinding.gpLike.setVisibility(GONE);

            mBinding.tvContent.setSingleLine(false);
            mBinding.tvContent.setTextSize(18f);
            mBinding.ivAnnouncement.setVisibility(VISIBLE);
            mBinding.ivIcon.setVisibility(INVISIBLE);
            mBinding.tvContent.setMaxWidth(ConvertUtils.dp2px(324 + 162));
            // Measures with the paint after setTextSize(18f) and with the text already set, at the
            // same width as the cap, so content must be bound before this call; more than one line
            // selects the multi-line background.
            DynamicLayout dynamicLayout = new DynamicLayout(mBinding.tvContent.getText(), mBinding.tvContent.getPaint(), ConvertUtils.dp2px(324 + 162),
                    Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, true);
            //这是行数
            int count = dynamicLayout.getLineCount();
            root.setPadding(ConvertUtils.dp2px(0), ConvertUtils.dp2px(6), 0, ConvertUtils.dp2px(6));
            root.setBackgroundResource(count > 1 ? R.drawable.shape_system_danmu_bg_multi_line :
                    R.drawable.shape_system_danmu_bg);
        }
    }

    /**
     * For a king style, covers the whole text with a gradient span and turns the stroke off. Own
     * messages get the rounded stroked background and others get none.
     */
    public void setContent(String content, boolean me) {
        mIsSelf = me;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (mStyle == STYLE_DAMING_KING) {
            mBinding.tvContent.setShowStroke(false);
            builder.setSpan(new GradientSpan(2), 0, builder.length(), 0);
        } else if (mStyle == STYLE_DANMU_KING) {
            mBinding.tvContent.setShowStroke(false);

            builder.setSpan(new GradientSpan(), 0, builder.length(), 0);
        }

        mBinding.tvContent.setText(builder);
        mBinding.getRoot().setBackground(me ? mGradientDrawable : null);
    }


    /**
     * Only sets state and the icon. The gradient text appears once setContent runs, and the
     * changed stroke is visible only on the user's own messages, since only they use
     * mGradientDrawable as background.
     */
    public void setDanmuKingStyle() {
        mStyle = STYLE_DANMU_KING;
        mGradientDrawable.setDanmuKingStroke();
        mBinding.ivIcon.setVisibility(VISIBLE);
        mBinding.ivIcon.setImageResource(R.drawable.ic_danmu_king);
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mBinding.ivIcon.getLayoutParams());
        layoutParams.leftMargin = ConvertUtils.dp2px(10);
    }

    /**
     * Same as setDanmuKingStyle, with the other icon, stroke and GradientSpan variant.
     */
    public void setDamingKingStyle() {
        mStyle = STYLE_DAMING_KING;
        mGradientDrawable.setDaMingKingStroke();
        mBinding.ivIcon.setVisibility(VISIBLE);
        mBinding.ivIcon.setImageResource(R.drawable.ic_daming_king);
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mBinding.ivIcon.getLayoutParams());
        layoutParams.leftMargin = ConvertUtils.dp2px(10);
    }

    /**
     * 给左侧的图标设置
     */
    public void setRole(String url) {
        // An empty or null url hides the icon but still posts onComplete, so a listener waiting on
        // the icon is still told.
        if (TextUtils.isEmpty(url)) {
            mBinding.ivIcon.setVisibility(View.GONE);
            post(new Runnable() {
                @Override
                public void run() {
                    if (imageLoadListener != null) {
                        imageLoadListener.onComplete();
                    }
                }
            });
        } else {
            mBinding.ivIcon.setVisibility(VISIBLE);
            // Width is forced equal to height so the circle-cropped avatar stays round, undoing
            // any WRAP_CONTENT left by the new-title methods.
            ViewGroup.LayoutParams iconLp = mBinding.ivIcon.getLayoutParams();
            //设置宽度
            iconLp.width = iconLp.height;
            ((RequestBuilder) Glide.with(mBinding.ivIcon.getContext()).load(url).circleCrop()).into(new CustomTarget<Drawable>() {
                // The CustomTarget sets the drawable itself, which lets it post onComplete right
                // after.
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    mBinding.ivIcon.setImageDrawable(resource);
                    // The listener is told after the drawable is set and posted to the next frame.
                    // A failed load also calls it.
                    mBinding.ivIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageLoadListener != null) {
                                imageLoadListener.onComplete();
                            }
                        }
                    });
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                // Failure leaves the icon's previous drawable in place but still posts onComplete,
                // as success does.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    mBinding.ivIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageLoadListener != null) {
                                imageLoadListener.onComplete();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the announcement icon and the system background; unlike the other setData branches, it
     * posts no onComplete to the listener.
     */
    public void setSystemDanmu(String content) {
        mBinding.ivIcon.setVisibility(VISIBLE);
        mBinding.ivIcon.setImageResource(R.drawable.ic_announcement);
        mBinding.getRoot().setBackgroundResource(R.drawable.shape_system_danmu_bg);
        mBinding.tvContent.setText(content);
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mBinding.ivIcon.getLayoutParams
                ());
        layoutParams.leftMargin = ConvertUtils.dp2px(10);

    }

    public LayoutDanmuBinding getBinding() {
        return mBinding;
    }

    public void setTextSize(float fontSize) {
        mBinding.tvContent.setTextSize(fontSize);
    }

    public NimBean getData() {
        return nimBean;
    }

    /**
     * Stores the bean for getData, then binds it with no listener, which also drops any listener
     * left from an earlier bind.
     */
    public void setData(NimBean nimBean) {
        this.nimBean = nimBean;
        setData(nimBean, null);
    }

    /**
     * Dispatches on the bean's runtime type. A null bean only resets the listener and stroke, and
     * a bean of any other type is left unbound.
     */
    public void setData(NimBean nimBean, ImageLoadListener listener) {
        imageLoadListener = listener;
        getBinding().tvContent.setShowStroke(false);
        if (null == nimBean) return;
        // Type 1 and 2 show the matching new-title text. Any other type, or a missing extra,
        // leaves the view as it was, yet onComplete is still posted.
        if (nimBean instanceof DanmuTitleBean) {
            DanmuTitleBean titleBean = (DanmuTitleBean) nimBean;
            DanmuTitleBean.ExtraBean extraBean = titleBean.getExtra();
            if (extraBean != null) {
                int titleType = extraBean.getTitleType();
                if (titleType == 1) {
                    showNewDanmuKing(extraBean.getUsername(), titleBean.isNewNotice());
                } else if (titleType == 2) {
                    showNewDamingKing(extraBean.getUsername(), titleBean.isNewNotice());
                }
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (imageLoadListener != null) {
                        imageLoadListener.onComplete();
                    }
                }
            });
        } else if (nimBean instanceof DanmuBean) {
            DanmuBean danmuBean = (DanmuBean) nimBean;
            int titleType = danmuBean.getTitleType();
            // Must run before the colour and content steps: for type 0 it calls clearStyle, which
            // resets the text colour to white, and setContent below reads the mStyle it sets.
            setTitleType(titleType);
            if (danmuBean.isSystemDanmu()) {
                setSystemDanmu(danmuBean.getContent());
            } else {
                DanmuBean.ExtraBean extraBean = danmuBean.getExtra();
                DanmuBean.StyleBean styleBean = danmuBean.getStyle();
                // A parsable style colour sets the text colour, with the stroke only for pure
                // white. A missing or unparsable colour keeps the current colour and shows the
                // stroke. setContent then turns the stroke off again for the king styles.
                if (styleBean != null && isColorStr(styleBean.getColor())) {
                    int color = Color.parseColor(styleBean.getColor());
                    getBinding().tvContent.setShowStroke(color == Color.WHITE);
                    getBinding().tvContent.setTextColor(color);
                } else {
                    getBinding().tvContent.setShowStroke(true);
                }
                getBinding().like.setLiked(danmuBean.isLiked());
                setContent(danmuBean.getContent(), danmuBean.isMeSend());
                // Type 0 with an extra loads the avatar through setRole, which posts onComplete
                // itself; every other case shows a fixed title icon or none and posts onComplete
                // here.
                if (titleType == 0 && null != extraBean) {
                    setRole(extraBean.getDummyUrl());
                } else {

                    if (titleType == 1) {
                        mBinding.ivIcon.setVisibility(VISIBLE);
                        mBinding.ivIcon.setImageResource(R.drawable.ic_danmu_king);
                    } else if (titleType == 2) {
                        mBinding.ivIcon.setVisibility(VISIBLE);
                        mBinding.ivIcon.setImageResource(R.drawable.ic_daming_king);
                    } else {
                        mBinding.ivIcon.setVisibility(GONE);
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageLoadListener != null) {
                                imageLoadListener.onComplete();
                            }
                        }
                    });
                }
            }
        }


    }

    /**
     * Any exception from Color.parseColor counts as not a colour, so the caller falls back to the
     * stroked default instead of failing the bind.
     */
    private boolean isColorStr(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setOnLikeListener(LikeView.OnLikeListener onLikeListener) {
        mBinding.like.setOnLikeListener(onLikeListener);
    }

    /**
     * Types 1 and 2 apply a king style on top of the current state without clearing it; any other
     * value resets fully through clearStyle.
     */
    public void setTitleType(int titleType) {
        if (titleType == 1) {
            setDanmuKingStyle();
        } else if (titleType == 2) {
            setDamingKingStyle();
        } else {
            clearStyle();
        }
    }


    /**
     * Builds the announcement text with span offsets that assume fixed layouts of the string
     * resources. With no name, the gradient starts at index 6; otherwise offsets count from the
     * end of the name and from the end of the string.
     */
    public void showNewDamingKing(String userName, boolean isFirst) {
        mGradientDrawable.setDaMingKingStroke();
        mBinding.getRoot().setBackground(mGradientDrawable);
        mBinding.ivIcon.setVisibility(VISIBLE);
        mBinding.ivIcon.setImageResource(R.drawable.ic_new_daming_king);
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mBinding.ivIcon.getLayoutParams());
        layoutParams.leftMargin = ConvertUtils.dp2px(10);
        // WRAP_CONTENT lets the new-title icon take its own width; clearStyle and setRole make it
        // square again.
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        SpannableStringBuilder builder;
        if (TextUtils.isEmpty(userName)) {
            builder = new SpannableStringBuilder(getContext().getString(R.string.congratulation_to_be,
                    getContext().getString(R.string.daming_king)));
            // setSpan throws if an offset falls outside the text, so these offsets must fit the
            // resource text in every locale.
            builder.setSpan(new GradientSpan(2), 6, builder.length(),
                    0);
        } else {
            // A name of 12 or more characters after cutting gets a newline, which lengthens name
            // and shifts the spans after it by one; for example, 12 characters put the hint span
            // at 13 to 18 in the first-time branch.
            String name = OtherUtils.cuttingString(userName, 12);
            if (name.length() >= 12) {
                name = name + "\n";
            }
            if (isFirst) {
                builder = new SpannableStringBuilder(getContext().getString(R.string.someone_get_new_title,
                        name, getContext().getString(R.string.daming_king)));
                // The hint colour covers the 5 characters after the name, and the gradient covers
                // the last 3; for a 5-character name that is 5 to 10, and for a 20-character
                // result the gradient covers 17 to 20.
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.input_hint_color)),
                        name.length(), name.length() + 5, 0);
                builder.setSpan(new GradientSpan(2), builder.length() - 3, builder.length(), 0);
            } else {
                builder = new SpannableStringBuilder(getContext().getString(R.string.someone_get_title, name,
                        getContext().getString(R.string.daming_king)));
                // The hint colour covers the 3 characters after the name and the last 2
                // characters, with the gradient on the 3 just before those; a 20-character result
                // gives gradient 15 to 18 and hint 18 to 20.
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.input_hint_color)),
                        name.length(), name.length() + 3, 0);
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.input_hint_color)),
                        builder.length() - 2, builder.length(), 0);
                builder.setSpan(new GradientSpan(2), builder.length() - 5
                        , builder.length() - 2, 0);
            }
        }
        mBinding.tvContent.setText(builder);
    }

    /**
     * Mirrors showNewDamingKing with the other stroke, icon, title string and the default
     * GradientSpan; the same offset and newline rules apply.
     */
    public void showNewDanmuKing(String userName, boolean isFirst) {
        mGradientDrawable.setDanmuKingStroke();
        mBinding.getRoot().setBackground(mGradientDrawable);
        mBinding.ivIcon.setVisibility(VISIBLE);
        mBinding.ivIcon.setImageResource(R.drawable.ic_new_danmu_king);
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mBinding.ivIcon.getLayoutParams());
        layoutParams.leftMargin = ConvertUtils.dp2px(10);
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        SpannableStringBuilder builder;
        if (TextUtils.isEmpty(userName)) {
            builder = new SpannableStringBuilder(getContext().getString(R.string.congratulation_to_be,
                    getContext().getString(R.string.danmu_king)));
            builder.setSpan(new GradientSpan(), 6, builder.length(),
                    0);
        } else {
            String name = OtherUtils.cuttingString(userName, 12);
            if (name.length() >= 12) {
                name = name + "\n";
            }
            if (isFirst) {
                builder = new SpannableStringBuilder(getContext().getString(R.string.someone_get_new_title,
                        name, getContext().getString(R.string.danmu_king)));
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.input_hint_color)),
                        name.length(), name.length() + 5, 0);
                builder.setSpan(new GradientSpan(), builder.length() - 3, builder.length
                        (), 0);
            } else {
                builder = new SpannableStringBuilder(getContext().getString(R.string.someone_get_title, name,
                        getContext().getString(R.string.danmu_king)));
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.input_hint_color)),
                        name.length(), name.length() + 3, 0);
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.input_hint_color)),
                        builder.length() - 2, builder.length(), 0);
                builder.setSpan(new GradientSpan(), builder.length() - 5
                        , builder.length() - 2, 0);
            }
        }
        mBinding.tvContent.setText(builder);
    }

    /**
     * Reverses the user-message branch of setClickStyle: text back to 18sp, like controls hidden,
     * 1dp side padding, and the background chosen from mIsSelf as setContent did.
     */
    public void clickStyleRestore() {
        mBinding.tvContent.setTextSize(18f);
        mBinding.gpLike.setVisibility(GONE);
        View root = mBinding.getRoot();
        root.setPadding(ConvertUtils.dp2px(1), root.getPaddingTop(), ConvertUtils.dp2px(1), root.getPaddingBottom());
        root.setBackground(mIsSelf ? mGradientDrawable : null);
    }

    /**
     * Called once a bind has settled its icon or needed none, always from a Runnable posted to the
     * view's message queue.
     */
    public interface ImageLoadListener {
        void onComplete();
    }
}
