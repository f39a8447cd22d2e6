/*
 * Sends comment requests through CommentService and relays the results to HttpUtils callbacks. It
 * also keeps per-entity comment counts in memory. Posting a top-level comment adds one to the
 * entity's count and passes the new total to the one registered ICommentChange listener.
 * setCommentCount seeds a count, and later increments build on that value.
 */
package com.netease.game.gameacademy.base.repositories;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.CommentService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.comment.AddCommentBean;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * comment data operator, single instance
 */
public class CommentRepository {
    private static volatile CommentRepository instance;
    /**
     * Keyed by "entityId-entityType"; for example, entity 42 of type 3 is stored under "42-3".
     */
    private HashMap<String, Integer> commentCounts;
    private MutableLiveData<CommentBean.ParentCommentData> commentLiveData;
    /**
     * Only one listener is kept. setCommentChangeListener replaces any earlier one, and the
     * listener receives the updated total on each increment.
     */
    private ICommentChange changeListener;

    public interface ICommentChange {
        void onCommentCountChanged(int count);
    }

    private CommentRepository() {
        commentCounts = new HashMap<>();
        commentLiveData = new MutableLiveData<>();
    }

    public static CommentRepository getInstance() {
        if (instance == null) {
            synchronized (CommentRepository.class) {
                if (instance == null) {
                    instance = new CommentRepository();
                }
            }
        }
        return instance;
    }

    /**
     * parentId 0 posts a top-level comment, and only those raise the local count; replies do not.
     * Network errors are reported through onFailure.
     */
    public void addComment(final long entityId, final int entityType, String content, final long parentId, final HttpUtils.Callback<CommentBean.ParentCommentData> callback) {
        // A parentId of 0 picks the overload without a parent, which sends a top-level comment;
        // any other value sends the reply form with parentId.
        FTPReply.subscribe(
                parentId == 0 ? HttpUtils.getRetrofit().create(CommentService.class)
                            .addComment(entityId, entityType, content)
                        :
                        HttpUtils.getRetrofit().create(CommentService.class)
                            .addComment(entityId, entityType, content, parentId),
                new Consumer<BeanFactory<AddCommentBean>>() {
            @Override
            public void accept(BeanFactory<AddCommentBean> beanFactory) throws Exception {
                if (beanFactory.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(beanFactory.getData().object);
                    }
                    if (parentId == 0) {
                        incrementCommentCount(entityId, entityType);
                    }
                    // Success shows a fixed string resource, while a failed reply shows the
                    // server's message. Request errors show no toast.
                    ToastUtils.showShort(R.string.comment_success);
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    ToastUtils.showShort(beanFactory.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Always sends a top-level comment and always raises the count on success, which is the same
     * as addComment with parentId 0.
     */
    public void addSimpleComment(final long entityId, final int entityType, String content, final HttpUtils.Callback<CommentBean.ParentCommentData> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(CommentService.class).addComment(entityId, entityType, content),
                new Consumer<BeanFactory<AddCommentBean>>() {
            @Override
            public void accept(BeanFactory<AddCommentBean> beanFactory) throws Exception {
                if (beanFactory.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(beanFactory.getData().object);
                    }
                    incrementCommentCount(entityId, entityType);
                    ToastUtils.showShort(R.string.comment_success);
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    ToastUtils.showShort(beanFactory.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Calls onSuccess only for a non-null list. Request errors and null lists call
     * onFailure.
     */
    public void loadComments(int order, int offset, long id, int entityType, final HttpUtils.Callback<List<CommentBean.ParentCommentData>> callback) {

        CommentService service = HttpUtils.getRetrofit().create(CommentService.class);

        FTPReply.subscribe(service.getComments(order, offset, id, entityType), new Consumer<BeanFactory<CommentBean>>() {
            @Override
            public void accept(BeanFactory<CommentBean> commentBeanBeanFactory) throws Exception {

                // A reply object with a null list calls onFailure, not onSuccess.
                if (commentBeanBeanFactory != null && commentBeanBeanFactory.getData().array.datas != null) {

                    if (callback != null) {
                        callback.onSuccess(commentBeanBeanFactory.getData().array.datas);
                    }

                } else if (callback != null) {
                    callback.onFailure();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });

    }

    /**
     * Unlike loadComments, this hands the list on even when it is null; it reports request errors
     * through onFailure.
     */
    public void loadChildComments(int order, int offset, long id, int entityType, long rid, final HttpUtils.Callback<List<CommentBean.ParentCommentData>> callback) {

        CommentService service = HttpUtils.getRetrofit().create(CommentService.class);

        // rid is passed as the first argument to getChildComments, ahead of order, offset, id and
        // entityType.
        FTPReply.subscribe(service.getChildComments(rid, order, offset, id, entityType), new Consumer<BeanFactory<CommentBean>>() {
            @Override
            public void accept(BeanFactory<CommentBean> commentBeanBeanFactory) throws Exception {

                if (callback != null) {
                    callback.onSuccess(commentBeanBeanFactory.getData().array.datas);
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });

    }

    /**
     * Fetches with fixed arguments 0 and 10. A successful reply whose list is null calls neither
     * callback; only request errors reach onFailure.
     */
    public void loadHotComments(long id, int entityType, final HttpUtils.Callback<List<CommentBean.ParentCommentData>> callback) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(CommentService.class).getHotComments(0, 10, id, entityType),
                new Consumer<BeanFactory<CommentBean>>() {
            @Override
            public void accept(BeanFactory<CommentBean> commentBeanBeanFactory) throws Exception {
                if (commentBeanBeanFactory != null && commentBeanBeanFactory.getData().array.datas != null) {
                    if (callback != null) {
                        callback.onSuccess(commentBeanBeanFactory.getData().array.datas);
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
        });
    }

    public MutableLiveData<CommentBean.ParentCommentData> getCommentLiveData() {
        return commentLiveData;
    }

    /**
     * Adds one to the stored count, treating a missing key as 0, and notifies the listener. For
     * example, with no entry for "42-3", the count becomes 1; after setCommentCount(42, 3, 5), it
     * becomes 6 and the listener gets 6.
     */
    public void incrementCommentCount(long entityId, int entityType) {
        String countKey = entityId + "-" + entityType;
        Integer count = commentCounts.get(countKey);
        if (count == null) {
            count = 0;
        }
        count += 1;
        commentCounts.put(entityId + "-" + entityType, count);
        if (changeListener != null) {
            changeListener.onCommentCountChanged(count);
        }

    }
    public void setCommentChangeListener(ICommentChange listener){
        this.changeListener = listener;
    }
    /**
     * Overwrites the stored count without notifying the listener. The next increment counts on
     * from this value.
     */
    public void setCommentCount(long entityId, int entityType, int commentCount){
        commentCounts.put(entityId + "-" + entityType, commentCount);
    }
}
