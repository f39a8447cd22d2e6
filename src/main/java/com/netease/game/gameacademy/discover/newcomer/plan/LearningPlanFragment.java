/*
 * Shows the paged list of learning-plan items with pull-to-refresh and load-more. init wires a
 * MultiTypeAdapter over the plans list. Each refresh or load-more then asks the shared
 * LearningPlanRepository for a page. The result comes back through a LearningPlanResultListener
 * that remembers whether the request was a refresh. It clears the list on refresh, appends the
 * beans that pass appendPlans' filter, and ends the refresh layout's loading states, showing an
 * empty view when a refresh yields nothing.
 */
package com.netease.game.gameacademy.discover.newcomer.plan;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.StudentPlanBean;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.find.databinding.FragmentLearnPlanBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人学习计划
 */
public class LearningPlanFragment extends BaseFragment<FragmentLearnPlanBinding> {

    public static final int DEFAULT_TYPE = 0 ;


    private LearningPlanViewModel viewModel ;
    MultiTypeAdapter adapter ;

    /**
     * The adapter is created over this same list, so the list is changed in place and then
     * notifyDataSetChanged is called.
     */
    List<LearningPlanModel> plans = new ArrayList<>();
    public LearningPlanFragment() {
        // Required empty public constructor
    }


    @Override
    public int getLayoutId() {
        return com.netease.game.gameacademy.find.R.layout.fragment_learn_plan;
    }

    @Override
    public void init() {
        viewModel = ViewModelProviders.of(this).get(LearningPlanViewModel.class);
        adapter = new MultiTypeAdapter(plans);
        getDataBinding().recyclerView.setAdapter(adapter);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        adapter.register(LearningPlanModel.class,new LearningPlanBinder(getContext()));

        // Without a network the first load is not started; the no-internet view's button runs the
        // same autoRefresh.
        if (CommonUtils.isNetworkAvailable(getContext())) {
            getDataBinding().refreshLayout.autoRefresh();
        } else {
            showNoInternetView(new Runnable() {
                @Override
                public void run() {
                    getDataBinding().refreshLayout.autoRefresh();
                }
            },getDataBinding().layoutEmpty,R.drawable.icon_no_internet,R.string.base_hint_no_internet,R.string.btn_refresh);
        }
        getDataBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPlans(true);
            }
        });

        getDataBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPlans(false);
            }
        });
    }

    /**
     * A refresh of true restarts paging in the repository; false continues from its stored cursor.
     */
    private void loadPlans(boolean refresh) {
        LearningPlanRepository.getInstance().load(refresh,new LearningPlanResultListener(this,refresh));
    }

    /**
     * Holds the fragment and the refresh flag, so each request's result knows whether to clear the
     * list.
     */
    private static class LearningPlanResultListener implements LearningPlanListener{

        final LearningPlanFragment fragment ;
        final boolean refresh ;

        LearningPlanResultListener(LearningPlanFragment fragment, boolean refresh){
            this.fragment = fragment ;
            this.refresh = refresh ;
        }
        @Override
        public void onPlansLoaded(List<StudentPlanBean.ArrayBean.DatasBean> datasBeans) {
            // Called for every result, refresh or not, so a pull-to-refresh spinner stops on any
            // outcome.
            fragment.getDataBinding().refreshLayout.finishRefresh();
            if(datasBeans!= null && datasBeans.size() > 0) {
                if(refresh){
                    fragment.plans.clear();
                }
                appendPlans(fragment,datasBeans);
                // 20 is the page size the repository requests, so a shorter page is the last one.
                // The count is taken before appendPlans filters, so a full page with skipped items
                // still allows more loading.
                if(datasBeans.size() < 20){
                    fragment.getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    fragment.getDataBinding().refreshLayout.finishLoadMore(true);
                }

                fragment.hideNoInternetView();
            }else{
                // A null list arrives on failure as well as when no data remains, and both end
                // load-more with no more data. Only a refresh replaces the list area with the
                // empty-list view.
                fragment.getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                if(refresh){
                    fragment.showNoInternetView(null,fragment.getDataBinding().layoutEmpty,R.drawable.icon_list_empty,R.string.base_list_empty,
                            0);
                }
            }

        }
    }

    private  static void appendPlans(LearningPlanFragment fragment,List<StudentPlanBean.ArrayBean.DatasBean> datasBeans){
        for(StudentPlanBean.ArrayBean.DatasBean bean:datasBeans){
            // Investigations with at least one record, and tasks whose homework status is 2 or
            // higher, are dropped. Every other bean, including one with none of the three parts,
            // is wrapped and added.
            if(bean.getFreshInvestigation() != null && bean.getFreshInvestigation().getRecordCounts()>0 ||
                    bean.getFreshTask() != null && bean.getFreshTask().getHomework() != null && bean.getFreshTask().getHomework().getStatus() >= 2){
                // answered investigations and submitted tasks are skipped
            }else{
                fragment.plans.add(new LearningPlanModel(bean));
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
