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

/**
 * RequestManager whose builders are GlideRequest; the casts below throw ClassCastException if the
 * superclass returns another builder type.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder d() {
    return (GlideRequest) super.d();
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest) d().load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder load(@Nullable String string) {
    RequestBuilder builder = d();
    builder.load(string);
    return (GlideRequest) builder;
  }

  @Override
  protected void k(@NonNull RequestOptions toSet) {
    // Options not already GlideOptions are copied into a new GlideOptions, so the superclass
    // always receives GlideOptions.
    if (toSet instanceof GlideOptions) {
      super.k(toSet);
    } else {
      super.k(new GlideOptions().applyOptions(toSet));
    }
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every typed request made here is a GlideRequest sharing this manager and its context.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> c() {
    return (GlideRequest<Bitmap>) super.c();
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadString(@Nullable String string) {
    // Same as load(String) but returns GlideRequest, so no cast is needed at the call site.
    RequestBuilder builder = d();
    builder.load(string);
    return (GlideRequest) builder;
  }
}
