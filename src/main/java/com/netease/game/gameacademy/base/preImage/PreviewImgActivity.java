/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching intent, starting at
 * a given page. init reads the URL list and start index, attaches the inner adapter to a
 * ViewPager, and keeps an "n/total" counter in step through onPageSelected. The adapter builds one
 * preview view per page, loads its URL with Glide, and records the view in imageViews until the
 * pager destroys that page. A single tap on any page goes through onBackPressed, which leaves
 * full-screen mode before closing.
 */
package com.netease.game.gameacademy.base.preImage;

import com.netease.game.gameacademy.base.R;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityPreviewImgBinding;

import java.util.ArrayList;

public class PreviewImgActivity extends BaseActivity<ActivityPreviewImgBinding> implements ViewPager.OnPageChangeListener {
    private PreViewAdapter adapter;

    /**
     * Starts empty, so getCount returns 0 when the intent carries no extras; init replaces it with
     * the list from the extras.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int currentIndex;

    /**
     * Pages currently attached to the pager, keyed by position: filled in instantiateItem and
     * removed in destroyItem, so it holds at most the current page plus the offscreen ones.
     */
    private SparseArray<ImageView> imageViews = new SparseArray<>();
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The keys "pre_img_been" (URL list) and "pre_img_index" (zero-based start page) must
        // match what the launcher puts in the intent; a missing index reads as 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUrls = extras.getStringArrayList("pre_img_been");
            currentIndex = extras.getInt("pre_img_index");
        }
        adapter = new PreViewAdapter();
        getDataBinding().viewPager.setAdapter(adapter);
        getDataBinding().viewPager.addOnPageChangeListener(this);
        // Keeps two pages on each side of the current one alive, so neighbours are already loaded
        // when swiped to.
        getDataBinding().viewPager.setOffscreenPageLimit(2);
        getDataBinding().viewPager.setCurrentItem(currentIndex);
        getDataBinding().viewPager.setTransitionName("preImage");
        // Integer addition runs before string concatenation, so start index 2 with 5 URLs shows
        // "3/5".
        getDataBinding().tvIndex.setText(currentIndex + 1 + "/" + imageUrls.size());
    }

    //============================    View Pager OnPageChangeListener     ================================================
    // 左右滑动时索引改变
    @Override
    public void onPageSelected(int position) {
        // Turns the zero-based position into the one-based counter, e.g. position 0 of 4 gives
        // "1/4".
        getDataBinding().tvIndex.setText((position + 1) + "/" + imageUrls.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onBackPressed() {
        // The full-screen flag is cleared before super closes the activity; single taps on a page
        // also come through here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onBackPressed();

    }
    // ==============================================================================================

    private class PreViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
            // instead of keeping old views.
            return POSITION_NONE;
        }

        // 判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        // 销毁一个给定索引位置的界面
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            imageViews.remove(position);
        }

        // 获得相应位置上的View
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PopoImagePreview image = new PopoImagePreview(PreviewImgActivity.this);
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            image.setOnDoubleTapListener(new AbstractDefaultOnDoubleTapListener(image) {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // A confirmed single tap, one that is not part of a double tap, closes the
                    // preview the same way as the back key.
                    PreviewImgActivity.this.onBackPressed();
                    return false;
                }
            });
            // After 100 ms, if Glide has set an animated GIF, setVisible(true, true) makes it
            // visible and restarts it from its first frame; still images or unfinished loads are
            // left alone.
            image.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(image.getDrawable()!=null && image.getDrawable() instanceof GifDrawable){
                        image.getDrawable().setVisible(true,true);
                    }
                }
            }, 100);

            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //下面写入加载图片代码
            Context containerContext = container.getContext();
            String imageUrl = imageUrls.get(position);
            // Clearing first cancels any earlier Glide request on this view before the new URL is
            // loaded into it.
            Glide.with(containerContext).clear(image);
            Glide.with(containerContext).load(imageUrl).into(image);
            imageViews.put(position, image);
            return image;
        }
    }
}
