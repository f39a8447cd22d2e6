/*
 * Holds the views of a screen with two parallel sections, each with a title, a radio group and a
 * text input. It also holds a hint, an icon, one radio button and the title bar, all as final
 * fields set once by the constructor. Subclasses store a bindable listener for the screen's clicks
 * through setListener.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.interfaces.CompleteStudyDirectionOnclickListener;

public abstract class FragmentCompleteInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView completeTvHint11;
    @NonNull
    public final EditText etCompleteDirectionFirst;
    @NonNull
    public final EditText etCompleteDirectionSecond;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RadioButton rb11;
    @NonNull
    public final RadioGroup rgFirst;
    @NonNull
    public final RadioGroup rgSecond;
    @NonNull
    public final TextView tvCompleteDirectionTitleFirst;
    @NonNull
    public final TextView tvCompleteDirectionTitleSecond;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Protected so a subclass can read it when dispatching clicks; it may be null.
     */
    @Bindable
    protected CompleteStudyDirectionOnclickListener mListener;

    /**
     * Views arrive by position in alphabetical parameter order, so a subclass casting its slots
     * must match this order exactly; two views of the same type swapped would silently bind to the
     * wrong field.
     */
    protected FragmentCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView completeTvHint11, EditText etCompleteDirectionFirst, EditText etCompleteDirectionSecond, ImageView ivIcon, RadioButton rb11, RadioButton rb12, RadioButton rb13, RadioButton rb14, RadioButton rb15, RadioButton rb16, RadioGroup rgFirst, RadioGroup rgSecond, TextView tvComplete, TextView tvCompleteDirectionTitleFirst, TextView tvCompleteDirectionTitleSecond, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeTvHint11 = completeTvHint11;
        this.etCompleteDirectionFirst = etCompleteDirectionFirst;
        this.etCompleteDirectionSecond = etCompleteDirectionSecond;
        this.ivIcon = ivIcon;
        this.rb11 = rb11;
        this.rgFirst = rgFirst;
        this.rgSecond = rgSecond;
        this.tvCompleteDirectionTitleFirst = tvCompleteDirectionTitleFirst;
        this.tvCompleteDirectionTitleSecond = tvCompleteDirectionTitleSecond;
        this.titleBar = titleBar;
    }

    public abstract void setListener(@Nullable CompleteStudyDirectionOnclickListener listener);
}
