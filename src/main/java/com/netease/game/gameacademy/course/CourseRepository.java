/*
 * Keeps the course section's data for the whole app in one shared object. It calls the course,
 * subject, master-share and advert services and hands the results to screens through listener
 * callbacks or MutableLiveData. The home feed is built from banners plus four paged lists:
 * recommended courses, subjects, master shares and news. Each list has its own offset, is replaced
 * on refresh or cache check once fresh items arrive, and writes its first page as JSON to
 * Configuration, from which restoreFromCache can refill memory. loadHomeData runs the five
 * requests together and waits on one CountDownLatch of five that every source's handlers count
 * down, while the refreshX methods drive one list with no latch. Category lists and per-category
 * pages go to ICourseListListener objects in listenersByCategory, where keys 1000, 1001 and 1002
 * carry category-list listeners and other keys are category ids.
 */
package com.netease.game.gameacademy.course;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.AdvertService;
import com.netease.game.gameacademy.base.network.api.CourseService;
import com.netease.game.gameacademy.base.network.api.MasterShareService;
import com.netease.game.gameacademy.base.network.api.NewComerCourseService;
import com.netease.game.gameacademy.base.network.api.SubjectService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.advert.BannersBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseContextBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseListBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseRecommendBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsContentBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareCategoryBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareContentBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.NewComerCourseBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectCategoryBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectContentBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectListBean;
import com.netease.game.gameacademy.base.repositories.NativeLogRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.course.course.ICourseListListener;
import com.netease.game.gameacademy.course.home.ICourseHomeListener;
import com.netease.game.gameacademy.course.recommend.RecommendViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CourseRepository {

    /**
     * Created eagerly when the class loads; with the private constructor, getInstance returns this
     * one object, so every screen shares the same lists, offsets and listener map.
     */
    private static CourseRepository instance = new CourseRepository();
    /**
     * Service proxies stay null until their getter first runs; each is then created once from
     * HttpUtils' Retrofit instance and reused.
     */
    private CourseService courseService;

    private SubjectService subjectService;

    private MasterShareService masterShareService;
    /**
     * Count of recommended courses received since the last refresh, sent as the offset of the next
     * page. While it is still 0, a response counts as the first page and is written to the disk
     * cache. For example, with pageSize 10, two full pages move it 0, 10, 20.
     */
    private int recommendCourseOffset = 0;
    /**
     * Paging cursor taken from each successful recommended-course response (getNextStep) and sent
     * back with the next request; reset to 0 together with the offset on refresh.
     */
    private int recommendNextStep = 0;
    /**
     * Same offset rule as recommendCourseOffset, for recommended subjects, master shares and news
     * respectively.
     */
    private int recommendSubjectOffset = 0;
    private int recommendMasterOffset = 0;
    private int newsOffset = 0;
    /**
     * Banners kept between home loads; a banner response replaces them only when it carries at
     * least one entry, so an empty reply leaves the old ones in place.
     */
    List<BannersBean.ArrayBean.DatasBean> banners = new ArrayList<>();
    /**
     * These four lists hold every page loaded since the last refresh. They are package-private
     * because HomeDataObservable and HomeDataSuccessConsumer read them directly to decide what the
     * home screen gets.
     */
    List<CourseBaseBean> recommendCourses = new ArrayList<>();
    List<CourseBaseBean> recommendSubjects = new ArrayList<>();
    List<CourseBaseBean> recommendMasters = new ArrayList<>();
    List<NewsListBean.ArrayBean.DatasBean> news = new ArrayList<>();

    /**
     * Every use casts this to CourseHomeViewModel, so the listener set through setHomeListener
     * needs to be one; while it is null, home results are dropped.
     */
    ICourseHomeListener homeListener;
    /**
     * Category caches: once a list is non-empty, the matching load method answers from it instead
     * of calling the server.
     */
    private List<CourseCategoryBean.ArrayBean.DatasBean> courseCategories = new ArrayList<>();
    private List<MasterShareCategoryBean.ArrayBean.DatasBean> masterShareCategories = new ArrayList<>();
    /**
     * Filled only by loadSubjectCategories, so getCategoryName with type 2 returns the fallback
     * name until that load has succeeded.
     */
    private List<SubjectCategoryBean.ArrayBean.DatasBean> subjectCategories = new ArrayList<>();
    //以分类ID为key,相关监听集合为values
    private HashMap<Long, List<ICourseListListener>> listenersByCategory = new HashMap<>();

    /**
     * Shared instances: each call to getRelatedSubjects, getRelatedCourses or getSubjectContent
     * posts into the same object, so an observer sees whichever response arrived last, whatever id
     * it was for.
     */
    private MutableLiveData<List<CourseBaseBean>> relatedSubjectsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CourseBaseBean>> relatedCoursesLiveData = new MutableLiveData<>();
    private MutableLiveData<SubjectContentBean.ObjectBean> subjectContentLiveData = new MutableLiveData<>();
    /**
     * Receives the course category list from refreshCourseCategories, or null when that request
     * errors.
     */
    private MutableLiveData<List<CourseCategoryBean.ArrayBean.DatasBean>> courseCategoriesLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MasterShareCategoryBean.ArrayBean.DatasBean>> masterShareCategoriesLiveData = new MutableLiveData<>();

    /**
     * Target for recommended courses, subjects and master shares. Every use is null-checked, so
     * the loads still fill the lists when no view model is attached.
     */
    private RecommendViewModel recommendViewModel;

    private CourseRepository() {


    }

    public static CourseRepository getInstance() {
        return instance;
    }

    /**
     * Creates the CourseService proxy on the first call and returns the same one afterwards; the
     * master-share and subject getters below follow the same pattern.
     */
    private CourseService getCourseService() {
        if (null == courseService) {
            courseService = HttpUtils.getRetrofit().create(CourseService.class);
        }
        return courseService;
    }

    private MasterShareService getMasterShareService() {
        if (null == masterShareService) {
            masterShareService = HttpUtils.getRetrofit().create(MasterShareService.class);
        }
        return masterShareService;
    }

    private SubjectService getSubjectService() {
        if (null == subjectService) {
            subjectService = HttpUtils.getRetrofit().create(SubjectService.class);
        }
        return subjectService;
    }

    /**
     * Pushes a course category list to every listener registered under key 1000; with no listener
     * under that key nothing is delivered.
     */
    private void notifyCategoryListeners(List<CourseCategoryBean.ArrayBean.DatasBean> array) {
        //1000为课程分类监听的key
        List<ICourseListListener> courseListeners = listenersByCategory.get(1000L);
        if (null != courseListeners) {
            for (ICourseListListener listener : courseListeners) {
                listener.onCourseCategoriesLoaded(array);
            }
        }
    }

    /**
     * Fires the banner request and the four home loaders together, then blocks the calling thread
     * until the five-slot latch reaches zero or 10 seconds pass. The await result is not checked,
     * so on timeout the method returns with some lists still old or empty, and the late responses
     * land afterwards. refresh restarts paging at offset 0. checkCache makes the loaders skip
     * their in-memory shortcut and replace their list when fresh data arrives. Any exception,
     * including an interrupt while waiting, is printed and swallowed.
     */
    final void loadHomeData(boolean refresh, int pageSize, boolean checkCache) {
        CountDownLatch countDownLatch = new CountDownLatch(5);

        try {
            // Without refresh, banners already in memory are reused, and the latch is still
            // counted down so that five countdowns can be reached.
            if (!refresh && banners.size() > 0) {
                countDownLatch.countDown();
            } else {
                // A new AdvertService proxy is created on every call rather than being kept like
                // the other services.
                FTPReply.subscribe(HttpUtils.getRetrofit().create(AdvertService.class).getBanners(), new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BeanFactory factory = (BeanFactory) o;
                        if (factory.isSuccess()) {
                            BannersBean bannersBean = (BannersBean) factory.getData();
                            List<BannersBean.ArrayBean.DatasBean> dataList = bannersBean.getArray().getDatas();
                            // An empty banner list counts as no update, so the previous banners
                            // stay.
                            if (dataList.size() > 0) {
                                banners.clear();
                                banners.addAll(dataList);
                            }
                        }
                        // Counted down after the banners are handled, whether or not the server
                        // reported success; the error consumer below counts down too, so a failed
                        // banner request does not hold the wait open.
                        releaseLatch(countDownLatch);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        releaseLatch(countDownLatch);
                    }
                });
            }

            // All four run with loadmore false. Each counts the latch down on its memory, success
            // and failure paths, making up the remaining four of the five.
            loadRecommendCourses(countDownLatch, refresh, false, pageSize, checkCache);
            loadSubjectRecommend(countDownLatch, refresh, false, pageSize, checkCache);
            loadMasterRecommend(countDownLatch, refresh, false, pageSize, checkCache);
            loadNews(countDownLatch, refresh, false, pageSize, checkCache);

            //等待全部完成或10秒超时
            countDownLatch.await(10000, TimeUnit.MILLISECONDS);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The home feed: memory, then the disk cache, then the server (HomeDataObservable), on a
     * background thread; the result goes to the home listener.
     */
    public void loadCourses(boolean refresh, int pageSize) {
        // HomeDataObservable signals once the loads are done. HomeDataSuccessConsumer then calls
        // updateHomeData, or onRefreshFailed when all four lists are empty, and
        // HomeDataErrorConsumer calls onRefreshFailed when an exception is raised.
        FTPReply.subscribe(new HomeDataObservable(this, refresh, pageSize), new HomeDataSuccessConsumer(this, refresh),
                new HomeDataErrorConsumer(this, refresh));
    }

    /**
     * True only when all four recommendation and news lists hold data; banners are not checked, so
     * a feed with no banners still counts as cached.
     */
    boolean hasAllCachedData() {
        return recommendCourses.size() > 0 && recommendSubjects.size() > 0 && recommendMasters.size() > 0 && news.size() > 0;
    }

    /**
     * Runs loadHomeData with checkCache false. With refresh true, every list is re-fetched from
     * offset 0 and replaced once data arrives.
     */
    void refreshHomeData(boolean refresh, int pageSize) {
        loadHomeData(refresh, pageSize, false);
    }

    /**
     * Null-safe because the refreshX entry points call the loaders without a latch.
     */
    private void releaseLatch(CountDownLatch countDownLatch) {
        if (null != countDownLatch) {
            countDownLatch.countDown();
        }
    }

    /**
     * Returns a new LiveData per call. It later receives either the server's course bean with
     * success set to true, or an empty CourseBaseBean with success false when the server reports
     * failure or the request errors; observers tell the two apart by that flag.
     */
    private MutableLiveData<CourseBaseBean> loadCourseInfo(long courseId) {
        MutableLiveData<CourseBaseBean> courseDataLiveData = new MutableLiveData<>();
        FTPReply.subscribe(getCourseService().getCourseInfo(courseId), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    CourseContextBean courseContextBean = ((CourseContextBean) factory.getData());
                    CourseBaseBean bean = courseContextBean.getObject();
                    bean.setSuccess(true);
                    courseDataLiveData.postValue(bean);
                } else {
                    CourseBaseBean errorInfo = new CourseBaseBean();
                    errorInfo.setSuccess(false);
                    courseDataLiveData.postValue(errorInfo);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                CourseBaseBean errorInfo = new CourseBaseBean();
                errorInfo.setSuccess(false);
                courseDataLiveData.postValue(errorInfo);
            }
        });
        return courseDataLiveData;
    }

    /**
     * Loads one page of news. The memory shortcut applies only to a plain first view: not refresh,
     * not load-more, checkCache false and news already held; it then replays the whole stored
     * list. Otherwise the request starts at newsOffset, so a load-more continues after the last
     * item received.
     */
    private void loadNews(CountDownLatch countDownLatch, boolean refresh, boolean loadmore, int pageSize, boolean checkCache) {

        if (!refresh && !loadmore && news.size() > 0 && !checkCache) {
            if (null != homeListener) {
                ((CourseHomeViewModel) homeListener).onLatestNewsLoaded(news, loadmore);
            }

            if (null != countDownLatch) {
                countDownLatch.countDown();
            }
            return;
        }

        // Refresh restarts paging at 0, but the old items are dropped only once a non-empty page
        // arrives.
        if (refresh) {
            newsOffset = 0;
        }

        // Example with pageSize 10: after a refresh the request goes out with offset 0. A reply of
        // 10 items is cached under home_news, newsOffset becomes 10, and the next load-more asks
        // for offset 10.
        FTPReply.subscribe(getCourseService().getNews(newsOffset, pageSize), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    NewsListBean newsListBean = ((NewsListBean) factory.getData());
                    List<NewsListBean.ArrayBean.DatasBean> list = newsListBean.getArray().getDatas();
                    // An empty or missing page, a server-reported failure and a request error all
                    // end in onLoadFinished with the same loadmore flag; none of them change news
                    // or newsOffset.
                    if (null != list && list.size() > 0) {
                        list.size();
                        // Refresh and cache-check loads replace the list; a load-more appends to
                        // it.
                        if (refresh || checkCache) {
                            news.clear();
                        }
                        // Checked before the offset advances, so only the first page is written to
                        // the disk cache and later pages never overwrite it.
                        if (0 == newsOffset) {
                            cacheList(list, "home_news");
                        }
                        newsOffset += list.size();
                        news.addAll(list);

                        // The listener gets only the new page, whereas the memory shortcut above
                        // sends the whole list.
                        if (null != homeListener) {
                            ((CourseHomeViewModel) homeListener).onLatestNewsLoaded(list, loadmore);
                        }
                    } else {
                        //没有加载到任何数据
                        if (null != homeListener) {
                            ((CourseHomeViewModel) homeListener).onLoadFinished(loadmore);
                        }
                    }
                } else {
                    //没有加载到任何数据
                    if (null != homeListener) {
                        ((CourseHomeViewModel) homeListener).onLoadFinished(loadmore);
                    }
                }
                // Released on success and on server failure alike; with a null latch, as from
                // refreshNews, this does nothing.
                releaseLatch(countDownLatch);
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                if (null != homeListener) {
                    ((CourseHomeViewModel) homeListener).onLoadFinished(loadmore);
                }

                releaseLatch(countDownLatch);
            }
        });
    }

    /**
     * Loads one page of recommended courses for the user's career direction. It follows the
     * memory-shortcut and paging rules of loadNews, plus the server cursor recommendNextStep,
     * which travels with the offset.
     */
    private void loadRecommendCourses(CountDownLatch countDownLatch, boolean refresh, boolean loadmore, int pageSize, boolean checkCache) {
        if (!refresh && !loadmore && !checkCache && recommendCourses.size() > 0) {
            if (null != recommendViewModel) {
                recommendViewModel.showCourses(recommendCourses, loadmore);
            }
            if (null != countDownLatch) {
                countDownLatch.countDown();
            }
            return;
        }
        // A refresh resets both the offset and the cursor, so the server starts the recommendation
        // sequence again.
        if (refresh) {
            recommendCourseOffset = 0;
            recommendNextStep = 0;
        }
        // Career direction defaults to 0 when UInfoRepository has no user info yet.
        int studentCareer = 0;
        if (null != UInfoRepository.getInstance().userInfo) {
            studentCareer = UInfoRepository.getInstance().userInfo.getCareerDirection();
        }
        final int finalFireState = studentCareer;
        FTPReply.subscribe(getCourseService().getCourseRecommend(finalFireState, recommendNextStep, recommendCourseOffset, pageSize), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    // The cursor is stored from every successful response, even one with no items.
                    recommendNextStep = ((CourseRecommendBean) factory.getData()).getArray().getNextStep();
                    List<CourseBaseBean> dataList = ((CourseRecommendBean) factory.getData()).getArray().getDatas();
                    if (null != dataList && dataList.size() > 0) {
                        dataList.size();
                        // Cleared only once a non-empty page is in hand, so a refresh that returns
                        // nothing keeps the previous courses in memory.
                        if (refresh || checkCache) {
                            recommendCourses.clear();
                        }
                        if (0 == recommendCourseOffset) {
                            //将最新数据写入到缓存
                            cacheList(dataList, "recommend_course");
                        }
                        recommendCourseOffset += dataList.size();
                        recommendCourses.addAll(dataList);

                        if (null != recommendViewModel) {
                            recommendViewModel.showCourses(dataList, loadmore);
                        }
                    } else {
                        //没有加载到任何数据
                        if (null != recommendViewModel) {
                            // An empty or null page is still passed to showCourses with the
                            // loadmore flag, so the view model hears back even when nothing came;
                            // the list and the offset stay as they were.
                            recommendViewModel.showCourses(dataList, loadmore);
                        }
                    }
                } else {
                    // A server-reported failure only calls stopLoading on the view model; memory,
                    // offset and cursor are left unchanged.
                    notifyRecommendFailed();
                }

                releaseLatch(countDownLatch);
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                notifyRecommendFailed();
                releaseLatch(countDownLatch);
            }
        });
    }

    /**
     * Shared failure path for the three recommendation loaders; does nothing when no view model is
     * set.
     */
    private void notifyRecommendFailed() {
        if (null != recommendViewModel) {
            recommendViewModel.stopLoading();
        }
    }

    /**
     * Loads one page of recommended master shares. It follows the rules of loadRecommendCourses
     * but has no cursor and no user data; results go to showMasterShares and the first page is
     * cached under recommend_master.
     */
    private void loadMasterRecommend(CountDownLatch countDownLatch, boolean refresh, boolean loadmore, int pageSize, boolean checkCache) {
        if (!refresh && !loadmore && recommendMasters.size() > 0 && !checkCache) {
            if (null != recommendViewModel) {
                recommendViewModel.showMasterShares(recommendMasters, loadmore);
            }
            if (null != countDownLatch) {
                countDownLatch.countDown();
            }
            return;
        }

        if (refresh) {
            recommendMasterOffset = 0;
        }

        FTPReply.subscribe(getMasterShareService().getCourseRecommendMaster(recommendMasterOffset, pageSize), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    MasterShareBean masterShareBean = (MasterShareBean) factory.getData();
                    List<CourseBaseBean> dataList = masterShareBean.getArray().getDatas();
                    if (null != dataList && dataList.size() > 0) {
                        dataList.size();
                        if (refresh || checkCache) {
                            recommendMasters.clear();
                        }
                        if (0 == recommendMasterOffset) {
                            cacheList(dataList, "recommend_master");
                        }
                        recommendMasterOffset += dataList.size();
                        recommendMasters.addAll(dataList);

                        if (null != recommendViewModel) {
                            recommendViewModel.showMasterShares(dataList, loadmore);
                        }
                    } else {
                        //没有加载到任何数据
                        if (null != recommendViewModel) {
                            recommendViewModel.showMasterShares(dataList, loadmore);
                        }
                    }
                } else {
                    notifyRecommendFailed();
                }

                releaseLatch(countDownLatch);
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                releaseLatch(countDownLatch);
                notifyRecommendFailed();
            }
        });
    }

    /**
     * Loads one page of recommended subjects in the same way; results go to showSubjects and the
     * first page is cached under recommend_subject.
     */
    private void loadSubjectRecommend(CountDownLatch countDownLatch, boolean refresh, boolean loadmore, int pageSize, boolean checkCache) {
        if (!refresh && !loadmore && recommendSubjects.size() > 0 && !checkCache) {
            if (null != recommendViewModel) {
                recommendViewModel.showSubjects(recommendSubjects, loadmore);
            }
            if (null != countDownLatch) {
                countDownLatch.countDown();
            }
            return;
        }
        if (refresh) {
            recommendSubjectOffset = 0;
        }

        FTPReply.subscribe(getSubjectService().getRecommendSubject(recommendSubjectOffset, pageSize), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    SubjectListBean recommendSubjectBean = (SubjectListBean) factory.getData();
                    List<CourseBaseBean> dataList = recommendSubjectBean.getArray().getDatas();
                    if (null != dataList && dataList.size() > 0) {
                        dataList.size();
                        if (refresh || checkCache) {
                            recommendSubjects.clear();
                        }
                        if (0 == recommendSubjectOffset) {
                            cacheList(dataList, "recommend_subject");
                        }
                        recommendSubjectOffset += dataList.size();
                        recommendSubjects.addAll(dataList);

                        if (null != recommendViewModel) {
                            recommendViewModel.showSubjects(dataList, loadmore);
                        }
                    } else {
                        if (null != recommendViewModel) {
                            recommendViewModel.showSubjects(dataList, loadmore);
                        }
                    }
                } else {
                    notifyRecommendFailed();
                }

                releaseLatch(countDownLatch);
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                notifyRecommendFailed();
                releaseLatch(countDownLatch);
            }
        });
    }

    /**
     * Registers a listener under a category id or one of the fixed keys 1000, 1001 and 1002. The
     * list is created on first use, and a listener already present is not added again, so it is
     * called once per result.
     */
    public void addListener(long categoryId, ICourseListListener listener) {
        List<ICourseListListener> listeners = listenersByCategory.get(categoryId);
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Stores a newly created list; for an existing list it puts the same object back.
        listenersByCategory.put(categoryId, listeners);
    }

    /**
     * Serializes the list with the shared Gson instance and stores the JSON under key in
     * Configuration, overwriting whatever page was stored there before.
     */
    private void cacheList(List list, String key) {
        String contextJson = HttpUtils.getGson().toJson(list);
        Configuration.getInstance().putString(key, contextJson);
    }

    /**
     * Removes every listener for every key, including the category-list keys 1000 to 1002; later
     * loads notify nobody until listeners are added again.
     */
    public void clearListeners() {
        listenersByCategory.clear();
    }

    /**
     * Reads the four cached first pages from Configuration and parses each with Gson into a typed
     * list. It is all or nothing: if any key is missing, blank or parses to an empty list, nothing
     * is added and false is returned. On success the four lists are appended to memory without
     * clearing what they already hold. Banners are not part of the cache.
     */
    public boolean restoreFromCache() {
        List<CourseBaseBean> relatedList = null;
        String recommendCacheValue = Configuration.getInstance().getString("recommend_course");
        if (!TextUtils.isEmpty(recommendCacheValue)) {
            relatedList = (List<CourseBaseBean>) HttpUtils.getGson().fromJson(recommendCacheValue, new TypeToken<List<CourseBaseBean>>() {
            }.getType());
        }
        List<CourseBaseBean> recommendSubjectList = null;
        recommendCacheValue = Configuration.getInstance().getString("recommend_subject");
        if (!TextUtils.isEmpty(recommendCacheValue)) {
            recommendSubjectList = (List<CourseBaseBean>) HttpUtils.getGson().fromJson(recommendCacheValue, new TypeToken<List<CourseBaseBean>>() {
            }.getType());
        }

        List<CourseBaseBean> recommendMasterList = null;
        recommendCacheValue = Configuration.getInstance().getString("recommend_master");

        if (!TextUtils.isEmpty(recommendCacheValue)) {
            recommendMasterList = (List<CourseBaseBean>) HttpUtils.getGson().fromJson(recommendCacheValue, new TypeToken<List<CourseBaseBean>>() {
            }.getType());
        }
        List<NewsListBean.ArrayBean.DatasBean> newList = null;
        recommendCacheValue = Configuration.getInstance().getString("home_news");
        if (!TextUtils.isEmpty(recommendCacheValue)) {
            newList = (List<NewsListBean.ArrayBean.DatasBean>) HttpUtils.getGson().fromJson(recommendCacheValue, new TypeToken<List<NewsListBean.ArrayBean.DatasBean>>() {
            }.getType());
        }
        if (null != relatedList && relatedList.size() > 0 && null != recommendSubjectList && recommendSubjectList.size() > 0 && null != recommendMasterList && recommendMasterList.size() > 0 && null != newList && newList.size() > 0) {
            recommendCourses.addAll(relatedList);
            recommendSubjects.addAll(recommendSubjectList);
            recommendMasters.addAll(recommendMasterList);
            news.addAll(newList);
            return true;
        }


        return false;
    }

    /**
     * Delivers course categories to key-1000 listeners, synchronously from the cache when it holds
     * data and otherwise from the server. An empty server list leaves the cache as it is and
     * notifies nobody. Only a success consumer is passed, so a failed request notifies nobody
     * either.
     */
    public void loadCourseCategories() {

        if (courseCategories.size() > 0) {
            notifyCategoryListeners(courseCategories);
            return;
        }
        FTPReply.subscribe(getCourseService().getCourseCategory(), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    CourseCategoryBean courseCategoryBean = (CourseCategoryBean) factory.getData();
                    List<CourseCategoryBean.ArrayBean.DatasBean> array = courseCategoryBean.getArray().getDatas();
                    if (array.size() > 0) {
                        courseCategories.clear();
                        courseCategories.addAll(array);

                        notifyCategoryListeners(array);
                    }
                }
            }
        });
    }

    /**
     * Observers get a value only after refreshCourseCategories posts one.
     */
    public MutableLiveData<List<CourseCategoryBean.ArrayBean.DatasBean>> getCourseCategoriesLiveData() {
        return courseCategoriesLiveData;
    }

    /**
     * Returns the cache list itself, so changes made through it alter what later loads and
     * getCategoryName see.
     */
    public List<CourseCategoryBean.ArrayBean.DatasBean> getCourseCategories() {
        return courseCategories;
    }

    /**
     * Types 1 and 2, and every type other than 3, read the course info endpoint; only type 3 reads
     * master-share content. For example, courseType 5 goes to loadCourseInfo. The type-3 branch
     * posts the same kind of success-flagged bean, or empty error bean, as loadCourseInfo.
     */
    public MutableLiveData<CourseBaseBean> getCourseDetail(long courseId, int courseType) {
        if (1 == courseType || courseType == 2) {
            return loadCourseInfo(courseId);
        }
        if (courseType == 3) {
            MutableLiveData<CourseBaseBean> courseDataLiveData = new MutableLiveData<>();
            FTPReply.subscribe(getMasterShareService().getMasterShareContent(courseId), new Consumer() {
                @Override
                public void accept(Object response) throws Exception {
                    BeanFactory factory = (BeanFactory) response;
                    if (factory.isSuccess()) {
                        MasterShareContentBean bean = (MasterShareContentBean) factory.getData();
                        CourseBaseBean contentBean = bean.getObject();
                        contentBean.setSuccess(true);
                        courseDataLiveData.postValue(contentBean);
                    } else {
                        CourseBaseBean errorInfo = new CourseBaseBean();
                        errorInfo.setSuccess(false);
                        courseDataLiveData.postValue(errorInfo);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object throwable) throws Exception {
                    CourseBaseBean errorInfo = new CourseBaseBean();
                    errorInfo.setSuccess(false);
                    courseDataLiveData.postValue(errorInfo);
                }
            });
            return courseDataLiveData;
        } else {
            return loadCourseInfo(courseId);
        }

    }


    /**
     * Looks up a category name in the cache for the given content type: 1 for courses, 2 for
     * subjects, 3 for master shares. An unknown type, an empty cache or no matching id returns the
     * fallback name set first. For example, type 2 before loadSubjectCategories has run always
     * gives the fallback.
     */
    public String getCategoryName(long categoryId, int type) {
        String name = "其他";
        switch (type) {
            case 1:
                name = getCategoryName(categoryId);
                break;
            case 2:
                if (subjectCategories.size() > 0) {
                    for (SubjectCategoryBean.ArrayBean.DatasBean bean : subjectCategories) {
                        if (categoryId == bean.getId()) {
                            name = bean.getName();
                            break;
                        }
                    }
                }
                break;
            case 3:
                if (masterShareCategories.size() > 0) {
                    for (MasterShareCategoryBean.ArrayBean.DatasBean bean : masterShareCategories) {
                        if (categoryId == bean.getId()) {
                            name = bean.getName();
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Linear scan of the course category cache that returns the first name whose id matches, or
     * the fallback name when none does.
     */
    public String getCategoryName(long categoryId) {
        if (courseCategories != null) {
            for (CourseCategoryBean.ArrayBean.DatasBean bean : courseCategories) {
                if (categoryId == bean.getId()) {
                    return bean.getName();
                }
            }
        }
        return "其他";
    }

    /**
     * Requests one page of a course category and passes it, together with orderType, to the
     * listeners registered under that category id; the last argument is true only for pageNum 0.
     * Only a success consumer is passed, so failures reach no listener.
     */
    public void loadCourseList(long categoryId, int orderType, int pageNum, int pageSize) {

        FTPReply.subscribe(getCourseService().getCourseList(categoryId, orderType, pageNum, pageSize), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (null != factory && factory.isSuccess()) {
                    CourseListBean courseListBean = (CourseListBean) factory.getData();
                    List<CourseBaseBean> dataList = courseListBean.getArray().getDatas();
                    dataList.size();
                    List<ICourseListListener> courseListeners = listenersByCategory.get(categoryId);
                    if (null != courseListeners) {
                        for (ICourseListListener l : courseListeners) {
                            l.onCoursePageLoaded(dataList, orderType, pageNum == 0 ? true : false);
                        }

                        courseListeners.size();
                    }
                }
            }
        });
    }

    /**
     * LiveData counterpart of loadCourseCategories. With a cache it posts the cached list.
     * Otherwise a successful response replaces the cache, even when empty, and posts it; a request
     * error posts null, and a server-reported failure posts nothing.
     */
    public void refreshCourseCategories() {
        if (courseCategories.size() > 0) {
            courseCategoriesLiveData.postValue(courseCategories);

        } else {
            FTPReply.subscribe(getCourseService().getCourseCategory(), new Consumer() {
                @Override
                public void accept(Object response) throws Exception {
                    BeanFactory factory = (BeanFactory) response;

                    if (factory.isSuccess()) {
                        CourseCategoryBean courseCategoryBean = (CourseCategoryBean) factory.getData();
                        List<CourseCategoryBean.ArrayBean.DatasBean> array = courseCategoryBean.getArray().getDatas();
                        courseCategories.clear();
                        courseCategories.addAll(array);
                        courseCategoriesLiveData.postValue(courseCategories);
                    }

                }
            }, new Consumer() {
                @Override
                public void accept(Object throwable) throws Exception {
                    courseCategoriesLiveData.postValue(null);
                }
            });
        }

    }

    /**
     * Starts a related-course request and returns the shared LiveData at once. It later receives
     * the list, or null on a server-reported failure. No error consumer is given, so a failed
     * request posts nothing and the previous value stays.
     */
    public MutableLiveData<List<CourseBaseBean>> getRelatedCourses(long courseId) {

        FTPReply.subscribe(getCourseService().getCourseRelated(courseId), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    CourseListBean courseListBean = (CourseListBean) factory.getData();
                    relatedCoursesLiveData.postValue(courseListBean.getArray().getDatas());
                } else {
                    relatedCoursesLiveData.postValue(null);
                }

            }
        });
        return relatedCoursesLiveData;
    }

    /**
     * Same pattern for subjects related to a course, posting into the shared
     * relatedSubjectsLiveData; a failed request posts nothing.
     */
    public MutableLiveData<List<CourseBaseBean>> getRelatedSubjects(long courseId) {
        FTPReply.subscribe(getCourseService().getCourseRelatedSubject(courseId), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    SubjectListBean subjectListBean = (SubjectListBean) factory.getData();
                    List<CourseBaseBean> subjects = subjectListBean.getArray().getDatas();
                    relatedSubjectsLiveData.postValue(subjects);
                } else {
                    relatedSubjectsLiveData.postValue(null);
                }


            }
        });
        return relatedSubjectsLiveData;
    }

    /**
     * Loads content for a detail page into a new LiveData. needFresh selects the fresh HTML
     * endpoint whatever contentType is; otherwise contentType 1 uses the article endpoint and any
     * other value the master endpoint. All three post the loaded bean with success true, or an
     * error bean with success false. Its loadError is true when the server answered with a failure
     * and false when the request itself failed. Both kinds of failure are logged with refer, id
     * and type.
     */
    public MutableLiveData<CourseBaseBean> getContentDetail(String refer, long contentId, int contentType, boolean needFresh) {
        if (needFresh) {
            MutableLiveData<CourseBaseBean> liveData = new MutableLiveData<>();
            FTPReply.subscribe(getCourseService().getFreshHTMLContent(contentId), new Consumer() {
                @Override
                public void accept(Object response) throws Exception {
                    BeanFactory factory = (BeanFactory) response;
                    if (factory.isSuccess()) {
                        CourseContextBean courseContentBean = (CourseContextBean) factory.getData();
                        CourseBaseBean courseContent = courseContentBean.getObject();
                        courseContent.setSuccess(true);
                        liveData.postValue(courseContent);

                    } else {
                        CourseBaseBean contentBean = new CourseBaseBean();
                        contentBean.setSuccess(false);
                        contentBean.setLoadError(true);
                        liveData.postValue(contentBean);
                        NativeLogRepository.getInstance().logError(refer, contentId, contentType, factory);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object throwable) throws Exception {
                    CourseBaseBean contentBean = new CourseBaseBean();
                    contentBean.setSuccess(false);
                    contentBean.setLoadError(false);
                    liveData.postValue(contentBean);
                    // A request error has no server bean to log, so one is built with status -1
                    // and the throwable's message for logError.
                    BaseBean exception = new BaseBean();
                    exception.setStatus(-1);
                    exception.setMessage(((Throwable) throwable).getMessage());
                    NativeLogRepository.getInstance().logError(refer, contentId, contentType, exception);
                }
            });
            return liveData;
        } else {
            if (contentType == 1) {
                MutableLiveData<CourseBaseBean> liveData = new MutableLiveData<>();
                FTPReply.subscribe(getCourseService().getArticleContent(contentId), new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        BeanFactory factory = (BeanFactory) response;
                        if (factory.isSuccess()) {
                            CourseContextBean courseContentBean = (CourseContextBean) factory.getData();
                            CourseBaseBean courseContent = courseContentBean.getObject();
                            courseContent.setSuccess(true);
                            liveData.postValue(courseContent);

                        } else {
                            CourseBaseBean contentBean = new CourseBaseBean();
                            contentBean.setSuccess(false);
                            contentBean.setLoadError(true);
                            liveData.postValue(contentBean);
                            NativeLogRepository.getInstance().logError(refer, contentId, contentType, factory);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        CourseBaseBean contentBean = new CourseBaseBean();
                        contentBean.setSuccess(false);
                        contentBean.setLoadError(false);
                        liveData.postValue(contentBean);

                        BaseBean exception = new BaseBean();
                        exception.setStatus(-1);
                        exception.setMessage(((Throwable) throwable).getMessage());
                        NativeLogRepository.getInstance().logError(refer, contentId, contentType, exception);
                    }
                });
                return liveData;
            } else {
                MutableLiveData<CourseBaseBean> liveData = new MutableLiveData<>();
                FTPReply.subscribe(getCourseService().getMasterContent(contentId), new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        BeanFactory factory = (BeanFactory) response;
                        if (factory.isSuccess()) {
                            CourseContextBean courseContentBean = (CourseContextBean) factory.getData();
                            CourseBaseBean courseContent = courseContentBean.getObject();
                            courseContent.setSuccess(true);
                            liveData.postValue(courseContent);
                        } else {
                            CourseBaseBean contentBean = new CourseBaseBean();
                            contentBean.setSuccess(false);
                            contentBean.setLoadError(true);
                            liveData.postValue(contentBean);
                            NativeLogRepository.getInstance().logError(refer, contentId, contentType, factory);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        CourseBaseBean contentBean = new CourseBaseBean();
                        contentBean.setSuccess(false);
                        contentBean.setLoadError(false);
                        liveData.postValue(contentBean);

                        BaseBean exception = new BaseBean();
                        exception.setStatus(-1);
                        exception.setMessage(((Throwable) throwable).getMessage());
                        NativeLogRepository.getInstance().logError(refer, contentId, contentType, exception);
                    }
                });
                return liveData;

            }
        }

    }

    /**
     * Requests one page of master shares for a category and passes it to that category's listeners
     * through onCourseListAppended, with the flag true only for pageNum 0; failures are ignored.
     */
    public void loadMasterShare(long categoryId, int articleType, int pageNum, int pageSize) {
        FTPReply.subscribe(getMasterShareService().getMasterShare(categoryId, articleType, pageNum, pageSize), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    MasterShareBean masterShareBean = (MasterShareBean) factory.getData();
                    List<CourseBaseBean> list = masterShareBean.getArray().getDatas();
                    List<ICourseListListener> masterListeners = listenersByCategory.get(categoryId);
                    if (null != masterListeners) {
                        for (ICourseListListener listener : masterListeners) {
                            listener.onCourseListAppended(list, pageNum == 0 ? true : false);
                        }
                    }
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {

            }
        });
    }

    /**
     * Key 1001 holds the master-share category listeners. The loaded categories are kept, so the
     * master-share rows can name their category.
     */
    public void loadMasterShareCategories() {
        // With a cache, the stored list goes to the listeners at once. Otherwise the server list
        // replaces the cache and is sent on, even when empty. A server-reported failure notifies
        // nobody.
        if (masterShareCategories.size() > 0) {
            //1001为大咖分享分类监听的key
            List<ICourseListListener> masterListeners = listenersByCategory.get(1001L);
            if (null != masterListeners) {
                for (ICourseListListener listener : masterListeners) {
                    listener.onMasterShareCategoriesLoaded(masterShareCategories);
                }
            }
        } else {
            FTPReply.subscribe(getMasterShareService().getMasterShareCategory(), new Consumer() {
                @Override
                public void accept(Object response) throws Exception {
                    BeanFactory factory = (BeanFactory) response;
                    if (factory.isSuccess()) {
                        MasterShareCategoryBean categoryBean = (MasterShareCategoryBean) factory.getData();
                        List<MasterShareCategoryBean.ArrayBean.DatasBean> array = categoryBean.getArray().getDatas();
                        masterShareCategories.clear();
                        masterShareCategories.addAll(array);
                        List<ICourseListListener> masterListeners = listenersByCategory.get(1001L);
                        if (null != masterListeners) {
                            for (ICourseListListener listener : masterListeners) {
                                listener.onMasterShareCategoriesLoaded(array);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Returns the shared LiveData after posting the cache when it holds data. Otherwise it
     * fetches: a non-empty list replaces the cache and is posted, while an empty list, a server
     * failure or a request error posts null and leaves the cache empty.
     */
    public MutableLiveData<List<MasterShareCategoryBean.ArrayBean.DatasBean>> getMasterShareCategoriesLiveData() {
        if (masterShareCategories.size() > 0) {
            masterShareCategoriesLiveData.postValue(masterShareCategories);
            return masterShareCategoriesLiveData;
        } else {

            FTPReply.subscribe(getMasterShareService().getMasterShareCategory(), new Consumer() {
                @Override
                public void accept(Object response) throws Exception {
                    BeanFactory factory = (BeanFactory) response;
                    if (factory.isSuccess()) {
                        MasterShareCategoryBean categoryBean = (MasterShareCategoryBean) factory.getData();
                        List<MasterShareCategoryBean.ArrayBean.DatasBean> array = categoryBean.getArray().getDatas();
                        if (array.size() > 0) {
                            masterShareCategories.clear();
                            masterShareCategories.addAll(array);
                            masterShareCategoriesLiveData.postValue(array);
                        } else {
                            masterShareCategoriesLiveData.postValue(null);
                        }
                    } else {
                        masterShareCategoriesLiveData.postValue(null);
                    }

                }
            }, new Consumer() {
                @Override
                public void accept(Object throwable) throws Exception {
                    masterShareCategoriesLiveData.postValue(null);
                }
            });
            return masterShareCategoriesLiveData;
        }
    }

    /**
     * A new NewComerCourseService proxy is created per call. Unlike the other detail loads, the
     * bean is posted without setting its success flag, and any failure posts null instead of an
     * error bean.
     */
    public MutableLiveData<CourseBaseBean> getNewComerCourseDetail(long courseId) {
        MutableLiveData<CourseBaseBean> courseDataLiveData = new MutableLiveData<>();
        FTPReply.subscribe(HttpUtils.getRetrofit().create(NewComerCourseService.class).getFreshCourseDetail(courseId), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    NewComerCourseBean bannersBean = (NewComerCourseBean) factory.getData();
                    CourseBaseBean contentBean = bannersBean.getObject();
                    courseDataLiveData.postValue(contentBean);
                } else {
                    courseDataLiveData.postValue(null);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                courseDataLiveData.postValue(null);
            }
        });
        return courseDataLiveData;
    }

    /**
     * Loads a news item as a news data bean. Results follow getContentDetail: success true on the
     * loaded item, otherwise a new item with success false and loadError true for a server failure
     * or false for a request error, logged through NativeLogRepository.
     */
    public MutableLiveData<NewsListBean.ArrayBean.DatasBean> getNewsDetail(String refer, long newsId, int type) {
        MutableLiveData<NewsListBean.ArrayBean.DatasBean> liveData = new MutableLiveData<>();
        FTPReply.subscribe(getCourseService().getNewsContent(newsId), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    NewsContentBean newsContentBean = (NewsContentBean) factory.getData();
                    NewsListBean.ArrayBean.DatasBean courseContent = newsContentBean.getObject();
                    courseContent.setSuccess(true);
                    liveData.postValue(courseContent);
                } else {
                    NewsListBean.ArrayBean.DatasBean courseContent = new NewsListBean.ArrayBean.DatasBean();
                    courseContent.setSuccess(false);
                    courseContent.setLoadError(true);
                    liveData.postValue(courseContent);
                    NativeLogRepository.getInstance().logError(refer, newsId, type, factory);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                NewsListBean.ArrayBean.DatasBean courseContent = new NewsListBean.ArrayBean.DatasBean();
                courseContent.setSuccess(false);
                courseContent.setLoadError(false);
                liveData.postValue(courseContent);
                BaseBean exception = new BaseBean();
                exception.setStatus(-1);
                exception.setMessage(((Throwable) throwable).getMessage());
                NativeLogRepository.getInstance().logError(refer, newsId, type, exception);
            }
        });
        return liveData;
    }

    /**
     * The HTML variant of getNewsDetail, returning a CourseBaseBean under the same success,
     * loadError and logging rules.
     */
    public MutableLiveData<CourseBaseBean> getNewsHtmlDetail(String refer, long newsId, int type) {
        MutableLiveData<CourseBaseBean> liveData = new MutableLiveData<>();
        FTPReply.subscribe(getCourseService().getNewsHTMLContent(newsId), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    CourseContextBean courseContentBean = (CourseContextBean) factory.getData();
                    CourseBaseBean courseContent = courseContentBean.getObject();
                    courseContent.setSuccess(true);
                    liveData.postValue(courseContent);

                } else {
                    CourseBaseBean contentBean = new CourseBaseBean();
                    contentBean.setSuccess(false);
                    contentBean.setLoadError(true);
                    liveData.postValue(contentBean);
                    NativeLogRepository.getInstance().logError(refer, newsId, type, factory);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                CourseBaseBean contentBean = new CourseBaseBean();
                contentBean.setSuccess(false);
                contentBean.setLoadError(false);
                liveData.postValue(contentBean);

                BaseBean exception = new BaseBean();
                exception.setStatus(-1);
                exception.setMessage(((Throwable) throwable).getMessage());
                NativeLogRepository.getInstance().logError(refer, newsId, type, exception);
            }
        });
        return liveData;
    }

    /**
     * Requests one page of subjects for a category and calls onCourseListLoaded on that category's
     * listeners, with the flag true only for pageNum 0; errors and server failures reach nobody.
     */
    public void loadSubjectList(long categoryId, int orderType, int pageNum, int pageSize) {

        FTPReply.subscribe(getSubjectService().getSubject(categoryId, orderType, pageNum, pageSize), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    SubjectListBean subjectBean = (SubjectListBean) factory.getData();
                    List<CourseBaseBean> subjectList = subjectBean.getArray().getDatas();
                    List<ICourseListListener> subjectListeners = listenersByCategory.get(categoryId);
                    if (null != subjectListeners) {
                        for (ICourseListListener listener : subjectListeners) {
                            listener.onCourseListLoaded(subjectList, pageNum == 0 ? true : false);
                        }
                    }
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {

            }
        });
    }

    /**
     * Works like loadMasterShareCategories, except that a null response or an empty list leaves
     * both the cache and the listeners untouched.
     */
    public void loadSubjectCategories() {
        if (subjectCategories.size() > 0) {
            //1002为专题分类监听的key
            List<ICourseListListener> subjectListeners = listenersByCategory.get(1002L);
            if (null != subjectListeners) {
                for (ICourseListListener listener : subjectListeners) {
                    listener.onSubjectCategoriesLoaded(subjectCategories);
                }
            }
        } else {
            FTPReply.subscribe(getSubjectService().getSubjectCategory(), new Consumer() {
                @Override
                public void accept(Object response) throws Exception {
                    BeanFactory factory = (BeanFactory) response;
                    if (null != factory && factory.isSuccess()) {

                        SubjectCategoryBean categoryBean = (SubjectCategoryBean) factory.getData();
                        List<SubjectCategoryBean.ArrayBean.DatasBean> array = categoryBean.getArray().getDatas();
                        if (array.size() > 0) {
                            subjectCategories.clear();
                            subjectCategories.addAll(array);
                            List<ICourseListListener> subjectListeners = listenersByCategory.get(1002L);
                            if (null != subjectListeners) {
                                for (ICourseListListener listener : subjectListeners) {
                                    listener.onSubjectCategoriesLoaded(array);
                                }
                            }
                        }

                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object throwable) throws Exception {

                }
            });
        }
    }

    /**
     * Returns the shared subjectContentLiveData. Success posts the subject with success set to
     * true; a server failure or a request error posts a new ObjectBean on which no flag is set.
     */
    public MutableLiveData<SubjectContentBean.ObjectBean> getSubjectContent(long subjectId) {
        FTPReply.subscribe(getSubjectService().getSubjectContent(subjectId), new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                BeanFactory factory = (BeanFactory) response;
                if (factory.isSuccess()) {
                    SubjectContentBean contentBean = (SubjectContentBean) factory.getData();
                    SubjectContentBean.ObjectBean subject = contentBean.getObject();
                    subject.setSuccess(true);
                    subjectContentLiveData.postValue(subject);


                } else {
                    SubjectContentBean.ObjectBean errorSubject = new SubjectContentBean.ObjectBean();
                    subjectContentLiveData.postValue(errorSubject);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                SubjectContentBean.ObjectBean errorSubject = new SubjectContentBean.ObjectBean();
                subjectContentLiveData.postValue(errorSubject);
            }
        });
        return subjectContentLiveData;
    }

    /**
     * True only when the listener is registered under that key, matched through List.contains.
     */
    public boolean hasListener(long categoryId, ICourseListListener l) {
        if (listenersByCategory.containsKey(categoryId)) {
            List<ICourseListListener> listeners = listenersByCategory.get(categoryId);
            if (null != listeners && listeners.contains(l)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only signals onDataEmpty to the home view model; it starts no load.
     */
    public void refreshHomeViewModel() {

        if (null != homeListener) {
            ((CourseHomeViewModel) homeListener).onDataEmpty();
        }
    }

    /**
     * Unregisters a listener. When the last one for a key goes, the key itself is removed, so
     * hasListener then returns false and loads for that category notify nobody.
     */
    public void removeListener(long categoryId, ICourseListListener listener) {
        if (listenersByCategory.containsKey(categoryId)) {
            List<ICourseListListener> listeners = listenersByCategory.get(categoryId);
            if (null != listeners) {
                listeners.remove(listener);
                if (listeners.size() == 0) {
                    listenersByCategory.remove(categoryId);
                } else {
                    listenersByCategory.put(categoryId, listeners);
                }
            }
        }
    }

    /**
     * checkCache is false here, so a call with refresh and loadmore both false, while news is
     * already held, just replays the stored list without a request. No latch is involved.
     */
    public void refreshNews(boolean refresh, boolean loadmore, int pageSize) {
        loadNews(null, refresh, loadmore, pageSize, false);
    }

    /**
     * checkCache is true for the three recommendation refreshers, so they never take the memory
     * shortcut and always send a request.
     */
    public void refreshRecommendCourses(boolean refresh, boolean loadmore, int pageSize) {

        loadRecommendCourses(null, refresh, loadmore, pageSize, true);
    }

    public void refreshMasterRecommend(boolean refresh, boolean loadmore, int pageSize) {
        loadMasterRecommend(null, refresh, loadmore, pageSize, true);
    }

    public void refreshSubjectRecommend(boolean refresh, boolean loadmore, int pageSize) {
        loadSubjectRecommend(null, refresh, loadmore, pageSize, true);
    }

    /**
     * Home view model for the home feed; every use casts it to CourseHomeViewModel.
     */
    public void setHomeListener(ICourseHomeListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * May be null; the recommendation loaders then still update their lists but deliver them to no
     * one.
     */
    public void setRecommendViewModel(RecommendViewModel recommendViewModel) {
        this.recommendViewModel = recommendViewModel;
    }
}
