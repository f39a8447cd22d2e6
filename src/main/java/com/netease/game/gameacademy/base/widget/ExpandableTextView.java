/*
 * Vertical layout of a content TextView and a toggle TextView that cuts long text to
 * maxCollapsedLines and animates between the collapsed and full heights. initAttributes reads the
 * attributes and onFinishInflate inflates the children. setText flags measurePending, so the next
 * onMeasure measures the text with no line limit, records fullContentHeight and collapsedHeight,
 * and shows the toggle only when the text overflows. onClick then flips collapsed and animates the
 * container height between those recorded heights, blocking touches to the children until the
 * animation ends and the listener is told.
 */
package com.netease.game.gameacademy.base.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.game.gameacademy.base.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    protected TextView contentView;
    protected TextView toggleView;
    /**
     * Set by setText and cleared by the next onMeasure while the view is not GONE, so the heights
     * are recomputed once per text change.
     */
    private boolean measurePending;
    private boolean collapsed = true;
    private int maxCollapsedLines;
    private boolean animating;
    /**
     * Only key 0 is written; it holds the state after each toggle.
     */
    private SparseBooleanArray collapsedStates;
    /**
     * Height of everything except the content text, taken after layout by onMeasure's posted
     * runnable. The animation subtracts it to size the text.
     */
    private int paddingOffset;
    /**
     * Measured height of the whole view with the text cut to maxCollapsedLines and the toggle
     * shown; the collapse animation ends at this height.
     */
    private int collapsedHeight;
    /**
     * Height of all text lines plus the content view's top and bottom compound padding.
     */
    private int fullContentHeight;
    private OnExpandStateChangeListener stateListener;
    private int animDuration;
    private int contentTextColor;
    private float contentTextSize;
    private int toggleTextColor;
    private float toggleTextSize;
    private Drawable expandIcon;
    private Drawable collapseIcon;
    private String collapseText;
    private String expandText;


    public ExpandableTextView(Context context) {
        this(context, null);
        // Made in code, not inflated: no inflater calls onFinishInflate, which adds the children.
        onFinishInflate();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        collapsedStates = new SparseBooleanArray();
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults are 5 collapsed lines and a 200 ms animation.
        maxCollapsedLines = ta.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 5);
        animDuration = ta.getInt(R.styleable.ExpandableTextView_animDuration, 200);
        expandIcon = ta.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseIcon = ta.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        collapseText = ta.getString(R.styleable.ExpandableTextView_textCollapse);
        expandText = ta.getString(R.styleable.ExpandableTextView_textExpand);

        if (expandIcon == null) {
            expandIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_down);
        }
        if (collapseIcon == null) {
            collapseIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_up);
        }

        if (TextUtils.isEmpty(collapseText)) {
            collapseText = getContext().getString(R.string.collapse);
        }
        if (TextUtils.isEmpty(expandText)) {
            expandText = getContext().getString(R.string.expand);
        }

        contentTextColor = ta.getColor(R.styleable.ExpandableTextView_contentTextColor, ContextCompat.getColor(getContext(), R.color.gray));
        // The default is 14 sp in pixels, rounded down after adding 0.5: at a scaled density of 3,
        // 14 * 3 + 0.5 = 42.5 becomes 42.
        contentTextSize = ta.getDimension(R.styleable.ExpandableTextView_contentTextSize, (int) (14 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
        toggleTextColor = ta.getColor(R.styleable.ExpandableTextView_collapseExpandTextColor, ContextCompat.getColor(getContext(), R.color.main_color));
        toggleTextSize = ta.getDimension(R.styleable.ExpandableTextView_collapseExpandTextSize, (int) (14 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
        ta.getInt(R.styleable.ExpandableTextView_collapseExpandGrarity, 3);

        ta.recycle();
        setOrientation(LinearLayout.VERTICAL);
        // Starts hidden; setText shows it only for non-empty text.
        setVisibility(View.GONE);
    }

    public CharSequence getText() {
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    @Override
    public void onClick(View view) {
        // Both the content and the toggle call this. While the text fits and the toggle is hidden,
        // clicks do nothing.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapsed ? expandIcon : collapseIcon, null);
        if (collapsedStates != null) {
            collapsedStates.put(0, collapsed);
        }
        animating = true;
        ValueAnimator valueAnimator;
        if (collapsed) {
            valueAnimator = new ValueAnimator();
            valueAnimator = ValueAnimator.ofInt(getHeight(), collapsedHeight);
        } else {
            valueAnimator = new ValueAnimator();
            // Expanding grows the view by the hidden part of the text: a height of 200, a content
            // height of 150 and a full content height of 400 give a target of 450.
            valueAnimator = ValueAnimator.ofInt(getHeight(), getHeight() + fullContentHeight - contentView.getHeight());
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // The max height limits the content view to the animated height minus the space
                // used by the other children and padding.
                contentView.setMaxHeight(value - paddingOffset);
                // Needs layout params already set. The height stays fixed at the final value once
                // the animation ends, until setText.
                getLayoutParams().height = value;
                requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
                if (stateListener != null) {
                    // The listener receives the expanded state, which is the opposite of
                    // collapsed.
                    stateListener.onStateChanged(contentView, !collapsed);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setDuration(animDuration);
        valueAnimator.start();
    }

    @Override
    protected void onFinishInflate() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_expand_collapse_new, this);
        contentView = findViewById(R.id.expandable_text_tv);
        contentView.setOnClickListener(this);
        toggleView = findViewById(R.id.expand_collapse);
        // The icon shows the action the toggle performs: the expand icon while collapsed.
        toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapsed ? expandIcon : collapseIcon, null);
        toggleView.setOnClickListener(this);
        //设置子项颜色
        contentView.setTextColor(contentTextColor);
        // Sizes go straight onto the paints in pixels, as read from the attributes.
        contentView.getPaint().setTextSize(contentTextSize);
        //设置子项颜色
        toggleView.setTextColor(toggleTextColor);
        toggleView.getPaint().setTextSize(toggleTextSize);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children get no touches while the height animates, so repeated clicks cannot start
        // another animation partway through.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Re-measure only after the text has changed
        if (measurePending && getVisibility() != View.GONE) {
            measurePending = false;
            // Measuring with the toggle gone and no line limit gives the text's full line count.
            toggleView.setVisibility(View.GONE);
            contentView.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Content doesn't overflow maxCollapsedLines, just return
            if (contentView.getLineCount() <= maxCollapsedLines) {
                return;
            }

            // Obtain full text height
            int textHeight = contentView.getLayout().getLineTop(contentView.getLineCount());
            int padding = contentView.getCompoundPaddingTop() + contentView.getCompoundPaddingBottom();
            fullContentHeight = textHeight + padding;
            if (collapsed) {
                // Only a collapsed view is limited; an expanded one keeps all its lines.
                contentView.setMaxLines(maxCollapsedLines);
            }

            // Make toggle view visible to obtain its height
            toggleView.setVisibility(View.VISIBLE);

            // Measure again
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Obtain collapsed height now
            if (collapsed) {
                // Height used by everything except the content text
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        paddingOffset = getHeight() - contentView.getHeight();
                    }
                });
                // Taken from the second measure pass, with the toggle visible and the lines
                // limited.
                collapsedHeight = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Set listener to get notified when collapse/expand state changed
     *
     * @param listener @see {@link OnExpandStateChangeListener}
     */
    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            // initAttributes sets vertical orientation, so this only rejects a later horizontal
            // request.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Set content text
     *
     * @param text Text
     */
    public void setText(CharSequence text) {
        // Marks the next measure pass to recompute line counts and heights. Empty or null text
        // hides the whole view. A height fixed by an earlier toggle wraps the new text again.
        measurePending = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (getLayoutParams() != null) {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public interface OnExpandStateChangeListener {
        /**
         * Called when collapse/expand animation done.
         *
         * @param textView   TextView being expanded/collapsed
         * @param isExpanded current state
         */
        void onStateChanged(TextView textView, boolean isExpanded);
    }

}
