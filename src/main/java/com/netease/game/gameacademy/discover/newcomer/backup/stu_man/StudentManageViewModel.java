/*
 * Holds the filter state and data behind the student list. The constructor starts two requests,
 * one for batches and one for job categories, which are split into top-level jobs (parentId 0) and
 * sub jobs. Once both have succeeded, refreshPopItems builds popItems for the pop-up. toggleFilter
 * updates selectedBatchId or selectedJobIds, posts filterChanged so the fragment reloads, and asks
 * filterCallback to close the pop-up.
 */
package com.netease.game.gameacademy.discover.newcomer.backup.stu_man;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.FilterPopInterface;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudentInfoService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.JobDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.NameIdDataBean;
import com.netease.game.gameacademy.find.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class StudentManageViewModel extends AndroidViewModel {

    /**
     * Set by the fragment in init, and toggleFilter calls its clearFilter.
     */
    public FilterPopInterface filterCallback;

    /**
     * -1 means no batch is chosen, and loadStudents skips the request until a tapped batch
     * replaces it.
     */
    public long selectedBatchId = -1;

    /**
     * StudentModel rows shown by the fragment's adapter; StudentListConsumer clears and refills
     * this list.
     */
    public List students = new ArrayList();

    /**
     * Alternates a header String and its tag list, matching the String and List binders the pop-up
     * adapter registers.
     */
    public List popItems = new ArrayList();

    public MutableLiveData<Boolean> studentsChanged = new MutableLiveData<>();

    public List<JobDataBean> topJobs = new ArrayList<>();

    public List<JobDataBean> subJobs = new ArrayList<>();

    public List<NameIdDataBean> batches = new ArrayList<>();

    public MutableLiveData<Boolean> filterChanged = new MutableLiveData<>();

    public List<Long> selectedJobIds = new ArrayList<>();

    /**
     * Each flag becomes true after its first successful response and is never set back to false.
     * Later reloads therefore keep them true even while the lists are cleared.
     */
    public boolean jobLoaded, batchLoaded;



    public StudentManageViewModel(@NonNull Application application) {
        super(application);
        loadBatches();
        loadJobs();

    }

    public void toggleFilter(NameIdDataBean bean){
        if (bean != null){
            if (bean instanceof JobDataBean){
                // remove matches by value and returns true when the id was present, and otherwise
                // the id is added. Example: [3] tapped on 3 gives [], and a second tap gives [3].
                if (selectedJobIds.remove(bean.id)) {
                } else {
                    selectedJobIds.add(bean.id);
                }
            } else {
                // A batch tap only sets the selection, so tapping the chosen batch again keeps it.
                if (bean.id != selectedBatchId){
                    selectedBatchId = bean.id;
                }
            }
            // Posted for any non-null bean, even when the batch did not change.
            filterChanged.postValue(true);
        }
        // Runs for null too, so a row tap outside the tags only closes the pop-up.
        if (filterCallback != null){
            filterCallback.clearFilter();
        }
    }

    public void loadBatches() {
        // Cleared before the request, and popItems holds this same list object, so the pop-up's
        // batch list is empty until the answer arrives.
        batches.clear();
        final StudentInfoService infoService = HttpUtils.getRetrofit().create(StudentInfoService.class);
        FTPReply.subscribe(infoService.getStudentBatches(),
                new Consumer<ArrayDataBean<NameIdDataBean>>() {
                    @Override
                    public void accept(ArrayDataBean<NameIdDataBean> response) throws Exception {
                        // A failed response, or one with no data, leaves batchLoaded as it was.
                        if(response.isSuccess() && response.getDataList() != null) {
                            List<NameIdDataBean> list = response.getDataList();
                            for(NameIdDataBean bean : list) {
                                batches.add(bean);
                            }
                            batchLoaded = true;
                            // Acts only when the job request has also succeeded, so whichever
                            // answer arrives second builds popItems.
                            refreshPopItems();
                        }
                    }
                },
                new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void loadJobs() {
        subJobs.clear();
        topJobs.clear();
        final StudentInfoService infoService = HttpUtils.getRetrofit().create(StudentInfoService.class);
        FTPReply.subscribe(infoService.getStudentJobCategories(),
                new Consumer<ArrayDataBean<JobDataBean>>() {
                    @Override
                    public void accept(ArrayDataBean<JobDataBean> response) throws Exception {
                        if(response.isSuccess() && response.getDataList() != null) {
                            List<JobDataBean> list = response.getDataList();
                            for(JobDataBean bean : list) {
                                // parentId 0 marks a top-level job, and any other value goes to
                                // subJobs.
                                if (bean.parentId == 0){
                                    topJobs.add(bean);
                                } else {
                                    subJobs.add(bean);
                                }
                            }
                            jobLoaded = true;
                            refreshPopItems();
                        }
                    }
                },
                new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public void refreshPopItems() {
        // popItems is cleared and rebuilt, so repeated calls don't stack headers. The result is
        // six entries: the batch header, batches, the first job header, topJobs, the second job
        // header and subJobs. The lists are added by reference, so later changes to them show in
        // the pop-up.
        if (jobLoaded && batchLoaded){
            popItems.clear();
            popItems.add(App.getAppContext().getString(R.string.pop_stuman_header_batch));
            popItems.add(batches);

            popItems.add(App.getAppContext().getString(R.string.pop_stuman_header_job1));
            popItems.add(topJobs);

            popItems.add(App.getAppContext().getString(R.string.pop_stuman_header_job2));
            popItems.add(subJobs);
        }

    }
}
