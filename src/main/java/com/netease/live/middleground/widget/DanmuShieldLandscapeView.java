/*
 * Landscape panel for editing a list of danmu keyword filters. A two-column grid shows the
 * filters, and a text input with an add button creates new ones. mData is the single list the
 * adapter renders. Each change made here (add, remove or toggle) edits that list in place, passes
 * the whole list to OtherUtils.noticeDanmuFilterChange and refreshes the adapter. setScreenData
 * replaces the list's contents from outside without sending that notice.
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
import com.netease.live.middleground.databinding.LayoutDanmuScreeningLandscapeBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.DanmuFilter;
import com.netease.live.middleground.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class DanmuShieldLandscapeView extends FrameLayout {

    private LayoutDanmuScreeningLandscapeBinding mBinding;

    private MultiTypeAdapter mAdapter;
    /**
     * The adapter was given this exact instance, which is why setScreenData clears and refills it
     * instead of assigning a new list.
     */
    private List<DanmuFilter> mData;

    public DanmuShieldLandscapeView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuShieldLandscapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuShieldLandscapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu_screening_landscape, this, true);

        mData = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mData);

        DanmuScreeningBinder binder = new DanmuScreeningBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View childView, int position) {
                // A click on the close icon removes the filter at that position; a click on any
                // other child flips the filter's use flag. The position indexes mData directly.
                if (childView.getId() == R.id.iv_close) {
                    mData.remove(position);
                } else {
                    DanmuFilter filter = mData.get(position);
                    filter.setUse(!filter.isUse());
                }
                // Both branches report the full list after the change, then redraw every item.
                OtherUtils.noticeDanmuFilterChange(mData);
                mAdapter.notifyDataSetChanged();
            }
        });
        binder.setLandscapeStyle();

        mAdapter.register(DanmuFilter.class, binder);

        mBinding.rvData.setAdapter(mAdapter);
        mBinding.rvData.setLayoutManager(new GridLayoutManager(getContext(), 2));

        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the add button only while the field holds at least one character, and
                // whitespace counts as a character.
                mBinding.tvAdd.setEnabled(s.length() != 0);
            }
        });

        mBinding.tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mBinding.etInput.getText().toString();
                DanmuFilter filter = new DanmuFilter(keyword);
                // The duplicate test relies on DanmuFilter's equals. When a match is found, it
                // only shows a toast and keeps the typed text.
                if (mData.contains(filter)) {
                    OtherUtils.showToast(getContext(), R.string.keyword_exists);
                } else {
                    // New filters are inserted at index 0, so they appear in the first grid cell.
                    mData.add(0, filter);
                    OtherUtils.noticeDanmuFilterChange(mData);
                    mAdapter.notifyDataSetChanged();
                    // Clearing the field runs afterTextChanged with a length of 0, which disables
                    // the add button again.
                    mBinding.etInput.setText("");
                    KeyboardUtils.hideSoftInput(mBinding.etInput);
                }
            }
        });
    }

    /**
     * A null argument is ignored and the current filters stay. This path does not call
     * noticeDanmuFilterChange.
     */
    public void setScreenData(List<DanmuFilter> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }
}
