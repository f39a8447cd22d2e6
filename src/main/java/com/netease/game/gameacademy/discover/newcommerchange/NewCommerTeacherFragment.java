/*
 * Builds the teacher screen: a batch selector, a group chooser and three tabbed pages. Batches
 * come from NewCommerRepository, and the first one is shown and passed to dispatchBatchId. That
 * method loads the batch's groups and picks the first one, then dispatchGroupId pushes its id to
 * every page that is a GroupIdListFragment. Picking another batch in the picker, or tapping
 * another group chip, reruns the same chain from that step. The callbacks share groups,
 * selectedGroupIndex and batches, and init must fill pageFragments before any id is dispatched.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.CommonViewPagerStateAdapter;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.BatchesBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.GroupBean;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.discover.newcommerchange.binders.NewCommerGroupBinder;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.LayoutNewCommerTeacherBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人转全新后的老师
 */
public class NewCommerTeacherFragment extends BaseFragment<LayoutNewCommerTeacherBinding> {
    /**
     * Backing list of the horizontal group chips; the adapter holds this same list object, so it
     * is only changed in place and never reassigned after init.
     */
    List<GroupBean> groups;
    MultiTypeAdapter groupAdapter;
    /**
     * Position in groups of the chip currently marked selected; the click handler clears the flag
     * at this index first, so it must stay a valid index into groups.
     */
    int selectedGroupIndex;
    private List<Fragment> pageFragments;
    List<BatchesBean.BatchDetailBean> batches;
    /**
     * Created on the first click of the batch selector and reused on later clicks.
     */
    OptionsPickerView<BatchesBean.BatchDetailBean> optionsPicker;
    @Override
    public int getLayoutId() {
        return R.layout.layout_new_commer_teacher;
    }

