/*
 * Loads plan pages from StudentPlanService through one process-wide instance that keeps the paging
 * cursor. Each successful response stores the next offset, step, timestamp and hasMore flag, which
 * the following load sends back. A refresh zeros them first. Failures leave the cursor as it was,
 * so the next load-more asks for the same page again.
 */
package com.netease.game.gameacademy.discover.newcomer.plan;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudentPlanService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.newcomer.StudentPlanBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LearningPlanRepository {

    private MutableLiveData<List<StudentPlanBean.ArrayBean.DatasBean>> mFreshPlans = new MutableLiveData<>();

    /**
     * Cursor fields are replaced from each successful response, never advanced locally.
     */
    private int offset = 0 ;
    private int step = 0 ;
    private boolean hasMore = true ;

    private long timestamp ;

    /**
     * Eager singleton, so every caller of getInstance shares the same cursor.
     */
    private static LearningPlanRepository instance = new LearningPlanRepository();

    private LearningPlanRepository() {

    }

    public static LearningPlanRepository getInstance() {
        return instance;
    }

    public void load(boolean refresh,LearningPlanListener callback){
        if(refresh){
            offset = 0 ;
            step = 0 ;
            timestamp = 0 ;
            hasMore = true ;
        }
        // Once the server has reported no more data, a load-more answers null at once without a
        // request, until a refresh resets hasMore.
        if(!hasMore){
            if(callback != null) {
                callback.onPlansLoaded(null);
            }
            return;
        }
        FTPReply.subscribe(HttpUtils.getRetrofit()
                .create(StudentPlanService.class)
                .getStudentPlans(offset,20,step,timestamp), new Consumer<BeanFactory<StudentPlanBean>>() {
            @Override
            public void accept(BeanFactory<StudentPlanBean> plans) throws Exception {
                // A response not marked successful changes no state and reaches the callback as null.
                if(plans.isSuccess()){
                    StudentPlanBean.ArrayBean arrayBean =  plans.getData().getArray();
                    offset = arrayBean.getNextOffset();
                    step = arrayBean.getNextStep();
                    timestamp = arrayBean.getTimestamp();
                    hasMore = arrayBean.isHasMore();
                    if(callback != null) {
                        callback.onPlansLoaded(arrayBean.getDatas());
                    }
                } else if(callback != null) {
                    callback.onPlansLoaded(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(callback != null){
                    callback.onPlansLoaded(null);
                }
            }
        });
    }

}
