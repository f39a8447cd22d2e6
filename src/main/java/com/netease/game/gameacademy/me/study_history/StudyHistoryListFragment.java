/*
 * Shows the user's study history, built by the shared StudyHistoryViewModel from
 * StudyHistoryRepository, with an edit mode for selecting and deleting entries. init registers the
 * fragment with the view model, fetches when logged in, and wires observers. selectedCount drives
 * the select-all and delete buttons, selectionChanged opens a delete confirmation, and the
 * repository's clearedEvent triggers a rebuild. Fetch results return through the
 * HttpUtils.Callback methods, which set hasMore from the batch size. Refresh and load-more do
 * nothing while edit mode is on.
 */
package com.netease.game.gameacademy.me.study_history;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.items.models.StudyHistoryModel;
import com.netease.game.gameacademy.base.items.viewbinder.BasicStringSeperatorViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleFromDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentStudyHistoryBinding;
import com.netease.game.gameacademy.me.interfaces.StudyHistoryOnclickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyHistoryListFragment extends BaseLoadMoreListFragment<FragmentStudyHistoryBinding>
implements StudyHistoryOnclickListener, HttpUtils.Callback {
    public static final int START_PAGE = 0;
    /**
     * Set from the size of the last fetched batch. Both toggleEditMode and onSuccess pass it to
     * setRefreshEnabled.
     */
    private boolean hasMore = true;
    /**
     * Set in onPause so the next onResume reloads. It starts false, so the first resume after
     * creation does not reload.
     */
    private boolean refreshOnResume = false;

    /**
     * Edit mode turns off both the pull-down and the footer, so the list cannot change under a
     * selection. Leaving it turns the pull-down back on and sets the footer from hasMore.
     */
    static void toggleEditMode(StudyHistoryListFragment fragment) {
        StudyHistoryViewModel.getInstance().toggleEditMode();
        // The view model flips first so updateEditUi reads the new mode.
        fragment.updateEditUi();
        if (StudyHistoryViewModel.getInstance().isEditMode()) {
            fragment.setLoadMoreEnabled(false);
            fragment.setRefreshEnabled(false);
        } else {
            fragment.setLoadMoreEnabled(true);
            fragment.setRefreshEnabled(fragment.hasMore);
        }
    }

    private void updateEditUi() {
        if (StudyHistoryViewModel.getInstance().isEditMode()) {
            getDataBinding().titleBar.setRightText(getString(R.string.btn_cancel));
            getDataBinding().buttonBar.setVisibility(View.VISIBLE);
            getDataBinding().lineView.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().titleBar.setRightText(getString(R.string.btn_edit));
            getDataBinding().buttonBar.setVisibility(View.GONE);
            getDataBinding().lineView.setVisibility(View.GONE);
            // Leaving edit mode drops any selection and resets the select-all label and delete
            // button, so the next edit session starts empty.
            StudyHistoryViewModel.getInstance().selectedItems.clear();
            getDataBinding().enterButton.setText(getString(R.string.btn_select_all));
            getDataBinding().deleteButton.setEnabled(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        TagTitleFromDescriptionItemViewBinder ivb = new TagTitleFromDescriptionItemViewBinder();
        // The view model is passed for all three callbacks, so row events go to it.
        ivb.setCallbacks(StudyHistoryViewModel.getInstance(), StudyHistoryViewModel.getInstance(), StudyHistoryViewModel.getInstance());
        adapter.register(StudyHistoryModel.class, ivb);
        adapter.register(String.class, new BasicStringSeperatorViewBinder(R.layout.item_string_seperator));
    }

    @Override
    protected void initListeners() {
        adapter.setItems(StudyHistoryViewModel.getInstance().items);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refreshLayout;
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().emptyText.setText(App.getAppContext().getString(R.string.empty_list_hint_study));
        getDataBinding().emptyIcon.setImageResource(R.drawable.icon_learn_history_empty);
    }

    @Override
    protected void onRefresh() {
        // Ignored in edit mode so the list stays put under a selection.
        if (! StudyHistoryViewModel.getInstance().isEditMode()) {
            StudyHistoryViewModel.getInstance().requestRefresh();
        }
    }

    @Override
    protected void onLoadMore() {
        if (!StudyHistoryViewModel.getInstance().isEditMode()) {
            // Ignored in edit mode. The result comes back through onFailure or onSuccess below.
            StudyHistoryRepository.getInstance().fetchHistory(true, this);
        }
    }

    @Override
    protected void reloadData() {
        StudyHistoryViewModel.getInstance().rebuildItems();
        // The edit action is enabled only when there is something to select.
        getDataBinding().titleBar.setRightTextEnable(StudyHistoryViewModel.getInstance().items.size() > 0);
        adapter.notifyDataSetChanged();
        getDataBinding().emptyLayout.setVisibility(
            StudyHistoryViewModel.getInstance().items.size() == 0 ? View.VISIBLE: View.INVISIBLE);
    }

    //
    // Callback methods of HttpUtils.Callback
    //
    @Override
    public void onFailure() {
        // A failed fetch shows a toast and closes the footer as if no more data existed.
        ToastUtils.showShort(R.string.load_more_failure);
        finishLoadMoreWithNoMoreData();
    }
    @Override
    public void onSuccess(Object count) {
        scheduleReload();
        // count must be an Integer here. Ten or more counts as a full batch: 10 sets hasMore true,
        // while 7 sets it false and turns refresh off. The footer is closed with no-more-data
        // either way.
        hasMore = (int) count >= 10;
        setRefreshEnabled(hasMore);
        finishLoadMoreWithNoMoreData();
    }


    @Override
    protected RecyclerView findRecyclerView() {
        return getDataBinding().listView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_history;
    }

    @Override
    public void init() {
        // Registers this fragment with the view model before the base init runs. onDestroy clears
        // it again with null, so the singleton does not keep a destroyed fragment.
        StudyHistoryViewModel.getInstance().startLoading(this);
        super.init();

        getDataBinding().titleBar.setTitle(getString(R.string.study_history));
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        getDataBinding().titleBar.setRightText(getString(R.string.btn_edit));
        getDataBinding().titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode(StudyHistoryListFragment.this);
            }
        });
        getDataBinding().setClickListener(this);
        // Brings the title, button bar and divider in line with the view model's current mode,
        // which as a singleton can outlive this fragment.
        updateEditUi();
        StudyHistoryViewModel.getInstance().selectedCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                // The checks run in this order, so isAllSelected wins over the empty-list case.
                // Leaving edit mode there also clears the selection through updateEditUi.
                if (count != null && StudyHistoryViewModel.getInstance().isEditMode()) {
                    getDataBinding().deleteButton.setEnabled(count > 0);
                    if (StudyHistoryViewModel.getInstance().isAllSelected()) {
                        getDataBinding().enterButton.setText(getString(R.string.btn_deselect_all));
                    } else if (StudyHistoryViewModel.getInstance().items.size() == 0) {
                        toggleEditMode(StudyHistoryListFragment.this);
                    } else {
                        getDataBinding().enterButton.setText(getString(R.string.btn_select_all));
                    }
                }
            }
        });

        StudyHistoryViewModel.getInstance().selectionChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean changed) {
                if (changed != null && changed) {
                    BlurBitmapUtil.showConfirmDialog((BaseActivity) getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            onDelete();
                        }
                    });
                    // Posting false resets the flag, so the dialog does not open again when this
                    // observer is re-attached and LiveData hands it the last value.
                    StudyHistoryViewModel.getInstance().selectionChanged.postValue(false);
                }
            }
        });
        StudyHistoryRepository.getInstance().clearedEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Any value, true or false, rebuilds the list.
                reloadData();
            }
        });
        // Logged-out users get no fetch, and both gestures are turned off.
        if (UserManager.getInstance().isLogin()) {
            if (!StudyHistoryViewModel.getInstance().isEditMode()) {
                StudyHistoryRepository.getInstance().fetchHistory(true, this);
            }
        } else {
            setLoadMoreEnabled(false);
            setRefreshEnabled(false);
        }
        getDataBinding().studyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard page = ARouter.getInstance().build("/home/HomeActivity");
                page.withBoolean("key_home_course", true);
                page.navigation();
            }
        });

    }

    //
    // Callback methods for StudyHistoryOnclickListener:
    //

    @Override
    public void onSelectAllClick() {
        StudyHistoryViewModel vm = StudyHistoryViewModel.getInstance();
        // The same button acts as a toggle. When everything is selected it clears the selection;
        // otherwise it adds every history from the repository. Both branches post the new count so
        // the observer updates the delete button.
        if (vm.isAllSelected()) {
            getDataBinding().enterButton.setText(getString(R.string.btn_select_all));
            vm.selectedItems.clear();
            vm.selectedCount.postValue(vm.selectedItems.size());
        } else {
            getDataBinding().enterButton.setText(getString(R.string.btn_deselect_all));
            vm.selectedItems.addAll(StudyHistoryRepository.getInstance().getAllHistories());
            vm.selectedCount.postValue(vm.selectedItems.size());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete() {
        StudyHistoryViewModel vm = StudyHistoryViewModel.getInstance();
        // An empty selection does nothing. Otherwise the repository deletes the chosen entries,
        // the selection is cleared, a count of 0 is posted to disable delete, and the list is
        // rebuilt.
        if (vm.selectedItems.size() > 0) {
            StudyHistoryRepository.getInstance().deleteHistories(vm.selectedItems);
            vm.selectedItems.clear();
            vm.selectedCount.postValue(vm.selectedItems.size());
            reloadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StudyHistoryViewModel.getInstance().startLoading(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshOnResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshOnResume = false;
            getDataBinding().refreshLayout.postDelayed(new Runnable() {
               @Override
               public void run() {
                   reloadData();
               }
            }, 1000);
        }
    }
}
