/*
 * Holds the search state for a single process-wide instance: the keyword, one result list per
 * type, paging offsets, per-tab load states and the persisted keyword history. submitSearch clears
 * that state, records the keyword and fires four independent requests through SearchRepository
 * (courses, subjects, master shares, activities). Each callback turns beans into models, appends
 * them and posts a load state to tabLiveData. A generation number captured when a request is sent
 * lets callbacks drop replies from an earlier submit. getTabItems builds a tab's contents from the
 * lists, and reloadCurrentTab fetches the next page for the tab chosen with setSearchTab.
 */
package com.netease.game.gameacademy.base.search;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.text.TextUtils2;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.items.models.MasterShareModel;
import com.netease.game.gameacademy.base.items.models.SubjectModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;
import com.netease.game.gameacademy.base.repositories.SearchRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.router.interfaces.ICourseService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchViewModel {
    /**
     * Selected tab (0 means all); only reloadCurrentTab reads it.
     */
    private int searchTab = 0;
    private ICourseService courseService;

    private static SearchViewModel instance;
    /**
     * Lazily created on first call; that first call runs the constructor, which reads the stored
     * history.
     */
    public static SearchViewModel getInstance(){
        if (instance == null){
            instance = new SearchViewModel();
        }
        return instance;
    }

    /**
     * Each request reads the current value when it is sent, not when it was submitted.
     */
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    /**
     * Only keys 1, 2, 3 and 6 are created, so get returns null for any other tab.
     */
    public HashMap<Integer,MutableLiveData<Integer>> tabLiveData ;
    /**
     * Filled by ActivitySearchCallback.
     */
    List<ActivityModel> activities = new ArrayList<>();
    private List<CourseModel> courses = new ArrayList<>();
    private List<MasterShareModel> masterShares = new ArrayList<>();
    private List<SubjectModel> subjects = new ArrayList<>();
    /**
     * Newest first, at most 20 after a submit, stored as JSON under "keyword_history".
     */
    private List<String> keywordHistory;

    private SearchViewModel() {
        String keywordHistoryJson = Configuration.getInstance().getString("keyword_history");
        // A missing or empty stored value, which clearKeywordHistory writes, means no history; a
        // parse error also falls back to an empty list.
        if (TextUtils.isEmpty(keywordHistoryJson)) {
            keywordHistory = new ArrayList<>();
        } else {
            try{
                // The anonymous subclass keeps List<String> at runtime so Gson knows the element
                // type.
                Type type = new TypeToken<List<String>>() {}.getType();
                this.keywordHistory = (List<String>) HttpUtils.getGson().fromJson(keywordHistoryJson, type);
            }catch (Exception e){
                e.printStackTrace();
                keywordHistory = new ArrayList<>();
            }
        }
        // Callbacks use it to turn category ids into tag text.
        courseService  = RouterUtils.getCourseService();
        // keyed by tab: 1 course, 2 subject, 3 master share, 6 activity;
        // states: 0 idle, 1 failed or no data, 2 more to load, 3 all loaded
        tabLiveData = new HashMap<>();
        tabLiveData.put(1,new MutableLiveData<>());
        tabLiveData.put(3,new MutableLiveData<>());
        tabLiveData.put(2,new MutableLiveData<>());
        tabLiveData.put(6,new MutableLiveData<>());
    }

    /**
     * The four requests run independently, and their replies may arrive in any order. Each one
     * uses the current offset for its type.
     */
    private void searchAll(){
        String param = keyword.getValue();
        SearchRepository.getInstance().searchActivities(param,new ActivitySearchCallback(this));
        searchCourses();
        searchSubjects();
        searchMasterShares();
    }

    /**
     * Incremented by submitSearch. Callbacks compare their captured copy with it and ignore
     * replies once it has moved on, so results for an old keyword never reach the new lists.
     */
    int searchGeneration;
    /**
     * Server offset for the next subject page; it grows by the page size of 10.
     */
    private int subjectOffset;
    private void searchSubjects(){
        final int generation = searchGeneration;
        // Type 2 asks for subjects, 10 per page, starting at subjectOffset.
        SearchRepository.getInstance().searchCourses(2,keyword.getValue(), subjectOffset, 10, new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object o) {
                if (generation != searchGeneration) return;
                List<CourseBaseBean> data = (List<CourseBaseBean>) o;
                if(data!= null){
                    for(CourseBaseBean bean:data){
                        SubjectModel model = new SubjectModel(bean.getId(), bean.getTitle(), bean.getCoverUrl());
                        // The tag is the category name looked up under course type 2.
                        model.setTag(courseService.getCategoryName(bean.getCategoryId(), 2));
                        model.setResCount(bean.getCourseNum());
                        model.setDescription(bean.getIntro());
                        subjects.add(model);
                    }
                    // A full page of 10 posts 2 (more may exist); for example, 7 results post 3
                    // (all loaded).
                    if(data.size() >=10 ){
                        tabLiveData.get(2).postValue(2);
                    }else{
                        tabLiveData.get(2).postValue(3);
                    }
                }else {
                    tabLiveData.get(2).postValue(1);
                }
                // The offset advances on every accepted success, even when data is null.
                subjectOffset += 10;
            }
            @Override
            public void onFailure() {
                // A failure leaves the offset alone, so a reload asks for the same page again.
                if (generation != searchGeneration) return;
                tabLiveData.get(2).postValue(1);
            }
        });
    }

    private int courseOffset;
    private void searchCourses(){
        final int generation = searchGeneration;
        // Type 1 asks for courses, with the same paging as subjects.
        SearchRepository.getInstance().searchCourses(1,keyword.getValue(), courseOffset, 10, new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object o) {
                if (generation != searchGeneration) return;
                List<CourseBaseBean> data = (List<CourseBaseBean>) o;
                if(data!= null){
                    for(CourseBaseBean bean:data){
                        CourseModel model = new CourseModel(bean.getId(),bean.getTitle(),bean.getCoverUrl());
                        // Course tags come from getCategoryTitle, not getCategoryName.
                        model.setTag(courseService.getCategoryTitle(bean.getCategoryId()));
                        model.setType(bean.getType());
                        String commentStr = null;
                        // For type 2 the text uses only the first video's time, integer-divided by
                        // 60 (150 gives 2), plus the video count and view count. If the content is
                        // empty or holds no videos, the comment stays null.
                        if(bean.getType() == 2){
                            if(!TextUtils.isEmpty(bean.getContent())){
                                Type type = new TypeToken<VideoInfo>(){}.getType();
                                VideoInfo videoInfo = (VideoInfo) HttpUtils.getGson().fromJson(bean.getContent(),type);
                                if(videoInfo != null && videoInfo.getVideos().size()>0){
                                    int videoDuration = videoInfo.getVideos().get(0).getVideoTime()/60;
                                    commentStr = App.getAppContext().getString(R.string.video_course_info,videoDuration,videoInfo.getVideos().size(),bean.getViewCount());
                                }
                            }
                        }else{
                            // Every other type shows only the view count.
                            commentStr = App.getAppContext().getString(R.string.search_course_info,bean.getViewCount());
                        }
                        model.setComment(commentStr);
                        courses.add(model);
                    }
                    if(data.size() >= 10){
                        tabLiveData.get(1).postValue(2);
                    }else{
                        tabLiveData.get(1).postValue(3);
                    }
                }else{
                    tabLiveData.get(1).postValue(1);
                }
                courseOffset += 10;
            }
            @Override
            public void onFailure() {
                if (generation != searchGeneration) return;
                tabLiveData.get(1).postValue(1);
            }
        });
    }

    private int masterShareOffset;
    private void searchMasterShares(){
        final int generation = searchGeneration;
        // Type 3 asks for master shares, with the same paging and states as courses.
        SearchRepository.getInstance().searchCourses(3,keyword.getValue(), masterShareOffset, 10, new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object o) {
                if (generation != searchGeneration) return;
                List<CourseBaseBean> data = (List<CourseBaseBean>) o;
                if(data!= null){
                    for(CourseBaseBean bean:data) {
                        String commentStr = "";
                        if(bean.getType()==2){
                            // Video items total all their videos through getCommentStr, so the
                            // text starts as an empty string rather than null.
                            commentStr = getCommentStr(bean.getContent(),bean.getViewCount());
                        }else{
                            commentStr = App.getAppContext().getString(R.string.search_course_info,bean.getViewCount());
                        }
                        MasterShareModel model = new MasterShareModel(bean.getId(),bean.getTitle(),bean.getCoverUrl());
                        model.setTag(courseService.getCategoryName(bean.getCategoryId(),3));
                        model.setComment(commentStr);
                        model.setType(bean.getType());
                        masterShares.add(model);
                    }
                    if(data.size()>=10){
                        tabLiveData.get(3).postValue(2);
                    }else{
                        tabLiveData.get(3).postValue(3);
                    }
                }else{
                    tabLiveData.get(3).postValue(1);
                }
                masterShareOffset += 10;
            }
            @Override
            public void onFailure() {
                if (generation != searchGeneration) return;
                tabLiveData.get(3).postValue(1);
            }
        });
    }

    /**
     * Adds up the time of every video, then integer-divides by 60; for example, 100 + 50 = 150
     * gives 2. It returns an empty string when the content is empty, holds no videos, or fails to
     * parse.
     */
    private String getCommentStr(String content, int viewCount){
        String commentStr = "";
        try {
            if (!TextUtils.isEmpty(content)) {
                Type type = new TypeToken<VideoInfo>() {
                }.getType();
                VideoInfo videoInfo = (VideoInfo) HttpUtils.getGson().fromJson(content, type);
                if (videoInfo != null && videoInfo.getVideos().size() > 0) {
                    int videoDuration = 0;
                    for (VideoInfo.Videos videos : videoInfo.getVideos()) {
                        videoDuration += videos.getVideoTime();
                    }
                    videoDuration = videoDuration / 60;
                    commentStr = App.getAppContext().getResources().getString(R.string.video_course_info, videoDuration, videoInfo.getVideos().size(), viewCount);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return commentStr;
    }
    /**
     * Posts 0 (idle) to all four tabs; submitSearch calls it for an empty keyword.
     */
    public void resetTabStates(){
        tabLiveData.get(1).postValue(0);
        tabLiveData.get(2).postValue(0);
        tabLiveData.get(3).postValue(0);
        tabLiveData.get(6).postValue(0);
    }

    public void clearKeywordHistory() {
        keywordHistory.clear();
        // Stores an empty string, which the constructor reads back as an empty history.
        Configuration.getInstance().putString("keyword_history", "");
    }

    public List<String> getKeywordHistory() {
        // Returns the held list itself, not a copy.
        return keywordHistory;
    }

    // tab 0 shows up to three items per type, followed by an Integer marker of that type's tab when more exist
    public List getTabItems(int tabType,List items){
        // The caller's list is cleared and refilled, then returned.
        items.clear();
        switch (tabType) {
            case 0:
                int numCourse = courses.size();
                if (numCourse > 0) {
                    items.add(App.getAppContext().getString(R.string.course));
                    // The tab marker is added only when there are more than 3 items; with exactly
                    // 3, all are shown and no marker follows.
                    if (numCourse > 3) {
                        items.addAll(courses.subList(0, 3));
                        items.add(1);
                    } else {
                        items.addAll(courses);
                    }
                }
                int numSubject = subjects.size();
                if (numSubject > 0) {
                    items.add(App.getAppContext().getString(R.string.subject));
                    if (numSubject > 3) {
                        items.addAll(subjects.subList(0, 3));
                        items.add(2);
                    } else {
                        items.addAll(subjects);
                    }
                }
                int numMaster = masterShares.size();
                if (numMaster > 0) {
                    items.add(App.getAppContext().getString(R.string.master_share));
                    if (numMaster > 3) {
                        items.addAll(masterShares.subList(0, 3));
                        items.add(3);
                    } else {
                        items.addAll(masterShares);
                    }
                }
                int numActivity = activities.size();
                if (numActivity > 0) {
                    items.add(App.getAppContext().getString(R.string.activity));
                    if (numActivity > 3) {
                        items.addAll(activities.subList(0, 3));
                        items.add(6);
                    } else {
                        items.addAll(activities);
                    }
                }
                break;
            case 1:
                items.addAll(courses);
                break;
            case 2:
                items.addAll(subjects);
                break;
            case 3:
                items.addAll(masterShares);
                break;
            case 6:
                items.addAll(activities);
                break;
            // An unknown tab leaves the list empty.
            default:
                break;
        }
        return items;
    }

    /**
     * Starts a fresh search: it invalidates replies still in flight, resets paging and results,
     * records the keyword and fires all requests.
     */
    public void submitSearch(){
        String keywordStr = keyword.getValue();
        // The increment comes before the lists are cleared, so any reply still pending for the old
        // keyword is dropped.
        searchGeneration++;
        courseOffset = 0;
        masterShareOffset = 0;
        subjectOffset = 0;
        courses.clear();
        activities.clear();
        subjects.clear();
        masterShares.clear();
        // With an empty keyword nothing is sent; the lists are already empty and every tab goes
        // back to idle.
        if (TextUtils.isEmpty(keywordStr)) {
            resetTabStates();
        } else {
            String keyword = this.keyword.getValue();
            TextUtils2.concatThreeStrings("save keyword: ", keyword, "--history: ").append(keywordHistory).toString();
            // Removing before inserting moves a repeated keyword to the front without a duplicate;
            // for example, [a,b,c] with b becomes [b,a,c].
            keywordHistory.remove(keyword);
            keywordHistory.add(0, keyword);
            // Keeps the 20 newest entries as a subList view.
            if (keywordHistory.size() > 20) {
                keywordHistory = keywordHistory.subList(0, 20);
            }
            Configuration.getInstance().putString("keyword_history", HttpUtils.getGson().toJson(keywordHistory));

            searchAll();
        }
    }

    /**
     * Fetches the next page for the selected tab from its current offset without clearing it, so
     * results are appended. The generation is not bumped, so the replies are accepted. Tab 6 has
     * no offset and requests activities again.
     */
    public void reloadCurrentTab(){
        switch(searchTab){
            case 1:
                searchCourses();
                break;
            case 3:
                searchMasterShares();
                break;
            case 2:
                searchSubjects();
                break;
            case 6:
                String param = keyword.getValue();
                SearchRepository.getInstance().searchActivities(param,new ActivitySearchCallback(this));
                break;
            case 0:
                searchAll();
                break;
            default:
                break;

        }
    }

    public void setSearchTab(int tabIndex) {
        searchTab = tabIndex;
    }

    /**
     * Captures the generation when the request is created, which is when it is issued, so a later
     * submit makes its reply stale.
     */
    static class ActivitySearchCallback implements HttpUtils.Callback {

        final SearchViewModel viewModel;
        private final int generation;

        ActivitySearchCallback(SearchViewModel model) {
            viewModel = model;
            generation = model.searchGeneration;
        }

        @Override
        public void onSuccess(Object o) {
            if (generation != viewModel.searchGeneration) return;
            List<ActivityBaseBean> data = (List<ActivityBaseBean>) o;
            if (data != null) {
                for (ActivityBaseBean bean : data) {
                    ActivityModel ai = new ActivityModel(bean.title, bean.mobileCoverUrl);
                    ai.setAddress(bean.location);
                    ai.setTimeRange(bean.startTime, bean.endTime);
                    ai.setDescription(bean.intro);
                    ai.setNote(bean.mobileUrl);
                    ai.setStatus(bean.stage);
                    viewModel.activities.add(ai);
                }
                // Activities have no paging, so any non-null reply marks tab 6 as fully loaded
                // (3).
                viewModel.tabLiveData.get(6).postValue(3);
            } else {
                viewModel.tabLiveData.get(6).postValue(1);
            }
        }

        @Override
        public void onFailure() {
            if (generation != viewModel.searchGeneration) return;
            viewModel.tabLiveData.get(6).postValue(1);
        }
    }

    /**
     * Named Gson type token for VideoInfo.
     */
    static class VideoInfoTypeToken extends TypeToken<VideoInfo> {
    }

    static class VideoInfoTypeTokenForModel extends TypeToken<VideoInfo> {
        VideoInfoTypeTokenForModel(SearchViewModel model) {}
    }
}
