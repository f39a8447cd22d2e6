/*
 * Shows a poster page for a live event that has not yet begun: the poster image and title from the
 * LiveBaseInfoBean, and a confirm button that either toggles a subscription or enters the live
 * page. Once the SDK's logged-in LiveData reports true, initSubscribeState asks the
 * ISubscribeCallback on an IO thread whether this live is subscribed. It then calls updateBtn on
 * the main thread, which recomputes the time left and either starts a once-per-second countdown or
 * sets a fixed label. The click handler and the countdown ticks share mSubscribe, mLeftTime and
 * mDisposable, and both run on the main thread.
 */
package com.netease.live.middleground.fragment;

import com.blankj.utilcode.util.BarUtils;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.YunxinLiveActivity;
import com.netease.live.middleground.base.BaseFragment;
import com.netease.live.middleground.databinding.ActivityPosterBinding;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PosterFragment extends BaseFragment<ActivityPosterBinding> implements View.OnClickListener {
    /**
     * Twelve hours in milliseconds (12 × 60 × 60 × 1000 = 43,200,000). updateBtn runs the
     * per-second countdown only when the start is at most this far away.
     */
    private static final long START_COUNT_TIME = 12 * 60 * 60 * 1000;
    private LiveBaseInfoBean mBaseInfoBean;
    /**
     * Milliseconds from the last recompute to the start. It stays fixed while a countdown runs and
     * is the base each tick subtracts from.
     */
    private long mTotalLeftTime;
    /**
     * Current milliseconds left. onClick compares it with zero to choose between toggling the
     * subscription and opening the live page.
     */
    private long mLeftTime;
    private SimpleDateFormat mSdf;
    /**
     * Non-null only while a countdown runs. onClick checks it to decide whether it must set the
     * button label itself.
     */
    private Disposable mDisposable;
    /**
     * Local subscription state. Clicks toggle it, and a fetched value overwrites it only when no
     * click changed it in the meantime.
     */
    private boolean mSubscribe = false;
    private LiveShareDialog liveShareDialog;

    /**
     * The bean goes straight into the field and init reads it from there. A null bean leaves the
     * poster, title, time fields and confirm listener unset.
     */
    public static PosterFragment getInstance(LiveBaseInfoBean mBaseInfoBean) {
        PosterFragment fragment = new PosterFragment();
        fragment.mBaseInfoBean = mBaseInfoBean;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    private void initSubscribeState() {
        final boolean localBefore = mSubscribe;
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // This runs on the subscribeOn scheduler and only emits the fetched value; the
                // main-thread consumer stores it in mSubscribe before updateBtn runs.
                emitter.onNext(LiveSdk.getInstance().getISubscribeCallback().isSubscribe(mBaseInfoBean.getLiveNo()));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean mSubscribe) throws Exception {
                        // Compared against the snapshot taken before the fetch, so a toggle made
                        // by a click while the fetch was in flight is kept. The button is
                        // refreshed either way.
                        if (PosterFragment.this.mSubscribe == localBefore) {
                            PosterFragment.this.mSubscribe = mSubscribe;
                        }
                        updateBtn();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed fetch still refreshes the button from whatever mSubscribe
                        // holds.
                        updateBtn();
                    }
                }));
    }


    @Override
    public void init() {
        BarUtils.setStatusBarLightMode(getActivity(), true);
        getDataBinding().ivBack.setOnClickListener(this);
        getDataBinding().ivShare.setOnClickListener(this);
        if (mBaseInfoBean != null) {
            LiveBaseInfoBean.TrailerBean trailerBean = mBaseInfoBean.getTrailer();
            if (trailerBean != null && trailerBean.getExtra() != null) {
                String imgLayout = trailerBean.getExtra().getMobilePicUrl();
                ImageLoader.load(getDataBinding().ivPoster, imgLayout);
            }
            getDataBinding().tvTitle.setText(mBaseInfoBean.getTitle());
            // Milliseconds until start, negative once the start has passed. updateBtn recomputes
            // both values, and mLeftTime also changes while a countdown runs.
            mLeftTime = mTotalLeftTime = mBaseInfoBean.getStartAt() - System.currentTimeMillis();
            getDataBinding().tvConfirm.setOnClickListener(this);
        }
        // updateBtn is reached only through initSubscribeState, so the confirm label keeps its
        // layout text until this LiveData reports true and the fetch finishes.
        LiveSdk.getInstance().getLoggedInLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    initSubscribeState();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().finish();

                break;
            case R.id.tv_confirm:
                // A logged-out user gets a toast and, if the host registered a login callback, a
                // login request carrying the live number. Nothing is toggled.
                if(!LiveSdk.getInstance().getLoggedInLiveData().getValue()){
                    OtherUtils.showToast(getActivity(),R.string.login_to_subscribe);
                    ILoginCallback iLoginCallback= LiveSdk.getInstance().getILoginCallback();
                    if(iLoginCallback!=null){
                        iLoginCallback.callLogin(mBaseInfoBean.getLiveNo());
                    }
                    return;
                }
                // Before the start, the button toggles the subscription through the host callback
                // and mSubscribe flips even with no callback. At zero or below, it opens the live
                // page through the hosting YunxinLiveActivity.
                if (mLeftTime > 0) {

                    ISubscribeCallback subscribe = LiveSdk.getInstance().getISubscribeCallback();
                    if (mSubscribe) {
                        if (subscribe != null) {
                            subscribe.onUnSubscribe(mBaseInfoBean.getLiveNo());
                        }
                    } else {
                        if (subscribe != null) {
                            subscribe.onSubscribe(mBaseInfoBean.getLiveNo());
                        }
                    }
                    mSubscribe = !mSubscribe;
                    // While a countdown runs, its next tick repaints the button from mSubscribe,
                    // so the label is set here only when there is no countdown.
                    if (mDisposable == null) {
                        getDataBinding().tvConfirm.setSelected(mSubscribe);
                        String tips = getString(mSubscribe ? R.string.subscribe_success : R.string.subscribe);
                        getDataBinding().tvConfirm.setText(tips);
                    }
                } else {
                    ((YunxinLiveActivity) getActivity()).openLivePage(mBaseInfoBean);
                }
                break;
            case R.id.ivShare:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused, and the bean is handed to it only when it is created.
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
     * Recomputes the time left from the bean's start time, cancels any running countdown, then
     * either starts a new countdown or sets a fixed label.
     */
    private void updateBtn() {
        if (mBaseInfoBean != null) {
            mLeftTime = mTotalLeftTime = mBaseInfoBean.getStartAt() - System.currentTimeMillis();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // Within START_COUNT_TIME of the start, count down once per second on the button
        if (mTotalLeftTime >= 0 && mTotalLeftTime <= START_COUNT_TIME) {
            // The GMT+0 formatter renders a millisecond duration as hours, minutes and seconds.
            // For example, 4,500 ms becomes 00:00:04, and any span up to 12 hours fits in HH.
            mSdf = new SimpleDateFormat("HH:mm:ss");
            mSdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            // Emits values 1 to 1 + total/1000, one per second, with the first emitted at once.
            // With 5,500 ms left the count is 6. Ticks 1 to 5 show 4,500, 3,500, 2,500, 1,500 and
            // 500 ms, and tick 6 gives 5,500 − 6,000 = −500, which switches to enter-live as the
            // sequence ends.
            addDisposable(mDisposable = Observable.intervalRange(1, 1 + mTotalLeftTime / 1000, 0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mLeftTime = mTotalLeftTime - aLong * 1000;
                            getDataBinding().tvConfirm.setSelected(mSubscribe);
                            // At zero or below the button is selected whatever the subscription
                            // state, and it shows the enter-live label.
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
            // Outside the countdown window, a start more than 12 hours away shows only the
            // subscription label, and a start already passed shows enter-live.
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
