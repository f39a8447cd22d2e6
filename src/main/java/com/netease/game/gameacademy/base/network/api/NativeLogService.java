/*
 * Posts native log form data to a fixed absolute URL, which Retrofit uses in place of the base
 * URL, with user and token auth headers.
 */
package com.netease.game.gameacademy.base.network.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NativeLogService {
    /**
     * Each map entry becomes a form field, and Retrofit rejects a null key or value, while a null
     * header value is simply left off.
     */
    @POST("https://log-upload.example")
    @FormUrlEncoded
    Observable<String> uploadNativeLog(
            @FieldMap Map<String, Object> formData,
            @Header("X-Auth-User") String user,
            @Header("X-Auth-Token") String token);
}
