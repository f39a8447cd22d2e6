/*
 * Shows one type of search results, or for type 0 a combined view, in a load-more list fed by the
 * shared SearchViewModel singleton. init reads resType to set the refresh and load-more switches
 * and to subscribe to per-type status codes. Each code either empties the list or schedules
 * reloadData, which asks the view model to fill dataList and shows or hides the empty view.
 * Tapping a row opens a detail screen for its model, and tapping a "more" row moves the parent
 * pager to that type's tab. Becoming visible makes resType the view model's current search tab.
 */
package com.netease.game.gameacademy.course.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.items.models.MasterShareModel;
import com.netease.game.gameacademy.base.items.models.SubjectModel;
import com.netease.game.gameacademy.base.items.viewbinder.ActivityLargeItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.SearchMoreBinder;
import com.netease.game.gameacademy.base.items.viewbinder.StringMoreSeperatorViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleFromDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleResNumDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.base.widget.viewpager.TopTabViewPagerFragment;
import com.netease.game.gameacademy.course.R;

public class GlobalSearchResultListFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding> implements IClickCallback {
    /**
     * Result type of this page: 0 combines types 1, 2 and 3, while 1, 2, 3 and 6 show one type
     * each. init branches on it, so it must be set first; any other value subscribes to no status
     * codes.
     */
    public int resType;
    /**
     * Set by the first setUserVisibleHint call from a pager. Once it is set, onResume stops forcing
     * the page visible.
     */
    boolean visibleHintSet = false;
    /**
     * True only for types other than 0 and 6. It gates the footer (next page) and the code 2 branch
     * below.
     */
    private boolean loadMoreEnabled2;

