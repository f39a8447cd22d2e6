/*
 * Runs the main settings list. init wires the back button and registers this fragment as the
 * layout's click listener. It then loads the two cellular switches from a stored settings model
 * and shows the current image-cache size. Toggling either switch writes the whole model back as
 * JSON under the user_setting_data key. Video and notification rows open sub-screens through
 * SettingActivity.showFragment, so the fragment must be hosted by SettingActivity. Other rows open
 * ARouter pages or the app market, clear and re-measure the image cache, or run a logout chain
 * that unregisters push before calling the server.
 */
package com.netease.game.gameacademy.me.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.CompoundButton;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.enterprise.platform.baseutils.file.FileUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.log.LogWriter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.base.utils.file.FileManager;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.PreferenceSettingManager;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentSettingBinding;
import com.netease.game.gameacademy.me.interfaces.SettingOnclickListener;
import com.netease.game.gameacademy.me.notification_center.NotificationCenterViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/**
 * Main settings list. The layout sends its clicks to these SettingOnclickListener methods, one per
 * row.
 */
public class SettingFragment extends BaseFragment<FragmentSettingBinding>
        implements SettingOnclickListener {

    /**
     * SettingActivity uses this as the tag of the first fragment it puts in its container.
     */
    public static String TAG = SettingFragment.class.getSimpleName();

        @Override
    public void onFeedbackClick() {
        ARouter.getInstance().build("/me/FeedbackActivity").navigation();
    }

    /**
     * Casts the host to SettingActivity, so this throws ClassCastException under any other
     * activity. The same holds for onNotificationClick.
     */
    @Override
    public void onVideoSettingClick() {
        ((SettingActivity) getActivity()).showFragment(VideoSettingFragment.TAG);
    }

    @Override
    public void onAboutClick() {
        ARouter.getInstance().build("/me/AboutActivity").navigation();
    }

    /**
     * Deletes the images directory, shows the success toast, then measures the directory again and
     * updates the size label. When the first delete reports failure, a second attempt is made and
     * its result is not checked. The first observable therefore emits once in both cases, and the
     * toast follows either way.
     */
    @Override
    public void onCacheClearClick() {
        FTPReply.subscribe(new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                String dir = FileManager.getInstance().getImagesDir();
                if (FileUtils.deleteDir(FileUtils.getFileByPath(dir))) {
                    observer.onNext("");
                } else {
                    FileUtils.deleteDir(FileUtils.getFileByPath(dir));
                    observer.onNext("");
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                String clearSize = (String) o;
                ToastUtils.showShort(getString(R.string.toast_clear_cache_success));
                FTPReply.subscribe(new Observable<String>() {
                    @Override
                    protected void subscribeActual(Observer<? super String> observer) {
                        // Repeats the measurement and formatting that init uses, so the label
                        // shows what remains after the delete. The size thresholds are explained
                        // there.
                        long size = FileUtils.getDirLength(FileUtils.getFileByPath(FileManager.getInstance().getImagesDir()));
                        String sizenew;
                        if (size >= 0) {
                            if (size < 0) {
                                sizenew = "shouldn't be less than zero!";
                            } else if (size < 1024) {
                                sizenew = String.format("%.3fB", (double) size);
                            } else if (size < 1048576) {
                                sizenew = String.format("%.3fKB", (double) size / 1024);
                            } else if (size < 1073741824) {
                                sizenew = String.format("%.3fMB", (double) size / 1048576);
                            } else {
                                sizenew = String.format("%.3fGB", (double) size / 1073741824);
                            }
                            observer.onNext(sizenew);
                        } else {
                            observer.onNext("");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String clearSize = (String) o;
                        // An empty result means the measured length was negative, and the label is
                        // then hidden instead of showing text.
                        if (!TextUtils.isEmpty(clearSize)) {
                            getDataBinding().cacheSizeText.setVisibility(View.VISIBLE);
                            getDataBinding().cacheSizeText.setText(clearSize);
                        } else {
                            getDataBinding().cacheSizeText.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void init() {

        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        getDataBinding().setSettingListener(this);


        // A null model leaves both switches at their layout defaults. The switches are set before
        // their listeners are attached below, so loading the stored state triggers neither a save
        // nor restoreEntities.
        PreferenceSettingManager.SettingDataModel dataModel = BlurBitmapUtil.getSettingDataModel();
        if (dataModel != null) {
            getDataBinding().cellularWatchSwitch.setChecked(dataModel.checked);
            getDataBinding().cellularCacheSwitch.setChecked(dataModel.switchOn);
        }

        // Enabled only when UserManager reports a login. This is read once in init and not updated
        // afterwards.
        getDataBinding().actionText.setEnabled(UserManager.getInstance().isLogin());

        getDataBinding().cellularCacheSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Fetches the current model, changes only switchOn and saves the whole model as
                // JSON, so the other switch's stored value is kept. Only switching on calls
                // restoreEntities; switching off just saves.
                PreferenceSettingManager.SettingDataModel data = BlurBitmapUtil.getSettingDataModel();
                data.switchOn = b;
                String json = HttpUtils.getGson().toJson(data);
                Configuration.getInstance().putString("user_setting_data", json);
                //恢复等待下载的条目
                if (b) {
                    VideoCacheManager.getInstance().restoreEntities();
                }
            }
        });
        getDataBinding().cellularWatchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same save path as the cache switch but for the checked field, with no further
                // action.
                PreferenceSettingManager.SettingDataModel data = BlurBitmapUtil.getSettingDataModel();
                data.checked = b;
                String json = HttpUtils.getGson().toJson(data);
                Configuration.getInstance().putString("user_setting_data", json);

            }
        });

        // Measures the images directory and formats it in binary units, each step dividing by
        // 1024. For example, 1,572,864 bytes is below 1073741824 but not below 1048576, so it
        // shows as 1.500MB. String.format uses the default locale, so the decimal separator
        // follows it. A negative length emits an empty string.
        FTPReply.subscribe(new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                long size = FileUtils.getDirLength(FileUtils.getFileByPath(FileManager.getInstance().getImagesDir()));
                String sizenew;
                if (size >= 0) {
                    if (size < 0) {
                        sizenew = "shouldn't be less than zero!";
                    } else if (size < 1024) {
                        sizenew = String.format("%.3fB", (double) size);
                    } else if (size < 1048576) {
                        sizenew = String.format("%.3fKB", (double) size / 1024);
                    } else if (size < 1073741824) {
                        sizenew = String.format("%.3fMB", (double) size / 1048576);
                    } else {
                        sizenew = String.format("%.3fGB", (double) size / 1073741824);
                    }
                    observer.onNext(sizenew);
                } else {
                    observer.onNext("");
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                String clearSize = (String) o;
                // Hides the label for the empty string; otherwise it shows the formatted size.
                if (!TextUtils.isEmpty(clearSize)) {
                    getDataBinding().cacheSizeText.setVisibility(View.VISIBLE);
                    getDataBinding().cacheSizeText.setText(clearSize);
                } else {
                    getDataBinding().cacheSizeText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onNotificationClick() {
        ((SettingActivity) getActivity()).showFragment(MsgNotificationSettingFragment.TAG);
    }

    /**
     * The Runnable given to the dialog first unregisters push. Only when that succeeds is the
     * server logout sent. Only when the server logout succeeds does the chain reset roles, clear
     * cached notification lists 1 to 5, finish the activity and clear the login and web cookies.
     * Either failure shows the same toast and stops the chain there.
     */
    @Override
    public void onLogoutClick() {
        LogWriter.d("SettingFragment", "click logout");
        DialogUtils.createCommonDialog(getString(R.string.dialog_logout_title), getString(R.string.dialog_logout_message), false, new Runnable() {
                    @Override
                    public void run() {

                        UserManager.getInstance().unregisterPush(new UserManager.UnRegisterPushListener() {
                            @Override
                            public void onUnregisterSuccess() {
                                LoginRepository.getInstance().logout(new HttpUtils.Callback<BaseBean>() {
                                    @Override
                                    public void onFailure() {
                                        ToastUtils.showShort(R.string.logout_failed_des);
                                    }

                                    @Override
                                    public void onSuccess(BaseBean result) {
                                        // Roles are reset to 0 before the caches are cleared,
                                        // while the activity is still open.
                                        UserManager.getInstance().setRoles(0);
                                        //重置消息了
                                        NotificationCenterViewModel.clearCache(1);
                                        NotificationCenterViewModel.clearCache(2);
                                        NotificationCenterViewModel.clearCache(3);
                                        NotificationCenterViewModel.clearCache(4);
                                        NotificationCenterViewModel.clearCache(5);
                                        // The steps after finish touch no fragment views, so they
                                        // still run after the activity is asked to close.
                                        getActivity().finish();
                                        URSUtils.logout();
                                        CookieManager.getInstance().removeAllCookie();
                                    }
                                });

                            }

                            @Override
                            public void onUnregisterFailure() {

                                ToastUtils.showShort(R.string.logout_failed_des);
                            }
                        });
                    }
                }, null).show(getChildFragmentManager(), "logoutDialog");
    }

    @Override
    public void onRateClick() {
        // Opens this app's page through a market URI. If AppUtils.getAppInfo returns non-null for the
        // package below, the intent is pinned to that package; otherwise the system picks any
        // handler.
        Uri uri = Uri.parse("market://details?id=" + App.getAppContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String packages = "com.huawei.appmarket";
        if (AppUtils.getAppInfo(packages) != null) {
            intent.setPackage(packages);
        }
        // The intent is started from a fragment but flagged to run in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no app handles market URIs, startActivity throws ActivityNotFoundException. It is
            // only printed, so the click then does nothing visible.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
