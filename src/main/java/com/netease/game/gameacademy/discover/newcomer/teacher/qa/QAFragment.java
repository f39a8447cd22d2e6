/*
 * Shows a teacher's list of student questions, loaded ten at a time through QAViewModel and
 * filtered by a filterType chosen in a two-option drop-down popup. The questionList observer
 * either replaces or appends dataList, depending on the refresh layout's state. reloadData then
 * rebuilds the adapter items, putting a date string before the first question of each day. A
 * floating batch button and the cancel button call togglePanel, which switches the registered
 * QAItemBinding into select mode and sends a payload to every question row. The write-answer
 * button joins the selected ids and opens the reply screen, and a local update_qa_list broadcast
 * triggers a new refresh.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.FilterPopInterface;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionDetailBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionListBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.GamePopupWindow;
import com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout;
import com.netease.game.gameacademy.discover.newcomer.FilterTagAdapter;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentQaBinding;
import com.netease.game.gameacademy.find.databinding.PopTeacherQaBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class QAFragment extends BaseLoadMoreListFragment<FragmentQaBinding> implements FilterPopInterface {

    private QAViewModel viewModel;

    /**
     * Offset of the last appended page: reset to 0 by a refresh response and advanced by 10, the
     * fixed page size, for each load-more response.
     */
    private int pageOffset = 0;

    /**
     * Copied from each successful response; onRefresh issues a request only while it is true, and
     * finishLoadMoreResult receives it after every response.
     */
    private boolean hasMore = true;

    /**
     * Created in code in onViewCreated and attached only to a RelativeLayout root; visible only
     * when filterType is 1, the list is non-empty and the select panel is hidden.
     */
    ImageView batchButton;

    /**
     * Selected popup option index plus one, so 1 or 2; sent with every question request, and the
     * value 2 makes togglePanel do nothing.
     */
    int filterType = 1;

    /**
     * Built lazily on the first applyFilter call and reused afterwards.
     */
    private GamePopupWindow filterPopup;

    @Override
    public boolean hasSelection() {

        if (filterPopup == null) {
            return false;
        }

        return filterPopup.isShowing();
    }

    @Override
    protected RecyclerView findRecyclerView() {

        return getDataBinding().list;
    }

    /**
     * The answer panel's visibility is what every caller uses to decide whether select mode is on.
     */
    final boolean isPanelVisible() {
        return getDataBinding().answerLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Flips select mode: swaps the answer panel and the batch button, tells the item binder the
     * new mode, and sends payload 1 (enter) or 0 (leave) to each question row, so
     * QAItemBinding.onBindPayloads animates the checkbox instead of doing a full rebind.
     */
    final void togglePanel() {

        if (filterType == 2) {
            return;
        }

        boolean isPanelVisible = isPanelVisible();

        QAItemBinding itemBinding = getItemBinding();
        // The mode is set before the notifications, so the payload rebinds and the row click
        // handlers, which read the field at click time, see the new value.
        itemBinding.setSelectMode(!isPanelVisible);

        if (isPanelVisible) {
            batchButton.setVisibility(View.VISIBLE);
            getDataBinding().answerLayout.setVisibility(View.GONE);
            for (Object value : adapter.getItems()) {
                if (value instanceof QuestionDetailBean) {
                    // indexOf returns the first equal item; payload 0 makes updateCheckbox hide
                    // the checkbox, slide the content back and drop that bean from the selection.
                    adapter.notifyItemChanged(adapter.getItems().indexOf(value), 0);
                }
            }
        } else {
            batchButton.setVisibility(View.GONE);
            getDataBinding().answerLayout.setVisibility(View.VISIBLE);
            for (Object value : adapter.getItems()) {
                if (value instanceof QuestionDetailBean) {
                    adapter.notifyItemChanged(adapter.getItems().indexOf(value), 1);
                }
            }
        }


        // While the panel is shown, the refresh layout gets a negative 20dp bottom margin, for
        // example -60px at density 3; closing the panel restores 0.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) getRefreshLayout().getLayoutParams());

        if (!isPanelVisible) {
            layoutParams.bottomMargin = -CommonUtils.dp2px(App.getAppContext(), 20);
        } else {
            layoutParams.bottomMargin = 0;
        }
        getRefreshLayout().setLayoutParams(layoutParams);
    }

    /**
     * Searches the type pool for the registered QAItemBinding, so selection and mode are read from
     * the instance that actually binds rows; the fallback new instance is unregistered and holds
     * no selection.
     */
    final QAItemBinding getItemBinding() {
        int size = adapter.getTypePool().size();
        for (int i = 0; i < size; i++) {
            ItemViewBinder binder = ((ItemViewBinder) adapter.getTypePool().getItemViewBinder(i));
            if (binder instanceof QAItemBinding) {
                return ((QAItemBinding) binder);
            }
        }

        return new QAItemBinding();
    }

    @Override
    protected void initData() {
        // String items render as date headers and QuestionDetailBean items as question rows;
        // reloadData and the divider logic rely on exactly these two types.
        adapter.register(String.class, new QADateItemBinding());
        adapter.register(QuestionDetailBean.class, new QAItemBinding());
    }

    @Override
    protected void initListeners() {
        // Points the adapter at dataList, which the response observer fills.
        adapter.setItems(dataList);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refreshLayout;
    }

    @Override
    protected void loadInitialData() {
        // Only prepares the empty-state text and image; the first request is started by
        // autoRefresh in init.
        getDataBinding().emptyText.setText("学生貌似没什么问题");
        getDataBinding().emptyImage.setImageResource(R.drawable.icon_activity_empty);
    }

    @Override
    protected void onRefresh() {

        if (hasMore) {
            viewModel.loadQuestions(pageOffset + 10, 10, filterType);
        }
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadQuestions(0, 10, filterType);
    }

    /**
     * Rebuilds the adapter contents from scratch. It keeps only questions that have a student,
     * records each index whose formatted updatedAt differs from the previous question's, then
     * inserts those date strings. For example, dates A, A, B give headers at 0 and 2.
     */
    @Override
    protected void reloadData() {

        List<QuestionDetailBean> temp = new ArrayList<QuestionDetailBean>();

        for (Object data : adapter.getItems()) {
            if (data instanceof QuestionDetailBean) {
                QuestionDetailBean detailBean = (QuestionDetailBean) data;
                // Beans without a student are dropped because QAItemBinding reads the student's
                // fields without a null check.
                if (detailBean.getStudent() != null) {
                    temp.add(detailBean);
                }
            }
        }

        // Date header for the first question of each day, keyed by its position.
        SparseArray<String> headers = new SparseArray<>();

        for (int i = 0; i < temp.size(); i++) {
            String date = BlurBitmapUtil.formatDate(temp.get(i).getUpdatedAt());

            if (i == 0) {
                headers.put(i, date);
            } else {
                String last = BlurBitmapUtil.formatDate(temp.get(i - 1).getUpdatedAt());

                if (!last.equals(date)) {
                    headers.put(i, date);
                }
            }
        }

        List<Object> copy = new ArrayList<>();
        copy.addAll(temp);

        // Inserting from the highest key down keeps the lower keys valid. With headers at 0 and 2,
        // inserting B at 2 and then A at 0 gives [A, q0, q1, B, q2]; ascending order would give
        // [A, q0, B, q1, q2].
        for (int i = headers.size() - 1; i >= 0; i--) {
            int pos = headers.keyAt(i);
            copy.add(pos, headers.get(pos));
        }

        // The adapter's list is cleared and refilled in place rather than replaced.
        adapter.getItems().clear();
        ((List<Object>) adapter.getItems()).addAll(copy);
        adapter.notifyDataSetChanged();

        // Emptiness is judged from dataList, not from the rebuilt adapter items.
        boolean isEmpty = dataList.size() == 0;

        getDataBinding().emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        // The batch button is hidden for filterType 2, for an empty list, or while the panel is
        // already open.
        batchButton.setVisibility(filterType == 2 || isEmpty || isPanelVisible() ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_qa;
    }

    /**
     * Creates the view model, observes questionList for every response, and starts the first load
     * with autoRefresh.
     */
    @Override
    public void init() {

        super.init();

        viewModel = ViewModelProviders.of(this).get(QAViewModel.class);

        viewModel.questionList.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BeanFactory response = (BeanFactory) o;

                // Refresh is re-enabled on every response, failures included.
                getRefreshLayout().setEnableRefresh(true);

                // Only status 1 counts as success; on any other status the list is unchanged, but
                // it is still redrawn and the loaders are finished.
                if (response.getStatus() == 1) {

                    hasMore = ((QuestionListBean) response.getData()).getArray().isHasMore();

                    // The refresh layout's current state tells which request this response
                    // answers: Refreshing replaces the list and resets pageOffset, and Loading
                    // appends the data and advances pageOffset by 10. In any other state the data
                    // is ignored.
                    if (getRefreshLayout().getState() == RefreshState.Refreshing) {

                        pageOffset = 0;
                        dataList.clear();
                        dataList.addAll(((QuestionListBean) response.getData()).getArray().getDatas());

                    } else if (getRefreshLayout().getState() == RefreshState.Loading) {
                        pageOffset += 10;
                        dataList.addAll(((QuestionListBean) response.getData()).getArray().getDatas());
                    }
                }

                reloadData();
                finishLoadMoreResult(hasMore);
            }
        });

        getRefreshLayout().autoRefresh();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the whole fragment lifetime; onDestroy unregisters this same receiver
        // instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_qa_list");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
    }

    /**
     * Acts only on the update_qa_list action, by auto-refreshing, which goes through the
     * observer's Refreshing branch.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println(intent);

            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if (intent.getAction().equals("update_qa_list")) {
                getRefreshLayout().autoRefresh();
            }
        }
    };

    /**
     * Builds the floating batch button, anchored 16dp from the right and 20dp from the bottom of a
     * RelativeLayout root. With any other root type it is never attached. It starts hidden until
     * reloadData decides its visibility.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        batchButton = new ImageView(getContext());
        batchButton.setImageResource(R.drawable.ic_batch);

        batchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });

        View root = getDataBinding().getRoot();

        if (root instanceof RelativeLayout) {

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = CommonUtils.dp2px(App.getAppContext(), 16);
            layoutParams.bottomMargin = CommonUtils.dp2px(App.getAppContext(), 20);

            ((RelativeLayout) root).addView(batchButton, layoutParams);
        }

        batchButton.setVisibility(View.GONE);

        getDataBinding().cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });

        FragmentQaBinding binding = getDataBinding();
        binding.writeAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection lives in the registered QAItemBinding and is filled by row taps in
                // select mode.
                QAItemBinding itemBinding = getItemBinding();
                ArrayList<QuestionDetailBean> selection = itemBinding.getSelectedItems();

                if (selection.isEmpty()) {
                    ToastUtils.showShort("没有选择问题");
                    return;
                }

                // Ids are joined with commas and the trailing comma is cut off, so ids 3 and 7
                // become "3,7"; the empty check above guarantees there is a comma to cut.
                StringBuilder ids = new StringBuilder();
                for (QuestionDetailBean detailBean : selection) {
                    ids.append(detailBean.getId()).append(",");
                }

                RouterUtils.openQAPeply(ids.toString().substring(0, ids.toString().length() - 1));

                // The panel closes 100ms after the reply screen opens, and its payload-0 rebinds
                // drop rebound rows from the selection.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        togglePanel();
                    }
                }, 100);
            }
        });
    }

    /**
     * Dismisses the popup if it exists, then refreshes with the current filterType; used both
     * after choosing an option and when the popup's content area is tapped.
     */
    @Override
    public void clearFilter() {

        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        getRefreshLayout().autoRefresh();
    }

    /**
     * On first use, builds the popup with two single-choice tags. On every call it disables the
     * parent's filter tab, swaps its arrow icon and shows the popup below the parent's tab row. It
     * needs a parent fragment whose view contains llwthd, ivwthd and lltabs.
     */
    @Override
    public void applyFilter() {
        if (filterPopup == null) {

            String titles[] = {"未回答", "已回答"};

            PopTeacherQaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pop_teacher_qa, null, false);

            binding.tagFlowLayout.setMaxSelectCount(1);

            FilterTagAdapter adapter = new FilterTagAdapter(Arrays.asList(titles));

            binding.tagFlowLayout.setAdapter(adapter);

            // The first option is selected by default.
            binding.tagFlowLayout.getAdapter().setSelectedList(0);
            binding.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Option index 0 or 1 becomes filterType 1 or 2. Switching from 1 to 2 closes
                    // an open panel first, because togglePanel ignores calls once filterType is 2.
                    final int type = selectPosSet.iterator().next() + 1;

                    if (filterType == 1 && type == 2 && isPanelVisible()) {
                        togglePanel();
                    }

                    batchButton.setVisibility((type == 1 && !isPanelVisible()) ? View.VISIBLE : View.GONE);

                    filterType = type;

                    clearFilter();
                }
            });

            binding.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearFilter();
                }
            });

            filterPopup = new GamePopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setOutsideTouchable(true);
            // On dismiss, the arrow icon is restored at once, but the tab is re-enabled only after
            // 200ms.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getParentFragment().getView().findViewById(R.id.llwthd).setEnabled(true);
                        }
                    }, 200);
                    ((ImageView) getParentFragment().getView().findViewById(R.id.ivwthd)).setImageResource(R.drawable.ic_arrow_black);
                }
            });
        }
        getParentFragment().getView().findViewById(R.id.llwthd).setEnabled(false);
        ((ImageView) getParentFragment().getView().findViewById(R.id.ivwthd)).setImageResource(R.drawable.ic_arrow_down_black);
        filterPopup.showAsDropDown(getParentFragment().getView().findViewById(R.id.lltabs));
    }

    /**
     * Closes the select panel only when it is open, so callers can leave select mode without
     * accidentally entering it.
     */
    public void tryTogglePanel() {
        try {
            if (isPanelVisible()) {
                togglePanel();
            }
        } catch (Exception exception) {

        }
    }
}
