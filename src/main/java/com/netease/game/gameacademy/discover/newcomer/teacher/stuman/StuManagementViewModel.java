/*
 * Holds the LiveData the student management screen observes and starts the network loads that fill
 * them. loadFilters fetches batches and categories together and posts them as one list with
 * batches first, loadStudents posts one page of students, and addRecord posts the result of saving
 * a communication record. The error paths post an FTPReply.networkFailure bean instead of leaving
 * the data unset, so observers also run when a request fails.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.stuman;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.FilterListBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StuManagementViewModel extends AndroidViewModel {

    /**
     * Observed by StuManagementFragment for each student page response.
     */
    public MutableLiveData<BeanFactory<StudentListBean>> studentListData =  new MutableLiveData<>();
    /**
     * Two elements on success, batches at 0 and categories at 1; a single failure bean on error,
     * so readers must check the result before indexing 1.
     */
    public MutableLiveData<List<BeanFactory<FilterListBean>>> filterListData =  new MutableLiveData<>();
    /**
     * Receives the response or failure bean from addRecord.
     */
    public MutableLiveData<BeanFactory> recordResultData = new MutableLiveData<>();

    public StuManagementViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadFilters() {
        // zip emits only after both requests have produced a value, so the list always pairs one
        // batch result with one category result; if either request errors, onError runs and no
        // pair is built. Each source runs on the io scheduler, and results are delivered on the
        // main thread.
        Observable.zip(StuManagementRepository.getInstance().getBatches().subscribeOn(Schedulers.io()),
                StuManagementRepository.getInstance().getCategories().subscribeOn(Schedulers.io()),
                new BiFunction<Object, Object, Object>() {
                    @Override
                    public Object apply(Object batches, Object categories) throws Exception {
                        // Casts are needed because the BiFunction is declared over Object.
                        BeanFactory<FilterListBean> batchFilter = (BeanFactory<FilterListBean>) batches;
                        BeanFactory<FilterListBean> catFilter = (BeanFactory<FilterListBean>) categories;
                        List<BeanFactory<FilterListBean>> filtersInfo = new ArrayList<>();
                        // The fixed positions are the indices the fragment reads: 0 for batches, 1
                        // for categories.
                        filtersInfo.add(0, batchFilter);
                        filtersInfo.add(1, catFilter);
                        return filtersInfo;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) { }

                    @Override
                    public void onNext(Object o) {
                        List<BeanFactory<FilterListBean>> filters = (List<BeanFactory<FilterListBean>>) o;
                        filterListData.postValue(filters);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        List<BeanFactory<FilterListBean>> retBads = new ArrayList<>();
                        // A one-element list; the fragment's check fails on it and filterLoaded
                        // stays false, so a later refresh retries.
                        retBads.add(FTPReply.networkFailure());
                        filterListData.postValue(retBads);
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Offset and limit pass straight to the repository; the fragment uses a page size of 10.
     */
    public void loadStudents(long batchId, String categoryIds, long offset, long limit) {
        FTPReply.subscribe(StuManagementRepository.getInstance().getStudents(batchId, categoryIds, offset, limit),
                new Consumer<BeanFactory<StudentListBean>>() {
                    @Override
                    public void accept(BeanFactory<StudentListBean> studentBeanBeanFactory) throws Exception {
                        studentListData.postValue(studentBeanBeanFactory);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Posting a failure bean lets the fragment's observer still re-enable
                        // refresh and finish the load-more.
                        studentListData.postValue(FTPReply.networkFailure());
                    }
                });
    }

    /**
     * The outcome, success bean or networkFailure, is posted to recordResultData.
     */
    public void addRecord(int studentId, String content, int level) {
        FTPReply.subscribe(StuManagementRepository.getInstance().addRecord(studentId, content, level),
                new Consumer<BeanFactory>() {
                    @Override
                    public void accept(BeanFactory beanFactory) throws Exception {
                        recordResultData.postValue(beanFactory);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        recordResultData.postValue(FTPReply.networkFailure());
                    }
                });
    }
}
