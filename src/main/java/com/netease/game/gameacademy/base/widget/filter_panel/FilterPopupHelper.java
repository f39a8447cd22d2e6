/*
 * Shared holder for one filter popup at a time. show builds the popup from a list in which String
 * entries become separators and List entries become rows of tags. show does not display anything;
 * showAsDropDown must be called afterwards. A built popup is kept until release, so later show
 * calls are ignored until then.
 */
package com.netease.game.gameacademy.base.widget.filter_panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.PopFilterWindowBinding;
import com.netease.game.gameacademy.base.items.viewbinder.BasicStringSeperatorViewBinder;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

import java.util.List;

public class FilterPopupHelper {

    /**
     * Created eagerly, so every caller shares the same popupWindow.
     */
    private static FilterPopupHelper instance = new FilterPopupHelper();
    private PopupWindow popupWindow;

    public static FilterPopupHelper getInstance(){
        return instance;
    }

    public void dismissPopup(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    /**
     * @param multiSelect 是否是多选
     */
    public void show(Context context, List data, boolean multiSelect, ItemFiltersViewBinder.OnFilterTagClick tagClickListener, PopupWindow.OnDismissListener onDismissListener) {
        // Returns early if a popup already exists, even a dismissed one, so the data, mode and
        // listeners from the first call stay in use until release() clears the field.
        if (popupWindow != null) {
            return;
        }
        PopFilterWindowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_filter_window, null, false);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Registration by class means each item in data must be a String or a List to find a
        // binder.
        adapter.register(String.class, new BasicStringSeperatorViewBinder(R.layout.item_filter_seperator));
        adapter.register(List.class, new ItemFiltersViewBinder(context, multiSelect, tagClickListener));
        RecyclerView rv = binding.recyclerView;
        rv.setLayoutManager(new WrapLinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setItems(data);
        // A tap on the root area that no tag consumes closes the popup.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public boolean isShowing(){
        if(popupWindow == null){
            return false;
        }
        return popupWindow.isShowing();
    }

    public void release(){
        // Requires a prior show; it both dismisses the popup and drops it so the next show builds
        // a new one.
        popupWindow.dismiss();
        popupWindow = null;
    }

    public void showAsDropDown(View anchor) {
        // The one-pixel y offset places the popup just below the anchor's bottom edge.
        popupWindow.showAsDropDown(anchor, 0, 1);
    }
}
