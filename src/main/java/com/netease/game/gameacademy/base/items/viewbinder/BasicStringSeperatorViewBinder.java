/*
 * Renders a String item as a separator row from a layout the caller supplies, and that layout must
 * contain a TextView with id item_string_seperator_tv. The layout's own top padding is captured
 * when a holder is created and reapplied on each bind. The one exception is the row at adapter
 * position 0, which can have its top padding removed.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;

public class BasicStringSeperatorViewBinder extends ItemViewBinder {
    private int layoutId;
    /**
     * The top padding read from the inflated layout. All holders share it, and each create
     * overwrites it with the same layout value, so it is set before any bind.
     */
    private int paddingTop;
    private boolean removeFirstPadding;//是否去除第一个开头的padding

    public BasicStringSeperatorViewBinder(int layoutId){
        this.layoutId = layoutId;
    }

    public BasicStringSeperatorViewBinder(int layoutId,boolean removeFirstPadding){
        this.layoutId = layoutId;
        this.removeFirstPadding = removeFirstPadding;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String title  =(String)o;
        TextView textView = holder.itemView.findViewById(R.id.item_string_seperator_tv);
        textView.setText(title);
        // Both branches set the padding because holders are recycled, so a view zeroed at position
        // 0 gets its padding back elsewhere. Example: with a layout top padding of 24px, position
        // 0 shows 0, and the same view rebound at position 4 shows 24 again. A position of -1 (no
        // position) takes the else branch.
        if (removeFirstPadding && viewHolder.getAdapterPosition()==0){
            textView.setPadding(textView.getPaddingLeft(),0,textView.getPaddingRight(),textView.getPaddingBottom());
        }else{
            textView.setPadding(textView.getPaddingLeft(),paddingTop,textView.getPaddingRight(),textView.getPaddingBottom());
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(layoutId,parent,false);
        paddingTop = itemView.findViewById(R.id.item_string_seperator_tv).getPaddingTop();
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
