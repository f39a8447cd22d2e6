/*
 * An edit text that reports paste and delete key presses to listeners and ignores touches.
 * onCreateInputConnection wraps the keyboard's connection so that each delete key-down sent
 * through it reaches the DeleteListener before being passed on. The paste menu action hands the
 * clipboard's first text item to the paste listener, then the normal paste runs.
 */
package com.netease.live.middleground.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyEditText extends AppCompatEditText {
    public VerifyEditText(Context context) {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Wraps the superclass connection; only sendKeyEvent is changed, everything else is
        // forwarded.
        return new ZanyInputConnection(connection, true);
    }

    /**
     * Returning false means taps never move the cursor or focus into this box; the event falls
     * through to the parent views instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 屏蔽触摸事件
        return false;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // 粘贴
        if (id == android.R.id.paste && mListener != null) {
            // Only a paste with a paste listener set reads the clipboard; other menu items go
            // straight to the superclass.
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {//获取剪切板的文本
                    ClipData.Item itemAt = clipData.getItemAt(0);
                    if (itemAt != null && itemAt.getText() != null) {
                        String paste = itemAt.getText().toString();
                        mListener.onPaste(paste.toCharArray());
                    }
                }
            }
        }
        // The default paste still runs after the listener, into this box.
        return super.onTextContextMenuItem(id);
    }

    private onPasteListener mListener;

    public void setOnPasterListener(onPasteListener listener) {
        this.mListener = listener;
    }

    public interface onPasteListener {
        void onPaste(char[] text);
    }

    private DeleteListener listener;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDeleteClick(VerifyEditText editText);
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of delete is reported, so one press calls the listener once;
            // deletes made through other InputConnection methods are not reported.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // 监听删除按钮
                if (listener != null) {
                    listener.onDeleteClick(VerifyEditText.this);
                }
            }
            // The key is always passed on, so the listener runs before the character is removed.
            return super.sendKeyEvent(event);
        }
    }
}
