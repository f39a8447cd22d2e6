/*
 * Shows up to three topic courses as swipeable ViewPager pages. Each page has a cover sized to the
 * screen width, a category tag, a course count and a click that opens the subject detail. setData
 * copies the leading courses into courses and notifies the pager adapter, which rebuilds every
 * page.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ItemSpecialTopicBinding;
import com.netease.game.gameacademy.course.databinding.RecommendSubjectViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐首页专题课列表控件
 */
public class RecommendSubjectView extends FrameLayout {
    private RecommendSubjectViewBinding binding;
    private List<CourseBaseBean> courses = new ArrayList<>();
    private RecommendSubjectAdapter adapter;

    public RecommendSubjectView(@NonNull Context context) {
        this(context,null);
    }

    public RecommendSubjectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout and attaches the pager adapter. The offscreen limit keeps two pages on
     * each side of the current one, which covers all three pages.
     */
    public RecommendSubjectView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.recommend_subject_view, this, true);
        adapter = new RecommendSubjectAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOffscreenPageLimit(2);
    }

    /**
     * A null or empty list returns early and keeps the current pages. Otherwise up to three items
     * are copied into courses.
     */
    public void setData(List<CourseBaseBean> list) {
        if ( list != null && list.size() > 0) {
            courses.clear();
            int size = list.size();
            if( size >= 3 ) {
                size = 3;
            }
            // addAll copies the elements out of the subList view, so courses does not depend on
            // the caller's list afterwards.
            List<CourseBaseBean> subList = list.subList(0,size);
            courses.addAll(subList);
            adapter.notifyDataSetChanged();
        }
    }

    private class RecommendSubjectAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return courses.size();
        }

        /**
         * Returning POSITION_NONE makes ViewPager destroy and recreate every page on
         * notifyDataSetChanged, so new data always shows.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page was attached to the container during inflation, so it is removed here.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // attachToParent true adds the page to the container right away.
            ItemSpecialTopicBinding binding_inner = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_special_topic, container,true);
            // The tag shows the title together with the category name returned for the course's
            // category id and 2.
            binding_inner.desc.setTagWithBackground(courses.get(position).getTitle(),
                    RouterUtils.getCourseService().getCategoryName(
                            courses.get(position).getCategoryId(), 2), 0);
            // The cover spans the screen width minus 20dp on each side, with integer height at a
            // 16:10 ratio. For example, a 1080px screen at density 3 gives a width of 1080 − 120 =
            // 960 and a height of 600.
            int width = getContext().getResources().getDisplayMetrics().widthPixels - CommonUtils.dp2px(getContext(), 20)*2;
            FrameLayout.LayoutParams lp_cover = (FrameLayout.LayoutParams) binding_inner.cover.getLayoutParams();
            lp_cover.width = width;
            lp_cover.height = width*10/16;
            binding_inner.cover.setLayoutParams(lp_cover);
            binding_inner.cover.setScaleType(ImageView.ScaleType.FIT_XY);
            BitmapUtil.loadImage(RecommendSubjectView.this.getContext(), FTPReply.toHttps(courses.get(position).getCoverUrl()), binding_inner.cover,
                    FTPReply.dp2px(12));
            binding_inner.root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads courses at click time. Pages are rebuilt when data changes,
                    // so the position still matches.
                    RouterUtils.openSubjectDetail(courses.get(position).getId(),2);
                }
            });
            binding_inner.subjectNum.setText(courses.get(position).getCourseCount());
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding_inner.subjectNum.getLayoutParams();
            // Sets the course-count label's right and bottom margins in dp, converted to pixels
            // for this display.
            lp.rightMargin = CommonUtils.dp2px(getContext(),18);
            lp.bottomMargin = CommonUtils.dp2px(getContext(),12);
            binding_inner.subjectNum.setLayoutParams(lp);
            return binding_inner.getRoot();
        }
    }
}
