/*
 * Overlay that lists the share targets configured in LiveSdk and hands the current live info to
 * the chosen target's callback. setLiveBaseInfoBean may be called any time before a tap, because
 * the item listener reads the field only when clicked. Tapping the overlay outside an item hides
 * it.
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

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.ShareLandscapeItemBinder;
import com.netease.live.middleground.databinding.LayoutLiveLandscapeShareBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.IShareCallBack;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.ShareItemBean;

import java.util.ArrayList;
import java.util.List;

public class LiveLandscapeShareView extends FrameLayout {
    private LayoutLiveLandscapeShareBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Copy of the SDK's share items taken once in init, so items added to the SDK later do not
     * appear here.
     */
    private List<ShareItemBean> mList;
    private LiveBaseInfoBean baseInfoBean;


    public void setLiveBaseInfoBean(LiveBaseInfoBean baseInfoBean) {
        this.baseInfoBean = baseInfoBean;
    }



    public LiveLandscapeShareView(@NonNull Context context) {
        this(context, null);
    }

    public LiveLandscapeShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLandscapeShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_live_landscape_share, this, true);
        mList = new ArrayList<>();
        // A null list from LiveSdk leaves mList empty, and the adapter then shows no items.
        List<ShareItemBean> shareItemBeans = LiveSdk.getInstance().getShareItemBeans();
        if(shareItemBeans!=null){
            mList.addAll(shareItemBeans);
        }

        adapter = new MultiTypeAdapter(mList);
        adapter.register(ShareItemBean.class, new ShareLandscapeItemBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
                // position indexes mList, which backs the adapter. Without a callback the tap does
                // nothing, and if setLiveBaseInfoBean was never called the callback receives null.
                IShareCallBack callBack = mList.get(position).getCallBack();
                if(callBack!=null){
                    callBack.onShare(baseInfoBean);
                }

            }
        }));

        binding.recyclerView.setAdapter(adapter);
        // A click on the root hides the whole overlay; clicks on items go to the binder's listener
        // instead.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }
}
