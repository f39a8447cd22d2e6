/*
 * Binds quick-danmu items into a RecyclerView list. Each row's text view shows the item's content
 * and reports clicks through the shared child-click listener. While the row is pressed, its text
 * is painted with a vertical two-color gradient. The touch listener is attached once per holder at
 * creation, and onBindViewHolder only swaps the text, so the press effect carries over as holders
 * are recycled.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemQuickDanmuBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.QuickDanmuBean;

public class QuickDanmuBinder extends ItemViewBindingTemplate<QuickDanmuBean, ItemQuickDanmuBinding> {

    public QuickDanmuBinder(Context context, OnItemChildClickListener mListener) {
        super(context, mListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quick_danmu;
    }

    @Override
    protected BaseHolder<ItemQuickDanmuBinding, QuickDanmuBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemQuickDanmuBinding, QuickDanmuBean> holder = super.onCreateViewHolder(inflater, parent);
        // Clicks go to the listener passed to the constructor, with the holder's current position.
        // This depends on the touch listener below returning false, so the view still receives its
        // click.
        addOnClickListener(holder, holder.getViewDataBinding().textView);
        holder.getViewDataBinding().textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();            //获取操作
                // The paint belongs to this text view, so setting a shader on it changes only how
                // this row's text is drawn.
                TextPaint paint = holder.getViewDataBinding().textView.getPaint();        //获取画笔
                if (action == MotionEvent.ACTION_DOWN) {  //当手指按下时
                    // The gradient spans from y 0 to one text-size height, and CLAMP keeps the end
                    // color for anything drawn below that.
                    Shader shader = new LinearGradient(0, 0, 0, paint.getTextSize(), new int[]{Color.parseColor("#F75E35"), Color.parseColor("#E70148")}, null, Shader.TileMode.CLAMP);//意思是从上到下渐变!
                    paint.setShader(shader);            //设置渲染
                    holder.getViewDataBinding().textView.postInvalidate();//重绘文字
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {//当手指抬起时
                    // Clearing the shader on cancel as well as on up means an interrupted press,
                    // such as one taken over by a scrolling parent, does not leave the gradient on
                    // the row.
                    paint.setShader(null);               //设置为空
                    holder.getViewDataBinding().textView.postInvalidate();//重绘文字
                }
                return false;//别用true,会吃掉点击事件的
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemQuickDanmuBinding, QuickDanmuBean> holder, QuickDanmuBean item) {
        super.onBindViewHolder(holder, item);

        holder.getViewDataBinding().textView.setText(item.getContent());
    }

}
