/*
 * Shows one paged list of recommendations, chosen by the "recommend_kind" extra, with a back
 * button, a search shortcut and pull-to-refresh plus auto load-more. The extra is wrapped in a
 * RecommendMoreData that picks the title and search kind, and the same object goes to
 * RecommendViewModel. The view model chooses the item binders and the request to run. The adapter
 * is built on the view model's own item list, so the view model's edits show up when it notifies
 * the adapter. The binding and adapter are handed to the view model before the first load, because
 * its result handlers use both.
 */
package com.netease.game.gameacademy.course.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.RecommendMoreData;
import com.netease.game.gameacademy.course.databinding.ActivityRecommendBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RecommendActivity extends BaseActivity<ActivityRecommendBinding> implements OnRefreshListener {

    private MultiTypeAdapter adapter;
    private RecommendViewModel viewModel;

    private RecommendMoreData moreData;
    @Override
    public void init() {
        Bundle extras = getIntent().getExtras();
        // Without extras the type stays 0, and Bundle.getInt also returns 0 when the key is
        // absent, so no branch below matches: the title is left as is and search opens with kind
        // 0.
        int recommendKind = 0;
        if (extras != null) {
            recommendKind = extras.getInt("recommend_kind");
        }
        moreData = new RecommendMoreData();
        moreData.setType(recommendKind);
        // Search kind taken from the type: type one gives 1, type three gives 3, type two gives 2.
        // Type three is tested before type two, the same order the view model uses.
        int kind = 0;
        if (moreData.isTypeOne()) {
            //课程
            String title = getResources().getString(R.string.item_more_recommend_course);
            getDataBinding().titleBar.setTitle(title);
            kind = 1;
        } else if (moreData.isTypeThree()) {
            //大师公开课分享
            String title = getResources().getString(R.string.item_more_master_share);
            getDataBinding().titleBar.setTitle(title);
            kind = 3;
        } else if (moreData.isTypeTwo()) {
            //专题
            String title = getResources().getString(R.string.item_more_recommend_special_topic);
            getDataBinding().titleBar.setTitle(title);
            kind = 2;
        }
        getDataBinding().titleBar.setLeftImage(R.drawable.base_icon_back);
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copied into a final local because kind is reassigned above, and the anonymous listener
        // can capture only effectively final locals.
        int finalKind = kind;
        getDataBinding().titleBar.setRightImage(R.drawable.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openSearch(finalKind);
            }
        });

        // Building the view model also registers it with CourseRepository (see its constructor).
        viewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        // Must come before loadCourses: result handling calls refreshLayout on this binding.
        viewModel.setBinding(getDataBinding());
        adapter = new MultiTypeAdapter(viewModel.getItems());
        getDataBinding().recyclerView.setAdapter(adapter);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(this));
        // Registers the item binder for this type and the footer binder; items of a class with no
        // binder could not be shown.
        viewModel.bindAdapter(adapter, moreData);
        getDataBinding().refreshLayout.setEnableAutoLoadMore(true);
        getDataBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCourses(true);
            }
        });
        getDataBinding().refreshLayout.setOnRefreshListener(this);

        // The first load is a refresh, so it clears the list and asks for a page of 20.
        loadCourses(false);
    }

    private void loadCourses(boolean isLoadMore) {
        viewModel.loadData(moreData, isLoadMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCourses(false);
        // Load-more is turned back on here because the view model turns it off once a page comes
        // back shorter than requested.
        getDataBinding().refreshLayout.setEnableLoadMore(true);
    }

}