    @Override
    public void init() {
        groups = new ArrayList<>();
        groupAdapter = new MultiTypeAdapter(groups);
        // The click handler below captures this layout manager to find the tapped chip's view and
        // measure its edges.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        groupAdapter.register(
                GroupBean.class, new NewCommerGroupBinder(getContext(), new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(MultiTypeAdapter adapter, View view, int position) {
                            // Keeps exactly one chip selected: clear the previous one, mark the
                            // tapped one, redraw the list, then remember the new index.
                            groups.get(selectedGroupIndex).setSelected(false);
                            GroupBean group = groups.get(position);
                            group.setSelected(true);
                            groupAdapter.notifyDataSetChanged();
                            selectedGroupIndex = position;
                            // The tapped chip is on screen, so its view exists, and its left and
                            // right edges show whether it is partly clipped.
                            View childView = layoutManager.findViewByPosition(position);
                            int left = childView.getLeft();
                            int right = childView.getRight();

                            if (left < 0) { // 如果item已经看不到了
                                // Example: left = -30px and 20dp = 60px give distance -90, so the
                                // list scrolls back 90px and the chip ends 20dp from the left
                                // edge.
                                int distance = left - ConvertUtils.dp2px(20);
                                getDataBinding().groupList.smoothScrollBy(distance, 0);
                            } else if (right > BlurBitmapUtil.getScreenWidth()
                                   ) { // 如果item已经看不到了
                                // Example: right = 1150px, screen width 1080px and 8dp = 24px give
                                // distance 94, so the list scrolls forward and leaves an 8dp
                                // margin on the right.
                                int distance = right - BlurBitmapUtil.getScreenWidth() + ConvertUtils.dp2px(8);
                                getDataBinding().groupList.smoothScrollBy(distance, 0);
                            }
                            // The pages reload their content for the newly chosen group.
                            dispatchGroupId(group.getId());

                    }
                }));
        getDataBinding().groupList.setAdapter(groupAdapter);
        getDataBinding().groupList.setLayoutManager(layoutManager);

        pageFragments = new ArrayList<>();
        pageFragments.add(new ResourceFragment());
        pageFragments.add(new StudentListFragment());
        pageFragments.add(new HomeworkFragment());

        // Titles must follow the order of pageFragments: resources, students, tasks.
        String[] tabTitle = new String[]{getString(R.string.learn_plan_title), getString(R.string.student), getString(R.string.task_title)};
        CommonViewPagerStateAdapter viewPagerAdapter = new CommonViewPagerStateAdapter(getChildFragmentManager(), pageFragments, tabTitle);
        // Keeps all three pages alive instead of destroying them while swiping between tabs.
        getDataBinding().viewPager.setOffscreenPageLimit(3);
        getDataBinding().viewPager.setAdapter(viewPagerAdapter);
        getDataBinding().tabLayout.setupWithViewPager(getDataBinding().viewPager);
        int tabCount = getDataBinding().tabLayout.getTabCount();
        // Tabs after the first lose their padding and get a fixed 52dp width, while the first tab
        // keeps its default sizing.
        for (int i = 1; i < tabCount; i++) {
            TabLayout.Tab tabAt = getDataBinding().tabLayout.getTabAt(i);
            ViewCompat.setPaddingRelative(tabAt.view, 0, 0, 0, 0);
            tabAt.view.getLayoutParams().width = ConvertUtils.dp2px( 52f);
        }
        getDataBinding().batchSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no batch or a single batch there is nothing to choose; this matches the
                // observer below, which shows the dropdown arrow only for two or more batches.
                if (batches == null || batches.size() <= 1) {
                    return;
                }
                if (optionsPicker == null) {
                    optionsPicker =
                            new OptionsPickerBuilder(
                                    getActivity(),
                                    new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(
                                                int options1, int options2, int options3, View v) {
                                           // options1 is the row index in the list passed to
                                           // setPicker, so it indexes batches directly.
                                           BatchesBean.BatchDetailBean bean = batches.get(options1);
                                            getDataBinding().batchSelector.setText(bean.getName());
                                            dispatchBatchId(bean.getId());

                                        }
                                    })
                                    .build();
                    // The picker takes its rows from batches once, when it is first built.
                    optionsPicker.setPicker(batches);
                }
                optionsPicker.show();
            }
        });
        NewCommerRepository.getInstance().getBatches().observe(this, new Observer<BatchesBean>() {
            @Override
            public void onChanged(BatchesBean bean) {
                if (bean != null) {
                    batches = bean.getFreshBatchList();
                    if (batches != null && batches.size() > 0) {
                        // The first batch is shown and loaded by default.
                        BatchesBean.BatchDetailBean batch = batches.get(0);
                        getDataBinding().batchSelector.setText(batch.getName());
                        //查询分组
                        dispatchBatchId(batch.getId());
                        if (batches.size() > 1) {
                            Resources resources = getResources();
                            Drawable drawable = resources.getDrawable(R.drawable.icon_xiala);
                            // setCompoundDrawables draws nothing without bounds, so they are set
                            // to the drawable's own minimum size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            getDataBinding().batchSelector.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            getDataBinding().batchSelector.setCompoundDrawables(null, null, null, null);
                        }

                    }
                }
            }
        });
    }


    /**
     * Loads the groups of one batch, chooses the first group and forwards its id to the pages.
     */
    private void dispatchBatchId(int batch) {
        NewCommerRepository.getInstance().getGroups(batch).observe(this, new Observer<List<GroupBean>>() {
            @Override
            public void onChanged(List<GroupBean> newcommerGroups) {
                // A null or empty result leaves the previous groups and pages untouched.
                if (newcommerGroups == null || newcommerGroups.size() == 0) {
                    return;
                }
                GroupBean group = newcommerGroups.get(0);
                // Several groups are shown as a scrollable chip list with the first preselected; a
                // single group is shown only as a text label, and groups is not updated.
                if (newcommerGroups.size() > 1) {
                    getDataBinding().groupName.setVisibility(View.GONE);
                    getDataBinding().groupList.setVisibility(View.VISIBLE);
                    selectedGroupIndex = 0;
                    group.setSelected(true);
                    groups.clear();
                    groups.addAll(newcommerGroups);
                    groupAdapter.notifyDataSetChanged();
                } else {
                    getDataBinding().groupName.setVisibility(View.VISIBLE);
                    getDataBinding().groupList.setVisibility(View.GONE);
                    // Example: a group named "A" with 12 students shows "A | 12人".
                    getDataBinding().groupName.setText(String.format("%s | %d人", group.getName(), group.getStudentNum()));
                }
                // Both branches dispatch the first group's id.
                dispatchGroupId(group.getId());
            }
        });


    }

    /**
     * Hands the group id to each page that is a GroupIdListFragment; any other page ignores it.
     */
    private void dispatchGroupId(String id) {
        for (Fragment fragment : pageFragments) {
            if (fragment instanceof GroupIdListFragment) {
                ((GroupIdListFragment) fragment).setGroupId(id);
            }
        }
    }
}
