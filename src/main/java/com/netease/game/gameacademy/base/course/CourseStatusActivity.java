/*
 * Base activity for course-like screens that fills in share data, wires a share button, and shows
 * a no-network error view with retry. Each share method first calls setShareInfo with the course
 * heading, the item's title, intro and cover, and a URL from BitmapUtil.buildShareUrl. It then
 * attaches a click listener that starts the share with the item id and a subtype, so the share
 * info is already set before any click can fire.
 */
package com.netease.game.gameacademy.base.course;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectContentBean;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class CourseStatusActivity<T extends ViewDataBinding> extends BaseShareActivity<T> {

    /**
     * Every share method below uses this as the share heading, so a subclass overriding it changes
     * all three.
     */
    public String getCourseTitle() {
        return App.getAppContext().getString(R.string.course);
    }

    public void shareCourse(CourseBaseBean eBean, TitleBar titleBar, int subtype, int coursetype) {
        setShareInfo( getCourseTitle(), eBean.getTitle(), eBean.getIntro(), eBean.getCoverUrl(), BitmapUtil.buildShareUrl(eBean.getId(), subtype, coursetype));
        titleBar.setSencondRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick(null, eBean.getId(), subtype);
            }
        });
    }

    public void shareNews(NewsListBean.ArrayBean.DatasBean eBean, TitleBar titleBar, WebView webView) {
        // News items always use subtype 5 and share through the given WebView via onWebShareClick.
        setShareInfo( getCourseTitle(), eBean.getTitle(), eBean.getIntro(), eBean.getMobileCoverUrl(), BitmapUtil.buildShareUrl(eBean.getId(), 5, 0));
        titleBar.setSecondRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWebShareClick(webView, eBean.getId(), 5);
            }
        });
    }

    public void shareSubject(SubjectContentBean.ObjectBean eBean, View v, WebView webView) {
        // Subjects use subtype 2, and the click handler goes on the given view instead of a title
        // bar.
        setShareInfo( getCourseTitle(), eBean.getTitle(), eBean.getIntro(), eBean.getCoverUrl(), BitmapUtil.buildShareUrl(eBean.getId(), 2, 0));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick(null, eBean.getId(), 2);
            }
        });
    }
    public void retryOnNetwork(Runnable runnable, ViewGroup rootView) {
        // If a retry finds the network still down, the error view is shown again around this same
        // wrapper, so wrappers nest. The given runnable runs only after a check finds the network
        // available; if it is null, nothing runs.
        showErrorView(new Runnable() {
            @Override
            public void run() {
                if(CommonUtils.isNetworkAvailable(App.getAppContext())) {
                    if(runnable != null) {
                        runnable.run();
                    }
                } else {
                    retryOnNetwork(this, rootView);
                }
            }
        }, rootView, R.drawable.icon_no_internet, R.string.base_hint_no_internet, R.string.btn_refresh);
    }
}
