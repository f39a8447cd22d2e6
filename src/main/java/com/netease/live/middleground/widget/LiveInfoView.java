/*
 * Fills a live detail header from a LiveBaseInfoBean: title, a state tag, a start-end time range,
 * the teacher list with joined teacher names, and the intro. setLiveInfo drives it and calls
 * setTagState, which maps the state number to a label and calls setTagStyle for the colors. In
 * init, the RCRelativeLayout setters round the top two corners by 12dp.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.LiveTeacherInfoBinder;
import com.netease.live.middleground.databinding.LayoutLiveInfoBinding;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.widget.rclayout.RCRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 直播信息View
 */
public class LiveInfoView extends RCRelativeLayout {

    private LayoutLiveInfoBinding mBinding;

    /**
     * Holds the last style passed to setTagStyle.
     */
    private int mStyle;

    /**
     * 直播标签风格 预告
     */
    public static final int STYLE_ADVANCE = 0;

    /**
     * 直播标签风格 直播
     */
    public static final int STYLE_LIVE = 1;

    private static final String TIME_FORMAT = "MM月dd日 HH:mm";
    private static final String TIME_FORMAT_COMPARE = "yyyyMMdd";
    private static final String TIME_FORMAT1 = "HH:mm";

    public LiveInfoView(@NonNull Context context) {
        this(context, null);
    }

    public LiveInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setTopLeftRadius(ConvertUtils.dp2px(12));
        setTopRightRadius(ConvertUtils.dp2px(12));
        // Inflates with attachToRoot true, so the binding's views become children of this layout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_live_info, this, true);
        mBinding.etvDesc.setTextSize(15);
        mBinding.rvAnchorIntro.setFocusableInTouchMode(false);
        mBinding.rvAnchorIntro.requestFocus();
    }

    public void setArrowClickListener(View.OnClickListener listener) {
        mBinding.ivFold.setOnClickListener(listener);
    }

    public void setLiveInfo(LiveBaseInfoBean baseInfoBean) {
        // A null bean returns at once and keeps whatever was shown before.
        if (baseInfoBean == null) {
            return;
        }
        mBinding.tvTitle.setText(baseInfoBean.getTitle());
        setTagState(baseInfoBean.getState());
        // 时间
        Date start = new Date(baseInfoBean.getStartAt());
        Date end = new Date(baseInfoBean.getEndAt());
        String startTime = new SimpleDateFormat(TIME_FORMAT).format(start);
        String endTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_COMPARE);
        String startTimeFormat = sdf.format(start);
        String endTimeFormat = sdf.format(end);
        // Comparing the yyyyMMdd strings tests whether both ends fall on the same calendar day. If
        // they do, the end shows only HH:mm, so a same-day range reads "MM月dd日 19:00-21:00" in
        // pattern form. Otherwise both ends carry month and day.
        if (TextUtils.equals(startTimeFormat, endTimeFormat)) {
            sdf = new SimpleDateFormat(TIME_FORMAT1);
            endTime = sdf.format(end);
        } else {
            sdf = new SimpleDateFormat(TIME_FORMAT);
            endTime = sdf.format(end);
        }

        //时间
        mBinding.tvTime.setText(String.format("%s-%s", startTime, endTime));
        List<LiveBaseInfoBean.TeacherInfosBean> beans = baseInfoBean.getTeacherInfos();
        // With a null teacher list the adapter and tvAnchor keep their previous content; an empty
        // list gives an empty adapter and empty text.
        if (beans != null) {
            MultiTypeAdapter adapter = new MultiTypeAdapter(beans);
            adapter.register(LiveBaseInfoBean.TeacherInfosBean.class, new LiveTeacherInfoBinder(getContext()));
            mBinding.rvAnchorIntro.setAdapter(adapter);
            mBinding.rvAnchorIntro.setLayoutManager(new LinearLayoutManager(getContext()));

            // The separator "、" goes only between names, so teachers A, B and C give "A、B、C".
            StringBuilder teacher = new StringBuilder();
            for (int i = 0; i < beans.size(); i++) {
                LiveBaseInfoBean.TeacherInfosBean b = beans.get(i);
                teacher.append(b.getName());
                if (i != beans.size() - 1) {
                    teacher.append("、");
                }
            }
            mBinding.tvAnchor.setText(teacher);
        }
        //简介
        mBinding.etvDesc.setText(baseInfoBean.getIntro());
    }

    /**
     * 设置标签状态
     *
     * @param state
     */
    public void setTagState(int state) {
        // States 1 and 7 both use the advance style with different labels; every other value falls
        // to the live style.
        if (state == 1) {
            setTagStyle(STYLE_ADVANCE);
            mBinding.tvTag.setText("预约");
        } else if (state == 7) {
            setTagStyle(STYLE_ADVANCE);
            mBinding.tvTag.setText("回放");
        } else {
            setTagStyle(STYLE_LIVE);
            mBinding.tvTag.setText("直播");
        }
    }

    /**
     * 设置标签的风格
     *
     * @param style
     */
    public void setTagStyle(int style) {
        // A value other than the two constants is stored but leaves the tag unchanged.
        mStyle = style;
        if (style == STYLE_ADVANCE) {
            mBinding.tvTag.setBackgroundResource(R.drawable.shape_advance_tag);
            mBinding.tvTag.setTextColor(Color.WHITE);
        } else if (style == STYLE_LIVE) {
            mBinding.tvTag.setBackgroundResource(R.drawable.shape_live_tag);
            mBinding.tvTag.setTextColor(Color.parseColor("#9E5700"));
        }
    }

    /**
     * @param bol 是否显示箭头
     */
    public void showArrow(boolean bol) {
        mBinding.ivFold.setVisibility(bol ? VISIBLE : GONE);
    }

}
