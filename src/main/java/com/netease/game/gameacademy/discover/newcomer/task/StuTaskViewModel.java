/*
 * Loads the student's homework list and turns it into a flat display list of section headers and
 * tasks. Each response bean is filed into one of three buckets keyed 1, 2 and 3, each bucket is
 * sorted, and items is rebuilt with a header string before every non-empty bucket. After that,
 * loadFinished is posted so observers can redraw. refresh empties everything and resets offset
 * before loading; loadMore requests from the current offset. Buckets persist between loads until
 * refresh, so each rebuild of items covers every task gathered since then. queryDetail is a
 * separate single-task request whose result goes to a callback.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.HomeworkService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.HomeworkDataBean;
import com.netease.game.gameacademy.find.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class StuTaskViewModel extends AndroidViewModel {

    /**
     * Number of beans received since the last refresh, sent as the request offset; advanced only
     * after a successful response.
     */
    private int offset;
    private int pageSize  = 1000;
    /**
     * Mixed list in display order: header Strings followed by the TaskModels of their section.
     */
    public List items = new ArrayList();
    /**
     * Only keys 1, 2 and 3 exist, created in the constructor; get on any other key returns null.
     */
    private HashMap<Integer, List<TaskModel>> tasksByStatus = new HashMap<>();
    /**
     * Posted true after a successful load and after a request error, but not when the response
     * reports failure.
     */
    public MutableLiveData<Boolean> loadFinished;
    public boolean hasMore;

    public StuTaskViewModel(@NonNull Application application) {
        super(application);
        tasksByStatus.put(3, new ArrayList<TaskModel>());
        tasksByStatus.put(1, new ArrayList<TaskModel>());
        tasksByStatus.put(2, new ArrayList<TaskModel>());
        loadFinished = new MutableLiveData<>();
    }

    // Files the homework under a stage list according to its status and deadline
    private TaskModel buildTaskModel(long now, HomeworkDataBean bean) {
        TaskModel taskModel = new TaskModel(bean.id, bean.title, bean.coverUrl);
        // Status 1 splits on the deadline. For example, with now 1000 and endTime 900 the task
        // gets stage 0 and goes to bucket 1; with endTime 1200 it gets stage 1 and goes to bucket
        // 2. A status other than 1, 2 or 3 builds a model but files it nowhere.
        if (bean.getHomeworkStatus() == 1) {
            long endTime = bean.endTime;
            // Strictly greater, so a task whose deadline equals now still counts as not past.
            if (now > endTime) {
                taskModel.updateStage(0, endTime, bean.getTaskSubmitTime());
                addTask(1, taskModel);
            } else {
                taskModel.updateStage(1, endTime, bean.getTaskSubmitTime());
                addTask(2, taskModel);
            }
        } else if (bean.getHomeworkStatus() == 3) {
            // Finished work goes to bucket 3 either way; publishScore only chooses stage 5 over 3.
            if (bean.publishScore) {
                taskModel.updateStage(5, bean.endTime, bean.getTaskSubmitTime());
            } else {
                taskModel.updateStage(3, bean.endTime, bean.getTaskSubmitTime());
            }
            addTask(3, taskModel);
        } else if (bean.getHomeworkStatus() == 2) {
            // Reads bean.homework, so that object must be non-null for status-2 beans.
            if (bean.homework.teacherId != 0) {
                taskModel.updateStage(4, bean.endTime, bean.getTaskSubmitTime());
            } else {
                taskModel.updateStage(2, bean.endTime, bean.getTaskSubmitTime());
            }
            addTask(2, taskModel);
        }
        return taskModel;
    }

    private void addTask(int status, TaskModel taskModel) {
        // Duplicate detection relies on TaskModel's equals, so reloading the same homework does
        // not add it twice.
        if (!tasksByStatus.get(status).contains(taskModel)) {
            tasksByStatus.get(status).add(taskModel);
        }
    }

    private void loadTasks() {
        Consumer<ArrayDataBean<HomeworkDataBean>> consumer = new Consumer<ArrayDataBean<HomeworkDataBean>>() {
            @Override
            public void accept(ArrayDataBean<HomeworkDataBean> d) throws Exception {
                // A failed response or a null list leaves items as they were and posts nothing.
                if (d.isSuccess() && d.getDataList() != null) {
                    // Only items is cleared here; the buckets keep earlier pages, so items is
                    // rebuilt from every task loaded since refresh.
                    items.clear();
                    // One timestamp for the whole batch, so every deadline is compared against the
                    // same moment.
                    long t = System.currentTimeMillis();
                    List<HomeworkDataBean> dataBeans = d.getDataList();
                    for (HomeworkDataBean homeworkDataBean : dataBeans) {
                        buildTaskModel(t,homeworkDataBean);
                    }
                    List<TaskModel> todoItems = tasksByStatus.get(1);
                    List<TaskModel> ongoingItems = tasksByStatus.get(2);
                    List<TaskModel> finishItems = tasksByStatus.get(3);

                    // Sections always appear in the order bucket 1, 2, 3, and empty ones get no
                    // header. With 2 tasks in bucket 1, none in 2 and 1 in 3, items becomes:
                    // header(2), task, task, header(1), task.
                    if (todoItems.size() > 0) {
                        // Sorts the bucket in place using TaskModel's own ordering.
                        Collections.sort(todoItems);
                        items.add(App.getAppContext().getString(R.string.task_stage_header_deadline,
                                todoItems.size()));
                        items.addAll(todoItems);
                    }

                    if (ongoingItems.size() > 0) {
                        Collections.sort(ongoingItems);
                        items.add(App.getAppContext().getString(R.string.task_stage_header_ongoing,
                                ongoingItems.size()));
                        items.addAll(ongoingItems);
                    }

                    if (finishItems.size() > 0) {
                        Collections.sort(finishItems);
                        items.add(App.getAppContext().getString(R.string.task_stage_header_end,
                                finishItems.size()));
                        items.addAll(finishItems);
                    }
                    hasMore = d.hasMore();
                    loadFinished.postValue(true);
                    // For example, 20 beans returned moves offset from 0 to 20, which the next
                    // loadMore sends.
                    offset += dataBeans.size();
                }
            }
        };
        // Request errors leave items untouched and still post loadFinished.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadFinished.postValue(true);
            }
        };

        HomeworkService service = HttpUtils.getRetrofit().create(HomeworkService.class);

        // Runs the list request from the current offset and page size, routing the response to
        // consumer and any thrown error to error.
        FTPReply.subscribe(service.getTaskList(offset,pageSize), consumer, error);
    }

    /** One task with the student's homework; the answer goes to callback (TaskDetailToCallback, TaskDetailErrorToCallback). */
    public void queryDetail(long id, HttpUtils.Callback callback) {
        HomeworkService service = HttpUtils.getRetrofit().create(HomeworkService.class);
        // A success with null data calls neither onSuccess nor onFailure; a response reporting
        // failure calls onFailure.
        FTPReply.subscribe((Observable) service.getTask(id), new TaskDetailToCallback(this, callback), new TaskDetailErrorToCallback(this, callback));
    }

    /**
     * Does not check hasMore; callers must decide whether another page is worth requesting.
     */
    public void loadMore(){
        loadTasks();
    }

    /**
     * Clearing items first means observers reading it before the response arrive see an empty
     * list.
     */
    public void refresh() {
        items.clear();
        tasksByStatus.get(3).clear();
        tasksByStatus.get(1).clear();
        tasksByStatus.get(2).clear();
        offset = 0;
        loadTasks();
    }

    static class TaskDetailToCallback implements Consumer<ObjectDataBean<HomeworkDataBean>> {

        final HttpUtils.Callback callback;

        TaskDetailToCallback(StuTaskViewModel viewModel, HttpUtils.Callback callback){
            // The view model argument is not stored; only the callback is kept.
            this.callback = callback;
        }

        @Override
        public void accept(ObjectDataBean<HomeworkDataBean> d) throws Exception {
            if (d.isSuccess()) {
                if (d.getObjectData() != null) {
                    if (this.callback != null) {
                        this.callback.onSuccess(d.getObjectData());
                    }
                }
            } else if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }

    static class TaskDetailErrorToCallback implements Consumer<Throwable> {

        final HttpUtils.Callback callback;

        TaskDetailErrorToCallback(StuTaskViewModel viewModel, HttpUtils.Callback callback){
            this.callback = callback;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            // Prints the stack trace, then reports failure to the callback if there is one.
            throwable.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }
}
