/*
 * Shows the video cache entries that are not yet finished, mirrors download progress into the
 * list, and lets the user pause, resume or delete entries. init wires the title bar, an adapter
 * that renders rows with CachingBinder, a consumer of the manager's entity list, and a
 * VideoCacheManager listener whose callbacks update rows through the static helpers. The fields
 * paused, waitingForNext and playingData are shared between toggleDownload and those callbacks to
 * track which row is downloading and which progress reports to accept. Edit mode swaps the bottom
 * size view for select-all and delete buttons, and refreshDeleteButton keeps those buttons in step
 * with the row checkboxes.
 */
package com.netease.game.gameacademy.me.cache;

import android.text.TextUtils;
import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;
import com.netease.game.gameacademy.m3u8.bean.M3U8Task;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityCacheIngBinding;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CachingActivity extends CacheBaseActivity<ActivityCacheIngBinding> implements CachingBinder.CachingListener , ICheckListener
{
    /**
     * Rows backing the adapter; the same list instance is passed to MultiTypeAdapter, so every
     * change here needs a notifyDataSetChanged call before it shows on screen.
     */
    List<CachingDetailData> dataList = new ArrayList<>();
    MultiTypeAdapter adapter;
    private VideoCacheManager.IVideoLoadListener videoListener;
    /**
     * Row whose download last reported progress; it is cleared on complete or cancel, and
     * toggleDownload cancels it when a different row is resumed.
     */
    CachingDetailData playingData;
    /**
     * Set when the user pauses the active row so that start callbacks still arriving are ignored;
     * cleared again on resume.
     */
    boolean paused = false;
    /**
     * Set by onPause; while it is set, onTaskProgress ignores a report above 0.2, and the first
     * matching report clears it.
     */
    boolean waitingForNext = false;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_cache_ing;
    }

    @Override
    public void init()
    {
        getDataBinding().titleBar.setLeftImage(R.drawable.base_icon_back);
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CachingActivity.this.finish();
            }
        });
        getDataBinding().titleBar.setTitle(getString(R.string.cache_ing));

        getDataBinding().titleBar.setRightText(getString(R.string.btn_edit));
        getDataBinding().titleBar.setRightTextListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // isEditMode is inherited state that the two helpers flip, together with the
                // right-hand label (edit or cancel).
                if (!isEditMode)
                {
                    enterEditMode(CachingActivity.this);
                }
                else
                {
                    exitEditMode(CachingActivity.this);
                }
            }
        });
        adapter = new MultiTypeAdapter(dataList);
        adapter.register(CachingDetailData.class, new CachingBinder(this, this, this));
        getDataBinding().recyclerView.setAdapter(adapter);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(this));
        FTPReply.subscribe(VideoCacheManager.getInstance().observeAllEntities(), new Consumer<List<VideoCacheEntity>>()
        {
            @Override
            public void accept(List<VideoCacheEntity> videoCacheEntities) throws Exception
            {
                // A null or empty emission only shows the empty state; rows already in dataList
                // are left as they are.
                if (null == videoCacheEntities || videoCacheEntities.size() <= 0)
                {
                    showEmptyState();
                    return;
                }
                hideEmptyView();
                getDataBinding().titleBar.setRightTextEnable(true);
                // Each emission appends rows to dataList rather than replacing it.
                addCacheEntities(CachingActivity.this, videoCacheEntities);
            }
        });

        videoListener = new VideoCacheManager.IVideoLoadListener()
        {
            @Override
            public void onStart(M3U8Task task)
            {
                // After a user pause, progress callbacks for the cancelled task must not switch
                // the row back to caching.
                if (paused)
                {
                    return;
                }
                onTaskProgress(CachingActivity.this, task);
            }

            @Override
            public void onPause(M3U8Task task)
            {
                paused = false;
                waitingForNext = true;
            }

            @Override
            public void onComplete(M3U8Task task)
            {
                playingData = null;
            }

            @Override
            public void onCancel(M3U8Task task)
            {
                playingData = null;
                // A cancel from the manager drops the matching rows from the list as finished.
                removeFinishedTask(CachingActivity.this, task);
            }

            @Override
            public void onError(M3U8Task task)
            {
            }
        };
        VideoCacheManager.getInstance().addListener(videoListener);

        getDataBinding().selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Select all also enables the delete button at once, because every row becomes
                // checked.
                if (!isSelectAllChecked)
                {
                    getDataBinding().deleteButton.setTextColor(getResources().getColor(R.color.text_colorD8));
                    getDataBinding().deleteButton.setEnabled(true);
                    markAllSelected(true);
                }
                else
                {
                    markAllUnselected(true);
                    disableDeleteButton();
                }
            }
        });

        getDataBinding().deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                List<CachingDetailData> deleteDatas = new ArrayList<>();
                List<VideoCacheEntity> entities = new ArrayList<>();
                // Checked rows are collected first and removed afterwards, so dataList is not
                // modified while it is being iterated.
                for (CachingDetailData data : dataList)
                {
                    if (data.isChecked())
                    {
                        deleteDatas.add(data);
                        entities.add(data.getEntity());
                    }
                }
                // The manager removes the stored entities and dataList drops the rows; exiting
                // edit mode then clears the checks on the remaining rows.
                VideoCacheManager.getInstance().removeEntities(entities);
                dataList.removeAll(deleteDatas);
                adapter.notifyDataSetChanged();
                exitEditMode(CachingActivity.this);
                bindCacheSize(getDataBinding().bottomView);
                if (dataList.size() == 0)
                {
                    showEmptyState();
                }
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with addListener in init, so the singleton manager stops calling back into this
        // activity once it is destroyed.
        VideoCacheManager.getInstance().removeListener(videoListener);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshes the cache size shown in the bottom view each time the screen comes back to the
        // foreground.
        bindCacheSize(getDataBinding().bottomView);
    }

    // status 1: caching, 0: paused
    public void toggleDownload(CachingDetailData data)
    {
        // A caching row is paused by cancelling its download; any other status, paused or waiting,
        // is treated as a request to start it.
        if (data.getEntity().getStatus() == 1)
        {
            paused = true;
            VideoCacheManager.getInstance().cancelDownload(data.getEntity().getVideoUrl());
            data.getEntity().setStatus(0);
        }
        else
        {
            paused = false;
            VideoCacheManager.getInstance().setCurrentEntity(data.getEntity());
            // Only one row downloads at a time: a different active row is cancelled and marked
            // paused before the next download starts.
            if (null != playingData && playingData != data)
            {
                VideoCacheManager.getInstance().cancelDownload(playingData.getEntity().getVideoUrl());
                playingData.getEntity().setStatus(0);
            }
            // setCurrentEntity runs first, so downloadNext picks up the row the user tapped.
            VideoCacheManager.getInstance().downloadNext();
            data.getEntity().setStatus(1);
        }
        adapter.notifyDataSetChanged();
    }

    public void showEmptyState()
    {
        getDataBinding().titleBar.setRightTextEnable(false);
        showEmptyView(null, getDataBinding().fragmentContainer, com.netease.game.gameacademy.base.R.drawable.icon_list_empty, com.netease.game.gameacademy.base.R.string.base_list_empty, 0);
    }

    @Override
    public void refreshDeleteButton()
    {
        // For example, with 5 rows and 2 checked, the delete label shows the count 2 and the
        // select button reads select all; with all 5 checked it reads deselect all.
        int deleteCount = 0;
        for (CachingDetailData data : dataList)
        {
            if (data.isChecked())
            {
                deleteCount++;
            }
        }
        if (deleteCount > 0)
        {
            String text = App.getAppContext().getResources().getString(R.string.btn_delete_d, deleteCount);
            getDataBinding().deleteButton.setText(text);
            getDataBinding().deleteButton.setTextColor(getResources().getColor(R.color.text_colorD8));
            getDataBinding().deleteButton.setEnabled(true);
            if (deleteCount == dataList.size())
            {
                // updateUI is false because the checkboxes already match the rows; only the flag
                // and the button label change.
                markAllSelected(false);
            }
            else
            {
                markAllUnselected(false);
            }
        }
        else
        {
            getDataBinding().deleteButton.setText(R.string.btn_delete);
            disableDeleteButton();
            markAllUnselected(false);
        }
    }

    // Skips finished entries (status 2) and shows interrupted ones (status 1) as paused
    static void addCacheEntities(CachingActivity activity, List<VideoCacheEntity> videoCacheEntities)
    {
        for (VideoCacheEntity entity : videoCacheEntities)
        {
            if (entity.getStatus() != 2)
            {
                if (entity.getStatus() == 1)
                {
                    entity.setStatus(0);
                }
                CachingDetailData data = new CachingDetailData();
                data.setEntity(entity);
                activity.dataList.add(data);
            }
        }
        // Status 0 is set on the entity itself, so the binder renders these rows as paused with
        // their stored progress.
        activity.adapter.notifyDataSetChanged();
    }

    static void onTaskProgress(CachingActivity activity, M3U8Task task)
    {
        int size = activity.dataList.size();
        for (CachingDetailData data : activity.dataList)
        {
            boolean checked = data.isChecked();
            String str = data.getEntity().getVideoName();
            // Rows are matched to the task by video URL; each matching row is marked caching and
            // becomes playingData.
            if (TextUtils.equals(data.getEntity().getVideoUrl(), task.getUrl()))
            {
                data.getEntity().setStatus(1);
                // Progress is kept only if it does not exceed 1 and does not go backwards. For
                // example, just after a pause with stored progress 0.1, a report of 0.5 is ignored
                // because waitingForNext is set; the flag is then cleared, so a following report
                // of 0.55 is stored.
                if (task.getProgress() <= 1 && task.getProgress() >= data.getProgress() &&
                        (!activity.waitingForNext || !(task.getProgress() > 0.2)))
                {
                    data.setProgress(task.getProgress());
                }
                activity.waitingForNext = false;
                activity.playingData = data;
                data.setStatusText(task.getStatusText());
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    static void removeFinishedTask(CachingActivity activity, M3U8Task task)
    {
        List<CachingDetailData> deleteList = new ArrayList<>();
        for (CachingDetailData data : activity.dataList)
        {
            if (TextUtils.equals(data.getEntity().getVideoUrl(), task.getUrl()))
            {
                // Matched rows are marked finished (status 2) before removal, so a later emission
                // of the entity list skips them.
                data.getEntity().setStatus(2);
                deleteList.add(data);
            }
        }
        if (deleteList.size() > 0)
        {
            activity.dataList.removeAll(deleteList);
            activity.adapter.notifyDataSetChanged();
            activity.refreshDeleteButton();
            activity.bindCacheSize(activity.getDataBinding().bottomView);
        }
        // Checked even when nothing matched, so an already empty list still shows the empty state.
        if (activity.dataList.size() == 0)
        {
            activity.showEmptyState();
        }
    }

    static void exitEditMode(CachingActivity activity)
    {
        activity.isEditMode = false;
        {
            activity.getDataBinding().titleBar.setRightText(activity.getString(R.string.btn_edit));
            for (CachingDetailData data : activity.dataList)
            {
                // Checks are cleared along with edit mode, so entering edit mode again starts with
                // nothing selected.
                data.setEditMode(false);
                data.setChecked(false);
            }
            activity.adapter.notifyDataSetChanged();
            activity.getDataBinding().bottomLayout.setVisibility(View.GONE);
            activity.getDataBinding().bottomView.setVisibility(View.VISIBLE);
            activity.markAllUnselected(false);
        }
    }

    static void enterEditMode(CachingActivity activity)
    {
        // With no rows there is nothing to select, so edit mode is not entered.
        if (activity.dataList.size() == 0)
        {
            return;
        }
        {
            activity.isEditMode = true;
            activity.getDataBinding().titleBar.setRightText(activity.getString(R.string.btn_cancel));
            for (CachingDetailData data : activity.dataList)
            {
                data.setEditMode(true);
            }
            activity.adapter.notifyDataSetChanged();
            activity.getDataBinding().bottomLayout.setVisibility(View.VISIBLE);
            activity.getDataBinding().bottomView.setVisibility(View.GONE);
            // The delete button starts disabled until a row is checked, which triggers
            // refreshDeleteButton through the binder.
            activity.disableDeleteButton();
        }
    }

    /**
     * With updateUI true, every row is checked and the list redrawn; with false, only
     * isSelectAllChecked and the button label change.
     */
    final void markAllSelected(boolean updateUI)
    {
        isSelectAllChecked = true;
        getDataBinding().selectButton.setText(R.string.btn_deselect_all);
        if (updateUI)
        {
            for (CachingDetailData data : dataList)
            {
                data.setChecked(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of markAllSelected: it clears the flag and sets the select-all label, and unchecks
     * every row only when updateUI is true.
     */
    final void markAllUnselected(boolean updateUI)
    {
        isSelectAllChecked = false;
        getDataBinding().selectButton.setText(R.string.btn_select_all);
        if (updateUI)
        {
            for (CachingDetailData data : dataList)
            {
                data.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The text colour and the enabled state change together, so the button looks and acts
     * disabled.
     */
    final void disableDeleteButton()
    {
        getDataBinding().deleteButton.setTextColor(getResources().getColor(R.color.delete_unable));
        getDataBinding().deleteButton.setEnabled(false);
    }
}
