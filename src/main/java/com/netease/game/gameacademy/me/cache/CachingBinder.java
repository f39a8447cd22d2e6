/*
 * Binds a cache row to its item layout: cover image, numbered title, size, status text and
 * progress, and an edit-mode checkbox. The download status of the entity selects one of three
 * display states. In edit mode, checkbox changes write the checked flag back to the row and call
 * ICheckListener so the screen recounts its selection. Outside edit mode, a row tap is passed to
 * CachingActivity.toggleDownload to pause or resume that download.
 */
package com.netease.game.gameacademy.me.cache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemCacheIngBinding;

public class CachingBinder extends ItemViewBindingTemplate<CachingDetailData, ItemCacheIngBinding>
{

    /**
     * Declares no methods; the binder keeps the reference and casts it to CachingActivity when a
     * row is tapped.
     */
    public interface CachingListener
    {
    }

    private CachingListener listener;
    private ICheckListener checkListener;

    public CachingBinder(Context context, CachingListener listener, ICheckListener checkListener)
    {
        super(context);
        this.listener = listener;
        this.checkListener = checkListener;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_cache_ing;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemCacheIngBinding, CachingDetailData> holder, @NonNull CachingDetailData data)
    {
        BitmapUtil.loadRoundedImage(context, data.getEntity().getCoverUrl(), holder.getViewDataBinding().cacheImageView, FTPReply.dp2px(8.0F));
        // Position is zero-based, so an entity at position 0 is titled as item 1.
        String videoTitle = context.getResources().getString(R.string.video_select_title, data.getEntity().getPosition() + 1, data.getEntity().getVideoName());
        holder.getViewDataBinding().titleText.setText(videoTitle);
        holder.getViewDataBinding().sizeText.setText(VideoView.formatSize(data.getEntity().getVideoSize()));
        // status 1: caching, 0: paused, otherwise waiting
        if (data.getEntity().getStatus() == 1)
        {
            holder.getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().statusText.setText(data.getStatusText());
            // Stored progress is a fraction from 0 to 1, so 0.456 becomes 45 after the int cast
            // truncates.
            holder.getViewDataBinding().progressBar.setProgress((int) (data.getProgress() * 100));
        }
        else if (data.getEntity().getStatus() == 0)
        {
            holder.getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().progressBar.setProgress((int) (data.getProgress() * 100));
            holder.getViewDataBinding().statusText.setText(R.string.video_pause);
        }
        else
        {
            holder.getViewDataBinding().progressBar.setVisibility(View.GONE);
            holder.getViewDataBinding().statusText.setText(R.string.wait_cache);
        }
        // In edit mode the checkbox takes the left space, so the row margin is 0; otherwise it is
        // 20dp.
        if (data.isEditMode())
        {
            holder.getViewDataBinding().courseCheckBox.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.getViewDataBinding().rootLayout.getLayoutParams();
            params.leftMargin = 0;
            holder.getViewDataBinding().rootLayout.setLayoutParams(params);
        }
        else
        {
            holder.getViewDataBinding().courseCheckBox.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.getViewDataBinding().rootLayout.getLayoutParams();
            params.leftMargin = CommonUtils.dp2px(context, 20);
            holder.getViewDataBinding().rootLayout.setLayoutParams(params);
        }
        // The old listener is removed before setChecked, so restoring state on a recycled holder
        // does not write into another row's data or fire a recount.
        holder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(null);
        if (data.isChecked())
        {
            holder.getViewDataBinding().courseCheckBox.setChecked(true);
        }
        else
        {
            holder.getViewDataBinding().courseCheckBox.setChecked(false);
        }

        holder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                data.setChecked(isChecked);
                if (null != checkListener)
                {
                    checkListener.refreshDeleteButton();
                }
            }
        });

        holder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // In edit mode a tap flips the checkbox, and its change listener then updates the
                // data and the delete button.
                if (data.isEditMode())
                {
                    if (data.isChecked())
                    {
                        holder.getViewDataBinding().courseCheckBox.setChecked(false);
                    }
                    else
                    {
                        holder.getViewDataBinding().courseCheckBox.setChecked(true);
                    }
                }
                else
                {
                    if (null != listener)
                    {
                        ((CachingActivity) listener).toggleDownload(data);
                    }
                }
            }
        });
    }

}
