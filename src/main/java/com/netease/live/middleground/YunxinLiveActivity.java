/*
 * Shows one live room whose single container holds a fragment chosen by the room's state. The
 * static start method fetches the room's base info and user config together and launches this
 * screen only on success, passing the base info as an Intent extra and storing the config and room
 * number in DataShareUtil; the static liveId it records is also what LiveSdk.notifyLoginIn joins.
 * init reads the extra back and handleLiveInfo adds the matching fragment, while openLivePage
 * swaps whatever is shown for the live page. Activity results are forwarded to every fragment and
 * its children, back presses are offered to the visible fragments from the newest down, and
 * onDestroy clears the shared data.
 */
package com.netease.live.middleground;


import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.live.middleground.base.BaseActivity;
import com.netease.live.middleground.databinding.ActivityYunxinLiveBinding;
import com.netease.live.middleground.fragment.LiveOverFragment;
import com.netease.live.middleground.fragment.LivePageFragment;
import com.netease.live.middleground.fragment.PosterFragment;
import com.netease.live.middleground.fragment.PreLiveFragment;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.UserConfig;
import com.netease.live.middleground.utils.DataShareUtil;
import com.netease.live.middleground.utils.OtherUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class YunxinLiveActivity extends BaseActivity<ActivityYunxinLiveBinding> {
    /**
     * Static, so it outlives any one screen and holds the id from the latest start call.
     */
    public static String liveId;
    private LiveBaseInfoBean liveBaseInfoBean;
    /**
     * Static handle on the pending info request; it is reset to null when a request finishes so
     * the next start knows nothing is in flight.
     */
    private static Disposable disposable;
    public static void start(final Context context, final String liveId) {
        // Cancels a still-pending earlier request, so repeated start calls launch the screen at
        // most once, for the latest room id.
        if (disposable != null) {
            disposable.dispose();
        }
        YunxinLiveActivity.liveId = liveId;
        disposable = YxLiveRepository.getInstance().getLiveInfoAndUserConfig(liveId, new HttpCallback<Pair<LiveBaseInfoBean, UserConfig>>() {
            @Override
            public void onFail(String errMsg) {
                ToastUtils.showShort(errMsg);
                disposable = null;
            }

            @Override
            public void onSuccess(Pair<LiveBaseInfoBean, UserConfig> liveBaseInfoBeanUserConfigPair) {
                // Only non-null base info opens the screen; when it is null this callback throws
                // an IllegalArgumentException instead of going to onFail.
                if (liveBaseInfoBeanUserConfigPair.first != null) {
                    Intent intent = new Intent(context, YunxinLiveActivity.class);
                    // This key must match the one init reads back with getParcelableExtra.
                    intent.putExtra("live_base_info", liveBaseInfoBeanUserConfigPair.first);
                    context.startActivity(intent);
                    UserConfig config = liveBaseInfoBeanUserConfigPair.second;
                    // The config may be absent, in which case the previous live config in
                    // DataShareUtil is left as it was.
                    if (config != null) {
                        DataShareUtil.setLiveConfig(config.getLiveConfig());
                    }
                    DataShareUtil.setLiveNo(YunxinLiveActivity.liveId);
                    disposable = null;
                } else {
                    throw new IllegalArgumentException("服务器开小差");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared config and room number set in start, so a later room does not see this
        // room's data.
        DataShareUtil.clearData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yunxin_live;
    }

    @Override
    public void init() {
        setCustomStatusBar(true);

        fullScreen(this);
        // Returns null when the screen is opened without this extra, and then no fragment is
        // added, leaving the container empty.
        liveBaseInfoBean = getIntent().getParcelableExtra("live_base_info");
        if (liveBaseInfoBean == null) {
            return;
        }
        initData();
    }

    private void initData() {
        handleLiveInfo(liveBaseInfoBean);
    }

    private void handleLiveInfo(LiveBaseInfoBean infoBean) {
        int state = infoBean.getState();
        // Traced by value: 1 shows the trailer content, 2 and 3 both show the live page, and any
        // other value such as 0 or 4 shows the over page.
        switch (state) {
            case 1:
                LiveBaseInfoBean.TrailerBean trailer = infoBean.getTrailer();
                // A state of 1 with no trailer adds no fragment at all.
                if (trailer != null) {
                    // 预告类型3展示海报，其他展示预告视频
                    if (trailer.getType() == 3) {
                        FragmentUtils.add(getSupportFragmentManager(), PosterFragment.getInstance(infoBean), R.id.fl_container);
                    } else {
                        FragmentUtils.add(getSupportFragmentManager(), PreLiveFragment.getInstance(infoBean), R.id.fl_container);
                    }
                }
                break;
            case 2:
                FragmentUtils.add(getSupportFragmentManager(), LivePageFragment.getInstance(infoBean), R.id.fl_container);
                break;
            case 3:
                FragmentUtils.add(getSupportFragmentManager(), LivePageFragment.getInstance(infoBean), R.id.fl_container);
                break;
            default:
                FragmentUtils.add(getSupportFragmentManager(), LiveOverFragment.getInstance(infoBean), R.id.fl_container);
        }

    }

    public void openLivePage(LiveBaseInfoBean baseInfoBean) {
        // Removes every fragment first so the live page is the only one left in the container.
        FragmentUtils.removeAll(getSupportFragmentManager());
        FragmentUtils.add(getSupportFragmentManager(), LivePageFragment.getInstance(baseInfoBean), R.id.fl_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager manager = getSupportFragmentManager();
        // Forwards the result to each top-level fragment; handleResult then walks down to nested
        // fragments.
        for (int i = 0; i < manager.getFragments().size(); i++) {
            Fragment fragment = manager.getFragments().get(i);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Depth first: the parent gets the result before each of its children, and so on down every
     * level of child fragment managers.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
            if (childFragment != null) {
                handleResult(childFragment, requestCode, resultCode, data);
            }
        }
    }

    public void addFragment(Fragment fragment) {
        // Unlike the other adds here, this also places the fragment on the back stack, so the
        // default back handling can remove it.
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_container, null, false, true);
    }

    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = FragmentUtils.getFragments(fm);
        boolean handled = false;
        if (fragments != null && !fragments.isEmpty()) {
            // Walks from the last fragment to the first, so the newest fragment gets the first
            // chance to consume the press.
            for (int i = fragments.size() - 1; i >= 0; --i) {
                Fragment child = fragments.get(i);
                // Fragments that are hidden, paused or not user-visible are skipped even if they
                // implement the listener.
                if (child != null
                        && child.isResumed()
                        && child.isVisible()
                        && child.getUserVisibleHint()) {
                    if (child instanceof FragmentUtils.OnBackClickListener) {
                        handled = ((FragmentUtils.OnBackClickListener) child).onBackClick();
                        if (handled) {
                            break;
                        }
                    }
                }
            }
        }
        // When no fragment returns true, the default behaviour pops the back stack or finishes the
        // screen.
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels any toast this screen is showing once it leaves the foreground.
        OtherUtils.cancelToast(this);
    }
}
