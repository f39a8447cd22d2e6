/*
 * Declares two Retrofit endpoints, both rooted at the host: a GET that returns an UploadBean for a
 * numeric dbSource, and a form POST carrying a file's name, total size and MD5 digest.
 */
package com.netease.game.gameacademy.base.network.api.oa;

import com.netease.game.gameacademy.base.network.bean.oa.UploadBean;
import com.netease.game.gameacademy.base.network.bean.oa.UploadConfirmBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UploadService {

    @GET("/wechat/api/file/applyFile.api")
    Observable<UploadBean> getUploadUrl(
            @Query("dbSource") int dbSource
    );

    @FormUrlEncoded
    @POST("/file/confirmFile.api")
    Observable<UploadConfirmBean> confirmUpload(@Field("fileName") String fileName, @Field("totalSize") long fileSize, @Field("fileMd5") String fileMd5);
}
