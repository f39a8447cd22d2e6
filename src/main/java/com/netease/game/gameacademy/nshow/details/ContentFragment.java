/*
 * Shows the detail page of one show item that arrives as a parcelable bean in the fragment
 * arguments. The page has a picture banner for type 1 items, a card for the first author, an
 * intro, an article page loaded into a web view, and a paged comment list. JSON strings inside the
 * bean are parsed in init: Gson reads the pictures and the author list, and org.json reads the
 * article id. Comments flow through CommentViewModeNew LiveData: an initial load followed by a
 * loadMore page, further pages on demand, and newly posted comments inserted at once. The comment
 * callback sends replies and new comments back to the same view model.
 */
package com.netease.game.gameacademy.nshow.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.GlideRequest;
import com.netease.game.gameacademy.GlideRequests;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.comment.CommentPopupUtil;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.comment.CommentViewModeNew;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemDetailsBean;
import com.netease.game.gameacademy.base.network.bean.nshow.ShowResBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.nshow.R;
import com.netease.game.gameacademy.nshow.databinding.FragmentPersonBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail bean is set only in onCreate from the arguments, and init renders nothing while it is
 * still null.
 */
public class ContentFragment extends BaseFragment<FragmentPersonBinding> {
    public static final int defaultValue = 0;
    private NShowItemDetailsBean.ObjectBean detailBean;

