package com.netease.game.gameacademy.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.netease.game.gameacademy.base.network.bean.nshow.ShowResBean;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.game.gameacademy.base.network.bean.activity.TeamMemInfo;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxAccessTokenBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.ISubscribeCallback;
import com.netease.live.middleground.network.bean.ShareItemBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app's image helpers: Glide loads (plain, rounded, round avatars, blurred backgrounds,
 * resources, GIFs), the status bar's colour and mode, share thumbnails, and the temporary avatar
 * image file.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /** Tells the user a page could not load. */
    public static void notifyLoadFailed(Activity activity) {
        android.widget.Toast.makeText(activity, com.netease.game.gameacademy.base.R.string.load_error, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Centre-cropped with rounded corners of the radius (px). */
    public static void loadImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    /** The placeholder shows while loading and when the URL fails or is empty. */
    public static void loadImage(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
    }

    public static void loadImage(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        loadImage(context, url, imageView, radius);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadImage(context, url, imageView, radius);
    }

    public static void loadImageRes(Context context, @DrawableRes int resId, ImageView imageView) {
        loadImage(context, resId, imageView);
    }

    public static void loadResImage(Context context, @DrawableRes int resId, ImageView imageView) {
        loadImage(context, resId, imageView);
    }

    public static void loadDrawable(Context context, @DrawableRes int resId, ImageView imageView) {
        loadImage(context, resId, imageView);
    }

    public static void loadGif(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    public static void loadImageUrl(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadImageFromContext(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadImageInFragment(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    /** Cropped to a circle. */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void loadAvatar(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        RequestBuilder<?> request = Glide.with(context).load(url).circleCrop();
        request.placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
    }

    /** A blurred, centre-cropped copy of the image, for header backgrounds. */
    public static void loadBackground(String url, ImageView imageView) {
        loadBlurImage(url, imageView);
    }

    public static void loadBlurImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).transform(new CenterCrop(), new Blur()).into(imageView);
    }

    /** Blurs by scaling down to an eighth and back up with filtering. */
    private static final class Blur extends BitmapTransformation {
        private static final byte[] ID = "BitmapUtil.Blur".getBytes(StandardCharsets.UTF_8);

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 8),
                    Math.max(1, toTransform.getHeight() / 8), true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }

    /** The app's default status bar: white with dark icons. */
    public static void applyStatusBar(Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
        setStatusBarLightMode(activity, true);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Dark status bar icons (for a light bar) or light ones. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** The status bar a screen gets unless it set its own (BaseActivity). */
    public static void initCaptureState(Activity activity) {
        applyStatusBar(activity);
    }

    /** Content drawn under a transparent status bar. */
    public static void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** PNG bytes of the bitmap (share thumbnails); recycle frees the bitmap afterwards. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Fetches the image as a share thumbnail (at most 150 px a side, PNG bytes) and hands it to
     * ready on the main thread; a failed load hands null. Call on the main thread.
     */
    public static void loadShareThumbnail(String url, OnShareImageReady ready) {
        Glide.with(Utils.getApp()).asBitmap().load(url).override(150, 150).centerInside().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ready.onReady(bitmapToBytes(resource, false));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ready.onReady(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** The temporary avatar image: the camera's output, or the copy of a picked image. */
    public static String getImagePath() {
        return new File(Utils.getApp().getCacheDir(), "avatar_temp.jpg").getPath();
    }

    /** Copies the picked image to {@link #getImagePath()}. */
    public static void savePickedImage(String path) {
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(getImagePath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void clearTempImage() {
        new File(getImagePath()).delete();
    }

    /** The avatar picker: an action sheet to take a photo or choose one from the album. */
    public static void showImagePicker(androidx.fragment.app.FragmentActivity activity) {
        com.netease.game.gameacademy.base.BaseActivity host = (com.netease.game.gameacademy.base.BaseActivity) activity;
        List<com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean> items = new ArrayList<>();
        items.add(new com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean(
                activity.getString(com.netease.game.gameacademy.base.R.string.picker_take_photo), new TakePhotoAction(host), 0));
        items.add(new com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean(
                activity.getString(com.netease.game.gameacademy.base.R.string.picker_album), new ChooseAlbumAction(host), 0));
        com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils.showActionSheet(host, null, items);
    }

    /** Picks one image with the media picker; the result comes back with request code 16 (cropped when asked). */
    public static void openAlbum(Activity activity, boolean crop) {
        com.bilibili.boxing.model.config.BoxingConfig config = new com.bilibili.boxing.model.config.BoxingConfig(
                com.bilibili.boxing.model.config.BoxingConfig.Mode.SINGLE_IMG);
        if (crop) {
            config.withCropOption(new com.bilibili.boxing.model.config.BoxingCropOption(android.net.Uri.fromFile(new File(getImagePath()))));
        }
        com.bilibili.boxing.Boxing.of(config)
                .withIntent(activity, com.netease.game.gameacademy.base.boxing.ui.BoxingActivity.class, null)
                .start(activity, 16);
    }

    /** Takes a photo into {@link #getImagePath()}; the result comes back with request code 1026. */
    public static void openCamera(Activity activity) {
        android.content.Intent intent = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, androidx.core.content.FileProvider.getUriForFile(activity,
                "com.netease.game.gameacademy.file.provider", new File(getImagePath())));
        intent.addFlags(android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1026);
    }

    /** The image file to upload: the path, or "" (nothing to upload) when the file is not there. */
    public static Observable<String> getUploadFile(String path) {
        return Observable.fromCallable(() -> path != null && new File(path).isFile() ? path : "");
    }

    /** The scanner's name for {@link #openAlbum}. */
    public static void selectFromAlbum(Activity activity, boolean crop) {
        openAlbum(activity, crop);
    }

    /**
     * Counts down on the main thread: emits seconds, seconds - 1, ..., 1 a second apart and
     * completes a second after the 1.
     */
    public static Observable<Integer> countdown(int seconds) {
        return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(tick -> (int) (seconds - tick))
                .filter(left -> left > 0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The text of an HTML fragment, without its markup. */
    public static String getPlainContent(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }

    /** The author names of an author-list JSON (as courses carry it), joined by ", "; "" if none or not JSON. */
    public static String formatAuthorInfo(String authorJson) {
        List<AuthorInfo> authors;
        try {
            authors = new Gson().fromJson(authorJson, new TypeToken<List<AuthorInfo>>() {
            }.getType());
        } catch (JsonParseException e) {
            return "";
        }
        List<String> names = new ArrayList<>();
        if (authors != null) {
            for (AuthorInfo author : authors) {
                if (author != null && author.getAuthorName() != null) {
                    names.add(author.getAuthorName());
                }
            }
        }
        return android.text.TextUtils.join(", ", names);
    }

    /** A team's member list from its JSON; null when it is not a JSON list. */
    public static List<TeamMemInfo> parseTeamMemInfos(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<TeamMemInfo>>() {
            }.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** A member's filled-in form (name, phone, fields) from its JSON; null when it is not JSON. */
    public static TeamMemInfo.UserInfo parseUserInfo(String json) {
        try {
            return new Gson().fromJson(json, TeamMemInfo.UserInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
    /** The type of an NSHOW item from its showRes JSON (1 pictures, 2 video); 0 when there is none. */
    public static int getShowResType(String showRes) {
        ShowResBean res = TextUtils.isEmpty(showRes) ? null : new Gson().fromJson(showRes, ShowResBean.class);
        return res == null ? 0 : res.getType();
    }

    /** Sets up the live module as the home screen does: hosts, access-token refresh, share targets and the app's callbacks. */
    public static void initLiveSdk() {
        LiveSdk.getInstance().setAppName("gameacademy")
                .setAccessTokenRefresh(wyyuid -> {
                    try {
                        retrofit2.Response<ObjectDataBean<YxAccessTokenBean>> response =
                                YunxinLiveRepository.getInstance().requestAccessTokenCall(wyyuid).execute();
                        ObjectDataBean<YxAccessTokenBean> body = response.body();
                        if (response.isSuccessful() && body != null && body.isSuccess()) {
                            return body.getObjectData().getAccessToken();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                })
                .setIAdClickCallBack(RouterUtils::openWebView)
                .setDebug(false)
                .setBaseUrl(HttpUtils.host("https://api.live-host.example/live_api/live_app/"))
                .setHostURL(HttpUtils.host("https://api.live-host.example/"))
                .setShareData(Arrays.asList(
                        new ShareItemBean(Utils.getApp().getString(com.netease.game.gameacademy.base.R.string.wechat),
                                com.netease.game.gameacademy.base.R.drawable.base_icon_wechat, new YunxinLiveUtils.AcademyShareCallback(1)),
                        new ShareItemBean(Utils.getApp().getString(com.netease.game.gameacademy.base.R.string.wechat_friend),
                                com.netease.game.gameacademy.base.R.drawable.base_icon_video_wechat_friend, new YunxinLiveUtils.AcademyShareCallback(2)),
                        new ShareItemBean(Utils.getApp().getString(com.netease.game.gameacademy.base.R.string.QQ),
                                com.netease.game.gameacademy.base.R.drawable.base_icon_qq, new YunxinLiveUtils.AcademyShareCallback(3)),
                        new ShareItemBean(Utils.getApp().getString(com.netease.game.gameacademy.base.R.string.weibo),
                                com.netease.game.gameacademy.base.R.drawable.base_icon_weibo, new YunxinLiveUtils.AcademyShareCallback(4))))
                .setStudyCallback((liveId, courseId, batchNo) ->
                        YunxinLiveRepository.getInstance().sendLiveRecord(liveId, courseId, batchNo))
                .setISubscribeCallback(new ISubscribeCallback() {
                    @Override
                    public boolean isSubscribe(String wyyuid) {
                        return UserManager.getInstance().isLogin()
                                && YunxinLiveRepository.getInstance().isSubscribed(wyyuid);
                    }

                    @Override
                    public void onSubscribe(String wyyuid) {
                        YunxinLiveRepository.getInstance().subscribeLive(wyyuid, new HttpCallback<Boolean>() {
                            @Override
                            public void onFail(String msg) {
                                com.blankj.utilcode.util.ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onSuccess(Boolean data) {
                            }
                        });
                    }

                    @Override
                    public void onUnSubscribe(String wyyuid) {
                        YunxinLiveRepository.getInstance().unsubscribeLive(wyyuid);
                    }
                })
                .setIVideoInfoCallBack((liveNo, wyyuid) ->
                        YunxinLiveRepository.getInstance().fetchLiveVideoInfo(liveNo, wyyuid))
                .setILoginCallback(wyyuid -> {
                    LoginRepository.getInstance().setResource(99, wyyuid);
                    RouterUtils.openPhoneLogin();
                });
    }

    /** Opens the live room of a live number, signed in to it (YunxinLiveUtils.openLiveRoom). */
    public static void enterLiveRoom(Context context, String liveNo) {
        YunxinLiveUtils.openLiveRoom(context, liveNo);
    }

    /** The app's share page of a live room: its live number and resource type (HomeActivity's share targets, 99). */
    public static String createLiveShareBitmap(String liveNo, int type) {
        return HttpUtils.host("https://api.academy.example/") + "share?id=" + liveNo + "&type=" + type;
    }

    /** The app's share page of a resource: its id, resource type and the share source. */
    public static String buildShareUrl(long id, int type, int from) {
        return HttpUtils.host("https://api.academy.example/") + "share?id=" + id + "&type=" + type + "&from=" + from;
    }

    /**
     * A web page's share facts from its HTML: the description meta and the first image (og:image, else the
     * first img), each empty when the page has none; handed to the listener at once.
     */
    public static void parseHtmlInfo(String html, WebUtils.Listener listener) {
        String desc = firstGroup(html, "<meta[^>]+name=[\"']description[\"'][^>]*content=[\"']([^\"']*)");
        String image = firstGroup(html, "<meta[^>]+property=[\"']og:image[\"'][^>]*content=[\"']([^\"']*)");
        if (image.isEmpty()) {
            image = firstGroup(html, "<img[^>]+src=[\"']([^\"']*)");
        }
        listener.onResult(desc, image);
    }

    private static String firstGroup(String text, String regex) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex, java.util.regex.Pattern.CASE_INSENSITIVE).matcher(text == null ? "" : text);
        return m.find() ? m.group(1) : "";
    }

    /** The share page of a resource named by its number (a live's number, type 99). */
    public static String buildShareLink(String id, int type) {
        return HttpUtils.host("https://api.academy.example/") + "share?id=" + id + "&type=" + type + "&from=0";
    }
}
