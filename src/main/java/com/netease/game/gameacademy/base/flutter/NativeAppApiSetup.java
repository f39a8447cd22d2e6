/*
 * Binds every NativeAppApi method to its own Flutter message channel on the given messenger, or
 * unbinds them all. registerHandlers walks 34 fixed channel names in order. For each name it
 * creates a channel with a StandardMessageCodec and installs a handler built around the same api,
 * or a null handler when api is null. Handlers such as JobPageHandler call one api method and
 * reply before returning, with a map holding "result" or "error". Handlers such as
 * UploadLogHandler instead leave the reply to a result object they pass to the api.
 */
package com.netease.game.gameacademy.base.flutter;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * App 原生提供
 */
public final class NativeAppApiSetup {

  /**
   * Sets up an instance of `NativeAppApi` to handle messages through the `binaryMessenger`;
   * a null api clears the handlers.
   */
  public static void registerHandlers(@NonNull BinaryMessenger binaryMessenger, final GamePigeon.NativeAppApi api) {
      // One variable serves all 34 channels. A BasicMessageChannel is only a front onto the
      // messenger, which keeps the handler under the channel name, so overwriting this reference
      // does not undo earlier registrations.
      BasicMessageChannel<Object> channel;
      // The name is the routing key, so the Flutter side must send on exactly this string. The
      // codec here must also match the one the Flutter side uses, or the map payloads cannot be
      // decoded.
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openLoginPage",
              new StandardMessageCodec());
      // The null test repeats for each channel so that one method both installs and removes
      // handlers. A second call with another api replaces the handler under each name, since the
      // messenger keeps one handler per channel.
      if (api != null) {
        channel.setMessageHandler(new OpenLoginPageHandler(api));
      } else {
        // Clearing with a null handler means messages on this channel are no longer delivered to
        // any native handler.
        channel.setMessageHandler(null);
      }
      // The blocks run in a fixed order but do not depend on one another. Each name gets its own
      // channel object, so reordering or removing a block affects only that channel.
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openLivePage",
              new StandardMessageCodec());
      if (api != null) {
        // Every handler built here takes the same api object, so one object serves every channel,
        // and any state it keeps is shared across all of them.
        channel.setMessageHandler(new OpenLiveHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openJobPage",
              new StandardMessageCodec());
      if (api != null) {
        // JobPageHandler ignores the message body and replies as soon as api.openJobPage returns.
        channel.setMessageHandler(new JobPageHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openScannerPage",
              new StandardMessageCodec());
      if (api != null) {
        // ScannerPageHandler also ignores the message, so any payload sent on this channel is
        // dropped.
        channel.setMessageHandler(new ScannerPageHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openFeedbackPage",
              new StandardMessageCodec());
      if (api != null) {
        // FeedbackPageHandler replies synchronously with a null "result" unless the api throws.
        channel.setMessageHandler(new FeedbackPageHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openAboutPage",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new AboutPageHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openNewComerPage",
              new StandardMessageCodec());
      if (api != null) {
        // NewComerPageHandler expects a map and decodes it into a UserRoleMessage before calling
        // the api.
        channel.setMessageHandler(new NewComerPageHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openNegativePage",
              new StandardMessageCodec());
      if (api != null) {
        // Messages on openNegativePage reach api.openPage through NegativePageHandler, decoded
        // into an OpenPageMessage. This registration is what pairs the two.
        channel.setMessageHandler(new NegativePageHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.setTokenInfo",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new TokenInfoHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openMarket",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new OpenMarketHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.logout",
              new StandardMessageCodec());
      if (api != null) {
        // LogoutHandler replies only after api.logout returns, so the logout step has run by the
        // time the Flutter call completes.
        channel.setMessageHandler(new LogoutHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.shareQQ",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new ShareQqHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.shareWeibo",
              new StandardMessageCodec());
      if (api != null) {
        // ShareWeiboHandler decodes a ShareConfiguration from the message map, and a non-map
        // payload comes back as "error".
        channel.setMessageHandler(new ShareWeiboHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.shareWechat",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new ShareWechatHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.shareWechatFriendsCircle",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new ShareWechatFriendsCircleHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.cleanNativeCache",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new CleanCacheHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.openMessagePushSettingPage",
              new StandardMessageCodec());
      if (api != null) {
        // The channel name and the api method differ here: MessagePushSettingPageHandler calls
        // api.openSettings.
        channel.setMessageHandler(new MessagePushSettingPageHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.downloadFile",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new DownloadFileHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.getNativeInfo",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new NativeInfoHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.bindingWeixin",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new BindingWeixinHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.bindingQQ",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new BindingQqHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.bindingWeibo",
              new StandardMessageCodec());
      if (api != null) {
        // BindingWeiboHandler answers through a BindingWeiboReply, and its onMessage only replies
        // itself if the api call throws.
        channel.setMessageHandler(new BindingWeiboHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.bindingEmail",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new BindingEmailHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.uploadLog",
              new StandardMessageCodec());
      if (api != null) {
        // UploadLogHandler is asynchronous as well: UploadLogResult sends the reply once the api
        // completes it.
        channel.setMessageHandler(new UploadLogHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.getNativeCacheSize",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new CacheSizeHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.getMessagePushInfo",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new MessagePushInfoHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.authorizeWechat",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new AuthorizeWechatHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.authorizeQQ",
              new StandardMessageCodec());
      if (api != null) {
        // AuthorizeQqHandler hands the api an AuthorizeQqResult bound to this call's reply, so
        // each authorizeQQ message gets its own result object.
        channel.setMessageHandler(new AuthorizeQqHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.authorizeWeibo",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new AuthorizeWeiboHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.authorizeApple",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new AuthorizeAppleHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.callURSLogin",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new LoginUrsHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.getURSAppId",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new UrsAppIdHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.acquireSmsCode",
              new StandardMessageCodec());
      if (api != null) {
        channel.setMessageHandler(new SmsCodeHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
      channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.NativeAppApi.verifySmsCode",
              new StandardMessageCodec());
      // This is the last of the 34 names. A new NativeAppApi method needs its own block like
      // these, with a name matching the Flutter side, or its calls stay unhandled.
      if (api != null) {
        channel.setMessageHandler(new VerifyCodeHandler(api));
      } else {
        channel.setMessageHandler(null);
      }
  }
}
