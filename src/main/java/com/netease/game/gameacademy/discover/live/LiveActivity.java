/*
 * At start the activity registers with the ZenviVex client and asks LiveStreamingRepository for
 * live info under ccid. When that info arrives, LiveInfoObserver hands it to initLiveInfo, which
 * subscribes to the channel's two chat groups, starts a one-second poll and gives the stream to
 * the player. On each tick DanmuPollConsumer drains pending messages, parses them, and passes each
 * to appendDanmu, which feeds both the overlay and the list. Typed text goes through
 * DanmuSendListener to the repository once channelId is known. Rotation toggles fullscreen and a
 * status-bar margin, and onDestroy sends "close" and stops polling.
 */
package com.netease.game.gameacademy.discover.live;

import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ZenviVex.ZenviVex;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.live.LiveInfo;
import com.netease.game.gameacademy.base.live.LiveView;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.activity.DanmuBean;
import com.netease.game.gameacademy.base.network.bean.activity.DanmuContentBean;
import com.netease.game.gameacademy.base.network.bean.activity.NewLiveInfo;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.widget.DanmuInputDialog;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.discover.newcomer.live.LiveStreamingRepository;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityLiveBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays a live stream and shows danmu both over the player and in a list below it. Chat runs
 * through ZenviVex using the JSON commands "regist", "sub" and "close".
 */
public class LiveActivity extends BaseActivity<ActivityLiveBinding> implements View.OnClickListener, LiveView.OnDanmuInputClickListener {

    /**
     * Filled by ARouter injection from "live_id"; init replaces null with an empty string, and
     * initLiveInfo also passes it to the player as the backup URL.
     */
    public String ccid;
    private MultiTypeAdapter adapter;

    /**
     * The same instance is handed to the MultiTypeAdapter, so appendDanmu can grow it in place and
     * then notify the adapter.
     */
    private List<DanmuContentBean> danmuList;

