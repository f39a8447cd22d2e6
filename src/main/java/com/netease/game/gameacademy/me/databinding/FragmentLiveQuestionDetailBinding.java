/*
 * Declares the live question detail binding. It exposes a board text view, a refresh layout around
 * the question list, and an empty-state group made of a layout, an image and a text. All six are
 * public final fields filled once from a subclass constructor, and no variables are declared.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.SearchNoResultTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveQuestionDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SearchNoResultTextView emptyText;

    @NonNull
    public final TextView liveStreamingBoard;

    @NonNull
    public final RecyclerView questionList;

    /**
     * Only stores the views it receives and performs no checks on them.
     */
    protected FragmentLiveQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, LinearLayout emptyLayout, SmartRefreshLayout refreshLayout, SearchNoResultTextView emptyText, TextView liveStreamingBoard, RecyclerView questionList) {
        super(_bindingComponent, _root, _localFieldCount);

        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.liveStreamingBoard = liveStreamingBoard;
        this.questionList = questionList;
    }

}
