/*
 * Hosts the question screen for one live session. It publishes the live id to the shared
 * LiveQuestionViewModel, builds one page per entry of the question_live string array, and attaches
 * a filter popup offering two sort tags. Selecting a tab toggles that popup as a drop-down under
 * the tab layout and rotates the tab arrow icons. Picking a tag asks the view model to refresh
 * with the tag id and the current tab. The popup helper and view model are reached through
 * getInstance, so onDestroy releases both.
 */
package com.netease.game.gameacademy.me.live_question.detail;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.widget.filter_panel.FilterPopupHelper;
import com.netease.game.gameacademy.base.widget.filter_panel.FilterTag;
import com.netease.game.gameacademy.base.widget.filter_panel.IFilterTag;
import com.netease.game.gameacademy.base.widget.filter_panel.ItemFiltersViewBinder;
import com.netease.game.gameacademy.base.widget.tablayout.OnTabSelectListener;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityLiveQuestionDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveQuestionDetailActivity extends BaseActivity<ActivityLiveQuestionDetailBinding> {

    /**
     * Filled from the "live_id" intent extra. It keeps its default of 0 when the extra is missing.
     */
    @Autowired(name = "live_id")
    public long liveId;
    @Autowired(name = "live_title")
    public String liveTitle;

    private LiveQuestionPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_question_detail;
    }

    @Override
    public void init() {
        // Written to the shared instance before the pager adapter is attached, so the pages it
        // creates load with this session's id.
        LiveQuestionViewModel.getInstance().liveId = liveId;
        getDataBinding().titleBar.setTitle(liveTitle);
        String[] titles = getResources().getStringArray(R.array.question_live);
        pagerAdapter = new LiveQuestionPagerAdapter(this, getSupportFragmentManager(), titles);
        getDataBinding().viewPager.setAdapter(pagerAdapter);
        getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager, R.layout.tab_live_question);
        // Starts the second tab's arrow in the black look. The reselect handler later swaps red
        // and black between the two tabs.
        setTabArrow(1, false);
        getDataBinding().titleBar.setLeftImage(R.drawable.base_icon_back);
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // header title followed by the list of its tags
        ArrayList<Object> filterList = new ArrayList<>();
        List<IFilterTag> quiteFilterList = new ArrayList<>();
        quiteFilterList.add(new FilterTag(1, getString(R.string.order_question_time)));
        quiteFilterList.add(new FilterTag(2, getString(R.string.order_same_question)));

        // The popup list holds a header string followed by its tag list. Tag ids 1 (question time)
        // and 2 (same question) are what refresh later receives as its first argument.
        filterList.add(getString(R.string.order_header));
        filterList.add(quiteFilterList);

        FilterPopupHelper.getInstance().show(this, filterList, false, new ItemFiltersViewBinder.OnFilterTagClick() {
            @Override
            public void onTagClick(IFilterTag tag) {
                // A tag click always closes the popup. For a non-null tag it refreshes with the id
                // cast to int and the current tab index; for example, tag 2 picked while on tab 1
                // calls refresh(2, 1).
                FilterPopupHelper.getInstance().dismissPopup();
                if (tag != null) {
                    LiveQuestionViewModel.getInstance().refresh((int) tag.getId(), getDataBinding().tabLayout.getCurrentTab());
                }

            }
        }, null);
        getDataBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab toggles the popup. When hidden, the popup drops down under the
                // tabs and the selected tab's arrow rotates to 180. When shown, it closes and both
                // arrows rotate back to 0.
                if (!FilterPopupHelper.getInstance().isShowing()) {
                    FilterPopupHelper.getInstance().showAsDropDown(getDataBinding().tabLayout);
                    updateTabIcon(LiveQuestionDetailActivity.this, position, false);
                } else {
                    FilterPopupHelper.getInstance().dismissPopup();
                    updateTabIcon(LiveQuestionDetailActivity.this, 0, true);
                    updateTabIcon(LiveQuestionDetailActivity.this, 1, true);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab turns its own arrow red and the other black, and closes an
                // open popup while resetting both rotations. Only tabs 0 and 1 are handled: any
                // position other than 1 is treated as 0.
                if (position == 1) {
                    setTabArrow(0, false);
                    setTabArrow(1, true);
                    if (FilterPopupHelper.getInstance().isShowing()) {
                        FilterPopupHelper.getInstance().dismissPopup();
                        updateTabIcon(LiveQuestionDetailActivity.this, 1, true);
                        updateTabIcon(LiveQuestionDetailActivity.this, 0, true);
                    }
                } else {
                    setTabArrow(0, true);
                    setTabArrow(1, false);
                    if (FilterPopupHelper.getInstance().isShowing()) {
                        FilterPopupHelper.getInstance().dismissPopup();
                        updateTabIcon(LiveQuestionDetailActivity.this, 0, true);
                        updateTabIcon(LiveQuestionDetailActivity.this, 1, true);
                    }
                }
            }
        });

    }

    /**
     * Animates to an absolute angle, so repeated calls with the same flag leave the arrow where it
     * is; 180 marks the popup as open and 0 as closed. The tab view must contain iv_tab_icon.
     */
    static void updateTabIcon(LiveQuestionDetailActivity activity, int position, boolean selected) {
        ImageView îvTab = activity.getDataBinding().tabLayout.getTabView(position).findViewById(R.id.iv_tab_icon);
        îvTab.animate().rotation(selected ? 0 : 180).start();
    }

    /**
     * Changes only the arrow's color image, not its rotation; updateTabIcon handles rotation
     * separately.
     */
    final void setTabArrow(int tabPosition, boolean selected) {
        ImageView ivTab = (ImageView) getDataBinding().tabLayout.getTabView(tabPosition).findViewById(R.id.iv_tab_icon);
        ivTab.setImageResource(selected ? R.drawable.icon_arrow_down_red : R.drawable.icon_arrow_down_black);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are obtained through getInstance rather than owned by this activity, so they are
        // released explicitly when the screen is destroyed.
        FilterPopupHelper.getInstance().release();
        LiveQuestionViewModel.getInstance().release();
    }
}
