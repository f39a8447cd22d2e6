/*
 * Loads the student's surveys page by page through Retrofit's SurveyService. Each returned record
 * becomes a SurveyModel with a status, and all of them are kept in one sorted list. offset and
 * hasMore carry the paging position across calls. refresh resets offset and clears the list before
 * it requests the first page. Each finished load posts on surveyLoaded, true on success and false
 * on error, and the list fragment observes this to redraw.
 */
package com.netease.game.gameacademy.discover.newcomer.survey;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.SurveyService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.survey.SurveyDataBean;

import io.reactivex.functions.Consumer;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SurveyViewModel extends AndroidViewModel {

    /**
     * This is the list handed to the fragment's adapter. It only ever receives SurveyModel items,
     * which Collections.sort orders through compareTo.
     */
    public List surveys = new ArrayList();
    public boolean hasMore;
    /**
     * Counts the records already received from the server, including ones not added to surveys.
     */
    private int offset;

    public MutableLiveData<Boolean> surveyLoaded = new MutableLiveData<>();

    public SurveyViewModel(@NonNull Application application)  {
        super(application);
    }

    public void loadSurveys(){

        Retrofit retrofit = HttpUtils.getRetrofit();
        SurveyService surveyService = retrofit.create(SurveyService.class);
        final int limit = 10;
        // Requests pages of 10 from offset. Only a successful response with a non-null list
        // changes state; a failure leaves the list, offset and hasMore untouched and posts
        // false.
        FTPReply.subscribe(surveyService.getStudentSurveyList(offset,limit),  new Consumer<ArrayDataBean<SurveyDataBean>>() {
                    @Override
                    public void accept(ArrayDataBean<SurveyDataBean> bean) throws Exception {
                        if (bean.isSuccess() && bean.getDataList() != null){
                            List<SurveyDataBean> items = bean.getDataList();
                            for (SurveyDataBean newcomerTask:items){
                                SurveyModel item = new SurveyModel(newcomerTask.id,newcomerTask.title,newcomerTask.coverUrl);
                                long now = System.currentTimeMillis();
                                // With num 0, an end time already reached gives status 0 and a
                                // future one gives status 1. Otherwise, type 1 records are dropped
                                // and the rest get status 2.
                                if (newcomerTask.num == 0 ){
                                    if (now >= newcomerTask.endTime){
                                        item.updateStatus(0,newcomerTask.endTime);
                                    }
                                    else {
                                        item.updateStatus(1,newcomerTask.endTime);
                                    }
                                }else if (newcomerTask.type == 1){
                                    item = null;
                                }
                                else {
                                    item.updateStatus(2,newcomerTask.endTime);
                                }
                                if (item != null ){
                                    surveys.add(item);
                                }
                            }
                            // The whole list is re-sorted after each page, so rows from a new page
                            // can land among earlier ones.
                            Collections.sort(surveys);
                            // Advances by the records received, not the rows kept: 10 records with
                            // 3 dropped add 7 rows but move offset by 10.
                            offset += items.size();
                            hasMore = bean.hasMore();
                            // postValue may be called from any thread, and the observer receives
                            // the value on the main thread. A response that is not a success, or
                            // that has no list, posts nothing.
                            surveyLoaded.postValue(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Load errors end the load without changing the list
                        surveyLoaded.postValue(false);
                    }
                });
    }
    public void refresh(){
        // The list is emptied at once, before the first page arrives.
        offset = 0;
        surveys.clear();
        loadSurveys();
    }
}
