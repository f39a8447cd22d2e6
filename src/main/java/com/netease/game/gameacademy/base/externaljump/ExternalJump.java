/*
 * Turns launch intents into in-app navigation. handleIntent serves splash-screen intents, whose
 * extras carry a redirect type and a JSON target. It also serves VIEW intents whose uri has one of
 * two accepted schemes and the app's host, reading the type, id, videoId and contentType query
 * parameters to open a screen through RouterUtils, ARouter, BitmapUtil or an asynchronous activity
 * lookup. handleFlutterIntent applies the same uri checks but hands each accepted target to
 * GameFlutterActivity as a GamePigeon.OpenPageMessage. Both return quietly on a null intent, a
 * missing or unparsable parameter, or an unaccepted scheme or host.
 */
package com.netease.game.gameacademy.base.externaljump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParser;
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity;
import com.netease.game.gameacademy.base.flutter.GamePigeon;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityBaseBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityInfoBean;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;

import aria.apache.commons.net.ftp.FTPReply;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 处理跳转
 */
public class ExternalJump {

    /**
     * When a parameter fails to parse, the exception is printed and handling ends instead of
     * throwing.
     */
    public static void handleIntent(Activity activity, Intent intent) {
        if (intent == null) {
            return;
        }
        int redirTarget, redirType;
        String data;
        //启动屏
        if (intent.getBooleanExtra("IS_SPLASH_INTENT", false)) {
            // The redirect id defaults to -1 and the type to 0; type 0 or any unlisted type opens
            // nothing but is still recorded below.
            redirTarget = intent.getIntExtra("SPLASH_REDIRECT_ID", -1);
            redirType = intent.getIntExtra("SPLASH_REDIRECT_TYPE", 0);
            data = intent.getStringExtra("SPLASH_REDIRECT_TARGET");
            // Each branch expects data to be a JSON object. A parse error, a missing key or a null
            // value throws inside the try, is printed and skips only that navigation. Example:
            // type 2 with {"id":15} opens subject detail 15.
            if (redirType == 1) {
                try {
                    long lid = JsonParser.parseString(data).getAsJsonObject().get("id").getAsLong();
                    // Types 1 and 3 both open course detail and pass the splash type through as
                    // the second argument.
                    RouterUtils.openCourseDetail(lid, redirType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (redirType == 2) {
                try {
                    long lid = JsonParser.parseString(data).getAsJsonObject().get("id").getAsLong();
                    RouterUtils.openSubjectDetail(lid, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (redirType == 3) {
                try {
                    long lid = JsonParser.parseString(data).getAsJsonObject().get("id").getAsLong();
                    RouterUtils.openCourseDetail(lid, redirType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (redirType == 4) {
                try {
                    long lid = JsonParser.parseString(data).getAsJsonObject().get("id").getAsLong();
                    RouterUtils.openNShowDetails(lid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (redirType == 5) {
                try {
                    long id = JsonParser.parseString(data).getAsJsonObject().get("id").getAsLong();
                    RouterUtils.openNewsDetail(id, redirType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (redirType == 99) {
                try {
                    // Type 99 reads the liveNo string instead of an id and opens it from the
                    // current top activity, not from the activity argument.
                    String liveNo = JsonParser.parseString(data).getAsJsonObject().get("liveNo").getAsString();
                    BitmapUtil.enterLiveRoom(ActivityUtils.getTopActivity(), liveNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (redirType == 100) {
                try {
                    String mobileUrl = JsonParser.parseString(data).getAsJsonObject().get("mobileUrl").getAsString();
                    RouterUtils.openWebView(mobileUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Recorded for every splash intent, whether or not the navigation above succeeded.
            StatisticsRepository.getInstance().recordSplashClick(redirTarget);
        } else if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            String scheme = uri.getScheme();
            // Only the two listed schemes with the exact host below are handled; any other VIEW
            // uri is ignored.
            if (scheme != null && (scheme.equals("neteasegameacademy") || scheme.equals("gameacademy"))) {
                String host = uri.getHost();
                if (host != null && host.equals("com.netease.game.gameacademy")) {
                    String sType = uri.getQueryParameter("type");
                    if (sType == null) {
                        return;
                    }
                    int type;
                    try {
                        // 2307686 serves as the failure marker. A non-numeric type is mapped to it
                        // and rejected, and a type parameter that literally equals it is rejected
                        // the same way.
                        type = Integer.parseInt(sType);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        type = 2307686;
                    }
                    if (type == 2307686) {
                        return;
                    }
                    String sId = uri.getQueryParameter("id");
                    if (sId == null) {
                        return;
                    }
                    // Type 99 is handled before the numeric id parse, so its id may be any
                    // non-null string.
                    if (type == 99) {
                        BitmapUtil.enterLiveRoom(ActivityUtils.getTopActivity(), sId);
                        return;
                    }
                    long id;
                    try {
                        // Uses the same marker; an id that is not numeric or overflows a long ends
                        // handling here.
                        id = Long.parseLong(sId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        id = 2307686;
                    }
                    if (id == 2307686) {
                        return;
                    }
                    //视频id
                    String videoIdStr = uri.getQueryParameter("videoId");
                    // A videoId overrides every other type: the course detail route opens with
                    // course_id = id, favorite_type = type and the parsed video id. If videoId is
                    // not a valid long, parseLong throws before navigation, the error is printed
                    // and handling falls through. Example: type=5&id=10&videoId=x still opens news
                    // 10 if contentType parses.
                    if (!TextUtils.isEmpty(videoIdStr)) {
                        try {
                            long videoId = Long.parseLong(videoIdStr);
                            Postcard postcard = ARouter.getInstance().build("/course/CourseDetailActivity");
                            postcard.withLong("course_id", id);
                            postcard.withInt("favorite_type", type);
                            postcard.withLong("VIDEO_PLAY_ID", videoId);
                            postcard.navigation();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String sContentType = uri.getQueryParameter("contentType");
                    // contentType must be present and parse as an int, but its value is not read
                    // again; it only gates the dispatch below.
                    if (sContentType == null) {
                        return;
                    }
                    int contentType;
                    try {
                        contentType = Integer.parseInt(sContentType);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        contentType = 2307686;
                    }
                    if (contentType == 2307686) {
                        return;
                    }
                    // Types with no branch end silently; types 1 and 3 share the course detail
                    // screen and differ only in the type passed along.
                    if (type == 1) {
                        RouterUtils.openCourseDetail(id, 1);
                    } else if (type == 2) {
                        RouterUtils.openSubjectDetail(id, 2);
                    } else if (type == 3) {
                        RouterUtils.openCourseDetail(id, 3);
                    } else if (type == 4) {
                        RouterUtils.openNShowDetails(id);
                    } else if (type == 5) {
                        RouterUtils.openNewsDetail(id, 5);
                    } else if (type == 6) {
                        // Type 6 resolves the activity asynchronously; no scheduler is set here,
                        // so the callbacks run wherever observeActivityInfo emits.
                        ActivityRepository.getInstance().observeActivityInfo(id).subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error, the message of FTPReply.networkFailure() is shown as a
                                // short toast.
                                String info = FTPReply.networkFailure().getMessage();
                                ToastUtils.showShort(info);
                            }

                            @Override
                            public void onNext(Object t) {
                                BeanFactory beanFactory = (BeanFactory) t;
                                // Status 1 counts as success, and the activity opens in a web view
                                // with its title, intro, cover and a share URL built from its id
                                // and type 6. An empty mobileUrl ends here with no feedback, and
                                // any other status shows the server message.
                                if (beanFactory.getStatus() == 1) {
                                    ActivityBaseBean activityBaseBean = ((ActivityInfoBean) beanFactory.getData()).getObject();
                                    if (!TextUtils.isEmpty(activityBaseBean.mobileUrl)) {
                                        String url = activityBaseBean.mobileUrl;
                                        long lid = activityBaseBean.id;
                                        RouterUtils.openWebViewWithInfo(url, lid, 6, activityBaseBean.title, activityBaseBean.intro, activityBaseBean.mobileCoverUrl, BitmapUtil.buildShareUrl(lid, 6, 1));
                                    }
                                } else {
                                    String info = beanFactory.getMessage();
                                    ToastUtils.showShort(info);
                                }
                            }
                        });

                    } else if (type == 7) {
                        // Types 7, 8, 9, 25 and 101 open notification-center tabs 2, 3, 5, 6 and
                        // 7; the id must still be present and numeric even though it is not
                        // passed.
                        RouterUtils.openNotificationCenter(2);
                    } else if (type == 8) {
                        RouterUtils.openNotificationCenter(3);
                    } else if (type == 9) {
                        RouterUtils.openNotificationCenter(5);
                    } else if (type == 20) {
                        RouterUtils.openCourseDetailNewComer(id, 20, true);
                    } else if (type == 21) {
                        RouterUtils.openLiveStreamingDetail(id);
                    } else if (type == 22) {
                        // Type 22 opens a web page whose query embeds the id through %d, so id 42
                        // ends the path with ?id=42.
                        RouterUtils.openWebView(new StringBuilder()
                                .append("https://api.academy.example/")
                                .append(String.format("api/academy/fresh/v1/investigation/investigation.html?id=%d", id))
                                .toString());
                    } else if (type == 23) {
                        RouterUtils.openTaskDetail(id);
                    } else if (type == 24) {
                        // Type 24 enters the live room directly for a logged-in user, with the id
                        // as a string, and otherwise opens the live streaming detail screen.
                        if (UserManager.getInstance().isLogin()) {
                            BitmapUtil.enterLiveRoom(ActivityUtils.getTopActivity(), String.valueOf(id));
                        } else {
                            RouterUtils.openLiveStreamingDetail(id);
                        }
                    } else if (type == 25) {
                        RouterUtils.openNotificationCenter(6);
                    } else if (type == 101) {
                        RouterUtils.openNotificationCenter(7);
                    }
                }
            }
        }
    }

    /**
     * Flutter counterpart with the same uri checks. Splash intents are ignored. Every target is
     * sent as a GamePigeon OpenPageMessage. The gameacademy scheme uses Companion.h5Jump, and
     * the other scheme uses Companion.notifyPushJump.
     */
    public static void handleFlutterIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        //启动屏
        if (intent.getBooleanExtra("IS_SPLASH_INTENT", false)) {
            return;
        } else if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            String scheme = uri.getScheme();
            if (scheme != null && (scheme.equals("neteasegameacademy") || scheme.equals("gameacademy"))) {
                boolean useSdk = scheme.equals("gameacademy");
                String host = uri.getHost();
                if (host != null && host.equals("com.netease.game.gameacademy")) {
                    String sType = uri.getQueryParameter("type");
                    if (sType == null) {
                        return;
                    }
                    int type;
                    try {
                        type = Integer.parseInt(sType);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        type = 2307686;
                    }
                    if (type == 2307686) {
                        return;
                    }
                    String sId = uri.getQueryParameter("id");
                    if (sId == null) {
                        return;
                    }
                    // As in handleIntent, type 99 keeps the raw id string and skips the numeric
                    // check; the message carries resource type 99.
                    if (type == 99) {
                        if (useSdk) {
                            GamePigeon.OpenPageMessage openPageMessage = new GamePigeon.OpenPageMessage();
                            openPageMessage.setResourceId(sId);
                            openPageMessage.setResourceType(99L);
                            GameFlutterActivity.Companion.h5Jump(openPageMessage);
                        } else {
                            GamePigeon.OpenPageMessage openPageMessage = new GamePigeon.OpenPageMessage();
                            openPageMessage.setResourceId(sId);
                            openPageMessage.setResourceType(99L);
                            GameFlutterActivity.Companion.notifyPushJump(openPageMessage);
                        }

                        return;
                    }
                    long id;
                    try {
                        // The id must parse as a long even though the videoId message below sends
                        // the original string.
                        id = Long.parseLong(sId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        id = 2307686;
                    }
                    if (id == 2307686) {
                        return;
                    }
                    //视频id
                    String videoIdStr = uri.getQueryParameter("videoId");
                    // Any non-empty videoId sends resource type 1 with the original id and the
                    // unparsed videoId, whatever type the uri gave. For example,
                    // type=5&id=10&videoId=7 becomes resourceId "10", type 1, videoId "7".
                    if (!TextUtils.isEmpty(videoIdStr)) {
                        try {
                            if (useSdk) {
                                GamePigeon.OpenPageMessage openPageMessage = new GamePigeon.OpenPageMessage();
                                openPageMessage.setResourceId(sId);
                                openPageMessage.setResourceType(1L);
                                openPageMessage.setVideoId(videoIdStr);
                                GameFlutterActivity.Companion.h5Jump(openPageMessage);
                            } else {
                                GamePigeon.OpenPageMessage openPageMessage = new GamePigeon.OpenPageMessage();
                                openPageMessage.setResourceId(sId);
                                openPageMessage.setResourceType(1L);
                                openPageMessage.setVideoId(videoIdStr);
                                GameFlutterActivity.Companion.notifyPushJump(openPageMessage);
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String sContentType = uri.getQueryParameter("contentType");
                    // Unlike handleIntent, a missing contentType defaults to "0" and passes; only
                    // a present but unparsable value stops the jump.
                    if (sContentType == null) {
                        sContentType = "0";
                    }
                    int contentType;
                    try {
                        contentType = Integer.parseInt(sContentType);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        contentType = 2307686;
                    }
                    if (contentType == 2307686) {
                        return;
                    }
                    // Every remaining type is forwarded, including ones handleIntent ignores. The
                    // id is rebuilt from the parsed long, so an id of "007" is sent as "7".
                    if (useSdk) {
                        GamePigeon.OpenPageMessage openPageMessage = new GamePigeon.OpenPageMessage();
                        openPageMessage.setResourceId(String.valueOf(id));
                        openPageMessage.setResourceType((long) type);
                        GameFlutterActivity.Companion.h5Jump(openPageMessage);
                    } else {
                        GamePigeon.OpenPageMessage openPageMessage = new GamePigeon.OpenPageMessage();
                        openPageMessage.setResourceId(String.valueOf(id));
                        openPageMessage.setResourceType((long) type);
                        GameFlutterActivity.Companion.notifyPushJump(openPageMessage);
                    }
                }
            }
        }
    }
}
