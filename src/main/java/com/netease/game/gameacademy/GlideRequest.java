/*
 * Typed Glide request builder: every option and load method calls RequestBuilder and returns a
 * GlideRequest of the same TranscodeType, so chains stay typed. Instances come from
 * GlideRequests.as, so asDrawable and asBitmap produce this class. Some overrides cast the
 * parent's result, while listener and most load overloads return this after calling the parent.
 * The non-override methods loadObject, placeholderRes, errorRes and transformBitmap behave like
 * their counterparts but are declared with GlideRequest return types.
 */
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

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private: GlideRequests.as creates instances, passing itself as the request manager
   * along with the resource class to transcode to.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> centerCrop() {
    // The raw cast assumes the parent returns this builder or a clone of it, both GlideRequest at
    // runtime; the other casting overrides rest on the same assumption.
    return (GlideRequest) super.centerCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest) super.centerInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest) super.circleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Requests a target size in pixels, width then height.
    return (GlideRequest) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest) super.error(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> set(@NonNull Option option, @NonNull Object value) {
    return (GlideRequest) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    return (GlideRequest) super.signature(signature);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // Unlike GlideOptions.transform, this takes only Bitmap transformations.
    return (GlideRequest) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean isCacheable) {
    // With true, the request is served only from cache and does not fetch the source.
    return (GlideRequest) super.onlyRetrieveFromCache(isCacheable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener requestListener) {
    // Returns this instead of the parent's result, keeping the GlideRequest type without a cast.
    super.listener(requestListener);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
    return (GlideRequest) super.apply(other);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (GlideRequest) super.decode(resourceClass);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Uri resourceUri) {
    // Records the Uri as the model to load and returns this builder for chaining.
    super.load(resourceUri);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    super.load(file);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // Integer ids go through a cast of the parent's result, unlike the other load overloads, which
    // return this.
    return (GlideRequest) super.load(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Accepts any model type Glide has a loader for; loadObject below does the same without being
    // an override.
    super.load(model);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    super.load(string);
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> dontAnimate() {
    // Turns off transition animations when the resource is shown.
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Copies the builder so one configured request can be reused with different options or models.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholderRes(@DrawableRes int resourceId) {
    // Same as placeholder(resourceId), typed as GlideRequest for chaining.
    return (GlideRequest) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // Drawable form of placeholder; placeholder(int) and placeholderRes take a drawable resource
    // id instead.
    return (GlideRequest) super.placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> loadObject(@Nullable Object object) {
    // Same result as load(Object): stores the model and returns this builder.
    super.load(object);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> errorRes(@DrawableRes int resourceId) {
    // Same as error(resourceId), typed as GlideRequest.
    return (GlideRequest) super.error(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<TranscodeType> error(@Nullable Drawable errorDrawable) {
    // Drawable shown when the load fails; error(int) and errorRes take a resource id instead.
    return (GlideRequest) super.error(errorDrawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transformBitmap(
      @NonNull Transformation<Bitmap> transformation) {
    // Same as transform(transformation), typed as GlideRequest.
    return (GlideRequest) super.transform(transformation);
  }
}
