/*
 * A portrait panel for managing danmu keyword filters, shown as a two-column grid above a text
 * input. Adding a keyword, removing one with its close icon, or toggling one on or off all edit
 * the single shared list mData in place. After each of these edits the whole list goes to
 * OtherUtils.noticeDanmuFilterChange and the adapter redraws. setScreenData loads a list from
 * outside without sending that notice, and setCancelListener only wires the cancel button.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.DanmuScreeningBinder;
import com.netease.live.middleground.databinding.LayoutScreeningDialogBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.DanmuFilter;
import com.netease.live.middleground.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class DanmuShieldPortraitView extends FrameLayout {

    private LayoutScreeningDialogBinding mBinding;

    /**
     * The adapter is built on this same list instance, so it must only be changed in place (clear,
     * add, remove) and never reassigned, or the grid would stop reflecting edits.
     */
    private List<DanmuFilter> mData;

    private MultiTypeAdapter mAdapter;

    public DanmuShieldPortraitView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuShieldPortraitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuShieldPortraitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_screening_dialog, this, true);
        mData = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mData);
        mAdapter.register(DanmuFilter.class, new DanmuScreeningBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View childView, int position) {
                // The close icon deletes the row, and a tap on any other child of the row flips
                // that filter's in-use flag instead.
                if (childView.getId() == R.id.iv_close) {
                    mData.remove(position);
                } else {
                    DanmuFilter filter = mData.get(position);
                    filter.setUse(!filter.isUse());
                }
                // The full list is sent rather than just the changed item, so whoever listens can
                // replace its filter set wholesale.
                OtherUtils.noticeDanmuFilterChange(mData);
                mAdapter.notifyDataSetChanged();
            }
        }));
        mBinding.rvData.setAdapter(mAdapter);
        mBinding.rvData.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The add button is enabled only while the input holds at least one character, so
                // an empty keyword cannot be added by tapping.
                mBinding.tvAdd.setEnabled(editable.length() != 0);
            }
        });

        mBinding.tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mBinding.etInput.getText().toString();
                DanmuFilter filter = new DanmuFilter(content);
                // The duplicate check uses List.contains, so whether a keyword with the same text
                // counts as present depends on how DanmuFilter defines equals.
                if (mData.contains(filter)) {
                    OtherUtils.showToast(getContext(), R.string.keyword_exists);
                } else {
                    // Inserting at index 0 puts the newest keyword first in the grid.
                    mData.add(0, filter);
                    OtherUtils.noticeDanmuFilterChange(mData);
                    mAdapter.notifyDataSetChanged();
                    // Clearing the input also fires afterTextChanged with length 0, which disables
                    // the add button again.
                    mBinding.etInput.setText("");
                    KeyboardUtils.hideSoftInput(mBinding.etInput);
                }
            }
        });
    }

    public void setCancelListener(OnClickListener listener) {
        mBinding.tvCancel.setOnClickListener(listener);
    }

    /**
     * A null argument is ignored and the current list kept. Otherwise the elements are copied into
     * mData so the adapter keeps its list reference. No change notice is sent here.
     */
    public void setScreenData(List<DanmuFilter> dataList) {
        if (dataList != null) {
            mData.clear();
            mData.addAll(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
