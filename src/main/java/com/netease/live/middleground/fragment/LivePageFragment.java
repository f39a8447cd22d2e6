/*
 * Runs a live-stream viewing page. It loads the live's base info, quick danmu, roles, stream URL
 * and user status over HTTP, then starts the player in liveView. After that it enters a chat room
 * and routes each parsed chat-room message by its numeric type to the player overlay, the interact
 * and question child fragments, or the hands-up and invite UI. The flags mLogin, barrageEnabled,
 * questionEnabled, mForbidden and canLianmai are shared state, written by HTTP results, LiveData
 * observers and chat-room messages. enableDanmu, enableQuestion and updateTitleType rebuild the
 * input controls from those flags. Hands-up and invite answers go through a camera and microphone
 * check, and state changes are sent as chat-room messages.
 */
package com.netease.live.middleground.fragment;

import com.blankj.utilcode.util.NetworkUtils;

import com.blankj.utilcode.util.BarUtils;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.netease.live.middleground.CallActivity;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.CommonViewPagerAdapter;
import com.netease.live.middleground.adapter.LiveTabAdapter;
import com.netease.live.middleground.base.BaseFragment;
import com.netease.live.middleground.base.Constant;
import com.netease.live.middleground.databinding.LayoutLivePageBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.IAdClickCallBack;
import com.netease.live.middleground.network.ILoginCallback;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.network.bean.AppIdBean;
import com.netease.live.middleground.network.bean.AskQuestionResultBean;
import com.netease.live.middleground.network.bean.BaseBean;
import com.netease.live.middleground.network.bean.DanmuColorBean;
import com.netease.live.middleground.network.bean.DanmuFilter;
import com.netease.live.middleground.network.bean.DanmuRoleBean;
import com.netease.live.middleground.network.bean.LianmaiRoomInfo;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.LiveQuickDanmuListBean;
import com.netease.live.middleground.network.bean.LiveRoleListBean;
import com.netease.live.middleground.network.bean.LiveStreamDataBean;
import com.netease.live.middleground.network.bean.QuickDanmuBean;
import com.netease.live.middleground.network.bean.UserConfig;
import com.netease.live.middleground.network.bean.UserStatusBean;
import com.netease.live.middleground.utils.ConstraintUtil;
import com.netease.live.middleground.utils.DanmuSendListener;
import com.netease.live.middleground.utils.DataShareUtil;
import com.netease.live.middleground.utils.LianmaiHelper;
import com.netease.live.middleground.utils.LiveNotifyUtil;
import com.netease.live.middleground.utils.LiveSettings;
import com.netease.live.middleground.utils.OnSendListener;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.widget.CustomDialog;
import com.netease.live.middleground.widget.DanmuSettingPortraitView;
import com.netease.live.middleground.widget.DanmuShieldPortraitView;
import com.netease.live.middleground.widget.GradientStrokeDrawable;
import com.netease.live.middleground.widget.HandsUpDialog;
import com.netease.live.middleground.widget.HandsUpToggleView;
import com.netease.live.middleground.widget.LianmaiAuthDialog;
import com.netease.live.middleground.widget.LianmaiInviteDialog;
import com.netease.live.middleground.widget.LiveBottomSheetDialog;
import com.netease.live.middleground.widget.LiveInfoView;
import com.netease.live.middleground.widget.LiveShareDialog;
import com.netease.live.middleground.widget.QuestionInputDialog;
import com.netease.live.middleground.widget.QuickDanmuLandscapeView;
import com.netease.live.middleground.widget.QuickDanmuPortraitView;
import com.netease.live.middleground.widget.RightBottomSheetDialog;
import com.netease.live.middleground.widget.VerifyPasswordDialog;
import com.netease.live.middleground.widget.YunxinPlayer;
import com.netease.live.middleground.yunxin.common.net.NetworkUtil;
import com.netease.live.middleground.yunxin.nim.NimUtils;
import com.netease.live.middleground.yunxin.nim.bean.AdBean;
import com.netease.live.middleground.yunxin.nim.bean.AskSwitchBean;
import com.netease.live.middleground.yunxin.nim.bean.AudioDeviceStatus;
import com.netease.live.middleground.yunxin.nim.bean.AudioVolumeStatus;
import com.netease.live.middleground.yunxin.nim.bean.CancelRaiseHand;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuSwitchBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuTitleBean;
import com.netease.live.middleground.yunxin.nim.bean.FindCallerBean;
import com.netease.live.middleground.yunxin.nim.bean.ForbiddenBean;
import com.netease.live.middleground.yunxin.nim.bean.InviteCallerBean;
import com.netease.live.middleground.yunxin.nim.bean.LikeCountBean;
import com.netease.live.middleground.yunxin.nim.bean.LiveOver;
import com.netease.live.middleground.yunxin.nim.bean.LiveURLBean;
import com.netease.live.middleground.yunxin.nim.bean.NimBean;
import com.netease.live.middleground.yunxin.nim.bean.RaiseHandBean;
import com.netease.live.middleground.yunxin.nim.bean.ResponseInviteBean;
import com.netease.live.middleground.yunxin.nim.bean.SharingDesktop;
import com.netease.live.middleground.yunxin.nim.bean.UserInRoomStatus;
import com.netease.live.middleground.yunxin.nim.bean.UserLoginBean;
import com.netease.live.middleground.yunxin.nim.bean.VideoDeviceStatus;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * The fragment is its own listener for several things. View clicks arrive in onClick, question
 * text in onSend, danmu text in onSendDanmu and back presses in onBackClick. onBackClick just
 * returns liveView.onBackClick().
 */
