/*
 * Shows an agreement consent checkbox and two links that open agreement pages, and keeps the
 * checkbox state in the stored "is_agreements" preference. The layout is inflated in
 * onFinishInflate, so binding is only set once the view has been inflated from XML. The public
 * methods dereference binding and need that step to have run first. The checkbox uses the selected
 * state rather than a checked state. Each click flips it and writes the new value back, so the
 * stored flag and the view stay in step.
 */
package com.netease.game.gameacademy.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.databinding.LayoutArgeementsBinding;
import com.netease.game.gameacademy.base.router.RouterUtils;

public class AgreementsView extends FrameLayout {

    /**
     * Null until onFinishInflate runs, which happens only for XML inflation. A view built with a
     * constructor in code never gets it set.
     */
    private LayoutArgeementsBinding binding;

    public AgreementsView(@NonNull Context context) {
        super(context);
    }

    public AgreementsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AgreementsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideViews() {
        binding.checkBox.setVisibility(GONE);
        binding.tvAgreements.setVisibility(GONE);
    }

    /**
     * Reads the selected flag that the click listener toggles, not a CompoundButton checked state.
     */
    public boolean isChecked() {
        return binding.checkBox.isSelected();
    }

    /**
     * Sets the selection from the stored preference the same way inflation does, so a value
     * written since then shows up.
     */
    public void restoreCheckState() {
        binding.checkBox.setSelected(Configuration.getInstance().getBoolean("is_agreements"));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is true, so the inflated layout is added as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_argeements, this, true);
        binding.tvPrivacyPolicy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openAgreement(1);
            }
        });
        binding.tvServerAgreements.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service agreement link passes 0, and the privacy policy link above passes 1.
                RouterUtils.openAgreement(0);
            }
        });
        binding.checkBox.setSelected(Configuration.getInstance().getBoolean("is_agreements"));
        binding.checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips first and then stores the flag read back from the view. For example, false
                // becomes true and true is written.
                binding.checkBox.setSelected(!binding.checkBox.isSelected());
                Configuration.getInstance().putBoolean("is_agreements", binding.checkBox.isSelected());
            }
        });
    }
}
