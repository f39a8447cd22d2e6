/*
 * Renders one resource row: a cover image, the name with a shared tag view, a start time or a
 * start-to-end range, and a status. Clicks are attached to the row root when the holder is
 * created. bindViewHolder works out from endAt and the current time whether the item has ended or
 * ends within the next 24 hours. Only for users with the creator role does it turn those flags,
 * the completion and start flags and the resource type into opacity, a statusView state and the
 * tvState label. Other users get statusView state 3.
 */
package com.netease.game.gameacademy.discover.newcommerchange.binders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.netease.game.gameacademy.base.databinding.ItemNewCommmerResBinding;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerResourse;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.find.R;

public class ResourceBinder extends ItemViewBindingTemplate {

    /**
     * A minute-precision pattern used for every time shown in tvTime.
     */
    private final String dateFormat;
    /**
     * A single TextView built once in the constructor and shared by every row. Binding only
     * overwrites its text, so its styling stays fixed and its text is always that of the most
     * recently bound item.
     */
    private final TextView tagView;


    public ResourceBinder(Context context, OnItemChildClickListener listener) {
        super(context, listener);
        tagView = new TextView(context);
        tagView.setTextColor(context.getResources().getColor(R.color.communication_main_text));
        tagView.setTextSize(10f);
        tagView.setPadding(ConvertUtils.dp2px(4), ConvertUtils.dp2px(2), ConvertUtils.dp2px(4), ConvertUtils.dp2px(2));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#EDEFF3"));
        drawable.setCornerRadius(ConvertUtils.dp2px(4));
        tagView.setBackground(drawable);
        tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        dateFormat = "yyyy-MM-dd HH:mm";
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemNewCommmerResBinding, NewCommerResourse> holder = super.createHolder(inflater, parent);
        //所有点击都需要绑定的对象，包括内部button,imageview等，跟着item一起绑定
        bindClickListener(holder, holder.getViewDataBinding().getRoot());

        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_commmer_res;
    }

    @Override
    protected BaseHolder<ItemNewCommmerResBinding, NewCommerResourse> createHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemNewCommmerResBinding, NewCommerResourse> holder = super.createHolder(inflater, parent);
        bindClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder((BaseHolder) holder, (NewCommerResourse) item);
    }

    protected void bindViewHolder(BaseHolder<ItemNewCommmerResBinding, NewCommerResourse> holder, NewCommerResourse item) {
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();
        tagView.setText(item.getTag());
        // The timeline is hidden only when the adapter holds exactly one item.
        holder.getViewDataBinding().timeLine.setVisibility(getAdapter().getItemCount() == 1 ? View.GONE : View.VISIBLE);
        holder.getViewDataBinding().tvName.setTextWithView(item.getResourceName(), tagView);
        // An endAt of 0 is treated as having no end, so only the start is shown; otherwise the
        // text reads "start 至 end".
        if (item.getEndAt() == 0) {
            holder.getViewDataBinding().tvTime.setText(TimeUtils.millis2String(item.getStartAt(), dateFormat));
        } else {
            holder.getViewDataBinding().tvTime.setText(String.format("%s 至 %s",
                    TimeUtils.millis2String(item.getStartAt(), dateFormat),
                    TimeUtils.millis2String(item.getEndAt(), dateFormat)));
        }
        BitmapUtil.loadImage(context, item.getResourceCoverUrl(), holder.getViewDataBinding().ivCover);

        boolean isTopItem = holder.getAdapterPosition() == 0;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getViewDataBinding().getRoot().getLayoutParams();
        // Only position 0 gets a 16dp top margin. Other rows are reset to 0 because a recycled
        // holder may previously have been first.
        layoutParams.topMargin = isTopItem ? ConvertUtils.dp2px(16) : 0;
        long miniute = item.getEndAt() - System.currentTimeMillis();
        // Integer division by 3600000 ms truncates toward zero, so 30 hours left gives 30 and 50
        // hours past gives -50. When endAt is 0 the difference is negative and isEnd is false, so
        // willEnd is true for items without an end.
        long hours = miniute / 3600000;
        boolean isEnd = (item.getEndAt() != 0) && (System.currentTimeMillis() > item.getEndAt());//已结束
        boolean willEnd = hours <= 24 && !isEnd;

        boolean isCreator = UserManager.getInstance().hasCreatorRole();
        // Completed or ended items are dimmed to half opacity. Both alpha values are set on every
        // creator bind, so a recycled row is returned to full opacity.
        boolean isEndOrComplete = item.isIsComplete() || isEnd;
        if (isCreator) {
            holder.getViewDataBinding().ivCover.setAlpha(isEndOrComplete ? 0.5f : 1);
            holder.getViewDataBinding().tvName.setAlpha(isEndOrComplete ? 0.5f : 1);
            if (isEndOrComplete) {
                holder.getViewDataBinding().statusView.setStatus(1, isTopItem);
            } else {
                if (item.isIsStart()) {
                    holder.getViewDataBinding().statusView.setStatus(2, isTopItem);
                } else {
                    holder.getViewDataBinding().statusView.setStatus(3, isTopItem);
                }
            }
            // Type 20 never shows tvState. The label is made INVISIBLE rather than GONE, so its
            // space in the layout is kept.
            if (item.getResourceType() == 20) {
                holder.getViewDataBinding().tvState.setVisibility(View.INVISIBLE);
            } else {
                holder.getViewDataBinding().tvState.setVisibility(View.VISIBLE);
                if (item.isIsComplete()) {
                    holder.getViewDataBinding().tvState.setTextColor(Color.parseColor("#A4A6B3"));
                    if (TextUtils.isEmpty(item.getHomeWorkScore())) {
                        holder.getViewDataBinding().tvState.setVisibility(View.INVISIBLE);
                    } else {
                        holder.getViewDataBinding().tvState.setText(item.getHomeWorkScore());
                    }
                } else {
                    // willEnd excludes ended items. The else branch therefore handles either an
                    // ended item or one with more than 24 hours left, and the latter hides the
                    // label.
                    if (willEnd) {
                        if (item.getResourceType() == 22 || item.getResourceType() == 23) {
                            holder.getViewDataBinding().tvState.setTextColor(Color.parseColor("#FFB200"));
                            holder.getViewDataBinding().tvState.setText(R.string.coming_soon);
                        } else {
                            holder.getViewDataBinding().tvState.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (isEnd) {
                            holder.getViewDataBinding().tvState.setTextColor(Color.parseColor("#D83B2F"));
                            if (item.getResourceType() == 22) {
                                holder.getViewDataBinding().tvState.setText(R.string.not_commit);
                            } else if (item.getResourceType() == 99) {
                                holder.getViewDataBinding().tvState.setText(R.string.not_watch);
                            } else if (item.getResourceType() == 23) {
                                // The argument is the number of whole days since endAt plus one.
                                // An item that ended 50 hours ago has hours -50, and 50 / 24 + 1 =
                                // 3. One that ended 30 minutes ago has hours 0, which gives 1.
                                holder.getViewDataBinding().tvState.setText(FTPReply.getString(R.string.out_of_date, Math.abs(hours) / 24 + 1));
                            } else {
                                holder.getViewDataBinding().tvState.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            holder.getViewDataBinding().tvState.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

        } else {
            // For non-creators only statusView is set; this bind leaves opacity and tvState
            // untouched.
            holder.getViewDataBinding().statusView.setStatus(3, isTopItem);
            //不是创作者情况下，不显示状态
        }


    }

}
