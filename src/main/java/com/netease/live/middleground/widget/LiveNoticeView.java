/*
 * Banner that announces the current user's titles: titleType 2 uses the daming_king string and 1
 * uses danmu_king. updateView keeps one flag per title, set by events for the current user and
 * cleared by events naming someone else, then shows one title, both, or hides itself. The showNew
 * methods rebuild the shared mBuilder from empty, and updateView appends to it afterwards, so its
 * append must follow setTitleType.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.ItemListAnnouncementBinding;
import com.netease.live.middleground.utils.GradientSpan;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.yunxin.nim.bean.DanmuTitleBean;

public class LiveNoticeView extends FrameLayout {

    private ItemListAnnouncementBinding binding;
    /**
     * Reused for every message; each showNew call clears it first, and the text view is given the
     * builder itself.
     */
    private SpannableStringBuilder mBuilder;
    private boolean isDaMingKing;
    private boolean isDanmuKing;

    public LiveNoticeView(@NonNull Context context) {
        this(context, null);
    }

    public LiveNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBuilder = new SpannableStringBuilder();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_list_announcement, this, true);
    }


    public boolean isDaMingKing() {
        return isDaMingKing;
    }

    public boolean isDanmuKing() {
        return isDanmuKing;
    }

    /**
     * Any value other than 2 picks the danmu message; null selects the default congratulation
     * text.
     */
    public void setTitleType(int titleType){
        if(titleType==2){
            showNewDamingKing(null);
        }else{
            showNewDanmuKing(null);
        }
    }


    /**
     * 展示新大明王 text 可以自定义显示用户昵称 为空时展示 恭喜成为
     * @param text 显示内容
     */
    public void showNewDamingKing(String text) {
        binding.ivIcon.setImageResource(R.drawable.ic_new_daming_king);
        mBuilder.clear();
        // The gradient starts at fixed index 6 and runs to the end, so it depends on how much text
        // congratulation_to_be places before the title.
        if (TextUtils.isEmpty(text)) {
            mBuilder.append(getContext().getString(R.string.congratulation_to_be, getContext().getString(R.string.daming_king)));
            mBuilder.setSpan(new GradientSpan(2), 6, mBuilder.length(), 0);
        }else{
            // The name is passed to OtherUtils.cuttingString with 12; a result of 12 or more
            // characters gets a newline, so the rest of the message starts on a new line.
            text = OtherUtils.cuttingString(text, 12);
            if(text.length()>=12){
                text = text + "\n";
            }
            mBuilder.append(getContext().getString(R.string.someone_get_title, text, getContext().getString(R.string.daming_king)));
            int color = getContext().getResources().getColor(R.color.input_hint_color);
            // Offsets count in the formatted string: three characters from index text.length() and
            // the last two characters get the hint color, and the gradient covers the three before
            // those. With a 20-character result, the gradient spans 15 to 18 and the tail color 18
            // to 20.
            mBuilder.setSpan(new ForegroundColorSpan(color), text.length(), text.length()+3, 0);
            mBuilder.setSpan(new ForegroundColorSpan(color), mBuilder.length() - 2, mBuilder.length(), 0);
            mBuilder.setSpan(new GradientSpan(2), mBuilder.length()-5, mBuilder.length()-2, 0);
        }
        binding.tvContent.setText(mBuilder);
    }

    /**
     * 展示新弹幕王 text 可以自定义显示用户昵称 为空时展示 恭喜成为
     * @param text 显示内容
     */
    public void showNewDanmuKing(String text) {
        binding.ivIcon.setImageResource(R.drawable.ic_new_danmu_king);
        mBuilder.clear();
        if (TextUtils.isEmpty(text)) {
            mBuilder.append(getContext().getString(R.string.congratulation_to_be, getContext().getString(R.string.danmu_king)));
            mBuilder.setSpan(new GradientSpan(), 6, mBuilder.length(), 0);
        }else{
            text = OtherUtils.cuttingString(text, 12);
            if(text.length()>=12){
                text = text + "\n";
            }
            mBuilder.append(getContext().getString(R.string.someone_get_title, text, getContext().getString(R.string.danmu_king)));
            int color = getContext().getResources().getColor(R.color.input_hint_color);
            mBuilder.setSpan(new ForegroundColorSpan(color), text.length(), text.length()+3, 0);
            mBuilder.setSpan(new ForegroundColorSpan(color), mBuilder.length() - 2, mBuilder.length(), 0);
            mBuilder.setSpan(new GradientSpan(), mBuilder.length()-5, mBuilder.length()-2, 0);
        }
        binding.tvContent.setText(mBuilder);

    }

    /**
     * 收到弹幕或大明王信息时动态显示
     * @param bean
     */
    public void updateView(DanmuTitleBean bean) {
        if(bean==null){
            return;
        }
        String accid = bean.getUserNo();
        int titleType = bean.getTitleType();
        // Only types 1 and 2 change a flag; an event for another user clears just its own type's
        // flag, and any other type leaves both flags but still refreshes the view.
        if(TextUtils.equals(accid, LiveSdk.getInstance().getUserId())){
            if(titleType== 2){
                isDaMingKing = true;
            }else if (titleType== 1){
                isDanmuKing =true;
            }
        }else {
            if(titleType== 2){
                isDaMingKing = false;
            }else if (titleType== 1){
                isDanmuKing =false;
            }
        }

        // The view is shown first and hidden again only when neither flag is set; ivIcon1 is reset
        // here so it appears only in the both-titles case.
        setVisibility(VISIBLE);
        binding.ivIcon1.setVisibility(GONE);

        if(!(isDaMingKing && isDanmuKing)) {
            if(isDaMingKing){
                setTitleType(2);
            }else if (isDanmuKing){
                setTitleType(1);
            }else{
                setVisibility(GONE);
            }
        }else{
            // With both titles held, the other title's text is rebuilt in mBuilder and the title
            // from this event is appended. It gets its own icon and a gradient keyed by titleType.
            binding.ivIcon1.setVisibility(VISIBLE);
            // Example: with both flags set and titleType 2, setTitleType(1) rebuilds the danmu
            // text, ivIcon1 shows the daming icon, and "、" plus daming_king is appended with
            // GradientSpan(2).
            boolean isDamingKing = titleType == 2;
            setTitleType(isDamingKing ? 1 : 2);
            binding.ivIcon1.setImageResource(isDamingKing?R.drawable.ic_new_daming_king:R.drawable.ic_new_danmu_king);
            String str = getContext().getString(isDamingKing?R.string.daming_king:R.string.danmu_king);
            mBuilder.append("、");
            mBuilder.append(str);
            mBuilder.setSpan(new GradientSpan(titleType), mBuilder.length() - str.length(), mBuilder.length(), 0);
            binding.tvContent.setText(mBuilder);
        }
    }
}
