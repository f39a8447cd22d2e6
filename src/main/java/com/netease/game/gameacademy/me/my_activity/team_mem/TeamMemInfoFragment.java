/*
 * Shows the fields of the info JSON passed in json_info as a list, editable when isEdit is true.
 * It hands the JSON to the shared PersonalInfoViewModel and binds the view model's fieldDataList
 * directly to the adapter. It redraws whenever the view model posts a new JSON string.
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.me.R;

/**
 * 详情
 */
public class TeamMemInfoFragment extends BaseFragment<FragmentBaseListBinding> {


    /**
     * json_info
     */
    public String json_info;


    /**
     * is_edit
     */
    public boolean isEdit;

    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void init() {

        final PersonalInfoViewModel viewModel = PersonalInfoViewModel.getInstance();
        viewModel.setJsonInfo(json_info);
        adapter = new MultiTypeAdapter();
        // The adapter keeps the view model's own list, so a rebuild in setJsonInfo shows up after
        // a notify.
        adapter.setItems(viewModel.fieldDataList);

        adapter.register(TeamMemberFieldData.class, new TeamMemInfoViewBinder(isEdit, viewModel));
        RecyclerView recyclerView = getDataBinding().recyclerView;
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        viewModel.jsonLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if ((String) o != null) {
                    adapter.notifyDataSetChanged();
                    // Posting null marks the change as handled; the null check above skips that
                    // reset value.
                    viewModel.jsonLiveData.postValue(null);
                }
            }
        });

    }
}
