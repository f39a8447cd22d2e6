package com.netease.game.gameacademy.base;

/**
 * Hands the result of the mail binding screen back to the one that asked for it (the Flutter
 * settings page): the listener set last hears the next result, once.
 */
public class BindingEmail {

    private static final BindingEmail INSTANCE = new BindingEmail();

    private OnListener listener;

    public static BindingEmail getInstance() {
        return INSTANCE;
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public void notifyListener(boolean bound) {
        OnListener l = listener;
        listener = null;
        if (l != null) {
            l.onChanged(bound);
        }
    }

    public interface OnListener {
        void onChanged(boolean isOpen);
    }
}
