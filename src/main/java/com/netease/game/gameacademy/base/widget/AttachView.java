/*
 * Builds a vertical block of file attachments. showAttachments rebuilds all children from a list
 * of AttachInfo: a divider, a bold heading, then one inflated row per attachment with its name,
 * formatted size, a download/open button and an optional preview button. The download buttons are
 * kept in loadViews in list order, so updateDownloadStates can later relabel them once files
 * appear on disk. The chained setters for task id, task flag and plan id are read only when a
 * download button is clicked, so they may be called before or after showAttachments.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.download.DownLoadManager;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.video.VideoView;

import java.util.ArrayList;
import java.util.List;

public class AttachView extends LinearLayout {

    private long taskId;

    private boolean isTask;
    /**
     * Download/open buttons of the rows currently shown, in the order of the list given to
     * showAttachments; updateDownloadStates matches them to its own list by index.
     */
    private List<TextView> loadViews = new ArrayList<>();
    private int planId;

    public AttachView(Context context) {
        this(context, null);
    }

    public AttachView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Leaves 20 dp above the divider at the top of the block.
        setPadding(0, ConvertUtils.dp2px(20), 0, 0);
    }

    public void showAttachments(List<AttachInfo> attachInfos) {
        // Clearing both the children and loadViews keeps repeated calls from stacking rows or
        // leaving stale buttons for updateDownloadStates. An empty list leaves no children at all,
        // not even the heading.
        removeAllViews();
        loadViews.clear();
        if (attachInfos.size() > 0) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.parseColor("#EDEFF3"));
            LinearLayout.LayoutParams dividerParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                            , ConvertUtils.dp2px(0.5f));
            addView(divider, dividerParams);
            TextView textView = new TextView(getContext());
            textView.setTextSize(18f);
            textView.setText(R.string.attach);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.parseColor("#333333"));
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.topMargin = ConvertUtils.dp2px(20);
            addView(textView, params);
            for (int i = 0; i < attachInfos.size(); i++) {
                AttachInfo attachInfo = attachInfos.get(i);
                // The row is inflated without a parent, so addView later gives it this layout's
                // default params.
                View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.detail_attach_view, null);
                TextView attachNameView = layoutView.findViewById(R.id.attach_title_tv);
                attachNameView.setText(attachInfo.getName());
                TextView sizeView = layoutView.findViewById(R.id.attach_size_tv);
                sizeView.setText(VideoView.formatSize(attachInfo.getSize()));
                TextView loadView = layoutView.findViewById(R.id.attach_load);

                loadViews.add(loadView);

                loadView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // taskId, isTask and planId are read at click time, so values set after
                        // the rows were built still apply.
                        ARouter.getInstance().build("/discover/LoadAttachFileActivity")
                                .withLong("attach_id", attachInfo.getAttachId())
                                .withBoolean("is_task", isTask)
                                .withLong("task_id", taskId)
                                .withInt("plan_id", planId)
                                .navigation();
                    }
                });
                TextView attachView = layoutView.findViewById(R.id.attach_view);
                // The preview button is shown only when the preview status equals 2; any other
                // value hides it.
                attachView.setVisibility(attachInfo.getPreviewStatus() == 2 ? VISIBLE : GONE);
                attachView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开webView
                        String previewUrl = attachInfo.getPreviewUrl();
                        RouterUtils.openWebView(previewUrl);
                    }
                });
                  /* 切换显示状态 */
                if (DownLoadManager.fileExists(DownLoadManager.buildFilePath(getContext(), attachInfo.getName()))) {
                    loadView.setText(R.string.look);
                } else {
                    loadView.setText(R.string.attach_down_load);
                }
                addView(layoutView);
            }
        }
    }


    /**
     * 切换显示状态
     */
    public void updateDownloadStates(List<AttachInfo> attachInfos) {
        // Relabels only when rows exist and the list has exactly as many entries as the rows
        // shown; otherwise nothing changes. Matching is by index, so the list must keep the order
        // used by showAttachments.
        if (loadViews.size() > 0 && loadViews.size() == attachInfos.size()) {
            for (int i = 0; i < loadViews.size(); i++) {
                if (DownLoadManager.fileExists(DownLoadManager.buildFilePath(getContext(), attachInfos.get(i).getName()))) {
                    loadViews.get(i).setText(R.string.look);
                } else {
                    loadViews.get(i).setText(R.string.attach_down_load);
                }
            }
        }

    }

    /**
     * Each setter returns this so the three can be chained.
     */
    public AttachView setPlanId(int planId) {
        this.planId = planId;
        return this;
    }

    public AttachView setTask(boolean task) {
        isTask = task;
        return this;
    }

    public AttachView setTaskId(long taskId) {
        this.taskId = taskId;
        return this;
    }
}
