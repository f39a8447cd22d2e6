/** Stand-in for DanmakuFlameMaster (not served): draws each danmaku through a view made and bound by the subclass, one view per view type. */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class ViewCacheStuffer<VH extends ViewCacheStuffer.ViewHolder> extends BaseCacheStuffer {

    public static class ViewHolder {
        protected final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private final SparseArray<VH> holders = new SparseArray<>();

    public abstract VH onCreateViewHolder(int viewType);

    public abstract void onBindViewHolder(int viewType, VH holder, BaseDanmaku danmaku,
                                          AndroidDisplayer.DisplayerConfig config, TextPaint paint);

    public int getItemViewType(int position, BaseDanmaku danmaku) {
        return 0;
    }

    private View bind(BaseDanmaku danmaku, TextPaint paint, AndroidDisplayer.DisplayerConfig config) {
        int viewType = getItemViewType(0, danmaku);
        VH holder = holders.get(viewType);
        if (holder == null) {
            holder = onCreateViewHolder(viewType);
            holders.put(viewType, holder);
        }
        onBindViewHolder(viewType, holder, danmaku, config, paint);
        View view = holder.itemView;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint) {
        View view = bind(danmaku, paint, null);
        danmaku.paintWidth = view.getMeasuredWidth();
        danmaku.paintHeight = view.getMeasuredHeight();
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                            TextPaint paint, AndroidDisplayer.DisplayerConfig config) {
        View view = bind(danmaku, paint, config);
        int save = canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }
}
