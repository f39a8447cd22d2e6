/*
 * Builds its own MultiTypeAdapter over one mixed list of comments: String items are group titles,
 * ParentCommentData items are comments, Integer 0 is the load-more footer and Boolean.TRUE is the
 * empty placeholder. setComments resets the list, appendComments and appendLastPage add pages
 * before the footer, and addNewComment inserts a posted comment under the new-comment title.
 * Scrolling down to the last item asks loadListener for the next page. loading blocks repeat
 * requests until an append call clears it, and hasMore stops requests after the last page.
 */
package com.netease.game.gameacademy.base.comment;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommentRecyclerView extends RecyclerView{
    /**
     * A raw list shared with the adapter, so each change is followed by notifyDataSetChanged; it
     * holds at most one Integer 0 footer, and when present the footer is last.
     */
    private List items;
    private MultiTypeAdapter adapter;
    private CommentViewBinder commentBinder;
    private CommentGroupTitleBinder groupTitleBinder;
    private LoadMoreBinder loadMoreBinder;
    /**
     * True while the list holds only the new-comment title and the empty placeholder.
     */
    private boolean emptyShown;
    /**
     * A value of 0 or less means no height cap.
     */
    private int maxHeight;

    boolean hasMore;
    WrapLinearLayoutManager layoutManager;
    /**
     * Set when a load is requested and cleared by appendComments or appendLastPage.
     */
    boolean loading;
    LoadListener loadListener;

    public CommentRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public interface LoadListener{
        void onLoadMore();
    }

    public CommentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Rect();
        items = new ArrayList();
        adapter = new MultiTypeAdapter(items);
        commentBinder = new CommentViewBinder();
        adapter.register(CommentBean.ParentCommentData.class, commentBinder);
        groupTitleBinder = new CommentGroupTitleBinder(getContext());
        adapter.register(String.class, groupTitleBinder);
        loadMoreBinder = new LoadMoreBinder(getContext());
        // The adapter picks a binder by item class, so Integer items render as the footer and
        // Boolean items as the empty view.
        adapter.register(Integer.class, loadMoreBinder);
        adapter.register(Boolean.class, new CommentEmptyBinder(getContext()));
        setAdapter(adapter);
        layoutManager = new WrapLinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Fires only on a downward scroll while the last item is in view; with 12 items,
                // for example, the last visible position must be 11.
                if (dy > 0 && hasMore && lastVisibleItemPosition == itemCount - 1 && !loading && loadListener != null){
                    loading = true;
                    loadListener.onLoadMore();
                }
            }
        });
    }

    public void appendComments(List<CommentBean.ParentCommentData> comments){
        loading = false;
        // An empty or null page only clears loading and redraws, leaving hasMore and the footer
        // unchanged.
        if (comments != null && comments.size() != 0) {
            // Integer.valueOf(0) finds the footer by equals. The footer is removed and re-added
            // after the new page so it stays last: [title, c1, 0] plus [c2] gives [title, c1, c2,
            // 0].
            int index = items.indexOf(Integer.valueOf(0));
            if (index != -1){
                items.remove(index);
            }
            items.addAll(comments);
            items.add(Integer.valueOf(0));
        }
        adapter.notifyDataSetChanged();
    }

    public void appendLastPage(List<CommentBean.ParentCommentData> comments){
        loading = false;
        hasMore = false;
        // An empty last page keeps the existing footer and only switches it to setLoading(true),
        // the same state that setHasMore(false) sets.
        if (comments == null || comments.size() == 0) {
            loadMoreBinder.setLoading(true);
            adapter.notifyDataSetChanged();
            return;
        }
        int index = items.indexOf(Integer.valueOf(0));
        if (index != -1){
            items.remove(index);
        }
        items.addAll(comments);
        loadMoreBinder.setLoading(true);
        items.add(Integer.valueOf(0));
        adapter.notifyDataSetChanged();

    }

    public void setComments(List<CommentBean.ParentCommentData> hotComments, List<CommentBean.ParentCommentData> newComments){
        items.clear();
        if(hotComments != null && hotComments.size() != 0) {
            // The new mark on titles is turned on only when hot comments exist, so a lone
            // new-comment title shows no divider.
            groupTitleBinder.setShowNewMark(true);
            items.add(FTPReply.getString(R.string.hot_comment));
            items.addAll(hotComments);
        }else{
            groupTitleBinder.setShowNewMark(false);
        }
        if(newComments != null && newComments.size() != 0) {
            items.add(FTPReply.getString(R.string.new_comment));
            items.addAll(newComments);
        }
        // Any content gets a footer and turns paging on: hot [h1] and new [] give [hot title, h1,
        // 0]. When both are empty, the list becomes [new title, TRUE] with no footer and paging
        // off.
        if (items.size() != 0){//不为空，追加加载更多项
            emptyShown = false;
            hasMore = true;
            loadMoreBinder.setLoading(false);
            items.add(Integer.valueOf(0));
        }else{
            emptyShown = true;
            hasMore = false;
            items.add(FTPReply.getString(R.string.new_comment));
            items.add(Boolean.TRUE);
        }
        adapter.notifyDataSetChanged();
    }

    public void addNewComment(CommentBean.ParentCommentData comment){
        if(comment == null){
            return;
        }
        int index;
        if (!emptyShown) {
            // Comments already present (by equals) are skipped. A new comment goes right after the
            // new-comment title, so the newest shows first; if there is no such title, as with hot
            // comments only, it is not added.
            if (items.indexOf(comment) == -1) {//不存在
                index = items.indexOf(FTPReply.getString(R.string.new_comment));
                if(index != -1){
                    items.add(index+1, comment);//add first
                }
            }
        } else {//显示空白，移除相关 元素，hasMore为false已经处理
            // Replaces the placeholder with [new title, comment, 0]. setComments left hasMore
            // false when it showed the placeholder, so the footer is set to its setLoading(true)
            // state.
            items.clear();
            emptyShown = false;
            items.add(FTPReply.getString(R.string.new_comment));
            items.add(comment);
            loadMoreBinder.setLoading(true);
            items.add(Integer.valueOf(0));
        }
        adapter.notifyDataSetChanged();
    }

    public void scrollToNewComment(){
        int index = items.indexOf(FTPReply.getString(R.string.new_comment));//定位到最新评论
        if(index !=-1){
            // Offset 0 brings the title to the top edge; if the title is absent, nothing scrolls.
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A positive maxHeight turns the height spec into AT_MOST maxHeight, whatever the parent
        // offered; for example, 600 caps the view at 600 px and the rest scrolls.
        super.onMeasure(widthSpec, maxHeight > 0?MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST):heightSpec);
    }

    public void setCommentCallback(ICommentCallback callback){
        commentBinder.setCallback(callback);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // The footer's loading flag is set to the inverse of hasMore, matching appendLastPage's
        // setLoading(true).
        loadMoreBinder.setLoading(!hasMore);
    }

    public void setLoadListener(LoadListener listener){
        loadListener = listener;
    }

    public void setMaxHeight(int maxHeight) {
        // No relayout is requested here, so the cap applies at the next measure.
        this.maxHeight = maxHeight;
    }
}
