/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilders. Because
 * as creates every builder, asDrawable, asBitmap and the load shortcuts return GlideRequest.
 * setRequestOptions makes sure stored options are GlideOptions.
 */
package com.netease.game.gameacademy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    // RequestManager.asDrawable calls as(Drawable.class), which builds a GlideRequest, so the cast
    // holds.
    return (GlideRequest) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest) asDrawable().load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    // load stores the string on the builder; returning builder rather than load's result keeps the
    // GlideRequest type.
    RequestBuilder builder = asDrawable();
    builder.load(string);
    return (GlideRequest) builder;
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // A plain RequestOptions, for example one made by RequestOptions.centerCropTransform(), is
      // merged into a new GlideOptions through applyOptions before being stored.
      super.setRequestOptions(new GlideOptions().applyOptions(toSet));
    }
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Passes this manager, its Glide instance and its context into the package-private
    // GlideRequest constructor.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadString(@Nullable String string) {
    // Same as load(String), available under a non-override method name.
    RequestBuilder builder = asDrawable();
    builder.load(string);
    return (GlideRequest) builder;
  }
}
