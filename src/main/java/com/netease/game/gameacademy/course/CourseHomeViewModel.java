/*
 * Rebuilds the course home feed as one flat, ordered list of HomeData items whenever the
 * repository reports data, and passes load results on to the course fragment. The constructor
 * registers this object as the repository's home listener and onCleared removes it, so repository
 * callbacks reach it only while it lives. updateHomeData clears and refills homeDataList one
 * section at a time and stores the index of each section's last item in positionByType. It also
 * counts items whose publish time is newer than the newest one from the previous rebuild. Every
 * fragment callback casts courseListener to CourseFragment, so only a CourseFragment may be set as
 * the listener.
 */
package com.netease.game.gameacademy.course;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.network.bean.advert.BannersBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.course.data.BannerData;
import com.netease.game.gameacademy.course.data.CourseHomeData;
import com.netease.game.gameacademy.course.data.LatestNewsHomeData;
import com.netease.game.gameacademy.course.data.ListButtonData;
import com.netease.game.gameacademy.course.data.MasterShareData;
import com.netease.game.gameacademy.course.data.RecommendCourseData;
import com.netease.game.gameacademy.course.data.SubjectHomeData;
import com.netease.game.gameacademy.course.databinding.FragmentCourseBinding;
import com.netease.game.gameacademy.course.home.ICourseHomeListener;
import com.netease.game.gameacademy.course.topic.TopicItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ViewModel for {@link CourseFragment}
 */

public class CourseHomeViewModel extends AndroidViewModel implements ICourseHomeListener {
    /**
     * Application context, used only to read string resources for section headers, so it does not
     * hold any screen-level context.
     */
    private Context appContext;
    /*存放首页中多种不同的item*/
    private List<HomeData> homeDataList = new ArrayList<>();
    /*记录首页中多种不同item的位置*/
    private HashMap<Class, Integer> positionByType = new HashMap<>();
    /*精选课程部分数据*/
    private CourseHomeData courseHomeData;
    /*专题部分数据*/
    private SubjectHomeData subjectHomeData;
    /*大神分享部分数据*/
    private List<MasterShareData> masterShareList;
    /*最新资讯部分数据*/
    private List<LatestNewsHomeData> latestNewsList;
    /**
     * Posted rather than set, so it can be updated from any thread; it becomes true when a rebuild
     * starts and false on a refresh failure.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Must be a CourseFragment or null; each use casts it, so any other ICourseListener would
     * throw ClassCastException.
     */
    private ICourseListener courseListener;
    /*精选课程本次加载内最新发布时间*/
    private long latestCoursePublishAt = 0;

    /*专题最新发布时间*/
    private long latestSubjectPublishAt = 0;

    /*大神分享最新发布时间*/
    private long latestMasterPublishAt = 0;

    /*最新资讯最新发布时间*/
    private long latestNewsPublishAt = 0;

