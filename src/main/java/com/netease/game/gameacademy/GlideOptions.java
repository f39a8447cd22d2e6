/*
 * Request options typed as GlideOptions so that chained option calls keep this type. Each override
 * calls the RequestOptions method and casts its result back. GlideRequests.setRequestOptions uses
 * applyOptions to wrap plain RequestOptions into this class, so every options object stored
 * through setRequestOptions is a GlideOptions.
 */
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

public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  @NonNull
  public GlideOptions lock() {
    // Locks the options against further change and returns this object, which already has the
    // right type, so no cast is needed.
    super.lock();
    return this;
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions centerCrop() {
    // The cast assumes the parent returns this object or a copy of the same runtime class; the
    // other overrides below rely on the same assumption.
    return (GlideOptions) super.centerCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions override(int width, int height) {
    // Sets the target size in pixels for the loaded resource; for example, override(100, 200) asks
    // for 100 wide by 200 high.
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions error(@Nullable Drawable errorDrawable) {
    return (GlideOptions) super.error(errorDrawable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions set(@NonNull Option option, @NonNull Object value) {
    // Stores a value for a decoding option; the raw Option type means the value's type is not
    // checked against the option here.
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions transform(@NonNull Transformation transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Merges the given options into this one; apply and applyOptions reach the same parent method.
    return (GlideOptions) super.apply(options);
  }

  @Override
  @NonNull
  public GlideOptions autoClone() {
    // After autoClone, later option calls work on a copy instead of changing this object.
    return (GlideOptions) super.autoClone();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions onlyRetrieveFromCache(boolean isCacheable) {
    return (GlideOptions) super.onlyRetrieveFromCache(isCacheable);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @CheckResult
  @NonNull
  public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
    // Not an override; GlideRequests.setRequestOptions uses it to turn plain RequestOptions into GlideOptions.
    return (GlideOptions) super.apply(other);
  }

  @CheckResult
  @Override
  public GlideOptions clone() {
    // Copies the current options into a new GlideOptions, leaving this one unchanged.
    return (GlideOptions) super.clone();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    // Chooses which forms of the resource Glide writes to and reads from the disk cache.
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    // Drawable overload of placeholder; the overload above takes a drawable resource id instead.
    return (GlideOptions) super.placeholder(drawable);
  }
}
