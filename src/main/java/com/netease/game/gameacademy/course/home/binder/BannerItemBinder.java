/*
 * Binds the home-page banner carousel item: each bind hands the banner list and the shared
 * BannerListener to the banner view, then sets the view's height from the current screen width so
 * it keeps a fixed aspect ratio on any device.
 */
package com.netease.game.gameacademy.course.home.binder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.BannerData;
import com.netease.game.gameacademy.course.databinding.ItemHomeBannerBinding;
import com.netease.game.gameacademy.course.home.BannerListener;

public class BannerItemBinder extends ItemViewBindingTemplate<BannerData, ItemHomeBannerBinding> {
    /**
     * Set once in the constructor and passed to the banner view on every bind, so all bound
     * banners report to the same listener.
     */
    private BannerListener bannerListener;

    public BannerItemBinder(Context context, BannerListener bannerListener) {
        super(context);
        this.bannerListener = bannerListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemHomeBannerBinding, BannerData> holder, @NonNull BannerData data) {
        // The whole list from BannerData goes to the banner view in one call.
        holder.getViewDataBinding().banner.setBanners(data.getBanners());
        holder.getViewDataBinding().banner.setBannerListener(bannerListener);
        // For the height below, take widthPixels 1080 and dpToPx(20) 60: (1080 - 120) * 190 / 335
        // = 544 in integer math, plus 5 gives 549 pixels. Multiplying before dividing keeps the
        // truncation to a single step.
        ViewGroup.LayoutParams layoutParams = holder.getViewDataBinding().banner.getLayoutParams();
        // Screen width minus 20dp on each side, scaled to a 335:190 ratio
        layoutParams.height = ((context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(context, 20) * 2) * 190 / 335) + 5;
        // The params object is changed in place and set back so the view picks up the new height.
        holder.getViewDataBinding().banner.setLayoutParams(layoutParams);
    }
}
