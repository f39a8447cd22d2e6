/*
 * Shows the finished cached videos of one course, read from VideoCacheManager by course id, and
 * lets the user select and delete them. dataList holds a CacheDetailMoreData header at index 0 and
 * then one CacheDetailData per cache entry. MultiTypeAdapter draws each item with the binder
 * registered for its class. Edit mode, select-all and the delete button stay in step through the
 * inherited isEditMode and isSelectAllChecked flags and through the ICheckListener that the row
 * binder calls on each checkbox change. Deleting removes the entities, leaves edit mode and
 * reloads the list one second later.
 */
package com.netease.game.gameacademy.me.cache;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityCacheDetailBinding;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的缓存-课程缓存详情页
 */
public class CacheDetailActivity extends CacheBaseActivity<ActivityCacheDetailBinding> {
    /**
     * Course whose cache is shown; it is passed to the row binder and to the header item for
     * navigation.
     */
    private long courseId;
    private int favoriteType;
    /**
     * Set to true in addCacheEntities when the course has more videos than the entries returned.
     */
    private boolean hasMore = false;

    /**
     * Once loaded, index 0 is the header item, so the number of video rows is dataList.size() - 1.
     */
    List<CacheDetailData> dataList = new ArrayList<>();
    MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache_detail;
    }

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, courseId and favoriteType keep their default of 0.
        if (bundle != null) {
            courseId = bundle.getLong("course_id");
            favoriteType = bundle.getInt("favorite_type");
        }

        adapter = new MultiTypeAdapter(dataList);
        getDataBinding().cacheRecycler.setAdapter(adapter);
        getDataBinding().cacheRecycler.setLayoutManager(new WrapLinearLayoutManager(this));

        CacheDetailBinder cacheDetailBinder = new CacheDetailBinder(this, courseId, favoriteType, new ICheckListener() {
            @Override
            public void refreshDeleteButton() {
                // Runs after every checkbox change and recounts the checked flags, so the delete
                // label always shows the current selection count.
                int count = countSelected(CacheDetailActivity.this);
                if (count > 0) {
                    Resources resources = App.getAppContext().getResources();
                    String text = resources.getString(R.string.btn_delete_d, count);
                    getDataBinding().deleteButton.setText(text);
                    getDataBinding().deleteButton.setTextColor(getResources().getColor(R.color.text_colorD8));
                    getDataBinding().deleteButton.setEnabled(true);
                    // The header is not counted, so a full selection means count equals size minus
                    // one. For example, 3 videos plus the header gives size 4, and the label
                    // switches to deselect-all at count 3. Passing false changes only the flag and
                    // the label, not the rows.
                    if (count == dataList.size() - 1) {
                        selectAllItems(CacheDetailActivity.this, false);
                    } else {
                        deselectAllItems(CacheDetailActivity.this, false);
                    }
                } else {
                    getDataBinding().deleteButton.setText(R.string.btn_delete);
                    getDataBinding().deleteButton.setTextColor(getResources().getColor(R.color.delete_unable));
                    getDataBinding().deleteButton.setEnabled(false);
                    deselectAllItems(CacheDetailActivity.this, false);
                }
            }
        });
        // Items are matched to binders by class, so the header subclass gets its own binder.
        adapter.register(CacheDetailData.class, cacheDetailBinder);
        adapter.register(CacheDetailMoreData.class, new CacheDetailMoreBinder(this));

        // The title set below is a placeholder; the consumer in loadCacheList replaces it with the
        // course title once entities arrive.
        loadCacheList();

        //初始化标题栏
        TitleBar titleBar = getDataBinding().titleBar;
        Runnable enterEditRunnable = () -> enterEditMode(CacheDetailActivity.this);
        Runnable exitEditRunnable = () -> exitEditMode(CacheDetailActivity.this);
        titleBar.setLeftImage(R.drawable.base_icon_back);
        titleBar.setLeftListener(v -> finish());

        titleBar.setTitle(getString(R.string.my_cache));
        titleBar.setRightText(getString(R.string.btn_edit));
        // One right-hand button both enters and leaves edit mode, chosen by the current isEditMode
        // flag.
        titleBar.setRightTextListener(v -> {
            if (isEditMode) {
                exitEditRunnable.run();
            } else {
                enterEditRunnable.run();
            }
        });

        // Select-all sets every row's flag directly and enables delete here, because the rebind
        // clears the checkbox listener before restoring state, so refreshDeleteButton is not
        // called.
        getDataBinding().selectButton.setOnClickListener(v -> {
            if (!isSelectAllChecked) {
                getDataBinding().deleteButton.setTextColor(getResources().getColor(R.color.text_colorD8));
                getDataBinding().deleteButton.setEnabled(true);
                CacheDetailActivity.this.selectAllItems(CacheDetailActivity.this, true);
            } else {
                CacheDetailActivity.this.deselectAllItems(CacheDetailActivity.this, true);
                getDataBinding().deleteButton.setTextColor(getResources().getColor(R.color.delete_unable));
                getDataBinding().deleteButton.setEnabled(false);
            }
        });

        getDataBinding().deleteButton.setOnClickListener(v -> {
            // One pass collects both the checked rows and their entities, so the same selection is
            // removed from the cache manager and from the list.
            List<VideoCacheEntity> list = new ArrayList<>();
            List<CacheDetailData> removeData = new ArrayList<>();
            for (CacheDetailData data : dataList) {
                if (data.isChecked()) {
                    removeData.add(data);
                    list.add(data.getEntity());
                }
            }

            VideoCacheManager.getInstance().removeEntities(list);

            // The rows are removed after the loop, so dataList is never changed while it is being
            // iterated.
            dataList.removeAll(removeData);   //调整dataList
            adapter.notifyDataSetChanged();
            exitEditMode(CacheDetailActivity.this);

            //延迟加载页面
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CacheDetailActivity.this.loadCacheList();
                    bindCacheSize(getDataBinding().bottomView);
                }
            }, 1000);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cache size is refreshed on every return to the foreground.
        bindCacheSize(getDataBinding().bottomView);
    }

    /**
     * Sets the flag and label; with updateView it checks every row except the header and redraws.
     */
    static void selectAllItems(CacheDetailActivity activity, boolean updateView) {
        activity.isSelectAllChecked = true;
        activity.getDataBinding().selectButton.setText(R.string.btn_deselect_all);
        if (updateView) {
            for (CacheDetailData data : activity.dataList) {
                if (!(data instanceof CacheDetailMoreData)) {
                    data.setChecked(true);
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * With updateView this clears every item, including the header, and then redraws.
     */
    static void deselectAllItems(CacheDetailActivity activity, boolean updateView) {
        activity.isSelectAllChecked = false;
        activity.getDataBinding().selectButton.setText(R.string.btn_select_all);
        if (updateView) {
            for (CacheDetailData data : activity.dataList) {
                data.setChecked(false);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 进入编辑模式
     */
    static void enterEditMode(CacheDetailActivity activity) {
        // At least one video is needed besides the header; with only the header, or an empty list,
        // the edit button does nothing.
        if (activity.dataList.size() > 1) {
            activity.isEditMode = true;
            activity.getDataBinding().titleBar.setRightText(activity.getString(R.string.btn_cancel));
            for (CacheDetailData data : activity.dataList) {
                data.setEditMode(true);
            }
            activity.adapter.notifyDataSetChanged();
            activity.getDataBinding().bottomLayout.setVisibility(View.VISIBLE);
            activity.getDataBinding().bottomView.setVisibility(View.GONE);
            // Delete starts disabled until a checkbox change calls refreshDeleteButton or
            // select-all is pressed.
            activity.getDataBinding().deleteButton.setTextColor(activity.getResources().getColor(R.color.delete_unable));
            activity.getDataBinding().deleteButton.setEnabled(false);
        }
    }

    /**
     * 退出编辑模式
     */
    static void exitEditMode(CacheDetailActivity activity) {
        // Both edit and checked flags are cleared on every row, so the next edit session starts
        // with nothing selected.
        activity.isEditMode = false;
        activity.getDataBinding().titleBar.setRightText(activity.getString(R.string.btn_edit));
        for (CacheDetailData data : activity.dataList) {
            data.setEditMode(false);
            data.setChecked(false);
        }
        activity.adapter.notifyDataSetChanged();
        activity.getDataBinding().bottomLayout.setVisibility(View.GONE);
        activity.getDataBinding().bottomView.setVisibility(View.VISIBLE);
        deselectAllItems(activity, false);
    }

    /**
     * 加载缓存列表
     */
    final void loadCacheList() {
        // The list is cleared before subscribing so the consumer appends to an empty list;
        // addCacheEntities adds the header.
        dataList.clear();
        FTPReply.subscribe(VideoCacheManager.getInstance().observeEntities(courseId), new Consumer() {
            @Override
            public void accept(Object object) throws Exception {
                // A null or empty result adds nothing, not even the header, so the list stays
                // empty and edit mode cannot start.
                List<VideoCacheEntity> list = (List<VideoCacheEntity>) object;
                if (list != null && list.size() > 0) {
                    addCacheEntities(CacheDetailActivity.this, list);
                    // The title comes from the first entity and only replaces the default when it
                    // is non-empty.
                    if (!TextUtils.isEmpty(list.get(0).getCourseTitle())) {
                        getDataBinding().titleBar.setTitle(list.get(0).getCourseTitle());
                    }
                }
            }
        });
    }

    /**
     * 添加缓存视频
     */
    static void addCacheEntities(CacheDetailActivity activity, List<VideoCacheEntity> entityList) {
        // Only entities with status 2 become rows; the others are skipped but still count toward
        // entityList.size() below.
        for (VideoCacheEntity entity : entityList) {
            if (entity.getStatus() == 2) {
                CacheDetailData cacheDetailData = new CacheDetailData();
                cacheDetailData.setEntity(entity);
                activity.dataList.add(cacheDetailData);
            }
        }

        // For example, videoCount 10 with 4 returned entities sets hasMore; 4 of 4 leaves it
        // unchanged.
        if (entityList.get(0).getVideoCount() > entityList.size()) {
            activity.hasMore = true;
        }

        // The header is inserted at index 0 after the rows are added, so it always leads the list.
        activity.dataList.add(0, new CacheDetailMoreData(activity.hasMore, activity.courseId, activity.favoriteType));

        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Counts every item whose checked flag is set.
     */
    static int countSelected(CacheDetailActivity activity) {
        int count = 0;
        for (CacheDetailData data : activity.dataList) {
            if (data.isChecked())
                count++;
        }
        return count;
    }
}
