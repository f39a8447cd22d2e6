/*
 * Combines six single-digit boxes into one code entry. Each box is a VerifyEditText inside a small
 * container with an underline; a per-box text watcher keeps one character per box, moves any
 * overflow into the next box and focuses it, then rebuilds the joined code and reports it to the
 * change listener. The paste and delete listeners from VerifyEditText fill every box from a
 * clipboard string of exactly six characters and move focus back over empty boxes. Once the view
 * is posted the first box gets focus and the soft keyboard, and touching the layout hides the
 * keyboard.
 */
package com.netease.live.middleground.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:6位数输入框VerifyCodeView
 */
public class VerifyCodeView extends LinearLayout {

    /**
     * Containers in left-to-right order; a box's position in this list equals the id given to its
     * edit text.
     */
    private List<VerifyEditTextContainer> mViews;
    private int mViewSize;
    /**
     * Joined text of all boxes; null until the first text change.
     */
    private String mCode;
    private OnChangeListener mOnChangeListener;
    private static final int DEFAULT_MARGIN = ConvertUtils.dp2px(18);
    private static final int DEFAULT_SIZE = 6;

    private VerifyEditText.onPasteListener mOnPasteListener = new VerifyEditText.onPasteListener() {
        @Override
        public void onPaste(char[] chars) {
            int length = chars.length;
            // Pastes of any other length are ignored here; VerifyEditText still runs its normal
            // paste afterwards.
            if (length != mViewSize) return;

            for (int i = 0; i < length; i++) {
                VerifyEditText view = mViews.get(i).getEditText();
                // Each setText fires that box's watcher, so the code and listener are updated box
                // by box.
                view.setText(String.valueOf(chars[i]));
            }

            // Focus ends on the last box with the cursor after its digit.
            VerifyEditText currentView = mViews.get(mViewSize - 1).getEditText();
            currentView.requestFocus();
            currentView.setSelection(currentView.getText().length());
        }
    };

    private VerifyEditText.DeleteListener mDeleteListener = new VerifyEditText.DeleteListener() {
        @Override
        public void onDeleteClick(VerifyEditText editText) {
            int id = editText.getId();
            // Only an empty box moves focus back, so a delete in a box that still holds a digit
            // keeps focus there; the first box has no previous box to move to.
            if (editText.getEditableText().length() == 0 && id != 0) {
                VerifyEditText mPreviousView = mViews.get(id - 1).getEditText();
                mPreviousView.requestFocus();
                mPreviousView.setSelection(mPreviousView.getText().length());
            }
        }
    };

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mViewSize = DEFAULT_SIZE;
        // 横向排列
        setOrientation(LinearLayout.HORIZONTAL);
        mViews = new ArrayList<>();

