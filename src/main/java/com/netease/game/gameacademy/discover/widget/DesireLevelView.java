/*
 * A FrameLayout that inflates layout_desire into itself and shows a desire level as an icon plus a
 * colored description. Callers pass an integer level to setDesireLevel, which stores it and
 * rewrites iconView and descriptionView together, so the views match the last level set.
 */
package com.netease.game.gameacademy.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.LayoutDesireBinding;

public class DesireLevelView extends FrameLayout {

    /**
     * Last value passed to setDesireLevel. It is 0 until the first call, and getDesireLevel
     * returns 0 then even though no view has been updated for it.
     */
    private int desireLevel;

    private LayoutDesireBinding binding;

    public DesireLevelView(@NonNull Context context) {
        this(context, null);
    }

    public DesireLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as parent and attachToParent true, so the layout's content
        // becomes this view's child. The binding must exist before setDesireLevel touches iconView
        // or descriptionView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_desire, this, true);
    }

    public int getDesireLevel() {
        return desireLevel;
    }

    /**
     * Stores the level even when it matches no case, so getDesireLevel returns exactly what was
     * passed, for example 7.
     */
    public void setDesireLevel(int desireLevel) {
        this.desireLevel = desireLevel;
        // Levels 1 to 4 each set a drawable, a string and a text color from resources with
        // matching names, for example 2 selects desire_strong for all three.
        switch (desireLevel) {
            case 1:
                binding.iconView.setImageResource(R.drawable.desire_stronger);
                binding.descriptionView.setText(R.string.desire_stronger);
                binding.descriptionView.setTextColor(ContextCompat.getColor(getContext(), R.color.desire_color_stronger));
                break;
            case 2:
                binding.iconView.setImageResource(R.drawable.desire_strong);
                binding.descriptionView.setText(R.string.desire_strong);
                binding.descriptionView.setTextColor(ContextCompat.getColor(getContext(), R.color.desire_strong));
                break;
            case 3:
                binding.iconView.setImageResource(R.drawable.desire_normal);
                binding.descriptionView.setText(R.string.desire_normal);
                binding.descriptionView.setTextColor(ContextCompat.getColor(getContext(), R.color.desire_color_normal));
                break;
            case 4:
                binding.iconView.setImageResource(R.drawable.desire_weak);
                binding.descriptionView.setText(R.string.desire_weak);
                binding.descriptionView.setTextColor(ContextCompat.getColor(getContext(), R.color.desire_weak));
                break;
            // Any other value, such as 0, 5 or -1, shows desire_none with empty text. The text
            // color is not set here, so it keeps the color of the last level from 1 to 4 that was
            // shown.
            default:
                binding.iconView.setImageResource(R.drawable.desire_none);
                binding.descriptionView.setText("");
                break;
        }
    }
}
