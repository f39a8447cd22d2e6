/*
 * Holds the items of the recommendation list and handles paged loading for one of three kinds:
 * courses, master shares or subjects. loadData sends a refresh or load-more request to
 * CourseRepository. The public show methods take a page of beans, wrap them in the item class for
 * the kind and append them. After that they notify the shared adapter and may add the footer.
 * setBinding and bindAdapter must run before any show method or stopLoading, since those use
 * binding and adapter without null checks. The view model registers itself with CourseRepository
 * when it is built and unregisters in onCleared.
 */
package com.netease.game.gameacademy.course.recommend;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.course.CourseListItemDataBinder;
import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.course.CourseItemSubjectBinder;
import com.netease.game.gameacademy.course.data.MasterShareData;
import com.netease.game.gameacademy.course.data.RecommendMoreData;
import com.netease.game.gameacademy.course.data.SubjectData;
import com.netease.game.gameacademy.course.databinding.ActivityRecommendBinding;
import com.netease.game.gameacademy.course.home.binder.MasterShareBinder;

import java.util.ArrayList;
import java.util.List;

public class RecommendViewModel extends AndroidViewModel {

    private ActivityRecommendBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * The same list object is passed to the adapter and is never reassigned, so changes here reach
     * the adapter once it is notified.
     */
    private List<HomeData> items;

    private Context context;

    /**
     * Size of the page last requested; updateFooter compares the returned count with it to detect
     * the last page.
     */
    private int pageSize;

    /**
     * Serves both as the kind selector and as the footer item placed in the list.
     */
    private RecommendMoreData recommendData;

    public RecommendViewModel(Application application) {
        super(application);
        items = new ArrayList<>();
        pageSize = 20;
        context = application.getApplicationContext();
        CourseRepository.getInstance().setRecommendViewModel(this);
    }

    /**
     * A page shorter than the request counts as the last page. Example: a load-more asks for 10
     * and gets 7, so load-more is disabled and the footer goes last. Removing before adding keeps
     * one footer copy at the tail.
     */
    private void updateFooter(int palyCount) {
        if (palyCount < pageSize) {
            binding.refreshLayout.setEnableLoadMore(false);
            items.remove(recommendData);
            items.add(recommendData);
        }
    }

    /**
     * Load-more reports success or failure through the flag; a refresh is always just finished.
     */
    private void finishLoading(boolean isLoadMore, boolean finished) {
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore(finished);
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }

    public List<HomeData> getItems() {
        return items;
    }

    public void showCourses(List<CourseBaseBean> list, boolean isLoadMore) {
        finishLoading(isLoadMore, true);
        if (list != null && list.size() > 0) {
            List<CourseBaseBean> loginUserOnline = new ArrayList<>();
            List<CourseBaseBean> other = new ArrayList<>();
            // For a logged-in user with a career direction, beans of that category move to the
            // front in their original order. Example: direction 3 with categories [1,3,2,3] gives
            // [3,3,1,2]. If none match, the list is left unchanged.
            if (UserManager.getInstance().isLogin() && UInfoRepository.getInstance().userInfo != null) {
                int careerDirection = UInfoRepository.getInstance().userInfo.getCareerDirection();
                if (careerDirection > 0) {
                    for ( CourseBaseBean bean : list) {
                        if (careerDirection == bean.getCategoryId()) {
                            loginUserOnline.add(bean);
                        } else {
                            other.add(bean);
                        }
                    }
                    if (loginUserOnline.size() > 0) {
                        loginUserOnline.addAll(other);
                        list = loginUserOnline;
                    }
                }
            }

            // A refresh replaces the list; a load-more appends to it.
            if (!isLoadMore) {
                items.clear();
            }
            for (CourseBaseBean bean : list) {
                CourseData data = new CourseData(bean);
                items.add(data);
            }
            if (items.size() > 0) {
                items.get(0).setFirst(true);
            }
            adapter.notifyDataSetChanged();
            updateFooter(list.size());
        } else {
            // An empty or null page leaves existing items in place (even on refresh), appends the
            // footer and disables load-more, since 0 is always below pageSize.
            updateFooter(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a pending load-more and marks it as failed.
     */
    public void stopLoading() {
        finishLoading(true, false);
    }

    public void showMasterShares(List<CourseBaseBean> list, boolean isLoadMore) {
        finishLoading(isLoadMore, true);
        if (list != null && list.size() > 0) {
            if (!isLoadMore) {
                items.clear();
            }
            for (CourseBaseBean bean : list) {
                MasterShareData data = new MasterShareData(bean);
                items.add(data);
            }
            if (items.size() > 0) {
                items.get(0).setFirst(true);
            }
            adapter.notifyDataSetChanged();
            updateFooter(list.size());
        } else {
            updateFooter(0);
            adapter.notifyDataSetChanged();
        }
    }

    public void showSubjects(List<CourseBaseBean> list, boolean isLoadMore) {
        finishLoading(isLoadMore, true);
        if (list != null && list.size() > 0) {
            if (!isLoadMore) {
                items.clear();
            }
            for (CourseBaseBean bean : list) {
                SubjectData data = new SubjectData(bean);
                items.add(data);
            }
            // Only the last item is marked checked and all earlier ones are unchecked, so the flag
            // follows the tail as pages are appended.
            for (int i = 0; i < items.size(); i++) {
                SubjectData data = (SubjectData) items.get(i);
                if (i < items.size() - 1) {
                    data.setChecked(false);
                } else {
                    data.setChecked(true);
                }
            }
            if (items.size() > 0) {
                items.get(0).setFirst(true);
            }
            adapter.notifyDataSetChanged();
            updateFooter(list.size());
        } else {
            updateFooter(0);
            adapter.notifyDataSetChanged();
        }
    }

    public void loadData(RecommendMoreData data, boolean loadMore) {
        // A refresh asks for 20 and a load-more for 10; the repository call also gets !loadMore
        // and loadMore as its two flags.
        if (loadMore) {
            pageSize = 10;
        } else {
            pageSize = 20;
        }
        if (data.isTypeThree()) {
            CourseRepository.getInstance().refreshMasterRecommend(!loadMore, loadMore, pageSize);
        } else if (data.isTypeTwo()) {
            CourseRepository.getInstance().refreshSubjectRecommend(!loadMore, loadMore, pageSize);
        } else if (data.isTypeOne()) {
            CourseRepository.getInstance().refreshRecommendCourses(!loadMore, loadMore, pageSize);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the repository's reference, so results that come later are no longer sent to this
        // view model.
        CourseRepository.getInstance().setRecommendViewModel(null);
    }

    public void setBinding(ActivityRecommendBinding binding) {
        this.binding = binding;
    }

    /**
     * Registers one item binder for the kind's item class, plus the footer binder that every kind
     * needs; the binders get the application context stored in the constructor.
     */
    public void bindAdapter(MultiTypeAdapter adapter, RecommendMoreData data) {
        this.adapter = adapter;
        this.recommendData = data;
        if (data.isTypeThree()) {
            this.adapter.register(MasterShareData.class, new MasterShareBinder(context, true));
        } else if (data.isTypeTwo()) {
            this.adapter.register(SubjectData.class, new CourseItemSubjectBinder(context));
        } else if (data.isTypeOne()) {
            this.adapter.register(CourseData.class, new CourseListItemDataBinder(context, true));
        }
        this.adapter.register(RecommendMoreData.class, new RecommendMoreBinder(context));
    }
}
