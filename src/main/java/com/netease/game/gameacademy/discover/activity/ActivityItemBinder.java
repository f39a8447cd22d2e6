/*
 * Binds an activity bean to a list row: a cover image with rounded top corners, a stage tag, the
 * title, a date range, the address and the intro. Tapping the row opens the activity's mobile URL
 * through the web-view route. onCreateViewHolder inflates the row and caches localized strings
 * from the container's context, which onBindViewHolder then uses to fill in the text.
 * setClickDisabled can turn navigation off for every row, including rows already bound, because
 * the flag is read only when a row is tapped.
 */
package com.netease.game.gameacademy.discover.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityBaseBean;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.RoundedCornersTransformation;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.DiscoverItemActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityItemBinder extends ItemViewBinder {
    private String pendingStateText;
    private String ongoingStateText;
    private String endStateText;
    private String timeRangeFormat;
    private String timeRangeFormatSingle;
    private String addressFormat;
    /**
     * Read inside each row's click listener at tap time, not when the row is bound.
     */
    boolean clickDisabled;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        DiscoverItemActivityBinding binding = DataBindingUtil.inflate(inflater, R.layout.discover_item_activity,container,false);
        // Overwritten on every holder creation. onBindViewHolder expects at least one holder to
        // have been created already, so that these strings are set.
        pendingStateText = container.getContext().getString(R.string.activity_state_pending);
        ongoingStateText = container.getContext().getString(R.string.activity_state_ongoing);
        endStateText = container.getContext().getString(R.string.activity_state_end);
        timeRangeFormat = container.getContext().getString(R.string.discover_format_activity_time);
        timeRangeFormatSingle = container.getContext().getString(R.string.discover_format_activity_time2);
        addressFormat = container.getContext().getString(R.string.discover_format_activity_address);
        return new ItemHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ItemHolder<DiscoverItemActivityBinding> holder1 = (ItemHolder<DiscoverItemActivityBinding>) holder;
        ActivityBaseBean bean = (ActivityBaseBean) item;
        final String url = bean.mobileCoverUrl;
        // Converts 12 dp to pixels for the radius of the cover image's top corners.
        int radius = BlurBitmapUtil.dpToPx(App.getAppContext(),12);
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(radius,0, RoundedCornersTransformation.CornerType.TOP);
        FTPReply.glide(holder1.itemView)
                .load(FTPReply.toHttps(url))
                .transform(roundedCorners)
                .into(holder1.binding.iconImage);

        String stateText = "";
        // stage: 1 pending, 2 ongoing, 3 ended
        switch (bean.stage) {
            case 1:
                stateText = pendingStateText;
                holder1.binding.stateTag.setBackgroundResource(R.drawable.tag_bg_stage_pending);
                break;
            case 2:
                stateText = ongoingStateText;
                holder1.binding.stateTag.setBackgroundResource(R.drawable.tag_bg_stage_ongoing);
                break;
            case 3:
                stateText = endStateText;
                holder1.binding.stateTag.setBackgroundResource(R.drawable.tag_bg_stage_end);
                break;
            // An unknown stage value keeps the ended background but leaves the tag text empty.
            default:
                holder1.binding.stateTag.setBackgroundResource(R.drawable.tag_bg_stage_end);
                break;
        }
        holder1.binding.stateTag.setText(stateText);
        // A null title, location or intro becomes an empty string, so the address format shows a
        // blank instead of the text null.
        final String title = bean.title!=null?bean.title:"";
        long startTime = bean.startTime;
        long endTime = bean.endTime;
        final String location = bean.location!=null?bean.location:"";
        final String desc = bean.intro!=null?bean.intro:"";
        holder1.binding.titleText.setText(title);
        TextView timeText = holder1.binding.timeText;
        // Formats to day resolution in the device's default time zone, so two times on the same
        // day produce equal strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date start = new Date(startTime);
        Date end = new Date(endTime);
        String startStr = sdf.format(start);
        String endStr = sdf.format(end);
        // If start and end fall on the same calendar day, such as 09:00 and 18:00 of one date, the
        // single format receives one date; otherwise the range format receives both dates.
        String formatStr = startStr.equals(endStr) ?
                String.format(timeRangeFormatSingle, startStr) : String.format(timeRangeFormat, startStr, endStr);
        timeText.setText(formatStr);
        holder1.binding.addressText.setText(String.format(addressFormat, location));
        holder1.binding.introText.setText(desc);
        holder1.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = bean.mobileUrl;
                // A tap does nothing when the row has no mobile URL or when clicks are disabled.
                if (!android.text.TextUtils.isEmpty(url)&&!clickDisabled) {
                    long id = bean.id;
                    // Read again from the bean at tap time without null checks, so title and intro
                    // may be null here even though the bound text shows blanks.
                    String title = bean.title;
                    String desc = bean.intro;
                    String image = bean.mobileCoverUrl;
                    // The same type value, 6, goes both to buildShareUrl and to web_type.
                    String destination = BitmapUtil.buildShareUrl(id, 6, 1);
                    // Opens the web view with the token flag set and the activity URL as the
                    // redirect. It also passes the id, title, intro and cover image as extras, and
                    // the built share URL as web_target.
                    ARouter.getInstance()
                            .build("/base/webViewActivity")
                            .withBoolean("web_is_need_token",true)
                            .withString("web_redirect_url",url)
                            .withLong("web_id",id)
                            .withInt("web_type",6)
                            .withString("web_title",title)
                            .withString("web_desc",desc)
                            .withString("web_image",image)
                            .withString("web_target",destination)
                            .navigation();
                }
            }
        });
    }

    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }
}
