/*
 * A MagicIndicator tab bar bound to a ViewPager. setupWithViewPager builds a CommonNavigator whose
 * adapter creates one bold, color-changing title per string plus a GamePagerIndicator. After
 * normal drawing, draw adds a thin split line along the bottom on both sides of the indicator. It
 * uses the rect that the indicator captured while drawing itself. The split-line paint is created
 * in the one-argument constructor or in onFinishInflate.
 */
package com.netease.game.gameacademy.base.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GameTabLayout extends MagicIndicator {
    public GameTabLayout(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.base_split_line_color));
        paint.setAntiAlias(true);
        // The split line is 0.5dp thick.
        paint.setStrokeWidth(BlurBitmapUtil.dpToPx(getContext(), 0.5));
    }

    public GameTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Created in onFinishInflate, which runs when the view is inflated from XML, or in the
     * one-argument constructor when the view is created in code.
     */
    private Paint paint;

    /**
     * Supplies the navigator with one title per array entry, and clicking a title moves the pager
     * to that page.
     */
    class TabAdapter extends CommonNavigatorAdapter {
        private String[] titles;
        private ViewPager pager;

        TabAdapter(ViewPager pager, String[] titles) {
            this.titles = titles;
            this.pager = pager;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new GamePagerIndicator(context);
            // MODE_EXACTLY makes the indicator a fixed 32dp wide whatever the title width, and its
            // 5dp height matches the drawable band.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(CommonUtils.dpToPx(context, 32));
            indicator.setLineHeight(CommonUtils.dpToPx(context, 5));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            GamePagerTitleView simplePagerTitleView = new GamePagerTitleView(context);
            simplePagerTitleView.setNormalColor(Color.parseColor("#FF2E2E33"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#FFD83B2F"));
            simplePagerTitleView.setText(titles[index]);
            simplePagerTitleView.getPaint().setFakeBoldText(true);
            // Starting at 16 matches the unselected size that GamePagerTitleView scales from.
            simplePagerTitleView.setTextSize(16);


            simplePagerTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }
    }

    /**
     * Returns null when no navigator is set yet, it is not a CommonNavigator, or its indicator is
     * another type; draw then skips the split lines.
     */
    private GamePagerIndicator getTabIndicator() {
        if (getNavigator() instanceof CommonNavigator) {
            CommonNavigator commonNavigator = (CommonNavigator) getNavigator();
            IPagerIndicator indicator = commonNavigator.getPagerIndicator();
            if (indicator instanceof GamePagerIndicator) {
                return (GamePagerIndicator) indicator;
            }
        }
        return null;
    }

    /**
     * Each call replaces the navigator and binds the pager's scroll events to this indicator.
     */
    public void setupWithViewPager(ViewPager viewPager, String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabAdapter(viewPager, titles));
        commonNavigator.setRightPadding(CommonUtils.dpToPx(getContext(), 10));
        commonNavigator.setLeftPadding(CommonUtils.dpToPx(getContext(), 10));
        setNavigator(commonNavigator);
        ViewPagerHelper.bind(this, viewPager);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing children first puts the split lines on top of them.
        super.draw(canvas);
        GamePagerIndicator indicator = getTabIndicator();
        if (indicator != null) {
            RectF rectF = indicator.getRectF();
            // The rect is null until the indicator has drawn once.
            if (rectF != null) {
                // left
                int y = getHeight() - CommonUtils.dpToPx(getContext(), 1);
                // Together with the right-hand line this leaves a gap under the indicator; for a
                // 360px width and a rect from 100 to 132, lines cover 0–100 and 132–360.
                canvas.drawLine(0, y, rectF.left, y, paint);

                // right
                canvas.drawLine(rectF.right, y, getWidth(), y, paint);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.base_split_line_color));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(BlurBitmapUtil.dpToPx(getContext(), 0.5));
    }
}
