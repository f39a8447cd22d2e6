/*
 * Shows up to three featured topics in a horizontal list. The adapter is bound once to the
 * subjects list, so setSpecialTopicHomeData only refills that list and notifies the adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.SubjectData;
import com.netease.game.gameacademy.course.data.SubjectHomeData;
import com.netease.game.gameacademy.course.databinding.RecommendSpecialTopicViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐首页专题课荣你睛控件
 */
public class RecommendHomeSubjectView extends FrameLayout {
    private RecommendSpecialTopicViewBinding binding;
    private List<SubjectData> subjects = new ArrayList<>();
    private MultiTypeAdapter adapter;

    public RecommendHomeSubjectView(@NonNull Context context) {
        this(context,null);
    }

    public RecommendHomeSubjectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, sets a horizontal WrapLinearLayoutManager, and registers
     * SpecialTopicItemHomeBinder for SubjectData.
     */
    public RecommendHomeSubjectView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.recommend_special_topic_view, this,true);
        adapter = new MultiTypeAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        adapter.register(SubjectData.class,new SpecialTopicItemHomeBinder(getContext()));
        // The adapter keeps this list, so later changes to subjects become visible through
        // notifyDataSetChanged.
        adapter.setItems(subjects);
    }

    /**
     * Null data, null courses or an empty course list return early, and the topics already shown
     * stay on screen.
     */
    public void setSpecialTopicHomeData(SubjectHomeData subjectHomeData) {
        if( subjectHomeData == null
                || subjectHomeData.getCourses() == null
                || subjectHomeData.getCourses().size() <= 0) {
            return;
        }
        // Caps the count at three; for example, five courses show the first three.
        int size = subjectHomeData.getCourses().size() >= 3 ? 3 : subjectHomeData.getCourses().size();
        subjects.clear();
        for (int i = 0; i < size; i++) {
            SubjectData subject = new SubjectData(subjectHomeData.getCourses().get(i));
            subjects.add(subject);
        }
        adapter.notifyDataSetChanged();
    }
}
