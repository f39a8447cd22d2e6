/*
 * Queues live-stream add, update and remove requests per task id, sends them one at a time on a
 * shared misc thread, and reports each result to its callback on the main thread. Each public
 * entry validates its input, wraps the request in a TaskRunnable and hands it to postRequestTask,
 * which posts it at once only when no other request for that id is queued. When a request
 * finishes, runnableFinished drops it from sRunnableMap and posts the next one in that id's list.
 * Waiting updates that sit next to each other are merged, so only the newest is sent. Each entry
 * also reports an API event, and the worker waits on a latch for that event's id before reporting
 * the matching callback event.
 */
package com.netease.lava.nertc.impl.live;

import android.os.Handler;
import android.os.Looper;

import com.netease.lava.api.Trace;
import com.netease.lava.base.util.StringUtils;
import com.netease.lava.base.util.SystemUtils;
import com.netease.lava.nertc.impl.GlobalRef;
import com.netease.lava.nertc.impl.SharedThread;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.nertc.reporter.api.APICallback;
import com.netease.lava.nertc.reporter.api.ApiEvent;
import com.netease.lava.nertc.reporter.api.CallbackEvent;
import com.netease.lava.nertc.sdk.live.AddLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.DeleteLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamLayout;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamUserTranscoding;
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;
import com.netease.yunxin.report.sdk.event.AbsFrequencyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveTaskHelper {

    private static final String TAG = "LiveTaskHelper";

    /**
     * Main-looper handler; all user callbacks and MergedUpdateNotifier run here, not on the misc
     * thread that sends the requests.
     */
    private static Handler sUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Per task id, the requests in submission order: index 0 is the one posted or running, later
     * entries wait their turn. Every access holds this map's monitor, because the public entries
     * and the misc thread both change it.
     */
    private static final HashMap<String, List<TaskRunnable>> sRunnableMap = new HashMap<>();

    static public final int SUCCESS = 0;

    /**
     * Returns authRet unchanged when it is nonzero. Returns -1 when the token is empty, channelId
     * is 0, taskInfoInvalid rejects the info, or the post fails. Returns 0 once the request is
     * posted or queued behind another for the same id; the server's verdict arrives later as the
     * callback's code.
     */
    public static int addLiveStreamTask(int authRet,
                                        String roomServerToken,
                                        long channelId,
                                        NERtcLiveStreamTaskInfo taskInfo,
                                        AddLiveTaskCallback addLiveTaskCallback) {

        int retCode;
        TaskRunnable taskRunnable = null;
        if (authRet != 0) {
            retCode = authRet;
        } else {
            // The checks short-circuit, so only the first failing one logs its reason.
            if (tokenInvalid(roomServerToken) || cidInvalid(channelId) || taskInfoInvalid(taskInfo)) {
                retCode = -1;
            } else {
                // The body is built inside run(), on the misc thread when this request's turn
                // comes, so it reflects taskInfo's fields at that time rather than at call time.
                taskRunnable = new TaskRunnable(taskInfo.taskId, LiveStreamTaskActionRequest.Action.ADD_TASK, addLiveTaskCallback) {
                    @Override
                    public void run() {
                        String body = convertTaskInfoToJson(taskInfo);
                        logD("add task : " + body);
                        LiveStreamTaskActionRequest.Result requestResult = new LiveStreamTaskActionRequest(roomServerToken, channelId, body, LiveStreamTaskActionRequest.Action.ADD_TASK).request();
                        logD("add task  : " + requestResult);
                        // Blocks until the caller has stored the request id, then frees this task
                        // id's queue slot.
                        onAddLiveStreamTask(this, taskInfo, addLiveTaskCallback, requestResult.code);
                    }
                };
                // Posting comes before the API event is reported, so the worker can already be
                // running before its request id exists; the latch covers that gap.
                boolean postSuc = postRequestTask(taskInfo.taskId, taskRunnable);
                retCode = postSuc ? 0 : -1;
                if (!postSuc) {
                    Trace.e(TAG, "addLiveStreamTask ,  but post err , task id : " + taskInfo.taskId);
                }
            }
        }

        // Reported for every outcome, including failures where no runnable was made.
        // markRequestIdSet must follow setRequestId so the worker waiting in awaitRequestId reads
        // the stored id.
        long requestId = reportApiEvent("addLiveStreamTask", retCode, taskInfo == null ? null : taskInfo.taskId);
        if (taskRunnable != null) {
            taskRunnable.setRequestId(requestId);
            taskRunnable.markRequestIdSet();
        }
        return retCode;
    }

    /**
     * Same flow and return codes as addLiveStreamTask, but only a non-empty taskId is checked
     * besides token and channel, and the body carries just that id.
     */
    public static int removeLiveStreamTask(int authRet,
                                           String roomServerToken,
                                           long channelId,
                                           String taskId,
                                           DeleteLiveTaskCallback deleteLiveTaskCallback) {

        int retCode;

        TaskRunnable taskRunnable = null;
        if (authRet != 0) {
            retCode = authRet;
        } else {
            if (tokenInvalid(roomServerToken) || cidInvalid(channelId) || StringUtils.isEmpty(taskId)) {
                retCode = -1;
            } else {
                taskRunnable = new TaskRunnable(taskId, LiveStreamTaskActionRequest.Action.REMOVE_TASK, deleteLiveTaskCallback) {
                    @Override
                    public void run() {
                        // The body is {"taskId": ...}; if the JSONException branch is taken it
                        // only prints a trace and the object stays empty.
                        JSONObject requestJson = new JSONObject();
                        try {
                            requestJson.putOpt("taskId", taskId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String body = requestJson.toString();
                        logD("remove task : " + body);
                        LiveStreamTaskActionRequest.Result requestResult = new LiveStreamTaskActionRequest(roomServerToken, channelId, body, LiveStreamTaskActionRequest.Action.REMOVE_TASK).request();
                        logD("remove task : " + requestResult);
                        onRemoveLiveTaskCallback(this, taskId, deleteLiveTaskCallback, requestResult.code);
                    }
                };
                boolean postSuc = postRequestTask(taskId, taskRunnable);
                retCode = postSuc ? 0 : -1;
                if (!postSuc) {
                    Trace.e(TAG, "removeLiveStreamTask ,  but post err , task id : " + taskId);
                }
            }
        }

        long requestId = reportApiEvent("removeLiveStreamTask", retCode, taskId);
        if (taskRunnable != null) {
            taskRunnable.setRequestId(requestId);
            taskRunnable.markRequestIdSet();
        }
        return retCode;
    }

    /**
     * Same flow as addLiveStreamTask with UPDATE_TASK. A 0 return does not mean this exact body is
     * sent: a queued update can later be merged away by a newer one.
     */
    public static int updateLiveStreamTask(int authRet,
                                           String roomServerToken,
                                           long channelId,
                                           NERtcLiveStreamTaskInfo taskInfo,
                                           UpdateLiveTaskCallback updateLiveTaskCallback) {

        int retCode;
        TaskRunnable taskRunnable = null;
        if (authRet != 0) {
            retCode = authRet;
        } else {
            if (tokenInvalid(roomServerToken) || cidInvalid(channelId) || taskInfoInvalid(taskInfo)) {
                retCode = -1;
            } else {
                taskRunnable = new TaskRunnable(taskInfo.taskId, LiveStreamTaskActionRequest.Action.UPDATE_TASK, updateLiveTaskCallback) {
                    @Override
                    public void run() {
                        String body = convertTaskInfoToJson(taskInfo);
                        logD("update task : " + body);
                        LiveStreamTaskActionRequest.Result requestResult = new LiveStreamTaskActionRequest(roomServerToken, channelId, body, LiveStreamTaskActionRequest.Action.UPDATE_TASK).request();
                        logD("update task  : " + requestResult);
                        onUpdateLiveStreamTask(this, taskInfo, updateLiveTaskCallback, requestResult.code);
                    }
                };
                boolean postSuc = postRequestTask(taskInfo.taskId, taskRunnable);
                retCode = postSuc ? 0 : -1;
                if (!postSuc) {
                    Trace.e(TAG, "updateLiveStreamTask ,  but post err , task id : " + taskInfo.taskId);
                }
            }
        }
        long requestId = reportApiEvent("updateLiveStreamTask", retCode, taskInfo == null ? null : taskInfo.taskId);
        if (taskRunnable != null) {
            taskRunnable.setRequestId(requestId);
            taskRunnable.markRequestIdSet();
        }
        return retCode;
    }


    /**
     * Runs on the misc thread after the request returns. The callback event is reported first,
     * then runnableFinished posts the next queued request for this id, and only then is the user
     * callback posted, so the next request may start before the user sees this result. A null
     * callback still advances the queue.
     */
    private static void onAddLiveStreamTask(TaskRunnable taskRunnable, NERtcLiveStreamTaskInfo taskInfo, AddLiveTaskCallback addLiveTaskCallback, int code) {
        reportCallbackEvent(taskRunnable.awaitRequestId(), "onAddLiveStreamTask", code);
        runnableFinished(taskRunnable, taskInfo.taskId);
        if (addLiveTaskCallback == null) {
            return;
        }
        sUiHandler.post(new AddCallbackRunnable(addLiveTaskCallback, taskInfo, code));
    }

    /**
     * Same steps as onAddLiveStreamTask, applied to update results.
     */
    private static void onUpdateLiveStreamTask(TaskRunnable taskRunnable, NERtcLiveStreamTaskInfo taskInfo, UpdateLiveTaskCallback callback, int code) {
        reportCallbackEvent(taskRunnable.awaitRequestId(), "onUpdateLiveStreamTask", code);
        runnableFinished(taskRunnable, taskInfo.taskId);
        if (callback == null) {
            return;
        }
        sUiHandler.post(new UpdateCallbackRunnable(callback, taskInfo, code));
    }


    /**
     * Same steps for remove results; the callback event is named onDeleteLiveStreamTask.
     */
    private static void onRemoveLiveTaskCallback(TaskRunnable taskRunnable, String taskId, DeleteLiveTaskCallback callback, int code) {
        reportCallbackEvent(taskRunnable.awaitRequestId(), "onDeleteLiveStreamTask", code);
        runnableFinished(taskRunnable, taskId);
        if (callback == null) {
            return;
        }
        sUiHandler.post(new DeleteCallbackRunnable(callback, taskId, code));
    }

    /**
     * Returns Handler.post's result when nothing else is queued for taskId, and true when the
     * runnable only waits in the list. Finding the head and appending happen under one lock, so
     * two callers cannot both see an empty list and both post.
     */
    private static boolean postRequestTask(String taskId, TaskRunnable requestRunnable) {
        TaskRunnable firsRunnable;
        synchronized (sRunnableMap) {
            firsRunnable = findOldestRunnableById(taskId);
            addRunnableToMap(taskId, requestRunnable);
        }
        if (firsRunnable == null) {
            return postRunnable(requestRunnable);
        } else {
            // Only a newly queued update triggers merging; waiting adds and removes stay as they
            // are.
            if (requestRunnable.taskAction == LiveStreamTaskActionRequest.Action.UPDATE_TASK) {
                mergeUpdateTask(taskId, requestRunnable);
            }
            logD("pending task , task id : " + taskId);
            return true;
        }
    }

    /**
     * Removes the finished runnable and posts the new head of its list, which is what chains the
     * queue. If the list is missing or empty it logs and returns without posting anything.
     */
    private static void runnableFinished(TaskRunnable taskRunnable, String taskId) {
        TaskRunnable runnable = null;
        synchronized (sRunnableMap) {
            List<TaskRunnable> list = sRunnableMap.get(taskId);
            if (list == null || list.isEmpty()) {
                Trace.e(TAG, "taskFinished ,  but not found in map , task id : " + taskId);
                return;
            }
            list.remove(taskRunnable);
            runnable = findOldestRunnableById(taskId);
        }

        // The lookup runs under the same lock as the removal; posting happens outside the lock.
        if (runnable != null) {
            postRunnable(runnable);
        }
    }

    /**
     * Returns the head of taskId's list, or null when there is no list or it is empty. The monitor
     * is reentrant, so callers already holding it may call this.
     */
    private static TaskRunnable findOldestRunnableById(String taskId) {
        TaskRunnable runnable;
        synchronized (sRunnableMap) {
            List<TaskRunnable> list = sRunnableMap.get(taskId);
            if (list == null || list.isEmpty()) {
                runnable = null;
            } else {
                runnable = list.get(0);
            }
        }
        return runnable;
    }

    /**
     * Collects the run of adjacent updates around lastTask, keeps only the last one and drops the
     * others from the list, so their requests are never sent. Example: list [ADD (posted), UPDATE
     * a, UPDATE b] plus new UPDATE c at index 3: the first loop yields [a, b], the second adds c,
     * a and b are removed leaving [ADD, c], and a and b go to MergedUpdateNotifier.
     */
    private static void mergeUpdateTask(String taskId, TaskRunnable lastTask) {
        synchronized (sRunnableMap) {
            List<TaskRunnable> list = sRunnableMap.get(taskId);
            if (list == null || list.isEmpty()) {
                return;
            }
            // -1 means lastTask is no longer in the list, so nothing is merged.
            int lastTaskIndex = list.indexOf(lastTask);
            if (lastTaskIndex == -1) {
                return;
            }
            // The forward search walks back from the new update down to index 1 because index 0 is
            // already posted and cannot be withdrawn. It stops at the first non-update.
            ArrayList<TaskRunnable> needMergeTaskList = new ArrayList<>();

            // 前搜索
            for (int i = lastTaskIndex - 1; i >= 1; i--) {
                TaskRunnable runnable = list.get(i);
                if (runnable.taskAction == LiveStreamTaskActionRequest.Action.UPDATE_TASK) {
                    needMergeTaskList.add(0, runnable);
                } else {
                    break;
                }
            }
            // 后搜索
            for (int i = lastTaskIndex; i < list.size(); i++) {
                TaskRunnable runnable = list.get(i);
                if (runnable.taskAction == LiveStreamTaskActionRequest.Action.UPDATE_TASK) {
                    needMergeTaskList.add(runnable);
                } else {
                    break;
                }
            }

            // A single entry means only lastTask was found and there is nothing to drop.
            if (needMergeTaskList.size() <= 1) {
                return;
            }

            logD("remove update tasks : " + needMergeTaskList.subList(0, needMergeTaskList.size() - 1));

            // Every merged update except the last leaves the list; the survivor stays queued in
            // its place.
            list.removeAll(needMergeTaskList.subList(0, needMergeTaskList.size() - 1));
            // Only the post happens under the lock; the dropped updates' callbacks run later on
            // the main thread.
            sUiHandler.post(new MergedUpdateNotifier(needMergeTaskList));
        }
    }


    /**
     * Returns Handler.post's result, which is false when the misc looper cannot accept the
     * runnable.
     */
    private static boolean postRunnable(Runnable runnable) {
        return SharedThread.getMisc().getHandler().post(runnable);
    }

    /**
     * Creates the list on first use of a task id; appending keeps submission order.
     */
    private static void addRunnableToMap(String taskId, TaskRunnable requestRunnable) {
        synchronized (sRunnableMap) {
            List<TaskRunnable> runnableList = sRunnableMap.get(taskId);
            if (runnableList == null) {
                runnableList = new ArrayList<>();
                sRunnableMap.put(taskId, runnableList);
            }
            runnableList.add(requestRunnable);
        }
    }


    private static boolean tokenInvalid(String token) {
        if (StringUtils.isEmpty(token)) {
            Trace.e(TAG, "room server token empty");
            return true;
        }
        return false;
    }

    /**
     * Only 0 is rejected; every call also logs the id through logD.
     */
    private static boolean cidInvalid(long cid) {
        logD("channelId : " + cid);
        if (cid == 0) {
            Trace.e(TAG, "cid  is 0");
            return true;
        }
        return false;
    }

    /**
     * Returns true, after logging why, for a null info, empty taskId or url, null layout, null or
     * empty userTranscodingList, or, in video mode, a first user with videoPush off. Other modes
     * pass without that first-user check.
     */
    private static boolean taskInfoInvalid(NERtcLiveStreamTaskInfo taskInfo) {
        if (taskInfo == null) {
            Trace.e(TAG, "task info is null");
            return true;
        }
        if (StringUtils.isEmpty(taskInfo.taskId)) {
            Trace.e(TAG, "taskInfo id is empty");
            return true;
        }
        if (StringUtils.isEmpty(taskInfo.url)) {
            Trace.e(TAG, "taskInfo url is empty");
            return true;
        }
        NERtcLiveStreamLayout layout = taskInfo.layout;
        if (layout == null) {
            Trace.e(TAG, "taskInfo layout is null");
            return true;
        }
        ArrayList<NERtcLiveStreamUserTranscoding> transcodingList = layout.userTranscodingList;
        if (transcodingList == null || transcodingList.isEmpty()) {
            Trace.e(TAG, "layout userTranscodingList is empty");
            return true;
        }

        if (taskInfo.liveMode == NERtcLiveStreamTaskInfo.NERtcLiveStreamMode.kNERtcLsModeVideo) {
            if (!taskInfo.layout.userTranscodingList.get(0).videoPush) {
                Trace.e(TAG, "video model , but first user disable video");
                return true;
            }
        }

        return false;
    }


    /**
     * Builds the add/update body: version 1, hostUid from GlobalRef.localUid, taskId, record,
     * streamUrl and a layout with canvas, an optional images array and users. On a JSONException
     * building stops and the partly filled object is still returned; putOpt leaves out keys whose
     * value is null.
     */
    private static String convertTaskInfoToJson(NERtcLiveStreamTaskInfo taskInfo) {
        JSONObject taskObject = new JSONObject();
        try {
            taskObject.putOpt("version", 1);
            taskObject.putOpt("hostUid", GlobalRef.localUid);
            taskObject.putOpt("taskId", taskInfo.taskId);
            taskObject.putOpt("record", taskInfo.serverRecordEnabled);
            taskObject.putOpt("streamUrl", taskInfo.url);
            NERtcLiveStreamLayout layout = taskInfo.layout;
            JSONObject layoutJsonObj = new JSONObject();
            JSONObject canvasJsonObj = new JSONObject();
            canvasJsonObj.put("width", layout.width);
            canvasJsonObj.put("height", layout.height);
            canvasJsonObj.put("color", layout.backgroundColor);
            layoutJsonObj.put("canvas", canvasJsonObj);

            if (layout.backgroundImg != null) {
                JSONArray images = new JSONArray();
                JSONObject bgJsonObj = new JSONObject();
                bgJsonObj.put("url", layout.backgroundImg.url);
                // A background image size of 0 or less falls back to the canvas size: with a
                // 1280x720 canvas and image width 0, the sent width is 1280.
                int width = layout.backgroundImg.width <= 0 ? layout.width : layout.backgroundImg.width;
                bgJsonObj.put("width", width);
                int height = layout.backgroundImg.height <= 0 ? layout.height : layout.backgroundImg.height;
                bgJsonObj.put("height", height);
                bgJsonObj.put("x", layout.backgroundImg.x);
                bgJsonObj.put("y", layout.backgroundImg.y);
                bgJsonObj.put("adaption", 1);
                images.put(bgJsonObj);
                layoutJsonObj.put("images", images);
            }
            JSONArray userTranscodingList = new JSONArray();
            for (NERtcLiveStreamUserTranscoding userTranscoding : layout.userTranscodingList) {
                // Users pushing neither audio nor video are left out, so users can be an empty
                // array even though validation needs a non-empty list.
                if (!userTranscoding.audioPush && !userTranscoding.videoPush) {
                    continue;
                }
                JSONObject userTranscodingObj = new JSONObject();
                userTranscodingObj.put("uid", userTranscoding.uid);
                userTranscodingObj.put("width", userTranscoding.width);
                userTranscodingObj.put("height", userTranscoding.height);
                userTranscodingObj.put("x", userTranscoding.x);
                userTranscodingObj.put("y", userTranscoding.y);
                userTranscodingObj.put("pushAudio", userTranscoding.audioPush);
                userTranscodingObj.put("pushVideo", userTranscoding.videoPush);
                // Sent as the enum's ordinal, so reordering that enum changes the value the server
                // receives.
                userTranscodingObj.put("adaption", userTranscoding.adaption.ordinal());
                userTranscodingList.put(userTranscodingObj);
            }
            layoutJsonObj.put("users", userTranscodingList);
            taskObject.put("layout", layoutJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return taskObject.toString();
    }

    /**
     * Logs at info level only when both SystemUtils.isAppDebug and SystemUtils.isHostLava return
     * true for the application context; otherwise the message is dropped.
     */
    private static void logD(String content) {
        if (SystemUtils.isAppDebug(GlobalRef.applicationContext) && SystemUtils.isHostLava(GlobalRef.applicationContext)) {
            Trace.i(TAG, content);
        }
    }

    /**
     * Queue entry holding its task id, action and user callback; MergedUpdateNotifier reads the
     * callback. Its own run() does nothing, since the anonymous subclasses in the public entries
     * send the requests. The latch, counted down once, lets the worker wait for the request id the
     * caller stores after posting.
     */
    static class TaskRunnable extends APICallback implements Runnable {
        String taskId;
        LiveStreamTaskActionRequest.Action taskAction;
        Object callback;
        private final CountDownLatch requestIdLatch = new CountDownLatch(1);

        public TaskRunnable(String taskId, LiveStreamTaskActionRequest.Action taskAction, Object callback) {
            this.taskId = taskId;
            this.taskAction = taskAction;
            this.callback = callback;
        }

        private void markRequestIdSet() {
            requestIdLatch.countDown();
        }

        /**
         * Blocks until markRequestIdSet has run. If interrupted it restores the interrupt flag and
         * returns whatever getRequestId holds at that moment.
         */
        private long awaitRequestId() {
            try {
                requestIdLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return getRequestId();
        }

        @Override
        public void run() {

        }

        @Override
        public String toString() {
            // Shows the action's path; the merge log line prints these strings for the dropped
            // updates.
            return "TaskRunnable{" +
                    "taskId ='" + taskId + '\'' +
                    ", action =" + taskAction.path +
                    '}';
        }
    }

    /**
     * Reports the call with its return code and task id, a null id becoming the string
     * "null-value", and returns the id PluginManager.reportEvent gives back. Update events get
     * setDisableFrequency(true); the other two names do not.
     */
    private static long reportApiEvent(String name, int retCode, String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", taskId == null ? "null-value" : taskId);
        AbsFrequencyEvent event = new ApiEvent(name, retCode, map);
        if ("updateLiveStreamTask".equals(name)) {
            event.setDisableFrequency(true);
        }
        return PluginManager.reportEvent(event);
    }

    /**
     * Ids of 0 or less count as no id, and nothing is reported.
     */
    private static void reportCallbackEvent(long requestID, String name, int retCode) {
        if (requestID <= 0) {
            return;
        }
        PluginManager.reportEvent(new CallbackEvent(name, requestID, retCode, null));
    }

    /**
     * Drops only entries whose list is empty; task ids with requests still queued or running keep
     * their lists.
     */
    public static void clear() {
        synchronized (sRunnableMap) {
            Iterator<Map.Entry<String, List<TaskRunnable>>> iterator = sRunnableMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<TaskRunnable>> next = iterator.next();
                List<TaskRunnable> list = next.getValue();
                if (list.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }

}
