/*
 * Shows the home page's auto-playing image banner and turns a tap on a slide into navigation.
 * setBanners sorts the incoming list and copies it into banners. setupBanner then hands that list
 * to the BGABanner with an item adapter, a click delegate and a page listener; it also runs when
 * the window becomes visible and on screen-on broadcasts. A click parses the slide's redirect
 * JSON, routes on its type and records a click statistic. A page change passes the slide's mobile
 * image to the listener. The screen receiver is registered in the constructor and unregistered on
 * detach.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import aria.apache.commons.net.ftp.FTPReply;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.advert.BannersBean;
import com.netease.game.gameacademy.base.network.bean.advert.RedirectInfo;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.course.CourseFragment;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.RecommendBannerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 推荐首页轮播Banner视图控件
 */
public class RecommendBannerView  extends FrameLayout {

    private RecommendBannerBinding binding;
    private List<BannersBean.ArrayBean.DatasBean> banners = new ArrayList<>();
    private BannerAdapter adapter;
    private BannerListener listener;
    /**
     * Registered only in the constructor but unregistered on every detach, so a view that is
     * re-attached after a detach no longer gets screen-on rebuilds.
     */
    ScreenBroadcastListener screenListener;

    public RecommendBannerView(@NonNull Context context) {
        this(context,null);
    }

    public RecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The binding is inflated with attachToParent true, so the layout becomes a child of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.recommend_banner, this, true);

        screenListener = new ScreenBroadcastListener(getContext());
        BannerScreenStateListener bannerListener = new BannerScreenStateListener(this);
        screenListener.register(bannerListener);

        View indicator = findViewById(R.id.banner_indicatorId);
        // The inflated layout may not contain the indicator, so its background is set only when
        // the view is found.
        if ( indicator != null ) {
           indicator.setBackgroundResource( R.drawable.banner_in_bg);
        }
    }

    /**
     * Rebuilds the banner from the current banners list, creating a fresh adapter, delegate and
     * page listener on each call. With an empty list it returns without touching the BGABanner, so
     * the banner keeps whatever data it had before.
     */
    final void setupBanner() {
        if ( banners.size() > 0 ) {
            adapter = new BannerAdapter();
            binding.banner.setAdapter(adapter);
            // Each slide inflates recommend_frame_layout, and an empty list is passed as the third
            // argument.
            binding.banner.setData(R.layout.recommend_frame_layout,banners,new ArrayList<>());
            // The interval is in milliseconds, so slides advance every 5 seconds.
            binding.banner.setAutoPlayInterval(5000);
            binding.banner.setDelegate(new BGABanner.Delegate<RecommendFrameLaytout, BannersBean.ArrayBean.DatasBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, RecommendFrameLaytout itemView, @Nullable BannersBean.ArrayBean.DatasBean datasBean, int position) {
                    handleBannerClick(RecommendBannerView.this, datasBean);
                }
            });
            binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The listener is cast to CourseFragment, so setBannerListener must receive
                    // one. The position indexes banners, the same list given to setData.
                    if ( listener != null ) {
                        ((CourseFragment) listener).loadBanner(banners.get(position).getMobileImg());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Routes on the redirect type. Types 1 and 3 both open course detail and pass the type
     * through, 2 opens subject detail, 4 and 5 use their own detail routes, 100 opens the target's
     * mobile URL, and 99 enters the target's live room. Any other type does nothing.
     */
    private void dispatchRedirect(RedirectInfo redirectInfo) {
        int type = redirectInfo.getType();
        switch (type) {
            case 1:
                RouterUtils.openCourseDetail(redirectInfo.getTarget().getId(),1);
                break;
            case 2:
                RouterUtils.openSubjectDetail(redirectInfo.getTarget().getId(),2);
                break;
            case 3:
                RouterUtils.openCourseDetail(redirectInfo.getTarget().getId(),3);
                break;
            case 4:
                RouterUtils.openNShowDetails(redirectInfo.getTarget().getId());
                break;
            case 5:
                RouterUtils.openNewsDetail(redirectInfo.getTarget().getId(), 5);
                break;
            case 100:
                RouterUtils.openWebViewWithMore(redirectInfo.getTarget().getMobileUrl(), false);
                break;
            case 99 :
                BitmapUtil.enterLiveRoom(getContext(),redirectInfo.getTarget().getLiveNo());
                break;
        }
    }

    /**
     * An empty redirect string ends the click silently. Otherwise the JSON is parsed through
     * RedirectInfoTypeToken, and only a positive type is dispatched and then counted.
     */
    private static void handleBannerClick(RecommendBannerView view, BannersBean.ArrayBean.DatasBean datasBean) {
        String info = datasBean.getRedirectInfo();
        if (TextUtils.isEmpty(info)) {
            return;
        }
        try {
            RedirectInfo redirectInfo = (RedirectInfo) HttpUtils.getGson().fromJson(info, new RedirectInfoTypeToken().getType());

            // The click statistic is recorded only after dispatchRedirect returns normally. A
            // positive type that the switch doesn't handle is still counted.
            if (redirectInfo.getType() > 0) {
                view.dispatchRedirect(redirectInfo);

                //记录广告点击次数
                StatisticsRepository.getInstance().recordBannerClick(datasBean.getId());
            }
        } catch (Exception e) {
            // Any exception from parsing, a null parse result or routing is printed and swallowed,
            // so the tap simply has no effect.
            e.printStackTrace();
        }
    }

    /**
     * Fills each slide's image view from the model that BGABanner passes in for that position.
     */
    private class BannerAdapter implements BGABanner.Adapter<RecommendFrameLaytout,BannersBean.ArrayBean.DatasBean> {

        @Override
        public void fillBannerItem(BGABanner banner, RecommendFrameLaytout itemView, @Nullable BannersBean.ArrayBean.DatasBean model, final int position) {
            final BannersBean.ArrayBean.DatasBean banner_obj = model;
            itemView.getImageView().setScaleType( ImageView.ScaleType.FIT_XY);
            itemView.getImageView().setTag(null);
            // The image URL goes through FTPReply.toHttps, and FTPReply.dp2px(8) is passed as the
            // last argument.
            BitmapUtil.loadImage(getContext(), FTPReply.toHttps(banner_obj.getMobileImg()),itemView.getImageView(),
                    FTPReply.dp2px(8));
        }
    }

    /**
     * Replaces banners with the given list and rebuilds the banner. A null or empty list only
     * clears banners; setupBanner then leaves the BGABanner as it was.
     */
    public void setBanners(List<BannersBean.ArrayBean.DatasBean> list) {
        banners.clear();
        if ( list != null && list.size() > 0 ) {
            // The caller's list is sorted in place, so DatasBean must be Comparable and the caller
            // sees the new order.
            Collections.sort(list);
            for (BannersBean.ArrayBean.DatasBean banner : list) {
                if ( banners != null ) {
                    banners.add(banner);
                }
            }
        }
        setupBanner();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregister checks its own flag, so repeated detaches unregister the receiver only once.
        if ( screenListener != null ) {
            screenListener.unregister();
        }
    }

    /**
     * Must be a CourseFragment, because onPageSelected casts it to that type.
     */
    public void setBannerListener( BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // When the window becomes visible, auto-play is stopped and setupBanner reapplies the
        // data. With an empty banners list nothing here restarts auto-play.
        if(visibility == VISIBLE) {
            binding.banner.stopAutoPlay();
            RecommendBannerView.this.setupBanner();
        }
    }
}
