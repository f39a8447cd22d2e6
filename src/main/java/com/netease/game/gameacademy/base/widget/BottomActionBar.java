/*
 * A bottom toolbar for a resource page with comment, favorite and like buttons, their counts, and
 * a comment input that opens a comment dialog. setData binds the bar to one resource id and type,
 * sets the icons, starts observing like and favorite status, and registers listeners with the
 * shared comment and favorite repositories; onDetachedFromWindow clears those listeners. setCounts
 * supplies the starting counts and drives an unread-comment dot by comparing against a count
 * stored per resource in shared preferences. Clicks pass through the internal itemClickListener,
 * which checks login and then also notifies any external callback.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.enterprise.platform.baseutils.sp.SharedPrefManager;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.comment.CommentPopupUtil;
import com.netease.game.gameacademy.base.comment.CommentViewModeNew;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.course.FavoriteBean;
import com.netease.game.gameacademy.base.network.bean.course.LikeBean;
import com.netease.game.gameacademy.base.repositories.CommentRepository;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.repositories.OddRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;

public class BottomActionBar extends LinearLayout implements View.OnClickListener {


	TextView commentCountView;
	private TextView favoriteCountView;
	private TextView likeCountView;
	private ImageView favoriteIcon;
	private ImageView likeIcon;

	private View favoriteView;
	private View likeView;

	private boolean favorited;
	private boolean liked;
	/**
	 * When true, comments use resource type 20 instead of resourceType, and setData hides the
	 * favorite and like buttons.
	 */
	private boolean special;
	private int resourceType;
	long resourceId;
	private ItemClickCallBack clickCallBack;

	/**
	 * Lets getLiked subscribe to the like status at most once per bar, even if setData runs again.
	 */
	private boolean likeRequested = false;
	private CommentViewModeNew commentViewModel;
	private TextView commentInput;
	private ICommentClickBack commentCallBack;
	private String commentName = App.getAppContext().getString(R.string.header_comment);

	/**
	 * Default handlers that onClick forwards to; each one consults the externally set callbacks
	 * itself.
	 */
	private ItemClickCallBack itemClickListener = new ItemClickCallBack() {
		@Override
		public void onCommentClick(View v) {
			View commentView = findViewById(R.id.comment);
			final View viewById = commentView.findViewById(R.id.ivRedPoint);
			viewById.setVisibility(View.GONE);
			if (clickCallBack != null) {
				clickCallBack.onCommentClick(v);
			} else if (commentCallBack != null) {
				commentCallBack.onCommentClick(v);
			} else {
				ARouter.getInstance().build("/base/CommentListActivity").withLong("resource_id", resourceId)
						.withInt("resource_type", special ? 20 : resourceType)
						.withString("comment_name", commentName)
						.navigation();
			}
		}

		@Override
		public void onFavoriteClick(View v) {
			if (!UserManager.getInstance().isLogin()) {
				RouterUtils.openPhoneLogin();
				return;
			}
			// The request asks for the opposite of the current state. The icon and count change
			// only later, through the FavoriteRepository callback registered in setData.
			boolean newState = !favorited;
			FavoriteRepository.getInstance().updateFavorite(newState, resourceId, resourceType);
			if (clickCallBack != null) {
				clickCallBack.onFavoriteClick(v);
			}
		}

		@Override
		public void onLikeClick(View v) {
			if (!UserManager.getInstance().isLogin()) {
				RouterUtils.openPhoneLogin();
				return;
			}
			// An already liked resource only shows a toast; a like cannot be withdrawn from here.
			if (liked) {
				ToastUtils.showShort(R.string.has_liked);
				return;
			}
			// On a successful response, liked takes the server result and the count rises by one
			// only when that result is true. The external callback below runs right away, before
			// the response arrives.
			OddRepository.getInstance().like(resourceId, resourceType, new OddRepository.LikeListener() {
				@Override
				public void onResult(boolean success, boolean result) {
					if (success) {
						liked = result;
						if (result) {
							incrementLikeCount();
						}
						updateLikeIcon(BottomActionBar.this, result);
					}
				}
			});
			if (clickCallBack != null) {
				clickCallBack.onLikeClick(v);
			}
		}
	};

	public BottomActionBar(Context context) {
		this(context, null);
	}

	public BottomActionBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// Merges the layout into this LinearLayout. Each of the three buttons has tv_count and
		// image children, looked up inside its own container.
		LayoutInflater.from(context).inflate(R.layout.base_bottom_actionbar, this, true);
		final View commentView = findViewById(R.id.comment);
		commentCountView = commentView.findViewById(R.id.tv_count);
		final ImageView commentIconView = commentView.findViewById(R.id.image);
		commentCountView.setText("0");
		commentIconView.setImageResource(R.drawable.icon_bottom_toolbar_talk);
		favoriteView = findViewById(R.id.favorite);
		favoriteCountView = favoriteView.findViewById(R.id.tv_count);
		favoriteIcon = favoriteView.findViewById(R.id.image);
		// favoriteCount and likeCount are still 0 here; real values arrive through setCounts.
		favoriteCountView.setText(String.valueOf(favoriteCount));
		favoriteIcon.setImageResource(R.drawable.icon_bottom_toolbar_collected);
		likeView = findViewById(R.id.like);
		likeCountView = likeView.findViewById(R.id.tv_count);
		likeIcon = likeView.findViewById(R.id.image);
		likeCountView.setText(String.valueOf(likeCount));
		likeIcon.setImageResource(R.drawable.icon_bottom_toolbar_like);
		commentView.setOnClickListener(this);
		favoriteView.setOnClickListener(this);
		likeView.setOnClickListener(this);
		commentInput = findViewById(R.id.tvComment);
		commentInput.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCommentPopup();
			}
		});
	}

	private void getFavoriteStatus() {
		if (UserManager.getInstance().isLogin()) {
			// The context is cast to AppCompatActivity to act as the lifecycle owner. Unlike
			// getLiked there is no guard, so each call adds another observer.
			OddRepository.getInstance().getFavoriteStatus(resourceId, resourceType).observe((AppCompatActivity) getContext(), new Observer() {
				@Override
				public void onChanged(@Nullable Object o) {
					FavoriteBean.FavoriteInfo favoriteInfo = (FavoriteBean.FavoriteInfo) o;
					if (favoriteInfo != null) {
						updateFavoriteIcon(favoriteInfo.isFavorited());
					}
				}
			});
		}
	}

	private void getLiked() {
		if (!UserManager.getInstance().isLogin()) {
			return;
		}
		if (likeRequested) {
			return;
		}
		likeRequested = true;
		OddRepository.getInstance()
				.getLikeStatus(resourceId, resourceType)
				.observe((AppCompatActivity) getContext(), new Observer() {
					@Override
					public void onChanged(@Nullable Object o) {
						LikeBean.LikeInfo likeInfo = (LikeBean.LikeInfo) o;
						if (likeInfo != null) {
							liked = likeInfo.isLiked();
							updateLikeIcon(BottomActionBar.this, likeInfo.isLiked());
						}
					}
				});
	}

	/**
	 * Static, but it only changes the like icon of the bar passed in.
	 */
	static void updateLikeIcon(final BottomActionBar view, final boolean like) {
		final int id = like ? R.drawable.icon_bottom_toolbar_liked : R.drawable.icon_bottom_toolbar_like;
		view.likeIcon.setImageResource(id);
	}

	/**
	 * Keeps favorited in step with the icon, so the next onFavoriteClick requests the right new
	 * state. It returns early when the state is unchanged.
	 */
	final void updateFavoriteIcon(boolean favorite) {
		if (favorited == favorite) {
			return;
		}
		favorited = favorite;
		int iconId = favorite ? R.drawable.icon_bottom_toolbar_collect : R.drawable.icon_bottom_toolbar_collected;
		favoriteIcon.setImageResource(iconId);
	}

	/**
	 * Called from the favorite callback in setData after a removal succeeds.
	 */
	public void decrementFavoriteCount() {
		--favoriteCount;
		favoriteCountView.setText(String.valueOf(favoriteCount));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.comment) {
			if (itemClickListener != null) {
				itemClickListener.onCommentClick(v);
			}
		} else if (id == R.id.favorite) {
			if (itemClickListener != null) {
				itemClickListener.onFavoriteClick(v);
			}
		} else if (id == R.id.like) {
			if (itemClickListener != null) {
				itemClickListener.onLikeClick(v);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Resets the comment and favorite repository listeners registered in setData to null.
		CommentRepository.getInstance().setCommentChangeListener(null);
		FavoriteRepository.getInstance().setCallback(null);
	}

	public void incrementFavoriteCount() {
		favoriteCountView.setText(String.valueOf(++favoriteCount));
	}

	public void hideLikeView() {
		likeView.setVisibility(GONE);
	}

	private int commentCount;
	private int favoriteCount;
	private int likeCount;

	/**
	 * The click handlers use resourceId and resourceType, so this must run before the user
	 * interacts. commentCount is passed to the repository here, so it carries the value from an
	 * earlier setCounts call, or 0 if there was none.
	 */
	public void setData(boolean favorited, boolean liked, long resourceId, int resourceType, boolean special) {
		this.favorited = favorited;
		this.liked = liked;
		this.special = special;
		this.resourceId = resourceId;
		this.resourceType = resourceType;
		favoriteIcon.setImageResource(favorited ? R.drawable.icon_bottom_toolbar_collect : R.drawable.icon_bottom_toolbar_collected);
		// 设置点赞状态
		int id = liked ? R.drawable.icon_bottom_toolbar_liked : R.drawable.icon_bottom_toolbar_like;
		likeIcon.setImageResource(id);
		getLiked();
		getFavoriteStatus();
		CommentRepository.getInstance().setCommentChangeListener(new CommentRepository.ICommentChange() {
			@Override
			public void onCommentCountChanged(int count) {
				commentCountView.setText(String.valueOf(count));
			}
		});
		if (special) {
			CommentRepository.getInstance().setCommentCount(resourceId, 20, commentCount);
		} else {
			CommentRepository.getInstance().setCommentCount(resourceId, resourceType, commentCount);
		}
		// Results for other resource ids and failed responses are ignored. A success updates the
		// icon and moves the count up or down by one.
		FavoriteRepository.getInstance().setCallback(new FavoriteRepository.FavoriteCallBack() {
			@Override
			public void onFavoriteResult(boolean added, boolean responseOk, long resourceId) {
				if (resourceId == BottomActionBar.this.resourceId) {
					if (responseOk) {
						updateFavoriteIcon(added);
						if (added) {
							incrementFavoriteCount();
						} else {
							decrementFavoriteCount();
						}
					}
				}
			}
		});
		// Special resources show only the comment controls.
		if (special) {
			findViewById(R.id.favorite).setVisibility(GONE);
			findViewById(R.id.like).setVisibility(GONE);
		}
	}

	public void incrementLikeCount() {
		likeCountView.setText(String.valueOf(++likeCount));
	}

	public interface ItemClickCallBack {
		void onCommentClick(View view);

		void onFavoriteClick(View view);

		void onLikeClick(View view);
	}

	public interface ICommentClickBack {
		void onCommentClick(View view);
	}

	public void setClickCallBack(ItemClickCallBack clickCallBack) {
		this.clickCallBack = clickCallBack;
	}

	public void setCommentCallback(ICommentClickBack callback) {
		this.commentCallBack = callback;
	}

	public void setHeight(int height) {
		// Writes into the existing layout params; this method does not request a layout itself.
		final ViewGroup.LayoutParams lp = getLayoutParams();
		lp.height = height;
	}

	public void setCounts(int comment, int collect, int like) {
		commentCountView.setText(String.valueOf(comment));
		favoriteCountView.setText(String.valueOf(collect));
		likeCountView.setText(String.valueOf(like));
		this.commentCount = comment;
		this.favoriteCount = collect;
		this.likeCount = like;
		View commentView = findViewById(R.id.comment);
		final View viewById = commentView.findViewById(R.id.ivRedPoint);
		// The dot is hidden when there are no comments. Otherwise it shows when the count differs
		// from the one last stored under the current resourceId; for example, stored 3 and now 5
		// shows it. The new count is then stored, so a later call with 5 hides it.
		if (this.commentCount == 0) {
			viewById.setVisibility(View.GONE);
		} else {
			final int irCommentCount = SharedPrefManager.getInstance().getPreferences(getContext(), "comment_count").getInt(String.valueOf(resourceId), 0);
			viewById.setVisibility(irCommentCount == this.commentCount ? GONE : VISIBLE);
			SharedPrefManager.getInstance().getPreferences(getContext(), "comment_count").edit().putInt(String.valueOf(resourceId), this.commentCount).apply();
		}
	}

	/**
	 * The context must be both a FragmentActivity and a BaseActivity. The bar is hidden while the
	 * dialog is open. It returns on input or dismiss unless FTPReply.equals on the view's tag and "pdf"
	 * is true, and the tag must be a CharSequence or null.
	 */
	public void showCommentPopup() {
		// The view model is taken from the hosting activity once and then reused by the send
		// handler.
		if (commentViewModel == null) {
			commentViewModel = ViewModelProviders.of(((FragmentActivity) getContext())).get(CommentViewModeNew.class);
		}
		if (UserManager.getInstance().isLogin()) {
			// INVISIBLE rather than GONE keeps the bar's space in the layout while the dialog is
			// open.
			setVisibility(INVISIBLE);
			commentViewModel.setReplyParent(null);
			CommentPopupUtil.showActivityCommentDialog((BaseActivity) getContext(), null, commentInput.getText().toString(), new ICommentCallback() {
				@Override
				public void onInputText(String op) {
					if (!FTPReply.equals((CharSequence) getTag(), "pdf")) {
						setVisibility(View.VISIBLE);
					}
					// Unsent text is copied back into the input, which becomes the dialog's
					// starting text next time.
					commentInput.setText(op);
				}

				@Override
				public void onDismiss() {
					if (!FTPReply.equals((CharSequence) getTag(), "pdf")) {
						setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void send(String comment) {
					// Null, empty or whitespace-only text shows a toast. Otherwise the comment is
					// sent for this bar's resource id and type, and the input is cleared.
					if (!TextUtils.isEmpty(comment) && !TextUtils.isEmpty(comment.trim())) {
						commentViewModel.setTargetAndSend(resourceId, resourceType, comment);
						commentInput.setText("");
						((BaseActivity) getContext()).hideKeyboard();
					} else {
						ToastUtils.showShort(R.string.toast_comment_empty);
					}
				}

				@Override
				public void onCommentClick(CommentBean.CommentData data) {

				}

				@Override
				public void onReplyClick(CommentBean.CommentData data, @Nullable CommentBean.ParentCommentData parentData) {

				}
			});
		} else {
			// A user who is not logged in is sent to phone login and no dialog opens.
			RouterUtils.openPhoneLogin();
		}
	}
}
