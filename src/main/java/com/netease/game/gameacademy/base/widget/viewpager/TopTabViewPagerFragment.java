/*
 * Hosts a tab strip over a ViewPager whose pages come from a BaseFragmentPagerAdapter callback.
 * Callers store the titles, callback, text size and scroll-nesting flag first; init then builds
 * the adapter from them with the child fragment manager and wires up the tabs. setTabData may also
 * be called later: it pushes the new callback into the existing adapter and rebinds the tabs,
 * after which refreshTabs rebuilds the pages.
 */
package com.netease.game.gameacademy.base.widget.viewpager;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.FragmentToptabViewpagerBinding;

public class TopTabViewPagerFragment extends BaseFragment<FragmentToptabViewpagerBinding> {


    private BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback itemCallback;
    private String[] titles;
    protected BaseFragmentPagerAdapter pagerAdapter;
    private boolean nestedInScrollView;
    private int textSize = 16;

    public void setTabs(String[] titles,
                        BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback callback,
                        int textSize) {
        // textSize is only stored here and read in init, so calling this after init leaves the tab
        // text size unchanged.
        setTabData(titles,callback);
        this.textSize = textSize;
    }

    public void refreshTabs() {
        // Needs init to have run first, since pagerAdapter is null until then.
        pagerAdapter.notifyDataSetChanged();
        getDataBinding().tabLayout.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_toptab_viewpager;
    }

    @Override
    public void init() {
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), itemCallback);
        getDataBinding().viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive.
        getDataBinding().viewPager.setOffscreenPageLimit(2);
        if (titles != null && titles.length > 0) {
            getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager, titles);
        }
        getDataBinding().viewPager.setNestedInScrollView(nestedInScrollView);
        getDataBinding().tabLayout.setTextSize(textSize);
    }

    public void setNestedInScrollView(boolean nestedInScrollView) {
        this.nestedInScrollView = nestedInScrollView;
    }

    public void setTabData(String[] titles, BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback callback) {
        this.itemCallback = callback;
        this.titles = titles;
        if (pagerAdapter != null) {
            pagerAdapter.setCallback(callback);
        }

        if (getDataBinding() != null && getDataBinding().tabLayout != null) {
            getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager, this.titles);
        }
    }
}
