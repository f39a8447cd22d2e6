/*
 * Lays out six single-character code boxes and moves focus forward as each is filled, with a
 * coloured underline under each box. Typed text flows through one TextWatcher per box. Pasted text
 * arrives through the paste listener, and both paths can hand a full six-character code to
 * fillCodes, which spreads it across the boxes. A shared delete listener handles backspace by
 * clearing a box and stepping focus back. Callers read the result with getEditContent and learn of
 * completion through InputCompleteListener, which fires once the last box gets a character.
 */
package com.netease.game.gameacademy.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.netease.game.gameacademy.base.widget.VerifyEditText;
import com.netease.game.gameacademy.login.R;

import java.util.regex.Pattern;

/**
 * 验证码框
 */
public class VerifyCodeView extends RelativeLayout {
    /**
     * One instance is shared by all six boxes. onDelete tells the boxes apart by view id, so each
     * box's id must be one of tv_0 to tv_5.
     */
    private VerifyEditText.DeleteListener deleteListener;

    /**
     * Holds the boxes in display order, indexes 0 to 5 for tv_0 to tv_5. init fills it, so it must
     * run before any watcher or listener touches the array.
     */
    VerifyEditText[] editTexts;

    /**
     * 多个输入框连续输入功能
     */
    InputFilter[] singleCharFilters = new InputFilter[]{
            new InputFilter.LengthFilter(1)
    };

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before init, because init looks the boxes up by id. Each watcher
     * below follows the same pattern, only the indexes change: box i moves focus to box i+1 and
     * colours line i+1.
     */
    public VerifyCodeView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_verify_code, this);
        init();
        editTexts[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The box starts with the six-character limit set in init, so its first change can
                // hold a whole code. From this first callback on, the limit drops to one
                // character, which stops later typing from stacking digits in one box.
                editTexts[0].setFilters(singleCharFilters);

                String content = editable.toString();
                // A six-digit entry such as "123456" is spread over all boxes, and this callback
                // returns without colouring the line. The later setText calls in fillCodes run
                // each watcher again with one character, and that run does the colouring.
                if (!TextUtils.isEmpty(content) && isSixDigitCode(content)) {
                    fillCodes(content.toCharArray());
                    return;
                }
                // If the box holds a character, its underline gets text_color33 and focus jumps to
                // the next box. If it was emptied, for example by the delete listener, the
                // underline gets colorED and focus stays put.
                int color = R.color.text_color33;
                if (!TextUtils.isEmpty(editable.toString())) {
                    editTexts[1].requestFocus();
                } else {
                    color = R.color.colorED;
                }
                findViewById(R.id.line1).setBackgroundResource(color);
            }
        });

        editTexts[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                editTexts[1].setFilters(singleCharFilters);

                String content = editable.toString();
                if (!TextUtils.isEmpty(content) && isSixDigitCode(content)) {
                    fillCodes(content.toCharArray());
                    return;
                }
                int color = R.color.text_color33;
                if (!TextUtils.isEmpty(editable.toString())) {
                    editTexts[2].requestFocus();
                } else {
                    color = R.color.colorED;
                }
                findViewById(R.id.line2).setBackgroundResource(color);
            }
        });

        editTexts[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                editTexts[2].setFilters(singleCharFilters);

                String content = editable.toString();
                if (!TextUtils.isEmpty(content) && isSixDigitCode(content)) {
                    fillCodes(content.toCharArray());
                    return;
                }
                int color = R.color.text_color33;
                if (!TextUtils.isEmpty(editable.toString())) {
                    editTexts[3].requestFocus();
                } else {
                    color = R.color.colorED;
                }
                findViewById(R.id.line3).setBackgroundResource(color);
            }
        });
        editTexts[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                editTexts[3].setFilters(singleCharFilters);

                String content = editable.toString();
                if (!TextUtils.isEmpty(content) && isSixDigitCode(content)) {
                    fillCodes(content.toCharArray());
                    return;
                }
                int color = R.color.text_color33;
                if (!TextUtils.isEmpty(editable.toString())) {
                    editTexts[4].requestFocus();
                } else {
                    color = R.color.colorED;
                }
                findViewById(R.id.line4).setBackgroundResource(color);
            }
        });
        editTexts[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                editTexts[4].setFilters(singleCharFilters);

                String content = editable.toString();
                if (!TextUtils.isEmpty(content) && isSixDigitCode(content)) {
                    fillCodes(content.toCharArray());
                    return;
                }
                int color = R.color.text_color33;
                if (!TextUtils.isEmpty(editable.toString())) {
                    editTexts[5].requestFocus();
                } else {
                    color = R.color.colorED;
                }
                findViewById(R.id.line5).setBackgroundResource(color);
            }
        });
        editTexts[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                editTexts[5].setFilters(singleCharFilters);

                String content = editable.toString();
                if (!TextUtils.isEmpty(content) && isSixDigitCode(content)) {
                    fillCodes(content.toCharArray());
                    return;
                }
                // The last box has no next box to focus. Instead it reports completion whenever it
                // becomes non-empty, including when fillCodes writes its sixth character. The
                // listener is optional, hence the null check.
                if (!TextUtils.isEmpty(editable.toString()) && inputCompleteListener != null) {
                    inputCompleteListener.onInputComplete();
                }
                int color = R.color.text_color33;
                if (TextUtils.isEmpty(editable.toString())) {
                    color = R.color.colorED;
                }
                findViewById(R.id.line6).setBackgroundResource(color);
            }
        });

        // 键盘删除监听
        deleteListener = new VerifyEditText.DeleteListener() {
            // If the box with focus is already empty, backspace clears and focuses the box before
            // it; for example, a delete in empty tv_3 clears editTexts[2]. If the box holds a
            // character, only that box is cleared and focus stays.
            @Override
            public void onDelete(VerifyEditText currentView) {
                int currentViewId = currentView.getId();
                String editContent = currentView.getText().toString();
                if (TextUtils.isEmpty(editContent)) {
                    // tv_0 matches no branch, so an empty first box just clears itself again and
                    // keeps focus.
                    if (currentViewId == R.id.tv_1) {
                        currentView = editTexts[0];
                    } else if (currentViewId == R.id.tv_2) {
                        currentView = editTexts[1];
                    } else if (currentViewId == R.id.tv_3) {
                        currentView = editTexts[2];
                    } else if (currentViewId == R.id.tv_4) {
                        currentView = editTexts[3];
                    } else if (currentViewId == R.id.tv_5) {
                        currentView = editTexts[4];
                    }
                    // Clearing runs the target box's watcher with empty text, which resets its
                    // underline to colorED without moving focus.
                    currentView.setText("");
                    currentView.requestFocus();
                } else {
                    currentView.setText("");
                }
            }
        };
        editTexts[0].setListener(deleteListener);
        editTexts[1].setListener(deleteListener);
        editTexts[2].setListener(deleteListener);
        editTexts[3].setListener(deleteListener);
        editTexts[4].setListener(deleteListener);
        editTexts[5].setListener(deleteListener);
    }

    /**
     * Sends pasted characters straight to fillCodes. fillCodes ignores them unless there are
     * exactly six, and it does not check that they are digits.
     */
    private class onVerifyCodePasterListener implements VerifyEditText.onPasteListener {

        @Override
        public void onPaste(char[] chars) {
            fillCodes(chars);
        }
    }

    /**
     * Looks up the six boxes by id in order and gives each a six-character limit. Each watcher
     * later narrows that limit to one character on its first change.
     */
    private void init() {
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(6)
        };
        editTexts = new VerifyEditText[6];
        editTexts[0] = findViewById(R.id.tv_0);
        editTexts[0].setFilters(filters);
        editTexts[1] = findViewById(R.id.tv_1);
        editTexts[1].setFilters(filters);
        editTexts[2] = findViewById(R.id.tv_2);
        editTexts[2].setFilters(filters);
        editTexts[3] = findViewById(R.id.tv_3);
        editTexts[3].setFilters(filters);
        editTexts[4] = findViewById(R.id.tv_4);
        editTexts[4].setFilters(filters);
        editTexts[5] = findViewById(R.id.tv_5);
        editTexts[5].setFilters(filters);

        // Each box gets its own paste listener instance, but all of them end in the same
        // fillCodes.
        editTexts[0].setOnPasterListener(new onVerifyCodePasterListener());
        editTexts[1].setOnPasterListener(new onVerifyCodePasterListener());
        editTexts[2].setOnPasterListener(new onVerifyCodePasterListener());
        editTexts[3].setOnPasterListener(new onVerifyCodePasterListener());
        editTexts[4].setOnPasterListener(new onVerifyCodePasterListener());
        editTexts[5].setOnPasterListener(new onVerifyCodePasterListener());
    }

    /**
     * 是否为6位数字验证码
     */
    private boolean isSixDigitCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // Matches exactly six ASCII digits. "12345", "1234567" and "12a456" are all rejected and
        // fall back to ordinary one-box handling.
        return Pattern.compile("^[0-9]{6}$").matcher(content).matches();
    }

    /**
     * 粘贴填充数字
     *
     * @param chars 要填入各输入框的字符
     */
    void fillCodes(char[] chars) {
        // The writes are posted rather than done at once, because fillCodes is often called from
        // inside a box's afterTextChanged. Calling setText there would change the Editable the
        // watcher is still handling.
        post(new Runnable() {
            @Override
            public void run() {
                // Runs only when the character count equals the number of boxes, six. Any other
                // length, or null, does nothing.
                if (chars != null && chars.length == editTexts.length) {
                    for (int i = 0; i < chars.length; i++) {
                        // Each setText triggers that box's watcher with one character, so focus
                        // steps forward box by box and each underline is coloured.
                        editTexts[i].setText(String.valueOf(chars[i]));

                    }
                    // The loop's focus changes are settled by putting focus on the last box.
                    // setSelection(1) puts the cursor after its single character, so a backspace
                    // deletes it first.
                    editTexts[editTexts.length - 1].requestFocus();
                    editTexts[editTexts.length - 1].setSelection(1);
                }

            }
        });
    }

    /**
     * Makes the first box focusable and focused before asking for the soft keyboard, so the
     * keyboard opens on box 0.
     */
    public void showKeyboard() {
        editTexts[0].setFocusable(true);
        editTexts[0].setFocusableInTouchMode(true);
        editTexts[0].requestFocus();
        // The keyboard request waits 200 ms instead of running at once, so it is made after the
        // focus request above.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inm = (InputMethodManager) editTexts[0].getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.showSoftInput(editTexts[0], 0);
            }
        }, 200);
    }

    /**
     * Joins the boxes in order with no separators. Empty boxes add nothing, so the result can be
     * shorter than six characters, down to an empty string.
     */
    public String getEditContent() {
        return TextUtils.concat(editTexts[0].getText().toString(), editTexts[1].getText().toString(), editTexts[2].getText().toString(), editTexts[3].getText().toString()
                , editTexts[4].getText().toString(), editTexts[5].getText().toString()).toString();
    }


    /**
     * Null until setInputCompleteListener is called. The last box's watcher checks for null before
     * calling it.
     */
    InputCompleteListener inputCompleteListener;

    public void setInputCompleteListener(VerifyCodeView.InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * Called each time the last box becomes non-empty. That can happen more than once if the user
     * edits the last digit.
     */
    public interface InputCompleteListener {
        void onInputComplete();
    }
}
