package ray.toolkit.pocketx.widgets.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for the sign-in SDK's UI toolkit (not served): a message dialog with buttons. */
public class DialogBuilder {
    /** A button's action; true keeps the dialog open. */
    public interface OnClickListener {
        boolean onClick(View view, DialogBuilder dialog);
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private OnClickListener positive;
    private OnClickListener negative;

    public DialogBuilder(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public DialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, OnClickListener listener) {
        positive = listener;
        builder.setPositiveButton(text, null);
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, OnClickListener listener) {
        negative = listener;
        builder.setNegativeButton(text, null);
        return this;
    }

    public DialogBuilder show() {
        dialog = builder.create();
        dialog.setOnShowListener(d -> {
            bind(DialogInterface.BUTTON_POSITIVE, positive);
            bind(DialogInterface.BUTTON_NEGATIVE, negative);
        });
        dialog.show();
        return this;
    }

    private void bind(int which, OnClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) return;
        button.setOnClickListener(v -> {
            if (listener == null || !listener.onClick(v, this)) dialog.dismiss();
        });
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
