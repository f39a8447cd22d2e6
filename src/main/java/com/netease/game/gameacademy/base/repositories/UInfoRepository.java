/*
 * Caches the signed-in user's profile in a lazily created singleton and wraps the profile-related
 * server calls: auth info, profile fetch, registration, feedback, and edits to career direction,
 * avatar, gender, nickname and signature. Each call builds a UserService proxy from HttpUtils'
 * Retrofit instance and hands the request to FTPReply.subscribe with a result handler and an error
 * handler. Edit handlers that see success patch the cached userInfo when it is set, post true to
 * infoUpdated, and then report to an optional HttpUtils.Callback. Fetching user 0 replaces
 * userInfo and fills UserManager and the crash-report fields, and both registration paths trigger
 * that fetch. Feedback runs in stages: collect logs, upload files, then post a JSON body built
 * from the upload result map.
 */
package com.netease.game.gameacademy.base.repositories;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyPostEntity;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.UploadLogs;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.user.FeedbackRequestModel;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.file.FileUploadHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UInfoRepository {
    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static UInfoRepository getInstance() {
        if (instance == null) {
            synchronized (UInfoRepository.class) {
                if (instance == null) {
                    instance = new UInfoRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Null until fetchUserInfo(0) succeeds; every edit handler checks it before patching, so edits
     * made before that fetch reach the server but leave no local copy.
     */
    public UserInfoThumbnailBean userInfo;
    /**
     * Only ever posted true, through postValue, so handlers can signal from any thread; observers
     * should treat each emission as "profile changed, re-read userInfo".
     */
    public MutableLiveData<Boolean> infoUpdated = new MutableLiveData<>();
    /**
     * One LiveData shared by every updateAvatar call, so an observer of an earlier call also sees
     * the results of later uploads.
     */
    private MutableLiveData<Boolean> avatarUpdated = new MutableLiveData<>();

    /**
     * volatile so that a thread reading a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile UInfoRepository instance;
    private UInfoRepository() {
    }

    /**
     * The callback gets onSuccess even when the data object is null, but infoUpdated is posted
     * only for non-null data; a server-side failure and a thrown error both end in onFailure.
     */
    public void fetchUserAuthInfo(HttpUtils.Callback<UserInfoBean.ObjectBean> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .getUserAuthInfo(), userInfoRespModel -> {
                            if (userInfoRespModel.isSuccess()) {
                                UserInfoBean.ObjectBean info = userInfoRespModel.getData().getObject();
                                if (info != null) {
                                    infoUpdated.postValue(true);
                                }
                                if (callback != null) {
                                    callback.onSuccess(info);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        }
                        , throwable -> {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        });
    }

    /**
     * Passing 0 loads the signed-in user and refreshes session state (see UserInfoConsumer). No
     * callback is passed, so a nonzero id leaves no visible result here.
     */
    public void fetchUserInfo(long userId) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .getUserInfo(userId), new UserInfoConsumer(this, userId, null),
                new UserInfoErrorConsumer(this, null));
    }

    /**
     * The arguments are forwarded unchanged; success does not touch userInfo, it only posts
     * infoUpdated before calling back.
     */
    public void submitAuthInfo(String realName, int degree, int identify, String idCard, int sex, String school, String major, String photoPath,
                               HttpUtils.Callback<BaseBean> callback) {

        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .postAuthInfo(realName, degree, identify, idCard, sex, school, major, photoPath), baseBean -> {
                    if (baseBean.isSuccess()) {
                        infoUpdated.postValue(true);
                        if (callback != null) {
                            callback.onSuccess(baseBean);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onFailure();
                    }
                });

    }

    /**
     * Unlike the gender and signature edits, infoUpdated is posted even when no user is cached;
     * the callback receives the response status code, not the bean.
     */
    public void updateCareerDirection(int direction, HttpUtils.Callback<Integer> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .postDirection(direction), baseBean -> {
                    if (baseBean.isSuccess()) {
                        if (userInfo != null) {
                            userInfo.setCareerDirection(direction);
                        }
                        infoUpdated.postValue(true);

                        if (callback != null) {
                            callback.onSuccess(baseBean.getStatus());
                        }
                        // Runs after the caller's callback, so category lists are refreshed for
                        // the new direction only once the caller has been told.
                        RouterUtils.getCourseService().refreshCategories();
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 上传用户头像
     */
    public MutableLiveData<Boolean> updateAvatar(String path) {
        // OkHttp streams the file when the request body is written, so the path must still be
        // readable when the upload actually runs.
        File file = new File(path);
        RequestBody headPic = RequestBody.create(MediaType.parse("image/*"), file);
        // The server receives the image as the multipart field "headPic", named after the local
        // file.
        MultipartBody.Part headProvided = MultipartBody.Part.createFormData("headPic", file.getName(), headPic);

        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .changeAvatar(headProvided), baseBean -> {
                    // Reports true only when a user is cached; a successful upload with userInfo
                    // still null is posted as false.
                    if (baseBean.isSuccess() && userInfo != null) {
                        // The local file path, not a server URL, is stored as the head picture, so
                        // later reads of userInfo show the local file.
                        userInfo.setHeadPicUrl(path);
                        infoUpdated.postValue(true);
                        avatarUpdated.postValue(true);
                    } else {
                        avatarUpdated.postValue(false);
                    }
                }, throwable -> {
                    avatarUpdated.postValue(false);
                });
        // Returned before the upload finishes; callers observe it for the true or false result.
        return avatarUpdated;
    }

    /**
     * 上传用户反馈
     */
    public void uploadFeedbackFiles(String feedback, List<String> urlPathList, HttpUtils.Callback<BaseBean> callback) {
        // Log collection is deferred until subscription; its single emitted value is passed on
        // below as url.
        FTPReply.subscribe(new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                observer.onNext(UploadLogs.collectLogs());
                observer.onComplete();
            }
        }, (url) -> {
            // With pictures, the files are uploaded along with the log result; without them, only
            // the log result goes up. Both callbacks lead into submitFeedback.
            if (urlPathList!=null && urlPathList.size()>0) {
                FileUploadHelper.uploadFiles(urlPathList, url, new FeedbackUploadCallback(this, feedback, callback));
            } else {
                FileUploadHelper.uploadFiles(null, url, new LogOnlyUploadCallback(this, feedback, callback));
            }
        }, (throwable -> {
            callback.onFailure();
        }));
    }

    /**
     * Builds the feedback body from the upload result map: key 1 holds log URLs, of which only the
     * first is used, and key 0 holds picture URLs. For example, {0: ["a", ""], 1: ["L"]} gives log
     * "L" and one Pic "a", because the blank URL is skipped.
     */
    static void submitFeedback(UInfoRepository repository, String desc, Map<Integer, List<String>> map, HttpUtils.Callback<BaseBean> callback) {
        // The timestamp is taken when the body is built and sent alongside it.
        String time = BlurBitmapUtil.getCurrentTime();
        FeedbackRequestModel feedbackRequestModel = new FeedbackRequestModel();
        feedbackRequestModel.feedback = desc;
        List<String> logs = map.get(1);
        if (null != logs && logs.size() > 0) {
            feedbackRequestModel.log = logs.get(0);
        } else {
            // A missing or empty log list becomes "" rather than null, so the field is always
            // present in the JSON.
            feedbackRequestModel.log = "";
        }

        List<String> picUrl = map.get(0);
        if (null != picUrl && picUrl.size()>0) {
            int feedBackSize = picUrl.size();
            // Capacity comes from the raw count, but blank URLs are dropped below, so the list may
            // end up shorter.
            feedbackRequestModel.picList = new ArrayList<>(feedBackSize);
            for (String url: picUrl) {
                if (!TextUtils.isEmpty(url)) {
                    FeedbackRequestModel.Pic pic = new FeedbackRequestModel.Pic(url);
                    feedbackRequestModel.picList.add(pic);
                }
            }
        } else {
            // An empty list rather than null, so the JSON always carries a picList array.
            feedbackRequestModel.picList = new ArrayList<>();
        }

        String feedBackJson = HttpUtils.getGson().toJson(feedbackRequestModel);
        if (!TextUtils.isEmpty(feedBackJson)) {
            // The JSON is posted together with the timestamp, the visitor id held by UserManager
            // and the app's version name.
            FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                    .postFeedback(feedBackJson, 2, time, UserManager.getInstance().getVisitorId(), AppUtils.getAppVersionName()),
                    new FeedbackPostedConsumer(repository, callback),
                    new FeedbackErrorConsumer(repository, callback));
        }
    }

    /**
     * 更新性别
     */
    public void updateGender(int gender, HttpUtils.Callback<Integer> callback) {
        // Here infoUpdated is posted only when a user is cached, and the callback receives the
        // response status code.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .changeGender(gender), baseBean -> {
                    if (baseBean.isSuccess()) {
                        if (userInfo != null) {
                            userInfo.setGender(gender);
                            infoUpdated.postValue(true);
                        }
                        if (callback!=null) {
                            callback.onSuccess(baseBean.getStatus());
                        }
                    } else {
                        if (callback!=null) {
                            callback.onFailure();
                        }
                    }
                }, throwable -> {
                    if (callback!=null) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 修改昵称
     */
    public void updateNickname(String nickname, HttpUtils.Callback<BaseBean> callback) {
        // The callback gets onSuccess with the bean whether or not the server reported success, so
        // callers must check isSuccess themselves; only the error path reaches onFailure.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .changeNick(nickname), baseBean -> {
                    if (baseBean.isSuccess() && userInfo != null) {
                        userInfo.setName(nickname);
                        infoUpdated.postValue(true);
                    }
                    if(null!=callback){
                        callback.onSuccess(baseBean);
                    }
                }, throwable -> {
                    if(null!=callback){
                        callback.onFailure();
                    }
                });
    }

    /**
     * 注册
     */
    public void registerAccount(int degree, String photoPath, int identify,
                                String name, String realName, boolean skip, HttpUtils.Callback<BaseBean> callback) {
        // The avatar is optional: with an empty path no file part is built and null is passed in
        // its place.
        MultipartBody.Part headProvided = null;
        if(!TextUtils.isEmpty(photoPath)){
            File file = new File(photoPath);
            RequestBody headPic = RequestBody.create(MediaType.parse("image/*"), file);
            headProvided = MultipartBody.Part.createFormData("headPic", file.getName(), headPic);
        }

        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .register(
                        MultipartBody.Part.createFormData("degree", degree+""),
                        headProvided,
                        MultipartBody.Part.createFormData("identify", identify+""),
                        MultipartBody.Part.createFormData("name", name),
                        MultipartBody.Part.createFormData("realName", realName),
                        MultipartBody.Part.createFormData("skip", skip+"")), baseBean -> {
                    if (baseBean.isSuccess()) {
                        // This only starts the profile reload, so userInfo may still hold the old
                        // value when the callback below runs.
                        fetchUserInfo(0);

                        if(null!=callback){
                            callback.onSuccess(baseBean);
                        }
                    } else {
                        if(null!=callback){
                            callback.onFailure();
                        }
                    }
                }, throwable -> {
                    if(null!=callback){
                        callback.onFailure();
                    }
                });
    }

    /**
     * Fire-and-forget: errors are ignored and nothing is reported back; success just reloads the
     * signed-in user.
     */
    public void skipRegister() {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .registerSkip(true), baseBean -> {
                    if (baseBean.isSuccess()) {
                        fetchUserInfo(0);
                    }
                }, throwable -> {
                });
    }

    /**
     * 修改签名
     */
    public void updateSign(String sign, HttpUtils.Callback<Integer> callback) {
        // Same pattern as updateGender: local patch and infoUpdated only when a user is cached,
        // and the status code goes to the callback.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(UserService.class)
                .changeSign(sign), baseBean -> {
                    if (baseBean.isSuccess()) {
                        if (userInfo != null) {
                            userInfo.setSign(sign);
                            infoUpdated.postValue(true);
                        }
                        if (callback != null) {
                            callback.onSuccess(baseBean.getStatus());
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * Handles a profile response. Id 0 marks the signed-in user, whose data replaces the
     * repository cache and feeds session state; for other ids the data is only forwarded.
     */
    static class UserInfoConsumer implements Consumer<ObjectDataBean<UserInfoThumbnailBean>> {
        final UInfoRepository repository;

        final long userId;

        final HttpUtils.Callback callback;

        UserInfoConsumer(UInfoRepository repository, long j, HttpUtils.Callback callback) {
            this.repository = repository;
            this.userId = j;
            this.callback = callback;
        }

        @Override
        public void accept(ObjectDataBean<UserInfoThumbnailBean> objectDataBean) throws Exception {
            if (objectDataBean.isSuccess()) {
                UserInfoThumbnailBean userInfo = objectDataBean.getObjectData();
                if (userInfo != null) {
                    // Only the id-0 path writes shared state, so fetching another user's profile
                    // never overwrites the cached signed-in user.
                    if (this.userId == 0) {
                        this.repository.userInfo = userInfo;
                        this.repository.infoUpdated.postValue(true);
                        // The visitor id is the numeric profile id as a string, while studentId is
                        // stored separately as the user id.
                        UserManager.getInstance().setVisitorId(String.valueOf(userInfo.getId()));
                        UserManager.getInstance().setRoles(userInfo.getRoles());
                        UserManager.getInstance().setUserId(userInfo.studentId);
                        // Attach the user to crash reports
                        String uid = String.valueOf(userInfo.getId());
                        String name = userInfo.getName();
                        // Changes the crash handler's default post entity, so later crash reports
                        // carry this uid and username.
                        MyPostEntity postEntity = AndroidCrashHandler.getInstance().getNetworkUtils().getDefaultPostEntity();
                        postEntity.setParam("uid", uid);
                        postEntity.setParam("username", name);
                        LoginRepository.getInstance().setLoggedIn(true);
                        // The flag is cleared before navigating, so later profile fetches do not
                        // open the completion screen again.
                        if (HttpUtils.loginInfo.isFirstLogin()) {
                            HttpUtils.loginInfo.setFirstLogin(false);
                            ARouter.getInstance().build("/me/CompleteInfoActivity").navigation();
                        }
                    }
                    if (this.callback != null) {
                        this.callback.onSuccess(userInfo);
                    }
                }
                // A successful response with null data fires neither onSuccess nor onFailure.
                return;
            }
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }

    /**
     * Maps any thrown error to onFailure; the repository argument is not kept.
     */
    static class UserInfoErrorConsumer implements Consumer<Throwable> {
        final HttpUtils.Callback callback;

        UserInfoErrorConsumer(UInfoRepository repository, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Throwable th) throws Exception {
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }

    /**
     * Bridges the file upload to submitFeedback: the upload result object is cast to a Map keyed
     * as submitFeedback expects, and an upload failure goes straight to the caller.
     */
    static class FeedbackUploadCallback implements HttpUtils.Callback {
        final UInfoRepository repository;

        final String feedback;

        final HttpUtils.Callback callback;

        FeedbackUploadCallback(UInfoRepository repository, String str, HttpUtils.Callback callback) {
            this.repository = repository;
            this.feedback = str;
            this.callback = callback;
        }

        @Override
        public void onFailure() {
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }

        @Override
        public void onSuccess(Object obj) {
            // The caller's callback is handed on, so it is eventually completed by the feedback
            // post rather than by the upload.
            UInfoRepository.submitFeedback(this.repository, this.feedback, (Map) obj, this.callback);
        }
    }

    /**
     * Used when no pictures were given. Otherwise it behaves like FeedbackUploadCallback: the upload map
     * goes on to submitFeedback.
     */
    static class LogOnlyUploadCallback implements HttpUtils.Callback {
        final UInfoRepository repository;

        final String feedback;

        final HttpUtils.Callback callback;

        LogOnlyUploadCallback(UInfoRepository repository, String str, HttpUtils.Callback callback) {
            this.repository = repository;
            this.feedback = str;
            this.callback = callback;
        }

        @Override
        public void onFailure() {
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }

        @Override
        public void onSuccess(Object obj) {
            UInfoRepository.submitFeedback(this.repository, this.feedback, (Map) obj, this.callback);
        }
    }

    /**
     * Forwards the response bean to onSuccess without checking isSuccess, so a server-side
     * rejection reaches the caller as success.
     */
    static class FeedbackPostedConsumer implements Consumer<BaseBean> {

        final HttpUtils.Callback callback;

        FeedbackPostedConsumer(UInfoRepository repository, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(BaseBean baseBean) {
            if (this.callback != null) {
                this.callback.onSuccess(baseBean);
            }
        }
    }

    static class FeedbackErrorConsumer implements Consumer<Throwable> {

        final HttpUtils.Callback callback;

        FeedbackErrorConsumer(UInfoRepository repository, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Throwable th) {
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }
}
