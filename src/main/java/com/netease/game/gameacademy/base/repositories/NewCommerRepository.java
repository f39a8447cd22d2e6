/*
 * Fetches newcomer-program data from the server (batches, the groups of a batch, a group's
 * students, homework and plans, plan resources, study plans, student info and a teacher's homework
 * detail) and exposes each result as LiveData. Every data method follows the same path.
 * createService builds a NewCommerService from the Retrofit returned by HttpUtils.getRetrofit, the
 * method asks that service for an Observable, and FTPReply.subscribe receives the Observable with
 * one consumer for the response and one for any Throwable. Both consumers write only to the
 * LiveData made in that call, so calls share no state and need no order.
 */
package com.netease.game.gameacademy.base.repositories;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NewCommerService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.BatchesBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.GroupBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.HomeworkBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerData;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerResourse;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudyPlanBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.TeacherHomeworkDetail;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Singleton repository for newcomer data. Each getter returns a new LiveData that has no value
 * until the request's callback posts one. Null is posted both for an unsuccessful response and for
 * a thrown error, so callers cannot tell "no data" from "request failed". getGroups is the
 * exception.
 */
public class NewCommerRepository {
    /**
     * Returns the instance held by InstanceHolder. The JVM initialises that nested class on its
     * first use, so the instance is created lazily and only once, with no explicit locking.
     */
    public static NewCommerRepository getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final NewCommerRepository instance = new NewCommerRepository();
    }

    /**
     * Private, so getInstance is the only way to obtain the repository.
     */
    private NewCommerRepository() {
    }

    /**
     * Builds a new service proxy on every call by passing the interface to Retrofit.create.
     * Nothing is cached in this class, so each request uses whatever HttpUtils.getRetrofit returns
     * at that moment.
     */
    private NewCommerService createService() {
        Retrofit http = HttpUtils.getRetrofit();
        NewCommerService service = http.create(NewCommerService.class);
        return service;
    }

    /**
     * Starts one request per call. Calling it twice sends two requests and returns two unrelated
     * LiveData, and an observer of the first never sees the second's result.
     */
    public MutableLiveData<BatchesBean> getBatches() {
        MutableLiveData<BatchesBean> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<BatchesBean>> observable = service.getBatches();
        // The first consumer handles a parsed response and the second any Throwable; each one ends
        // in a single postValue to this call's liveData.
        FTPReply.subscribe(observable, new Consumer<BeanFactory<BatchesBean>>() {
            @Override
            public void accept(BeanFactory<BatchesBean> factory) throws Exception {
                if (factory.isSuccess()) {
                    // postValue may be called from any thread and delivers on the main thread. If
                    // several posts land before the main thread runs, observers see only the last
                    // one.
                    liveData.postValue(factory.getData());
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The Throwable is printed and not rethrown or passed on, so nothing beyond this
                // stack trace records why the request failed.
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * gid and page go to the service unchanged, followed by the constant 100. For example,
     * getGroupStudents("g7", 3) issues service.getGroupStudents("g7", 3, 100). page is not checked
     * here, so a zero or negative value is left for the server to handle.
     */
    public MutableLiveData<NewCommerData<StudentBean>> getGroupStudents(String gid,int page) {
        MutableLiveData<NewCommerData<StudentBean>> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<NewCommerData<StudentBean>>> observable = service.getGroupStudents(gid,page,100);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<NewCommerData<StudentBean>>>() {
            @Override
            public void accept(BeanFactory<NewCommerData<StudentBean>> factory) throws Exception {
                if (factory.isSuccess()) {
                    NewCommerData<StudentBean> data = factory.getData();
                    liveData.postValue(data);
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Same contract as getGroupStudents: fixed page size of 100, and null on an unsuccessful
     * response or an error.
     */
    public MutableLiveData<NewCommerData<HomeworkBean>> getGroupHomeworks(String gid,int page) {
        MutableLiveData<NewCommerData<HomeworkBean>> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<NewCommerData<HomeworkBean>>> observable = service.getGroupHomeworks(gid,page,100);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<NewCommerData<HomeworkBean>>>() {
            @Override
            public void accept(BeanFactory<NewCommerData<HomeworkBean>> factory) throws Exception {
                if (factory.isSuccess()) {
                    NewCommerData<HomeworkBean> data = factory.getData();
                    liveData.postValue(data);
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Calls service.getGroupPlan with the same gid, page and 100 arguments as the other group
     * getters. The posted type is the same NewCommerData of NewCommerResourse that
     * getPlanResources and getStudyPlan post.
     */
    public MutableLiveData<NewCommerData<NewCommerResourse>> getGroupPlans(String gid,int page) {
        MutableLiveData<NewCommerData<NewCommerResourse>> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<NewCommerData<NewCommerResourse>>> observable = service.getGroupPlan(gid,page,100);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<NewCommerData<NewCommerResourse>>>() {
            @Override
            public void accept(BeanFactory<NewCommerData<NewCommerResourse>> factory) throws Exception {
                if (factory.isSuccess()) {
                    NewCommerData<NewCommerResourse> data = factory.getData();
                    liveData.postValue(data);
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Both failure paths here post a new empty ArrayList where the other getters post null. A
     * failure therefore reaches observers looking the same as a successful reply that lists no
     * groups.
     */
    public MutableLiveData<List<GroupBean>> getGroups(int batch) {
        MutableLiveData<List<GroupBean>> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<List<GroupBean>>> observable = service.getGroups(batch);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<List<GroupBean>>>() {
            @Override
            public void accept(BeanFactory<List<GroupBean>> factory) throws Exception {
                if (factory.isSuccess()) {
                    liveData.postValue(factory.getData());
                }else{
                    // A new list is built for each failure, so separate posts never share one list
                    // object.
                    liveData.postValue(new ArrayList<GroupBean>());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(new ArrayList<GroupBean>());
            }
        });
        return liveData;
    }

    /**
     * planId selects the plan. For example, getPlanResources(12, 1) issues
     * service.getPlanResourse(12, 1, 100).
     */
    public MutableLiveData<NewCommerData<NewCommerResourse>> getPlanResources(int planId,int page) {
        MutableLiveData<NewCommerData<NewCommerResourse>> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<NewCommerData<NewCommerResourse>>> observable = service.getPlanResourse(planId,page,100);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<NewCommerData<NewCommerResourse>>>() {
            @Override
            public void accept(BeanFactory<NewCommerData<NewCommerResourse>> factory) throws Exception {
                if (factory.isSuccess()) {
                    NewCommerData<NewCommerResourse> data = factory.getData();
                    liveData.postValue(data);
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    public MutableLiveData<NewCommerData<NewCommerResourse>> getStudyPlan(int batch) {
        // MediatorLiveData is a subclass of MutableLiveData. This method adds no sources to it, so
        // it behaves like the plain MutableLiveData the other getters use.
        MutableLiveData<NewCommerData<NewCommerResourse>> liveData = new MediatorLiveData<>();
        NewCommerService service = createService();
        // Takes no page argument. For example, getStudyPlan(4) issues service.getStudyPlan(4,
        // 100), unlike getGroupPlans, which also passes a page.
        Observable<BeanFactory<NewCommerData<NewCommerResourse>>> observable = service.getStudyPlan(batch,100);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<NewCommerData<NewCommerResourse>>>() {
            @Override
            public void accept(BeanFactory<NewCommerData<NewCommerResourse>> factory) throws Exception {
                if (factory.isSuccess()) {
                    NewCommerData<NewCommerResourse> data = factory.getData();
                    liveData.postValue(data);
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * The service returns an ObjectDataBean rather than a BeanFactory, so the payload is read with
     * getObjectData instead of getData; the success-or-null rule is unchanged.
     */
    public MutableLiveData<StudentBean> getStudentInfo(int uid) {
        MutableLiveData<StudentBean> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<ObjectDataBean<StudentBean>> observable = service.getStudentInfo(uid);
        FTPReply.subscribe(observable, new Consumer<ObjectDataBean<StudentBean>>() {
            @Override
            public void accept(ObjectDataBean<StudentBean> factory) throws Exception {
                if (factory.isSuccess()) {
                    liveData.postValue(factory.getObjectData());
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Sends only batch, with no page or 100 argument. It posts the list taken out of the
     * NewCommerData envelope rather than the envelope itself, so observers receive
     * List<StudyPlanBean> directly.
     */
    public MutableLiveData<List<StudyPlanBean>> getBatchStudyPlans(int batch) {
        MutableLiveData<List<StudyPlanBean>> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<NewCommerData<StudyPlanBean>>> observable = service.getBatchStudyPlan(batch);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<NewCommerData<StudyPlanBean>>>() {
            @Override
            public void accept(BeanFactory<NewCommerData<StudyPlanBean>> factory) throws Exception {
                if (factory.isSuccess()) {
                    liveData.postValue(factory.getData().getDatas());
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Four arguments reach the service: uid, homeWorkId as a long, page, and the constant 100. For
     * example, (5, 900L, 1) becomes getTeacherHomeworkDetail(5, 900L, 1, 100).
     */
    public MutableLiveData<TeacherHomeworkDetail> getTeacherHomeworkDetail(int uid,long homeWorkId,int page) {
        MutableLiveData<TeacherHomeworkDetail> liveData = new MutableLiveData<>();
        NewCommerService service = createService();
        Observable<BeanFactory<TeacherHomeworkDetail>> observable = service.getTeacherHomeworkDetail(uid,homeWorkId,page,100);
        FTPReply.subscribe(observable, new Consumer<BeanFactory<TeacherHomeworkDetail>>() {
            @Override
            public void accept(BeanFactory<TeacherHomeworkDetail> factory) throws Exception {
                if (factory.isSuccess()) {
                    liveData.postValue(factory.getData());
                }else{
                    liveData.postValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                liveData.postValue(null);
            }
        });
        return liveData;
    }
}