    @Override
    protected void loadInitialData() {
        getDataBinding().emptyImage.setImageResource(R.drawable.icon_search_empty);
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onRefresh() {
        // Nothing is read back here; new rows appear only when reloadData runs again.
        SearchViewModel.getInstance().reloadCurrentTab();

    }

    /**
     * Subscribes this fragment, as lifecycle owner, to the Integer status codes for one type and
     * skips null values. Every non-null code first ends any pending load-more in the no-more-data
     * state. The branch taken depends on this page's resType, not on the observed type.
     */
    private void observeSearchResult(int resType) {
        SearchViewModel.getInstance().tabLiveData.get(resType).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o == null) {
                    return;
                }
                finishLoadMoreWithNoMoreData();
                int code = ((Integer) o).intValue();
                // On the combined page all three observed types share this switch: a 0 from any of
                // them empties the whole list, and any other code reloads it. For example, a 1
                // from type 2 reloads without the toast.
                if (GlobalSearchResultListFragment.this.resType == 0) {
                    String msg = "searchcode: " + code;

                    switch (code) {
                        case 0:
                            getDataBinding().refreshLayout.setEnableLoadMore(false);
                            adapter.getItems().clear();
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            scheduleReload();
                            break;
                    }
                } else {
                    switch (code) {
                        case 0:
                            getDataBinding().refreshLayout.setEnableLoadMore(false);
                            adapter.getItems().clear();
                            adapter.notifyDataSetChanged();
                            break;
                        // Code 1 toasts the load-more failure, turns load-more off and still
                        // reloads the list.
                        case 1:
                            com.blankj.utilcode.util.ToastUtils.showShort(R.string.load_more_failure);
                            getDataBinding().refreshLayout.setEnableLoadMore(false);
                            scheduleReload();
                            break;
                        // resType is never 0 in this branch, so only type 6 leaves the load-more
                        // switch as it was; other types turn it on.
                        case 2:
                            if (loadMoreEnabled2) {
                                getDataBinding().refreshLayout.setEnableLoadMore(loadMoreEnabled2);
                            }
                            scheduleReload();
                            break;
                        // Code 3 reloads and turns load-more off; codes outside 0 to 3 change
                        // nothing beyond the no-more-data call above.
                        case 3:
                            scheduleReload();
                            getDataBinding().refreshLayout.setEnableLoadMore(false);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Each model class maps to one row layout. This fragment is the click callback, handled in
        // onClick(ITitleImg).
        adapter.register(CourseModel.class, new TagTitleCommentItemViewBinder(null, this));
        adapter.register(MasterShareModel.class, new TagTitleFromDescriptionItemViewBinder(null, this));
        adapter.register(SubjectModel.class, new TagTitleResNumDescriptionItemViewBinder(null, this));
        adapter.register(String.class, new StringMoreSeperatorViewBinder());
        // Integer items are "more" rows whose value is a result type.
        adapter.register(Integer.class, new SearchMoreBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MultiTypeAdapter multiTypeAdapter, View view, int index) {
                Object item = multiTypeAdapter.getItems().get(index);
                int type = (Integer) item;
                // switch the parent pager to the tab of the tapped result type
                if (GlobalSearchResultListFragment.this.getParentFragment() instanceof TopTabViewPagerFragment) {
                    TopTabViewPagerFragment fragment = (TopTabViewPagerFragment) GlobalSearchResultListFragment.this.getParentFragment();
                    // Maps the type to a pager position: 1, 2 and 3 keep their number, 6 goes to
                    // 4, and any other value falls back to tab 0. For example, a "more" row
                    // holding 6 shows tab 4; this must stay in step with
                    // SearchActivity.SearchPagerCallback.getItem.
                    int tabIndex = 0;
                    switch (type) {
                        case 1:
                            tabIndex = 1;
                            break;
                        case 2:
                            tabIndex = 2;
                            break;
                        case 3:
                            tabIndex = 3;
                            break;
                        case 6:
                            tabIndex = 4;
                            break;
                    }
                    fragment.getDataBinding().viewPager.setCurrentItem(tabIndex);
                }
            }
        }));
        adapter.register(ActivityModel.class, new ActivityLargeItemViewBinder(this));
    }

    @Override
    protected void reloadData() {
        // The view model puts the rows for resType into dataList, the list the adapter received in
        // initListeners, and the adapter is then redrawn.
        SearchViewModel.getInstance().getTabItems(resType, dataList);
        adapter.notifyDataSetChanged();

        // An empty result shows the empty layout with the current keyword; otherwise the layout is
        // set INVISIBLE and still takes up its space.
        if (dataList.size() == 0) {
            getDataBinding().emptyKeywordView.setKeyword(SearchViewModel.getInstance().keyword.getValue());
            getDataBinding().emptyLayout.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        // reloadData fills dataList, so the adapter must be given that same list here.
        adapter.setItems(dataList);
    }

    @Override
    public void init() {
        super.init();

        // Types 0 and 6 get no footer (next page), and the pull-down is off for every type.
        loadMoreEnabled2 = resType != 0 && resType != 6;
        // Pull-to-refresh follows the flag: on for types other than 0 and 6, off for those two.
        // Load-more starts off, and in this class only a code 2 result turns it on.
        setRefreshEnabled(loadMoreEnabled2);
        setLoadMoreEnabled(false);

        // The combined page removes the refresh layout's margins and listens to types 1, 2 and 3
        // but not 6; single-type pages listen only to their own type.
        if (resType == 0) {
            ((RelativeLayout.LayoutParams) getDataBinding().refreshLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            observeSearchResult(1);
            observeSearchResult(2);
            observeSearchResult(3);
        } else if (resType == 1 || resType == 3 || resType == 2 || resType == 6) {
            observeSearchResult(resType);
        }
    }

    @Override
    public void onClick(ITitleImg mutableLiveData) {
        if (mutableLiveData instanceof CourseModel) {
            RouterUtils.openCourseDetail(((CourseModel) mutableLiveData).getId(), 1);
        } else if (mutableLiveData instanceof SubjectModel) {
            RouterUtils.openSubjectDetail(((SubjectModel) mutableLiveData).getId(), 2);
        } else if (mutableLiveData instanceof ActivityModel) {
            ActivityModel activityModel = (ActivityModel) mutableLiveData;
            // The activity's note is used as the web page URL; a null or empty note makes the tap
            // do nothing.
            String url = activityModel.getNote();
            if (!TextUtils.isEmpty(url)) {
                RouterUtils.openWebViewWithInfo(url, activityModel.getId(), 6,
                        activityModel.getTitle(), activityModel.getDescription(), activityModel.getSubTitle(), BitmapUtil.buildShareUrl(activityModel.getId(), 6, 1));
            }

        } else if (mutableLiveData instanceof MasterShareModel) {
            RouterUtils.openCourseDetail(((MasterShareModel) mutableLiveData).getId(), 3);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // setUserVisibleHint always sets visibleHintSet, so the flag is saved and restored around
        // this call. Hiding the page on pause then does not count as a pager call, and onResume
        // keeps forcing visibility for a page that is not in a pager.
        boolean hintSet = visibleHintSet;
        setUserVisibleHint(false);
        visibleHintSet = hintSet;

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no pager call yet, the page marks itself visible, which also sets the view model's
        // tab. The flag is then cleared again so the next resume repeats this.
        if (!visibleHintSet) {
            setUserVisibleHint(true);
            visibleHintSet = false;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        visibleHintSet = true;

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Only becoming visible changes the current search tab; hiding leaves it as it was.
            SearchViewModel.getInstance().setSearchTab(resType);
        }
    }


}
