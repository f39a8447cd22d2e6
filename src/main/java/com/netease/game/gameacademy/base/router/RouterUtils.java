/*
 * Static helpers that build an ARouter Postcard for a route path and attach extras under string
 * keys. Each helper then either navigates to start an activity or returns the fragment or service
 * that the route resolves to. Every key must match what the destination reads, so a key changed on
 * one side needs the same change on the other. The fragment and service getters cast the result of
 * navigation, so each path must be registered to the expected type. No state is kept: each call
 * starts a fresh Postcard from ARouter.getInstance(), which requires ARouter to be initialized
 * already.
 */
package com.netease.game.gameacademy.base.router;

import android.app.Activity;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.router.interfaces.ICourseService;

import java.util.ArrayList;

public class RouterUtils {

    /**
     * Casts the navigation result to Fragment, so a route that resolves to anything else throws
     * ClassCastException. The resource id and type travel as arguments under resource_id and
     * resource_type.
     */
    public static Fragment getCommentListFragment(long resourceId, int resourceType) {
        Postcard postcard = ARouter.getInstance().build("/base/CommentListFragment");
        postcard.withLong("resource_id", resourceId);
        postcard.withInt("resource_type", resourceType);
        return (Fragment) postcard.navigation();
    }

    /**
     * Uses the same resource_type key as openSearch and getCommentListFragment.
     */
    public static Fragment getSearchCourseFragment(int resourceType) {
        Postcard postcard = ARouter.getInstance().build("/course/SearchCourseFragment");
        postcard.withInt("resource_type", resourceType);
        return (Fragment) postcard.navigation();
    }

    public static Fragment getLiveQuestionDetailFragment(int liveQuestionType) {
        Postcard postcard = ARouter.getInstance().build("/me/LiveQuestionDetailFragment");
        postcard.withInt("live_question_type", liveQuestionType);
        return (Fragment) postcard.navigation();
    }

    /**
     * Team member data travels as a JSON string rather than a Serializable, with the edit flag
     * under is_edit.
     */
    public static Fragment getTeamMemInfoFragment(String jsonInfo, boolean isEdit) {
        Postcard postcard = ARouter.getInstance().build("/me/TeamMemInfoFragment");
        postcard.withString("json_info", jsonInfo);
        postcard.withBoolean("is_edit", isEdit);
        return (Fragment) postcard.navigation();
    }

    public static Fragment getStuQuestionListFragment(long resourceId) {
        Postcard postcard = ARouter.getInstance().build("/discover/StuQuestionListFragment");
        postcard.withLong("resource_id", resourceId);
        return (Fragment) postcard.navigation();
    }



    /**
     * No extras. The path is matched as an exact string, including the upper-case TOPTABFragment
     * segment.
     */
    public static Fragment getTopTabFragment() {
        return (Fragment) ARouter.getInstance().build("/base/TOPTABFragment").navigation();
    }

    public static Fragment getVideoRelateFragment(long courseId) {
        Postcard postcard = ARouter.getInstance().build("/course/VideoRelateFragment");
        postcard.withLong("course_id", courseId);
        return (Fragment) postcard.navigation();
    }

    /**
     * Navigates through ARouter with the Activity so the sheet transition can be applied to it.
     * Request code -1 starts the activity without asking for a result, and the null callback means
     * no navigation events are reported.
     */
    public static void openCacheVideo(final long courseId, final int favoriteType, final int videoPosition, final Activity activity) {
        Postcard postcard = ARouter.getInstance().build("/course/CacheVideoActivity");
        postcard.withLong("course_id", courseId);
        postcard.withInt("favorite_type", favoriteType);
        postcard.withInt("video_position", videoPosition);
        postcard.withTransition(R.anim.base_anim_sheet_in, R.anim.base_anim_sheet_out);
        ARouter.getInstance().navigation(activity, postcard, -1, null);
        
    }

    /**
     * The whole parent comment is handed over as a Serializable extra, so
     * CommentBean.ParentCommentData must stay serializable for this to work.
     */
    public static void openCommentDetail(final CommentBean.ParentCommentData parentCommentData) {
        Postcard postcard = ARouter.getInstance().build("/base/CommentDetailActivity");
        postcard.withSerializable("comment_detail", parentCommentData);
        postcard.navigation();
    }

    /**
     * Uses the same route and first two extras as openCourseDetailNewComer, but leaves out
     * new_comer, so the destination finds that key absent.
     */
    public static void openCourseDetail(final long courseId, final int favoriteType) {
        Postcard postcard = ARouter.getInstance().build("/course/CourseDetailActivity");
        postcard.withLong("course_id", courseId);
        postcard.withInt("favorite_type", favoriteType);
        postcard.navigation();
    }

