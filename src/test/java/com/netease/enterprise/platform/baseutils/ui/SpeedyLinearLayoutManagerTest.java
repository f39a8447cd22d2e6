/*
 * Checks that a smooth scroll with SpeedyLinearLayoutManager ends at the requested row. A 400x400
 * RecyclerView with 50 fixed-height rows is sized by hand, scrolled to row 30, and the main looper
 * is advanced in virtual time until the scroll finishes.
 */
package com.netease.enterprise.platform.baseutils.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SpeedyLinearLayoutManagerTest {
    @Test
    public void smoothScrollReachesTheTargetRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        SpeedyLinearLayoutManager manager = new SpeedyLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // Rows are 100 px tall in a 400 px list, so four rows fit and only rows 0 to 3 are
                // on screen at the start.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }
            @Override public int getItemCount() { return 50; }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 400));
        // Measuring and laying out here gives the list its size and first rows before the scroll
        // starts.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);

        list.smoothScrollToPosition(30);
        // Ten seconds of virtual time lets the animated scroll run to its end.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        // Row 30 being the last fully visible row means the scroll stopped with it at the bottom
        // edge, showing rows 27 to 30.
        assertEquals(30, manager.findLastCompletelyVisibleItemPosition());
    }
}
