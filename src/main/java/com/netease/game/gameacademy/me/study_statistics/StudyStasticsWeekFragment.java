/*
 * Week statistics tab: on init it requests statistics with argument 2 and converts each duration
 * from seconds to whole minutes before passing the list to the curve chart. Each time the tab
 * resumes, or becomes visible with a bound layout, the chart's animation is reset and then started
 * again 200 ms later through a handler.
 */
package com.netease.game.gameacademy.me.study_statistics;

import android.os.Handler;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.study_history.StatisticsDistribution;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentStudyStatisticsWeekBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StudyStasticsWeekFragment extends BaseFragment<FragmentStudyStatisticsWeekBinding> {

    /**
     * Created with the fragment, so its runnables run on the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_statistics_week;
    }

    @Override
    public void init() {
        StudyHistoryRepository.getInstance().fetchStatistics(2, new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object data) {
                List<StatisticsDistribution> statisticsDistributions = (List<StatisticsDistribution>) data;
                if (statisticsDistributions != null) {
                    for (StatisticsDistribution distribution : statisticsDistributions) {
                        // In-place truncating conversion: 119 seconds becomes 1 minute.
                        distribution.duration = (int) TimeUnit.SECONDS.toMinutes(distribution.duration);
                    }
                    getDataBinding().curveChart.setData(statisticsDistributions);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    private void refreshChart() {
        // Reset first, then start after a short delay, so each return to the tab replays the
        // animation from the beginning.
        getDataBinding().curveChart.resetAnimation();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms later and reads the binding at that moment, not when the call was
                // posted.
                getDataBinding().curveChart.start();
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshChart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint may come before the layout exists, so the replay only happens once the
            // binding is set.
            if (getDataBinding() != null) {
                refreshChart();
            }
        }
    }

}
