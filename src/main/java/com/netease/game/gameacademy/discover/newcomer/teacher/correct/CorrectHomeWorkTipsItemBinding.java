/*
 * Supplies the layout for the String tip row the fragment puts first in its list; with no bindItem
 * override, binding is left to the template.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemCorrectHomeTipsBinding;

public class CorrectHomeWorkTipsItemBinding extends ItemViewBindingTemplate<String, ItemCorrectHomeTipsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_correct_home_tips;
    }

}
