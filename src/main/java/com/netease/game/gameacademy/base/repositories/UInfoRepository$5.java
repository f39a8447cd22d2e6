package com.netease.game.gameacademy.base.repositories;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyPostEntity;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.utils.UserManager;

import io.reactivex.functions.Consumer;

class UInfoRepository$5 implements Consumer<ObjectDataBean<UserInfoThumbnailBean>> {
    final UInfoRepository repository;

    final long userId;

    final HttpUtils.Callback callback;

    UInfoRepository$5(UInfoRepository repository, long j, HttpUtils.Callback callback) {
        this.repository = repository;
        this.userId = j;
        this.callback = callback;
    }

    /**
     * A success response with null data calls neither onSuccess nor onFailure.
     */
    @Override
    public void accept(ObjectDataBean<UserInfoThumbnailBean> objectDataBean) throws Exception {
        if (objectDataBean.isSuccess()) {
            UserInfoThumbnailBean userInfo = objectDataBean.getObjectData();
            if (userInfo != null) {
                // Only id 0, the signed-in user, replaces the cached profile and session state.
                // Other ids just go to the callback.
                if (this.userId == 0) {
                    this.repository.userInfo = userInfo;
                    this.repository.infoUpdated.postValue(true);
                    // The visitor id is the profile id as text, while the user id comes from
                    // studentId, a separate field.
                    UserManager.getInstance().setVisitorId(String.valueOf(userInfo.getId()));
                    UserManager.getInstance().setRoles(userInfo.getRoles());
                    UserManager.getInstance().setUserId(userInfo.studentId);
                    // Attach the user to crash reports
                    String uid = String.valueOf(userInfo.getId());
                    String name = userInfo.getName();
                    // The default crash post entity gets the uid and name, so later reports carry
                    // them.
                    MyPostEntity postEntity = AndroidCrashHandler.getInstance().getNetworkUtils().getDefaultPostEntity();
                    postEntity.setParam("uid", uid);
                    postEntity.setParam("username", name);
                    LoginRepository.getInstance().setLoggedIn(true);
                    // The flag is cleared before navigating, so the completion screen opens only
                    // once.
                    if (HttpUtils.loginInfo.isFirstLogin()) {
                        HttpUtils.loginInfo.setFirstLogin(false);
                        ARouter.getInstance().build("/me/CompleteInfoActivity").navigation();
                    }
                }
                if (this.callback != null) {
                    this.callback.onSuccess(userInfo);
                }
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
