/*
 * Month statistics tab: on init it requests statistics with argument 1 from the repository. It
 * converts each distribution's duration from seconds to whole minutes and hands the list to the
 * bar chart. The chart's start call runs each time the tab becomes visible to the user.
 */
package com.netease.game.gameacademy.me.study_statistics;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.study_history.StatisticsDistribution;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentStudyStatisticsMonthBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StudyStasticsMonthFragment extends BaseFragment<FragmentStudyStatisticsMonthBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_statistics_month;
    }

    @Override
    public void init() {
        // The week tab passes 2 to the same call.
        StudyHistoryRepository.getInstance().fetchStatistics(1, new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object data) {

                List<StatisticsDistribution> statisticsDistributions = (List<StatisticsDistribution>) data;
                if (statisticsDistributions != null) {
                    for (StatisticsDistribution distribution : statisticsDistributions) {
                        // Changes the beans in place and truncates, so 150 seconds becomes 2
                        // minutes and anything under 60 seconds becomes 0.
                        distribution.duration = (int) TimeUnit.SECONDS.toMinutes(distribution.duration);
                    }
                    // A null result leaves the chart without data. Failures are ignored, so the
                    // chart simply stays as it was.
                    getDataBinding().barChart.setData(statisticsDistributions);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before the layout is bound, so the chart is only
            // started once a binding exists.
            if (getDataBinding() != null) {
                getDataBinding().barChart.start();
            }
        }
    }
}
