/*
 * Builds colored spans for display text. highlight strips each <span>…</span> tag pair and colors
 * the enclosed text with netease_red. highlightKeyword colors keyword.length() characters starting
 * at the index BlurBitmapUtil.indexOfKeyword returns. setNickText fills a comment string resource
 * with one or two nicknames, appends the content, and colors the nicknames with text_blue. Every
 * colour is resolved through App.getAppContext(), so the application context must exist before any
 * call.
 */
package com.netease.game.gameacademy.base.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtil {
    /**
     * The reluctant (.+?) makes '<span>a</span>x<span>c</span>' yield two matches, a and c,
     * instead of one match spanning both; an empty '<span></span>' does not match and is kept as
     * literal text.
     */
    public static Pattern highlightPattern = Pattern.compile("<span>(.+?)\\</span>");

    public static int getColor(int colorInt) {
        return ContextCompat.getColor(App.getAppContext(), colorInt);
    }

    public static CharSequence highlight(CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        int highlightColor = getColor(R.color.netease_red);
        // matchStart is the input offset just past the previous match, so the untagged text
        // between matches is copied through unchanged.
        int matchStart = 0;
        Matcher m = highlightPattern.matcher(input);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        while (m.find()) {
            spannableStringBuilder.append(input.subSequence(matchStart, m.start()));
            String highlightText = m.group(1);
            // The span offset is taken from the output builder, not the input, because removed
            // tags shift positions: for 'ab<span>cd</span>', cd lands at 2 to 4 in the output.
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(highlightText);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), start, start + highlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            matchStart = m.end();
        }
        // Copies any text after the last closing tag; with no match at all, this copies the whole
        // input.
        if (matchStart < input.length()) {
            spannableStringBuilder.append(input.subSequence(matchStart, input.length()));
        }
        return spannableStringBuilder;
    }

    public static CharSequence highlightKeyword(CharSequence input,String keyword) {
        // Null or empty input is returned as is, not as a builder.
        if(TextUtils.isEmpty(input)) {
            return input;
        }
        int highlightColor = getColor(R.color.netease_red);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(input);
        int start = BlurBitmapUtil.indexOfKeyword(input.toString(), keyword);
        // At most one span is set, so only one occurrence is colored even if the keyword repeats.
        if(start != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 此方法用于高亮显示评论中的昵称信息,不适用于其他情况
     * @param textView 高亮所在的控件
     * @param primaryContent 用户输入的主要信息(不包含昵称)
     * @param nickNames 昵称,第一个为评论用户昵称(为空时显示为匿名用户),第二个为被回复用户昵称(可为空,但必须传入)
     */
    public static void setNickText(
            @NonNull TextView textView, String primaryContent, @NonNull String... nickNames) {

        // An empty first nickname is overwritten in the caller's array; the array must hold at
        // least two entries, because index 1 is read below whether or not it is empty.
        if(TextUtils.isEmpty(nickNames[0])){
            nickNames[0] = "匿名用户";
        }
        int highlightColor = getColor(R.color.text_blue);
        String text = App.getAppContext()
                .getString(
                        R.string.comment_nick_reply, nickNames[0], nickNames[1]);
        // With no reply target, the single-name resource replaces the reply form built above.
        if(TextUtils.isEmpty(nickNames[1])) {
            text = App.getAppContext()
                    .getString(
                            R.string.comment_nick, nickNames[0]);
        }
        text = text + primaryContent;
        SpannableString spannableString = new SpannableString(text);

        int startIndex = 0;


        // The search is case-insensitive and moves left to right from startIndex, so the second
        // nickname is looked for only after the first match.
        for (String nickName : nickNames) {
            int matchIndex =
                    !(TextUtils.isEmpty(text) || TextUtils.isEmpty(nickName))
                            ?
                            text
                                    .toLowerCase()
                                    .indexOf(nickName.toLowerCase(), startIndex) : -1;

            if (matchIndex != -1) {
                spannableString.setSpan(
                        new ForegroundColorSpan(highlightColor), matchIndex, matchIndex + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Skipping past the match plus one character stops a reply to the same nickname
                // from matching the first occurrence twice.
                startIndex = matchIndex + nickName.length() + 1;
            }
        }

        textView.setText(
                spannableString);
    }
}