    public CourseHomeViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        // Registers with the repository singleton; this must be undone in onCleared, or the
        // repository keeps calling a cleared ViewModel.
        CourseRepository.getInstance().setHomeListener(this);
    }

    /**
     * Returns the same list instance that rebuilds and load-more appends change in place, not a
     * copy.
     */
    public List<HomeData> getHomeDataList() {
        return homeDataList;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Marks load-more on the fragment's refresh layout as finished with no more data, when a
     * listener is set.
     */
    public void onLoadFinished(boolean isFirstPage) {
        if (courseListener != null) {
            ((CourseFragment) courseListener).getDataBinding().courseRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 更新"最新资讯"
     * @param newsList 新加载的资讯
     * @param isLoadMore 是否为加载更多
     */
    public void onLatestNewsLoaded(List<NewsListBean.ArrayBean.DatasBean> newsList, boolean isLoadMore) {
        // Appends only for a load-more with a non-empty batch and a home list that is already
        // built; first-page news enters through updateHomeData instead.
        if (isLoadMore && newsList.size() > 0 && homeDataList.size() > 0) {
            for (NewsListBean.ArrayBean.DatasBean news : newsList) {
                homeDataList.add(new LatestNewsHomeData(news));
            }
        }
        // Reports the batch size even when nothing was appended, e.g. an empty load-more batch
        // gives onLoadMoreFinished(true, 0).
        if (courseListener != null) {
            ((CourseFragment) courseListener).onLoadMoreFinished(isLoadMore, newsList.size());
        }
    }

    /**
     * 重建首页全部数据，并统计新发布内容的数量
     */
    @Override
    public void updateHomeData(boolean isRefresh,
                               List<BannersBean.ArrayBean.DatasBean> bannerList,
                               List<CourseBaseBean> courseList,
                               List<CourseBaseBean> subjectList,
                               List<CourseBaseBean> masterShareList,
                               List<NewsListBean.ArrayBean.DatasBean> newsList) {
        // Clearing first means every call rebuilds the whole feed from the given lists; sections
        // whose list is empty simply disappear.
        loading.postValue(true);
        homeDataList.clear();

        // Counts items newer than the previous rebuild's maxima; on the first call every threshold
        // is 0, so every item with a positive publish time counts.
        int updateCount = 0;
        // 首页的顶部banner
        if (bannerList.size() > 0) {
            homeDataList.add(new BannerData(bannerList));
        }

        /**
         * 首页的第一个中部模块
         */
        ListButtonData listButtonData = new ListButtonData();
        // The button row is added on every rebuild, whatever the input lists hold.
        homeDataList.add(listButtonData);

        /**
         * 首页的第二个中部模块
         */
        String tagName = appContext.getResources().getString(R.string.hot_topics);
        // The hot-topics header and the three TopicItems after it are fixed content, not taken
        // from any parameter. Each section header gets its own integer in the second argument.
        RecommendCourseData title = new RecommendCourseData(tagName,
                5);
        homeDataList.add(title);
        TopicItem item1 = new TopicItem("[狼人杀]创意活动收集，话筒交给你们，角色设计思路",
                2749, 324,
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604579711682&di=a992473d4ddf2d4a04dcda947f1c27d5&imgtype=" +
                        "0&src=http%3A%2F%2Fpic1." +
                        "win4000.com%2Fwallpaper%2Ff%2F546d680b8f4f5.jpg");
        homeDataList.add(item1);
        TopicItem item2 = new TopicItem("[神都夜行录]东方妖怪大全·我们来聊聊东西方妖怪文化的差异",
                2749, 324,
                "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1570085867,1970072894&fm=26&gp=0.jpg");
        homeDataList.add(item2);
        TopicItem item3 = new TopicItem("[第五人格设计思路]小提琴家“安东尼尼奥”·角色设计思路",
                2749, 324,
                "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2176542141,526203117&fm=26&gp=0.jpg");
        homeDataList.add(item3);

        /**
         * 首页的第三个中部模块
         * 精选课程部分数据
         */
        if (courseList.size() > 0) {
            String moreCourseTitle =
                    appContext.getResources().getString(R.string.item_more_recommend_course);
            RecommendCourseData moreCourseRecommend =
                    new RecommendCourseData(moreCourseTitle, 1);
            homeDataList.add(moreCourseRecommend);
            courseHomeData = new CourseHomeData(courseList);
            homeDataList.add(courseHomeData);
            // With a banner, for example: banner 0, buttons 1, topics header 2, topics 3 to 5,
            // course header 6, course data 7, so 7 is stored.
            positionByType.put(CourseHomeData.class, homeDataList.size() - 1);
            for (CourseBaseBean course : courseList) {
                // Example: previous maximum 100 and publish times 120, 90, 150 give two new items.
                if (course.getPublishAt() > latestCoursePublishAt) {
                    updateCount++;
                }
            }
        }
        /**
         * 首页的第四个中部模块
         * 热门专题部分数据
         */
        if (subjectList.size() > 0) {
            String moreSpecialTopicTitle =
                    appContext.getResources().getString(R.string.item_more_recommend_special_topic);
            RecommendCourseData moreSpecialTopic =
                    new RecommendCourseData(moreSpecialTopicTitle, 2);
            homeDataList.add(moreSpecialTopic);
            subjectHomeData = new SubjectHomeData(subjectList);
            homeDataList.add(subjectHomeData);
            positionByType.put(SubjectHomeData.class, homeDataList.size() - 1);
            for (CourseBaseBean courseBaseBean : subjectList) {
                if (courseBaseBean.getPublishAt() > latestSubjectPublishAt) {
                    updateCount++;
                }
            }
        }

        /**
         * 首页的第五个中部模块
         * 大神分享部分数据
         */
        if (masterShareList.size() > 0) {
            // Caps the shown entries at three: five entries show three, two entries show two.
            int max = masterShareList.size() >= 3 ? 3 : masterShareList.size();
            String moreMasterShareTitle =
                    appContext.getResources().getString(R.string.item_more_master_share);
            RecommendCourseData moreMasterShare =
                    new RecommendCourseData(moreMasterShareTitle, 3);
            homeDataList.add(moreMasterShare);
            this.masterShareList = new ArrayList<>();
            for (int i = 0; i < max; i++) {
                MasterShareData masterShareData = new MasterShareData(masterShareList.get(i));
                homeDataList.add(masterShareData);
                this.masterShareList.add(masterShareData);
            }
            // Counts over the whole input list, so entries past the first three can still raise
            // updateCount.
            for (CourseBaseBean courseBaseBean : masterShareList) {
                if (courseBaseBean.getPublishAt() > latestMasterPublishAt) {
                    updateCount++;
                }
            }
            // Index of the last master item shown, which with three shown is three places after
            // the header.
            positionByType.put(MasterShareData.class, homeDataList.size() - 1);
        }

        /**
         * 首页的第六个中部模块
         * 热点资讯部分数据
         */
        if (newsList.size() > 0) {
            String moreLatestNewsTitle =
                    appContext.getResources().getString(R.string.item_more_latest_news);
            RecommendCourseData moreLatestNews =
                    new RecommendCourseData(moreLatestNewsTitle, 4);
            homeDataList.add(moreLatestNews);
            // Replaced on each rebuild, so it only holds items from this call's news list.
            latestNewsList = new ArrayList<>();
            for (NewsListBean.ArrayBean.DatasBean news : newsList) {
                LatestNewsHomeData latestNewsData = new LatestNewsHomeData(news);
                homeDataList.add(latestNewsData);
                latestNewsList.add(latestNewsData);
            }
            for (NewsListBean.ArrayBean.DatasBean data : newsList) {
                if (data.getPublishAt() > latestNewsPublishAt) {
                    updateCount++;
                }
            }
            positionByType.put(LatestNewsHomeData.class, homeDataList.size() - 1);
        }

        // Thresholds are raised only after all counting above is done; raising them first would
        // compare each item against its own list's maximum. Example: 120, 90, 150 store 150.
        if (courseList.size() > 0) {
            long lastPublishAt = courseList.get(0).getPublishAt();
            for (CourseBaseBean courseBaseBean : courseList) {
                if (courseBaseBean.getPublishAt() > lastPublishAt) {
                    lastPublishAt = courseBaseBean.getPublishAt();
                }
            }
            latestCoursePublishAt = lastPublishAt;
        }

        if (subjectList.size() > 0) {
            long lastPublishAt = subjectList.get(0).getPublishAt();
            for (CourseBaseBean courseBaseBean : subjectList) {
                if (courseBaseBean.getPublishAt() > lastPublishAt) {
                    lastPublishAt = courseBaseBean.getPublishAt();
                }
            }
            latestSubjectPublishAt = lastPublishAt;
        }

        if (masterShareList.size() > 0) {
            long lastPublishAt = masterShareList.get(0).getPublishAt();
            for (CourseBaseBean courseBaseBean : masterShareList) {
                if (courseBaseBean.getPublishAt() > lastPublishAt) {
                    lastPublishAt = courseBaseBean.getPublishAt();
                }
            }
            latestMasterPublishAt = lastPublishAt;
        }
        if (newsList.size() > 0) {
            long lastPublishAt = newsList.get(0).getPublishAt();
            for (NewsListBean.ArrayBean.DatasBean data : newsList) {
                if (data.getPublishAt() > lastPublishAt) {
                    lastPublishAt = data.getPublishAt();
                }
            }
            latestNewsPublishAt = lastPublishAt;
        }

        // Passes the refresh flag, the count of new items and the number of news items to the
        // fragment.
        if (courseListener != null) {
            ((CourseFragment) courseListener).onRefreshFinished(isRefresh, updateCount, newsList.size());
        }
    }

    @Override
    public void onRefreshFailed(boolean isFirstPage) {
        if (courseListener != null) {
            BaseFragment fragment = (CourseFragment) courseListener;
            // Only a first-page failure shows the toast and ends the pull-to-refresh animation; a
            // later-page failure does neither.
            if (isFirstPage) {
                ToastUtils.showShort(R.string.refresh_failure);
                ((FragmentCourseBinding) fragment.getDataBinding()).courseRefresh.finishRefresh();
            }
        }
        // Posted even when no listener is set, so loading never stays true after a failure.
        loading.postValue(false);
    }

    @Override
    public void onDataEmpty() {
        if (courseListener != null) {
            ((CourseFragment) courseListener).onDataEmpty();
        }
    }

    public void setCourseListener(ICourseListener courseListener) {
        this.courseListener = courseListener;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters so the repository singleton stops calling back into this cleared instance.
        CourseRepository.getInstance().setHomeListener(null);
    }
}
