/*
 * Binding base for a web screen, exposing its AppWebView as webView. The Impl subclass supplies
 * that view from slot 1 of its mapped bindings.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.web.AppWebView;

public abstract class ActivityCookieWebBinding extends ViewDataBinding {
  @NonNull
  public final AppWebView webView;

  protected ActivityCookieWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
