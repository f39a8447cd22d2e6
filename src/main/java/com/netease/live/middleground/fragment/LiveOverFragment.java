/*
 * Shows the ended-live screen for a room, reusing the pre-live layout with the banner and confirm
 * button hidden and the cover shown. Rooms whose authorityType is 2 wait for a password from
 * VerifyPasswordDialog before fetching video info; others fetch at once from init. getVideoInfo
 * queries the SDK callback on an IO thread, then on the main thread stores the result, closes the
 * password dialog and shows either a play button (status 2) or the over label. The play button
 * passes the room and the stored video info to a VideoFragment in the host activity.
 */
package com.netease.live.middleground.fragment;

import android.view.View;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.YunxinLiveActivity;
import com.netease.live.middleground.base.BaseFragment;
import com.netease.live.middleground.databinding.ActivityPreLiveBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.LiveVideoInfo;
import com.netease.live.middleground.widget.LiveShareDialog;
import com.netease.live.middleground.widget.VerifyPasswordDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveOverFragment extends BaseFragment<ActivityPreLiveBinding> implements View.OnClickListener {

    /**
     * Set only by getInstance; init reads it directly, so it must be non-null.
     */
    private LiveBaseInfoBean liveBaseInfoBean;
    /**
     * Holds the last password confirmed in the dialog; stays null for rooms without a password and
     * is passed to the lookup as is.
     */
    private String password;
    /**
     * Null until a lookup succeeds; the play button passes whatever value is present.
     */
    private LiveVideoInfo liveVideoInfo;
    private VerifyPasswordDialog passwordDialog;
    private LiveShareDialog liveShareDialog;

    public static LiveOverFragment getInstance(LiveBaseInfoBean liveBaseInfoBean) {
        LiveOverFragment fragment = new LiveOverFragment();
        fragment.liveBaseInfoBean = liveBaseInfoBean;
        return fragment;
    }

    /**
     * The SDK callback runs synchronously on Schedulers.io and emits one value; each password
     * confirm starts a new lookup. Status 2 gives tag state 7 with the play button, anything else
     * tag state 4 with the over label. On error the dialog is not dismissed and showErrorHint is
     * called, so the user can confirm again; without a dialog, errors are ignored.
     */
    private void getVideoInfo() {
        addDisposable(Observable.create(new ObservableOnSubscribe<LiveVideoInfo>() {
            @Override
            public void subscribe(ObservableEmitter<LiveVideoInfo> emitter) throws Exception {
                emitter.onNext(LiveSdk.getInstance().getIVideoInfoCallBack().getLiveVideoInfo(liveBaseInfoBean.getLiveNo(), password));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LiveVideoInfo>() {
            @Override
            public void accept(LiveVideoInfo liveVideoInfo) throws Exception {
                LiveOverFragment.this.liveVideoInfo = liveVideoInfo;
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                if (liveVideoInfo.getStatus() == 2) {
                    getDataBinding().tvOver.setVisibility(View.GONE);
                    getDataBinding().ivPlay.setVisibility(View.VISIBLE);
                    getDataBinding().liveInfoView.setTagState(7);
                } else {
                    getDataBinding().tvOver.setVisibility(View.VISIBLE);
                    getDataBinding().ivPlay.setVisibility(View.GONE);
                    getDataBinding().liveInfoView.setTagState(4);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (passwordDialog != null) {
                    passwordDialog.showErrorHint();
                }
            }
        }));

    }

    /**
     * Built once with the danmu setting turned off, then reused; later calls only show it again.
     */
    private void showShareDialog() {
        if (liveShareDialog == null) {
            liveShareDialog = new LiveShareDialog(getContext());
            liveShareDialog.setLiveBaseInfo(liveBaseInfoBean);
            liveShareDialog.withDanmuSetting(false);
        }
        liveShareDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_live;
    }

    @Override
    public void init() {
        getDataBinding().banner.setVisibility(View.GONE);
        getDataBinding().tvConfirm.setVisibility(View.GONE);
        getDataBinding().ivOverlay.setVisibility(View.VISIBLE);
        getDataBinding().liveInfoView.setLiveInfo(liveBaseInfoBean);
        ImageLoader.load(getDataBinding().ivCover, liveBaseInfoBean.getCoverUrl());
        getDataBinding().ivCover.setVisibility(View.VISIBLE);
        getDataBinding().ivPlay.setOnClickListener(this);
        getDataBinding().ivBack.setOnClickListener(this);
        getDataBinding().ivShare.setOnClickListener(this);
        // authorityType 2 gates the lookup behind the password dialog.
        if (liveBaseInfoBean.getAuthorityType() == 2) {
            passwordDialog = new VerifyPasswordDialog(getActivity());
            passwordDialog.show();
            passwordDialog.setOnConfirmListener(new VerifyPasswordDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String password) {
                    LiveOverFragment.this.password = password;
                    getVideoInfo();
                }
            });
        } else {
            getVideoInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity, play works only when hosted by a YunxinLiveActivity, and
        // share opens the share dialog.
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.iv_play) {
            if (getActivity() instanceof YunxinLiveActivity) {
                VideoFragment fragment = VideoFragment.newInstance(liveBaseInfoBean, liveVideoInfo);
                ((YunxinLiveActivity) getActivity()).addFragment(fragment);
            }
        } else if (id == R.id.iv_share) {
            showShareDialog();
        }
    }
}