    /**
     * Hides the whole author block with GONE so it takes no space. The visible branch in init sets
     * the same six views back, so the two lists must change together.
     */
    private void hideAuthorViews() {
        getDataBinding().authorLabel.setVisibility(View.GONE);
        getDataBinding().ivAvatar.setVisibility(View.GONE);
        getDataBinding().authorLine.setVisibility(View.GONE);
        getDataBinding().tvName.setVisibility(View.GONE);
        getDataBinding().tvTitle.setVisibility(View.GONE);
        getDataBinding().tvAuthorIntro.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void init() {
        // Without a bean there is nothing to bind, so every view keeps its layout defaults.
        if (null == detailBean) return;
        // Only type 1 items carry pictures; every other type collapses the banner.
        if (detailBean.getType() == 1) {
            // The show resources are stored as a JSON string inside the bean and are parsed into
            // ShowResBean here.
            ShowResBean showRes = HttpUtils.getGson().fromJson(detailBean.getShowRes(), ShowResBean.class);
            if (showRes.getPics() == null || showRes.getPics().isEmpty()) {
                getDataBinding().banner.setVisibility(View.GONE);
            } else {
                //setBanner
                getDataBinding().banner.setAdapter(new BannerAdapter());
                // Each pics entry becomes one banner page, and BannerAdapter.fillBannerItem later
                // receives it as a PicsBean model; the empty list means no captions are shown.
                getDataBinding().banner.setData(cn.bingoogolapple.bgabanner.R.layout.bga_banner_item_image,
                        showRes.getPics(), new ArrayList<String>());
                // The interval is in milliseconds, so the pages rotate every 5 seconds.
                getDataBinding().banner.setAutoPlayInterval(5000);
                getDataBinding().banner.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner b, View v, Object mo, int n) {
                        // Passes the clicked position so the image preview can open at the picture
                        // the user tapped.
                        RouterUtils.openPreViewImg(showRes.getPicUrls(), n);
                    }
                });
            }
        } else {
            getDataBinding().banner.setVisibility(View.GONE);
        }
        //authorInfo

        //获取作者信息json
        String authInfoJson = detailBean.getAuthorInfo();
        if (TextUtils.isEmpty(authInfoJson)) {
            hideAuthorViews();
        } else {
            // The anonymous TypeToken keeps the generic element type, which erasure would
            // otherwise drop, so Gson builds AuthorInfo objects instead of plain maps.
            List<AuthorInfo> authorInfoList = HttpUtils.getGson().fromJson(authInfoJson, new TypeToken<List<AuthorInfo>>() {
            }.getType());
            if (authorInfoList == null || authorInfoList.isEmpty()) {
                hideAuthorViews();
            } else {
                // Visibility is restored explicitly for the case where the author data is present.
                getDataBinding().authorLabel.setVisibility(View.VISIBLE);
                getDataBinding().ivAvatar.setVisibility(View.VISIBLE);
                getDataBinding().authorLine.setVisibility(View.VISIBLE);
                getDataBinding().tvName.setVisibility(View.VISIBLE);
                getDataBinding().tvTitle.setVisibility(View.VISIBLE);
                getDataBinding().tvAuthorIntro.setVisibility(View.VISIBLE);
                // 只展示第一个作者的信息
                AuthorInfo authorInfo = authorInfoList.get(0);
                // A missing avatar URL falls back to the bundled default teacher icon.
                if (TextUtils.isEmpty(authorInfo.getAuthorAvatar())) {
                    getDataBinding().ivAvatar.setImageResource(R.drawable.icon_avatar_default_teacher);
                } else {
                    BitmapUtil.loadAvatar(getContext(), authorInfo.getAuthorAvatar(), getDataBinding().ivAvatar);
                }
                // A null name is shown as empty text.
                getDataBinding().tvName.setText(authorInfo.getAuthorName() == null ? "" : authorInfo.getAuthorName());
                String title = authorInfo.getAuthorTitle();
                if (TextUtils.isEmpty(title)) {
                    getDataBinding().tvTitle.setVisibility(View.GONE);
                    // 昵称和头像对齐
                    ConstraintSet set = new ConstraintSet();
                    set.clone(getDataBinding().authorLayout);
                    set.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM, 0);
                    set.applyTo(getDataBinding().authorLayout);
                } else {
                    // Made visible explicitly because the title row may be shown or hidden
                    // depending on the data.
                    getDataBinding().tvTitle.setVisibility(View.VISIBLE);
                    getDataBinding().tvTitle.setText(title);
                }
                getDataBinding().tvAuthorIntro.setText(authorInfo.getAuthorIntro() == null ? "" : authorInfo.getAuthorIntro());
            }
        }

        // The intro label and its text are shown or hidden together, based on whether the intro is
        // non-empty.
        boolean hasProfile = !TextUtils.isEmpty(detailBean.getIntro());//有简介
        getDataBinding().introLabel.setVisibility(hasProfile ? View.VISIBLE : View.GONE);
        getDataBinding().tvIntro.setVisibility(hasProfile ? View.VISIBLE : View.GONE);
        getDataBinding().tvIntro.setText(detailBean.getIntro() == null ? "" : detailBean.getIntro());

        String content = detailBean.getContent();
        boolean hasContent = !TextUtils.isEmpty(content);
        getDataBinding().contentLabel.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        getDataBinding().contentWeb.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        try {
            // With no content this parses "", which makes JSONObject throw JSONException. A
            // missing articleId makes getLong throw as well. In both cases the catch skips the
            // page load, and the web view is already hidden when there is no content.
            JSONObject jsonObjec = new JSONObject(hasContent ? content : "");
            long articleId = jsonObjec.getLong("articleId");
            // The article id is formatted into a string resource, and the result is appended to
            // the fixed service base before loading.
            String url = getResources().getString(com.netease.game.gameacademy.base.R.string.articleId_url, articleId);
            getDataBinding().contentWeb.loadPage("https://api.service.example/" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataBinding().scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout; before that the scroll view's height reads 0.
                // The comment list is then capped at the scroll view's visible height.
                getDataBinding().commentList.setMaxHeight(getDataBinding().scrollView.getHeight());
            }
        });
        getDataBinding().scrollView.setTarget(getDataBinding().commentList);
        //初始加载基础n条评论
        commentModel = ViewModelProviders.of(this).get(CommentViewModeNew.class);
        // When the first page arrives, the next page is requested through loadMore. setComments
        // then receives both the view model's accumulated comments and that extra page, and the
        // has-more flag decides whether paging stays enabled.
        commentModel.loadComments(detailBean.getId(), 4).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                List<CommentBean.ParentCommentData> parentCommentDataList = (List<CommentBean.ParentCommentData>) o;
                //设置初始化的评论
                commentModel.loadMore().observe(ContentFragment.this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        List<CommentBean.ParentCommentData> loadMoreData = (List<CommentBean.ParentCommentData>) o;
                        getDataBinding().commentList.setComments(commentModel.getComments(), loadMoreData);
                        getDataBinding().commentList.setHasMore(commentModel.isHasMore());
                    }
                });
            }
        });
        // 设置加载更多监听
        getDataBinding().commentList.setLoadListener(new CommentRecyclerView.LoadListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request appends its page. When the view model reports that no
                // more pages exist, appendLastPage is used for the final page instead.
                commentModel.loadMore().observe(ContentFragment.this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        List<CommentBean.ParentCommentData> loadMoreData = (List<CommentBean.ParentCommentData>) o;
                        if (commentModel.isHasMore()) {
                            getDataBinding().commentList.appendComments(loadMoreData);
                        } else {
                            getDataBinding().commentList.appendLastPage(loadMoreData);
                        }
                    }
                });
            }
        });

        // Fires with each comment the user posts. The outer scroll view moves to the top of the
        // list first so the list is on screen, and then the list scrolls to the new entry.
        commentModel.getCommentLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                CommentBean.ParentCommentData commentData = (CommentBean.ParentCommentData) o;
                getDataBinding().commentList.addNewComment(commentData);
                // 滚动到评论list位置
                int top = getDataBinding().commentList.getTop();
                getDataBinding().scrollView.scrollTo(0, top);
                // 发表评论后显示最新评论
                getDataBinding().commentList.scrollToNewComment();
            }
        });
        getDataBinding().commentList.setCommentCallback(new ICommentCallback() {
            @Override
            public void onReplyClick(CommentBean.CommentData reply, CommentBean.ParentCommentData parentComment) {
                // 跳转到回复评论页面
                RouterUtils.openCommentDetail(parentComment);
            }

            @Override
            public void onCommentClick(CommentBean.CommentData parentComment) {
                // 回复评论
                if (UserManager.getInstance().isLogin()) {
                    commentModel.setReplyParent((CommentBean.ParentCommentData) parentComment);
                    CommentPopupUtil.showCommentDialog(ContentFragment.this, parentComment.userName, null, this, null);
                } else {
                    RouterUtils.openPhoneLogin();
                }
            }

            @Override
            public void send(String coments) {
                // Rejects null, empty and whitespace-only text; for example, "   " trims to "" and
                // only shows the toast.
                if (TextUtils.isEmpty(coments) || TextUtils.isEmpty(coments.trim())) {
                    ToastUtils.showShort(com.netease.game.gameacademy.base.R.string.toast_comment_empty);
                    return;
                }
                commentModel.sendComment(coments);
                ((BaseActivity) getActivity()).hideKeyboard();
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onInputText(String text) {

            }
        });
    }

    CommentViewModeNew commentModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The bean is read under the "personArg" key, and it stays null if that key is absent.
            detailBean = getArguments().getParcelable("personArg");
        }
    }

    /**
     * Binds each banner page to its PicsBean and loads the picture URL into the page's ImageView
     * with Glide.
     */
    public class BannerAdapter implements BGABanner.Adapter {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
            ImageView photoView = (ImageView) itemView;
            ShowResBean.PicsBean picsBean = (ShowResBean.PicsBean) model;
            // A null model gives a null URL instead of throwing.
            String picUrl = picsBean == null ? null : picsBean.getUrl();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideRequests glideRequests = (GlideRequests) Glide.with(getContext());
            // Clears any earlier request on this reused item view, so a late result cannot replace
            // the current picture.
            glideRequests.clear(photoView);
            RequestBuilder glideRequest = glideRequests.asDrawable();
            glideRequest.load(picUrl);
            ((GlideRequest) glideRequest).into(photoView);
        }
    }
}
