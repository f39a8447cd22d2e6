/*
 * Modal dialog that shows download progress as a bar and a percentage label. Its views are
 * inflated only in onCreate, so updateProgress calls made before the dialog is first shown change
 * nothing.
 */
package com.netease.game.gameacademy.base.utils.version;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.R;

public class DownloadDialog extends AlertDialog{

    private ProgressBar progressBar;

    private TextView percentText;

    /**
     * Held only to inflate the layout; clearContext drops it when the dialog is released.
     */
    private Context context;
    private View contentView;

    public DownloadDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void clearContext(){
        context = null;
    }

    /**
     * The same value goes to both views, for example 42 shows "42%" and sets the bar to 42.
     */
    public void updateProgress(int percentage) {
        if (percentText != null) {
            percentText.setText(String.valueOf(percentage) + "%");
        }
        if (progressBar != null) {
            progressBar.setProgress(percentage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Neither the back key nor a touch outside closes it, so it leaves only when code hides or
        // dismisses it.
        this.setCancelable(false);
        setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer division happens before the multiply: a 1080 px wide display gives 1080 / 5 * 3
        // = 648 px.
        lp.width = dm.widthPixels / 5 * 3;

        contentView = View.inflate(context, R.layout.dialog_download, null);
        percentText = contentView.findViewById(R.id.mTextView);
        progressBar = contentView.findViewById(R.id.mProgressBar);
        setContentView(contentView);
    }
}
