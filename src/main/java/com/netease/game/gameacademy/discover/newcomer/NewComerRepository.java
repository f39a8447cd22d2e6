/*
 * Singleton that turns attachment API calls into LiveData for the UI and reports whether the
 * current user counts as a newcomer. Each getter creates a fresh MutableLiveData, hands the
 * Retrofit request to FTPReply.subscribe and returns the LiveData at once. The value arrives later
 * through postValue: the response's object data on success, otherwise null, so observers must
 * handle null.
 */
package com.netease.game.gameacademy.discover.newcomer;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NewComerCourseService;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.utils.UserManager;

import io.reactivex.functions.Consumer;

public class NewComerRepository {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static NewComerRepository instance = new NewComerRepository();

    private NewComerRepository() {
    }

    public static NewComerRepository getInstance() {
        return instance;
    }

    /**
     * Only role 2 returns false; role 1, 0 or any other value returns true.
     */
    public boolean isNewComer() {
        int roles = UserManager.getInstance().getRoles();
        if (roles == 1)
            return true;
        if (roles == 2)
            return false;
        return true;
    }

    public MutableLiveData<AttachInfo> getAttachment(long attachId) {
        final MutableLiveData data = new MutableLiveData<>();
        // The consumer casts every response to ObjectDataBean and posts either its object data or
        // null.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(NewComerCourseService.class).getAttachment(attachId), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ObjectDataBean bean = (ObjectDataBean) o;
                if (bean.isSuccess()) {
                    data.postValue(bean.getObjectData());
                } else {
                    data.postValue(null);
                }
            }
        });
        return data;
    }

    public MutableLiveData<AttachInfo> getTaskAttachment(long attachId) {
        final MutableLiveData data = new MutableLiveData<>();
        FTPReply.subscribe(HttpUtils.getRetrofit().create(NewComerCourseService.class).getTaskAttachment(attachId), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ObjectDataBean bean = (ObjectDataBean) o;
                if (bean.isSuccess()) {
                    data.postValue(bean.getObjectData());
                } else {
                    data.postValue(null);
                }
            }
        });
        return data;
    }

    /**
     * Same flow as getAttachment, but the request is keyed by plan, task and attachment ids.
     */
    public MutableLiveData<AttachInfo> getTeacherTaskAttachment(int planId, long taskId, long attachId) {
        final MutableLiveData data = new MutableLiveData<>();
        FTPReply.subscribe(HttpUtils.getRetrofit().create(NewComerCourseService.class).getTeacherTaskAttachment(planId, taskId, attachId), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ObjectDataBean bean = (ObjectDataBean) o;
                if (bean.isSuccess()) {
                    data.postValue(bean.getObjectData());
                } else {
                    data.postValue(null);
                }
            }
        });
        return data;
    }

}