    /**
     * Stays null until initLiveInfo runs, which needs a response with a non-null object; onDestroy
     * checks for null before disposing.
     */
    private Disposable subscription;
    /**
     * Null until initLiveInfo sets it; until then DanmuSendListener drops every message the user
     * types.
     */
    String channelId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void init() {
        BitmapUtil.setStatusBarColor(this, Color.BLACK);
        setCustomStatusBar(true);
        getDataBinding().liveView.setShowDanmu(true);
        // The player gets its stream only later, through setLiveInfo in initLiveInfo or
        // LiveInfoObserver.
        getDataBinding().liveView.setAutoPlay(false);
        getDataBinding().liveView.setOnDanmuInputClickListener(this);
        getDataBinding().tvDanmuInfo.setOnClickListener(this);
        // An input dialog restored with this activity, e.g. after rotation, was made anew without
        // its listener.
        DanmuInputDialog restoredInput = (DanmuInputDialog) getSupportFragmentManager().findFragmentByTag("DanmuInputDialog");
        // The tag looked up here must match the tag used by onClick and showDanmuInput, or a
        // recreated dialog stays without a listener.
        if (restoredInput != null) {
            restoredInput.listener = new DanmuSendListener(this);
        }
        danmuList = new ArrayList<>();
        adapter = new MultiTypeAdapter(danmuList);
        adapter.register(DanmuContentBean.class, new LiveDanmuBinder(this));
        getDataBinding().rvDanmu.setAdapter(adapter);
        getDataBinding().rvDanmu.setLayoutManager(new WrapLinearLayoutManager(this));

        ZenviVex zenviVex = ZenviVex.getInstance();
        JSONObject json = new JSONObject();
        JSONObject sub_body = new JSONObject();
        String str = "";
        try {
            // Builds {"cmd":"regist","info":{"uid":<visitor id>,"game_name":...,"region":"China"}}
            // before sending it to the client.
            json.put("cmd", "regist");
            sub_body.put("uid", UserManager.getInstance().getVisitorId());
            sub_body.put("game_name", "YOUR_GAME_ID");
            sub_body.put("region", "China");
            json.put("info", sub_body);
            str = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The return code is only logged; init goes on to load live info whatever it is.
        int code = zenviVex.send(str, 0);
        LogUtils.d("regist code -->" + code);
        if (TextUtils.isEmpty(ccid)) {
            ccid = "";
        }
        // The observer is tied to this activity as lifecycle owner, so results come back through
        // LiveInfoObserver rather than a return value.
        LiveStreamingRepository.getInstance().loadLiveInfo(ccid).observe(this, new LiveInfoObserver(this));
    }

    /**
     * Builds the player's LiveInfo from the response, starting at the current time, and must run
     * before sending works, because it is what sets channelId.
     */
    static void initLiveInfo(LiveActivity activity, NewLiveInfo.LiveInfoObj liveInfoObj) {
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setStartTime(System.currentTimeMillis());
        liveInfo.setEndTime(System.currentTimeMillis() + System.currentTimeMillis());
        liveInfo.setUrl(liveInfoObj.getMobileUrl());
        liveInfo.setBackupUrl(activity.ccid);
        activity.channelId = liveInfoObj.getChannelId();
        ZenviVex zenviVex = ZenviVex.getInstance();
        JSONObject json = new JSONObject();
        String str = "";
        try {
            // Produces {"cmd":"sub","groups":["roomchat_<id>","gamechat_<id>"]}; for channel id
            // "42" the groups are "roomchat_42" and "gamechat_42".
            json.put("cmd", "sub");
            JSONArray sub_body1 = new JSONArray();
            sub_body1.put("roomchat_" + activity.channelId);
            sub_body1.put("gamechat_" + activity.channelId);
            json.put("groups", sub_body1);
            str = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int code = zenviVex.send(str, 0);
        LogUtils.d("sub code -->" + code);
        // poll the message SDK for new danmu once per second
        activity.subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DanmuPollConsumer(activity));
        // The player gets its stream only after the chat subscription and the poll have been set
        // up.
        activity.getDataBinding().liveView.setLiveInfo(liveInfo);
    }

    /**
     * Accepts only pub messages that have both data and a list; anything else is dropped without a
     * trace.
     */
    static void appendDanmu(LiveActivity activity, DanmuBean danmuBean) {
        if (danmuBean.isPub()) {
            DanmuBean.DataBean data = danmuBean.data;
            if (data != null) {
                if (data.list != null) {
                    // The list and the overlay get the same batch, so the text over the player and
                    // the rows below stay in step.
                    activity.danmuList.addAll(data.list);
                    activity.getDataBinding().liveView.addDanmakus(data.list);
                    activity.adapter.notifyDataSetChanged();
                    // Scrolls to the position equal to the new size, that is toward the newest
                    // row.
                    activity.getDataBinding().rvDanmu.smoothScrollToPosition(activity.danmuList.size());
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the tvDanmuInfo view is wired to this listener in init; other ids are ignored.
        if (v.getId() == getDataBinding().tvDanmuInfo.getId()) {
            new DanmuInputDialog(null, new DanmuSendListener(this))
                    .show(getSupportFragmentManager(), "DanmuInputDialog");
        }
    }




    @Override
    public void showDanmuInput() {
        // Same dialog and tag as the onClick path, used when the input button inside the player is
        // pressed.
        new DanmuInputDialog(null, new DanmuSendListener(this)).show(getSupportFragmentManager(), "DanmuInputDialog");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDataBinding().liveView.handleConfigurationChanged(newConfig);
        // Any orientation other than portrait, landscape included, counts as fullscreen.
        boolean hidden = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT;
        Window window = getWindow();
        Objects.requireNonNull(window, "Argument 'window' of type Window (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");


        // 全屏时隐藏header
        // the view tag under key -123 records whether the offset view is shifted by the status bar height

        if (hidden) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View statusBarView = ((ViewGroup) window.getDecorView()).findViewWithTag("TAG_STATUS_BAR");
            if (statusBarView != null) {
                statusBarView.setVisibility(View.GONE);
            }
            View offsetView = window.getDecorView().findViewWithTag("TAG_OFFSET");
            if (offsetView != null) {
                // The tag under -123 makes the margin shift happen once: with a 72px status bar
                // and a top margin of 72, the margin goes to 0 and the tag to false, so further
                // landscape changes subtract nothing more.
                Object tag = offsetView.getTag(-123);
                if (tag != null && ((Boolean) tag)) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin - BarUtils.getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
                    offsetView.setTag(-123, false);
                }

            }
        } else {
            // The portrait branch reverses the landscape one: it leaves fullscreen, shows the
            // status-bar view and restores the margin.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            View statusBarView = ((ViewGroup) window.getDecorView()).findViewWithTag("TAG_STATUS_BAR");
            if (statusBarView != null) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            View offsetView = window.getDecorView().findViewWithTag("TAG_OFFSET");
            if (offsetView != null) {
                offsetView.setTag("TAG_OFFSET");
                Object tag = offsetView.getTag(-123);
                // A missing tag counts as not shifted, so the first portrait change adds the bar
                // height: with 72px, a top margin of 0 becomes 72 and the tag becomes true.
                if (tag == null || !((Boolean) tag)) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + BarUtils.getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
                    offsetView.setTag(-123, true);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZenviVex zenviVex = ZenviVex.getInstance();
        JSONObject json = new JSONObject();
        String str = "";
        try {
            json.put("cmd", "close");
            str = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tells the client to close the chat session opened by the "regist" and "sub" commands.
        zenviVex.send(str, 0);
        getDataBinding().liveView.disableOrientationListener();
        // Null when live info never arrived with an object, since polling starts only in
        // initLiveInfo.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * A null response changes nothing; a response without an object gives the player an empty
     * LiveInfo and starts no chat subscription or polling.
     */
    static class LiveInfoObserver implements Observer {
        final LiveActivity activity;

        LiveInfoObserver(LiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable Object o) {
            NewLiveInfo liveInfoBaseHttpResponse = (NewLiveInfo) o;
            if (liveInfoBaseHttpResponse != null) {
                if (liveInfoBaseHttpResponse.object != null) {
                    LiveActivity.initLiveInfo(activity, liveInfoBaseHttpResponse.object);
                } else {
                    activity.getDataBinding().liveView.setLiveInfo(new LiveInfo());
                }
            }
        }
    }

    /**
     * Runs on the main thread on each tick of the one-second interval, so appendDanmu can touch
     * views directly.
     */
    static class DanmuPollConsumer implements Consumer {
        final LiveActivity activity;

        DanmuPollConsumer(LiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Object o) throws Exception {
            ZenviVex zenviVex1 = ZenviVex.getInstance();
            List<String> list = zenviVex1.pollMessages();
            LogUtils.d(list);
            if (list.size() != 0) {
                for (String item : list) {
                    DanmuBean danmuBean;
                    try {
                        // Each message is parsed on its own; a malformed one is logged and
                        // skipped, so it cannot stop the rest of the batch or escape accept into
                        // the interval.
                        danmuBean = GsonUtils.fromJson(item, DanmuBean.class);
                    } catch (RuntimeException e) {
                        LogUtils.e(e);
                        continue;
                    }
                    if (danmuBean == null) {
                        continue;
                    }
                    LiveActivity.appendDanmu(activity, danmuBean);
                }
            }
        }
    }

    /**
     * Held by the input dialog; after recreation init attaches a new instance to the restored
     * dialog.
     */
    static class DanmuSendListener implements DanmuInputDialog.SendBackListener {
        final LiveActivity activity;

        DanmuSendListener(LiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSend(String s) {
            // Empty text, or a channel not yet known, returns without sending and without telling
            // the user.
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(activity.channelId)) {
                return;
            }
            LiveStreamingRepository.getInstance().sendDanmu(activity.channelId, s);
        }
    }
}
