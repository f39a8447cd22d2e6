/*
 * Shows the user's study statistics: a pie chart with a two-column legend grid of time per course
 * category, four summary counters, and a week/month pager. init fetches the distribution from
 * StudyHistoryRepository and passes it to updateChart. updateChart merges the entries into named
 * slices, computes their angles and fills both the chart and the shared pieItems list that the
 * adapter displays. The week and month radio buttons and the pager keep each other in step through
 * onCheckedChanged and onPageSelected, while the counters come from a LiveData observed for the
 * fragment's lifetime.
 */
package com.netease.game.gameacademy.me.study_statistics;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.study_history.StatisticsDistribution;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyStatisticsDataBean;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.viewpager.BaseFragmentPagerAdapter;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentStudyStatisticsBinding;
import com.netease.game.gameacademy.me.study_statistics.widget.PieChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StudyStatisticsFragment extends BaseFragment<FragmentStudyStatisticsBinding> implements
        CompoundButton.OnCheckedChangeListener{

    /**
     * Ten slice colors read from the statics_color array; the last one is the fallback for names
     * that match no known category.
     */
    private int[] colors;
    /**
     * Sum of all slice durations in seconds; it is the denominator for slice angles and the source
     * of the total passed to the chart.
     */
    private long totalDuration;
    private MultiTypeAdapter adapter;
    /**
     * Legend rows backing the adapter; the same list object is handed to the adapter once, so
     * updateChart refills it in place and then notifies.
     */
    private ArrayList pieItems = new ArrayList<PieListData>();
    protected BaseFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_statistics;
    }

    private void loadColors(){
        colors = new int[10];
        // Needs at least ten entries, each in a form Color.parseColor accepts.
        String[] colorStrings= getContext().getResources().getStringArray(R.array.statics_color);
        for (int i=0; i<colors.length; i++){
            colors[i] = Color.parseColor(colorStrings[i]);
        }
    }

    @Override
    public void init() {
        loadColors();
        // Results arrive through the callback; a null list is ignored and a failure leaves the
        // chart untouched.
        StudyHistoryRepository.getInstance().fetchStatistics(0, new HttpUtils.Callback<List<StatisticsDistribution>>() {
            @Override
            public void onSuccess(List<StatisticsDistribution> data) {
                if (data!=null){
                    updateChart(StudyStatisticsFragment.this, data);
                }
            }

            @Override
            public void onFailure() {

            }
        });
        adapter = new MultiTypeAdapter();
        adapter.register(PieListData.class, new PiechartGridViewBinder());
        getDataBinding().pieList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        getDataBinding().pieList.setAdapter(adapter);
        adapter.setItems(pieItems);

        // Listeners are attached before periodGroup.check, so the initial week selection also
        // reaches onCheckedChanged.
        getDataBinding().studyStatisticsRbMonth.setOnCheckedChangeListener(this);
        getDataBinding().studyStatisticsRbWeek.setOnCheckedChangeListener(this);
        getDataBinding().periodGroup.check(R.id.study_statistics_rb_week);
        // Position 1 is the month fragment and every other position the week fragment, matching
        // the button mapping in onCheckedChanged.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), new BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback() {
            @Override
            public Fragment getItem(int position) {
                if(position == 1){
                    return (Fragment) ARouter.getInstance().build("/me/StudyStaticsMonthFragment").navigation();
                }else{
                    return (Fragment) ARouter.getInstance().build("/me/StudyStaticsWeekFragment").navigation();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        getDataBinding().viewPager.setAdapter(pagerAdapter);
        // With only two pages, this keeps both child fragments alive instead of recreating them on
        // swipe.
        getDataBinding().viewPager.setOffscreenPageLimit(2);
        getDataBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button is toggled only when it disagrees with the page; the toggle then
                // calls onCheckedChanged, which points the pager at the page already showing.
                if(position==0){
                    if(getDataBinding().periodGroup.getCheckedRadioButtonId()!=R.id.study_statistics_rb_week) {
                        getDataBinding().studyStatisticsRbWeek.toggle();
                    }
                }else{
                    if(getDataBinding().periodGroup.getCheckedRadioButtonId()!=R.id.study_statistics_rb_month) {
                        getDataBinding().studyStatisticsRbMonth.toggle();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The raw Observer receives Object, so the value is cast; a null value leaves the counters
        // unchanged.
        StudyHistoryRepository.getInstance().getStatisticsData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                if (data!=null){
                    StudyStatisticsDataBean bean = (StudyStatisticsDataBean)data;
                    getDataBinding().tvCourseCount.setText(String.valueOf(bean.courseCount));
                    getDataBinding().tvMasterShareCount.setText(String.valueOf(bean.masterShareCount));
                    getDataBinding().tvSubjectCount.setText(String.valueOf(bean.subjectCount));
                    getDataBinding().tvLiveCount.setText(String.valueOf(bean.liveCount));
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Unchecking events are ignored, so each switch acts once, for the button that became
        // checked.
        if(isChecked){
            if(view.getId()==R.id.study_statistics_rb_week){
                getDataBinding().viewPager.setCurrentItem(0);
            }else if(view.getId()==R.id.study_statistics_rb_month){
                getDataBinding().viewPager.setCurrentItem(1);
            }
        }

    }

    /**
     * Compares the name with the strings study_distribute_0 to study_distribute_9, looked up by
     * resource name at runtime, and returns colors[i] for a match. For example, a name equal to
     * study_distribute_3 yields colors[3]. study_distribute_81 is an extra alias that also maps to
     * colors[8].
     */
    private int getCategoryColor(String name){
        for (int category = 0; category < colors.length; category++) {
            if (TextUtils.equals(name, getString(getResources().getIdentifier("study_distribute_" + category, "string", getContext().getPackageName())))) {
                return colors[category];
            }else if(category == 8 && TextUtils.equals(name, getString(R.string.study_distribute_81))){
                return colors[8];
            }
        }
        return colors[colors.length-1];
    }

    /**
     * Static, with the fragment passed in; it rebuilds the chart and legend from scratch on each
     * call.
     */
    static void updateChart(StudyStatisticsFragment fragment, List<StatisticsDistribution> data){
        HashMap<String, StatisticsDistribution> distributionHashMap = new HashMap<>();
        fragment.pieItems.clear();
        // Starts with every known course category by id; ids seen in type-1 data are removed,
        // leaving the categories without study time, which get zero rows in the legend.
        HashMap<Long, CourseCategoryBean.ArrayBean.DatasBean> categoryRemains = new HashMap<>();
        for(CourseCategoryBean.ArrayBean.DatasBean categoryItem: RouterUtils.getCourseService().getCategories()){
            categoryRemains.put(categoryItem.getId(), categoryItem);
        }

        // 按类型合并数据
        StatisticsDistribution merged_8 = null;
        StatisticsDistribution merged_else = null;
        StatisticsDistribution merged_studyTogether = null;
        for(StatisticsDistribution item : data){
            // Type-1 entries are per category; all type-2 entries collapse into one slice named by
            // study_distribute_6, and every other type into one named by study_distribute_7.
            if (item.type==1){
                categoryRemains.remove((long) item.categoryId);
                String categoryString = RouterUtils.getCourseService().getCategoryName(item.categoryId, item.type);
                if (TextUtils.equals(categoryString, fragment.getString(R.string.study_distribute_9))){
                    // All type-1 entries named like study_distribute_9 are summed into the first
                    // such entry, the one stored in the map, so that element of the caller's list
                    // is modified.
                    if (merged_studyTogether==null){
                        distributionHashMap.put(categoryString, item);
                        merged_studyTogether = item;
                    }else{
                        // 合并统计数据
                        merged_studyTogether.duration += item.duration;
                    }
                }else{
                    // Other type-1 entries are stored by name, so a later entry whose name is
                    // already present replaces the earlier one.
                    distributionHashMap.put(categoryString, item);
                }
            }else if(item.type==2){
                // The first type-2 entry is the one kept, and it accumulates the duration of all
                // later ones.
                if (merged_8==null){
                    distributionHashMap.put(App.getAppContext().getString(R.string.study_distribute_6), item);
                    merged_8 = item;
                }else{
                    // 合并统计数据
                    merged_8.duration += item.duration;
                }
            }else{
                if (merged_else==null){
                    distributionHashMap.put(App.getAppContext().getString(R.string.study_distribute_7), item);
                    merged_else = item;
                }else{
                    // 合并统计数据
                    merged_else.duration += item.duration;
                }
            }
        }

        ArrayList<PieChartView.ViewData> chartViewDatas = new ArrayList<>();
        // An empty map leaves chartViewDatas empty and skips the color reload and the total reset.
        if(distributionHashMap.size()!=0){
            fragment.loadColors();
            chartViewDatas = new ArrayList<>(distributionHashMap.size());
            fragment.totalDuration = 0;
            // 复制数据
            for(Map.Entry<String, StatisticsDistribution> entrySet: distributionHashMap.entrySet()){
                // Durations are in seconds and the minutes are floored, e.g. 150 s gives 2 and 45
                // s gives 0.
                long minute = TimeUnit.SECONDS.toMinutes(entrySet.getValue().duration);
                PieChartView.ViewData pie = new PieChartView.ViewData();
                pie.sortKey = minute==0?1:(int)minute; // 这里不算秒，所以如果时间太短，这是为0，显示在饼图上防止不显示，设置为1
                pie.name = entrySet.getKey();
                // timestamp keeps the exact seconds, so angles use the unrounded duration while
                // sortKey holds the floored minutes.
                pie.timestamp = entrySet.getValue().duration;
                pie.color = fragment.getCategoryColor(pie.name);
                chartViewDatas.add(pie);
                fragment.totalDuration += entrySet.getValue().duration;
            }
            // 按时长占比换算为扇区角度
            for(PieChartView.ViewData item: chartViewDatas){
                // Each slice's share of 360 degrees by seconds; for example, 600 s and 1800 s out
                // of 2400 s give 90 and 270 degrees.
                item.angle = item.timestamp/(float)fragment.totalDuration*360;
            }
        }
        // Uses PieChartView.ViewData's own ordering, and the legend below follows the same order.
        Collections.sort(chartViewDatas);
        fragment.getDataBinding().pieChart.setChartData(chartViewDatas, BlurBitmapUtil.formatMinutes(TimeUnit.SECONDS.toMinutes(fragment.totalDuration)));

        // Chart slices come first, formatted from sortKey, so a sub-minute slice shows the same
        // figure as a one-minute one; untouched categories follow with "0".
        fragment.pieItems.clear();
        for (PieChartView.ViewData item : chartViewDatas) {
            ((List<PieListData>) fragment.pieItems).add(new PieListData(item.name, BlurBitmapUtil.formatMinutes(item.sortKey), item.color));
        }
        for (CourseCategoryBean.ArrayBean.DatasBean item : categoryRemains.values()) {
            ((List<PieListData>) fragment.pieItems).add(new PieListData(item.getName(), "0", fragment.getCategoryColor(item.getName())));
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.getDataBinding().pieChart.start();
    }
}
