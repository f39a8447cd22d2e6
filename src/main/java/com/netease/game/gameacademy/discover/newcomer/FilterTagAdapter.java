/*
 * Adapter for a FlowLayout that shows each tag item as a TextView inflated from
 * discover_item_flow_layout.
 */
package com.netease.game.gameacademy.discover.newcomer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.widget.flowlayout.FlowLayout;
import com.netease.game.gameacademy.base.widget.flowlayout.TagAdapter;
import com.netease.game.gameacademy.find.R;

import java.util.List;

public class FilterTagAdapter extends TagAdapter {
    public FilterTagAdapter(List datas) {
        super(datas);
    }

    /**
     * Inflates with the application context and no parent. The text comes from getItem(position),
     * cast to CharSequence, so every item in the list must be a CharSequence.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        String text = (String) item;
        TextView textView = (TextView) LayoutInflater.from(App.getAppContext()).inflate(R.layout.discover_item_flow_layout,null);
        textView.setText((CharSequence) getItem(position));
        return textView;
    }
}
