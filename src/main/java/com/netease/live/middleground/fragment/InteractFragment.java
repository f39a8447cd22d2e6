/*
 * Shows a live room's chat feed. Messages come in through IMNotice, which moves them onto the UI
 * thread. handleNimBean then routes each one by subclass: DanmuBean and DanmuTitleBean rows go
 * into the shared data list behind a MultiTypeAdapter, and NoticeBean text replaces the
 * announcement banner. Messages that arrive before the view binding exists are parked in tempData
 * and replayed from onResume. The list is kept near MAX_COUNT by dropping its oldest rows, and
 * auto-scroll to the newest row is held back while the user scrolls or the activity is not in
 * portrait, resuming two seconds after scrolling stops.
 */
package com.netease.live.middleground.fragment;

import com.blankj.utilcode.util.ThreadUtils;

import com.blankj.utilcode.util.BarUtils;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.ListDanmuBinder;
import com.netease.live.middleground.adapter.ListDanmuTitleBinder;
import com.netease.live.middleground.adapter.ListSystemDanmuBinder;
import com.netease.live.middleground.base.BaseFragment;
import com.netease.live.middleground.databinding.LayoutInteractFragmentBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.ClassLinker;
import com.netease.live.middleground.multitype.ItemViewBinder;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.widget.AnnoncementDialog;
import com.netease.live.middleground.widget.CustomDialog;
import com.netease.live.middleground.widget.DanmuTitleDialog;
import com.netease.live.middleground.widget.FadeOutItemDecoration;
import com.netease.live.middleground.widget.LikeView;
import com.netease.live.middleground.widget.ListDanmuClickView;
import com.netease.live.middleground.widget.LiveAnnouncementTextView;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuTitleBean;
import com.netease.live.middleground.yunxin.nim.bean.NimBean;
import com.netease.live.middleground.yunxin.nim.bean.NoticeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InteractFragment extends BaseFragment<LayoutInteractFragmentBinding> implements OnItemChildClickListener {

    /**
     * Upper bound on rows kept in data; both insertion paths trim the oldest rows against it.
     */
    private static final int MAX_COUNT = 60;
    /**
     * Buffer for messages received while getDataBinding() is null; drained and cleared in
     * onResume.
     */
    private List<NimBean> tempData;
    /**
     * Raw list shared as the adapter's items, holding DanmuBean and DanmuTitleBean instances;
     * positions here are adapter positions, so each mutation is paired with a notify call.
     */
    private LinkedList data = new LinkedList();
    private MultiTypeAdapter adapter;
    private LiveBaseInfoBean liveBaseInfoBean;
    private DanmuTitleDialog mDanmuTitleDialog;
    /**
     * User number of the last holder of title type 1; once set, a later type-1 title is marked as
     * a change of holder through setNewNotice.
     */
    private String mDanmuKingId;
    /**
     * Same role as mDanmuKingId for title type 2.
     */
    private String mDamingKingId;
    private CustomDialog popupWindow;
    /**
     * Set on any scroll-state change and cleared two seconds later by delayCheckAndScroll; while
     * true, tryScroll only records newNoticeComing.
     */
    private boolean scrollStateChange;
    /**
     * Records that rows were added while auto-scroll was held back, so the delayed check scrolls
     * to the end once.
     */
    private boolean newNoticeComing;
    private Disposable scrollDisposable;
    private AlertDialog annoncementDialog;

    /**
     * When data already has MAX_COUNT or more rows, posts removal of the head row to the list's
     * message queue. In the danmu path the insertion is posted after this, so the removal runs
     * first: with 60 rows the head is dropped to 59 and the new row brings it back to 60. One row
     * is removed per call.
     */
    private void checkListCount() {
        if (data.size() >= MAX_COUNT) {
            getDataBinding().rvData.post(new Runnable() {
                @Override
                public void run() {
                    data.removeFirst();
                    adapter.notifyItemRemoved(0);
                }
            });
        }
    }

    /**
     * Factory that stores the room info on the instance; init does nothing when it is null.
     */
    public static InteractFragment getInstance(LiveBaseInfoBean liveBaseInfoBean) {
        InteractFragment fragment = new InteractFragment();
        fragment.liveBaseInfoBean = liveBaseInfoBean;
        return fragment;
    }

    /**
     * Runs on the main thread via IMNotice. If the binding is not created yet, the message is only
     * buffered in tempData.
     */
    private void handleNimBean(NimBean nimBean) {
        if (getDataBinding() == null) {
            if (tempData == null) {
                tempData = new ArrayList<>();
            }
            tempData.add(nimBean);
            return;
        }
        // Danmu rows are appended inside a post so they queue behind any pending trim from
        // checkListCount; the inserted position is the last index after the add.
        if (nimBean instanceof DanmuBean) {
            checkListCount();
            getDataBinding().rvData.post(new Runnable() {
                @Override
                public void run() {
                    DanmuBean bean = (DanmuBean) nimBean;
                    data.add(bean);
                    adapter.notifyItemInserted(data.size() - 1);
                    tryScroll(false);
                }
            });
        } else if (nimBean instanceof DanmuTitleBean) {
            // type stays 0 for any titleType other than 1, so the checks below treat type 2 and
            // unknown types alike.
            DanmuTitleBean titleBean = (DanmuTitleBean) nimBean;
            int type = 0;
            String userNo = titleBean.getUserNo();
            int titleType = titleBean.getTitleType();
            // newNotice is true only when a previous holder was already recorded, i.e. the title
            // changed hands rather than being awarded for the first time.
            if (titleType == 1) {
                titleBean.setNewNotice(!TextUtils.isEmpty(mDanmuKingId));
                mDanmuKingId = userNo;
                type = 1;
            } else if (titleType == 2) {
                titleBean.setNewNotice(!TextUtils.isEmpty(mDamingKingId));
                mDamingKingId = userNo;
            }
            //如果是当前用户
            if (TextUtils.equals(userNo, LiveSdk.getInstance().getUserId())) {
                if (mDanmuTitleDialog != null && mDanmuTitleDialog.isShowing()) {
                    mDanmuTitleDialog.dismiss();
                }
                // Any earlier title dialog still showing is dismissed first so only one is on
                // screen.
                mDanmuTitleDialog = new DanmuTitleDialog(getContext());
                mDanmuTitleDialog.show(titleType);
                mDanmuTitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getDataBinding().liveNotice.updateView(titleBean);
                    }
                });
                return;
            } else {
                checkListCount();
                //如果之前的用户 丢了头衔
                if (type != 0 && getDataBinding().liveNotice.isDanmuKing()) {
                    DanmuBean danmuBean = new DanmuBean();
                    danmuBean.setType(-1);
                    danmuBean.setContent(getString(R.string.your_title_lost, getString(R.string.danmu_king), titleBean.getExtra().getUsername()));
                    data.add(danmuBean);
                } else if (type == 0 && getDataBinding().liveNotice.isDaMingKing()) { // 如果之前的用户 丢了头衔
                    DanmuBean danmuBean = new DanmuBean();
                    danmuBean.setType(-1);
                    danmuBean.setContent(getString(R.string.your_title_lost, getString(R.string.daming_king), titleBean.getExtra().getUsername()));
                    data.add(danmuBean);
                } else {
                    data.add(titleBean);
                }
                // Unlike the danmu path, this insertion runs immediately, and the notice view is
                // updated after the list.
                adapter.notifyItemInserted(data.size() - 1);
                tryScroll(false);
                getDataBinding().liveNotice.updateView(titleBean);
            }
        } else if (nimBean instanceof NoticeBean) {
            NoticeBean bean = (NoticeBean) nimBean;
            // A NoticeBean always makes the banner visible, replacing any announcement set in
            // init.
            getDataBinding().liveAnnouncement.setVisibility(View.VISIBLE);
            getDataBinding().liveAnnouncement.setText(bean.getText());
        }
    }

    /**
     * With an empty list nothing happens. While a scroll is settling (scrollStateChange) or the
     * requested orientation is anything but portrait, it only sets newNoticeComing so
     * delayCheckAndScroll can catch up. Otherwise it clears the flag and jumps (smooth false) or
     * animates (smooth true) to index size-1.
     */
    private void tryScroll(boolean smooth) {
        if (data.size() == 0) {
            return;
        }
        int orientation = getActivity().getRequestedOrientation();
        if (scrollStateChange || orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            newNoticeComing = true;
        } else {
            newNoticeComing = false;
            if (smooth) {
                getDataBinding().rvData.smoothScrollToPosition(data.size() - 1);
            } else {
                getDataBinding().rvData.scrollToPosition(data.size() - 1);
            }
        }
    }

    /**
     * Entry point for single messages from any thread; the work is moved to the UI thread because
     * handleNimBean touches views and the adapter.
     */
    public void IMNotice(NimBean nimBean) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleNimBean(nimBean);
            }
        });
    }

    /**
     * Cancels the announcement dialog and clears the reference, so a second call does nothing.
     */
    public void closeAnnoncementDialog() {
        if (annoncementDialog != null) {
            annoncementDialog.cancel();
            annoncementDialog = null;
        }
    }

    /**
     * Debounces scroll events: each call disposes the previous timer, so the body runs only 2000
     * ms after the last scroll-state change. It then clears scrollStateChange and, if rows arrived
     * meanwhile, smooth-scrolls to the end.
     */
    public void delayCheckAndScroll() {
        if (scrollDisposable != null) {
            scrollDisposable.dispose();
        }
        scrollDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                scrollStateChange = false;
                if (newNoticeComing) {
                    newNoticeComing = false;
                    getDataBinding().rvData.smoothScrollToPosition(data.size() - 1);
                }
            }
        });
        addDisposable(scrollDisposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_interact_fragment;
    }

    @Override
    public void init() {
        // Without room info nothing is set up, including the adapter.
        if (liveBaseInfoBean == null) {
            return;
        }
        String announcement = liveBaseInfoBean.getAnnouncement();
        // An empty or null announcement hides the banner.
        getDataBinding().liveAnnouncement.setVisibility(TextUtils.isEmpty(announcement) ? View.GONE : View.VISIBLE);
        getDataBinding().liveAnnouncement.setText(announcement);
        getDataBinding().liveAnnouncement.getBinding().tvAnnouncement.setOnClickFullTextListener(new LiveAnnouncementTextView.OnClickFullTextListener() {
            @Override
            public void onClick(String fullText) {
                annoncementDialog = AnnoncementDialog.show(getContext(), fullText);
            }
        });
        // The adapter wraps the same data list, so changes to data are what it displays.
        adapter = new MultiTypeAdapter(data);
        adapter.register(DanmuTitleBean.class, new ListDanmuTitleBinder(getContext()));
        // Two binders share DanmuBean and the linker picks per item: isSystemDanmu rows use
        // ListSystemDanmuBinder, others ListDanmuBinder, which reports child clicks back to this
        // fragment.
        adapter.register(DanmuBean.class).to(new ListDanmuBinder(getContext(), this), new ListSystemDanmuBinder(getContext())).withClassLinker(new ClassLinker<DanmuBean>() {
            @NonNull
            @Override
            public Class<? extends ItemViewBinder<DanmuBean, ?>> index(int position, @NonNull DanmuBean bean) {
                return bean.isSystemDanmu() ? ListSystemDanmuBinder.class : ListDanmuBinder.class;
            }
        });
        getDataBinding().rvData.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getDataBinding().rvData.setLayoutManager(layoutManager);
        getDataBinding().rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change, including a return to idle, restarts the two-second hold on
                // auto-scroll.
                scrollStateChange = true;
                delayCheckAndScroll();
            }
        });
        // Checked on every global layout until tempView measures zero height while the activity
        // requests portrait. The listener then removes itself, hides tempView, gives the list
        // height 0 with weight 1 so it fills the remaining space, jumps to the last row and adds
        // the fade-out decoration. In other cases it stays attached.
        getDataBinding().tempView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getDataBinding().tempView.getHeight() == 0) {
                    if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        getDataBinding().tempView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        getDataBinding().tempView.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getDataBinding().rvData.getLayoutParams();
                        layoutParams.height  = 0;
                        layoutParams.weight  = 1;
                        getDataBinding().rvData.post(new Runnable() {
                            @Override
                            public void run() {
                                // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset
                                // marker, so this acts as a plain scroll to the position; posting
                                // lets the new layout params apply first.
                                layoutManager.scrollToPositionWithOffset(data.size() - 1, Integer.MIN_VALUE);
                            }
                        });
                        getDataBinding().rvData.addItemDecoration(new FadeOutItemDecoration());
                    }
                }
            }
        });
    }


    @Override
    public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
        Object item = data.get(position);
        if (item instanceof DanmuBean) {
            DanmuBean danmuBean = (DanmuBean) item;
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            ListDanmuClickView danmuClickView = new ListDanmuClickView(getContext());
            danmuClickView.setDanmuBean(danmuBean);
            // Liking calls likeDanmu and closes the popup; unliking calls unlikeDanmu and leaves
            // it open. The bean's liked flag is set either way, so the next popup for this row
            // starts from the new state.
            danmuClickView.setOnLikeListener(new LikeView.OnLikeListener() {
                @Override
                public void onLike(boolean isLike) {
                    if (isLike) {
                        YxLiveRepository.getInstance().likeDanmu(liveBaseInfoBean.getLiveNo(), danmuBean.getMsgId(), null);
                        popupWindow.dismiss();
                    } else {
                        YxLiveRepository.getInstance().unlikeDanmu(liveBaseInfoBean.getLiveNo(), danmuBean.getMsgId(), null);

                    }
                    danmuBean.setLiked(isLike);
                }
            });
            danmuClickView.setLiked(danmuBean.isLiked());
            int[] outLocation = new int[2];
            // Places the popup at the row's screen y minus BarUtils.getStatusBarHeight(). For example, a row
            // at 800 with a value of 60 gives y = 740.
            view.getLocationOnScreen(outLocation);
            popupWindow = new CustomDialog.Builder(getContext())
                    .View(danmuClickView)
                    .fullWidth(true)
                    .dimEnable(false)
                    .withAnimation(R.style.ScaleInOut)
                    .cancelable(true)
                    .xy(0, outLocation[1] - BarUtils.getStatusBarHeight())
                    .build();
            popupWindow.show();
            // Auto-close after 5000 ms; dismissing the popup by any route disposes this timer, so
            // it cannot close a popup opened later.
            final Disposable disposable = Observable.timer(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    disposable.dispose();
                }
            });
            addDisposable(disposable);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tempData != null) {
            for (NimBean data : tempData) {
                IMNotice(data);
            }
            tempData = null;
        }
    }

    /**
     * Batch entry: a null list is ignored; otherwise, on the UI thread, the batch is buffered if
     * there is no binding yet, or posted to the list.
     */
    public void IMNotice(List<DanmuBean> datas) {
        if (datas == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getDataBinding() == null) {
                    if (tempData == null) {
                        tempData = new ArrayList<>();
                    }
                    tempData.addAll(datas);
                    return;
                }
                getDataBinding().rvData.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops head rows until the batch fits within MAX_COUNT or the list is
                        // empty. Example: 55 rows plus 10 incoming gives 65, so 5 are removed,
                        // leaving 50 and then 60 after the add. A batch larger than MAX_COUNT
                        // empties the list and is still added whole.
                        while (true) {
                            int oldSize = data.size();
                            int newSize = datas.size() + oldSize;
                            if (newSize > MAX_COUNT && oldSize > 0) {
                                data.removeFirst();
                            } else {
                                break;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        int oldSize = data.size();
                        data.addAll(datas);
                        adapter.notifyItemRangeChanged(oldSize, datas.size());
                        // Batches animate to the end, while single messages jump.
                        tryScroll(true);
                    }
                });
            }
        });

    }
}
