/*
 * Binds a String item to the shared divider layout; ItemViewBindingTemplate handles inflating and
 * binding, and only the layout id is supplied here.
 */
package com.netease.game.gameacademy.me.notification_center.children;

import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemDividerBinding;

public class ViewBinderItemHistory extends ItemViewBindingTemplate<String, ItemDividerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_divider;
    }
}
