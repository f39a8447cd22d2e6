/*
 * Fetches the content categories, splits them into top-level tabs and child categories, and hands
 * both lists to a paging adapter that drives the tab strip. onActivityCreated gets the ViewModel,
 * starts the request and observes categoryLiveData; each posted response goes to
 * handleCategoryResponse, which fills the lists and calls setupTabs on success or shows an empty
 * or retry view. The id-to-name and id-to-parent maps are static, so they outlive this fragment
 * and let buildCategoryLabel serve list item binders without a fragment reference.
 */
package com.netease.game.gameacademy.nshow;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.nshow.databinding.FragmentNshowBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NSHOWFragment extends BaseFragment<FragmentNshowBinding> {

    /**
     * Static maps filled from every successful category response; duplicate ids overwrite earlier
     * entries, and nothing is ever removed.
     */
    private static LongSparseArray<String> categoryNames = new LongSparseArray<>();
    private static LongSparseArray<Long> parentIds = new LongSparseArray<>();
    /**
     * Viewmodel
     */
    NShowViewModel viewModel;

    /**
     * Builds the "# " label from the static maps, which are empty until a category response has
     * arrived; missing names become "". Example: category 7 with parent 3, names "Art" and
     * "Sketch", gives "# Art Sketch" when hasParent is true and "# Sketch" when false. An unknown
     * parent falls back to id 0, so the parent name is usually blank and the label becomes "#
     * Sketch".
     */
    public static String buildCategoryLabel(long categoryId, boolean hasParent) {
        if (hasParent) {
            long parentId = parentIds.get(categoryId) == null ? 0 : parentIds.get(categoryId);
            return TextUtils.concat("# ", categoryNames.get(parentId) == null ? "" : categoryNames.get(parentId), " ", categoryNames.get(categoryId) == null ? "" : categoryNames.get(categoryId)).toString();
        } else {
            StringBuilder sb = new StringBuilder("# ");
            sb.append(categoryNames.get(categoryId) == null ? "" : categoryNames.get(categoryId));
            return sb.toString();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nshow;
    }

    @Override
    public void init() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadCategories and the observer below, since both use this field; the
        // retry runnable in handleCategoryResponse reuses it too.
        viewModel = ViewModelProviders.of(this).get(NShowViewModel.class);

        viewModel.loadCategories();
        // The fragment's view lifecycle is used as the owner here; the observer is tied to
        // the current view and lasts until that view is destroyed.
        viewModel.categoryLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The observer is raw, so the value is cast; a null value is passed on and ignored
                // by handleCategoryResponse.
                ApiResponse categoryResponse = (ApiResponse) o;
                handleCategoryResponse(categoryResponse);
            }
        });
    }

    private List<NShowCategoryBean.ArrayBean.DatasBean> parentList;
    private List<NShowCategoryBean.ArrayBean.DatasBean> childList;

    /**
     * Reacts only to -2 (loaded) and -3 (error); -1 (request started) falls to the default branch
     * and changes nothing.
     */
    private void handleCategoryResponse(ApiResponse categoryResponse) {
        if (categoryResponse != null) {
            switch (categoryResponse.getRequestCode()) {
                case -2:
                    if (categoryResponse.getFactory().isSuccess()) {
                        // New lists on each success, so a reload after a retry does not keep
                        // categories from an earlier response.
                        parentList = new ArrayList<>();
                        childList = new ArrayList<>();

                        try {
                            // Any exception in this block, such as an unexpected data type or a
                            // null array, is caught below; the tabs are then never set up and no
                            // empty view is shown.
                            List<NShowCategoryBean.ArrayBean.DatasBean> categories = ((NShowCategoryBean) categoryResponse.getFactory().getData()).getArray().getDatas();
                            if (categories != null && !categories.isEmpty()) {
                                for (NShowCategoryBean.ArrayBean.DatasBean category : categories) {
                                    categoryNames.put(category.getId(), category.getName());
                                    parentIds.put(category.getId(), category.getParentId());

                                    // Example: a parentId of 3 makes the category a child; 0 or a
                                    // negative value makes it a top-level tab.
                                    if (category.getParentId() > 0) {
                                        childList.add(category);
                                    } else {
                                        parentList.add(category);
                                    }
                                }

                                setupTabs();
                            } else {
                                showNoInternetView(null, getDataBinding().rootLayout, R.drawable.icon_data_empty, R.string.base_nshow_empty, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case -3:
                    // Only status 2004 shows the retry view; other -3 responses leave the screen
                    // as it is.
                    if (categoryResponse.getStatus() == 2004) {
                        showNoInternetView(new Runnable() {
                            @Override
                            public void run() {
                                // The retry hides the message first, then calls loadCategories
                                // again, whose next response comes back through this method.
                                hideNoInternetView();
                                viewModel.loadCategories();
                            }
                        }, getDataBinding().rootLayout, R.drawable.icon_no_internet, R.string.base_hint_no_internet, R.string.btn_refresh);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Expects parentList and childList to have been filled by handleCategoryResponse just before.
     */
    private void setupTabs() {
        // 排序
        Collections.sort(parentList, new ComparatorNShowTitle());
        // 首页
        NShowCategoryBean.ArrayBean.DatasBean index = new NShowCategoryBean.ArrayBean.DatasBean();
        // The synthetic first tab uses id -23L, the same key NShowViewModel uses when caching
        // recommended items. It is inserted after sorting so that it always stays at index 0.
        index.setPosition(0);
        index.setId(-23L);
        index.setName(getString(R.string.show_title_default));
        parentList.add(0, index);

        // Titles are built in parentList order, the same list the adapter receives, so tab i and
        // page i refer to the same category.
        final String[] strTabs = new String[parentList.size()];
        for (int i = 0; i < strTabs.length; i++) {
            strTabs[i] = parentList.get(i).getName() == null ? "" : parentList.get(i).getName();
        }
        MainViewPagerStateAdapter adapter = new MainViewPagerStateAdapter(getChildFragmentManager(), parentList, childList);
        getDataBinding().viewPager.setAdapter(adapter);
        getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager, strTabs);
    }

}
