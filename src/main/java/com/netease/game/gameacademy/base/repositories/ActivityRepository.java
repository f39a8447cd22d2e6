/*
 * Keeps one shared in-memory cache of the user's activity sign-ups and teams, filled and updated
 * from ActivityService network replies. Each method builds a request, hands it to
 * FTPReply.subscribe with consumers for the reply, and answers through an HttpUtils.Callback or a
 * LiveData. loadParticipants fills activities page by page, using cursor fields carried between
 * calls. loadTeamInfo fills teams. The update, cancel, quit and delete methods read both maps and
 * change them, so the entries they touch must have been loaded first. activityChanges is posted
 * true after entries are removed, and a JSON copy of activity beans can be saved to and read from
 * Configuration.
 */
package com.netease.game.gameacademy.base.repositories;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.items.models.TeamMember;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.ActivityService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.JobUrlBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityBaseBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityInfoBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityParticipantBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityTeamInfoBean;
import com.netease.game.gameacademy.base.network.bean.activity.TeamMemInfo;
import com.netease.game.gameacademy.base.network.bean.activity.WebActivityDetailBean;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ActivityRepository {

    /**
     * Posted true by cancelParticipant, quitTeam and deleteRecord after they drop local entries,
     * so observers can redraw. postValue lets those reply consumers post from any thread.
     */
    public MutableLiveData<Boolean> activityChanges = new MutableLiveData<>();
    /**
     * Keyed by team id and filled by loadTeamInfo. setTeamName, setTeamCaptain, updateMemberInfo
     * and updateParticipant expect their team to be here already.
     */
    public HashMap<Long, TeamModel> teams = new HashMap<>();
    private static ActivityRepository instance;
    /**
     * These three fields hold the paging cursor returned by the last participant reply, and the
     * next loadParticipants call sends them back. A refresh sets all three to 0 so that paging
     * starts over.
     */
    private long nextTimestamp = 0;
    private int nextOffset = 0;
    private int nextStep = 0;
    /**
     * Configuration key under which cacheActivities stores the JSON list and getCachedActivities
     * reads it back.
     */
    private String activityCacheKey = "discover_activity";

    private ActivityRepository() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the inner
     * check stops two threads that both passed the outer check from building two repositories.
     */
    public static ActivityRepository getInstance() {
        if (instance == null) {
            synchronized (ActivityRepository.class) {
                if (instance == null) {
                    instance = new ActivityRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by activity id. It holds the pages loaded since the last refresh, because
     * loadParticipants clears it on a refresh's successful reply.
     */
    public HashMap<Long, ActivityModel> activities = new HashMap<>();

    /**
     * Fetches one team and rebuilds its TeamModel, including members, before caching it in teams.
     * A successful reply whose data is null calls neither callback.
     */
    public void loadTeamInfo(long teamId, HttpUtils.Callback<TeamModel> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).getTeamInfo(teamId), new Consumer<BeanFactory<ActivityTeamInfoBean>>() {
            @Override
            public void accept(BeanFactory<ActivityTeamInfoBean> activityTeamInfoBean) throws Exception {
                if (activityTeamInfoBean.isSuccess()) {
                    if (activityTeamInfoBean.getData() != null) {
                        ActivityTeamInfoBean.ObjectBean beanData = activityTeamInfoBean.getData().mObject;
                        // The model takes the team's id, name and captain id; members are added
                        // below only when the info string parses to a list.
                        TeamModel model = new TeamModel(beanData.mId, beanData.mName, beanData.mCaptainId);

                        List<TeamMemInfo> array = BitmapUtil.parseTeamMemInfos(beanData.info);
                        // put to team
                        if (array != null) {
                            model.members = new HashMap<>();
                            for (int i = 0, size = array.size(); i < size; i++) {
                                TeamMemInfo info2 = array.get(i);
                                // Positions start at 1 in list order. For example, three parsed
                                // entries become members at positions 1, 2 and 3.
                                TeamMember member = new TeamMember(info2.mUserId, i + 1, info2.info);
                                // Members are keyed by the user id as a String, and
                                // updateMemberInfo and updateParticipant look them up the same
                                // way.
                                model.members.put(String.valueOf(info2.mUserId), member);
                            }
                        }
                        // Replaces any earlier model for the same team id, so a reload discards
                        // edits made to the old object.
                        teams.put(model.id, model);

                        if (callback != null) {
                            callback.onSuccess(model);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Loads one page of at most 10 participations. A refresh restarts from the first page, while
     * any other call continues from the cursor the last reply left. The callback receives how many
     * items this page held.
     */
    public void loadParticipants(final boolean isRefresh, final HttpUtils.Callback<Integer> callback) {
        // The reset happens before the request is built, so the refresh request carries zeros for
        // step, offset and timestamp.
        if (isRefresh) {
            nextOffset = 0;
            nextTimestamp = 0;
            nextStep = 0;
        }
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class)
                        .getParticipantInfo(nextStep, nextOffset, 10, nextTimestamp),
                new Consumer<BeanFactory<ActivityParticipantBean>>() {
            @Override
            public void accept(BeanFactory<ActivityParticipantBean> task) throws Exception {
                if (task.isSuccess()) {
                    // A refresh clears the map before it is filled; a next page adds to it.
                    if (isRefresh) {
                        activities.clear();
                    }
                    // This count is passed to onSuccess. If it is 0, the cursor is still updated
                    // but no models are added.
                    int result = task.getData().mArray.mDatas.size();
                    // The cursor comes from the reply and not from counting items, so the next
                    // call sends exactly what the server returned.
                    nextOffset = task.getData().mArray.mNextOffset;
                    nextStep = task.getData().mArray.mNextStep;
                    nextTimestamp = task.getData().mArray.mTimestamp;
                    if (result > 0) {
                        for (ActivityParticipantBean.DatasBean dest : task.getData().mArray.mDatas) {
                            ActivityBaseBean baseBean = dest.mActivity;
                            ActivityModel model = new ActivityModel(
                                    baseBean.title,
                                    baseBean.mobileCoverUrl);
                            model.setDescription(baseBean.intro);
                            model.setNote(baseBean.mobileUrl);
                            model.setActivityId(baseBean.id);
                            // startTime holds the team id here. quitTeam, deleteRecord and
                            // updateParticipant later match or look up teams through getStartTime.
                            model.setStartTime(dest.mTeamId);
                            // endTime holds the participation record id. updateParticipant,
                            // cancelParticipant and deleteRecord send it to the server.
                            model.setEndTime(dest.mId);
                            model.setTimeRange(baseBean.startTime, baseBean.endTime);
                            model.setAddress(baseBean.location);
                            model.setStatus(baseBean.stage);
                            model.setOrganizer(dest.mInfo);
                            // Keyed by activity id, so a later page that carries the same activity
                            // replaces the earlier model.
                            activities.put(model.getActivityId(), model);
                        }
                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Request errors reach onFailure and leave both the cursor and the activities map
            // unchanged.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * After a successful rename, the new name is written into the cached TeamModel and the reply
     * status goes to onSuccess.
     */
    public void setTeamName(long teamId, String name, HttpUtils.Callback<Integer> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).modifyTeamName(teamId, name), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean beanFactory) throws Exception {
                if (beanFactory.isSuccess()) {
                    // Expects loadTeamInfo to have cached this team; the name is assigned without
                    // a null check.
                    TeamModel model = teams.get(teamId);
                    model.name = name;
                    if (callback != null) {
                        callback.onSuccess(beanFactory.getStatus());
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }


    /**
     * On success, writes the new name both as the activity's organizer and as the member's name in
     * the cached team. The team part is skipped when the team is not cached.
     */
    public void updateMemberInfo(final long activityId, final long teamId, final long memberId,
                                 final String name, final HttpUtils.Callback callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).putMemberInfo(teamId, memberId, name), new Consumer<BeanFactory>() {
            @Override
            public void accept(BeanFactory beanFactory) throws Exception {
                if (beanFactory.isSuccess()) {
                    activities.get(activityId).setOrganizer(name);

                    TeamModel model = teams.get(teamId);
                    if (model != null) {
                        TeamMember member = model.members.get(String.valueOf(memberId));
                        member.name = name;
                    }
                    if (callback != null) {
                        callback.onSuccess(beanFactory);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Reads the activity before sending, so activityId must already be in activities. The request
     * carries that activity's endTime, which is the participation record id set by
     * loadParticipants.
     */
    public void updateParticipant(final long activityId, final long memberId,
                                   final String activityName, final HttpUtils.Callback callback) {
        ActivityModel activity = activities.get(activityId);
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class)
                .putparticipant(activity.getEndTime(), activityName), new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.isSuccess()) {
                            // The team is found through startTime, which holds the team id set by
                            // loadParticipants.
                            final TeamModel model = teams.get(activity.getStartTime());
                            if (model != null) {
                                final TeamMember member = model.members.get(String.valueOf(memberId));
                                member.name = activityName;
                            }
                            activities.get(activityId).setOrganizer(activityName);
                            if (callback != null) {
                                callback.onSuccess(baseBean);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }
        );
    }

    /**
     * Only reports the reply status; neither teams nor the team's member map is changed here.
     */
    public void deleteTeamMember(long teamId, long memberId, HttpUtils.Callback<Integer> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).deleteTeamMember(teamId, memberId), new Consumer<BeanFactory>() {
            @Override
            public void accept(BeanFactory beanFactory) throws Exception {
                if (beanFactory.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(beanFactory.getStatus());
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Serializes the beans with the shared Gson and stores the JSON under activityCacheKey,
     * overwriting the previous copy.
     */
    public void cacheActivities(List<ActivityBaseBean> activities) {
        String cacheStr = HttpUtils.getGson().toJson(activities);
        Configuration.getInstance().putString(activityCacheKey, cacheStr);
    }

    public List<ActivityBaseBean> getCachedActivities() {
        String cacheStr = Configuration.getInstance().getString(activityCacheKey);
        // The anonymous TypeToken subclass keeps the List<ActivityBaseBean> element type that
        // erasure would otherwise lose, so Gson builds ActivityBaseBean items.
        return (List<ActivityBaseBean>) HttpUtils.getGson().fromJson(cacheStr, new TypeToken<List<ActivityBaseBean>>() {
        }.getType());
    }

    /**
     * On success, the new captain id is stored in the cached model's timestamp field and the reply
     * status goes to onSuccess.
     */
    public void setTeamCaptain(long teamId, long captainId, HttpUtils.Callback<Integer> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).modifyTeamCaptain(teamId, captainId), new Consumer<BeanFactory>() {
            @Override
            public void accept(BeanFactory beanFactory) throws Exception {
                if (beanFactory.isSuccess()) {
                    TeamModel model = teams.get(teamId);
                    model.timestamp = captainId;
                    if (callback != null) {
                        callback.onSuccess(beanFactory.getStatus());
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Returns the request without subscribing. Work runs on the io scheduler and results arrive on
     * the Android main thread once the caller subscribes.
     */
    public Observable<BeanFactory<ActivityInfoBean>> observeActivityInfo(long id) {
        Observable<BeanFactory<ActivityInfoBean>> observable =
                HttpUtils.getRetrofit().create(ActivityService.class).getActivityInfo(id);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the participation record id held in the activity's endTime, so the activity must be
     * loaded first.
     */
    public void cancelParticipant(final long activityId, final HttpUtils.Callback callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class)
                .cancelParticipant((activities.get(activityId)).getEndTime()), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                // The local entry is removed and a change is posted before the reply's success is
                // checked, so this happens on a failed reply too. A request error skips this
                // consumer entirely.
                activities.remove(activityId);
                activityChanges.postValue(true);
                if (baseBean.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(baseBean);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

            }
        });
    }

    /**
     * Drops the cached team and the activity tied to it, then posts a change. It does this before
     * checking success, so a failed reply also clears them.
     */
    public void quitTeam(final long teamId, int memberId, final HttpUtils.Callback callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).quitTeam(teamId, memberId), new Consumer<BeanFactory>() {
            @Override
            public void accept(BeanFactory beanFactory) throws Exception {

                teams.remove(teamId);
                Iterator<HashMap.Entry<Long, ActivityModel>> iterator =
                        activities.entrySet().iterator();
                while (iterator.hasNext()) {
                    HashMap.Entry<Long, ActivityModel> entry = iterator.next();
                    // Activities point to their team through startTime, which loadParticipants
                    // fills with the team id.
                    if (entry.getValue().getStartTime() == teamId) {
                        // The map is changed directly and not through the iterator, so the loop
                        // must exit right away; calling next again would throw
                        // ConcurrentModificationException. Only the first matching activity is
                        // removed.
                        activities.remove(entry.getKey());
                        break;
                    }
                }

                activityChanges.postValue(true);

                if (beanFactory.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(beanFactory);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Takes no callback. Only a successful reply removes the activity and the team whose id sits
     * in that activity's startTime, then posts a change.
     */
    public void deleteRecord(final long activityId) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class)
                .deleteRecord((activities.get(activityId)).getEndTime()), new Consumer<BeanFactory>() {
            @Override
            public void accept(BeanFactory beanFactory) throws Exception {
                if (beanFactory.isSuccess()) {
                    ActivityModel model = activities.remove(activityId);
                    if (model != null) {
                        teams.remove(model.getStartTime());
                    }
                    activityChanges.postValue(true);
                }
            }
        });

    }

    /**
     * Each call makes a new LiveData and request. The URL is posted on success, and an empty
     * string is posted for a failed reply or a request error.
     */
    public MutableLiveData<String> getJobUrlLiveData() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).getJobUlr(), new Consumer<BeanFactory<JobUrlBean>>() {
                     @Override
                     public void accept(BeanFactory<JobUrlBean> jobUrlBeanBeanFactory) throws Exception {
                         if (jobUrlBeanBeanFactory.isSuccess()) {
                             String url = jobUrlBeanBeanFactory.getData().getObject().getUrl();
                             liveData.postValue(url);
                         } else {
                             liveData.postValue("");
                         }
                     }
                 },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        liveData.postValue("");
                    }
                }
        );
        return liveData;
    }

    /**
     * Posts the reply unchanged, successful or not, to a new LiveData. Observers therefore check
     * the BeanFactory itself instead of a separate error path.
     */
    public MutableLiveData<BeanFactory<WebActivityDetailBean>> getWebActivityDetail(long id) {
        final MutableLiveData<BeanFactory<WebActivityDetailBean>> liveData = new MutableLiveData<>();
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class)
                .getWebDetailActivity(id), new Consumer<BeanFactory<WebActivityDetailBean>>() {
                     @Override
                     public void accept(BeanFactory<WebActivityDetailBean> beanFactory) throws Exception {
                         liveData.postValue(beanFactory);
                     }
                 },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a request error, observers get a BeanFactory with null data and the
                        // error's message, so they handle one type either way.
                        BeanFactory beanFactory = new BeanFactory();
                        beanFactory.setData(null);
                        beanFactory.setMessage(throwable.getMessage());
                        liveData.postValue(beanFactory);
                    }
                });
        return liveData;
    }

}
