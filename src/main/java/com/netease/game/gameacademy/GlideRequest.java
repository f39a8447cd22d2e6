package com.netease.game.gameacademy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Request builder whose overrides cast results back to GlideRequest, so chains started from
 * GlideRequests keep methods such as placeholderRes and errorRes.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private; GlideRequests.as is the creator shown here.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions L() {
    return (GlideRequest) super.L();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions M() {
    return (GlideRequest) super.M();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions N() {
    return (GlideRequest) super.N();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions Q(@DrawableRes int resourceId) {
    return (GlideRequest) super.Q(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
    return (GlideRequest) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions signature(@NonNull Key signature) {
    return (GlideRequest) super.signature(signature);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions W(boolean skipMemoryCache) {
    return (GlideRequest) super.W(skipMemoryCache);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions X(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest) super.X(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
    // Routes through d0_2 rather than super.apply, so apply and d0_2 end in the same call.
    return (GlideRequest) super.d0_2(other);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions b0(boolean isCacheable) {
    return (GlideRequest) super.b0(isCacheable);
  }

  @CheckResult
  @Override
  @NonNull
  public RequestBuilder c0(@Nullable RequestListener requestListener) {
    // Returns this, not the superclass result, so chaining depends on the superclass call updating
    // this builder.
    super.c0(requestListener);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public RequestBuilder d0_2(@NonNull BaseRequestOptions<?> other) {
    return (GlideRequest) super.d0_2(other);
  }

  @CheckResult
  @Override
  public BaseRequestOptions f_4() {
    // Returns the clone() override below, so the copy is already cast to GlideRequest.
    return clone();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideRequest) super.decode(resourceClass);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions j(@DrawableRes int resourceId) {
    return (GlideRequest) super.j(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public RequestBuilder load(@Nullable Uri resourceUri) {
    // Like the listener override, returns this instead of the superclass result; the File, Object
    // and String loads do the same.
    super.load(resourceUri);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public RequestBuilder load(@Nullable File file) {
    super.load(file);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // The Integer load instead returns the cast superclass result.
    return (GlideRequest) super.load(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public RequestBuilder load(@Nullable Object model) {
    super.load(model);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public RequestBuilder load(@Nullable String string) {
    super.load(string);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> e() {
    return (GlideRequest<TranscodeType>) super.e();
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholderRes(@DrawableRes int resourceId) {
    // Same as j(resourceId), typed as GlideRequest for chaining.
    return (GlideRequest) super.j(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> k(@Nullable Drawable drawable) {
    return (GlideRequest) super.k(drawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> loadObject(@Nullable Object object) {
    // Same as load(Object); a literal null passed to load would be ambiguous among its overloads,
    // but not here.
    super.load(object);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> errorRes(@DrawableRes int resourceId) {
    // Same as Q(resourceId), typed as GlideRequest.
    return (GlideRequest) super.Q(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> R(@Nullable Drawable errorDrawable) {
    return (GlideRequest) super.R(errorDrawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transformBitmap(
      @NonNull Transformation<Bitmap> transformation) {
    // Same as X(transformation), typed as GlideRequest.
    return (GlideRequest) super.X(transformation);
  }
}
