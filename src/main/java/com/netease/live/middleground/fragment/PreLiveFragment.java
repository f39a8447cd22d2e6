/*
 * Shows the pre-live page for a live event: event info, a trailer area, and a confirm button that
 * toggles a subscription before the start and enters the live page after it. The trailer area is
 * either a picture banner (type 1) or a cover that opens a video (type 2). init wires the views,
 * then the listeners, then the data. Once the logged-in LiveData reports true, initSubscribeState
 * fetches the subscription state on an IO thread and passes it to updateBtn on the main thread,
 * which either runs a once-per-second countdown or sets a fixed label. Clicks, fetch results and
 * countdown ticks all share mSubscribe and mLeftTime on the main thread.
 */
package com.netease.live.middleground.fragment;

import com.blankj.utilcode.util.BarUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.YunxinLiveActivity;
import com.netease.live.middleground.base.BaseFragment;
import com.netease.live.middleground.databinding.ActivityPreLiveBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.network.ILoginCallback;
import com.netease.live.middleground.network.ISubscribeCallback;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.widget.LiveShareDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PreLiveFragment extends BaseFragment<ActivityPreLiveBinding> implements View.OnClickListener {

    /**
     * Twelve hours in milliseconds (43,200,000). updateBtn counts down only when the start is more
     * than zero and at most this far away.
     */
    private static final long START_COUNT_TIME = 12 * 60 * 60 * 1000;
    private long mTotalLeftTime;
    private long mLeftTime;
    private SimpleDateFormat mSdf;
    /**
     * Non-null only while a countdown runs. onClick relies on it to know whether a tick will
     * repaint the button.
     */
    private Disposable mDisposable;
    /**
     * Toggled by clicks, and replaced by a fetched value only when it is unchanged since that
     * fetch began.
     */
    private boolean mSubscribe;
    private LiveBaseInfoBean mBaseInfoBean;
    private LiveShareDialog liveShareDialog;
    /**
     * The bean is kept in a field. A null bean leaves the info view, trailer and time fields
     * unset, and the cover and confirm clicks then pass null on.
     */
    public static PreLiveFragment getInstance(LiveBaseInfoBean mBaseInfoBean) {
        PreLiveFragment fragment = new PreLiveFragment();
        fragment.mBaseInfoBean = mBaseInfoBean;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_live;
    }

    @Override
    public void init() {
        // Views are styled first, then listeners are attached, then the data fills the views and
        // starts the login observation.
        initView();
        initEvents();
        initData();
    }

    private void initData() {
        if (mBaseInfoBean != null) {
            getDataBinding().liveInfoView.setLiveInfo(mBaseInfoBean);
            LiveBaseInfoBean.TrailerBean trailer = mBaseInfoBean.getTrailer();
            if (trailer != null && trailer.getExtra() != null) {
                int type = trailer.getType();
                LiveBaseInfoBean.ExtraBean extraBean = trailer.getExtra();
                // Type 1 shows the picture list in the banner and hides the cover and overlay.
                // Type 2 shows the cover, overlay and play icon instead. Any other type leaves the
                // layout as inflated.
                if (type == 1) {
                    List<String> picUrlOverlist = extraBean.getPicUrlList();
                    // Auto-play is enabled only when there are at least two pictures, since a
                    // single picture has nothing to cycle to.
                    getDataBinding().banner.setAutoPlayAble(picUrlOverlist != null && picUrlOverlist.size() > 1);
                    // The third argument is an empty tips list, so the banner items carry no
                    // captions.
                    getDataBinding().banner.setData(R.layout.bga_banner_item_image, picUrlOverlist, new ArrayList<String>());
                    getDataBinding().banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String item, int position) {
                            ImageLoader.load(itemView, item);
                        }
                    });
                    getDataBinding().ivCover.setVisibility(View.GONE);
                    getDataBinding().ivOverlay.setVisibility(View.GONE);
                } else if (type == 2) {
                    ImageLoader.load(getDataBinding().ivCover, mBaseInfoBean.getCoverUrl());
                    getDataBinding().banner.setVisibility(View.GONE);
                    getDataBinding().ivPlay.setVisibility(View.VISIBLE);
                    getDataBinding().ivCover.setVisibility(View.VISIBLE);
                    getDataBinding().ivOverlay.setVisibility(View.VISIBLE);
                }

            }
            // Computed whether or not there is a trailer, and negative once the start has passed.
            // mLeftTime keeps this value until updateBtn recomputes it.
            mLeftTime = mTotalLeftTime = mBaseInfoBean.getStartAt() - System.currentTimeMillis();
        }
        // updateBtn is reached only from this path, so the confirm label keeps its layout text
        // until login is reported and the fetch succeeds.
        LiveSdk.getInstance().getLoggedInLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    initSubscribeState();
                }
            }
        });
    }

    private void initEvents() {
        getDataBinding().ivCover.setOnClickListener(this);
        getDataBinding().ivBack.setOnClickListener(this);
        getDataBinding().ivShare.setOnClickListener(this);
        getDataBinding().tvConfirm.setOnClickListener(this);
    }

    private void initView() {
        // Style the banner's private indicator container through reflection
        try {
            // The banner offers no public access to its indicator container, so the private field
            // is read by name. If it is missing or not a LinearLayout, the exception is printed
            // and the default styling stays.
            Field mPointRealContainerLl = getDataBinding().banner.getClass().getDeclaredField("mPointRealContainerLl");
            mPointRealContainerLl.setAccessible(true);
            LinearLayout mPointRealContainerLlObj = (LinearLayout) mPointRealContainerLl.get(getDataBinding().banner);
            // Padding of 10 dp on each side and 3 dp top and bottom around the indicator dots,
            // converted to pixels for the current display.
            mPointRealContainerLlObj.setPadding(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(3.0F), ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(3.0F));
            mPointRealContainerLlObj.setBackgroundResource(R.drawable.shape_point_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the poster page, this page turns status-bar light mode off.
        BarUtils.setStatusBarLightMode(getActivity(), false);
    }

    private void initSubscribeState() {
        final boolean localBefore = mSubscribe;
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // This runs on the subscribeOn scheduler and only emits the fetched value; the
                // main-thread consumer stores it in mSubscribe before updateBtn runs.
                ISubscribeCallback callback = LiveSdk.getInstance().getISubscribeCallback();
                // With no subscribe callback registered, the emitted value is the snapshot itself,
                // so mSubscribe is unchanged and only updateBtn takes effect.
                emitter.onNext(callback != null ? callback.isSubscribe(mBaseInfoBean.getLiveNo()) : localBefore);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean mSubscribe) throws Exception {
                        // If a click changed mSubscribe while the fetch ran, that toggle is kept
                        // and the fetched value is dropped. The button is refreshed in both cases.
                        if (PreLiveFragment.this.mSubscribe == localBefore) {
                            PreLiveFragment.this.mSubscribe = mSubscribe;
                        }
                        updateBtn();
                    }
                }, new Consumer<Throwable>() {
                    // A failed fetch does nothing here, so updateBtn is not called and the button
                    // keeps its current label.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_confirm:
                // A logged-out user gets a toast and, if a login callback exists, a login request
                // for this live number. No subscription change happens.
                if(!LiveSdk.getInstance().getLoggedInLiveData().getValue()){
                    OtherUtils.showToast(getActivity(),R.string.login_to_subscribe);
                    ILoginCallback iLoginCallback= LiveSdk.getInstance().getILoginCallback();
                    if(iLoginCallback!=null){
                        iLoginCallback.callLogin(mBaseInfoBean.getLiveNo());
                    }
                    return;
                }

                // With time left, the button toggles the subscription, and mSubscribe flips even
                // without a callback. Otherwise it opens the live page, which assumes the host is
                // a YunxinLiveActivity.
                if (mLeftTime > 0) {
                    ISubscribeCallback subscribe = LiveSdk.getInstance().getISubscribeCallback();
                    if (mSubscribe) {
                        if(subscribe!=null) {
                            subscribe.onUnSubscribe(mBaseInfoBean.getLiveNo());
                        }
                    } else {
                        if(subscribe!=null) {
                            subscribe.onSubscribe(mBaseInfoBean.getLiveNo());
                        }
                    }
                    mSubscribe = !mSubscribe;
                    // A running countdown repaints the label on its next tick, so the label is set
                    // directly only when none is running.
                    if (mDisposable == null) {
                        getDataBinding().tvConfirm.setSelected(mSubscribe);
                        String tips = getString(mSubscribe ? R.string.subscribe_success : R.string.subscribe);
                        getDataBinding().tvConfirm.setText(tips);
                    }
                } else {
                    ((YunxinLiveActivity)getActivity()).openLivePage(mBaseInfoBean);
                }
                break;
            // The cover is clickable only in the type 2 layout. It opens a VideoFragment for the
            // bean, and only when the host is a YunxinLiveActivity.
            case R.id.iv_cover:
                VideoFragment videoFragment = VideoFragment.newInstance(mBaseInfoBean);
                if(getActivity() instanceof YunxinLiveActivity){
                        ((YunxinLiveActivity)getActivity()).addFragment(videoFragment);
                }
                break;
        }
    }

    /**
     * Built once with the bean and the danmu setting off, then reused on later clicks.
     */
    private void showShareDialog() {
        if (liveShareDialog == null) {
            liveShareDialog = new LiveShareDialog(getContext());
            liveShareDialog.setLiveBaseInfo(mBaseInfoBean);
            liveShareDialog.withDanmuSetting(false);
        }
        liveShareDialog.show();
    }




    /**
     * Cancels any running countdown first, then recomputes the time left from the bean, then
     * chooses between a countdown and a fixed label.
     */
    private void updateBtn() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mBaseInfoBean != null) {
            mLeftTime = mTotalLeftTime = mBaseInfoBean.getStartAt() - System.currentTimeMillis();
        }
        // Within START_COUNT_TIME of the start, count down once per second on the button
        if (mTotalLeftTime > 0 && mTotalLeftTime <= START_COUNT_TIME) {
            // GMT+0 makes the formatter print the duration itself rather than a local clock time.
            // For example, 3,723,000 ms prints as 01:02:03.
            mSdf = new SimpleDateFormat("HH:mm:ss");
            mSdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            // Emits 1 to 1 + total/1000, one value per second, starting at once. With 2,400 ms
            // left the count is 3: ticks show 1,400 ms and 400 ms, and the third gives 2,400 −
            // 3,000 = −600, which switches to enter-live as the sequence completes.
            addDisposable(mDisposable = Observable.intervalRange(1, 1 + mTotalLeftTime / 1000, 0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Each tick subtracts from the fixed total rather than from the
                            // previous value, so a delayed tick does not push later ticks off.
                            mLeftTime = mTotalLeftTime - aLong * 1000;
                            getDataBinding().tvConfirm.setSelected(mSubscribe);
                            // At zero or below the button is forced to selected and shows the
                            // enter-live label, whatever the subscription state.
                            if (mLeftTime <= 0) {
                                getDataBinding().tvConfirm.setSelected(true);
                                getDataBinding().tvConfirm.setText(R.string.enter_live);
                            } else {
                                String tips = getString(mSubscribe ? R.string.subscribe_success : R.string.subscribe);
                                getDataBinding().tvConfirm.setText(mSdf.format(new Date(mLeftTime)) + " " + tips);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    })
            );
        } else {
            // Outside the window, a start more than 12 hours away shows the subscription label,
            // and a start at or before now shows enter-live.
            getDataBinding().tvConfirm.setSelected(mSubscribe);
            if (mLeftTime <= 0) {
                getDataBinding().tvConfirm.setSelected(true);
                getDataBinding().tvConfirm.setText(R.string.enter_live);
            } else {
                String tips = getString(mSubscribe ? R.string.subscribe_success : R.string.subscribe);
                getDataBinding().tvConfirm.setText(tips);
            }
        }
    }
}
