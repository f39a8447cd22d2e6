package com.netease.live.middleground.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.network.bean.BlockWords;
import com.netease.live.middleground.network.bean.DanmuColorBean;
import com.netease.live.middleground.network.bean.DanmuFilter;
import com.netease.live.middleground.yunxin.nim.NimUtils;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;
import com.netease.live.middleground.yunxin.nim.bean.NimBean;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** Small helpers of the live room: toasts, danmu lists and filters, number and time formats. */
public class OtherUtils {

    private static final String[] DANMU_COLORS = {"#FFFFFF", "#FE0302", "#FF7204", "#FFAA02", "#FFD302", "#00CD00",
            "#4266BE", "#CC0273"};

    private static Toast toast;

    public static void showToast(Context context, String text) {
        cancelToast(context);
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** A toast shown for duration milliseconds (a long toast from 2 s on). */
    public static void showToast(Context context, String text, int duration) {
        cancelToast(context);
        toast = Toast.makeText(context.getApplicationContext(), text, duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void cancelToast(Context context) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /** Whether userNo is the signed-in user. */
    public static boolean isMe(String userNo) {
        return !TextUtils.isEmpty(userNo) && TextUtils.equals(userNo, LiveSdk.getInstance().getUserId());
    }

    public static long safetyCastLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Like counts: 9999 as is, then in units of ten thousand with one decimal ("1.2w"). */
    public static String formatLikeAmount(long amount) {
        if (amount < 10000) {
            return String.valueOf(amount);
        }
        return String.format(Locale.CHINA, "%.1fw", amount / 10000f);
    }

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(long millis) {
        long total = Math.max(millis, 0) / 1000;
        long hours = total / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, total / 60 % 60, total % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", total / 60 % 60, total % 60);
    }

    /** The longest start of text that fits maxWidth in the view's paint, with an ellipsis when cut. */
    public static String cuttingString(TextView view, String text, float maxWidth) {
        if (text == null) {
            return "";
        }
        TextPaint paint = view.getPaint();
        if (paint.measureText(text) <= maxWidth) {
            return text;
        }
        String ellipsis = "...";
        int end = text.length();
        while (end > 0 && paint.measureText(text, 0, end) + paint.measureText(ellipsis) > maxWidth) {
            end--;
        }
        return text.substring(0, end) + ellipsis;
    }

    /** At most maxLength characters of text, with an ellipsis when cut (names and danmu in one-line rows). */
    public static String cuttingString(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() <= maxLength ? text : text.substring(0, maxLength) + "...";
    }

    public static List<DanmuColorBean> getDanmuColorList() {
        List<DanmuColorBean> list = new ArrayList<>();
        for (String color : DANMU_COLORS) {
            list.add(new DanmuColorBean(color, Color.parseColor(color)));
        }
        return list;
    }

    /** The chat danmu (type 0) among the messages, the newest limit of them, oldest first. */
    public static LinkedList<DanmuBean> filterDanmu(List<ChatRoomMessage> messages, int limit) {
        LinkedList<DanmuBean> list = new LinkedList<>();
        for (NimBean bean : filterNimBean(messages, 0, limit)) {
            list.add((DanmuBean) bean);
        }
        return list;
    }

    /** The messages of one IM type, the newest limit of them, oldest first. */
    public static LinkedList<NimBean> filterNimBean(List<ChatRoomMessage> messages, int type, int limit) {
        LinkedList<NimBean> list = new LinkedList<>();
        for (ChatRoomMessage message : messages) {
            NimBean bean;
            try {
                bean = NimUtils.parseChatRoomMessage(message);
            } catch (Exception e) {
                continue;
            }
            if (bean == null || bean.getType() != type) {
                continue;
            }
            list.add(bean);
        }
        if (messages.size() > 1 && messages.get(0).getTime() > messages.get(messages.size() - 1).getTime()) {
            Collections.reverse(list);
        }
        while (list.size() > limit) {
            list.removeFirst();
        }
        return list;
    }

    /** The user's keyword filters, kept in the live config JSON ({"blockWords":[{key,use}]}). */
    public static List<DanmuFilter> toDanmuFilterList(String liveConfig) {
        if (TextUtils.isEmpty(liveConfig)) {
            return new ArrayList<>();
        }
        try {
            BlockWords words = GsonUtils.fromJson(liveConfig, BlockWords.class);
            if (words != null && words.getBlockWords() != null) {
                return words.getBlockWords();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /** Keeps an edited filter list as the live config and saves it to the live server. */
    public static void noticeDanmuFilterChange(List<DanmuFilter> filters) {
        BlockWords words = new BlockWords();
        words.setBlockWords(new ArrayList<>(filters));
        String config = GsonUtils.toJson(words);
        DataShareUtil.setLiveConfig(config);
        String liveNo = DataShareUtil.getLiveNo();
        if (!TextUtils.isEmpty(liveNo)) {
            YxLiveRepository.getInstance().updateUserConfig(liveNo, config, null);
        }
    }
}
