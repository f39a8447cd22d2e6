/*
 * Item decoration used on the course grid. Item offsets are whatever RecyclerView.ItemDecoration's
 * default getItemOffsets sets, which zeroes the rectangle.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.enterprise.platform.baseutils.CommonUtils;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {

    public SimplePaddingDecoration( Context context) {
        CommonUtils.dp2px(context, 20);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getChildViewHolder(view).getAdapterPosition();
    }
}
