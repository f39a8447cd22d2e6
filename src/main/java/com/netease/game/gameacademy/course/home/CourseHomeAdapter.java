/*
 * Builds the adapter for the course home feed. It passes the caller's item list to
 * MultiTypeAdapter and registers seven data classes, each with its own binder. Each row is then
 * drawn by the binder registered for its item's class. The banner binder is the only one given the
 * BannerListener. The others receive only the context, and MasterShareBinder also receives a true
 * flag.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;

import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.course.data.BannerData;
import com.netease.game.gameacademy.course.data.CourseHomeData;
import com.netease.game.gameacademy.course.data.LatestNewsHomeData;
import com.netease.game.gameacademy.course.data.ListButtonData;
import com.netease.game.gameacademy.course.data.MasterShareData;
import com.netease.game.gameacademy.course.data.RecommendCourseData;
import com.netease.game.gameacademy.course.data.SubjectHomeData;
import com.netease.game.gameacademy.course.home.binder.BannerItemBinder;
import com.netease.game.gameacademy.course.home.binder.CourseHomeBinder;
import com.netease.game.gameacademy.course.home.binder.LatestNewsHomeBinder;
import com.netease.game.gameacademy.course.home.binder.ListButtonBinder;
import com.netease.game.gameacademy.course.home.binder.MasterShareBinder;
import com.netease.game.gameacademy.course.home.binder.RecommendCourseBinder;
import com.netease.game.gameacademy.course.home.binder.SubjectHomeBinder;

import java.util.List;

public class CourseHomeAdapter extends MultiTypeAdapter {
    /**
     * Kept so the binders can be built with the same context after super(items) has run.
     */
    private Context context;
    public CourseHomeAdapter(Context context, List<HomeData> items, BannerListener bannerListener) {
        // The caller keeps its reference to this list, so adding items to it and notifying the
        // adapter updates the feed.
        super(items);
        this.context = context;
        // An item whose class is not one of the seven registered here has no binder in this
        // adapter.
        register(BannerData.class, new BannerItemBinder(context, bannerListener));
        register(ListButtonData.class, new ListButtonBinder(this.context));
        register(RecommendCourseData.class, new RecommendCourseBinder(this.context));
        register(CourseHomeData.class, new CourseHomeBinder(this.context));
        register(SubjectHomeData.class, new SubjectHomeBinder(this.context));
        register(MasterShareData.class, new MasterShareBinder(this.context, true));
        register(LatestNewsHomeData.class, new LatestNewsHomeBinder(this.context));
    }
}
