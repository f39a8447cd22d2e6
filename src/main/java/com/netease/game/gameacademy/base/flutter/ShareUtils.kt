/*
 * Shares content described by a GamePigeon.ShareConfiguration to QQ, WeChat (chat or timeline) and
 * Weibo. Each sharing path checks that the target app is installed, and if it is not, shows a
 * short toast and returns. It then chooses between a link share, when shareType is exactly 0, and
 * an image share for any other value, including null. Link shares pass targetUrl through
 * appendUaParam. WeChat and Weibo link shares fetch a thumbnail with BitmapUtil.loadShareThumbnail
 * and send only from its callback. Image shares use config.imageByteArray, which the QQ path first
 * writes to game.jpg in the app files directory.
 */
package com.netease.game.gameacademy.base.flutter

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.netease.game.gameacademy.base.App
import com.netease.game.gameacademy.base.R
import com.netease.game.gameacademy.base.utils.BitmapUtil
import com.netease.game.gameacademy.base.utils.OnShareImageReady
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.share.WbShareHandler
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object ShareUtils {
    /**
     * Adds ua=academy only when the URL has no "?" yet. For example, "page" becomes
     * "page?ua=academy", "page?x=1" is returned unchanged, and null stays null.
     */
    private fun appendUaParam(url: String?): String? {
        if (url == null) {
            return null
        }

        val builder = StringBuilder(url)
        if (!url.contains("?")) {
            builder.append("?ua=academy")
        }
        return builder.toString()
    }

    fun shareToQq(activity: Activity, config: GamePigeon.ShareConfiguration) {
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.applicationContext)
        if (!tencent.isQQInstalled(activity)) {
            ToastUtils.showShort("您的手机未安装QQ，或版本不支持")
            return
        }
        val bundle = Bundle()
        val shareType = config.shareType
        // A null shareType is treated like any non-zero value, so only an explicit 0 takes the
        // link branch below.
        if (shareType == null || shareType != 0L) {
            bundle.putInt("req_type", 5)
            val path =
                App.getAppContext().filesDir.absolutePath + File.separator + "game.jpg"
            val targetFile = File(path)
            val byteArray = config.imageByteArray
            if (byteArray != null) {
                var result: Boolean
                // An existing path is reused only if it is a regular file. Otherwise the parent
                // folder is checked or created and an empty file is made, and any failure leaves
                // result false so no write is attempted.
                if (targetFile.exists()) {
                    result = targetFile.isFile
                } else {
                    val folder = targetFile.parentFile
                    result = if (folder == null) {
                        false
                    } else if (folder.exists()) {
                        folder.isDirectory
                    } else {
                        folder.mkdirs()
                    }
                    if (result) {
                        result = try {
                            targetFile.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            false
                        }
                    }
                }
                if (result) {
                    var channel: FileChannel? = null
                    try {
                        // Opening with append=false truncates the file, so size() is 0 here and
                        // the bytes are written from the start.
                        channel = FileOutputStream(targetFile, false).channel
                        val offset = channel.size()
                        channel.position(offset)
                        channel.write(ByteBuffer.wrap(byteArray))
                        // force(true) pushes both data and metadata to storage before the path is
                        // handed to QQ.
                        channel.force(true)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            channel?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The path is put in the bundle whether or not bytes were written in this call.
            bundle.putString("imageLocalUrl", path)
        } else {
            // For a link share, the title, thumbnail URL, summary and ua-tagged target URL are
            // passed to QQ as strings.
            bundle.putInt("req_type", 1)
            bundle.putString("title", config.shareTitle)
            bundle.putString("imageUrl", config.imageUrl)
            bundle.putString("summary", config.shareDesc)
            bundle.putString("targetUrl", appendUaParam(config.targetUrl))
        }

        // No listener is passed, so the share outcome is not reported back to the caller.
        tencent.shareToQQ(activity, bundle, null)
    }

    fun shareWechatSession(activity: Activity, config: GamePigeon.ShareConfiguration) {
        val shareType = config.shareType
        // Only shareType 0 sends a link; null or any other value sends the image bytes to the chat
        // scene.
        if (shareType == 0L) {
            shareWechatWebLink(activity, config, SendMessageToWX.Req.WXSceneSession)
        } else {
            shareWechatImage(activity, config, SendMessageToWX.Req.WXSceneSession)
        }
    }

    fun shareWechatTimeline(activity: Activity, config: GamePigeon.ShareConfiguration) {
        val shareType = config.shareType
        // Same choice as shareWechatSession, aimed at the timeline scene.
        if (shareType == 0L) {
            shareWechatWebLink(activity, config, SendMessageToWX.Req.WXSceneTimeline)
        } else {
            shareWechatImage(activity, config, SendMessageToWX.Req.WXSceneTimeline)
        }
    }

    fun shareWechatImage(
        activity: Activity,
        config: GamePigeon.ShareConfiguration,
        targetScene: Int
    ) {
        val iwxAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (!iwxAPI.isWXAppInstalled) {
            ToastUtils.showShort("您的手机未安装微信，或版本不支持")
            return
        }

        // The same byte array serves as both the full image and the thumbnail.
        val imageObject = WXImageObject(config.imageByteArray)
        val mediaMessage = WXMediaMessage()
        mediaMessage.mediaObject = imageObject
        mediaMessage.thumbData = config.imageByteArray

        val req = SendMessageToWX.Req()
        // The timestamp suffix gives each request a distinct transaction tag, and the prefix names
        // the content kind.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = mediaMessage
        req.scene = targetScene
        iwxAPI.sendReq(req)
        // detach() runs right after sendReq, so each share creates and releases its own API
        // object.
        iwxAPI.detach()
    }

    fun shareWechatWebLink(
        activity: Activity,
        config: GamePigeon.ShareConfiguration,
        targetScene: Int
    ) {
        val iwxAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (!iwxAPI.isWXAppInstalled) {
            ToastUtils.showShort("您的手机未安装微信，或版本不支持")
            return
        }

        // The request is built and sent only inside onReady, so the API object stays attached
        // until the thumbnail callback runs. thumbData is nullable and is passed on as given.
        BitmapUtil.loadShareThumbnail(config.imageUrl, object : OnShareImageReady {
            override fun onReady(thumbData: ByteArray?) {
                val mediaObject = WXWebpageObject()
                mediaObject.webpageUrl = appendUaParam(config.targetUrl)
                val mediaMessage = WXMediaMessage(mediaObject)
                mediaMessage.title = config.shareTitle
                mediaMessage.description = config.shareDesc
                mediaMessage.thumbData = thumbData
                val req = SendMessageToWX.Req()
                req.transaction = "webpage" + System.currentTimeMillis()
                req.message = mediaMessage
                req.scene = targetScene
                iwxAPI.sendReq(req)
                iwxAPI.detach()
            }
        })
    }

    fun shareWeibo(activity: Activity, config: GamePigeon.ShareConfiguration) {
        val handler = WbShareHandler(activity)
        // registerApp() runs before the install check, so the handler is registered even when the
        // method returns early.
        handler.registerApp()
        if (!WbSdk.isWbInstall(activity)) {
            ToastUtils.showShort("您的手机未安装微博，或版本不支持")
            return
        }

        // One message object is filled in either branch and sent through the same handler.
        val message = WeiboMultiMessage()
        val shareType = config.shareType
        if (shareType == 0L) {
            BitmapUtil.loadShareThumbnail(config.imageUrl, object : OnShareImageReady {
                override fun onReady(imageData: ByteArray?) {
                    // 1. textObject
                    val textObject = TextObject()
                    // The post text is the app name, a full-width colon, the title and
                    // description, an account mention and the ua-tagged link, separated by spaces.
                    textObject.text = activity.getString(R.string.app_name) + "：" + config.shareTitle + " " + config.shareDesc + " @示例账号 " + appendUaParam(config.targetUrl)
                    message.textObject = textObject

                    // 2. imageObject
                    val imageObject = ImageObject()
                    imageObject.imageData = imageData
                    message.imageObject = imageObject

                    handler.shareMessage(message, false)
                }

            })
        } else {
            // The image branch sends only the raw image bytes, with no text object.
            val imageObject = ImageObject()
            imageObject.imageData = config.imageByteArray
            message.imageObject = imageObject

            handler.shareMessage(message, false)
        }
    }
}
