/*
 * Shows a bottom sheet that lists the share targets held by LiveSdk in a four-column grid and,
 * optionally, two danmu controls in place of the title. The constructor inflates the layout, wires
 * the cancel and danmu buttons, configures the window and sheet, then calls initShare to copy the
 * share items and attach the click handler. A tap on a target passes whatever live info
 * setLiveBaseInfo last stored to that item's callback, so callers set it before the user can tap.
 * withDanmuSetting switches between the plain share title and the danmu group.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.ShareItemBinder;
import com.netease.live.middleground.databinding.LayoutLiveShareDialogBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.IShareCallBack;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.ShareItemBean;

import java.util.ArrayList;
import java.util.List;

public class LiveShareDialog extends BottomSheetDialog {
    private final LayoutLiveShareDialogBinding mBinding;
    private MultiTypeAdapter adapter;
    /**
     * Private copy of the share items; grid positions reported by the click handler index into
     * this list.
     */
    private List<ShareItemBean> mList;
    private DanmuSettingListener mSettingListener;
    /**
     * Stays null until setLiveBaseInfo is called, and is then passed to onShare as it is.
     */
    private LiveBaseInfoBean mLiveBaseInfoBean;

    public LiveShareDialog(@NonNull Context context) {
        super(context, R.style.SheetDialog);
        setCanceledOnTouchOutside(true);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_live_share_dialog, null, false);
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.tvDanmuScreening.setOnClickListener(v -> {
            if (mSettingListener != null) {
                mSettingListener.onDanmuScreening();
            }
        });
        mBinding.tvDanmuSetting.setOnClickListener(v -> {
            if (mSettingListener != null) {
                mSettingListener.onDanmuSettings();
            }
        });
        // The sheet's layout is neither resized nor panned when a soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The sheet cannot be dragged down to hidden; it closes through cancel, a target tap or a
        // touch outside.
        getBehavior().setHideable(false);
        setContentView(mBinding.getRoot());
        initShare();
    }

    private void initShare() {
        mList = new ArrayList<>();
        // A null result from the SDK leaves the grid empty instead of failing.
        List<ShareItemBean> list = LiveSdk.getInstance().getShareItemBeans();
        if (list != null) {
            mList.addAll(list);
        }
        adapter = new MultiTypeAdapter(mList);
        adapter.register(ShareItemBean.class, new ShareItemBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
                // The sheet is dismissed first, and the share callback runs afterwards.
                dismiss();
                IShareCallBack callBack = mList.get(position).getCallBack();
                if (callBack != null) {
                    callBack.onShare(mLiveBaseInfoBean);
                }
            }
        }));
        mBinding.rvShare.setAdapter(adapter);
        // Four columns: six targets, for example, lay out as a row of four and then a row of two.
        mBinding.rvShare.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public void setDanmuSettingListener(DanmuSettingListener listener) {
        mSettingListener = listener;
    }

    public void setLiveBaseInfo(LiveBaseInfoBean liveBaseInfoBean) {
        mLiveBaseInfoBean = liveBaseInfoBean;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * true shows the danmu group and hides the share title; false does the reverse.
     */
    public void withDanmuSetting(boolean withSetting) {
        mBinding.tvShareTitle.setVisibility(withSetting ? View.GONE : View.VISIBLE);
        mBinding.groupDanmuSettings.setVisibility(withSetting ? View.VISIBLE : View.GONE);
    }

    /**
     * Each callback runs only if a listener has been set; otherwise the danmu buttons do nothing.
     */
    public interface DanmuSettingListener {
        void onDanmuScreening();

        void onDanmuSettings();
    }
}