        for (int i = 0; i < mViewSize; i++) {
            VerifyEditTextContainer container = new VerifyEditTextContainer(getContext());
            LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // 设置格子左右间距
            containerParams.rightMargin = (i == mViewSize - 1) ? 0 : DEFAULT_MARGIN;

            VerifyEditText editText = container.getEditText();
            editText.setListener(mDeleteListener);
            editText.setOnPasterListener(mOnPasteListener);
            // Final copy of the loop index so each watcher knows which box it belongs to.
            final int index = i;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // The two-character LengthFilter lets a second digit reach a filled box: for
                    // example box 0 holding "1" receives "2", becomes "12", is cut back to "1",
                    // and "2" is appended to box 1, which takes focus.
                    if (editable.length() >= 1) {
                        int selectionEnd = 1;
                            // 获得1之后的内容
                            CharSequence contentExceptFirst = editable.subSequence(selectionEnd, editable.length());

                            // 删除1位之后的所有 变为长度为1
                            editable.delete(selectionEnd, editable.length());

                            // 如果不是最后一个控件，就做移动
                            if (index != mViewSize - 1) {
                                // 获得下一个兄弟控件，将没用完的内容移动进去
                                VerifyEditTextContainer nextContainer = mViews.get(index + 1);
                                // Appending fires the next box's own watcher, which updates the
                                // code and notifies the listener; in the last box the overflow is
                                // simply dropped.
                                nextContainer.getEditText().getEditableText().append(contentExceptFirst);
                                nextContainer.getEditText().requestFocus();
                            }
                            // 删除时已重新触发本监听，由其更新并回调
                            if (contentExceptFirst.length() > 0) {
                                // No update here, because the rerun started by the delete and the
                                // next box's watcher already report the new code.
                                return;
                            }
                    }
                    // Also reached for an empty box after a delete, so the listener sees shortened
                    // codes too.
                    updateVerifyCode();

                    // 回调
                    if (mOnChangeListener != null) {
                        mOnChangeListener.onChange(getVerifyCode());
                    }
                }
            });

            // The id doubles as the box index that mDeleteListener uses to find the previous box.
            editText.setId(i);
            container.setIndex(i);
            mViews.add(container);
            addView(container, containerParams);
        }
        // Posted so focus and the keyboard are requested after the view is attached to a window.
        post(new Runnable() {
            @Override
            public void run() {
                EditText code1 = mViews.get(0).getEditText();
                code1.requestFocus();
                //弹出软键盘
                KeyboardUtils.showSoftInput(code1);
            }
        });
    }

    private void updateVerifyCode() {
        StringBuilder code = new StringBuilder();
        // Empty boxes add nothing, so the code can be shorter than six characters and gaps are not
        // marked.
        for (VerifyEditTextContainer container : mViews) {
            code.append(container.getEditText().getText());
        }
        mCode = code.toString();
    }

    /**
     * 清除输入框内容
     */
    public void clear() {
        // Clearing each box fires its watchers, which reset the code and notify the listener.
        if (mViews == null || mViews.size() == 0) return;
        for (VerifyEditTextContainer container : mViews) {
            container.getEditText().getEditableText().clear();
        }
        mViews.get(0).getEditText().requestFocus();
    }

    /**
     * 获取当前输入的验证码
     */
    public String getVerifyCode() {
        // Returns the last joined value, or null if no box has changed yet.
        return mCode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The context must be an Activity; any other context makes this cast throw.
            Activity activity = (Activity) getContext();
            KeyboardUtils.hideSoftInput(activity);
        }
        // VerifyEditText refuses all touches, so a tap on a box falls through to here and also
        // hides the keyboard.
        return super.onTouchEvent(event);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.mOnChangeListener = listener;
    }

    /**
     * 验证码输入改变监听
     */
    public interface OnChangeListener {
        void onChange(String code);
    }

    /**
     * One box: the edit text above a 1dp underline, both 30dp wide.
     */
    private static class VerifyEditTextContainer extends LinearLayout {
        private int mIndex;

        private int colorBlack = Color.parseColor("#333333");
        private int colorGrey = Color.parseColor("#EDEFF3");
        private VerifyEditText mEditText;
        private TextView mLine;

        public VerifyEditTextContainer(Context context) {
            this(context, null);
        }

        public VerifyEditTextContainer(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public VerifyEditTextContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            setOrientation(VERTICAL);

            mEditText = new VerifyEditText(getContext());
            mEditText.setBackground(null);
            mEditText.setTextSize(20);
            mEditText.setGravity(Gravity.CENTER);//设置在singleline中居中
            //输入文字限定
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            // Numeric keyboard; with the two-character filter it allows exactly one overflow digit
            // per keystroke.
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditText.setTextColor(colorBlack);
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The underline turns dark once the box holds text and grey again when it is
                    // empty.
                    mLine.setBackgroundColor((editable.length() == 0) ? colorGrey : colorBlack);
                }
            });
            LayoutParams editTextParams = new LayoutParams(ConvertUtils.dp2px(30), ConvertUtils.dp2px(47));

            mLine = new TextView(getContext());
            mLine.setBackgroundColor(colorGrey);
            LayoutParams lineParams = new LayoutParams(ConvertUtils.dp2px(30), ConvertUtils.dp2px(1));
            addView(mEditText, editTextParams);
            addView(mLine, lineParams);
        }

        public VerifyEditText getEditText() {
            return mEditText;
        }

        public int getIndex() {
            return mIndex;
        }

        public TextView getLine() {
            return mLine;
        }

        public void setIndex(int index) {
            this.mIndex = index;
        }
    }
}
