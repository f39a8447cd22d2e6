/*
 * Lazily created singleton that wraps the Retrofit StuManagementService, created from HttpUtils'
 * Retrofit alongside the instance on the first getInstance call. Filter, student and record calls
 * return the service Observables for callers to subscribe to, while communication history and
 * recruitment info are subscribed here and handed back as LiveData. In the LiveData methods the
 * error callback posts a bean built from the Throwable, so observers get a value instead of an
 * exception.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.stuman;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.teacher.StuManagementService;
import com.netease.game.gameacademy.base.network.bean.ArrayBaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.CommunicationHistoryInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.RecruitmentInfo;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.FilterListBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StuManagementRepository {
    /**
     * volatile so the unlocked null check in getInstance sees a fully published instance.
     */
    private volatile static StuManagementRepository instance;
    private volatile static StuManagementService service;

    private StuManagementRepository() { }

    public static StuManagementRepository getInstance() {
        // Double-checked locking: the outer check skips the lock once created, and the inner check
        // stops two threads that both passed the outer check from creating two instances.
        if (instance == null) {
            synchronized (StuManagementRepository.class) {
                if (instance == null) {
                    instance = new StuManagementRepository();
                    service = HttpUtils.getRetrofit().create(StuManagementService.class);
                }
            }
        }
        return instance;
    }

    public Observable<BeanFactory<FilterListBean>> getBatches() {
        return service.getBatches();
    }

    public Observable<BeanFactory<FilterListBean>> getCategories() {
        return service.getCategories();
    }

    /**
     * Offset and limit are forwarded unchanged; the fragment asks for pages of 10.
     */
    public Observable<BeanFactory<StudentListBean>> getStudents(long batchId, String categoryIds,
                                                                long offset, long limit) {
        return service.getStudents(batchId, categoryIds, offset, limit);
    }

    /**
     * Posts the record as a JSON body, e.g. (5, "ok", 3) gives studentId 5, content "ok" and
     * desireLevel 3, with content type application/json in UTF-8.
     */
    public Observable<BeanFactory> addRecord(int studentId, String content, int desireLevel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", studentId);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("desireLevel", desireLevel);
        String jsonStr = GsonUtils.toJson(jsonObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return service.addRecord(requestBody);
    }

    /**
     * Each call returns a fresh LiveData that receives one value when the request ends; postValue
     * is used because the callback need not run on the main thread.
     */
    public MutableLiveData<ArrayBaseBean<CommunicationHistoryInfo>> getCommunicationHistory(final int studentId, int pageIndex) {
        final MutableLiveData<ArrayBaseBean<CommunicationHistoryInfo>> liveData = new MutableLiveData<>();
        FTPReply.subscribe(service.getCommunicationHistory(studentId, pageIndex),
                new Consumer<ArrayBaseBean<CommunicationHistoryInfo>>() {
                    @Override
                    public void accept(ArrayBaseBean<CommunicationHistoryInfo> communicationHistoryArrayBaseBean) throws Exception {
                        liveData.postValue(communicationHistoryArrayBaseBean);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure becomes a bean built from the throwable, so observers can
                        // treat success and error through the same type.
                        liveData.postValue(ArrayBaseBean.toArrayBaseBean(throwable));
                    }
                });
        return liveData;
    }

    /**
     * Same pattern as getCommunicationHistory, keyed by desireId, with failures converted through
     * ObjectDataBean.toObjectDataBean.
     */
    public MutableLiveData<ObjectDataBean<RecruitmentInfo>> getRecruitmentInfo(int desireId) {
        final MutableLiveData<ObjectDataBean<RecruitmentInfo>> liveData = new MutableLiveData<>();
        FTPReply.subscribe(service.getRecruitmentInfo(desireId),
                new Consumer<ObjectDataBean<RecruitmentInfo>>() {
                    @Override
                    public void accept(ObjectDataBean<RecruitmentInfo> recruitmentInfoObjectDataBean) throws Exception {
                        liveData.postValue(recruitmentInfoObjectDataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue(ObjectDataBean.toObjectDataBean(throwable));
                    }
                });
        return liveData;
    }
}
