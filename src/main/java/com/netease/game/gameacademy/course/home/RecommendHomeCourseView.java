/*
 * Shows up to four featured courses in a two-column grid. For a logged-in user with a positive
 * career direction, courses whose category equals that direction are moved to the front. The same
 * courses list is handed to the adapter on each update and then refreshed.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.CourseHomeData;
import com.netease.game.gameacademy.course.databinding.RecommendCourseViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐首页精品课睛控件
 */
public class RecommendHomeCourseView extends FrameLayout {
    private RecommendCourseViewBinding binding;
    private MultiTypeAdapter adapter;
    private List<CourseData> courses = new ArrayList<>();

    public RecommendHomeCourseView(@NonNull Context context) {
        this(context,null);
    }

    public RecommendHomeCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendHomeCourseView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view, sets up a two-column grid with padding decoration,
        // and binds CourseData items with CourseItemHomeBinder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.recommend_course_view, this, true);
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        binding.recyclerView.addItemDecoration(new SimplePaddingDecoration(getContext()));
        adapter.register(CourseData.class,new CourseItemHomeBinder(getContext()));
    }

    /**
     * course must be non-null. Matching keeps the original order within both the matched and
     * unmatched groups. For example, with direction 3 and categories [1,3,2,3,5], the order
     * becomes [3,3,1,2,5] and the first four shown are 3,3,1,2.
     */
    public void setCoursehHomeData(CourseHomeData course) {
        List<CourseBaseBean> list = course.getCourses();
        List<CourseBaseBean> matchedCourses = new ArrayList<>();
        List<CourseBaseBean> unmatchedCourses = new ArrayList<>();

        if ( UserManager.getInstance().isLogin()) {
            if ( UInfoRepository.getInstance().userInfo != null ) {
                int direction = UInfoRepository.getInstance().userInfo.getCareerDirection();
                if ( direction > 0 && list != null) {
                    for ( CourseBaseBean courseBaseBean : list) {
                        if ( direction == courseBaseBean.getCategoryId()) {
                            matchedCourses.add(courseBaseBean);
                        } else {
                            unmatchedCourses.add(courseBaseBean);
                        }
                    }
                    // With no matching course the original list is kept unchanged.
                    if ( matchedCourses.size() > 0 ) {
                        matchedCourses.addAll(unmatchedCourses);
                        list = matchedCourses;
                    }
                }
            }
        }

        // A null or empty list leaves the earlier courses on screen and skips the adapter refresh.
        if ( list != null && list.size() > 0 ) {
            // Caps the count at four; a list of two shows both.
            int size = list.size() >= 4 ? 4 : list.size();
            courses.clear();
            for (int i = 0; i < size; i++) {
                CourseData data = new CourseData(list.get(i));
                courses.add(data);
            }

            adapter.setItems(courses);
            adapter.notifyDataSetChanged();
        }
    }
}
