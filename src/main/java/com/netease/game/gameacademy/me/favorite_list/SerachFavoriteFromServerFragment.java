/*
 * Searches the user's favorites on the server with the shared search keyword and shows the results
 * one page at a time, in labelled sections. init builds the adapter over items and then observes
 * the keyword. Each change that arrives while the fragment is visible resets paging, clears items
 * and calls requestSearch. A load-more gesture calls requestSearch again with the stored keyword,
 * nextStep and loadedCount. A successful response goes to showSearchResult, which turns each entry
 * into a view model, appends sections to items and updates the paging fields and the load-more
 * switch.
 */
package com.netease.game.gameacademy.me.favorite_list;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.items.models.MasterShareModel;
import com.netease.game.gameacademy.base.items.models.NSHOWModel;
import com.netease.game.gameacademy.base.items.models.NewsModel;
import com.netease.game.gameacademy.base.items.models.SubjectModel;
import com.netease.game.gameacademy.base.items.viewbinder.BasicStringSeperatorViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleFromDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleResNumDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.FavoriteService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;
import com.netease.game.gameacademy.base.network.bean.favorite.FavoriteSearchBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowData;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.router.interfaces.ICourseService;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class SerachFavoriteFromServerFragment extends BaseFragment<FragmentBaseListBinding> implements IClickCallback {

    /**
     * The adapter is built over this list. Later code changes the list in place and then only
     * notifies the adapter.
     */
    private ArrayList items = new ArrayList<>();
    private MultiTypeAdapter adapter;

    /**
     * Search state shared by the keyword observer, the load-more listener and showSearchResult.
     * keyword is the term searched last. nextStep and loadedCount come from the last successful
     * page and go out with the next request. pageSize stays 20.
     */
    String keyword = "";
    int nextStep = 0;
    int pageSize = 20;
    int loadedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void init() {
        adapter = new MultiTypeAdapter(items);
        // Registration matches the local favorites list: one row binder per model type, plus a
        // String binder that draws the section labels showSearchResult inserts.
        adapter.register(CourseModel.class,new TagTitleCommentItemViewBinder(this));
        adapter.register(MasterShareModel.class,new TagTitleFromDescriptionItemViewBinder(this));
        adapter.register(NewsModel.class,new TitleCommentItemViewBinder(false, this));
        adapter.register(NSHOWModel.class,new TagTitleDescriptionItemViewBinder(this));
        adapter.register(SubjectModel.class,new TagTitleResNumDescriptionItemViewBinder(false,this));
        adapter.register(String.class,new BasicStringSeperatorViewBinder(com.netease.game.gameacademy.me.R.layout.item_string_seperator));
        getDataBinding().recyclerView.setAdapter(adapter);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        getDataBinding().lytEmpty.setVisibility(View.INVISIBLE);
        // A change that arrives while the fragment is not visible is ignored completely. keyword
        // and the paging fields keep their earlier values, so a later load-more continues the
        // earlier search.
        SearchViewModel.getInstance().keyword.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                String word = (String) o;
                if(SerachFavoriteFromServerFragment.this.isVisible())
                {
                    keyword = word;
                    // A new keyword resets the paging state and clears the earlier results.
                    nextStep = 0;
                    loadedCount = 0;
                    items.clear();
                    adapter.notifyDataSetChanged();
                    requestSearch(keyword, nextStep, loadedCount, pageSize);
                    // The searched word is also handed to the empty-state text, so that text
                    // matches the current search.
                    getDataBinding().tvEmpty.setKeyword(word);
                }
            }
        });

        // Pull-to-refresh is turned off. Further pages come only from load-more, which reuses the
        // stored keyword and paging fields rather than any arguments.
        getDataBinding().refreshLayout.setEnableRefresh(false);
        getDataBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestSearch(keyword, nextStep, loadedCount, pageSize);
            }
        });
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_search_empty);

    }

    /**
     * Routes clicks the same way as the local favorites list. A model of any other type does
     * nothing.
     */
    @Override
    public void onClick(ITitleImg t) {
        if(t instanceof CourseModel){
            RouterUtils.openCourseDetail(((CourseModel) t).getId(),1);
        }else if(t instanceof NewsModel){
            RouterUtils.openNewsDetail(((NewsModel) t).getId(),5);
        }else if(t instanceof SubjectModel){
            RouterUtils.openSubjectDetail(((SubjectModel) t).getId(),2);
        }else if(t instanceof MasterShareModel){
            RouterUtils.openCourseDetail(((MasterShareModel) t).getId(),3);
        }else if (t instanceof NSHOWModel){
            RouterUtils.openNShowDetails(((NSHOWModel)t).getId());
        }
    }

    /**
     * The parameters shadow the fields of the same names. nextStep is sent as a string,
     * loadedCount arrives as pageStart, and the response is handled by the Consumer passed to
     * FTPReply.subscribe.
     */
    private void requestSearch(String word, int nextStep, int pageStart, int pageSize){
        FTPReply.subscribe(HttpUtils.getRetrofit().create(FavoriteService.class).searchFavorite(String.valueOf(nextStep), pageStart, pageSize, word), new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                BeanFactory dataBeanData = (BeanFactory) o;
                // Only a successful response changes items, the paging fields or the load-more
                // switch.
                if(dataBeanData.isSuccess())
                {
                    showSearchResult(dataBeanData);
                }else{
                    // A failed response ends any pending load-more and shows the empty layout. The
                    // current items and the paging state are left as they were.
                    getDataBinding().refreshLayout.finishLoadMore(false);
                    getDataBinding().lytEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the page from the response, updates the load-more state and the paging fields,
     * converts each entry by its mResourceType, and appends the new sections after the existing
     * items.
     */
    private void showSearchResult(BeanFactory dataBeanData){
        FavoriteSearchBean.ArrayBean pageBeanBean = ((FavoriteSearchBean) dataBeanData.getData()).mArray;
        getDataBinding().refreshLayout.finishLoadMore(true);
        // When hasMore is false, load-more is disabled, and only a later response reporting more
        // data turns it back on.
        boolean eof = !pageBeanBean.hasMore;
        if(eof){
            getDataBinding().refreshLayout.setEnableLoadMore(false);
        }else{
            getDataBinding().refreshLayout.setEnableLoadMore(true);
        }
        // loadedCount becomes this page's entry count and nextStep becomes the server's value. The
        // next load-more request sends both.
        loadedCount = pageBeanBean.mDatas.size();
        nextStep  = pageBeanBean.nextStep;
        //展示内容
        List<FavoriteSearchBean.DatasBean> courses = ((FavoriteSearchBean)dataBeanData.getData()).mArray.mDatas;
        ArrayList<CourseModel> courseList = new ArrayList<>();
        ArrayList<SubjectModel> subjectList = new ArrayList<>();
        ArrayList<MasterShareModel> masterShareList = new ArrayList<>();
        ArrayList<NSHOWModel> nshowModels = new ArrayList<>();
        ArrayList<NewsModel> newsModels = new ArrayList<>();
        ICourseService courseService = RouterUtils.getCourseService();
        // mResourceType decides which field of the entry is read: 1 reads course, 2 subject, 3
        // masterShare, 4 nshow and 5 news. An entry with any other value is skipped.
        for(FavoriteSearchBean.DatasBean courseBean:courses) {
            if (courseBean.mResourceType == 1){
                CourseBaseBean discoverCourse = courseBean.course;
                CourseModel course = new CourseModel(discoverCourse.getId(), discoverCourse.getTitle(), discoverCourse.getCoverUrl());
                course.setType(discoverCourse.getType());
                course.setTag(courseService.getCategoryTitle(discoverCourse.getCategoryId()));
                course.setCommentSummary(BitmapUtil.formatAuthorInfo(discoverCourse.getAuthorInfo()));
                // The plain-text content is set as the comment only when isHighlighted returns
                // true. Otherwise the course keeps only its comment summary.
                if (course.isHighlighted()) {
                    course.setComment(BitmapUtil.getPlainContent(discoverCourse.getContent()));
                }
                courseList.add(course);
            }else if (courseBean.mResourceType == 2){
                    CourseBaseBean discoverSubject = courseBean.subject;
                    SubjectModel subject = new SubjectModel(discoverSubject.getId(), discoverSubject.getTitle(), discoverSubject.getCoverUrl());
                    subject.setTag(courseService.getCategoryName(discoverSubject.getCategoryId(), 2));
                    subject.setResCount(discoverSubject.getCourseNum());
                    subject.setDescription(discoverSubject.getIntro());
                    subjectList.add(subject);
            }else if (courseBean.mResourceType == 3){
                        // comment stays empty when the video content is empty, fails to parse, or
                        // lists no videos. The master share is still added in each of these cases.
                        String comment = "";
                        CourseBaseBean discoverMasterShare = courseBean.masterShare;
                    if (discoverMasterShare.getType() == 2) {
                        //video
                        String content = discoverMasterShare.getContent();
                        try {
                            VideoInfo mediaSetInfo = null;
                            if (!TextUtils.isEmpty(content)) {
                                mediaSetInfo = (VideoInfo) HttpUtils.getGson().fromJson(content, new TypeToken<VideoInfo>() {
                                }.getType());
                            }

                            // The summed video times are divided by 60 using integer division.
                            // Times of 90 and 150 sum to 240 and give 4, while a total of 59 gives
                            // 0. That number, the video count and the view count fill
                            // video_course_info.
                            if (mediaSetInfo != null && mediaSetInfo.getVideos().size() > 0) {
                                int videoTime = 0;
                                for (VideoInfo.Videos video : mediaSetInfo.getVideos()) {
                                    videoTime += video.getVideoTime();
                                }
                                comment = App.getAppContext().getResources().getString(R.string.video_course_info,videoTime/60,mediaSetInfo.getVideos().size(),discoverMasterShare.getViewCount());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Master shares whose getType is not 2 show only their view count.
                        comment = App.getAppContext().getString(R.string.search_course_info,discoverMasterShare.getViewCount());
                    }

                    MasterShareModel masterShare = new MasterShareModel(discoverMasterShare.getId(), discoverMasterShare.getTitle(), discoverMasterShare.getCoverUrl());
                    masterShare.setTag(courseService.getCategoryName(discoverMasterShare.getCategoryId(), 3));
                    masterShare.setComment(comment);
                    masterShare.setType(discoverMasterShare.getType());
                    masterShareList.add(masterShare);
            }else if (courseBean.mResourceType == 4){
                NShowData data = courseBean.nshow;
                NSHOWModel nshow = new NSHOWModel(data.id,data.title,data.coverUrl);
                // The NSHOW model's type comes from the entry's showRes field as mapped by
                // BitmapUtil.getShowResType, and its tag comes from the category title.
                nshow.setType(BitmapUtil.getShowResType(data.showRes));
                nshow.setTag(courseService.getCategoryTitle(data.categoryId));
                nshow.setDescription(data.intro);
                nshowModels.add(nshow);
            }else if (courseBean.mResourceType == 5){
                NewsListBean.ArrayBean.DatasBean data = courseBean.news;
                NewsModel news = new NewsModel(data.getId(),data.getTitle(),data.getMobileCoverUrl(),data.getType(),data.getNewsDate());
                String content = data.getContent();
                newsModels.add(news);
            }
        }

        // Sections are appended to items, which is cleared only when the keyword changes, so earlier
        // pages stay above. Each response adds its own headers, courses first through nshows. A later
        // page with courses therefore adds another course header before its entries.
        if(courseList.size()>0){
            items.add(getString(com.netease.game.gameacademy.me.R.string.favorite_label_course));
            items.addAll(courseList);
        }

        if(subjectList.size()>0) {
            items.add(getString(com.netease.game.gameacademy.me.R.string.favorite_label_subject));
            items.addAll(subjectList);
        }


        if(masterShareList.size()>0) {
            items.add(getString(com.netease.game.gameacademy.me.R.string.favorite_label_master));
            items.addAll(masterShareList);
        }

        if(newsModels.size()>0) {
            items.add(getString(com.netease.game.gameacademy.me.R.string.favorite_label_news));
            items.addAll(newsModels);
        }

        if(nshowModels.size()>0){
            items.add(getString(com.netease.game.gameacademy.me.R.string.favorite_label_nshow));
            items.addAll(nshowModels);
        }

        // The adapter is notified once, after every section of this page has been appended to its
        // list.
        adapter.notifyDataSetChanged();
        // The empty layout shows only when the keyword is non-empty and items is still empty after
        // this page is appended. If earlier pages already filled items, an empty later page leaves
        // the layout hidden.
        if(!TextUtils.isEmpty(SearchViewModel.getInstance().keyword.getValue()))
        {
            getDataBinding().lytEmpty.setVisibility(items.size()==0?View.VISIBLE:View.INVISIBLE);
        }else{
            getDataBinding().lytEmpty.setVisibility(View.INVISIBLE);
        }
    }
}
