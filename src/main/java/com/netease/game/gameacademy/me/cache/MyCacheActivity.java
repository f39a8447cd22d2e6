/*
 * Shows the user's cached course videos as one list: an optional in-progress row at position 0,
 * then one row per course of finished downloads. loadCacheData reads every entity from
 * VideoCacheManager. classifyEntities splits them into pendingEntities, groupedEntities (keyed by
 * course id) and invalidEntities, and refreshList rebuilds dataList from those collections. A
 * download listener registered in init and removed in onDestroy patches the first row and moves
 * cancelled entities into the grouped map. Edit mode, select-all and delete all work on the
 * checked flags held in dataList, which the adapter shares, so changes to it are followed by
 * notifyDataSetChanged.
 */
package com.netease.game.gameacademy.me.cache;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;
import com.netease.game.gameacademy.m3u8.bean.M3U8Task;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityMyCacheBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MyCacheActivity extends CacheBaseActivity<ActivityMyCacheBinding> implements ICheckListener {
    /**
     * Backing list of the adapter. Only index 0 can hold a MyCacheingData, so several handlers
     * test position 0 with instanceof.
     */
    List<MyCacheData> dataList = new ArrayList<>();
    MultiTypeAdapter adapter;
    /**
     * Entities whose status is not 2. Cleared on each load and searched by video URL in
     * findEntityByPath.
     */
    private List<VideoCacheEntity> pendingEntities = new ArrayList<>();
    /**
     * Created lazily when the first finished entity with a missing file is found.
     */
    private List<VideoCacheEntity> invalidEntities;
    /**
     * Finished entities keyed by course id. Each value list becomes one MyCacheData row in
     * refreshList and is removed as a whole when that row is deleted.
     */
    Map<Long, List<VideoCacheEntity>> groupedEntities = new HashMap<>();

    private VideoCacheManager.IVideoLoadListener videoLoadListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cache;
    }

    @Override
    public void init() {
        getDataBinding().topBar.setLeftImage(com.netease.game.gameacademy.me.R.drawable.base_icon_back);
        getDataBinding().topBar.setLeftListener(v -> finish());
        getDataBinding().topBar.setTitle(getString(R.string.my_cache));
        getDataBinding().topBar.setRightText(getString(R.string.btn_edit));

        getDataBinding().topBar.setRightTextListener(v -> {
            if (!isEditMode) {
                enterEditMode();
            } else {
                exitEditMode();
            }
        });
        adapter = new MultiTypeAdapter(dataList);
        // MyCacheingData is stored in the same List<MyCacheData>, so it is a subtype. Registering
        // it separately lets the adapter pick MyCacheingBinder for the in-progress row and
        // MyCacheBinder for course rows.
        adapter.register(MyCacheData.class, new MyCacheBinder(this, this));
        adapter.register(MyCacheingData.class, new MyCacheingBinder(this, this));
        getDataBinding().recyclerView.setAdapter(adapter);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(this));
        // Toggles on isSelectAllChecked from the base class. The delete button is enabled together
        // with selecting, since every row becomes checked.
        getDataBinding().selectAllText.setOnClickListener(v -> {
            if (!isSelectAllChecked) {
                getDataBinding().deleteCacheButton.setTextColor(getResources().getColor(R.color.text_colorD8));
                getDataBinding().deleteCacheButton.setEnabled(true);
                selectAll(true);
            } else {
                getDataBinding().deleteCacheButton.setTextColor(getResources().getColor(R.color.delete_unable));
                getDataBinding().deleteCacheButton.setEnabled(false);
                deselectAll(true);
            }
        });
        getDataBinding().deleteCacheButton.setOnClickListener(v -> {
            List<MyCacheData> deleteItemList = new ArrayList<>();
            boolean cacheingIsChecked = false;
            //选中的正在缓存条目只做标记，其余选中的条目组成列表批量删除
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChecked()) {
                    // Only position 0 can be the in-progress row, so the flag is set there and
                    // later rows still go into the list. Example: with rows [in-progress checked,
                    // A checked, B], the flag is true and the list is [A]. When row 0 is a course
                    // row, every checked row goes into the list.
                    if (i == 0 && dataList.get(0) instanceof MyCacheingData) {
                        cacheingIsChecked = true;
                    }
                    if (cacheingIsChecked) {
                        if (i > 0) {
                            deleteItemList.add(dataList.get(i));
                        }
                    } else {
                        deleteItemList.add(dataList.get(i));
                    }
                }
            }
            deleteSelected(cacheingIsChecked, deleteItemList);
        });

        videoLoadListener = new VideoCacheManager.IVideoLoadListener() {
            @Override
            public void onStart(M3U8Task task) {
                // Updates the in-progress row only if one already exists. A reported progress of 1
                // or more is shown as 0.
                if (dataList.size() > 0) {
                    MyCacheData myCacheData = dataList.get(0);
                    if (myCacheData instanceof MyCacheingData) {
                        MyCacheingData myCacheingData = (MyCacheingData) myCacheData;
                        float progress = task.getProgress();
                        if (progress >= 1) progress = 0.0f;
                        myCacheingData.setProgress(progress);
                        myCacheingData.setSpeed(task.getSpeed());
                        // The task is matched to a pending entity by URL. When one is found, the
                        // row takes its title, course and cover, and the entity gets status 1,
                        // which refreshList later uses to pick this entity for the in-progress
                        // row.
                        VideoCacheEntity vid = findEntityByPath(task.getUrl());
                        if (vid != null) {
                            myCacheingData.setEntity(vid);
                            myCacheingData.setTitle(vid.getCourseTitle());
                            myCacheingData.setCourseId(vid.getCourseId());
                            myCacheingData.setCoverUrl(vid.getCoverUrl());
                            vid.setStatus(1);
                            myCacheingData.setEntity(vid);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPause(M3U8Task task) {
                // Unlike onStart, when position 0 holds a course row, a paused task with a pending
                // entity inserts a new in-progress row. That new row gets only the entity, not a
                // title or cover. Nothing happens when dataList is empty.
                if (dataList.size() > 0) {
                    MyCacheData myCacheData = dataList.get(0);
                    VideoCacheEntity vid = findEntityByPath(task.getUrl());
                    if (vid != null) {
                        if (myCacheData instanceof MyCacheingData) {
                            MyCacheingData myCacheingData = (MyCacheingData) myCacheData;
                            myCacheingData.setEntity(vid);
                            vid.setStatus(1);
                            myCacheingData.setProgress(0.0f);
                            myCacheingData.setTitle(vid.getCourseTitle());
                            myCacheingData.setCourseId(vid.getCourseId());
                            myCacheingData.setCoverUrl(vid.getCoverUrl());
                        } else {
                            MyCacheingData myCacheingData = new MyCacheingData();
                            myCacheingData.setEntity(vid);
                            dataList.add(0, myCacheingData);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(M3U8Task task) {

            }

            @Override
            public void onComplete(M3U8Task task) {
                // Sets the status of the in-progress row's own entity to 0, which may differ from
                // the entity matched by URL. The row stays in place until the list is rebuilt.
                if (dataList.size() > 0) {
                    MyCacheData myCacheData = dataList.get(0);
                    VideoCacheEntity vid = findEntityByPath(task.getUrl());
                    if (vid != null) {
                        if (myCacheData instanceof MyCacheingData) {
                            MyCacheingData myCacheingData = (MyCacheingData) myCacheData;
                            VideoCacheEntity entity = myCacheingData.getEntity();
                            if (entity != null) {
                                entity.setStatus(0);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onCancel(M3U8Task task) {
                // Moves the cancelled entity out of pendingEntities into its course group with
                // status 2, then rebuilds the list, so it shows up in a course row. Unlike the
                // other callbacks, this does not require a non-empty dataList.
                VideoCacheEntity vid = findEntityByPath(task.getUrl());
                if (vid != null) {
                    vid.setStatus(2);
                    removePendingEntity(vid);
                    List<VideoCacheEntity> list = groupedEntities.get(vid.getCourseId());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(vid);
                    groupedEntities.put(vid.getCourseId(), list);
                    refreshList();
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Paired with removeListener in onDestroy so the singleton manager stops calling into this
        // activity.
        VideoCacheManager.getInstance().addListener(videoLoadListener);

        loadCacheData();
    }

    /**
     * Appends into the existing collections rather than replacing them, so loadCacheData clears
     * them first. Example: status-2 entities a, b of course 5 and c of course 7, all with files
     * present, give {5: [a, b], 7: [c]}. A status-2 entity for which isDownloaded is false goes to
     * invalidEntities instead, and any other status goes to pendingEntities.
     */
    private void classifyEntities(List<VideoCacheEntity> tempEntities) {
        for (VideoCacheEntity videoCacheEntity : tempEntities) {
            //状态 2 为已缓存完成，按课程分组；缓存已不存在的记为无效
            if (videoCacheEntity.getStatus() == 2) {
                if (!VideoCacheManager.getInstance().isDownloaded(videoCacheEntity.getVideoUrl(), videoCacheEntity.getCourseId())) {
                    if (invalidEntities == null) {
                        invalidEntities = new ArrayList<>();
                    }
                    invalidEntities.add(videoCacheEntity);
                } else {
                    List<VideoCacheEntity> list = groupedEntities.get(videoCacheEntity.getCourseId());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(videoCacheEntity);
                    groupedEntities.put(videoCacheEntity.getCourseId(), list);
                }
            } else {
                pendingEntities.add(videoCacheEntity);
            }
        }
    }

    /**
     * Clears state, then subscribes: the first callback receives the entity list and the second a
     * throwable. A null or empty list and an error both show the empty view. bindCacheSize runs
     * right after subscribing, not inside the callback.
     */
    private void loadCacheData() {
        dataList.clear();
        dataList.clear();
        groupedEntities.clear();
        pendingEntities.clear();
        FTPReply.subscribe(VideoCacheManager.getInstance().observeAllEntities(), tempEntities -> {
            if (tempEntities != null && tempEntities.size() > 0) {
                classifyEntities(tempEntities);
                // Invalid entities are deleted through the manager and never become rows.
                deleteInvalidEntities();
                refreshList();
                // Every returned entity may have been invalid, leaving no rows even though the
                // query returned data.
                if (dataList.size() == 0) {
                    showEmptyView(getDataBinding().emptyView);
                    getDataBinding().topBar.setRightTextEnable(false);
                } else {
                    getDataBinding().topBar.setRightTextEnable(true);
                }
            } else {
                showEmptyView(getDataBinding().emptyView);
            }
        }, throwable -> {
            showEmptyView(getDataBinding().emptyView);
        });

        bindCacheSize(getDataBinding().totalSizeText);
    }

    private void deleteInvalidEntities() {
        if (invalidEntities != null && invalidEntities.size() > 0) {
            VideoCacheManager.getInstance().deleteEntities(invalidEntities);
        }
    }

    /**
     * Rebuilds dataList with at most one in-progress row, followed by one row per course ordered
     * by getLatestTime descending, with ties broken by ascending course id.
     */
    private void refreshList() {
        dataList.clear();
        if (pendingEntities != null && pendingEntities.size() > 0) {
            //取出第一个状态为 1 的条目（同时置为 0），没有则取第一个未完成的条目
            VideoCacheEntity pendingEntity = null;
            for (VideoCacheEntity videoCacheEntity : pendingEntities) {
                if (videoCacheEntity.getStatus() == 1) {
                    // Resetting to 0 means a later rebuild without a new start or pause falls back
                    // to the first pending entity.
                    videoCacheEntity.setStatus(0);
                    pendingEntity = videoCacheEntity;
                    break;
                }
            }
            if (pendingEntity == null) {
                pendingEntity = pendingEntities.get(0);
            }
            MyCacheingData cacheingData = new MyCacheingData();
            cacheingData.setEntity(pendingEntity);
            cacheingData.setTitle(pendingEntity.getCourseTitle());
            cacheingData.setCoverUrl(pendingEntity.getCoverUrl());
            cacheingData.setCourseId(pendingEntity.getCourseId());
            cacheingData.setCoverUrl(pendingEntity.getCoverUrl());
            cacheingData.setProgress(0.0f);
            dataList.add(cacheingData);
        }

        Set<Map.Entry<Long, List<VideoCacheEntity>>> set = groupedEntities.entrySet();

        // Map keys are distinct, so the comparator only returns 0 for the same entry, and the
        // TreeSet keeps every course. Example: latest times course 9 = 300, course 4 = 300 and
        // course 2 = 500 give the order 2, 4, 9.
        TreeSet<Map.Entry<Long, List<VideoCacheEntity>>> sortedSet = new TreeSet<>(new Comparator<Map.Entry<Long, List<VideoCacheEntity>>>() {
            @Override
            public int compare(Map.Entry<Long, List<VideoCacheEntity>> o1, Map.Entry<Long, List<VideoCacheEntity>> o2) {
                long l1 = getLatestTime(o1.getValue());
                long l2 = getLatestTime(o2.getValue());
                if (l1 > l2) {
                    return -1;
                } else if (l1 < l2) {
                    return 1;
                } else {
                    return Long.compare(o1.getKey(), o2.getKey());
                }
            }
        });
        sortedSet.addAll(set);
        Iterator<Map.Entry<Long, List<VideoCacheEntity>>> iterator = sortedSet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<VideoCacheEntity>> entry = iterator.next();
            MyCacheData myCacheData = new MyCacheData();
            List<VideoCacheEntity> value = entry.getValue();
            // Every group list is created just before an add, so value.get(0) always has an
            // element. The first entity supplies the course fields.
            myCacheData.setCourseId(value.get(0).getCourseId());
            myCacheData.setTitle(value.get(0).getCourseTitle());

            myCacheData.setVideoCount(value.size());
            // The category id is stored in the size field, and MyCacheBinder passes getSize to
            // getCategoryName.
            myCacheData.setSize(value.get(0).getCategoryId());
            myCacheData.setCoverUrl(value.get(0).getCoverUrl());
            myCacheData.setFavoriteType(value.get(0).getFavoriteType());
            dataList.add(myCacheData);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the positive time tag found last in list order. With tags [500, 0, 200] the result
     * is 200, and a list with no positive tag gives 0.
     */
    private long getLatestTime(List<VideoCacheEntity> value) {
        long time = 0;
        for (VideoCacheEntity entity : value) {
            if (entity.getTimeTag() > 0) {
                time = entity.getTimeTag();
            }
        }
        return time;
    }

    /**
     * Searches pendingEntities only, so tasks for finished or unknown URLs yield null and the
     * callbacks ignore them.
     */
    private VideoCacheEntity findEntityByPath(String path) {
        VideoCacheEntity vid = null;
        for (VideoCacheEntity entity : pendingEntities) {
            if (TextUtils.equals(entity.getVideoUrl(), path)) {
                vid = entity;
                break;
            }
        }
        return vid;
    }

    private void removePendingEntity(VideoCacheEntity vid) {
        pendingEntities.remove(vid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoCacheManager.getInstance().removeListener(videoLoadListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when dataList already has rows; an empty list is not reloaded here.
        try {
            if (dataList.size() > 0) {
                loadCacheData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also disables the edit button, since there is nothing to edit, then delegates to the
     * base-class overload with the shared empty icon and text.
     */
    public void showEmptyView(ViewGroup parent) {
        getDataBinding().topBar.setRightTextEnable(false);
        showEmptyView(null,
                parent,
                com.netease.game.gameacademy.base.R.drawable.icon_list_empty,
                com.netease.game.gameacademy.base.R.string.base_list_empty, 0);
    }

    /**
     * With needNotify false, only the flag and label change. refreshDeleteButton uses this when
     * the checked rows already match the state.
     */
    final void selectAll(boolean needNotify) {
        isSelectAllChecked = true;
        getDataBinding().selectAllText.setText(R.string.btn_deselect_all);
        if (needNotify) {
            for (MyCacheData data : dataList) {
                data.setChecked(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    final void deselectAll(boolean needNotify) {
        isSelectAllChecked = false;
        getDataBinding().selectAllText.setText(R.string.btn_select_all);
        if (needNotify) {
            for (MyCacheData data : dataList) {
                data.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshDeleteButton() {
        int len = 0;
        for (MyCacheData data : dataList) {
            if (data.isChecked()) {
                len++;
            }
        }
        if (len > 0) {
            final String deleteStr = App.getAppContext().getResources().getString(R.string.btn_delete_d, len);
            getDataBinding().deleteCacheButton.setText(deleteStr);
            getDataBinding().deleteCacheButton.setTextColor(getResources().getColor(R.color.text_colorD8));
            getDataBinding().deleteCacheButton.setEnabled(true);
            //item全选了
            if (len == dataList.size()) {
                selectAll(false);
            } else {
                deselectAll(false);
            }
        } else {
            getDataBinding().deleteCacheButton.setText(R.string.btn_delete);
            getDataBinding().deleteCacheButton.setTextColor(getResources().getColor(R.color.delete_unable));
            getDataBinding().deleteCacheButton.setEnabled(false);
            deselectAll(false);
        }
    }

    /**
     * Does nothing on an empty list. The delete button starts disabled, since exitEditMode clears
     * every checked flag.
     */
    final void enterEditMode() {
        if (dataList.size() > 0) {
            isEditMode = true;
            getDataBinding().topBar.setRightText(getString(R.string.btn_cancel));
            for (MyCacheData data : dataList) {
                data.setEditing(true);
            }
            adapter.notifyDataSetChanged();
            getDataBinding().footView.setVisibility(View.VISIBLE);
            getDataBinding().totalSizeText.setVisibility(View.GONE);
            getDataBinding().deleteCacheButton.setTextColor(getResources().getColor(R.color.delete_unable));
            getDataBinding().deleteCacheButton.setEnabled(false);

        }
    }

    /**
     * Clears checked flags as well as editing, so re-entering edit mode starts with nothing
     * selected.
     */
    final void exitEditMode() {
        isEditMode = false;
        getDataBinding().topBar.setRightText(getString(R.string.btn_edit));
        for (MyCacheData data : dataList) {
            data.setEditing(false);
            data.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        getDataBinding().footView.setVisibility(View.GONE);
        getDataBinding().totalSizeText.setVisibility(View.VISIBLE);
        deselectAll(false);
    }

    //删除缓存
    void deleteSelected(boolean cacheingDeleteChecked, List<MyCacheData> deleteList) {
        // When the in-progress row is checked, every pending entity is deleted with it, not only
        // the one shown, and row 0 is dropped. Each selected course row then removes its whole
        // group from groupedEntities. All collected entities go to removeEntities in one call,
        // after which edit mode ends and the size label is recomputed.
        List<VideoCacheEntity> deleteEntities = new ArrayList<>();
        if (cacheingDeleteChecked) {
            deleteEntities.addAll(pendingEntities);
            dataList.remove(0);
        }

        for (MyCacheData data : deleteList) {
            long courseId = data.getCourseId();

            deleteEntities.addAll(groupedEntities.remove(courseId));
            dataList.removeAll(deleteList);
        }

        adapter.notifyDataSetChanged();
        VideoCacheManager.getInstance().removeEntities(deleteEntities);
        exitEditMode();
        bindCacheSize(getDataBinding().totalSizeText);
        if (dataList.size() == 0) {
            showEmptyView(getDataBinding().emptyView);
        }
    }

}
