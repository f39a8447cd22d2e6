/*
 * Shows the user's activities as a pull-to-refresh, load-more list fed by the shared
 * ActivityRepository. The repository's activities map is copied into the activities list that the
 * adapter renders, once in initListeners and again whenever reloadData runs. init starts the first
 * loadParticipants request and observes activityChanges, so a true value from the repository
 * triggers reloadData. Request results come back through onSuccess and onFailure, which schedule a
 * reload and update the refresh and load-more state. A long press blurs the screen, then asks for
 * confirmation before deleting that activity's record in the repository.
 */
package com.netease.game.gameacademy.me.my_activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.items.interfaces.ILongClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.items.viewbinder.ActivityItemPreviewViewBinder;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.R;

import java.util.ArrayList;

public class ActivityListFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding>
        implements ILongClickCallback, HttpUtils.Callback {
    /**
     * Passed as the fragment tag when MyActivityActivity places this fragment in its container.
     */
    public static String activityListTag = ActivityListFragment.class.getSimpleName();

    /**
     * The same list instance is handed to the adapter, so clearing and refilling it changes what
     * the adapter shows once it is notified.
     */
    public ArrayList<ActivityModel> activities = new ArrayList<>();

    @Override
    protected void initData() {
        // Only ActivityModel items are bound, and this fragment is passed as the long-click
        // callback so presses reach onLongClick.
        adapter.register(ActivityModel.class, new ActivityItemPreviewViewBinder(this));
    }

    @Override
    protected void initListeners() {
        // Clearing before addAll makes repeated calls replace the content instead of appending
        // duplicates; the order follows the repository map's values() iteration.
        activities.clear();
        activities.addAll(ActivityRepository.getInstance().activities.values());
        adapter.setItems(activities);
    }

    @Override
    public void onLongClick(final ITitleImg item) {
        // Both casts assume the host is a BaseActivity and the pressed item an ActivityModel;
        // anything else throws ClassCastException.
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        final ActivityModel model = (ActivityModel) item;
        BlurBitmapUtil.blurAndRun(baseActivity, new Runnable() {
            @Override
            public void run() {
                String title = getString(R.string.dialog_delete_avtivity);
                // Confirming runs deleteRecord with the model's activity id; no callback is
                // passed, so this fragment gets no direct result from the delete.
                com.netease.game.gameacademy.base.utils.dialog.DialogUtils.createCommonDialog(null, title, false, new Runnable() {
                    @Override
                    public void run() {
                        //删除报名的活动
                        ActivityRepository.getInstance().deleteRecord(model.getActivityId());
                    }
                }, null)
                        .show(getChildFragmentManager(), "comfirmDeleteDialog");
            }
        });
    }

    @Override
    protected void loadInitialData() {
        // Only the empty-state text and image are set here; whether the empty layout is visible is
        // decided in reloadData.
        getDataBinding().tvEmpty.setText(App.getAppContext().getString(R.string.empty_list_hint_activity));
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_activity_empty);
    }

    /**
     * Each request starter sets this before calling loadParticipants, which receives it as its
     * first argument; onFailure reads it to choose the failure message.
     */
    private boolean refreshing;

    @Override
    protected void onRefresh() {
        refreshing = false;
        ActivityRepository.getInstance().loadParticipants(refreshing, this);
    }

    @Override
    protected void onLoadMore() {
        refreshing = true;
        ActivityRepository.getInstance().loadParticipants(refreshing, this);
    }


    @Override
    public void onSuccess(Object result) {
        // The result is expected to be an Integer count; a null would throw when unboxed in the
        // comparison below. For example, a count of 12 enables refreshing and 0 disables it.
        Integer c = (Integer) result;
        scheduleReload();
        // The footer (next page) stays on only when at least 10 were returned; 9 turns it off.
        setRefreshEnabled(c >= 10);
        // Load-more is closed as having no more data after every success, whatever the count, and
        // onFailure does the same.
        finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onFailure() {
        // A true flag picks refresh_failure and a false one picks load_more_failure, so the
        // message follows the call that started the request.
        int text = refreshing ? R.string.refresh_failure : R.string.load_more_failure;
        ToastUtils.showShort(text);
        finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void reloadData() {
        // This repeats the copy done in initListeners, so the list mirrors the repository map's
        // current contents.
        activities.clear();
        activities.addAll(ActivityRepository.getInstance().activities.values());

        // The null check lets this run before the adapter exists; the list is refilled either way.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // With zero activities the empty layout becomes visible; otherwise INVISIBLE hides it
        // while keeping its space in the layout.
        getDataBinding().lytEmpty.setVisibility(activities.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void init() {
        super.init();
        // The first request starts with the flag true, so a failure of this initial load shows the
        // refresh-failure message.
        refreshing = true;
        ActivityRepository.getInstance().loadParticipants(refreshing, this);
        // Observation is tied to this fragment's lifecycle, so changes are delivered only while it
        // is active and stop once it is destroyed.
        ActivityRepository.getInstance().activityChanges.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Only a non-null true value reloads; posts of false or null are ignored.
                Boolean b = (Boolean) o;
                if (b != null && b) {
                    reloadData();
                }
            }
        });
    }
}
