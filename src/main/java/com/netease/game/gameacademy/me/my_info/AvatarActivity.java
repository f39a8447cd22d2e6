/*
 * Shows the user's current avatar and lets them pick a new one through BitmapUtil's image picker.
 * A result for request code 16 or 1026 comes back in onActivityResult. There the file from
 * BitmapUtil.getUploadFile is handed to FTPReply.subscribe together with an UploadResultConsumer.
 * Given a non-empty result path, the consumer asks UInfoRepository.updateAvatar to record it and
 * observes the returned LiveData with the activity as lifecycle owner. On a true value the
 * observer shows the local image and posts null, so that true is not handled again. Leaving
 * through back clears BitmapUtil's temp image.
 */
package com.netease.game.gameacademy.me.my_info;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityAvatarBinding;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@Route(path = "/me/AvatarActivity")
public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getDataBinding().titleBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapUtil.showImagePicker(AvatarActivity.this);
            }
        });
        UserInfoThumbnailBean infoBean = UInfoRepository.getInstance().userInfo;
        if (null == infoBean) {
            return;
        }
        // Nothing is loaded when no user info is held or when the stored avatar is empty.
        if (!TextUtils.isEmpty(infoBean.getAvatar())) {
            BitmapUtil.loadImage(this, infoBean.getAvatar(), getDataBinding().avatarView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // image picked via Boxing
            if (requestCode == 16) {
                ArrayList<BaseMedia> selectedMedias = Boxing.getResult(data);
                // Without a selection a toast is shown and nothing is uploaded.
                if ((null == selectedMedias) || selectedMedias.isEmpty()) {
                    ToastUtils.showShort(R.string.boxing_load_image_fail);
                    return;
                }
                BaseMedia media = selectedMedias.get(0);
                if (null == media) {
                    return;
                }
                String path = media.getPath();
                // Only the first selected media is used; its path goes to savePickedImage, and
                // both the upload and the later display use getImagePath instead.
                BitmapUtil.savePickedImage(path);

                String newPath = BitmapUtil.getImagePath();
                FTPReply.subscribe(BitmapUtil.getUploadFile(newPath), new UploadResultConsumer(this, newPath));
            } else if (requestCode == 1026) {
                // This branch reads no picker result and uploads whatever BitmapUtil.getImagePath
                // returns.
                String path = BitmapUtil.getImagePath();
                FTPReply.subscribe(BitmapUtil.getUploadFile(path), new UploadResultConsumer(this, path));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BitmapUtil.clearTempImage();
    }

    static class UploadResultConsumer implements Consumer {
        final AvatarActivity activity;
        final String path;

        UploadResultConsumer(final AvatarActivity avatarActivity, final String path) {
            this.activity = avatarActivity;
            this.path = path;
        }

        @Override
        public void accept(Object o) throws Exception {
            // The emitted value is taken as a string path; an empty one means nothing is sent to
            // the repository.
            String newPath = (String) o;
            if (!TextUtils.isEmpty(newPath)) {
                MutableLiveData<Boolean> data = UInfoRepository.getInstance().updateAvatar(newPath);
                data.observe(activity, new AvatarUpdateObserver(this, data));
            }
        }

        static class AvatarUpdateObserver implements Observer {
            final UploadResultConsumer consumer;
            /**
             * Kept so that onChanged can post null back into the same LiveData it observes.
             */
            final MutableLiveData data;

            AvatarUpdateObserver(UploadResultConsumer consumer, MutableLiveData data) {
                this.consumer = consumer;
                this.data = data;
            }

            @Override
            public void onChanged(@Nullable Object o) {
                Boolean b = (Boolean) o;
                if ((null != b) && b) {
                    if (!TextUtils.isEmpty(consumer.path)) {
                        BitmapUtil.loadImage(consumer.activity, consumer.path, consumer.activity.getDataBinding().avatarView);
                    }
                    // Posting null resets the value; the later null reaches onChanged but fails
                    // the check above, so the image is not loaded twice.
                    data.postValue(null);
                }
            }
        }
    }
}
