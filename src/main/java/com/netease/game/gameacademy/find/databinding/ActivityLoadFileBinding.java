/*
 * Exposes views of the file download screen as public final fields: a load button, file name and
 * status texts, a pause button, a RoundProgressbar and a TitleBar. The constructor passes the base
 * arguments to ViewDataBinding and then assigns those fields.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.RoundProgressbar;
import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class ActivityLoadFileBinding extends ViewDataBinding {

    @NonNull
    public final TextView loadButton;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileStatus;

    /**
     * Typed as an ImageView, and filled by the implementation from the load_file_pause slot.
     */
    @NonNull
    public final ImageView pauseButton;

    @NonNull
    public final RoundProgressbar progressBar;

    @NonNull
    public final TitleBar titleBar;

    /**
     * ActivityLoadFileBindingImpl casts its slots in this parameter order, starting with fileIcon.
     */
    protected ActivityLoadFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView fileIcon
        , @NonNull TextView loadButton
        , @NonNull TextView fileName
        , @NonNull TextView fileStatus
        , @NonNull ImageView pauseButton
        , @NonNull RoundProgressbar progressBar
        , @NonNull TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadButton = loadButton;
        this.fileName = fileName;
        this.fileStatus = fileStatus;
        this.pauseButton = pauseButton;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
    }
}
