package com.netease.game.gameacademy.base.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.R;

/**
 * A scrolling row of tabs bound to a ViewPager, titled by the pager's page titles, with a line
 * under the selected tab. Tabs are plain texts, or inflated from a layout whose TextView
 * R.id.tv_tab_title takes the title. A tap selects the page; a tap on the selected tab is a
 * reselect.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabs;
    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    private int tabLayoutRes;
    private CharSequence[] titles;
    private int textSize;
    /** The tabs were not laid out when a tab was selected: scroll to it once they are. */
    private boolean scrollOnLayout;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicator.setColor(0xFFE53935);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, 0);
    }

    /** The tabs take the given titles instead of the pager's page titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.titles = titles;
        setViewPager(viewPager, 0);
    }

    /** tabLayoutRes: the layout of one tab (0: a plain text). */
    public void setViewPager(ViewPager viewPager, int tabLayoutRes) {
        this.viewPager = viewPager;
        this.tabLayoutRes = tabLayoutRes;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab;
            TextView title;
            if (tabLayoutRes != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabLayoutRes, tabs, false);
                title = tab.findViewById(R.id.tv_tab_title);
            } else {
                title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                int padding = indicatorHeight * 8;
                title.setPadding(padding, 0, padding, 0);
                title.setMinHeight(indicatorHeight * 24);
                tab = title;
            }
            if (title != null) {
                title.setText(titles != null && i < titles.length ? titles[i] : adapter.getPageTitle(i));
                if (textSize > 0) {
                    title.setTextSize(textSize);
                }
            }
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // each tab as wide as its title (on one line), the row's spare width shared among them
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = viewPager.getCurrentItem();
        updateSelection();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        viewPager.setCurrentItem(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    /** Builds the tabs again from the pager's adapter (after its pages changed). */
    public void notifyDataSetChanged() {
        if (viewPager != null) {
            setViewPager(viewPager, tabLayoutRes);
        }
    }

    /** The titles' text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public View getTabView(int position) {
        return tabs.getChildAt(position);
    }

    private void updateSelection() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == currentTab);
        }
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            scrollOnLayout = tabs.isLayoutRequested();
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollOnLayout) {
            updateSelection();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicator);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
