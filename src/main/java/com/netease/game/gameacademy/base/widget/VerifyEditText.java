/*
 * An EditText that reports two events to optional listeners. The first is a delete key press
 * arriving through the input connection. The second is a paste chosen from the context menu, which
 * hands over the clipboard text as characters. Both hooks only notify and still pass the event on
 * to the normal handling.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyEditText extends AppCompatEditText {

    private DeleteListener deleteListener;
    private onPasteListener pasteListener;

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection the keyboard talks to, so that key events sent by the input method
        // pass through ZanyInputConnection.sendKeyEvent.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the first clipboard item is reported, and only if it has text. The listener runs
        // before the default paste, which still happens through the super call.
        if (id == android.R.id.paste) {
            if (pasteListener != null) {
                ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData primaryClip = clipboard.getPrimaryClip();
                    if (primaryClip != null && primaryClip.getItemCount() > 0) {
                        ClipData.Item item = primaryClip.getItemAt(0);
                        if (item != null && item.getText() != null) {
                            String text = item.getText().toString();
                            pasteListener.onPaste(text.toCharArray());
                        }
                    }
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public VerifyEditText(Context context) {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnPasterListener(onPasteListener listener) {
        this.pasteListener = listener;
    }


    public interface onPasteListener {
        void onPaste(char[] carray);
    }

    public interface DeleteListener {
        void onDelete(VerifyEditText view);
    }

    /**
     * The wrapper is an inner class so it can reach deleteListener through the enclosing view, and
     * it always returns the delegate's result unchanged.
     */
    private class ZanyInputConnection extends InputConnectionWrapper {


        ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            boolean result = super.sendKeyEvent(event);
            // The listener fires on ACTION_DOWN of KEYCODE_DEL only, once per press. It fires
            // after the event is forwarded, whether or not anything was deleted.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (deleteListener != null) {
                    deleteListener.onDelete(VerifyEditText.this);
                }
            }
            return result;
        }


    }
}
