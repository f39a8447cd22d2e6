/*
 * Puts a tag, drawn as an inline image, in front of a TextView's text. Each public setter rebuilds
 * the plain string in spanBuffer. It takes or inflates a view for the tag, draws that view into a
 * bitmap and wraps it in a drawable sized from the laid-out view. It then lays an image span over
 * the leading placeholder characters. The text is set through HighlightUtil and centered
 * vertically. Each call replaces the whole text and overwrites the shared fields.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.HighlightUtil;

public class TagTextView extends AppCompatTextView {

    /**
     * tv_tag from the most recently inflated item_tag layout. Its size after layout sets the
     * drawable bounds.
     */
    private TextView tagView;

    /**
     * Placeholder characters plus the text, rebuilt at the start of every setter.
     */
    private StringBuffer spanBuffer;
    /**
     * Kept so the setters can inflate item_tag.
     */
    private Context context;

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The view is detached, so it is measured with no constraints to get its natural size and laid
     * out at the origin. This gives it a real width and height before the drawing cache is built.
     */
    private static Bitmap createViewBitmap(View v) {
        v.measure(MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    public void setTextWithView(String text, View view) {
        spanBuffer = new StringBuffer();
        // The span covers only the first of these two spaces. The second stays as a gap before the
        // text. For text "abc" the string is "  abc" and the image sits on index 0.
        spanBuffer.append("  ");
        spanBuffer.append(text);
        SpannableString sp = new SpannableString(spanBuffer);
        Bitmap bm = null;
        // With a null view no bitmap is drawn and no bounds are set, but the span is still placed
        // on the first space.
        if (view != null) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            bm = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        Drawable drawable = new BitmapDrawable(bm);
        if (view != null) {
            // After layout(0, 0, w, h), getWidth and getHeight equal the measured size, so the
            // bounds match the bitmap.
            drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        }
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(HighlightUtil.highlight(sp));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTagWithBackground(String text, String tag, int bgRes) {
        spanBuffer = new StringBuffer();
        // The tag's own characters are the placeholder the image covers, followed by one space.
        // Tag "Hot" and text "x" give "Hot x", with the image over 0 to 3.
        spanBuffer.append(tag);
        spanBuffer.append(" ");
        spanBuffer.append(text);
        SpannableString sp = new SpannableString(spanBuffer);
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
        // A value of 0 keeps the background defined in item_tag.
        if (bgRes != 0) {
            view.setBackgroundResource(bgRes);
        }
        tagView = view.findViewById(R.id.tv_tag);
        tagView.setText(tag);
        Bitmap bm = createViewBitmap(view);
        Drawable drawable = new BitmapDrawable(bm);
        // The bounds come from tv_tag's laid-out size, while the bitmap was drawn from the whole
        // inflated root view.
        drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        sp.setSpan(span, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(HighlightUtil.highlight(sp));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTagWithHighlight(String text, String tag, String keyword) {
        spanBuffer = new StringBuffer();
        spanBuffer.append(tag);
        // Unlike the other setters, no space separates the tag from the text. The span is a plain
        // ImageSpan aligned to the bottom, and the keyword is highlighted through
        // highlightKeyword.
        spanBuffer.append(text);
        SpannableString sp = new SpannableString(spanBuffer);
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
        tagView = view.findViewById(R.id.tv_tag);
        tagView.setText(tag);
        Bitmap bm = createViewBitmap(view);
        Drawable drawable = new BitmapDrawable(bm);
        drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        sp.setSpan(span, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(HighlightUtil.highlightKeyword(sp, keyword));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTypedTag(String text, String tag) {
        // Two leading spaces, "# ", the tag and two trailing spaces. For tag "RPG" this is "  #
        // RPG  " (length 9). The next lines color 2 to 4 ("# ") light grey and 4 to 9 darker grey.
        String tagText = "  # " + tag + "  ";
        spanBuffer = new StringBuffer();
        spanBuffer.append(tagText);
        spanBuffer.append(" ");
        spanBuffer.append(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(tagText);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF555555")), 4, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
        view.setBackgroundResource(R.drawable.bg_text_type);
        tagView = view.findViewById(R.id.tv_tag);
        tagView.setText(builder);
        Bitmap bm = createViewBitmap(view);
        Drawable drawable = new BitmapDrawable(bm);
        drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        // spanBuffer starts with the same tagText, so the span from 0 to tagText.length covers
        // exactly the tag, and the added space stays visible before the text.
        SpannableString sp = new SpannableString(spanBuffer);
        sp.setSpan(span, 0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(HighlightUtil.highlight(sp));
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
