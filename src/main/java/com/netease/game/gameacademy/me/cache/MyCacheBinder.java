/*
 * Binds one finished-course row. In edit mode it shows a checkbox and removes the left margin;
 * otherwise it hides the checkbox and indents the row by 20 dp. The checkbox writes its state into
 * the MyCacheData and asks the ICheckListener to recount, so the activity's delete button follows
 * each change. Tapping the row toggles the checkbox in edit mode, or otherwise opens the cache
 * detail route with the course id and favorite type.
 */
package com.netease.game.gameacademy.me.cache;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemMyCacheBinding;

public class MyCacheBinder extends ItemViewBindingTemplate<MyCacheData, ItemMyCacheBinding> {
    private ICheckListener checkListener;

    public MyCacheBinder(Context context, ICheckListener checkListener) {
        super(context);
        this.checkListener = checkListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_cache;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemMyCacheBinding, MyCacheData> holder, @NonNull MyCacheData data) {
        if (data.isEditing()) {
            holder.getViewDataBinding().courseCheckBox.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                    holder.getViewDataBinding().rootLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            holder.getViewDataBinding().rootLayout.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                    holder.getViewDataBinding().rootLayout.getLayoutParams();
            layoutParams.leftMargin = CommonUtils.dp2px(context, 20);
            holder.getViewDataBinding().rootLayout.setLayoutParams(layoutParams);
            holder.getViewDataBinding().courseCheckBox.setVisibility(View.GONE);
        }

        // The listener is detached before the checked state is restored. This keeps a recycled
        // view's old listener from writing into a different item or triggering
        // refreshDeleteButton; it is then reattached bound to the current item.
        holder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(null);
        if (data.isChecked()) {
            holder.getViewDataBinding().courseCheckBox.setChecked(true);
        } else {
            holder.getViewDataBinding().courseCheckBox.setChecked(false);
        }
        holder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.setChecked(isChecked);
                if (checkListener != null) {
                    checkListener.refreshDeleteButton();
                }
            }
        });

        BitmapUtil.loadRoundImage(context, data.getCoverUrl(), holder.getViewDataBinding().cacheImageView, FTPReply.dp2px(8.0F));
        // getSize holds the category id set by the activity, which is turned into the tag label
        // here.
        holder.getViewDataBinding().titleTagText.setTagWithBackground(data.getTitle(),
                RouterUtils.getCourseService().getCategoryName(data.getSize(), data.getFavoriteType()), 0);
        // Hidden for course rows, whose status text shows the video count in a grey color.
        holder.getViewDataBinding().ingTitleText.setVisibility(View.GONE);
        holder.getViewDataBinding().progressBar.setVisibility(View.GONE);
        holder.getViewDataBinding().statusText.setTextColor(context.getResources().getColor(com.netease.game.gameacademy.me.R.color.text_color99));

        final String statusStr = context.getString(R.string.cache_video_count, data.getVideoCount());
        holder.getViewDataBinding().statusText.setText(statusStr);
        holder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggling through the checkbox routes the change through the listener above, so
                // the data and the delete button update the same way as a direct tap on the box.
                if (data.isEditing()) {
                    if (data.isChecked()) {
                        holder.getViewDataBinding().courseCheckBox.setChecked(false);
                    } else {
                        holder.getViewDataBinding().courseCheckBox.setChecked(true);
                    }
                } else {
                    long courseId = data.getCourseId();
                    int type = data.getFavoriteType();
                    Postcard postcard = ARouter.getInstance().build("/me/CacheDetailActivity");
                    postcard.withLong("course_id", courseId);
                    postcard.withInt("favorite_type", type);
                    postcard.navigation();
                }
            }

        });
    }
}