    public static void openCourseList(final int courseKind) {
        Postcard postcard = ARouter.getInstance().build("/course/CourseListActivity");
        postcard.withInt("course_kind", courseKind);
        postcard.navigation();
    }

    public static void openEditTeamMem(final long tid, final long uid, final long activityId) {
        Postcard postcard = ARouter.getInstance().build("/me/EditTeamMemActivity");
        postcard.withLong("tid", tid);
        postcard.withLong("uid", uid);
        postcard.withLong("activity_id", activityId);
        postcard.navigation();
    }

    /**
     * Starts email login with isBindEmail always true, passing reqCode so the result returns to
     * the onActivityResult of context.
     */
    public static void openEmailLogin(Activity context, int reqCode) {
        Postcard postcard = ARouter.getInstance().build("/login/emailLogin");
        postcard.withBoolean("isBindEmail", true);
        ARouter.getInstance().navigation(context, postcard, reqCode, null);
    }

    /**
     * There is no Activity here, so the sheet animation is attached as ActivityOptionsCompat built
     * against the application context rather than through withTransition.
     */
    public static void openJob() {

        Postcard postcard = ARouter.getInstance().build("/discover/JobActivity");
        postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(App.getAppContext(), R.anim.anim_sheet_in, R.anim.anim_sheet_out));
        postcard.navigation();

    }

    public static void openLiveStreamingDetail(long liveID) {
        Postcard postcard = ARouter.getInstance().build("/discover/LiveStreamingDetailActivity");
        postcard.withLong("live_id", liveID);
        postcard.navigation();
    }

    public static void openPhoneLogin() {
        ARouter.getInstance().build("/login/phoneLogin").navigation();
    }

    public static void openAgreement(int type){
        Postcard postcard = ARouter.getInstance().build("/login/AGREEMENT");
        postcard.withInt("type",type);
        postcard.navigation();
    }

    /**
     * The key nShow_id is mixed case and must be read with exactly that spelling.
     */
    public static void openNShowDetails(long showId){
        Postcard postcard = ARouter.getInstance().build("/nshow/details");
        postcard.withLong("nShow_id",showId);
        postcard.navigation();
    }

    /**
     * Same as openCourseDetail plus the new_comer flag.
     */
    public static void openCourseDetailNewComer(final long courseId, final int favoriteType, boolean newComer) {
        Postcard postcard = ARouter.getInstance().build("/course/CourseDetailActivity");
        postcard.withLong("course_id", courseId);
        postcard.withInt("favorite_type", favoriteType);
        postcard.withBoolean("new_comer", newComer);
        postcard.navigation();
    }

    /**
     * Shares the course_id and favorite_type keys with the course detail routes, but targets
     * NewsDetailActivity.
     */
    public static void openNewsDetail(final long courseId, final int favoriteType) {
        Postcard postcard = ARouter.getInstance().build("/course/NewsDetailActivity");
        postcard.withLong("course_id", courseId);
        postcard.withInt("favorite_type", favoriteType);
        postcard.navigation();
    }

    public static void openNotificationCenter(int fragmentTypeFlag) {
        Postcard postcard = ARouter.getInstance().build("/me/NotificationCenterActivity");
        postcard.withInt("fragmentTypeFlag", fragmentTypeFlag);
        postcard.navigation();
    }

    /**
     * The URLs go as a String ArrayList under pre_img_been, and the starting position goes under
     * pre_img_index.
     */
    public static void openPreViewImg(ArrayList<String> urlList, int currentIndex) {
        Postcard postcard = ARouter.getInstance().build("/message/PreViewImgActivity");
        postcard.withStringArrayList("pre_img_been", urlList);
        postcard.withInt("pre_img_index", currentIndex);
        postcard.navigation();
    }

    /**
     * The tags string travels under the key ids.
     */
    public static void openQAPeply(String tags) {
        Postcard postcard = ARouter.getInstance().build("/discover/QAPeplyActivity");
        postcard.withString("ids", tags);
        postcard.navigation();
    }

    /**
     * Besides the question id, the route of QuestionDetailFragment is passed as a string extra
     * under key_fragment_path.
     */
    public static void openQuestionDetail(long questionId) {
        Postcard postcard = ARouter.getInstance().build("/discover/QuestionDetailActivity");
        postcard.withString("key_fragment_path", "/discover/QuestionDetailFragment");
        postcard.withLong("question_id", questionId);
        postcard.navigation();
    }

    public static void openRecommend(int recommendKind) {
        Postcard postcard = ARouter.getInstance().build("/course/RecommendActivity");
        postcard.withInt("recommend_kind", recommendKind);
        postcard.navigation();
    }

    /**
     * The int goes in under planId and the long under taskId, so the receiving screen has to read
     * those keys to get these values.
     */
    public static void openScoreList(int taskID, long uid) {
        Postcard postcard = ARouter.getInstance().build("/discover/ScoreListActivity");
        postcard.withInt("planId", taskID);
        postcard.withLong("taskId", uid);
        postcard.navigation();
    }

    public static void openSearch(int type) {
        Postcard postcard = ARouter.getInstance().build("/course/SearchActivity");
        postcard.withInt("resource_type", type);
        postcard.navigation();
    }

    public static void openSubjectDetail(long courseId, int favoriteType) {
        Postcard postcard = ARouter.getInstance().build("/course/SubjectDetailActivity");
        postcard.withLong("course_id", courseId);
        postcard.withInt("favorite_type", favoriteType);
        postcard.navigation();
    }

    public static void openTaskDetail(long taskId) {
        Postcard postcard = ARouter.getInstance().build("/discover/TaskDetailActivity");
        postcard.withLong("task_id", taskId);
        postcard.navigation();
    }

    public static void openVerCode(String areaCode, String phoneNumber, String email, boolean isLogin) {
        Postcard postcard = ARouter.getInstance().build("/login/verCode");
        postcard.withString("email", email);
        postcard.withString("areaCode", areaCode);
        postcard.withString("phoneNumber", phoneNumber);
        postcard.withBoolean("isLogin", isLogin);
        postcard.navigation();
    }

    /**
     * The plain URL goes under web_url with no token flag. openWebView instead uses
     * web_redirect_url with web_is_need_token set.
     */
    public static void openWebUrl(String webUrl) {
        Postcard postcard = ARouter.getInstance().build("/base/webViewActivity");
        postcard.withString("web_url", webUrl);
        postcard.navigation();
    }

    /**
     * Same web_url key as openWebUrl, plus an id and a type that identify the shown item.
     */
    public static void openWebViewWithId(String url, long webId, int webType) {
        Postcard postcard = ARouter.getInstance().build("/base/webViewActivity");
        postcard.withString("web_url", url);
        postcard.withLong("web_id", webId);
        postcard.withInt("web_type", webType);
        postcard.navigation();
    }

    /**
     * The URL is sent as web_redirect_url with web_is_need_token set to true, marking the page as
     * needing the user token.
     */
    public static void openWebView(String url) {
        Postcard postcard = ARouter.getInstance().build("/base/webViewActivity");
        postcard.withBoolean("web_is_need_token", true);
        postcard.withString("web_redirect_url", url);
        postcard.navigation();
    }


    /**
     * Same as openWebView, plus the web_more flag.
     */
    public static void openWebViewWithMore(String url, boolean showMore) {
        Postcard postcard = ARouter.getInstance().build("/base/webViewActivity");
        postcard.withBoolean("web_is_need_token", true);
        postcard.withString("web_redirect_url", url);
        postcard.withBoolean("web_more", showMore);
        postcard.navigation();
    }

    /**
     * The sheet animation is attached only when isPublish is true. Otherwise the default activity
     * transition applies.
     */
    public static void openWebViewWithPublish(String url, boolean showMore, boolean isPublish) {
        Postcard postcard = ARouter.getInstance().build("/base/webViewActivity");
        postcard.withBoolean("web_is_need_token", true);
        postcard.withString("web_redirect_url", url);
        postcard.withBoolean("web_more", showMore);
        postcard.withBoolean("web_publish", isPublish);
        if (isPublish) {
            postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(App.getAppContext(), R.anim.anim_sheet_in, R.anim.anim_sheet_out));
        }
        postcard.navigation();
    }

    /**
     * Extends openWebViewWithId with title, description, image and target strings under web_title,
     * web_desc, web_image and web_target.
     */
    public static void openWebViewWithInfo(String url, long webId, int webType
            , String webTitle, String webDesc, String webImage, String webTarget) {
        Postcard postcard = ARouter.getInstance().build("/base/webViewActivity");
        postcard.withString("web_url", url);
        postcard.withLong("web_id", webId);
        postcard.withInt("web_type", webType);
        postcard.withString("web_title", webTitle);
        postcard.withString("web_desc", webDesc);
        postcard.withString("web_image", webImage);
        postcard.withString("web_target", webTarget);
        postcard.navigation();
    }

    /**
     * Returns the provider registered at /course/CourseService. The cast requires that route to
     * implement ICourseService.
     */
    public static ICourseService getCourseService(){
        return (ICourseService) ARouter.getInstance().build("/course/CourseService").navigation();
    }
}
