/*
 * Shows the introduction tab of a video course. It parses the course JSON into a playlist, fills
 * the author block and shows attachments, then either embeds a related-videos panel or shows a
 * newcomer footer. It also loads and pages comments through a fragment-scoped view model. init()
 * builds videoList once and passes that same list object to both the RecyclerView adapter and the
 * listener, so rows and player share one ordering; selection lives on the items and is changed
 * through selectVideo(). The listener comes from onAttach() or setInteractionListener(), and it
 * must be present when init() runs for the player callbacks and the playlist to be handed over.
 */
package com.netease.game.gameacademy.course.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.comment.CommentPopupUtil;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.comment.CommentViewModeNew;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ToastUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.video.VideoActionListener;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.FragmentVideoCourseIntroBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseIntroductionFragment extends CourseDetailFragment<FragmentVideoCourseIntroBinding> implements IVideoSelectionListener {
    private VideoInfo videoCourseInfo;
    MultiTypeAdapter adapter;
    /**
     * Playlist filled in init() in course JSON order; a position in this list is the index passed
     * to playVideoAt() and received by onVideoChanged(), so the order must not change after it is
     * handed out.
     */
    List<com.netease.game.gameacademy.base.video.VideoInfo> videoList = new ArrayList<>();

    OnFragmentInteractionListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_course_intro;
    }

    private List<AttachInfo> attachInfos;

    CommentViewModeNew commentViewModel;

    /**
     * Handles each further page requested by the list. While the view model still reports more
     * pages the data is appended normally; otherwise it is added as the last page.
     */
    Observer<List<CommentBean.ParentCommentData>> appendCommentsObserver = new Observer<List<CommentBean.ParentCommentData>>() {
        @Override
        public void onChanged(@Nullable List<CommentBean.ParentCommentData> parentCommentData) {
            if (commentViewModel.isHasMore()) {
                getDataBinding().commentList.appendComments(parentCommentData);
            } else {
                getDataBinding().commentList.appendLastPage(parentCommentData);
            }

        }
    };

    /**
     * Receives the first page after the initial load. It resets the list from the view model's
     * full comment set plus this page, then records whether more pages exist.
     */
    Observer<List<CommentBean.ParentCommentData>> refreshCommentsObserver = new Observer<List<CommentBean.ParentCommentData>>() {
        @Override
        public void onChanged(@Nullable List<CommentBean.ParentCommentData> parentCommentData) {
            getDataBinding().commentList.setComments(commentViewModel.getComments(), parentCommentData);
            getDataBinding().commentList.setHasMore(commentViewModel.isHasMore());
        }
    };

    /**
     * Runs when the view model publishes a newly sent comment. The comment is inserted, the outer
     * scroll view jumps to the top edge of the comment list, and then the list scrolls to the
     * inserted item.
     */
    private Observer<CommentBean.ParentCommentData> replyObserver = new Observer<CommentBean.ParentCommentData>() {
        @Override
        public void onChanged(@Nullable CommentBean.ParentCommentData parentCommentData) {
            getDataBinding().commentList.addNewComment(parentCommentData);
            int top = getDataBinding().commentList.getTop();
            getDataBinding().scrollView.scrollTo(0, top);
            getDataBinding().commentList.scrollToNewComment();
        }
    };

    /**
     * Brings the comment list to the top of the outer scroll view, then resets the list to its
     * first item.
     */
    @Override
    public void refreshData() {
        int top = getDataBinding().commentList.getTop();
        getDataBinding().scrollView.scrollTo(0, top);
        getDataBinding().commentList.scrollToPosition(0);
    }

    @Override
    public void init() {
        getDataBinding().tvTitle.setText(getCourseTitle());
        String courseContent = getCourseContent();
        // A parse or data failure is caught and printed, which leaves the intro and info text
        // unset; the playlist block below re-checks videoCourseInfo and its video list before
        // using them.
        try {
            if (!TextUtils.isEmpty(courseContent)) {
                videoCourseInfo = HttpUtils.getGson().fromJson(courseContent, new TypeToken<VideoInfo>() {
                }.getType());
                if (videoCourseInfo != null && videoCourseInfo.getVideos().size() > 0) {
                    getDataBinding().tvIntro.setText(videoCourseInfo.getIntro());

                    String info;
                    // Newcomer courses show the publish date, total minutes and video count; other
                    // courses show total minutes, video count and view count.
                    if (fresh) {
                        info = getResources().getString(R.string.video_course_info_new_comer, BlurBitmapUtil.formatDate(courseBean.getPublishAt()),
                                getTotalMinutes(videoCourseInfo.getVideos()), videoCourseInfo.getVideos().size());
                    } else {
                        info = getResources().getString(R.string.video_course_info, getTotalMinutes(videoCourseInfo.getVideos()),
                                videoCourseInfo.getVideos().size(), courseBean.getViewCount());
                    }
                    getDataBinding().tvCourseInfo.setText(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<AuthorInfo> authors = authorInfos;
        // Only the first author is shown; with no authors, every author-related view is hidden
        // instead.
        if (authors != null && authors.size() > 0) {
            getDataBinding().tvAuthorName.setText(authorInfos.get(0).getAuthorName());
            if (!TextUtils.isEmpty(authorInfos.get(0).getAuthorAvatar())) {
                // Falls back to a bundled default avatar when the avatar URL is empty.
                BitmapUtil.loadImageInFragment(this, authorInfos.get(0).getAuthorAvatar(), getDataBinding().ivAuthorAvatar);
            } else {
                BitmapUtil.loadImageRes(getContext(), R.drawable.icon_avatar_default_teacher, getDataBinding().ivAuthorAvatar);
            }

            getDataBinding().tvAuthorTitle.setText(authorInfos.get(0).getAuthorTitle());
            getDataBinding().tvAuthorIntro.setText(authorInfos.get(0).getAuthorIntro());
        } else {
            getDataBinding().tvAuthorLabel.setVisibility(View.GONE);
            getDataBinding().ivAuthorAvatar.setVisibility(View.GONE);
            getDataBinding().authorLayout.setVisibility(View.GONE);
            getDataBinding().authorInfoLayout.setVisibility(View.GONE);
            getDataBinding().tvAuthorIntro.setVisibility(View.GONE);
            getDataBinding().authorDivider.setVisibility(View.GONE);
        }

        // 体验课隐藏分享按钮
        if (fresh) {
            getDataBinding().btnShare.setVisibility(View.GONE);
        } else {
            getDataBinding().btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onShare();
                    }
                }
            });
        }
        //体验课隐藏下载按钮
        if (fresh) {
            getDataBinding().btnDownload.setVisibility(View.GONE);
        } else {
            getDataBinding().btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Download requires login. A logged-in user opens the cache screen with the
                    // course id, type and the listener's download extra; anyone else is sent to
                    // phone login.
                    if (UserManager.getInstance().isLogin()) {
                        long courseId = getCourseId();
                        RouterUtils.openCacheVideo(courseId, courseType, listener.getDownloadExtra(), getActivity());
                        return;
                    }
                    RouterUtils.openPhoneLogin();
                }
            });
        }


        adapter = new MultiTypeAdapter();
        getDataBinding().rvVideoList.setAdapter(adapter);
        // Nested scrolling is turned off so the outer scroll view handles scrolling for the
        // playlist rows.
        getDataBinding().rvVideoList.setNestedScrollingEnabled(false);
        getDataBinding().rvVideoList.setLayoutManager(new WrapLinearLayoutManager(getContext()));

        // Each playlist row gets this fragment as its IVideoSelectionListener.
        adapter.register(com.netease.game.gameacademy.base.video.VideoInfo.class, new VideoSelectionBinder(getContext(), this));

        if (videoCourseInfo != null && videoCourseInfo.getVideos() != null && videoCourseInfo.getVideos().size() > 0) { //播放和缓存使用统一的视频列表
            for (int i = 0; i < videoCourseInfo.getVideos().size(); i++) {
                VideoInfo.Videos videos = videoCourseInfo.getVideos().get(i);
                // Converts each parsed entry into the player/cache VideoInfo. setDuration receives
                // the entry's video id, and getDuration() is what the VIDEO_PLAY_ID match and the
                // reported videoId later read. setVideoId receives the course id.
                com.netease.game.gameacademy.base.video.VideoInfo info = new com.netease.game.gameacademy.base.video.VideoInfo();
                info.setDuration(videos.getVideoId());
                info.setTitle(videos.getVideoName());
                videos.getVideoTime();
                info.setCoverUrl(videos.getCoverUrl());
                info.setFresh(fresh);
                info.setHighSize(videos.getHighSize());
                info.setOriginalSize(videos.getOriginalSize());
                info.setNormalSize(videos.getNormalSize());
                info.setVideoId(getCourseId());
                info.setCourseTitle(getCourseTitle());
                info.setCourseType(courseType);
                // The index ties the item to its position in videoList.
                info.setIndex(i);
                info.setCategoryId(courseBean.getCategoryId());
                // 2: 已缓存，1: 缓存中，0: 未缓存
                info.setDownloadState(VideoCacheManager.getInstance().isCached(info) ? 2
                        : VideoCacheManager.getInstance().isEntityExist(getCourseId(), videos.getVideoId()) ? 1 : 0);
                info.buildUrls("https://service.example/", getContext());
                videoList.add(info);
            }
            //绑定所有的媒体控制方法
            if (listener != null) {
                // Player events are forwarded to the listener unchanged, except onVideoChanged.
                // That one marks the item at the reported position as selected and redraws the
                // rows, so the highlight follows the player.
                listener.setVideoActionListener(new VideoActionListener() {
                    @Override
                    public void onPlay() {
                        listener.onPlay();
                    }

                    @Override
                    public void onPause() {
                        listener.onPause();
                    }

                    @Override
                    public void onShare() {
                        listener.onShare();
                    }

                    @Override
                    public void onFullScreen() {
                        listener.onFullScreen();
                    }

                    @Override
                    public void onExitFullScreen() {
                        listener.onExitFullScreen();
                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }

                    @Override
                    public void onVideoChanged(int position) {
                        selectVideo(videoList.get(position));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext() {
                        listener.onNext();
                    }

                    @Override
                    public void onPrevious() {
                        listener.onPrevious();
                    }

                    @Override
                    public void onBack() {
                        listener.onBack();
                    }

                    @Override
                    public void onError() {
                        listener.onError();
                    }
                });
            }
            if (listener != null) {
                // The listener receives the same list instance the adapter displays, so selection
                // flags set on items are seen by both.
                listener.setVideoList(videoList);
            }
            adapter.setItems(videoList);
            // An optional VIDEO_PLAY_ID intent extra starts a specific video. 0 means none;
            // otherwise the first item whose getDuration() equals it is played, and if nothing
            // matches, nothing plays.
            long videoId = getActivity().getIntent().getLongExtra("VIDEO_PLAY_ID", 0L);
            if (videoId != 0) {
                for (com.netease.game.gameacademy.base.video.VideoInfo videoInfo : videoList) {
                    if (videoInfo.getDuration() == videoId) {
                        playVideo(videoInfo);
                        break;
                    }
                }
            }
        }

        // 附件
        attachInfos = getAttachInfos();
        // The attachment section becomes visible only when there is at least one attachment.
        if (attachInfos.size() > 0) {
            getDataBinding().attachmentView.setVisibility(View.VISIBLE);
            getDataBinding().attachmentView.showAttachments(attachInfos);
        }

        // 体验课不展示相关视频
        if (fresh) {
            getDataBinding().newcomerFooter.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().layoutVideoRelate.setVisibility(View.VISIBLE);
            // Non-newcomer courses embed the related-videos fragment as a child fragment, giving
            // it a back reference to this fragment.
            VideoRelateFragment fragment = (VideoRelateFragment) RouterUtils.getVideoRelateFragment(getCourseId());
            fragment.setIntroFragment(this);
            getChildFragmentManager().beginTransaction().add(R.id.flVideoRelate, fragment).commit();
        }

        // Posted so it runs after layout, when the scroll view has a real height; the comment list
        // is then capped at that height.
        getDataBinding().scrollView.post(new Runnable() {
            @Override
            public void run() {
                getDataBinding().commentList.setMaxHeight(getDataBinding().scrollView.getHeight());
            }
        });
        getDataBinding().scrollView.setTarget(getDataBinding().commentList);

        // The first emission of loadComments() triggers loadMore(), whose result goes to
        // refreshCommentsObserver; later pages requested by the list go to appendCommentsObserver.
        commentViewModel = ViewModelProviders.of(this).get(CommentViewModeNew.class);
        commentViewModel.loadComments(getCourseId(), courseType).observe(this, new Observer<List<CommentBean.ParentCommentData>>() {
            @Override
            public void onChanged(@Nullable List<CommentBean.ParentCommentData> parentCommentData) {
                commentViewModel.loadMore().observe(VideoCourseIntroductionFragment.this, refreshCommentsObserver);
            }
        });
        getDataBinding().commentList.setLoadListener(new CommentRecyclerView.LoadListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request from the list asks for the next page and appends the
                // result through appendCommentsObserver.
                commentViewModel.loadMore().observe(VideoCourseIntroductionFragment.this, appendCommentsObserver);
            }
        });

        // Comments sent through send() come back on this LiveData and are inserted by
        // replyObserver.
        commentViewModel.getCommentLiveData().observe(this, replyObserver);

        getDataBinding().commentList.setCommentCallback(new ICommentCallback() {
            @Override
            public void onCommentClick(CommentBean.CommentData data) {
                // A logged-in click stores the clicked comment as the reply parent in the view
                // model before the input dialog opens with this callback; logged-out users go to
                // phone login.
                if (UserManager.getInstance().isLogin()) {
                    commentViewModel.setReplyParent((CommentBean.ParentCommentData) data);
                    CommentPopupUtil.showCommentDialog(VideoCourseIntroductionFragment.this, data.userName, null, this, null);
                    return;
                }
                RouterUtils.openPhoneLogin();
            }

            @Override
            public void onInputText(String id) {

            }

            @Override
            public void send(String msg) {
                // Blank or whitespace-only text shows a toast and sends nothing; for example, "  "
                // trims to empty.
                if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim())) {
                    int toastCommentEmpty = com.netease.game.gameacademy.base.R.string.toast_comment_empty;
                    int style = ToastUtils.LENGTH_SHORT;
                    com.blankj.utilcode.util.ToastUtils.showShort(toastCommentEmpty);
                    return;
                }
                // After sending, the keyboard is hidden; the cast requires the host activity to be
                // a BaseActivity.
                commentViewModel.sendComment(msg);
                ((BaseActivity) getActivity()).hideKeyboard();

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onReplyClick(CommentBean.CommentData data, CommentBean.ParentCommentData parentCommentData) {
                RouterUtils.openCommentDetail(parentCommentData);
            }
        });
    }

    /**
     * Clears the flag on every item, then sets it on the given one, so at most one item in
     * videoList is selected. Callers must refresh the adapter afterwards.
     */
    final void       selectVideo(com.netease.game.gameacademy.base.video.VideoInfo videoInfo) {
        for (com.netease.game.gameacademy.base.video.VideoInfo item : videoList) {
            item.setSelected(false);
        }
        videoInfo.setSelected(true);

    }

    /**
     * Ignores items that are not in videoList, matching by equals(). Otherwise it selects the
     * item, redraws the rows and asks the listener to play its index. When the host is
     * CourseDetailsActivity, it also records the item's getDuration() as videoId in the report
     * parameters.
     */
    public void playVideo(com.netease.game.gameacademy.base.video.VideoInfo videoInfo) {
        if (videoList.contains(videoInfo)) {
            selectVideo(videoInfo);
            adapter.notifyDataSetChanged();
            if (listener != null)
                listener.playVideoAt(videoList.indexOf(videoInfo));
            FragmentActivity activity = getActivity();
            if (activity instanceof CourseDetailsActivity) {
                ((CourseDetailsActivity) activity).getReportParams().put("videoId", videoInfo.getDuration());
            }


        }


    }

    /**
     * Sums getVideoTime() over all videos and integer-divides by 60, dropping the remainder; for
     * example, times of 100 and 50 sum to 150 and give 2.
     */
    private int getTotalMinutes(List<VideoInfo.Videos> videos) {
        int total = 0;
        for (VideoInfo.Videos v : videos) {
            total += v.getVideoTime();
        }
        return total / 60;
    }

    /**
     * When called after onAttach(), this replaces any listener taken from the host activity.
     */
    public void setInteractionListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements the interface; otherwise any
        // listener set earlier is kept.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes attachment download states each time the fragment resumes; attachInfos stays
        // null until init() has run.
        if (attachInfos != null && attachInfos.size() > 0) {
            getDataBinding().attachmentView.updateDownloadStates(attachInfos);
        }
    }
}
