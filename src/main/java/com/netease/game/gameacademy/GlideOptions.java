package com.netease.game.gameacademy;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override calls the superclass and casts the result to GlideOptions so chained calls keep
 * this type; if the superclass returned another type the cast would throw ClassCastException.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  @NonNull
  public BaseRequestOptions K() {
    // Unlike the other overrides, this returns this itself rather than the superclass result.
    super.K();
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions L() {
    return (GlideOptions) super.L();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions M() {
    return (GlideOptions) super.M();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions N() {
    return (GlideOptions) super.N();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions Q(@DrawableRes int resourceId) {
    return (GlideOptions) super.Q(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions R(@Nullable Drawable errorDrawable) {
    return (GlideOptions) super.R(errorDrawable);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions W(boolean skipMemoryCache) {
    return (GlideOptions) super.W(skipMemoryCache);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions X(@NonNull Transformation transformation) {
    return (GlideOptions) super.X(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  @NonNull
  public BaseRequestOptions b() {
    return (GlideOptions) super.b();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions b0(boolean isCacheable) {
    return (GlideOptions) super.b0(isCacheable);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions c() {
    return (GlideOptions) super.c();
  }

  @CheckResult
  @NonNull
  public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
    // Not an override; GlideRequests.k uses it to turn plain RequestOptions into GlideOptions.
    return (GlideOptions) super.apply(other);
  }

  @CheckResult
  @Override
  public Object clone() throws CloneNotSupportedException {
    // Delegates to super.f_4 instead of Object.clone, so it yields the same result as f_4 below.
    return (GlideOptions) super.f_4();
  }

  @CheckResult
  @Override
  public BaseRequestOptions f_4() {
    return (GlideOptions) super.f_4();
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions j(@DrawableRes int resourceId) {
    return (GlideOptions) super.j(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public BaseRequestOptions k(@Nullable Drawable drawable) {
    return (GlideOptions) super.k(drawable);
  }
}
