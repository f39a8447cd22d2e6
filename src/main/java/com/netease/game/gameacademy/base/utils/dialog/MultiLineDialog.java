/*
 * Shows a dialog with no title bar whose body is a RecyclerView list of MultiItemBean rows drawn
 * by MultiItemBinder. The title and message views are both hidden, because their visibility is
 * computed from null, and the message text is set to an empty string. The binder gets this dialog
 * so that a row click can dismiss it.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.BaseDialogMultiBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

public class MultiLineDialog extends DialogFragment{

    BaseDialogMultiBinding binding;

    private MultiTypeAdapter adapter;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_multi, container, false);
        // TextUtils.isEmpty(null) is true, so the title view is always GONE.
        int title = TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE;
        binding.titleView.setVisibility(title);
        binding.setTitle(null);
        binding.messageView.setText(null==null ? "" :null);
        if (binding != null) {
            int visibility = TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE;
            binding.messageView.setVisibility(visibility);
        }
        WrapLinearLayoutManager manager;
        manager = new WrapLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        // Only MultiItemBean is registered, so items of other classes have no binder in this
        // adapter.
        adapter = new MultiTypeAdapter();
        adapter.register(MultiItemBean.class,new MultiItemBinder(this));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();

    }
}
