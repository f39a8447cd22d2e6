/*
 * Shows the paged comments of one resource (resID and type) with a compose bar that opens the
 * comment input dialog. CommentViewModel owns the comment list that the adapter displays, and it
 * loads and sends comments. Results come back through onSuccess, onFailure and the completed
 * LiveData, each ending in reloadData. The dialog reports through the ICommentCallback methods
 * here: send posts, onInputText keeps the draft in the bar and onDismiss restores the bar.
 */
package com.netease.game.gameacademy.base.comment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.FragmentCommentListBinding;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListFragment extends BaseLoadMoreListFragment<FragmentCommentListBinding> implements ICommentCallback, HttpUtils.Callback{
    /**
     * Used as the fragment transaction tag by CommentListActivity.
     */
    public static String TAG = CommentListFragment.class.getSimpleName();
    public long resID;

    public int type;

    private CommentViewModel viewModel;
    @Override
    protected void initData() {
        // Parent comment rows are drawn by CommentViewBinder, and this fragment receives their
        // click callbacks.
        adapter.register(CommentBean.ParentCommentData.class, new CommentViewBinder(this));
    }

    @Override
    protected void initListeners() {
        // The adapter is handed viewModel.comments, so viewModel must already exist, and
        // reloadData only has to notify.
        adapter.setItems(viewModel.comments);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refreshLayout;
    }

    @Override
    public void onCommentClick(CommentBean.CommentData data) {//回复
        // Replying needs a login. The clicked comment becomes both reply-target arguments, and its
        // userName becomes the dialog's reply-name hint, with the bar's current draft as the
        // starting text.
        if(UserManager.getInstance().isLogin()) {
            viewModel.setReplyTarget((CommentBean.ParentCommentData) data, data);
            CommentPopupUtil.showCommentDialog(this, data.userName, getDataBinding().commentEt.getText().toString(), this, null);
        }else{
            RouterUtils.openPhoneLogin();
        }
    }

    @Override
    public void onReplyClick(CommentBean.CommentData data, CommentBean.ParentCommentData parent) {
        RouterUtils.openCommentDetail(parent);
    }

    @Override
    protected void onLoadMore() {
        viewModel.refresh();
    }

    @Override
    protected void onRefresh() {
        viewModel.loadMore();
    }

    @Override
    protected void reloadData() {
        adapter.notifyDataSetChanged();
        // INVISIBLE rather than GONE keeps the empty view's space in the layout.
        getDataBinding().lytEmpty.setVisibility(viewModel.comments.size() == 0 ? View.VISIBLE:View.INVISIBLE);
    }

    @Override
    protected void loadInitialData() {
    }

    @Override
    public void onInputText(String input) {
        // Called on cancel, so the bar hidden when the dialog opened comes back holding the unsent
        // text.
        getDataBinding().commentLyt.setVisibility(View.VISIBLE);
        getDataBinding().commentEt.setText(input);
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(R.string.load_more_failure);
        finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    public void init() {
        // The view model is created and initialised before super.init(), since initListeners reads
        // viewModel.comments; this fragment serves as its HttpUtils.Callback.
        viewModel=ViewModelProviders.of(this).get(CommentViewModel.class);
        viewModel.init(resID,type,this);
        super.init();
        getDataBinding().commentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserManager.getInstance().isLogin()) {
                    // The bar hides while the dialog is open. Passing commentLyt as the symbol
                    // lets CommentPopupUtil show it again if the user declines the comment terms,
                    // and any earlier reply target is cleared first.
                    getDataBinding().commentLyt.setVisibility(View.INVISIBLE);
                    viewModel.setReplyTarget(null, null);
                    CommentPopupUtil.showCommentDialog(CommentListFragment.this, null,
                            getDataBinding().commentEt.getText().toString(), CommentListFragment.this, getDataBinding().commentLyt);
                }else {
                    RouterUtils.openPhoneLogin();
                }
            }
        });
        viewModel.completed.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The raw Observer receives an Object; null or false values are ignored, and only
                // true triggers a reload.
                Boolean completed = (Boolean) o;
                if(completed != null && completed){
                    reloadData();
                }
            }
        });
    }

    @Override
    public void send(String content) {//发评论
        // Null, empty and whitespace-only text such as "   " is rejected with a toast; on success
        // the bar is cleared and the keyboard hidden.
        if(!TextUtils.isEmpty(content)&&!TextUtils.isEmpty(content.trim())) {
            viewModel.sendComment(content);
            getDataBinding().commentEt.setText("");
            ((BaseActivity)getActivity()).hideKeyboard();
        }else{
            ToastUtils.showShort(R.string.toast_comment_empty);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getDataBinding().recyclerView;
    }

    /**
     * o must be an Integer count, since it is cast to int.
     */
    @Override
    public void onSuccess(Object o) {
        // The footer (next page) stays on only after a full page of 10. For example, 9 turns it
        // off.
        setRefreshEnabled((int)o>=10);
        reloadData();
        finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDismiss() {//对话框关闭恢复按钮
        getDataBinding().commentLyt.setVisibility(View.VISIBLE);
    }
}
