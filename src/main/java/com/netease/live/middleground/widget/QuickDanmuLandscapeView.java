/*
 * Landscape strip of preset danmu: a FrameLayout that inflates its layout into itself and shows
 * the items in a RecyclerView laid out by FlowLayoutManager. setQuickDanmu sorts the given list
 * and hands it to the adapter; tapping an item sends that item's content to the DanmuSendListener
 * with the flag true. Every constructor chains to the three-argument one, so init runs once per
 * instance.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.QuickDanmuBinder;
import com.netease.live.middleground.databinding.LayoutQuickDanmuLandscapeBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.bean.QuickDanmuBean;
import com.netease.live.middleground.utils.DanmuSendListener;

import java.util.Collections;
import java.util.List;

public class QuickDanmuLandscapeView extends FrameLayout {
    private LayoutQuickDanmuLandscapeBinding mBinding;
    private MultiTypeAdapter mQuickDanmuAdapter;
    private DanmuSendListener mOnSendListener;

    public QuickDanmuLandscapeView(@NonNull Context context) {
        this(context, null);
    }

    public QuickDanmuLandscapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickDanmuLandscapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quick_danmu_landscape, this, true);
        mQuickDanmuAdapter = new MultiTypeAdapter();
        mQuickDanmuAdapter.register(QuickDanmuBean.class, new QuickDanmuBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
                // The item is read from the adapter's current list, which is the sorted list last
                // passed to setQuickDanmu.
                QuickDanmuBean item = (QuickDanmuBean) mQuickDanmuAdapter.getItems().get(position);
                if (mOnSendListener != null) {
                    // A tap with no listener set is silently ignored.
                    mOnSendListener.onSendDanmu(item.getContent(), true);
                }
            }
        }));
        mBinding.recyclerView.setAdapter(mQuickDanmuAdapter);
        mBinding.recyclerView.setLayoutManager(new FlowLayoutManager());
    }

    public LayoutQuickDanmuLandscapeBinding getBinding() {
        return mBinding;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public QuickDanmuLandscapeView setOnSendListener(DanmuSendListener onSendListener) {
        mOnSendListener = onSendListener;
        return this;
    }

    public void setQuickDanmu(List<QuickDanmuBean> quickDanmu) {
        if (quickDanmu != null) {
            // Sorts the caller's own list in place by QuickDanmuBean's natural order, so the
            // caller sees the new order too. A null list keeps the current items; an empty list
            // clears the strip.
            Collections.sort(quickDanmu);
            mQuickDanmuAdapter.setItems(quickDanmu);
            mQuickDanmuAdapter.notifyDataSetChanged();
        }
    }
}
