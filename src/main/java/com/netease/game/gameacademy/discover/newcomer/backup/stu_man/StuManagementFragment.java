/*
 * Shows the student list for the chosen batch and jobs, and owns the filter pop-up. init gets the
 * view model, makes itself the filter callback and builds the pop-up, which renders
 * viewModel.popItems. It also observes filterChanged, which reloads the list, and studentsChanged,
 * which refreshes the adapter. loadStudents runs only once a batch and at least one job are
 * picked, and its consumer rewrites viewModel.students in place. The fragment counts as visible
 * only while its parent is, and becoming visible refetches batches, jobs and students.
 */
package com.netease.game.gameacademy.discover.newcomer.backup.stu_man;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.BaseListFragment;
import com.netease.game.gameacademy.base.FilterPopInterface;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.databinding.PopFilterWindowBinding;
import com.netease.game.gameacademy.base.items.interfaces.IStudentInfo;
import com.netease.game.gameacademy.base.items.viewbinder.BasicStringSeperatorViewBinder;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudentInfoService;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.find.R;

import java.util.List;

public class StuManagementFragment extends BaseListFragment<FragmentBaseListBinding> implements FilterPopInterface {

    private StudentManageViewModel viewModel;

    private PopupWindow popupWindow;

    private void loadStudents() {
        // -1 is the initial selectedBatchId and means no batch is picked yet. With no job ids the
        // request is skipped as well.
        if (this.viewModel == null || this.viewModel.selectedBatchId == -1L || this.viewModel.selectedJobIds.size() == 0)
            return;
        // Example: ids [3, 7] serialize to "[3,7]", and the substring below yields "3,7".
        String jsonParam = HttpUtils.getGson().toJson(this.viewModel.selectedJobIds);
        // drop the surrounding brackets of the serialized id array
        String jobParam = jsonParam.substring(1, jsonParam.length() - 1);
        StudentInfoService infoService = HttpUtils.getRetrofit().create(StudentInfoService.class);
        // The last two request arguments are fixed at 0 and 10. StudentListConsumer replaces the
        // rows with the answer's and posts studentsChanged.
        FTPReply.subscribe(infoService.getStudentList(this.viewModel.selectedBatchId,
                jobParam, 0, 10),
                new StudentListConsumer(this.viewModel),
                new StudentListErrorConsumer(this.viewModel));
    }

    private boolean isParentVisible(boolean isVisible) {
        // Both the given flag and the parent's hint must be true, and with no parent the fragment
        // never counts as visible.
        return (getParentFragment() != null && isVisible && getParentFragment().getUserVisibleHint());
    }

    @Override
    protected void initData() {
        adapter.register(IStudentInfo.class, new StudentInfoViewBinder());
    }

    @Override
    public void initListeners() {
        // Hands viewModel.students to the adapter once. Later loads change that list in place, and
        // studentsChanged triggers notifyDataSetChanged instead of a new setItems.
        adapter.setItems(viewModel.students);
    }

    @Override
    public void clearFilter() {
        // Dismisses the pop-up 200 ms later instead of at once, and does nothing if init has not
        // built it yet.
        if (popupWindow != null) {
            (getView()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 200);
        }
    }

    @Override
    public void applyFilter() {
        // Opens only after both the batch and job lists have arrived, which is when
        // refreshPopItems has filled popItems. It disables the parent's toggle view and turns its
        // arrow 180 degrees, and onDismiss reverses both.
        if(viewModel != null && viewModel.jobLoaded && viewModel.batchLoaded) {
            getParentFragment().getView().findViewById(R.id.llxxgl).setEnabled(false);
            getParentFragment().getView().findViewById(R.id.ivxxgl).animate().rotation(180).start();
            popupWindow.showAsDropDown(getParentFragment().getView().findViewById(R.id.lltabs));
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return isParentVisible(super.getUserVisibleHint());
    }

    @Override
    public void init() {
        // viewModel is assigned before super.init(). initListeners dereferences it, so it must not
        // run before this line.
        viewModel = ViewModelProviders.of(this).get(StudentManageViewModel.class);
        viewModel.filterCallback = this;

        super.init();
        // Every filter change triggers a reload, and loadStudents drops it while the batch or the
        // jobs are unset.
        viewModel.filterChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                loadStudents();
            }
        });

        viewModel.studentsChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                adapter.notifyDataSetChanged();
            }
        });

        // Built once per fragment instance, so a repeated init keeps the existing window.
        if (popupWindow == null) {
            PopFilterWindowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pop_filter_window, null, false);
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(String.class, new BasicStringSeperatorViewBinder(R.layout.item_filter_seperator));
            // Strings in popItems go to the separator binder and Lists to the tag binder, matching
            // popItems' order of a header followed by its list.
            adapter.register(List.class, new ItemFilterStuManViewBinder(viewModel));
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            // popItems may still be empty here. refreshPopItems later fills this same list once
            // both loads succeed.
            adapter.setItems(viewModel.popItems);
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    (getView()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The toggle view is re-enabled only after 200 ms, while the arrow
                            // turns back at once.
                            getParentFragment().getView().findViewById(R.id.llxxgl).setEnabled(true);
                        }
                    }, 200);
                    getParentFragment().getView().findViewById(R.id.ivxxgl).animate().rotation(0).start();
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadStudents();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint passed to super is combined with the parent's visibility, so a child under a
        // hidden parent stays non-visible and loads nothing.
        isVisibleToUser = isParentVisible(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null) {
            // The batch and job lists are refetched on every show. loadStudents runs straight away
            // with the current selection and does not wait for these requests.
            viewModel.loadBatches();
            viewModel.loadJobs();
            loadStudents();
        }
    }

    @Override
    public boolean hasSelection() {
        // Reports whether the pop-up is showing, not whether any filter is chosen.
        if(popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }
}
