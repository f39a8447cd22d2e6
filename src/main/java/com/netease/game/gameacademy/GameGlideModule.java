/*
 * Glide app module that routes Glide's URL loading through the OkHttp client from
 * HttpUtils.getSslClient; Glide calls registerComponents while building its registry.
 */
package com.netease.game.gameacademy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.netease.game.gameacademy.base.network.HttpUtils;

import java.io.InputStream;

@GlideModule
public final class GameGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
        @NonNull Registry registry) {
        OkHttpUrlLoader.Factory urlLoader = new OkHttpUrlLoader.Factory(HttpUtils.getSslClient());
        // Unlike append, replace removes the default GlideUrl-to-InputStream loaders, so every
        // such fetch uses this OkHttp factory.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class, urlLoader);
    }
}
