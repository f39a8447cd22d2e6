/*
 * Shows a tab strip over a view pager with one page per child category. onCreate reads the child
 * list from the arguments and sorts it with ComparatorNShowTitle; init then builds the labels and
 * the pager adapter from that same sorted list, so tab i and page i refer to the same category.
 */
package com.netease.game.gameacademy.nshow.multi;

import android.os.Bundle;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.nshow.ComparatorNShowTitle;
import com.netease.game.gameacademy.nshow.R;
import com.netease.game.gameacademy.nshow.databinding.FragmentMultiPageBinding;

import java.util.Collections;
import java.util.List;

public class MultiPageFragment extends BaseFragment<FragmentMultiPageBinding> {
    private static final String PARAM_NSHOW_CATEGORY = "parentType";
    private static final String PARAM_CHILDREN_CATEGORY = "childrenType";
    private List<NShowCategoryBean.ArrayBean.DatasBean> childTypes;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_page;
    }

    @Override
    public void init() {
        // With no child categories, no adapter is set and the pager stays empty.
        if (childTypes != null && !childTypes.isEmpty()) {
            String[] labels = new String[childTypes.size()];
            for (int i = 0; i < childTypes.size(); i++) {
                labels[i] = childTypes.get(i).getName();
            }
            // Pages are nested in this fragment's child fragment manager, so their lifecycle
            // follows this fragment.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), childTypes);
            getDataBinding().viewPager.setAdapter(adapter);
            getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager, labels);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            NShowCategoryBean.ArrayBean.DatasBean nshowCategory = getArguments().getParcelable(PARAM_NSHOW_CATEGORY);
            childTypes = getArguments().getParcelableArrayList(PARAM_CHILDREN_CATEGORY);
            // Sorting happens here, before init, so labels and pages both use the sorted order.
            Collections.sort(childTypes, new ComparatorNShowTitle());
        }
    }
}