public class LivePageFragment extends BaseFragment<LayoutLivePageBinding>
    implements View.OnClickListener, OnSendListener, DanmuSendListener, FragmentUtils.OnBackClickListener {

  /**
   * A new invite dialog is built in showLianmaiInviteDialog unless the current one is still
   * showing. Message handlers check isShowing before dismissing it.
   */
  private LianmaiInviteDialog lianmaiInviteDialog;

  /**
   * Built lazily on the first tap of iv_desc and reused afterwards. onFullScreen dismisses it when
   * it is non-null.
   */
  private LiveBottomSheetDialog mLiveInfoDialog;
  /**
   * The screening and danmu-setting dialogs are both built in initViews. They are therefore
   * non-null once init has run, and showMoreDialog relies on this.
   */
  private RightBottomSheetDialog mScreeningDialog;
  private CustomDialog mPortraitDanmuDialog;
  private CustomDialog mLandscapeDanmuDialog;
  private RightBottomSheetDialog danmuSettingDialog;
  /**
   * Pending 2 s timer that batches like taps. A new tap of iv_favor disposes it and starts a new
   * one.
   */
  private Disposable mSendClickDisposable;
  private QuickDanmuLandscapeView mLandscapeDanmuView;
  private QuickDanmuPortraitView mPortraitDanmuView;
  private DanmuShieldPortraitView mDanmuShieldPortraitView;
  /**
   * Backgrounds of the question hint and the danmu hint. enableQuestion and enableDanmu recolour
   * them between enableColor and disableColor.
   */
  private GradientDrawable mQuestionBg;
  private GradientStrokeDrawable mHintBg;
  private QuestionInputDialog mQuestionInputDialog;
  /**
   * Both flags start from the base info. They are then overwritten by DanmuSwitchBean and
   * AskSwitchBean messages, and the hint, input and send paths read them.
   */
  private boolean barrageEnabled;
  private boolean questionEnabled;
  private int disableColor;
  private int enableColor;
  /**
   * Restarted on each successful quick danmu. When it fires, mQuickDanmuCount goes back to zero.
   */
  private Disposable mClearCountDisposable;
  /**
   * Created in the first onResume and disposed in onDestroy. The non-null check keeps the intro
   * like animation from running again on later resumes.
   */
  private Disposable mAnimDisposable;
  /**
   * Number of quick danmu sent since the last 2 s pause. It picks which toast onSendDanmu shows.
   */
  private int mQuickDanmuCount;
  private HandsUpDialog handsUpDialog;
  private LianmaiAuthDialog mAuthDialog;

  /**
   * Index of the selected pager page. Page 0 holds InteractFragment and any other index is
   * QuestionFragment, matching the order in initViews.
   */
  private int mPosition;
  /**
   * Like total shown in tvFavorNum. Local taps raise it at once, and like-count messages can only
   * raise it further.
   */
  private int mLikeAmount;
  /**
   * Taps not yet confirmed by a successful likeLive request.
   */
  private int mClickCount;
  /**
   * Image URL of the chosen danmu role. When it is empty, updateRole shows the plain hint with no
   * icon and buildDanmuBean sends no dummy URL.
   */
  private String mPicUrl;
  private boolean mShowAd;
  private long mAdId;
  private String mAdLink;
  /**
   * Which title arrived last, 1 or 2. It decides the icon only when the current user holds both
   * titles.
   */
  private int mLatestTitleType;
  /**
   * User numbers of the current holders of the two titles. updateTitleType compares them with
   * OtherUtils.isMe to decide whether this user has a title.
   */
  private String mDanmuKingId;
  private String mDamingKingId;
  /**
   * Login state seen when initData ran. The login observer uses it so that only a page opened
   * while logged out re-enters the chat room on login.
   */
  private boolean mInitLoginState;
  private boolean mLogin;
  /**
   * Set from the user-status request and from ForbiddenBean messages for the own account. When it
   * is true, danmu, question and hands-up controls are disabled or hidden.
   */
  private boolean mForbidden;
  private DanmuColorBean mDanmuColorBean;

  private int videoWidth, videoHeight;
  private int playerHeight;
  private VerifyPasswordDialog passwordDialog;

  /**
   * True while this user is in an interaction that started outside this page's hands-up flow. It
   * comes from the room info or from a ResponseInviteBean for the own uid. While it is true,
   * toggleHandsup refuses to lower the hand.
   */
  private boolean isOtherPlatformLianmai;
  /**
   * Becomes true when room info reports interaction open or a FindCallerBean arrives. It becomes
   * false on a type-107 message, and hands-up actions do nothing without it.
   */
  private boolean canLianmai;
  /**
   * Room name sent with each raise, cancel and response message. It comes from room info or
   * FindCallerBean.
   */
  private String lianmaiRoomName;

  /**
   * Last results of checkPermission, passed to LianmaiAuthDialog so it can show which permission
   * is still missing.
   */
  private boolean mMicroPhoneGranted;
  private boolean mCameraGranted;

  /**
   * Records a hands-up tap made while logged out. The login observer replays it through
   * toggleHandsup once login succeeds and canLianmai is set.
   */
  private boolean clickedHandsUp;

  private String mAppKey;
  /**
   * Kept so onDestroy can remove the same listener from the view tree observer.
   */
  private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
  /**
   * Chat-room id taken from the stream data in initPlayer. It stays null until the stream request
   * succeeds, and the chat-room login, exit and history pulls use it.
   */
  private String roomId;
  /**
   * Puts the bean straight on the instance field, so it lives only on this instance. With a null
   * bean, liveNo becomes empty and initData skips everything except the user-status request.
   */
  public static LivePageFragment getInstance(LiveBaseInfoBean baseInfoBean) {
    LivePageFragment fragment = new LivePageFragment();
    fragment.mBaseInfoBean = baseInfoBean;
    return fragment;
  }

  private InteractFragment interactFragment;
  private QuestionFragment questionFragment;

  private LiveBaseInfoBean mBaseInfoBean;
  private boolean mHasTitle;
  private LiveStreamDataBean mLiveStreamDataBean;
  private String liveNo;
  private String password;


  /**
   * Pull URL the player switches to on error. It starts as the initial stream URL, and LiveURLBean
   * messages replace it.
   */
  private String nextHttpPullURL = "";

  /**
   * Registered in initEvents and unregistered in onDestroy. onLost records when the network
   * dropped, and onAvailable uses that time to fetch messages missed during the gap.
   */
  ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
    @Override
    public void onAvailable(Network network) {
      super.onAvailable(network);
      // Only the first onAvailable after a loss triggers a pull. lostNet is cleared first, so
      // repeated callbacks for other networks do nothing.
      if (lostNet) {
        lostNet = false;
        queryLatestMessage();
      }
    }

    @Override
    public void onLost(Network network) {
      super.onLost(network);
      lostNet = true;
      lostTime = System.currentTimeMillis();
    }
  };
  private long lostTime;
  private boolean lostNet;
  /**
   * Receives the HandsUpDialog answer. onFullScreen and mAuthListener also call it, so cancelling
   * or granting from those paths ends in the same state.
   */
  private HandsUpDialog.HandsUpListener mHandsUpListener = new HandsUpDialog.HandsUpListener() {
    @Override
    public void onCancel() {
      // Sends raiseHand(false) and shows the toggle unraised. changeViewLocation then re-applies
      // constraints for the current fullscreen state.
      NimUtils.sendMessage(RaiseHandBean.raiseHand(false, lianmaiRoomName), null);
      getDataBinding().handsUpToggle.setVisibility(View.VISIBLE);
      getDataBinding().handsUpToggle.setHandsUp(false);
      changeViewLocation(getDataBinding().liveView.mIsFullscreen);
    }

    @Override
    public void onHandsUp() {
      // A logged-out user triggers the host's login callback instead of raising a hand.
      // clickedHandsUp lets the login observer raise it afterwards.
      if (!mLogin) {
        clickedHandsUp = true;
        ILoginCallback iLoginCallback = LiveSdk.getInstance().getILoginCallback();
        if (iLoginCallback != null) {
          iLoginCallback.callLogin(liveNo);
        }
        getDataBinding().handsUpToggle.setVisibility(View.VISIBLE);
        getDataBinding().handsUpToggle.setHandsUp(false);
        changeViewLocation(getDataBinding().liveView.mIsFullscreen);
        return;
      }
      if (!canLianmai) {
        return;
      }
      // The hand is raised only with both camera and microphone granted. Otherwise the auth dialog
      // opens, and its onAllGranted calls back into this method, which checks permissions again.
      if (checkPermission()) {
        NimUtils.sendMessage(RaiseHandBean.raiseHand(true, lianmaiRoomName), null);
        getDataBinding().handsUpToggle.setVisibility(View.VISIBLE);
        getDataBinding().handsUpToggle.setHandsUp(true);
        changeViewLocation(getDataBinding().liveView.mIsFullscreen);
      } else {
        mAuthDialog = new LianmaiAuthDialog(getContext());
        mAuthDialog.initPermissionStatus(mCameraGranted, mMicroPhoneGranted);
        mAuthDialog.setAuthListener(mAuthListener);
        mAuthDialog.show();
      }

    }
  };


  /**
   * Bridges LianmaiAuthDialog to the hands-up flow. Granting everything retries onHandsUp, and
   * cancelling behaves like cancelling the hands-up dialog.
   */
  private LianmaiAuthDialog.AuthListener mAuthListener = new LianmaiAuthDialog.AuthListener() {
    @Override
    public void onAllGranted() {
      mHandsUpListener.onHandsUp();
    }

    @Override
    public void onCancel() {
      mHandsUpListener.onCancel();
    }

    @Override
    public void requestCameraPermission() {
      // Asks for the camera group through PermissionUtils. When a rationale is requested, the code
      // opens the app settings screen and marks the camera as not granted instead of asking again.
      PermissionUtils utils = PermissionUtils.permission("android.permission-group.CAMERA");
      utils.rationale(new PermissionUtils.OnRationaleListener() {
        @Override
        public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
          PermissionUtils.launchAppDetailsSettings();
          if (mAuthDialog != null) {
            mAuthDialog.updateCameraPermission(false);
          }
        }
      });
      utils.callback(new PermissionUtils.SimpleCallback() {
        @Override
        public void onGranted() {
          mAuthDialog.updateCameraPermission(true);
        }

        @Override
        public void onDenied() {
          // PermissionUtils.launchAppDetailsSettings() is called on denial only when the dialog already reports the
          // camera permission as updated.
          if (mAuthDialog.isCameraPermissionUpdate()) {
            PermissionUtils.launchAppDetailsSettings();
          }
          mAuthDialog.updateCameraPermission(false);
        }
      });
      // The request runs asynchronously. onStart later calls checkPermission, which picks up
      // changes the user made in the settings screen.
      utils.request();
    }

    @Override
    public void requestMicrophoneAuth() {
      // Same flow as requestCameraPermission, applied to the microphone group and the dialog's
      // microphone state.
      PermissionUtils utils = PermissionUtils.permission("android.permission-group.MICROPHONE");
      utils.rationale(new PermissionUtils.OnRationaleListener() {
        @Override
        public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
          PermissionUtils.launchAppDetailsSettings();
          if (mAuthDialog != null) {
            mAuthDialog.updateMicrophonePermission(false);
          }
        }
      });
      utils.callback(new PermissionUtils.SimpleCallback() {
        @Override
        public void onGranted() {
          mAuthDialog.updateMicrophonePermission(true);
        }

        @Override
        public void onDenied() {
          // PermissionUtils.launchAppDetailsSettings() is called on denial only when the dialog already reports the
          // microphone permission as updated.
          if (mAuthDialog.isMicrophonePermissionUpdate()) {
            PermissionUtils.launchAppDetailsSettings();
          }
          mAuthDialog.updateMicrophonePermission(false);
        }
      });
      utils.request();
    }
  };

  /**
   * Answers the invite dialog. onFullScreen also calls onRefuse after dismissing an open invite,
   * so leaving or entering fullscreen counts as refusing.
   */
  private LianmaiInviteDialog.InviteListener inviteListener = new LianmaiInviteDialog.InviteListener() {
    @Override
    public void onRefuse() {
      // A refusal lowers the hand locally. It then sends both a cancel message and a negative
      // response for lianmaiRoomName.
      OtherUtils.showToast(getContext(), getContext().getString(R.string.lianmai_timeout));
      getDataBinding().handsUpToggle.setHandsUp(false);
      NimUtils.sendMessage(CancelRaiseHand.onCancel(liveNo, lianmaiRoomName), null);
      NimUtils.sendMessage(ResponseInviteBean.onResponse(lianmaiRoomName, false), null);
    }

    @Override
    public void onAccept() {
      // Accepting also needs both permissions. Without them the auth dialog opens, and nothing is
      // sent until the user accepts again.
      if (checkPermission()) {
        NimUtils.sendMessage(ResponseInviteBean.onResponse(lianmaiRoomName, true), null);
        getDataBinding().liveView.showSearch(false);
        CallActivity.start(LivePageFragment.this.getActivity());
      } else {
        mAuthDialog = new LianmaiAuthDialog(getContext());
        mAuthDialog.initPermissionStatus(mCameraGranted, mMicroPhoneGranted);
        mAuthDialog.setAuthListener(mAuthListener);
        mAuthDialog.show();
      }
    }

  };

  @Override
  public int getLayoutId() {
    return R.layout.layout_live_page;
  }

  /**
   * Order matters here. initViews creates mHintBg, mQuestionBg and the quick-danmu views, and
   * enableDanmu and the quick-danmu callback started from initData use them.
   */
  @Override
  public void init() {
    observeKeyboard(getDataBinding().getRoot());
    liveNo = mBaseInfoBean != null ? mBaseInfoBean.getLiveNo() : "";
    initViews();
    initEvents();
    initData();
  }

  /**
   * Detects the soft keyboard from layout changes and forwards its height to the input view that
   * matches the requested orientation.
   */
  private void observeKeyboard(View root) {
    mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

      private int mInvisibleHeightRecord;

      @Override
      public void onGlobalLayout() {
        //获取当前界面可视部分
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = root.getHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        int heightDifference = screenHeight - r.bottom;
        // Repeated layouts with the same difference return early. This way the keyboard show or
        // hide callbacks fire only when the height actually changes.
        if (mInvisibleHeightRecord != heightDifference) {
          mInvisibleHeightRecord = heightDifference;
        } else {
          return;
        }
        // Differences of 100 px or less count as keyboard hidden. Example: root height 2000 and
        // visible bottom 1200 give 800, which goes to inputPortrait in portrait. With other
        // requested orientations, neither input is told about the show.
        if (heightDifference > 100) {
          Activity activity = getActivity();
          if (activity == null) {
            return;
          }
          int requestedOrientation = activity.getRequestedOrientation();
          if (requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
            getDataBinding().inputPortrait.updateKeyboardHeight(heightDifference);
            getDataBinding().inputPortrait.onKeyboardShow();
          } else if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
            getDataBinding().inputLandscape.updateKeyboardHeight(heightDifference);
            getDataBinding().inputLandscape.onKeyboardShow();
          }
        } else {
          //当键盘隐藏的时候会 调用此方法。
          getDataBinding().inputPortrait.onKeyboardHide();
          getDataBinding().inputLandscape.onKeyboardHide();
        }
      }
    };
    root.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
  }


  /**
   * Starts the HTTP loads for the page. Most of it depends on mBaseInfoBean, but the user-status
   * request runs even when the bean is null.
   */
  private void initData() {
    if (mBaseInfoBean != null) {
      // A LiveData value that is still null counts as logged out.
      mInitLoginState = LiveSdk.getInstance().getLoggedInLiveData().getValue() == null
          ? false
          : LiveSdk.getInstance().getLoggedInLiveData().getValue();
      // Both quick-danmu views get the same list. A failure leaves them empty.
      addDisposable(
          YxLiveRepository.getInstance().getLiveQuickDanmuList(liveNo, new HttpCallback<LiveQuickDanmuListBean>() {
            @Override
            public void onSuccess(LiveQuickDanmuListBean data) {
              List<QuickDanmuBean> list = data.getList();
              mPortraitDanmuView.setQuickDanmu(list);
              mLandscapeDanmuView.setQuickDanmu(list);
            }

            @Override
            public void onFail(String msg) {

            }
          }));
      // Restores the saved role. A DanmuRoleBean built from the stored name and image is looked up
      // with indexOf, which uses DanmuRoleBean.equals. On a match, that list entry is marked
      // selected and its URL becomes mPicUrl. Both inputs receive the full list either way.
      addDisposable(YxLiveRepository.getInstance().getLiveRoleList(liveNo, new HttpCallback<LiveRoleListBean>() {
        @Override
        public void onSuccess(LiveRoleListBean data) {
          List<DanmuRoleBean> list = data.getList();
          String danmuRoleImg = LiveSettings.getDanmuRoleImg(getContext());
          String danmuRoleName = LiveSettings.getDanmuRoleName(getContext());
          DanmuRoleBean tempBean = new DanmuRoleBean(danmuRoleName, danmuRoleImg);
          int index = list.indexOf(tempBean);
          if (index != -1) {
            tempBean = list.get(index);
            tempBean.selected = true;
            mPicUrl = tempBean.getPicUrl();
            getDataBinding().inputLandscape.setRole(tempBean);
            getDataBinding().inputPortrait.setRole(tempBean);
            updateRole();
          }
          getDataBinding().inputLandscape.setRoleData(list);
          getDataBinding().inputPortrait.setRoleData(list);
        }

        @Override
        public void onFail(String msg) {

        }
      }));
      // When getAuthorityType() returns 2, a password dialog gates the stream request. Each
      // confirm stores the entered password and retries getSteamInfo, and the dialog stays open
      // until one attempt succeeds.
      if (mBaseInfoBean.getAuthorityType() == 2) {
        passwordDialog = new VerifyPasswordDialog(getActivity());
        passwordDialog.show();
        passwordDialog.setOnConfirmListener(new VerifyPasswordDialog.OnConfirmListener() {
          @Override
          public void onConfirm(String password) {
            LivePageFragment.this.password = password;
            getSteamInfo();
          }
        });
      } else {
        getSteamInfo();
      }
      getDataBinding().tvTitle.setText(mBaseInfoBean.getTitle());
      LiveBaseInfoBean.AdvertisementsBean advertisement = mBaseInfoBean.getAdvertisement();
      if (advertisement != null) {
        mAdId = advertisement.getId();
        mAdLink = advertisement.getLinkUrl();
        // The ad shows only when its state is 1. The image is loaded even when the ad is hidden,
        // so a later status change only needs to toggle visibility.
        mShowAd = advertisement.getState() == 1;
        getDataBinding().ivAd.setVisibility(mShowAd ? View.VISIBLE : View.GONE);
        ImageLoader.loadImageRoundCenterCrop(getDataBinding().ivAd, advertisement.getPicUrl(), 6);
      }
      barrageEnabled = mBaseInfoBean.isBarrageEnabled();
      questionEnabled = mBaseInfoBean.isQuestionEnabled();
      LiveBaseInfoBean.StatisticBean statistic = mBaseInfoBean.getStatistic();
      mLikeAmount = statistic != null ? statistic.getVoteCount() : 0;
      getDataBinding().tvFavorNum.setText(OtherUtils.formatLikeAmount(mLikeAmount));
      LiveBaseInfoBean.LiveKingBean liveKing = mBaseInfoBean.getLiveKing();
      // Keeps the newer of the two titles as mLatestTitleType. Example: barrage king at 500 and
      // voted king at 800 give 2. Equal times, including both missing (0 and 0), also give 2.
      if (liveKing != null) {
        LiveBaseInfoBean.BarrageKingBean barrageKing = liveKing.getBarrageKing();
        long danmuTime = 0;
        if (barrageKing != null) {
          mDanmuKingId = barrageKing.getCreatorUserNo();
          danmuTime = barrageKing.getCreateAt();
        }
        LiveBaseInfoBean.VotedKingBean votedKing = liveKing.getVotedKing();
        long damingTime = 0;
        if (votedKing != null) {
          mDamingKingId = votedKing.getCreatorUserNo();
          damingTime = votedKing.getCreateAt();
        }
        if (danmuTime > damingTime) {
          mLatestTitleType = 1;
        } else {
          mLatestTitleType = 2;
        }
        enableDanmu();
      }
      LianmaiHelper.getInstance().setLiveNo(mBaseInfoBean.getLiveNo());
    }
    // Success and failure both run enableDanmu, enableQuestion and handleLianmaiRoomInfo, so the
    // controls settle even when the status call fails. On failure, mForbidden keeps its current
    // value.
    addDisposable(YxLiveRepository.getInstance().getUserStatus(liveNo, new HttpCallback<UserStatusBean>() {
      @Override
      public void onFail(String msg) {
        enableDanmu();
        enableQuestion();
        handleLianmaiRoomInfo();
      }

      @Override
      public void onSuccess(UserStatusBean data) {
        mForbidden = data.isMuted();
        enableDanmu();
        enableQuestion();
        handleLianmaiRoomInfo();
      }
    }));
  }


  /**
   * password is null unless the password dialog supplied one. On success the dialog is dismissed
   * and initPlayer starts playback and, through it, the chat room. On failure the dialog shows its
   * error hint, and nothing happens when there is no dialog.
   */
  private void getSteamInfo() {
    addDisposable(YxLiveRepository.getInstance().getStreamInfo(liveNo, password, new HttpCallback<LiveStreamDataBean>() {
      @Override
      public void onSuccess(LiveStreamDataBean data) {
        if (passwordDialog != null) {
          passwordDialog.dismiss();
        }
        OtherUtils.showToast(getActivity(), R.string.welcome_to_live);
        initPlayer(data);
      }

      @Override
      public void onFail(String msg) {
        if (passwordDialog != null) {
          passwordDialog.showErrorHint();
        }
      }
    }));
  }

  /**
   * Applies the room info held by LiveSdk. An open interaction sets canLianmai and gives the room
   * name and presenter uid to LianmaiHelper. The toggle and search indicator are shown only for a
   * user who is not forbidden, and showSearch gets true only when getInteractionStatus() returns
   * 1.
   */
  private void handleLianmaiRoomInfo() {
    LianmaiRoomInfo lianmaiRoomInfo = LiveSdk.getInstance().getLianmaiRoomInfo();
    if (lianmaiRoomInfo != null) {
      isOtherPlatformLianmai = lianmaiRoomInfo.isUserInteractionStatus();
    }
    if (lianmaiRoomInfo != null && lianmaiRoomInfo.isInteractionOpen()) {
      canLianmai = true;
      LianmaiHelper.getInstance().setRoomName(lianmaiRoomInfo.getName())
          .setPresenterUid(OtherUtils.safetyCastLong(lianmaiRoomInfo.getAnchorUid()));
      lianmaiRoomName = lianmaiRoomInfo.getName();
      if (!mForbidden) {
        getDataBinding().liveView.showSearch(lianmaiRoomInfo.getInteractionStatus() == 1);
        getDataBinding().handsUpToggle.setHandsUp(lianmaiRoomInfo.isHandUpStatus());
        getDataBinding().handsUpToggle.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Rebuilds the constraints of hands_up_toggle and iv_ad for the current mode. The toggle's
   * visibility is read before the rebuild and set back after commit, so rebuilding does not change
   * whether it shows. Any exception is printed and swallowed.
   */
  private void changeViewLocation(boolean fullscreen) {
    try {
      ConstraintUtil constraintUtil = new ConstraintUtil(getDataBinding().clRoot);
      int visibility = getDataBinding().handsUpToggle.getVisibility();
      ConstraintUtil.ConstraintBegin begin = constraintUtil.begin();
      begin.clear(R.id.hands_up_toggle);
      begin.setWidth(R.id.hands_up_toggle, ConstraintLayout.LayoutParams.WRAP_CONTENT).setHeight(R.id.hands_up_toggle, ConstraintLayout.LayoutParams.WRAP_CONTENT);
      // In fullscreen the toggle is centred vertically on live_view's right edge with a 20 dp
      // margin. The ad becomes 48 dp wide, and height 0 lets its constraints decide the height.
      if (fullscreen) {
        begin.Top_toTopOf(R.id.hands_up_toggle, R.id.live_view);
        begin.Bottom_toBottomOf(R.id.hands_up_toggle, R.id.live_view);
        begin.Right_toRightOf(R.id.hands_up_toggle, R.id.live_view);
        begin.setMarginRight(R.id.hands_up_toggle, ConvertUtils.dp2px(20));

        begin.setWidth(R.id.iv_ad, ConvertUtils.dp2px(48)).setHeight(R.id.iv_ad, 0);
        begin.setGoneMargin(R.id.iv_ad, 0, 0, 0, 0);
        begin.setMarginTop(R.id.iv_ad, ConvertUtils.dp2px(12));
      } else {
        // In portrait the toggle sits 120 dp below the top of the tab indicator and 10 dp from
        // live_view's right edge. The ad is 70 dp wide, with a 190 dp top gone-margin.
        begin.Top_toTopOf(R.id.hands_up_toggle, R.id.indicator);
        begin.Right_toRightOf(R.id.hands_up_toggle, R.id.live_view);
        begin.setMarginTop(R.id.hands_up_toggle, ConvertUtils.dp2px(120));
        begin.setMarginRight(R.id.hands_up_toggle, ConvertUtils.dp2px(10));

        begin.setGoneMargin(R.id.iv_ad, 0, ConvertUtils.dp2px(190), 0, 0);
        begin.setMarginTop(R.id.iv_ad, ConvertUtils.dp2px(20));
        begin.setWidth(R.id.iv_ad, ConvertUtils.dp2px(70)).setHeight(R.id.iv_ad, 0);
      }
      begin.commit();
      getDataBinding().handsUpToggle.setVisibility(visibility);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Re-reads both runtime permissions and syncs an open auth dialog. Only permissions whose update
   * flag is set in the dialog are changed there. Returns true only when camera and microphone are
   * both granted.
   */
  private boolean checkPermission() {
    mCameraGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA);
    mMicroPhoneGranted = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO);
    if (mAuthDialog != null && mAuthDialog.isShowing()) {
      if (mAuthDialog.isCameraPermissionUpdate()) {
        mAuthDialog.updateCameraPermission(mCameraGranted);
      }
      if (mAuthDialog.isMicrophonePermissionUpdate()) {
        mAuthDialog.updateMicrophonePermission(mMicroPhoneGranted);
      }
    }
    return mCameraGranted && mMicroPhoneGranted;
  }

  /**
   * The filter list is read once per batch from the shared live config. Messages that fail to
   * parse or parse to null are skipped, and each remaining message is dispatched on getType().
   */
  private void handleMessage(List<ChatRoomMessage> messages) {
    List<DanmuFilter> filterList = OtherUtils.toDanmuFilterList(DataShareUtil.getLiveConfig());
    for (ChatRoomMessage message : messages) {
      NimBean nimMessage = null;
      try {
        nimMessage = NimUtils.parseChatRoomMessage(message);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      if (nimMessage == null) {
        continue;
      }
      // A DanmuBean is dropped when its content contains the key of any filter in use. Example: an
      // active key "abc" removes "xabcx" from both the overlay and the interact list.
      if (nimMessage.getType() == 0) {
        DanmuBean danmuBean = (DanmuBean) nimMessage;
        boolean shield = false;
        for (DanmuFilter danmuFilter : filterList) {
          if (!danmuFilter.isUse()) {
            continue;
          }
          String content = danmuBean.getContent();
          if (content.contains(danmuFilter.getKey())) {
            shield = true;
            break;
          }
        }
        if (shield) {
          continue;
        }
        getDataBinding().liveView.addDanmu(nimMessage);
        if (interactFragment != null) {
          interactFragment.IMNotice(nimMessage);
        }
      } else if (nimMessage.getType() == 5) {
        // When the same holder is announced again, the message is skipped, so no duplicate notice
        // appears. A new holder is recorded and noticed. The overlay shows it only when it is
        // someone else, and enableDanmu then refreshes this user's title icon.
        DanmuTitleBean danmuTitleBean = (DanmuTitleBean) nimMessage;
        mLatestTitleType = danmuTitleBean.getTitleType();
        String userNo = danmuTitleBean.getUserNo();
        if (mLatestTitleType == 1) {
          if (TextUtils.equals(mDanmuKingId, userNo)) {
            continue;
          }
          mDanmuKingId = userNo;
        } else if (mLatestTitleType == 2) {
          if (TextUtils.equals(mDamingKingId, userNo)) {
            continue;
          }
          mDamingKingId = userNo;
        }
        if (interactFragment != null) {
          interactFragment.IMNotice(nimMessage);
        }
        if (!OtherUtils.isMe(userNo)) {
          getDataBinding().liveView.addDanmu(nimMessage);
        }
        enableDanmu();
      } else if (nimMessage.getType() == 6) {
        LikeCountBean likeCountBean = (LikeCountBean) nimMessage;
        // Like counts only move up. Example: a local value of 120 and a message count of 125
        // animate 5 likes and store 125. A message count of 100 gives delta 0 and keeps 120.
        int newAmount = likeCountBean.getExtra().getCount();
        int delta = Math.max(0, newAmount - mLikeAmount);
        mLikeAmount = Math.max(mLikeAmount, newAmount);
        if (delta != 0) {
          addDisposable(getDataBinding().pressLikeView.addLike(delta));
        }
        getDataBinding().tvFavorNum.setText(OtherUtils.formatLikeAmount(mLikeAmount));
      } else if (nimMessage.getType() == 1) {
        AdBean adBean = (AdBean) nimMessage;
        AdBean.ExtraBean extra = adBean.getExtra();
        if (extra != null) {
          mAdId = extra.getId();
          mAdLink = extra.getLinkUrl();
          mShowAd = extra.getStatus() == 1;
          // Ad visibility is applied only in portrait, because fullscreen layouts handle the ad
          // separately. The new image is loaded in either orientation.
          if (getActivity().getRequestedOrientation() == SCREEN_ORIENTATION_PORTRAIT) {
            getDataBinding().ivAd.setVisibility(mShowAd ? View.VISIBLE : View.GONE);
          }
          ImageLoader.loadImageRoundCenterCrop(getDataBinding().ivAd, extra.getPicUrl(), 6);
        }
      } else if (nimMessage.getType() == 4) {
        // Type 4 and type 11 messages go straight to the question list.
        if (questionFragment != null) {
          questionFragment.imNotice(nimMessage);
        }
      } else if (nimMessage.getType() == 3) {
        DanmuSwitchBean switchBean = (DanmuSwitchBean) nimMessage;
        barrageEnabled = switchBean.isDanmuEnable();
        enableDanmu();
      } else if (nimMessage.getType() == 7) {
        LiveURLBean liveURLBean = (LiveURLBean)nimMessage;
        // Only remembered here. The player switches to it in onPlayerError.
        nextHttpPullURL = liveURLBean.getExtra().getHttpPullUrl();
      } else if (nimMessage.getType() == 8) {
        if (interactFragment != null) {
          interactFragment.IMNotice(nimMessage);
        }
      } else if (nimMessage.getType() == 9) {
        AskSwitchBean askSwitchBean = (AskSwitchBean) nimMessage;
        questionEnabled = askSwitchBean.isAskEnable();
        enableQuestion();
      } else if (nimMessage.getType() == 10) {
        LiveOver liveOver = (LiveOver) nimMessage;
        // The live-end view appears only when the message's extra reports close.
        if (liveOver.getExtra().isClose()) {
          getDataBinding().liveView.liveEnd();
        }
      } else if (nimMessage.getType() == 11) {
        if (questionFragment != null) {
          questionFragment.imNotice(nimMessage);
        }
      } else if (nimMessage.getType() == 12) {
        ForbiddenBean forbiddenBean = (ForbiddenBean) nimMessage;
        ForbiddenBean.ExtraBean extra = forbiddenBean.getExtra();
        if (extra != null) {
          // Only a ForbiddenBean for the own IM account changes mForbidden. Being muted ends any
          // interaction, hides the toggle and closes the hands-up and invite dialogs. Being
          // unmuted restores the toggle and search indicator when interaction is allowed.
          boolean self = TextUtils.equals(extra.getAccid(), LiveSdk.getInstance().getImAccount());
          mForbidden = self ? extra.getStatus() == 1 : mForbidden;
          if (self) {
            enableDanmu();
            enableQuestion();
            if (mForbidden) {
              getDataBinding().liveView.endLianmai();
              getDataBinding().handsUpToggle.setVisibility(View.GONE);
              if (handsUpDialog != null && handsUpDialog.isShowing()) {
                handsUpDialog.dismiss();
              }
              if (lianmaiInviteDialog != null && lianmaiInviteDialog.isShowing()) {
                lianmaiInviteDialog.dismiss();
              }
            } else if (canLianmai) {
              getDataBinding().liveView.showSearch(true);
              getDataBinding().handsUpToggle.setHandsUp(false);
              getDataBinding().handsUpToggle.setVisibility(View.VISIBLE);
            }
          }
        }
      } else if (nimMessage.getType() == 15) {
        UserLoginBean userLoginBean = (UserLoginBean) nimMessage;
        // A presenter login updates the anchor account and uid in the room info. When the uid
        // string does not parse as a long, LianmaiHelper keeps its previous presenter uid.
        if (userLoginBean.isPresenter()) {
          if (LiveSdk.getInstance() != null && LiveSdk.getInstance().getLianmaiRoomInfo() != null) {
            LiveSdk.getInstance().getLianmaiRoomInfo().setAnchorAccid(userLoginBean.getExtra().getAccid());
            LiveSdk.getInstance().getLianmaiRoomInfo().setAnchorUid(userLoginBean.getExtra().getUid());
            try {
              long presenterLong = Long.parseLong(userLoginBean.getExtra().getUid());
              LianmaiHelper.getInstance().setPresenterUid(presenterLong);

            } catch (Exception ex) {
              ex.printStackTrace();
            }

          }
        }
      } else if (nimMessage.getType() == 100) {
        // Enables hands-up even without earlier room info and records the room and presenter. A
        // forbidden user stops here, so no dialog or search indicator appears.
        canLianmai = true;
        FindCallerBean findCallerBean = (FindCallerBean) nimMessage;
        FindCallerBean.ExtraBean extra = findCallerBean.getExtra();
        if (extra != null) {
          lianmaiRoomName = extra.getRoom_name();
          LianmaiHelper.getInstance().setPresenterUid(extra.getPresenterUidLong())
              .setRoomName(extra.getRoom_name()).setPresenterAvatar(extra.getPresenter_avatar());
        }
        if (mForbidden) {
          continue;
        }
        getDataBinding().liveView.showSearch(true);
        showHandsUpDialog(getActivity().getRequestedOrientation());
        // The invite notification is posted only when AppUtils.isAppForeground() returns false.
        if (!AppUtils.isAppForeground()) {
          LiveNotifyUtil.inviteLianmai(getContext(), liveNo);
        }
      } else if (nimMessage.getType() == 101) {
        RaiseHandBean raiseHandBean = (RaiseHandBean) nimMessage;
        RaiseHandBean.ExtraBean extra = raiseHandBean.getExtra();
        // Raise and cancel messages change the toggle only when their uid matches the own IM uid.
        if (extra != null && TextUtils.equals(extra.getUid(), LiveSdk.getInstance().getImUidStr())) {
          getDataBinding().handsUpToggle.setHandsUp(extra.isAgree());
        }
      } else if (nimMessage.getType() == 102) {
        CancelRaiseHand.ExtraBean extra = ((CancelRaiseHand) nimMessage).getExtra();
        if (extra != null && TextUtils.equals(extra.getUid(), LiveSdk.getInstance().getImUidStr())) {
          getDataBinding().handsUpToggle.setHandsUp(false);
        }
      } else if (nimMessage.getType() == 103) {
        // An open hands-up dialog is closed whatever the uid. The invite dialog opens only for the
        // own uid, but the background notification below is posted for any uid.
        if (handsUpDialog != null && handsUpDialog.isShowing()) {
          handsUpDialog.dismiss();
        }
        InviteCallerBean.ExtraBean extra = ((InviteCallerBean) nimMessage).getExtra();
        if (extra != null && TextUtils.equals(extra.getUid(), LiveSdk.getInstance().getImUidStr())) {
          LianmaiHelper.getInstance().setPresenterName(extra.getPresenter_name())
              .setPresenterUid(extra.getPresenterUidLong()).setPresenterAvatar(extra.getPresenter_avatar());
          showLianmaiInviteDialog();
        }

        if (!AppUtils.isAppForeground()) {
          LiveNotifyUtil.inviteLianmai(getContext(), liveNo);
        }
      } else if (nimMessage.getType() == 104) {
        ResponseInviteBean.ExtraBean extra = ((ResponseInviteBean) nimMessage).getExtra();
        if (extra != null) {
          // For the own uid, the response sets isOtherPlatformLianmai, closes the invite and sets
          // the toggle. For any uid, the search indicator shows only when the invite was declined.
          if (TextUtils.equals(extra.getUid(), LiveSdk.getInstance().getImUidStr())) {
            isOtherPlatformLianmai = extra.isAgree();
            if (lianmaiInviteDialog != null && lianmaiInviteDialog.isShowing()) {
              lianmaiInviteDialog.dismiss();
            }
            getDataBinding().handsUpToggle.setHandsUp(extra.isAgree());
          }
          getDataBinding().liveView.showSearch(!extra.isAgree());
        }
      } else if (nimMessage.getType() == 105) {
        if (handsUpDialog != null && handsUpDialog.isShowing()) {
          handsUpDialog.dismiss();
        }
        if (lianmaiInviteDialog != null && lianmaiInviteDialog.isShowing()) {
          lianmaiInviteDialog.dismiss();
        }
        // The hand is lowered only if this user was in an interaction that started outside this
        // page's hands-up flow, and the flag is then reset.
        if (isOtherPlatformLianmai) {
          getDataBinding().handsUpToggle.setHandsUp(false);
        }
        isOtherPlatformLianmai = false;
        getDataBinding().liveView.hideVolumeStatus();
      } else if (nimMessage.getType() == 106) {
        // Shows the search indicator again when interaction is allowed. Unlike the previous
        // branch, it closes no dialogs.
        if (canLianmai) {
          getDataBinding().liveView.showSearch(true);
        }
        if (isOtherPlatformLianmai) {
          getDataBinding().handsUpToggle.setHandsUp(false);
        }
        isOtherPlatformLianmai = false;
        getDataBinding().liveView.hideVolumeStatus();
      } else if (nimMessage.getType() == 107) {
        if (handsUpDialog != null && handsUpDialog.isShowing()) {
          handsUpDialog.dismiss();
        }
        if (mAuthDialog != null && mAuthDialog.isShowing()) {
          mAuthDialog.dismiss();
        }
        if (lianmaiInviteDialog != null && lianmaiInviteDialog.isShowing()) {
          lianmaiInviteDialog.dismiss();
        }
        // Closes the interaction feature entirely. Dialogs are closed, canLianmai is cleared so
        // hands-up taps do nothing, a cancel is sent, and the toggle and search indicator are
        // hidden.
        isOtherPlatformLianmai = false;
        canLianmai = false;
        NimUtils.sendMessage(CancelRaiseHand.onCancel(liveNo, lianmaiRoomName), null);
        getDataBinding().liveView.endLianmai();
        getDataBinding().handsUpToggle.setVisibility(View.GONE);
        getDataBinding().liveView.showSearch(false);
      } else if (nimMessage.getType() == 108) {
        VideoDeviceStatus.ExtraBean videoDeviceStatus = ((VideoDeviceStatus) nimMessage).getExtra();
        if (videoDeviceStatus != null) {
          getDataBinding().liveView.updateVideoDeviceStatus(videoDeviceStatus);
        }
      } else if (nimMessage.getType() == 109) {
        AudioDeviceStatus.ExtraBean audioDeviceStatus = ((AudioDeviceStatus)nimMessage).getExtra();
        if (audioDeviceStatus != null) {
          getDataBinding().liveView.updateAudioDeviceStatus(audioDeviceStatus.getRole(), audioDeviceStatus.getDevice_state());
        }
      } else if (nimMessage.getType() == 110) {
        AudioVolumeStatus audioVolumeStatus = (AudioVolumeStatus)nimMessage;
        getDataBinding().liveView.onVolumeStatusChange(audioVolumeStatus);
      } else if (nimMessage.getType() == 111) {
        UserInRoomStatus.ExtraBean userInRoomStatus = ((UserInRoomStatus) nimMessage).getExtra();
        // Another user's room status re-shows the search indicator while interaction is allowed.
        if (userInRoomStatus != null && !TextUtils.equals(userInRoomStatus.getUid(), LiveSdk.getInstance().getImUidStr())) {
          if (canLianmai) {
            getDataBinding().liveView.showSearch(true);
          }
        }
      } else if (nimMessage.getType() == 112) {
        SharingDesktop sharingDesktop = (SharingDesktop)nimMessage;

      }
    }
  }

  private void initViews() {
    // Moves the back button down by the status-bar height so it sits below the bar, and sets dark
    // status-bar icons off.
    int statusBarHeight = BarUtils.getStatusBarHeight();
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getDataBinding().ivBack.getLayoutParams();
    layoutParams.topMargin = statusBarHeight;
    getDataBinding().ivBack.setLayoutParams(layoutParams);
    BarUtils.setStatusBarLightMode(getActivity(), false);
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    // InteractFragment is page 0 and QuestionFragment page 1. mPosition and updateButtonVisibility
    // rely on this order.
    fragmentList.add(interactFragment = InteractFragment.getInstance(mBaseInfoBean));
    fragmentList.add(questionFragment = QuestionFragment.getInstance(liveNo));
    String[] titles = {getString(R.string.interact), getString(R.string.question)};
    CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
    getDataBinding().viewPager.setAdapter(pagerAdapter);
    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    commonNavigator.setAdjustMode(true);
    CommonNavigatorAdapter commonNavigatorAdapter = new LiveTabAdapter(getDataBinding().viewPager, titles);
    commonNavigator.setAdapter(commonNavigatorAdapter);
    getDataBinding().indicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(getDataBinding().indicator, getDataBinding().viewPager);

    // Both hint backgrounds start in enableColor with a 90 px corner radius. enableDanmu and
    // enableQuestion may recolour them later.
    mHintBg = new GradientStrokeDrawable();
    disableColor = Color.parseColor("#32808080");
    enableColor = Color.parseColor("#52000000");
    mHintBg.setColor(enableColor);
    mHintBg.setCornerRadius(
        90);
    getDataBinding().clInputHint.setBackground(mHintBg);

    mQuestionBg = new GradientDrawable();
    mQuestionBg.setColor(enableColor);
    mQuestionBg.setCornerRadius(
        90);
    getDataBinding().tvQuestionHint.setBackground(mQuestionBg);

    mScreeningDialog = new RightBottomSheetDialog(getActivity());
    mDanmuShieldPortraitView = new DanmuShieldPortraitView(getActivity());
    String liveConfig = DataShareUtil.getLiveConfig();
    mDanmuShieldPortraitView.setScreenData(OtherUtils.toDanmuFilterList(liveConfig));
    mDanmuShieldPortraitView.setCancelListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mScreeningDialog.dismiss();
      }
    });
    mScreeningDialog.setContentView(mDanmuShieldPortraitView);
    danmuSettingDialog = new RightBottomSheetDialog(getActivity());
    DanmuSettingPortraitView danmuSettingPortraitView = new DanmuSettingPortraitView(getActivity());
    danmuSettingPortraitView.setSettingOperationListener(getDataBinding().liveView.getDanmuSettingOperationListener());
    danmuSettingDialog.setContentView(danmuSettingPortraitView);
    // setData runs on every show, so the settings panel reflects the current values each time it
    // opens.
    danmuSettingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        danmuSettingPortraitView.setData();
      }
    });
    danmuSettingPortraitView.setCancelOnclickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        danmuSettingDialog.dismiss();
      }
    });
    getDataBinding().inputPortrait.setOnDanmuSendListener(this);
    getDataBinding().inputLandscape.setOnDanmuSendListener(this);
    SpannableStringBuilder loginToInteract = new SpannableStringBuilder(getString(R.string.login_to_interact));
    // Colours the first three characters of the login prompt. It throws if the string is shorter
    // than three characters.
    loginToInteract.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color4A)), 0, 3, 0);
    getDataBinding().tvInputHintNoLogin.setText(loginToInteract);
    loginToInteract = new SpannableStringBuilder(getString(R.string.login_to_interact));
    loginToInteract.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color4A)), 0, 3, 0);
    getDataBinding().tvQuestionHintNoLogin.setText(loginToInteract);

    // The role, icon and quick-danmu buttons start disabled. enableDanmu turns them on once login,
    // barrage and not-forbidden all hold.
    getDataBinding().ivRole.setEnabled(false);
    getDataBinding().ivIcon.setEnabled(false);
    getDataBinding().ivQuickDanmu.setEnabled(false);

    initQuickDanmu();

  }

  /**
   * Joins the live and starts playback with the pull URL. It then enters the chat room, using the
   * cached app key or first fetching it by app name and caching it in DataShareUtil.
   */
  private void initPlayer(LiveStreamDataBean liveStreamDataBean) {
    YxLiveRepository.getInstance().joinLive(liveNo);
    mLiveStreamDataBean = liveStreamDataBean;
    nextHttpPullURL = liveStreamDataBean.getHttpPullUrl();
    getDataBinding().liveView.setLiveBaseInfo(mBaseInfoBean);
    getDataBinding().liveView.initPlayer(true, liveStreamDataBean.getHttpPullUrl());
    getDataBinding().liveView.setListener(new YunxinPlayer.PlayerListener() {

      @Override
      public void onClickRole() {
        super.onClickRole();
        // Landscape role selection opens only when the portrait role button is enabled, which uses
        // the same conditions as enableDanmu.
        if (getDataBinding().ivRole.isEnabled()) {
          getDataBinding().inputLandscape.showRole();
        }
      }

      @Override
      public void onClickQuickDanmu() {
        super.onClickQuickDanmu();
        mLandscapeDanmuDialog.show();
      }


      @Override
      public void onClickInput() {
        // A logged-out tap asks the host to log in. A forbidden user or a disabled barrage makes
        // the tap do nothing.
        if (!mLogin) {
          ILoginCallback iLoginCallback = LiveSdk.getInstance().getILoginCallback();
          if (iLoginCallback != null) {
            iLoginCallback.callLogin(liveNo);
          }
          return;
        }
        if (mForbidden || !barrageEnabled) {
          return;
        }
        getDataBinding().inputLandscape.show();
      }

      @Override
      public void onFullScreen(boolean fullscreen) {
        showTitle(!fullscreen);
        showBottom(!fullscreen);
        getDataBinding().inputLandscape.hide();
        getDataBinding().inputPortrait.hide();
        if (mQuestionInputDialog != null) {
          mQuestionInputDialog.dismiss();
        }
        if (mLiveInfoDialog != null) {
          mLiveInfoDialog.dismiss();
        }
        if (mScreeningDialog != null) {
          mScreeningDialog.dismiss();
        }
        if (danmuSettingDialog != null) {
          danmuSettingDialog.dismiss();
        }
        if (liveShareDialog != null) {
          liveShareDialog.dismiss();
        }
        if (mLandscapeDanmuDialog != null) {
          mLandscapeDanmuDialog.dismiss();
        }
        if (mPortraitDanmuDialog != null) {
          mPortraitDanmuDialog.dismiss();
        }
        if (handsUpDialog != null && handsUpDialog.isShowing()) {
          handsUpDialog.dismiss();
          mHandsUpListener.onCancel();
        }
        if (lianmaiInviteDialog != null && lianmaiInviteDialog.isShowing()) {
          lianmaiInviteDialog.dismiss();
          inviteListener.onRefuse();
        }
        KeyboardUtils.hideSoftInput(getActivity());
        // When returning from fullscreen, the interact list checks its scroll position after a
        // delay.
        if (!fullscreen) {
          interactFragment.delayCheckAndScroll();
        }
        tryCloseAnnoncementDialog();
        ViewGroup.LayoutParams layoutParams = getDataBinding().liveView.getLayoutParams();
        // Fullscreen uses FTPReply.getScreenHeight() for the player height.
        if(fullscreen) {
          layoutParams.height = FTPReply.getScreenHeight();
        } else {
          // Non-fullscreen height keeps a 16:9 box. Example: FTPReply.getScreenWidth() of 1080 gives 1080 /
          // 1.777… = 607.5, cut to 607 by the int cast.
          layoutParams.height = (int) (FTPReply.getScreenWidth() / (16.0 / 9.0));
        }
        getDataBinding().liveView.setLayoutParams(layoutParams);
        // Constraints are rebuilt after the new height so the toggle and ad follow the resized
        // player.
        changeViewLocation(fullscreen);
      }

      @Override
      public void onDanmuLike(NimBean nimBean, boolean selected) {
        super.onDanmuLike(nimBean, selected);
        if (selected) {
          // Uses the room id from the stream data captured when this listener was created, not the
          // roomId field.
          YxLiveRepository.getInstance().likeDanmu(liveStreamDataBean.getRoomId(), nimBean.getMsgId(), null);
        } else {
          YxLiveRepository.getInstance().unlikeDanmu(liveStreamDataBean.getRoomId(), nimBean.getMsgId(), null);
        }
      }

      @Override
      public void onPlayerError(int what, int extra) {
        super.onPlayerError(what, extra);
        // Falls back to the latest pull URL, which is updated by type-7 messages, unless
        // FTPReply.isEmpty reports true for it.
        if (!FTPReply.isEmpty(nextHttpPullURL)) {
          getDataBinding().liveView.switchContentPath(nextHttpPullURL);
        }
      }

      @Override
      public void onRetryPlay() {
        super.onRetryPlay();
        // Fetches stream info again with the stored password and restarts the player on the new
        // URL.
        retryPlay();
      }

      @Override
      public void onVideoSizeChanged(NELivePlayer player, int videoWidth, int videoHeight, int sarNum, int sarDen) {
        super.onVideoSizeChanged(player, videoWidth, videoHeight, sarNum, sarDen);
        LivePageFragment.this.videoWidth = videoWidth;
        LivePageFragment.this.videoHeight = videoHeight;
      }
    });

    getDataBinding().liveView.start();
    // The room id is stored in the field and in NimUtils, which outgoing messages and history
    // pulls use.
    NimUtils.setRoomId(roomId = liveStreamDataBean.getRoomId());
    NimUtils.setCreatorAccid(liveStreamDataBean.getCreatorAccid());
    mAppKey = DataShareUtil.getAppKey();
    if (TextUtils.isEmpty(mAppKey)) {
      addDisposable(YxLiveRepository.getInstance().getAppId(LiveSdk.getInstance().getAppName(), new HttpCallback<AppIdBean>() {
        @Override
        public void onFail(String msg) {
          OtherUtils.showToast(getActivity(), msg);
        }

        @Override
        public void onSuccess(AppIdBean data) {
          mAppKey = data.getAppId();
          DataShareUtil.setAppKey(mAppKey);
          initIM();
        }
      }));
    } else {
      initIM();
    }
  }

  private void initIM() {
    // Returns when no stream data exists yet. The login observer may call this before the stream
    // request finishes, and initPlayer calls it again afterwards.
    if (mLiveStreamDataBean == null) {
      return;
    }
    LianmaiHelper.getInstance().init(mAppKey);
    EnterChatRoomData data = new EnterChatRoomData(roomId);
    String imAccount = LiveSdk.getInstance().getImAccount();
    String imPassword = LiveSdk.getInstance().getImPassword();
    // Logs in with the IM credentials held by LiveSdk and the app key. After a successful login,
    // recent history fills the interact list.
    LoginInfo loginInfo = new LoginInfo(imAccount,
        imPassword, mAppKey);
    NimUtils.login(getContext(), loginInfo, data, new NimUtils.NimListener() {
      @Override
      public void OnReceived(List<ChatRoomMessage> messages) {
        handleMessage(messages);
      }

      @Override
      public void onLoginSuccess() {
        super.onLoginSuccess();
        queryHistoryMessages();
      }

      @Override
      public void onLoginFailed() {
      }

      @Override
      public void onEnterChatRoomFailed() {
      }
    });
  }

  private void showTitle(boolean show) {
    // Hides or shows the top bar controls together for fullscreen changes.
    getDataBinding().ivBack.setVisibility(show ? View.VISIBLE : View.GONE);
    getDataBinding().tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    getDataBinding().ivDesc.setVisibility(show ? View.VISIBLE : View.GONE);
    getDataBinding().ivMore.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  private void showBottom(boolean show) {
    // Bottom controls follow the selected page through updateButtonVisibility, plus the like
    // widgets.
    updateButtonVisibility(show);
    getDataBinding().pressLikeView.setVisibility(show ? View.VISIBLE : View.GONE);
    getDataBinding().ivFavor.setVisibility(show ? View.VISIBLE : View.GONE);
    getDataBinding().tvFavorNum.setVisibility(show ? View.VISIBLE : View.GONE);
  }


  private void initEvents() {
    LiveSdk.getInstance().getLoggedInLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        // Each login change updates the player's login state.
        mLogin = aBoolean;
        getDataBinding().liveView.setLoginStatus(mLogin);
        // A login that happens after the page opened logged out leaves the chat room and enters it
        // again under the new account. It also reloads user config and replays a hands-up tap that
        // was made before login.
        if (mLogin == true && !mInitLoginState) {
          NimUtils.exitChatRoom(roomId);
          initIM();
          addDisposable(YxLiveRepository.getInstance().getUserConfig(mBaseInfoBean.getLiveNo(), new HttpCallback<UserConfig>() {
            @Override
            public void onSuccess(UserConfig data) {
              DataShareUtil.setLiveConfig(data.getLiveConfig());
            }

            @Override
            public void onFail(String msg) {

            }
          }));
          if (clickedHandsUp && canLianmai) {
            clickedHandsUp = false;
            toggleHandsup();
          }
        }
        // Bottom controls are refreshed only in portrait, because fullscreen hides them.
        if (getActivity().getRequestedOrientation() == SCREEN_ORIENTATION_PORTRAIT) {
          updateButtonVisibility(true);
        }
      }
    });
    getDataBinding().ivBack.setOnClickListener(this);
    getDataBinding().ivMore.setOnClickListener(this);
    getDataBinding().ivDesc.setOnClickListener(this);
    getDataBinding().tvInputHint.setOnClickListener(this);
    getDataBinding().tvQuestionHint.setOnClickListener(this);
    getDataBinding().ivRole.setOnClickListener(this);
    getDataBinding().ivQuickDanmu.setOnClickListener(this);
    getDataBinding().ivFavor.setOnClickListener(this);
    getDataBinding().ivAd.setOnClickListener(this);
    getDataBinding().ivIcon.setOnClickListener(this);
    getDataBinding().tvInputHintNoLogin.setOnClickListener(this);
    getDataBinding().tvQuestionHintNoLogin.setOnClickListener(this);
    getDataBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Remembers the page so later visibility updates pick the right input row.
        mPosition = position;
        updateButtonVisibility(true);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    DataShareUtil.getDanmuRoleLiveData().observe(this, new Observer<DanmuRoleBean>() {
      @Override
      public void onChanged(DanmuRoleBean danmuRoleBean) {
        // Null values, such as the one posted in onDestroy, are ignored. A chosen role is
        // persisted to LiveSettings so initData can restore it next time.
        if (danmuRoleBean != null) {
          getDataBinding().inputLandscape.setRole(danmuRoleBean);
          getDataBinding().inputPortrait.setRole(danmuRoleBean);
          mPicUrl = danmuRoleBean.getPicUrl();
          LiveSettings.setDanmuRoleImg(getContext(), mPicUrl);
          LiveSettings.setDanmuRoleName(getContext(), danmuRoleBean.getName());
          updateRole();
        }
      }
    });
    DataShareUtil.getDanmuColorLiveData().observe(this, new Observer<DanmuColorBean>() {
      @Override
      public void onChanged(DanmuColorBean danmuColorBean) {
        // The field is updated even for null, so buildDanmuBean then sends danmu with no colour.
        mDanmuColorBean = danmuColorBean;
        if (danmuColorBean == null) {
          return;
        }
        LiveSettings.setDanmuColor(getContext(), mDanmuColorBean.color, mDanmuColorBean.colorInt);
        updateDanmuColor(mDanmuColorBean);
      }
    });
    NetworkUtil.observeNetwork(networkCallback);
    getDataBinding().handsUpToggle.setOnHandsUpListener(new HandsUpToggleView.OnHandsUpListener() {
      @Override
      public void onHandsUp(HandsUpToggleView view) {
        // When NetworkUtils.isConnected() returns false only the no-network toast is shown and nothing is
        // sent.
        if (!NetworkUtils.isConnected()) {
          OtherUtils.showToast(getContext(), getContext().getString(R.string.no_network));
          return;
        }
        if (mLogin) {
          toggleHandsup();
        } else {
          clickedHandsUp = true;
          ILoginCallback iLoginCallback = LiveSdk.getInstance().getILoginCallback();
          if (iLoginCallback != null) {
            iLoginCallback.callLogin(liveNo);
          }
          getDataBinding().handsUpToggle.setVisibility(View.VISIBLE);
          getDataBinding().handsUpToggle.setHandsUp(false);
          changeViewLocation(getDataBinding().liveView.mIsFullscreen);
        }
      }
    });
  }

  private void tryCloseAnnoncementDialog() {
    // Closes the announcement dialog on each InteractFragment child found in the child fragment
    // manager.
    List<Fragment> interactFragments = getChildFragmentManager().getFragments();
    for (Fragment fragment: interactFragments) {
      if (fragment instanceof InteractFragment) {
        ((InteractFragment) fragment).closeAnnoncementDialog();
      }
    }
  }

  private void initQuickDanmu() {
    // Portrait and landscape quick-danmu panels are each wrapped in a bottom dialog without dim.
    // Their close buttons dismiss only their own dialog, and sends are reported to this fragment.
    mPortraitDanmuView = new QuickDanmuPortraitView(getContext());
    mPortraitDanmuView.setOnSendListener(this);
    mPortraitDanmuView.getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPortraitDanmuDialog.dismiss();
      }
    });
    mPortraitDanmuDialog = new CustomDialog.Builder(getContext()).View(mPortraitDanmuView).dimEnable(false).fullWidth(true)
        .gravity(Gravity.BOTTOM).withAnimation(R.style.BottomSheetAnim).build();

    mLandscapeDanmuView = new QuickDanmuLandscapeView(getContext());
    mLandscapeDanmuView.setOnSendListener(this);
    mLandscapeDanmuView.getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mLandscapeDanmuDialog.dismiss();
      }
    });
    mLandscapeDanmuDialog = new CustomDialog.Builder(getContext()).View(mLandscapeDanmuView).dimEnable(false).fullWidth(true)
        .gravity(Gravity.BOTTOM).withAnimation(R.style.BottomSheetAnim).build();
  }

  private void updateDanmuColor(DanmuColorBean colorBean) {
    // Both inputs receive the same colour so switching orientation keeps it.
    getDataBinding().inputLandscape.setDanmuColor(colorBean);
    getDataBinding().inputPortrait.setDanmuColor(colorBean);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resumes playback on every resume. The like animation is created only once.
    getDataBinding().liveView.resume();
    if (mAnimDisposable == null) {
      // intervalRange emits 11 values, the first after 300 ms and then one every 200 ms. That adds
      // 11 likes, the last at 300 + 10 × 200 = 2300 ms.
      mAnimDisposable = Observable.intervalRange(0, 11, 300, 200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
              getDataBinding().pressLikeView.addLike();
            }
          });
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Re-reads permissions on each start, so grants made in the settings screen show up in an open
    // auth dialog.
    checkPermission();
  }

  @Override
  public void onStop() {
    super.onStop();
    getDataBinding().liveView.stop();
  }

  @Override
  public void onDestroy() {
    // Removes the keyboard listener, releases the player and leaves the chat room. It posts null
    // to the shared role and colour LiveData, where the role observer ignores it. It also stops
    // the like animation, releases the password dialog and drops the network callback.
    super.onDestroy();
    getDataBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    getDataBinding().liveView.release();
    NimUtils.exitChatRoom(roomId);
    DataShareUtil.getDanmuRoleLiveData().postValue(null);
    DataShareUtil.getDanmuColorLiveData().postValue(null);
    if (mAnimDisposable != null) {
      mAnimDisposable.dispose();
    }
    if (passwordDialog != null) {
      passwordDialog.release();
    }
    NetworkUtil.unRegisterNetworkCallback(networkCallback);
    LianmaiHelper.getInstance().release();
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_back) {
      // The activity finishes only when liveView.onBackPressed returns false.
      if (!getDataBinding().liveView.onBackPressed()) {
        getActivity().finish();
      }
    } else if (id == R.id.iv_more) {
      showMoreDialog();
    } else if (id == R.id.iv_desc) {
      // iv_desc works as a toggle. Selecting opens the info dialog, and deselecting dismisses it.
      getDataBinding().ivDesc.setSelected(!getDataBinding().ivDesc.isSelected());
      if (getDataBinding().ivDesc.isSelected()) {
        showInfoDialog();
      } else {
        if (mLiveInfoDialog != null) {
          mLiveInfoDialog.dismiss();
        }
      }
    } else if (id == R.id.tv_input_hint) {
      // Only barrageEnabled is checked here. The orientation requested at tap time picks the
      // input.
      if (!barrageEnabled) {
        return;
      }
      if (getActivity().getRequestedOrientation() == SCREEN_ORIENTATION_PORTRAIT) {
        getDataBinding().inputPortrait.show();
      } else {
        getDataBinding().inputLandscape.show();
      }
    } else if (id == R.id.tv_question_hint) {
      if (mBaseInfoBean == null) {
        return;
      }
      if (!questionEnabled) {
        return;
      }
      // Created once with this fragment as the send listener, then reused.
      if (mQuestionInputDialog == null) {
        mQuestionInputDialog = new QuestionInputDialog(getActivity());
        mQuestionInputDialog.setOnSendListener(this);
      }
      mQuestionInputDialog.show();
    } else if (id == R.id.iv_role || id == R.id.iv_icon) {
      if (getActivity().getRequestedOrientation() == SCREEN_ORIENTATION_PORTRAIT) {
        getDataBinding().inputPortrait.showRole();
      } else {
        getDataBinding().inputLandscape.showRole();
      }
    } else if (id == R.id.iv_quick_danmu) {
      mPortraitDanmuDialog.show();
    } else if (id == R.id.iv_favor) {
      // The count and animation update at once, before the server request.
      getDataBinding().tvFavorNum.setText(OtherUtils.formatLikeAmount(++mLikeAmount));
      getDataBinding().pressLikeView.addLike();
      mClickCount++;
      if (mSendClickDisposable != null) {
        mSendClickDisposable.dispose();
      }
      // Each tap restarts a 2 s timer, so one request carries all taps made within that quiet
      // period. Example: 5 taps within 2 s send likeLive with 5. The sent taps are taken off the
      // count only on success, so after a failure those taps join the next batch.
      mSendClickDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
        @Override
        public void accept(Long aLong) throws Exception {
          // The count is read when the timer fires. Taps made while the request is in flight stay
          // in mClickCount after success. Example: 5 are sent, 2 more are tapped, and 2 remain.
          final int sentCount = mClickCount;
          addDisposable(YxLiveRepository.getInstance().likeLive(liveNo, sentCount, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
              mClickCount -= sentCount;
            }

            @Override
            public void onFail(String msg) {

            }
          }));
        }
      });
    } else if (id == R.id.iv_ad) {
      // With an empty link the tap does nothing. Otherwise the host callback gets the link and the
      // click is reported to the server.
      if (!TextUtils.isEmpty(mAdLink)) {
        IAdClickCallBack iAdClickCallBack = LiveSdk.getInstance().getIAdClickCallBack();
        if (iAdClickCallBack != null) {
          iAdClickCallBack.onClickAd(mAdLink);
        }
        YxLiveRepository.getInstance().clickAd(liveNo, mAdId);
      }
    } else if (id == R.id.tv_input_hint_no_login || id == R.id.tv_question_hint_no_login) {
      ILoginCallback iLoginCallback = LiveSdk.getInstance().getILoginCallback();
      if (iLoginCallback != null) {
        iLoginCallback.callLogin(liveNo);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result with request code 100 and RESULT_OK ends the interaction locally. A cancel is sent,
    // the hand is lowered, the search indicator follows canLianmai and the volume status is
    // hidden.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        OtherUtils.showToast(getContext(), getString(R.string.lianmai_over));
        NimUtils.sendMessage(CancelRaiseHand.onCancel(liveNo, lianmaiRoomName), null);
        getDataBinding().handsUpToggle.setHandsUp(false);
        getDataBinding().liveView.showSearch(canLianmai);
        getDataBinding().liveView.hideVolumeStatus();
      }
    }
  }

  private void updateButtonVisibility(boolean show) {
    // Page 0 shows the danmu input row and page 1 the question hint. Login picks between the real
    // hint and the login prompt. Passing false hides both, and INVISIBLE keeps their space in the
    // layout.
    if (mPosition == 0) {
      getDataBinding().tvQuestionHint.setVisibility(View.INVISIBLE);
      getDataBinding().clInputHint.setVisibility(mLogin && show ? View.VISIBLE : View.INVISIBLE);
      getDataBinding().tvInputHintNoLogin.setVisibility(!mLogin && show ? View.VISIBLE : View.INVISIBLE);
      getDataBinding().tvQuestionHintNoLogin.setVisibility(View.GONE);
      getDataBinding().ivRole.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
      getDataBinding().ivQuickDanmu.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    } else {
      getDataBinding().clInputHint.setVisibility(View.INVISIBLE);
      getDataBinding().ivRole.setVisibility(View.INVISIBLE);
      getDataBinding().ivQuickDanmu.setVisibility(View.INVISIBLE);
      getDataBinding().tvInputHintNoLogin.setVisibility(View.GONE);
      getDataBinding().tvQuestionHintNoLogin.setVisibility(!mLogin && show ? View.VISIBLE : View.GONE);
      getDataBinding().tvQuestionHint.setVisibility(mLogin && show ? View.VISIBLE : View.INVISIBLE);
    }
  }

  private void showInfoDialog() {
    if (mLiveInfoDialog == null) {
      mLiveInfoDialog = new LiveBottomSheetDialog(getActivity());
      // The sheet is 520 dp tall. Its dismiss listener clears iv_desc's selection, so the toggle
      // stays in step when the sheet closes by touch outside or by the arrow.
      int height = ConvertUtils.dp2px(520);
      mLiveInfoDialog.updateHeight(height);
      LiveInfoView infoView = new LiveInfoView(getActivity());
      infoView.showArrow(true);
      infoView.setLiveInfo(mBaseInfoBean);
      infoView.setArrowClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mLiveInfoDialog.dismiss();
        }
      });
      mLiveInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          getDataBinding().ivDesc.setSelected(false);
        }
      });
      mLiveInfoDialog.setContentView(infoView);
      mLiveInfoDialog.setCanceledOnTouchOutside(true);
    }
    mLiveInfoDialog.show();
  }

  private LiveShareDialog liveShareDialog;

  private void showMoreDialog() {
    if (liveShareDialog == null) {
      liveShareDialog = new LiveShareDialog(getActivity());
      liveShareDialog.setDanmuSettingListener(new LiveShareDialog.DanmuSettingListener() {
        @Override
        public void onDanmuScreening() {
          // Filter data is reloaded from the live config on each open, because a login may have
          // replaced the config.
          mDanmuShieldPortraitView.setScreenData(OtherUtils.toDanmuFilterList(DataShareUtil.getLiveConfig()));
          mScreeningDialog.show();
        }

        @Override
        public void onDanmuSettings() {
          danmuSettingDialog.show();
        }
      });

      liveShareDialog.setLiveBaseInfo(mBaseInfoBean);
    }
    liveShareDialog.show();
  }
  private void showLianmaiInviteDialog() {
    // The invite dialog matches the current requested orientation. Orientation events stay off
    // while it shows and are turned back on in its dismiss listener.
    int requestedOrientation = getActivity().getRequestedOrientation();
    if (lianmaiInviteDialog != null && lianmaiInviteDialog.isShowing()) {
      return;
    }
    lianmaiInviteDialog = new LianmaiInviteDialog(getContext(), requestedOrientation == SCREEN_ORIENTATION_PORTRAIT
        ? Constant.Orientation.PORTRAIT
        : Constant.Orientation.LANDSCAPE);
    lianmaiInviteDialog.setInviteListener(inviteListener);
    lianmaiInviteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        getDataBinding().liveView.enableOrientationEvent(true);
      }
    });
    getDataBinding().liveView.enableOrientationEvent(false);
    lianmaiInviteDialog.show();
  }

  private void enableDanmu() {
    // The role button also needs no title, while quick danmu does not. The hint colour ignores
    // login. updateTitleType runs before the forbidden or disabled text is set, so that text
    // overwrites the role or title hint.
    getDataBinding().ivRole.setEnabled(mLogin && barrageEnabled && !mForbidden && !mHasTitle);
    getDataBinding().ivIcon.setEnabled(getDataBinding().ivRole.isEnabled());
    getDataBinding().ivQuickDanmu.setEnabled(mLogin && barrageEnabled && !mForbidden);
    mHintBg.setColor(barrageEnabled && !mForbidden ? enableColor : disableColor);
    getDataBinding().liveView.updateDanmuStatus(mLogin && barrageEnabled && !mForbidden);
    getDataBinding().tvInputHint.setEnabled(mLogin && barrageEnabled && !mForbidden);
    updateTitleType();
    if (mForbidden) {
      getDataBinding().tvInputHint.setText(R.string.forbidden_by_admin);
      getDataBinding().liveView.getBinding().tvDanmuInput.setText(R.string.forbidden_by_admin);
    } else if (!barrageEnabled) {
      getDataBinding().tvInputHint.setText(R.string.danmu_disable);
      getDataBinding().liveView.getBinding().tvDanmuInput.setText(R.string.danmu_disable);
    }
  }

  private void enableQuestion() {
    // The question hint is enabled only when questions are on and the user is not forbidden.
    // Forbidden text takes priority over the disabled text.
    mQuestionBg.setColor(questionEnabled && !mForbidden ? enableColor : disableColor);
    getDataBinding().tvQuestionHint.setEnabled(questionEnabled && !mForbidden);
    if (mForbidden) {
      getDataBinding().tvQuestionHint.setText(R.string.forbidden_by_admin);
    } else {
      getDataBinding().tvQuestionHint.setText(questionEnabled ? R.string.hint_question : R.string.question_disable);
    }
  }

  private void showHandsUpDialog(int orientation) {
    boolean isPortrait = orientation == SCREEN_ORIENTATION_PORTRAIT;
    // Builds a new dialog each time and replaces the reference, so only the latest one is
    // dismissed by later messages.
    handsUpDialog = new HandsUpDialog(getContext(), isPortrait ? Constant.Orientation.PORTRAIT : Constant.Orientation.LANDSCAPE);
    handsUpDialog.setHandsUpListener(mHandsUpListener);
    handsUpDialog.show();
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    getDataBinding().liveView.configurationChanged(newConfig);
  }

  @Override
  public void onSend(String text) {
    // When questions are disabled, the dialog is closed with a toast and nothing is sent. After a
    // successful ask, the question list shows the user's question.
    if (!questionEnabled) {
      OtherUtils.showToast(getActivity(), R.string.question_disable);
      if (mQuestionInputDialog != null) {
        mQuestionInputDialog.dismiss();
      }
      return;
    }
    addDisposable(YxLiveRepository.getInstance().askQuestion(liveNo, text, new HttpCallback<AskQuestionResultBean>() {

      @Override
      public void onSuccess(AskQuestionResultBean data) {
        if (questionFragment != null && data != null) {
          questionFragment.imNotice(data.toAskBean());
        }
      }

      @Override
      public void onFail(String msg) {
      }
    }));
    if (mQuestionInputDialog != null) {
      mQuestionInputDialog.dismiss();
    }
  }

  private void updateRole() {
    // With no role image, both hints go back to the plain danmu hint and the icons hide. Otherwise
    // both icons load the role image as circles, at 5 dp and 2 dp left margins.
    if (TextUtils.isEmpty(mPicUrl)) {
      getDataBinding().tvInputHint.setText(R.string.hint_danmu_new);
      getDataBinding().ivIcon.setVisibility(View.GONE);
      getDataBinding().liveView.getBinding().tvDanmuInput.setText(R.string.hint_danmu_new);
      getDataBinding().liveView.updateIconStatus(false);
    } else {
      getDataBinding().tvInputHint.setText(R.string.role_hint);
      getDataBinding().ivIcon.setVisibility(View.VISIBLE);
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getDataBinding().ivIcon.getLayoutParams();
      layoutParams.leftMargin = ConvertUtils.dp2px(5);
      ImageLoader.loadCircle(getDataBinding().ivIcon, mPicUrl);
      getDataBinding().liveView.updateIconStatus(true);
      layoutParams = (ConstraintLayout.LayoutParams) getDataBinding().liveView.getBinding().ivIcon.getLayoutParams();
      layoutParams.leftMargin = ConvertUtils.dp2px(2);
      ImageLoader.loadCircle(getDataBinding().liveView.getBinding().ivIcon, mPicUrl);
      getDataBinding().liveView.getBinding().tvDanmuInput.setText(R.string.role_hint);
    }
  }

  private void updateTitleType() {
    // The title icon takes priority over the role. When the user holds both titles,
    // mLatestTitleType picks it. Example: holding both with latest 2 gives titleType 2 and the
    // second king icon. Both icons use a 9 dp left margin.
    if (OtherUtils.isMe(mDanmuKingId) || OtherUtils.isMe(mDamingKingId)) {
      mHasTitle = true;
      int titleType;
      int icon;
      if (OtherUtils.isMe(mDanmuKingId) && OtherUtils.isMe(mDamingKingId)) {
        titleType = mLatestTitleType;
        if (mLatestTitleType == 1) {
          icon = R.drawable.ic_danmu_king;
        } else {
          icon = R.drawable.ic_daming_king;
        }
      } else if (OtherUtils.isMe(mDanmuKingId)) {
        titleType = 1;
        icon = R.drawable.ic_danmu_king;
      } else {
        titleType = 2;
        icon = R.drawable.ic_daming_king;
      }
      getDataBinding().inputLandscape.setTitleType(titleType);
      getDataBinding().inputPortrait.setTitleType(titleType);
      getDataBinding().ivIcon.setVisibility(View.VISIBLE);
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getDataBinding().ivIcon.getLayoutParams();
      layoutParams.leftMargin = ConvertUtils.dp2px(9);
      ImageLoader.loadImageResources(getDataBinding().ivIcon, icon);
      getDataBinding().tvInputHint.setText(R.string.hint_king);
      getDataBinding().liveView.getBinding().tvDanmuInput.setText(R.string.hint_king);
      getDataBinding().liveView.updateIconStatus(true);
      ImageLoader.loadImageResources(getDataBinding().liveView.getBinding().ivIcon, icon);
      layoutParams = (ConstraintLayout.LayoutParams) getDataBinding().liveView.getBinding().ivIcon.getLayoutParams();
      layoutParams.leftMargin = ConvertUtils.dp2px(9);
    } else {
      mHasTitle = false;
      updateRole();
      getDataBinding().inputPortrait.setTitleType(0);
      getDataBinding().inputLandscape.setTitleType(0);
    }

    // Recomputed here because mHasTitle may have just changed.
    getDataBinding().ivRole.setEnabled(mLogin && barrageEnabled && !mForbidden && !mHasTitle);
    getDataBinding().ivIcon.setEnabled(getDataBinding().ivRole.isEnabled());
  }

  @Override
  public void onSendDanmu(String msg, boolean quick) {
    // Forbidden or disabled sends clear and hide both inputs and show a toast instead of sending.
    if (mForbidden) {
      getDataBinding().inputPortrait.clearMessage();
      getDataBinding().inputPortrait.hide();
      getDataBinding().inputLandscape.clearMessage();
      getDataBinding().inputLandscape.hide();
      OtherUtils.showToast(getActivity(), R.string.forbidden_by_admin);
      return;
    }
    if (!barrageEnabled) {
      getDataBinding().inputPortrait.clearMessage();
      getDataBinding().inputPortrait.hide();
      getDataBinding().inputLandscape.clearMessage();
      getDataBinding().inputLandscape.hide();
      OtherUtils.showToast(getActivity(), R.string.danmu_disable);
      return;
    }
    DanmuBean danmuBean = buildDanmuBean(msg);
    NimUtils.sendMessage(danmuBean, new RequestCallback<Void>() {
      @Override
      public void onSuccess(Void param) {
        getDataBinding().liveView.addDanmu(danmuBean);
        if (interactFragment != null) {
          interactFragment.IMNotice(danmuBean);
        }

        // Quick sends count up within 2 s. Example: the first shows the plain toast and sets the
        // count to 1. A second send within 2 s shows the toast with 1 and sets it to 2. After a 2
        // s pause the count goes back to 0.
        if (quick) {
          if (mClearCountDisposable != null) {
            mClearCountDisposable.dispose();
          }
          if (mQuickDanmuCount == 0) {
            OtherUtils.showToast(getActivity(), R.string.danmu_sended);
          } else {
            OtherUtils.showToast(getActivity(), getString(R.string.danmu_sended_with_count, mQuickDanmuCount));
          }
          mClearCountDisposable = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                  mQuickDanmuCount = 0;
                }
              });
          mQuickDanmuCount++;
        } else {
          // A typed send clears and hides both inputs only after the message went through, so a
          // failed send keeps the text.
          getDataBinding().inputPortrait.clearMessage();
          getDataBinding().inputPortrait.hide();
          getDataBinding().inputLandscape.clearMessage();
          getDataBinding().inputLandscape.hide();
        }

      }

      @Override
      public void onFailed(int code) {
        OtherUtils.showToast(getActivity(), R.string.send_failed);
      }

      @Override
      public void onException(Throwable exception) {
        OtherUtils.showToast(getActivity(), R.string.send_failed);
      }
    });
  }

  private DanmuBean buildDanmuBean(String msg) {
    DanmuBean danmuBean = new DanmuBean();
    danmuBean.setContent(msg);
    // The title type is taken from the portrait input. updateTitleType sets both inputs to the
    // same value.
    danmuBean.setTitleType(getDataBinding().inputPortrait.getTitleType());
    DanmuBean.ExtraBean bean = new DanmuBean.ExtraBean();
    if (!TextUtils.isEmpty(mPicUrl)) {
      bean.setDummyUrl(mPicUrl);
    }
    bean.setAvatarUrl(LiveSdk.getInstance().getAvatarUrl());
    bean.setUsername(LiveSdk.getInstance().getUserName());
    bean.setUserNo(LiveSdk.getInstance().getUserId());
    danmuBean.setExtra(bean);
    DanmuBean.StyleBean styleBean = new DanmuBean.StyleBean();
    if (mDanmuColorBean != null) {
      styleBean.setColor(mDanmuColorBean.color);
    }
    danmuBean.setStyle(styleBean);
    return danmuBean;
  }

  private void queryHistoryMessages() {
    long lastTime = System.currentTimeMillis();
    // Pulls up to 50 messages older than now once the chat-room login succeeds. The interact list
    // receives what OtherUtils.filterDanmu returns with 10.
    NIMClient.getService(ChatRoomService.class).pullMessageHistoryEx(roomId, lastTime, 50, QueryDirectionEnum.QUERY_OLD).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
      @Override
      public void onSuccess(List<ChatRoomMessage> param) {
        LinkedList<DanmuBean> danmuBeans = OtherUtils.filterDanmu(param, 10);
        if (interactFragment != null) {
          interactFragment.IMNotice(danmuBeans);
        }
      }

      @Override
      public void onFailed(int code) {
        LogUtils.e("queryHistoryMessages onFailed --> " + code);
      }

      @Override
      public void onException(Throwable exception) {
        String message = exception.getMessage();
      }
    });
  }

  private void queryLatestMessage() {
    // Pulls up to 100 recent messages after the network comes back. Messages at or before lostTime
    // are removed, and the rest go to the interact list as danmu and to the question list as
    // type-4 beans, each filtered with a limit of 40.
    NIMClient.getService(ChatRoomService.class).pullMessageHistoryEx(roomId, System.currentTimeMillis(), 100, QueryDirectionEnum.QUERY_OLD).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
      @Override
      public void onSuccess(List<ChatRoomMessage> param) {
        Iterator<ChatRoomMessage> iterator = param.iterator();
        while (iterator.hasNext()) {
          if (iterator.next().getTime() <= lostTime) {
            iterator.remove();
          }
        }
        LinkedList<DanmuBean> danmuBeans = OtherUtils.filterDanmu(param, 40);
        if (interactFragment != null) {
          interactFragment.IMNotice(danmuBeans);
        }
        LinkedList<NimBean> questions = OtherUtils.filterNimBean(param, 4, 40);
        if (questionFragment != null) {
          for (NimBean nimBean : questions) {
            questionFragment.imNotice(nimBean);
          }
        }
      }

      @Override
      public void onFailed(int code) {

      }

      @Override
      public void onException(Throwable exception) {

      }
    });
  }

  @Override
  public boolean onBackClick() {
    return getDataBinding().liveView.onBackClick();
  }

  private void retryPlay() {
    // Uses the stored password, so a password-protected live can retry without asking again. A
    // failure only shows a retry toast.
    addDisposable(YxLiveRepository.getInstance().getStreamInfo(liveNo, password, new HttpCallback<LiveStreamDataBean>() {
      @Override
      public void onSuccess(LiveStreamDataBean data) {
        getDataBinding().liveView.initPlayer(true, data.getHttpPullUrl());
        getDataBinding().liveView.start();
      }

      @Override
      public void onFail(String msg) {
        OtherUtils.showToast(getContext(), FTPReply.getString(R.string.fail_retry));
      }
    }));

  }

  private void toggleHandsup() {
    // The room id is set again before sending. A raised hand is lowered with a cancel unless this
    // user is in an interaction that started outside this page's hands-up flow. A lowered hand is
    // raised only with both permissions; otherwise the auth dialog opens.
    NimUtils.setRoomId(roomId);
    if (getDataBinding().handsUpToggle.isHandsUp()) {
      if (isOtherPlatformLianmai) {
        OtherUtils.showToast(getContext(), getString(R.string.is_lianmaiing));
        return;
      }
      NimUtils.sendMessage(CancelRaiseHand.onCancel(liveNo, lianmaiRoomName), null);
      getDataBinding().handsUpToggle.setHandsUp(false);
    } else {
      if (checkPermission()) {
        NimUtils.sendMessage(RaiseHandBean.raiseHand(true, lianmaiRoomName), null);
        getDataBinding().handsUpToggle.setHandsUp(true);
        changeViewLocation(getDataBinding().liveView.mIsFullscreen);
      } else {
        mAuthDialog = new LianmaiAuthDialog(getContext());
        mAuthDialog.initPermissionStatus(mCameraGranted, mMicroPhoneGranted);
        mAuthDialog.setAuthListener(mAuthListener);
        mAuthDialog.show();
      }
    }
  }
}
