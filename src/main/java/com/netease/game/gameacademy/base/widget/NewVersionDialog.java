/*
 * A modal dialog that lists release notes as numbered rows and offers an update action. The
 * constructor inflates the data-binding layout and makes the cancel text dismiss the dialog. It
 * also sets up a MultiTypeAdapter that turns each String into one numbered row of a height-capped
 * RecyclerView. Callers then chain setContent, setForceUpdate and setOnActionClickListener, each
 * of which returns the same dialog, before showing it.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemNewVersionFeatureBinding;
import com.netease.game.gameacademy.base.databinding.LayoutNewVersionDialogBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewVersionDialog extends CustomDialog {
    private LayoutNewVersionDialogBinding binding;
    private MultiTypeAdapter adapter;

    static {
        ConvertUtils.dp2px(236.0F);
    }

    public NewVersionDialog(@NonNull Context context) {
        super(context, 0);
        // With setCancelable(false), the back key and outside taps do not close the dialog. The
        // cancel text is its own way out, and setForceUpdate can remove that too.
        setCancelable(false);


        getWindow().setDimAmount(0.4f);

        // The layout is inflated without a parent and handed to setContentView below. The binding
        // is kept so the setters can reach tvCancel, tvUpdateNow and the title later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_new_version_dialog, null, false);
        binding.tvCancel.setOnClickListener(view -> dismiss());
        setContentView(binding.getRoot());

        adapter = new MultiTypeAdapter();
        adapter.register(String.class, new ItemViewBindingTemplate<String, ItemNewVersionFeatureBinding>() {
            @Override
            protected int getLayoutId() {
                return R.layout.item_new_version_feature;
            }

            @Override
            protected void bindItem(BaseHolder<ItemNewVersionFeatureBinding, String> holder, String item) {
                holder.setItem(item);
                // Flushing pending bindings first means the explicit setText calls below run after
                // any layout binding expressions have been applied.
                holder.getViewDataBinding().executePendingBindings();

                // Numbering is 1-based from the adapter position. The third line of the notes sits
                // at position 2 and shows as "3、".
                int position = holder.getAdapterPosition() + 1;

                holder.getViewDataBinding().indexText.setText(
                        String.format("%d、", position)
                );
                holder.getViewDataBinding().contentText.setText(item);
            }
        });

        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Height is capped AT_MOST at ConvertUtils.dp2px(247). A short list wraps its rows,
                // and a longer one stops at that height and scrolls.
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(
                        ConvertUtils.dp2px(247), View.MeasureSpec.AT_MOST));
            }
        });
    }

    /**
     * The notes are split on newlines, one row per line, and a null or empty string gives no rows.
     * For example, "a\nb" gives rows "1、a" and "2、b". A trailing newline adds no row because
     * String.split drops trailing empty strings, but a blank line in the middle becomes an empty
     * numbered row.
     */
    public NewVersionDialog setContent(String newVersionFeature) {
        List emptyList = new ArrayList<>();
        adapter.setItems(!TextUtils.isEmpty(newVersionFeature) ?
                Arrays.asList(newVersionFeature.split("\n")) :
                emptyList);
        adapter.notifyDataSetChanged();
        return this;
    }

    public NewVersionDialog setForceUpdate(boolean forceUpdate) {
        // Force update removes the cancel text entirely (GONE) and shows the force-update title.
        // Otherwise cancel stays visible with the ordinary new-version title.
        binding.tvCancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        binding.tvNewVersionTitle.setText(forceUpdate ? R.string.force_update_title : R.string.find_new_version);
        return this;
    }

    public NewVersionDialog setOnActionClickListener(View.OnClickListener listener) {
        // Nothing here dismisses the dialog on this click, so the listener decides what happens
        // next.
        binding.tvUpdateNow.setOnClickListener(listener);
        return this;
    }
}
